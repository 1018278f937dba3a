/*
 * Opens the gallery's content activity for a tapped grid cell and passes the cell's position in
 * the index_position extra. The activity class is looked up by name at click time; if it cannot be
 * found, the click does nothing.
 */
package com.bribelix.devkeligia.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

// Item click listener.
final class Gallery45573ItemListener implements AdapterView.OnItemClickListener {

    final Gallery45573 gallery;

    Gallery45573ItemListener(Gallery45573 gallery) {
        this.gallery = gallery;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int currentIndex, long id) {
        boolean launchActivity = false;
        Class<?> clazz = null;
        try {
            // Look up the content activity by name
            clazz = Class.forName("com.bribelix.devkeligia.app.Gallery45573_Content");
            launchActivity = true;
        }
        catch (ClassNotFoundException e) {
            launchActivity = false;
        }

        if (launchActivity) {
            Intent intent = new Intent(gallery, clazz);
            // With CLEAR_TOP, any activities above an existing instance of the content activity in
            // the task are finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", currentIndex);
            gallery.startActivity(intent);
        }
    }
}
