package com.bribelix.devkeligia.app;

import android.widget.ImageView;

/**
 * Stores references to objects that hold visuals for a row in the grid.
 */
final class Gallery45576IndexViewHolder {
	//
	// Package constructor.
	//
	
	Gallery45576IndexViewHolder ()
	{
		// This holder is filled in by the adapter when a cell is inflated.
		super();
	}
	
	//
	// Package members.
	//
	ImageView thumbnail = null;
}
