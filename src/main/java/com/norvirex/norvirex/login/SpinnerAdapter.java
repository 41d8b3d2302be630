/*
 * Adapts a String array to a spinner, one row per entry, with separate layouts for the closed view
 * and the drop-down rows. Both views reuse convertView through a ViewHolder stored in its tag, set
 * the text, and hide the arrow and divider. getView also records the last position it rendered,
 * which getPos returns. setCheck stores a flag and triggers a rebind.
 */
package com.norvirex.norvirex.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class SpinnerAdapter extends BaseAdapter {
    /**
     * Last position passed to getView, which is not necessarily the selected one; after getView(2,
     * ...) getPos returns 2.
     */
    public int position = 0;
    public Context context;
    public LayoutInflater inflater;
    public String[] items;
    public boolean checked;

    public SpinnerAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // items must be non-null; its length is the row count.
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the index into items.
        return position;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent; the holder is created only for fresh views and kept in
            // the tag.
            convertView = inflater.inflate(R.layout.toolbar_spinner_item_dropdown, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.txt_name);
            holder.arrow = (TextView) convertView.findViewById(R.id.txt_arrow);
            holder.divider = (ImageView) convertView.findViewById(R.id.img_line);
            convertView.setTag(holder);
        } else {
            // Reused views always carry the holder, since every view created here gets one.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text.setText(items[position]);
        // Hidden on every bind, so reused rows look the same as fresh ones.
        holder.arrow.setVisibility(View.GONE);
        holder.divider.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.toolbar_spinner_item, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.txt_name);
            holder.arrow = (TextView) convertView.findViewById(R.id.txt_arrow);
            holder.divider = (ImageView) convertView.findViewById(R.id.img_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.text.setText(items[position]);
        holder.arrow.setVisibility(View.GONE);
        holder.arrow.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
        holder.divider.setVisibility(View.GONE);
        // Updated on each render, so getPos reflects whichever row was drawn last.
        this.position = position;
        return convertView;
    }

    public int getPos() {
        return position;
    }

    public void setCheck(boolean checked) {
        this.checked = checked;
        // notifyDataSetChanged makes the spinner call getView again, which also updates position.
        notifyDataSetChanged();
    }

    /**
     * Caches a row's child views so findViewById runs only when a row is first inflated.
     */
    public class ViewHolder {
        public TextView text;
        public TextView arrow;
        public ImageView divider;
    }
}
