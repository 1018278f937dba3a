package com.bribelix.devkeligia.app;

import android.widget.ImageView;

/**
 * Stores references to objects that hold visuals for a row in the grid.
 */
final class Gallery45577IndexViewHolder {
	//
	// Package constructor.
	//
	
	Gallery45577IndexViewHolder ()
	{
		// This holder is filled in by the adapter when a cell is inflated.
		super();
	}
	
	//
	// Package members.
	//
	ImageView thumbnail = null;
}
