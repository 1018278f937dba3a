package com.bribelix.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Tells the user that the wallpaper has been set, if the activity
 * was setting one.
 */
final class Gallery45576WallpaperReceiver extends BroadcastReceiver
{
	//
	// Package constructor.
	//
	
	Gallery45576WallpaperReceiver ( Gallery45576 g )
	{
		super();
		gallery = g;
	}

	//
	// Overridden BroadcastReceiver methods.
	//
	
	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive ( Context context, Intent intent )
	{
		// The toast is shown only while the gallery has a wallpaper change in progress; other
		// broadcasts are ignored.
		if ( gallery.settingWallpaper )
		{
			// Inform the user that the wallpaper was successfully set.
			Toast.makeText( context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG ).show();
			
			// The gallery is notified after the toast so it can reset its own wallpaper state.
			gallery.onWallpaperSet();
		}
	}
	
	//
	// Package members.
	//
	
	/** Activity that set the wallpaper. */
	final Gallery45576 gallery;
}
