/*
 * An abstract grid adapter over one page of a shared list. Position p maps to list index first +
 * p, where first = pageIndex * pageCapacity, and the page reports itemSize rows. getView inflates
 * or reuses a row, caches its views in a ViewHolder, and passes the holder and item to the
 * subclass's convert.
 */
package net.duohuo.magappx.circle.circle.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * One page of the quick-post grid: the slice of the whole list that the page at pageIndex holds
 * (itemSize entries from pageIndex * pageCapacity on); convert fills an entry's icon and name.
 */
public abstract class CircleQuickPostAdapter<T> extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<T> items;
    /**
     * First list index of this page; for example, pageIndex 2 with pageCapacity 8 gives 16, so
     * position 3 reads item 19.
     */
    private final int first;
    /**
     * Taken as given and not checked against the list, so the caller keeps first + itemSize within
     * items.size() or getItem throws.
     */
    private final int itemSize;

    public CircleQuickPostAdapter(Activity activity, List<T> items, int pageIndex, int itemSize, int pageCapacity) {
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        this.first = pageIndex * pageCapacity;
        this.itemSize = itemSize;
    }

    protected abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return itemSize;
    }

    @Override
    public T getItem(int position) {
        return items.get(first + position);
    }

    @Override
    public long getItemId(int position) {
        // The list index serves as the id, so ids stay distinct across pages built on the same
        // list.
        return first + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.circle_quick_post_item, parent, false);
            holder = new ViewHolder();
            holder.tv = convertView.findViewById(R.id.tv);
            holder.iv = convertView.findViewById(R.id.iv);
            // The holder rides in the view's tag, so a recycled convertView skips the findViewById
            // calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }

    public static class ViewHolder {
        public TextView tv;
        public FrescoImageView iv;
    }
}
