/*
 * Gives the grid base gallery 45575's photo-name array and asset folder. It also builds the
 * gallery's adapter, tap listener and wallpaper receiver, each bound to this activity.
 */
package com.bribelix.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The thumbnail grid of gallery 45575.
 */
public final class Gallery45575 extends GalleryGridActivity {

    public Gallery45575() {
        // Keep the trailing slash, because file names are appended to the folder directly.
        super(R.array.Gallery45575_photo_files, "Gallery45575/gallery_389217_306266_45575/");
    }

    ListAdapter createAdapter() {
        return new Gallery45575GridAdapter(this, this);
    }

    AdapterView.OnItemClickListener createItemListener() {
        return new Gallery45575ItemListener(this);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery45575WallpaperReceiver(this);
    }
}
