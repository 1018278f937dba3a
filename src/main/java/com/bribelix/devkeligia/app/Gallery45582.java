/*
 * Gives the grid base gallery 45582's photo-name array and asset folder. It also builds the
 * gallery's grid adapter, tap listener and wallpaper receiver, each bound to this activity.
 */
package com.bribelix.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The thumbnail grid of gallery 45582.
 */
public final class Gallery45582 extends GalleryGridActivity {

    public Gallery45582() {
        // Keep the trailing slash, because file names are appended to the folder directly.
        super(R.array.Gallery45582_photo_files, "Gallery45582/gallery_389217_306266_45582/");
    }

    ListAdapter createAdapter() {
        return new Gallery45582GridAdapter(this, this);
    }

    AdapterView.OnItemClickListener createItemListener() {
        return new Gallery45582ItemClickListener(this);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery45582WallpaperReceiver(this);
    }
}
