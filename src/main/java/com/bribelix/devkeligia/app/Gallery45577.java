/*
 * Gives the grid base gallery 45577's photo-name array and asset folder. It also builds the
 * gallery's index adapter, tap listener and wallpaper receiver, each bound to this activity.
 */
package com.bribelix.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The thumbnail grid of gallery 45577.
 */
public final class Gallery45577 extends GalleryGridActivity {

    public Gallery45577() {
        // Keep the trailing slash, because file names are appended to the folder directly.
        super(R.array.Gallery45577_photo_files, "Gallery45577/gallery_389217_306266_45577/");
    }

    ListAdapter createAdapter() {
        return new Gallery45577IndexAdapter(this, this);
    }

    AdapterView.OnItemClickListener createItemListener() {
        return new Gallery45577IndexItemClickListener(this);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery45577WallpaperReceiver(this);
    }
}
