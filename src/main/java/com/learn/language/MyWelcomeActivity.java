/*
 * Builds the three-page welcome flow that MainActivity launches when prefs ask for it: a plain
 * page, a parallax page with factors 0.2f and 2.0f, and a third page whose description has the
 * country string appended after a space. Each page has its own layout, texts and background color,
 * with Roboto fonts throughout, swipe to dismiss, and a fade-out exit.
 */
package com.learn.language;

import com.garmedor.learnhindi.R;

import welcome.WelcomePageBuilder;

import welcomeui.WelcomeBaseActivity;

import welcomeconfig.WelcomePage;

public class MyWelcomeActivity extends WelcomeBaseActivity {

    @Override
    protected WelcomePage welcomePage() {
        return new WelcomePageBuilder(this)
                .theme(R.style.CustomWelcomeScreenTheme)
                .titleFont("fonts/Roboto_Bold.ttf")
                .headerFont("fonts/Roboto_Bold.ttf")
                .descriptionFont("fonts/Roboto.ttf")
                .skipButtonFont("fonts/Roboto_Bold.ttf")
                .doneButtonFont("fonts/Roboto_Bold.ttf")
                .page(R.layout.welcome,getString(R.string.app_name),getString(R.string.label_welcome1_des),R.color.blue_background)
                .parallaxPage(R.layout.parallax_example,getString(R.string.label_welcome2_title),getString(R.string.label_welcome2_des),R.color.purple_background,0.2f,2.0f)
                .page(R.layout.welcome_three,getString(R.string.label_welcome3_title),getString(R.string.label_welcome3_des) +" "+ getString(R.string.country),R.color.teal_background)
                .swipeToDismiss(true)
                .exitAnimation(android.R.anim.fade_out)
                .build();
    }

}
