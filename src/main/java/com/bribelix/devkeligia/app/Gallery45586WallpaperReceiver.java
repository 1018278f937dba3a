/*
 * While the Gallery45586 screen's settingWallpaper flag is set, a broadcast shows a long success
 * toast and calls onWallpaperSet; at other times it is ignored.
 */
package com.bribelix.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery45586WallpaperReceiver extends BroadcastReceiver
{
    final Gallery45586 gallery;

    Gallery45586WallpaperReceiver(Gallery45586 gallery)
    {
        super();
        this.gallery = gallery;
    }

    public final void onReceive(Context context, Intent intent)
    {
        if (gallery.settingWallpaper)
        {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            gallery.onWallpaperSet();
        }
    }
}
