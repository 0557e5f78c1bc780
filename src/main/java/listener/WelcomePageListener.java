/*
 * A view of the welcome flow that follows the pager: it gets the page-change callbacks and is set
 * up once from the flow's configuration.
 */
package listener;

import androidx.viewpager.widget.ViewPager;

import welcomeconfig.WelcomePage;

public interface WelcomePageListener extends ViewPager.OnPageChangeListener {

    void setup(WelcomePage welcomePage);
}
