/*
 * Configuration of a welcome flow, made by welcome.WelcomePageBuilder: the theme, the asset paths
 * of the fonts, the pages in order, whether swiping past the last page dismisses the flow, and the
 * exit animation.
 */
package welcomeconfig;

import java.util.List;

public class WelcomePage {

    /**
     * One page: its layout, texts and resolved background colour; a parallax page moves the
     * children of its layout at speeds from firstFactor (first child) to lastFactor (last child).
     */
    public static class Page {
        public final int layout;
        public final String title;
        public final String description;
        public final int color;
        public final boolean parallax;
        public final float firstFactor;
        public final float lastFactor;

        public Page(int layout, String title, String description, int color, boolean parallax,
                    float firstFactor, float lastFactor) {
            this.layout = layout;
            this.title = title;
            this.description = description;
            this.color = color;
            this.parallax = parallax;
            this.firstFactor = firstFactor;
            this.lastFactor = lastFactor;
        }
    }

    private final int theme;
    private final String titleFont;
    private final String headerFont;
    private final String descriptionFont;
    private final String skipButtonFont;
    private final String doneButtonFont;
    private final List<Page> pages;
    private final boolean swipeToDismiss;
    private final int exitAnimation;

    public WelcomePage(int theme, String titleFont, String headerFont, String descriptionFont,
                       String skipButtonFont, String doneButtonFont, List<Page> pages,
                       boolean swipeToDismiss, int exitAnimation) {
        this.theme = theme;
        this.titleFont = titleFont;
        this.headerFont = headerFont;
        this.descriptionFont = descriptionFont;
        this.skipButtonFont = skipButtonFont;
        this.doneButtonFont = doneButtonFont;
        this.pages = pages;
        this.swipeToDismiss = swipeToDismiss;
        this.exitAnimation = exitAnimation;
    }

    public int getTheme() {
        return theme;
    }

    public String getTitleFont() {
        return titleFont;
    }

    public String getHeaderFont() {
        return headerFont;
    }

    public String getDescriptionFont() {
        return descriptionFont;
    }

    public String getSkipButtonFont() {
        return skipButtonFont;
    }

    public String getDoneButtonFont() {
        return doneButtonFont;
    }

    public List<Page> getPages() {
        return pages;
    }

    public int[] getBackgroundColors() {
        int[] colors = new int[pages.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = pages.get(i).color;
        }
        return colors;
    }

    public int getTotalPages() {
        return pages.size();
    }

    public boolean isSwipeToDismiss() {
        return swipeToDismiss;
    }

    public int getExitAnimation() {
        return exitAnimation;
    }
}
