/*
 * Settings screen built from pref_general2. Each listed preference is bound so its summary shows
 * its current value and changes run side effects. bindPreference attaches the shared listener and
 * immediately feeds it the stored value, so summaries are filled when the screen opens.
 * handlePreferenceChange reschedules the reminder when the notification time changes and restarts
 * the app when the language changes.
 */
package screens;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import app.lesson.AppUtils;
import app.lesson.PrefsStore;

import com.garmedor.learnhindi.R;

import java.util.Objects;

public class SettingsFragment extends PreferenceFragmentCompat {

    private final Preference.OnPreferenceChangeListener changeListener = (preference, value) ->
            handlePreferenceChange(preference, value);

    private void bindPreference(Preference pref) {
        pref.setOnPreferenceChangeListener(changeListener);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(pref.getContext());
        // text_size is stored as an int with default 14, while every other bound key is read as a
        // string defaulting to empty.
        changeListener.onPreferenceChange(pref, "text_size".equals(pref.getKey()) ? prefs.getInt(pref.getKey(), 14) : prefs.getString(pref.getKey(), ""));
    }

    private boolean handlePreferenceChange(Preference pref, Object objValue) {
        // Runs both for real edits and for the initial call from bindPreference, with the value
        // turned into a string.
        final String value = objValue.toString();
        final PrefsStore settings = PrefsStore.getInstance(getActivity());
        // A new time replaces the current alarm; "0" only cancels it, and any other value must
        // parse as an integer or parseInt throws.
        if (pref.getKey().equals("notication_time") && !value.equals(settings.getNotificationTime())) {
            AppUtils.cancelAlarm(requireActivity());
            if (!"0".equals(value)) {
                AppUtils.scheduleReminder(getActivity(), Integer.parseInt(value));
            }
        }

        if (pref instanceof ListPreference) {
            final ListPreference list = (ListPreference) pref;
            int prefIndex = list.findIndexOfValue(value);
            // List preferences show the entry label for the value, or no summary when the value is
            // not one of the entries.
            pref.setSummary(prefIndex >= 0 ? list.getEntries()[prefIndex] : null);

            // The same index also picks the language code from pref_language_code_values, so both
            // arrays must be in the same order.
            if (prefIndex >= 0 && pref.getKey().equals("langue_list") && !value.equals(settings.getLangueList())) {
                settings.setLanguage(true);
                settings.setLanguageNativeCode(getResources().getStringArray(R.array.pref_language_code_values)[prefIndex]);
                restartApp(); //quits the app and restarts it to change the language on start
            }
        } else {
            pref.setSummary(value);
        }
        // Returning true lets the preference store the new value.
        return true;
    }

    private static SettingsFragment instance;

    /**
     * Hands out one shared instance, created lazily and kept in a static field.
     */
    public static SettingsFragment getInstance() {
        if (instance == null) instance = new SettingsFragment();
        return instance;
    }

    private void restartApp() {
        // Relaunches the package's launch activity in a new, cleared task.
        Intent i = requireActivity().getPackageManager()
                .getLaunchIntentForPackage(requireActivity().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_general2, rootKey);
        final Preference romaColor = Objects.requireNonNull(findPreference("roma_color"));
        bindPreference(romaColor);

        final Preference langueList = Objects.requireNonNull(findPreference("langue_list"));
        bindPreference(langueList);

        final Preference notification = Objects.requireNonNull(findPreference("notication_time"));
        bindPreference(notification);

        final Preference nativeColor = Objects.requireNonNull(findPreference("native_color"));
        bindPreference(nativeColor);

        final Preference goalTarget = Objects.requireNonNull(findPreference("goal_target"));
        bindPreference(goalTarget);

        final Preference textSize = Objects.requireNonNull(findPreference("text_size"));
        bindPreference(textSize);
    }
}
