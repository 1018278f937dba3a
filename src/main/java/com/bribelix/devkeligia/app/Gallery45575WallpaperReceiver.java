/*
 * Reacts to a broadcast by showing a success toast and calling the gallery's onWallpaperSet, but
 * only while the gallery's settingWallpaper flag is set. At other times the broadcast is ignored.
 */
package com.bribelix.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

// Wallpaper status broadcast receiver
final class Gallery45575WallpaperReceiver extends BroadcastReceiver {

    final Gallery45575 gallery;

    Gallery45575WallpaperReceiver(Gallery45575 gallery) {
        this.gallery = gallery;
    }

    public final void onReceive(Context context, Intent intent) {
        if (gallery.settingWallpaper) {
            Toast.makeText(context,
                    R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            gallery.onWallpaperSet();
        }
    }
}
