/*
 * Gives the grid base gallery 45580's photo-name array and asset folder. It also builds the
 * gallery's grid adapter, tap listener and wallpaper receiver, each bound to this activity.
 */
package com.bribelix.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The thumbnail grid of gallery 45580.
 */
public final class Gallery45580 extends GalleryGridActivity {

    public Gallery45580() {
        // Keep the trailing slash, because file names are appended to the folder directly.
        super(R.array.Gallery45580_photo_files, "Gallery45580/gallery_389217_306266_45580/");
    }

    ListAdapter createAdapter() {
        return new Gallery45580GridAdapter(this, this);
    }

    AdapterView.OnItemClickListener createItemListener() {
        return new Gallery45580IndexItemClickListener(this);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery45580WallpaperReceiver(this);
    }
}
