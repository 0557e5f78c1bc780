/*
 * Background view driven by welcome-page scrolling: each scroll event passes the page index and
 * fractional offset to updatePosition, setup loads the page's background colors, and page
 * selection and scroll-state changes are ignored.
 */
package com.garmedor.welcome.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import listener.WelcomePageListener;

import widget.BackgroundView;

import welcomeconfig.WelcomePage;

public class WelcomeScreenBackgroundView extends BackgroundView implements WelcomePageListener {

    public WelcomeScreenBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        updatePosition(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setup(WelcomePage welcomePage) {
        setColors(welcomePage.getBackgroundColors());
    }
}
