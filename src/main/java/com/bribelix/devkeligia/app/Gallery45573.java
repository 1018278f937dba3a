/*
 * Gives the grid base gallery 45573's photo-name array and asset folder. It also builds the
 * gallery's adapter, tap listener and wallpaper receiver, each bound to this activity.
 */
package com.bribelix.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The thumbnail grid of gallery 45573.
 */
public final class Gallery45573 extends GalleryGridActivity {

    public Gallery45573() {
        // Keep the trailing slash, because file names are appended to the folder directly.
        super(R.array.Gallery45573_photo_files, "Gallery45573/gallery_389217_306266_45573/");
    }

    ListAdapter createAdapter() {
        return new Gallery45573GridAdapter(this, this);
    }

    AdapterView.OnItemClickListener createItemListener() {
        return new Gallery45573ItemListener(this);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery45573WallpaperReceiver(this);
    }
}
