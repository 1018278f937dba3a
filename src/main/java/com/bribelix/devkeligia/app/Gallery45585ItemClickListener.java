package com.bribelix.devkeligia.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery45585ItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final Gallery45585 gallery;

    Gallery45585ItemClickListener(Gallery45585 gallery45585)
    {
        super();
        gallery = gallery45585;
    }

    /**
     * Opens the full-screen viewer at the tapped grid position.
     */
    public final void onItemClick(AdapterView adapterview, View view, int j, long l)
    {
        try
        {
            // The target is loaded by name; if the class is absent the tap silently does nothing.
            Class class1 = Class.forName("com.bribelix.devkeligia.app.Gallery45585_Content");
            Intent intent = new Intent(gallery, class1);
            // This is FLAG_ACTIVITY_CLEAR_TOP, so an existing viewer is reused instead of stacking
            // another copy.
            intent.addFlags(0x4000000);
            intent.putExtra("index_position", j);
            gallery.startActivity(intent);
            return;
        }
        catch (ClassNotFoundException e)
        {
            return;
        }
    }
}
