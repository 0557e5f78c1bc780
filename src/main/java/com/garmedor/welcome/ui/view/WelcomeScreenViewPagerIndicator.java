/*
 * Page indicator whose only welcome-specific step is setup, which passes the WelcomePage's total
 * page count to setTotalPages.
 */
package com.garmedor.welcome.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import listener.WelcomePageListener;

import widget.PageIndicatorView;

import welcomeconfig.WelcomePage;

public class WelcomeScreenViewPagerIndicator extends PageIndicatorView implements WelcomePageListener {

    public WelcomeScreenViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setup(WelcomePage welcomePage) {
        setTotalPages(welcomePage.getTotalPages());
    }
}
