/*
 * Reads and writes the app's settings in the default SharedPreferences through one shared instance
 * and one shared Editor. Keys owned by the class carry keyPrefix, while others, such as text_size
 * or show_romanization, are used as bare names. Each getter supplies its own default when a key is
 * absent. Every setter puts one value and calls apply, so readers see the change at once while the
 * disk write happens asynchronously.
 */
package app.lesson;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Singleton wrapper for Android SharedPreferences.
 * Provides typed accessors for all app preferences including settings,
 * goal tracking, consent status, and database versioning.
 */
public class PrefsStore {

    private static PrefsStore instance;

    /**
     * One Editor is reused by every setter, and each setter applies its own change immediately
     * rather than batching it with others.
     */
    private final SharedPreferences.Editor editor;
    private final SharedPreferences preferences;
    /**
     * Keys built from this prefix look like "com.garmedor.learnhindi:db_version"; the bare-name
     * keys used further down do not include it.
     */
    private final String keyPrefix = "com.garmedor.learnhindi:";

    private final String highScoreKey = keyPrefix + "high_score";
    private final String dbVersionKey = keyPrefix + "db_version";
    private final String firstLaunchKey = keyPrefix + "f_launch";
    private final String languageKey = keyPrefix + "language";
    private final String premiumKey = keyPrefix + "premium";
    private final String consentsKey = keyPrefix + "consents";
    private final String showConsentsKey = keyPrefix + "showconsents";

    /**
     * The goal type is appended directly; for example, getGoalCount("daily") reads
     * "com.garmedor.learnhindi:goal_count_daily".
     */
    private final String goalCountKey = keyPrefix + "goal_count_";
    private final String goalCompleteKey = keyPrefix + "goal_complete";

    private final String inEeaKey = keyPrefix + "eau";
    private final String nonPersonalizedKey = keyPrefix + "non_personalized";
    private final String dataDownloadedKey = keyPrefix + "data_downloaded";

    private PrefsStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    /**
     * Only the first call's context is used to open the preferences; later calls return that same
     * instance and ignore their argument.
     */
    public static PrefsStore getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsStore(context);
        }
        return instance;
    }

    public void setLanguage(boolean value) {
        editor.putBoolean(languageKey, value);
        editor.apply();
    }

    public void setLanguageNativeCode(String language_code) {
        editor.putString("language_native_code", language_code);
        editor.apply();
    }

    public void setPremium(boolean value) {
        editor.putBoolean(premiumKey, value);
        editor.apply();
    }

    public void setShowConsents(boolean value) {
        editor.putBoolean(showConsentsKey, value);
        editor.apply();
    }

    public void setDbVersion(int version) {
        editor.putInt(dbVersionKey, version);
        editor.apply();
    }

    public int getInEea() {
        // The -1 default lets callers tell an unset value from stored ones, as long as -1 itself
        // is never stored.
        return preferences.getInt(inEeaKey, -1);
    }

    public boolean isFirstLaunch() {
        return preferences.getBoolean(firstLaunchKey, true);
    }

    public String getGoalComplete() {
        return preferences.getString(goalCompleteKey, null);
    }

    public int getGoalCount(String goalType) {
        return preferences.getInt(goalCountKey + goalType, 0);
    }

    public String getGoalTarget() {
        return preferences.getString("goal_target", "3");
    }

    public int getHighScore(String language_code) {
        // The language code is appended with no separator, so each language keeps its own score;
        // an unknown code reads 0.
        return preferences.getInt(highScoreKey + language_code, 0);
    }

    public String getLangueList() {
        return preferences.getString("langue_list", "english");
    }

    public String getLanguageNativeCode() {
        // This is null until setLanguageNativeCode stores a code; this key and its two methods use
        // the bare name without the prefix.
        return preferences.getString("language_native_code", null);
    }

    public String getNativeColor() {
        return preferences.getString("native_color", "#2092be");
    }

    public boolean isNotificationEnabled() {
        return preferences.getBoolean("notication_from", false);
    }

    public String getNotificationTime() {
        return preferences.getString("notication_time", "60");
    }

    public boolean isAutoPlaySound() {
        return preferences.getBoolean("auto_play_sound", true);
    }

    public boolean isPremium() {
        return preferences.getBoolean(premiumKey, false);
    }

    public String getRomaColor() {
        return preferences.getString("roma_color", "#868686");
    }

    public boolean isShowRomanization() {
        return preferences.getBoolean("show_romanization", true);
    }

    public boolean isShowConsents() {
        return preferences.getBoolean(showConsentsKey, true);
    }

    public int getTextSize() {
        return preferences.getInt("text_size", 22);
    }

    public int getDbVersion() {
        // The default of 1 differs from DatabaseHelper's DATABASE_VERSION of 17, so an installed
        // database file with no saved version is deleted and copied again.
        return preferences.getInt(dbVersionKey, 1);
    }

    public void setConsents(boolean value) {
        editor.putBoolean(consentsKey, value);
        editor.apply();
    }

    public void setInEea(int inEea) {
        editor.putInt(inEeaKey, inEea);
        editor.apply();
    }

    public void setFirstLaunch(boolean value) {
        editor.putBoolean(firstLaunchKey, value);
        editor.apply();
    }

    public void setGoalComplete(String value) {
        editor.putString(goalCompleteKey, value);
        editor.apply();
    }

    public void setGoalCount(String goalType, int value) {
        // Uses the same key scheme as getGoalCount, so a count written for one goal type is read
        // back only with that exact type string.
        editor.putInt(goalCountKey + goalType, value);
        editor.apply();
    }

    public void setHighScore(String lauage_key, int percentage) {
        editor.putInt(highScoreKey + lauage_key, percentage);
        editor.apply();
    }

    public void setLangueList(String list) {
        editor.putString("langue_list", list);
        editor.apply();
    }

    public void setNonPersonalized(boolean value) {
        editor.putBoolean(nonPersonalizedKey, value);
        editor.apply();
    }

    public boolean isDataDownloaded() {
        return preferences.getBoolean(dataDownloadedKey, false);
    }

}
