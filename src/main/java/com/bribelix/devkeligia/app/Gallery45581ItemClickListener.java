/*
 * Opens this gallery's content screen for a tapped grid cell and passes the cell position as the
 * "index_position" extra.
 */
package com.bribelix.devkeligia.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery45581ItemClickListener implements AdapterView.OnItemClickListener
{
   final Gallery45581 gallery;

   Gallery45581ItemClickListener(final Gallery45581 gallery)
   {
      this.gallery=gallery;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View convertView, int position, long id)
   {
       Class<?> classRef;
       
       try
       {
           // The screen class is looked up by name. If it cannot be found, the exception is caught
           // and the tap does nothing.
           classRef=Class.forName("com.bribelix.devkeligia.app.Gallery45581_Content");
           Intent intent=new Intent(gallery, classRef);
           // With CLEAR_TOP, an existing instance of that screen comes forward.
           intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
           intent.putExtra("index_position", position);
           gallery.startActivity(intent);
       }
       catch(ClassNotFoundException e){}
   }
}
