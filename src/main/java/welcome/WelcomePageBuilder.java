/*
 * Builds the welcome flow's configuration step by step; page colours are resolved from their
 * colour resources when the page is added.
 */
package welcome;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import welcomeconfig.WelcomePage;

public class WelcomePageBuilder {

    private final Context context;
    /**
     * Pages stay in the order of page and parallaxPage calls. build hands this same list to
     * WelcomePage, which keeps it uncopied, so pages added after build also appear in the built
     * configuration.
     */
    private final List<WelcomePage.Page> pages = new ArrayList<>();
    /**
     * 0 leaves the activity's own theme, as WelcomeBaseActivity only applies a non-zero theme.
     */
    private int theme;
    /**
     * Each font path stays null unless set, and a null path leaves that text's typeface unchanged.
     */
    private String titleFont;
    private String headerFont;
    private String descriptionFont;
    private String skipButtonFont;
    private String doneButtonFont;
    private boolean swipeToDismiss;
    /**
     * 0 means no exit animation is applied when the flow finishes.
     */
    private int exitAnimation;

    public WelcomePageBuilder(Context context) {
        this.context = context;
    }

    public WelcomePageBuilder theme(int theme) {
        this.theme = theme;
        return this;
    }

    public WelcomePageBuilder titleFont(String path) {
        titleFont = path;
        return this;
    }

    public WelcomePageBuilder headerFont(String path) {
        headerFont = path;
        return this;
    }

    public WelcomePageBuilder descriptionFont(String path) {
        descriptionFont = path;
        return this;
    }

    public WelcomePageBuilder skipButtonFont(String path) {
        skipButtonFont = path;
        return this;
    }

    public WelcomePageBuilder doneButtonFont(String path) {
        doneButtonFont = path;
        return this;
    }

    public WelcomePageBuilder page(int layout, String title, String description, int colorRes) {
        // A plain page passes factors of 1, which would move every child with the page anyway.
        return addPage(layout, title, description, colorRes, false, 1f, 1f);
    }

    public WelcomePageBuilder parallaxPage(int layout, String title, String description, int colorRes,
                                           float firstFactor, float lastFactor) {
        // Factors are spread evenly from the first child to the last: with three children, 0.5 and
        // 1.5 give speeds 0.5, 1.0 and 1.5.
        return addPage(layout, title, description, colorRes, true, firstFactor, lastFactor);
    }

    public WelcomePageBuilder swipeToDismiss(boolean swipeToDismiss) {
        this.swipeToDismiss = swipeToDismiss;
        return this;
    }

    public WelcomePageBuilder exitAnimation(int exitAnimation) {
        this.exitAnimation = exitAnimation;
        return this;
    }

    /**
     * Can be called more than once; every result shares the builder's page list.
     */
    public WelcomePage build() {
        return new WelcomePage(theme, titleFont, headerFont, descriptionFont, skipButtonFont,
                doneButtonFont, pages, swipeToDismiss, exitAnimation);
    }

    private WelcomePageBuilder addPage(int layout, String title, String description, int colorRes,
                                       boolean parallax, float firstFactor, float lastFactor) {
        // The colour is resolved now through the context, so an unknown colour resource fails here
        // rather than when the page is shown.
        pages.add(new WelcomePage.Page(layout, title, description,
                ContextCompat.getColor(context, colorRes), parallax, firstFactor, lastFactor));
        return this;
    }
}
