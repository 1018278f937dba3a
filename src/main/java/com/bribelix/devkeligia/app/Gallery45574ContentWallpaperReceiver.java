/*
 * Reacts to a broadcast by showing a success toast and calling the content activity's
 * onWallpaperSet, but only while that activity's settingWallpaper flag is set. At any other time
 * the broadcast is ignored.
 */
package com.bribelix.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

// Wallpaper status broadcast receiver
final class Gallery45574ContentWallpaperReceiver extends BroadcastReceiver {

    final Gallery45574_Content content;

    Gallery45574ContentWallpaperReceiver(Gallery45574_Content content) {
        this.content = content;
    }

    public final void onReceive(Context context, Intent intent) {
        if (content.settingWallpaper) {
            Toast.makeText(context,
                    R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            content.onWallpaperSet();
        }
    }
}
