/*
 * Static helpers shared across the app, holding no state of their own and reading stored settings
 * through PrefsStore. They pulse a tapped view, start one-off DataLoadTask runs on throwaway
 * background executors, and read a translation field from a DetailDTO by reflection. They also
 * post the lesson notification, schedule or cancel the periodic reminder work, open share and
 * store pages, and answer display and network queries. On API 26 and above,
 * createNotificationChannel must run before showLessonNotification, since both build the same
 * channel id. scheduleReminder and cancelAlarm are paired through the shared "Alarm" work tag.
 */
package app.lesson;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.garmedor.learnhindi.R;
import com.learn.language.FavoriteActivity;
import com.learn.language.LessonActivity;
import com.learn.language.dto.BaseData;
import com.learn.language.dto.DetailDTO;
import com.learn.language.service.NotificationWorker;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class AppUtils {

    /**
     * Animates the text size from orgTextSize up to 28 and back, then restores the item background
     * when the animation ends.
     */
    public static void pulseView(View view, float orgTextSize) {
        // With setRepeatCount(1) the 200 ms cycle plays twice, so one call takes about 400 ms.
        ValueAnimator va = ValueAnimator.ofFloat(orgTextSize, 28f, orgTextSize);
        int mDuration = 200;
        va.setDuration(mDuration);

        // Each frame sets the interpolated size and the selector_del background; the end listener
        // below switches back to selector_items.
        va.addUpdateListener(animation -> updateViewSize(view, animation));
        va.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                view.setBackgroundResource(R.drawable.selector_items);
            }
        });
        va.setRepeatCount(1);
        va.start();
    }

    private static void updateViewSize(View view, ValueAnimator animation) {
        // setTextSize(float) reads this value as sp; views that are not a TextView only get the
        // background change.
        float mValue = (float) animation.getAnimatedValue();
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(mValue);
        }
        view.setBackgroundResource(R.drawable.selector_del);
    }

    /**
     * Each call builds its own single-thread executor for exactly one DataLoadTask, so separate
     * calls can run in parallel with no ordering between them.
     */
    public static void runTaskWithCount(Context context, int mode, int count) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        DataLoadTask dataLoadTask = new DataLoadTask(context);
        dataLoadTask.setMode(mode);
        dataLoadTask.setOffset(count);
        executorService.execute(dataLoadTask);
        // shutdown() lets the submitted task finish but accepts no further work, so the executor's
        // thread can end once the task returns.
        executorService.shutdown();
    }

    public static void runTaskWithData(Context context, int mode, String query) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        DataLoadTask dataLoadTask = new DataLoadTask(context);
        dataLoadTask.setMode(mode);
        // An empty or "null" query is never passed on, so the task keeps whatever default query it
        // has.
        if (!isNullOrEmpty(query)) {
            dataLoadTask.setQuery(query);
        }
        executorService.execute(dataLoadTask);
        executorService.shutdown();
    }

    /**
     * Linear scan that returns the first position whose id matches, or -1; a null list or null
     * element throws, and the catch turns that into -1 as well.
     */
    public static int indexOfId(ArrayList<DetailDTO> dataList,int id){
        try {
            for (int i = 0; i < dataList.size(); i++) {
                if (id == dataList.get(i).id) {
                    return i;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return  -1;
    }

    public static void runTaskWithDataAndCount(Context context, int mode, String query, int count) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        DataLoadTask dataLoadTask = new DataLoadTask(context);
        dataLoadTask.setMode(mode);
        // Unlike runTaskWithData, the query is set as given, including null or empty values.
        dataLoadTask.setQuery(query);
        dataLoadTask.setOffset(count);
        executorService.execute(dataLoadTask);
        executorService.shutdown();
    }

    public static String formatFraction(int numerator, int denominator) {
        return numerator + "/" + denominator;
    }

    public static void runTaskWithCallback(Context context, DataLoadListener listener, int mode, int count) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        // Passes the application context instead of the caller's, so the queued task holds no
        // reference to an Activity; results come back through the listener.
        DataLoadTask dataLoadTask = new DataLoadTask(context.getApplicationContext());
        dataLoadTask.setMode(mode);
        dataLoadTask.setOffset(count);
        dataLoadTask.setListener(listener);
        executorService.execute(dataLoadTask);
        executorService.shutdown();
    }

    public static boolean choose(boolean test, String falseValue) {
        return test;
    }

    /**
     * Example: "Hello (formal), friend!" loses "(formal)", then the comma and the exclamation
     * mark, and ends as "Hello  friend" with the inner double space kept.
     */
    public static String cleanText(String text) {
        return text.replaceAll("\\([^)]*\\)", "")  // Remove text within parentheses
                .replaceAll("[,.?!]", "")  // Remove commas, periods, question marks, exclamation marks
                .trim();  // Trim leading and trailing whitespace
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    /**
     * Fills a new DisplayMetrics from the context's display; the height and width helpers above
     * read their pixel sizes from it.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display activeDisplay;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activeDisplay = context.getDisplay();
        } else {
            // Below API 30 the context must be an Activity, otherwise this cast throws
            // ClassCastException.
            activeDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        }
        activeDisplay.getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Lists every activity that accepts a plain-text send and keeps those whose package name
     * contains one of the listed fragments. Each kept activity gets an explicit intent carrying
     * the store link built from this app's package name. Any exception is printed and swallowed.
     */
    public static void shareApp(@NonNull Context context, String subject) {
        try {
            String shareBody = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, subject);
            sendIntent.setType("text/plain");

            List<Intent> targetedShareIntents = new ArrayList<>();
            Intent openInChooser = null;
            List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(sendIntent, 0);
            for (ResolveInfo resolveInfo : resInfo) {
                String packageName = resolveInfo.activityInfo.packageName;
                // These are substring checks, so any package name merely containing "gm" or "mail"
                // also matches.
                if (packageName.contains("facebook") || packageName.contains("twitter") || packageName.contains("mail") ||
                        packageName.contains("gm") || packageName.contains("sms")) {

                    Intent targetedShareIntent = new Intent();
                    targetedShareIntent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                    targetedShareIntent.setAction(Intent.ACTION_SEND);
                    targetedShareIntent.putExtra(Intent.EXTRA_SUBJECT, subject + " 9000 words and phrases");
                    targetedShareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    targetedShareIntent.putExtra(Intent.EXTRA_STREAM, context.getString(R.string.app_name));
                    //Нужно указать MIME тип файла, который хотите расшарить.
                    targetedShareIntent.setType("text/plain");
                    targetedShareIntent.setPackage(packageName);
                    targetedShareIntents.add(targetedShareIntent);
                }
            }
            // With no matching app the plain share intent is offered instead.
            openInChooser = Intent.createChooser(targetedShareIntents.isEmpty() ? sendIntent : targetedShareIntents.remove(0), "Share");
            // The first targeted intent was removed to become the chooser's main intent, so only
            // the rest are added here as extra choices.
            openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[0]));
            context.startActivity(openInChooser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancelAlarm(@NonNull Context context) {
        // Cancels all work carrying the tag that scheduleReminder adds.
        WorkManager.getInstance(context).cancelAllWorkByTag("Alarm");
    }

    // Returns true when the value is null, empty or the text "null"
    public static boolean isNullOrEmpty(String str) {
        // Starts as true, so null is reported as empty without any comparison.
        boolean state = true;
        if (str != null) {
            try {
                if (!"".equals(str) && !"null".equals(str)) {
                    state = false;
                }
            } catch (Exception e) {
            }
        }
        return state;
    }

    /**
     * Does nothing below API 26, where notification channels do not exist.
     */
    public static void createNotificationChannel(@NonNull Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            // The id is built from R.string.lang exactly as showLessonNotification builds it;
            // changing one side without the other sends notifications to a channel that was never
            // created.
            NotificationChannel notificationChannel =
                    new NotificationChannel(context.getString(R.string.lang) + "_channel_01",
                            context.getString(R.string.country) + " Channel",
                            NotificationManager.IMPORTANCE_DEFAULT);

            // Configure the notification channel.
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.enableVibration(false);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * Reads the DetailDTO field named after lang, falling back to the English text when that field
     * cannot be read.
     */
    @NonNull
    public static String getLocalizedText(String lang, @NonNull DetailDTO data, boolean noMono) {
        return getLocalizedText(lang, data.english, data, noMono);
    }

    /**
     * When noMono is false, the listed languages read a field with "1" appended, e.g. "italian"
     * reads field "italian1"; all other languages, and every language when noMono is true, read
     * the field named exactly as szLang.
     */
    @NonNull
    private static String getLocalizedText(String szLang, String szEn, DetailDTO data, boolean noMono) {

        if (noMono) {
            return getFieldValue(szLang, szEn, data);
        } else {
            // A null language becomes "" here, so it reaches the default branch, where
            // getDeclaredField(null) throws and the English fallback is returned.
            switch (szLang == null ? "" : szLang) {
                case "finnish":
                case "hungarian":
                case "italian":
                case "norwegian":
                case "polish":
                case "portuguese":
                case "romanian":
                case "turkish":
                case "vietnamese":
                    return getFieldValue(szLang + "1", szEn, data);
                default:
                    return getFieldValue(szLang, szEn, data);
            }
        }
    }

    /**
     * Reads a String field by reflection from the object's runtime class; if the lookup or read
     * throws, szEn is returned instead.
     */
    public static String getFieldValue(String fieldName, String szEn, @NonNull BaseData dto) {
        String retVal = szEn;
        try {
            // getDeclaredField sees only fields declared on the runtime class itself, not
            // inherited ones; an inaccessible or non-String field also throws and falls back to
            // szEn.
            Field field = dto.getClass().getDeclaredField(fieldName);
            retVal = (String) field.get(dto);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A field that exists but holds null yields "", not the English fallback.
        if (retVal == null) {
            retVal = "";
        }
        return retVal.trim();
    }


    public static Drawable getDrawable(@NonNull Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static int getColor(@NonNull Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * Builds and posts a notification for one word, whose tap opens either the favourites or the
     * lesson screen with the word's ids. Any failure is printed and swallowed.
     */
    public static void showLessonNotification(@NonNull Context context, @NonNull DetailDTO data, String title) {
        try {
            PrefsStore prefs = PrefsStore.getInstance(context);

            Intent intent = new Intent();
            // The same preference picks both this target and the parent stack below, so the two
            // stay consistent.
            intent.setClass(context, prefs.isNotificationEnabled() ? FavoriteActivity.class : LessonActivity.class);
            intent.putExtra("cateId", data.cateId);
            intent.putExtra("subId", data.subId);
            intent.putExtra("wordId", data.id);
            intent.putExtra("title", title);

            // addParentStack adds the parent chain declared for the target activity, so Back from
            // it goes to that parent rather than leaving the app.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addParentStack(prefs.isNotificationEnabled() ? FavoriteActivity.class : LessonActivity.class);
            stackBuilder.addNextIntent(intent);
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
                // its extras, so only the latest word's ids are delivered.
                pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                // below Api-Level 23 there were no flags to define
                pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // The body text comes from the language stored in preferences, the title from the
            // language in R.string.lang; both read the plain field, not the "1" variant.
            String szText = getLocalizedText(prefs.getLangueList(), data, true);
            String szTitle = getLocalizedText(context.getString(R.string.lang), data, true);
            String channelId = context.getString(R.string.lang) + "_channel_01";
            NotificationCompat.Builder mBuilder = new
                    NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.ic_stat_ic)
                    .setContentTitle(szTitle)
                    .setContentText(szText)
                    .setAutoCancel(true)
                    .setColor(Color.parseColor("#46b56c"));

            // ARGB opaque green, on for 1000 ms and off for 1000 ms.
            mBuilder.setLights(0xFF00FF00, 1000, 1000);
            mBuilder.setContentIntent(pendingIntent);

            // Gets an instance of the NotificationManager service

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);

            // Builds the notification and issues it.
            if (notificationManager != null) {
                // A fixed id, so each new notification replaces the one still showing.
                notificationManager.notify(6789, mBuilder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a store search by publisher name, first through the market: scheme and, if no app
     * handles it, through the web URL.
     */
    public static void openDeveloperPage(@NonNull Context context) {
        final String appPackageName = "SampleStudio";
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub: " + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub: " + appPackageName)));
        }
    }

    public static void openAppPage(@NonNull Context context, String appPackageName) {
        try {
            // If no app handles the market: link, ActivityNotFoundException triggers the web
            // fallback below.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Compares the two texts case-insensitively and reports true when the edit distance is at most
     * 30% of the longer length. Example: "hello" and "helo" have distance 1, so (5 - 1) / 5 = 0.8
     * gives true; "kitten" and "sitting" have distance 3, so (7 - 3) / 7 ≈ 0.57 gives false.
     */
    public static boolean isSimilar(String first, String second) {
        if (first.length() < second.length()) {
            String temp = first;
            first = second;
            second = temp;
        }

        int longerLength = first.length();
        // After the swap, first is the longer text, so a zero length here means both are empty,
        // and that returns false rather than dividing by zero.
        if (longerLength == 0) {
            return false;
        } // Both strings are empty

        // Calculate Levenshtein distance
        int distance = levenshteinDistance(first, second);

        // Calculate similarity as percentage of matching characters
        double similarity = (double) (longerLength - distance) / longerLength;

        // Consider strings similar if 70% or more of characters match
        return similarity >= 0.7;
    }

    /**
     * Levenshtein distance kept in a single row: costs holds the previous row, while lastValue
     * carries the cell being built in the current row.
     */
    private static int levenshteinDistance(String s1, String s2) {
        s1 = s1.toLowerCase();
        s2 = s2.toLowerCase();

        int[] costs = new int[s2.length() + 1];
        for (int i = 0; i <= s1.length(); i++) {
            int lastValue = i;
            for (int j = 0; j <= s2.length(); j++) {
                if (i == 0) {
                    // Row 0 is the cost of building each prefix of s2 from nothing, i.e. j
                    // insertions.
                    costs[j] = j;
                } else if (j > 0) {
                    // costs[j - 1] is still the previous row's value here, i.e. the diagonal cell,
                    // because it is only overwritten on the next line.
                    int newValue = costs[j - 1];
                    if (s1.charAt(i - 1) != s2.charAt(j - 1)) {
                        // On a mismatch, take the cheapest of substitution (diagonal), insertion
                        // (left, lastValue) or deletion (above, costs[j]), plus one.
                        newValue = Math.min(Math.min(newValue, lastValue), costs[j]) + 1;
                    }
                    costs[j - 1] = lastValue;
                    lastValue = newValue;
                }
            }
            if (i > 0) {
                // Stores the current row's last cell, which the inner loop never writes back.
                costs[s2.length()] = lastValue;
            }
        }
        return costs[s2.length()];
    }

    /**
     * Formats the current local date as two-digit year, month and day, so keys within one century
     * compare in calendar order as numbers.
     */
    public static String getTodayKey() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd", Locale.US);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Returns the updated comma-separated list of goal-completion day keys, without saving it. If
     * today is not yet listed it is appended, unless reset is set. If today is already listed,
     * every entry later than today is dropped and its goal count is set to 0.
     */
    public static String buildDateList(@NonNull Context context, boolean reset) {
        PrefsStore prefs = PrefsStore.getInstance(context);

        String dateList = prefs.getGoalComplete();
        String szToday = getTodayKey();
        // With nothing stored yet, the list becomes just today's key, or stays null when
        // resetting.
        if (dateList == null) {
            if (!reset) {
                dateList = szToday;
            } else dateList = null;
        } else {
            StringBuilder builder = new StringBuilder();
            // This is a substring test on the whole list, not an exact match on one entry.
            if (!dateList.contains(szToday)) {
                builder.append(dateList);
                if (!reset) {
                    builder.append(",").append(szToday);
                }
            } else {
                String[] dateArr = dateList.split(",");
                long today = Long.parseLong(getTodayKey());
                for (String date : dateArr) {
                    // Entries are parsed as numbers, so any entry that is not numeric makes
                    // Long.parseLong throw NumberFormatException.
                    if (today >= Long.parseLong(date)) {
                        builder.append(date).append(",");
                    } else {
                        prefs.setGoalCount(date, 0);
                    }
                }
                // Drops the trailing comma; at least one entry was appended, since the list
                // contains today's key.
                builder.deleteCharAt(builder.length() - 1);
            }
            dateList = builder.toString();
        }
        return dateList;
    }

    /**
     * Looks up a framework dimension resource by name and returns its pixel size, or 0 when the
     * name is not found.
     */
    public static int getSystemDimension(@NonNull Context context, String dimensionName) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier(dimensionName, "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Reports true when the full display is wider or taller than the area given to the app,
     * comparing real metrics with the usable ones.
     */
    public static boolean hasNavigationBar(@NonNull Activity context) {
        Display display = context.getWindowManager().getDefaultDisplay();

        DisplayMetrics dmReal = new DisplayMetrics();
        display.getRealMetrics(dmReal);
        int realHeight = dmReal.heightPixels;
        int realWidth = dmReal.widthPixels;

        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int smallerHeight = dm.heightPixels;
        int smallerWidth = dm.widthPixels;

        return (realWidth - smallerWidth > 0) || (realHeight - smallerHeight) > 0;
    }

    public static void scheduleReminder(Context context, int minutes) {
        System.out.println("setAlarm " + minutes);
        // Repeats every given number of minutes after a first 15-minute delay; WorkManager
        // enforces its own minimum interval of 15 minutes, so shorter values are raised to it.
        PeriodicWorkRequest alarmRequest = new PeriodicWorkRequest.Builder(NotificationWorker.class, minutes, TimeUnit.MINUTES)
                .setInitialDelay(15, java.util.concurrent.TimeUnit.MINUTES)
                .addTag("Alarm")  // Add a tag for this work
                .build();
        // REPLACE cancels any earlier "Alarm" work, so calling again only changes the interval and
        // never stacks reminders.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("Alarm", ExistingPeriodicWorkPolicy.REPLACE, alarmRequest);
    }

    /**
     * Reports whether the active network uses Wi-Fi, cellular, Ethernet or Bluetooth; this checks
     * the transport only, not whether the internet is reachable.
     */
    public static boolean isNetworkAvailable(@NonNull Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            if (network == null) return false;

            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            return capabilities != null && (
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
        } else {
            // Below API 23 the older NetworkInfo connection state is used instead.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }
    }
}
