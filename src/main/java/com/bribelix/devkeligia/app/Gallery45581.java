/*
 * Gives the grid base gallery 45581's photo-name array and asset folder. It also builds the
 * gallery's grid adapter, tap listener and wallpaper receiver, each bound to this activity.
 */
package com.bribelix.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The thumbnail grid of gallery 45581.
 */
public final class Gallery45581 extends GalleryGridActivity {

    public Gallery45581() {
        // Keep the trailing slash, because file names are appended to the folder directly.
        super(R.array.Gallery45581_photo_files, "Gallery45581/gallery_389217_306266_45581/");
    }

    ListAdapter createAdapter() {
        return new Gallery45581GridAdapter(this, this);
    }

    AdapterView.OnItemClickListener createItemListener() {
        return new Gallery45581ItemClickListener(this);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery45581WallpaperReceiver(this);
    }
}
