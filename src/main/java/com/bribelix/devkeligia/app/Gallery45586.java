/*
 * Gives the grid base gallery 45586's photo-name array and asset folder. It also builds the
 * gallery's thumbnail adapter, tap listener and wallpaper receiver, each bound to this activity.
 */
package com.bribelix.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The thumbnail grid of gallery 45586.
 */
public final class Gallery45586 extends GalleryGridActivity {

    public Gallery45586() {
        // Keep the trailing slash, because file names are appended to the folder directly.
        super(R.array.Gallery45586_photo_files, "Gallery45586/gallery_389217_306266_45586/");
    }

    ListAdapter createAdapter() {
        return new Gallery45586ThumbAdapter(this, this);
    }

    AdapterView.OnItemClickListener createItemListener() {
        return new Gallery45586ItemClickListener(this);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery45586WallpaperReceiver(this);
    }
}
