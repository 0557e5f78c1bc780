package com.learn.language;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Robolectric plugin (listed in META-INF/services): before each test creates its application, it clears the
 * singletons that would otherwise carry the previous test's context, preferences and WorkManager into the next,
 * so every test starts as a fresh install.
 */
public class FreshInstall implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        clear("app.lesson.PrefsStore", "instance");
        clear("app.lesson.AdManager", "instance");
        clear("androidx.work.impl.WorkManagerImpl", "sDefaultInstance");
        clear("androidx.work.impl.WorkManagerImpl", "sDelegatedInstance");
    }

    private static void clear(String className, String fieldName) {
        try {
            // The sandbox's own copy of the class, the one the app under test uses.
            Field field = Class.forName(className, false, Thread.currentThread().getContextClassLoader())
                    .getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
