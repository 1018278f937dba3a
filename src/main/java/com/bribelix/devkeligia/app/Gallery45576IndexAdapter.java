package com.bribelix.devkeligia.app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Public component of the main GridView implementation, this class contains all
 * the logic associated with filling the cells of the grid.
 */
public final class Gallery45576IndexAdapter extends BaseAdapter
{
	//
	// Public constructor.
	//
	
	public Gallery45576IndexAdapter ( Gallery45576 g, Context ctxt )
	{
		super();
		gallery = g;
		resources = gallery.getResources();
		// The file names are read once here, so getCount and getView use this snapshot for the
		// adapter's lifetime.
		fileNames = resources.getStringArray( indexFiles );
		ctx = ctxt;
		inflater = LayoutInflater.from( ctxt );
		imageLoader = ThumbnailCache.getInstance( ctxt );
	}
	
	//
	// Overridden BaseAdapter methods.
	//
	
	@Override
	public int getCount ()
	{
		return fileNames.length;
	}

	@Override
	public Object getItem ( int position )
	{
		// No item object is exposed; callers work from the position alone.
		return null;
	}

	@Override
	public long getItemId ( int position )
	{
		// The position doubles as the stable id.
		return position;
	}

	@Override
	public View getView ( int position, View rowView, ViewGroup parent )
	{
		View view = null;
		if ( position >= 0 )
		{
			// A new cell is inflated only when there is no recycled view. Its holder is stored in
			// the tag so later reuse skips findViewById.
			if ( rowView == null )
			{
				if ( inflater != null )
				{
					view = inflater.inflate( R.layout.index_grid_entry, parent, false );
					if ( view != null )
					{
						final Gallery45576IndexViewHolder holder = new Gallery45576IndexViewHolder();
						holder.thumbnail = (ImageView) view.findViewById( R.id.thumbnail );
						// Each thumbnail is forced to a square of the gallery's thumbnailSize.
						holder.thumbnail.setLayoutParams( new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize) );

						view.setTag( holder );
					}
				}
			}
			else
			{
				view = rowView;
			}

			if ( view != null )
			{
				final Gallery45576IndexViewHolder holder = (Gallery45576IndexViewHolder) view.getTag();
				if ( holder != null )
				{
					if ( holder.thumbnail != null )
					{
						final String category = "Gallery45576";
						final String fileName = category + "/gallery_389217_306266_45576/" + fileNames[position];
						
						// Callback that sets the thumbnail once it has been loaded.
						final ThumbnailLoadTask callback = new ThumbnailLoadTask( holder.thumbnail, fileName );
						// The tag records the file this view is now waiting for, replacing any
						// file from its previous, recycled position.
						holder.thumbnail.setTag( fileName );
						
						// A non-null result means the thumbnail was available at once. Otherwise
						// it arrives later through the callback.
						final BitmapDrawable bm = imageLoader.loadThumbnail( fileName, callback );
						if ( bm != null )
						{
							holder.thumbnail.setImageDrawable( bm );
							// The pending-file tag is cleared because nothing is left to wait for.
							holder.thumbnail.setTag( null );
						}
					}
				}
			}
		}
		return view;
	}
	
	//
	// Package members.
	//
	
	/** Identify the Gallery45576 instance. */
	final Gallery45576 gallery;
	
	//
	// Private members.
	//
	
	/** The caller's application context. */
	private Context ctx;
	
	/** Supplies the thumbnail drawables. */
	private ThumbnailCache imageLoader = null;
	
	/** Inflater object. */
	private final LayoutInflater inflater;
	
	/** File name array. */
	int indexFiles = R.array.Gallery45576_photo_index_files;
	Resources resources;
	String[] fileNames;
	
}
