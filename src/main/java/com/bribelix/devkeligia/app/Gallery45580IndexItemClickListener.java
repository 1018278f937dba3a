package com.bribelix.devkeligia.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Implements an onItemClick listener that opens the photo at the
 * clicked index.
 */
final class Gallery45580IndexItemClickListener implements AdapterView.OnItemClickListener
{
	//
	// Package constructor.
	//
	
	Gallery45580IndexItemClickListener ( Gallery45580 g )
	{
		super();
		gallery = g;
	}
	
	//
	// Overridden AdapterView.OnItemClickListener methods.
	//
	
	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick
	 * (android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick ( AdapterView<?> adapter, View view, int index, long id )
	{
		try
		{
			// The content activity is looked up by name. If that class is missing, the exception
			// is swallowed and the click does nothing.
			Class< ? > cls = Class.forName( "com.bribelix.devkeligia.app.Gallery45580_Content" );
			Intent intent = new Intent( gallery, cls );
			// With CLEAR_TOP, an instance already in the task is brought forward and the
			// activities above it are closed, instead of stacking a second copy.
			intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
			// The content activity receives the clicked grid index under this key.
			intent.putExtra( "index_position", index );
			gallery.startActivity( intent );
		}
		catch ( ClassNotFoundException ex )
		{}
	}
	
	//
	// Package members.
	//
	
	final Gallery45580 gallery;
}
