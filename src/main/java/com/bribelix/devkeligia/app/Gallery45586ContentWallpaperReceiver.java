/*
 * Reacts to a broadcast only while the Gallery45586 content activity's settingWallpaper flag is
 * set, showing a long success toast and calling onWallpaperSet.
 */
package com.bribelix.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery45586ContentWallpaperReceiver extends BroadcastReceiver
{
    final Gallery45586_Content content;

    Gallery45586ContentWallpaperReceiver(Gallery45586_Content content)
    {
        super();
        this.content = content;
    }

    public final void onReceive(Context context, Intent intent)
    {
        if (content.settingWallpaper)
        {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            content.onWallpaperSet();
        }
    }
}
