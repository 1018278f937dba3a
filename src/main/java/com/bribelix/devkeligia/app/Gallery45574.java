/*
 * Gives the grid base gallery 45574's photo-name array and asset folder. It also builds the
 * gallery's adapter, tap listener and wallpaper receiver, each bound to this activity.
 */
package com.bribelix.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The thumbnail grid of gallery 45574.
 */
public final class Gallery45574 extends GalleryGridActivity {

    public Gallery45574() {
        // Keep the trailing slash, because file names are appended to the folder directly.
        super(R.array.Gallery45574_photo_files, "Gallery45574/gallery_389217_306266_45574/");
    }

    ListAdapter createAdapter() {
        return new Gallery45574GridAdapter(this, this);
    }

    AdapterView.OnItemClickListener createItemListener() {
        return new Gallery45574ItemListener(this);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery45574WallpaperReceiver(this);
    }
}
