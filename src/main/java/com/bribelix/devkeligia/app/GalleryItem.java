package com.bribelix.devkeligia.app;

/**
 * A gallery on the dashboard: its name, a line about it, its icon and the screen that shows it.
 */
final class GalleryItem implements DashboardItem {

    private final String title;
    private final String subtitle;
    /**
     * A drawable resource id; 0 when the dashboard array gave none.
     */
    private final int icon;
    /**
     * Read directly by the dashboard's click handler, which starts this class.
     */
    final Class<?> gallery;

    GalleryItem(String title, String subtitle, int icon, Class<?> gallery) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.gallery = gallery;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getIcon() {
        return icon;
    }
}
