package com.bribelix.devkeligia.app;

/**
 * An entry of a list or grid: a title and subtitle beside an icon.
 */
public interface ListItem {

    String getTitle();

    String getSubtitle();

    /**
     * An int, so an item names its icon rather than holding a loaded image.
     */
    int getIcon();
}
