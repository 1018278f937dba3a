/*
 * Handles taps on the Gallery45585 grid by opening its content viewer at the tapped position,
 * which is passed as the "index_position" extra.
 */
package com.bribelix.devkeligia.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery45585ItemClickListener
    implements AdapterView.OnItemClickListener
{
    final Gallery45585 gallery;

    Gallery45585ItemClickListener(Gallery45585 gallery)
    {
        super();
        this.gallery = gallery;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        try
        {
            // The viewer class is looked up by name at click time. If it cannot be found, the
            // ClassNotFoundException is swallowed and the tap does nothing.
            Class<?> cls = Class.forName("com.bribelix.devkeligia.app.Gallery45585_Content");
            Intent intent = new Intent(gallery, cls);
            // CLEAR_TOP reuses an existing viewer instead of stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            gallery.startActivity(intent);
            return;
        }
        catch (ClassNotFoundException e)
        {
            return;
        }
    }
}
