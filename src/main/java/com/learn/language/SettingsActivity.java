/*
 * Settings screen opened from the drawer: a toolbar and the ad area above SettingsFragment, which
 * stores each preference as it changes.
 */
package com.learn.language;

import android.os.Bundle;

import com.garmedor.learnhindi.R;

import screens.SettingsFragment;

public class SettingsActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_screen);
        setupToolbar("Settings");
        initAdLayout();
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new SettingsFragment())
                    .commit();
        }
    }
}
