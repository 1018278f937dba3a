/*
 * Shows the wallpaper-set message, then calls content.onWallpaperSet, but only while the content
 * screen's settingWallpaper flag is true.
 */
package com.bribelix.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery45580ContentReceiver extends BroadcastReceiver
{
   final Gallery45580_Content content;

   Gallery45580ContentReceiver(Gallery45580_Content content)
   {
      this.content=content;
   }
   
   @Override
   public final void onReceive(Context context, Intent intent)
   {
       // Any broadcast that arrives while the flag is false is ignored.
       if (content.settingWallpaper)
       {
          Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
          content.onWallpaperSet();
       }
   }
}
