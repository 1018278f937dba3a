/*
 * Gives the grid base gallery 45578's photo-name array and asset folder. It also builds the
 * gallery's index adapter, tap listener and wallpaper receiver, each bound to this activity.
 */
package com.bribelix.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The thumbnail grid of gallery 45578.
 */
public final class Gallery45578 extends GalleryGridActivity {

    public Gallery45578() {
        // Keep the trailing slash, because file names are appended to the folder directly.
        super(R.array.Gallery45578_photo_files, "Gallery45578/gallery_389217_306266_45578/");
    }

    ListAdapter createAdapter() {
        return new Gallery45578IndexAdapter(this, this);
    }

    AdapterView.OnItemClickListener createItemListener() {
        return new Gallery45578IndexItemClickListener(this);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery45578WallpaperReceiver(this);
    }
}
