/*
 * Adapts a list of gallery entries for a grid. Each cell shows an entry's title, subtitle and
 * icon, and the cell views come from one factory whose icon size follows the column width.
 */
package com.bribelix.devkeligia.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Fills the dashboard cells with the gallery entries.
 */
final class DashboardAdapter extends BaseAdapter {

    private final List<GalleryItem> items;
    private final DashboardItemFactory factory;

    DashboardAdapter(Context context, List<GalleryItem> items) {
        this.items = items;
        factory = new DashboardItemFactory(context);
    }

    /**
     * Icons take two thirds of the column; cells made from now on get that size.
     */
    final void setColumnWidth(int columnWidth) {
        // Integer math: a 150-pixel column gives 150 * 2 / 3 = 100-pixel icons. Notifying the
        // change makes the grid ask for its views again.
        factory.setIconSize(columnWidth * 2 / 3);
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    public GalleryItem getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are, so every cell must carry an ItemViewHolder tag
        // for the cast below.
        View view = convertView != null ? convertView : factory.createView(parent);
        ItemViewHolder holder = (ItemViewHolder)view.getTag();
        GalleryItem item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.subtitle.setText(item.getSubtitle());
        holder.icon.setImageResource(item.getIcon());
        return view;
    }
}
