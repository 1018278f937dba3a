/*
 * When a broadcast arrives while the gallery's settingWallpaper flag is true, shows the
 * wallpaper-set message and then calls the gallery's onWallpaperSet. Broadcasts at other times are
 * dropped.
 */
package com.bribelix.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery45583WallpaperReceiver extends BroadcastReceiver
{
   final Gallery45583 gallery;

   Gallery45583WallpaperReceiver(Gallery45583 gallery)
   {
      this.gallery=gallery;
   }
   
   @Override
   public final void onReceive(Context context, Intent intent)
   {
       if (gallery.settingWallpaper)
       {
          Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
          gallery.onWallpaperSet();
       }
   }
}
