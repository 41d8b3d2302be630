/*
 * Spinner adapter that shows each string option in a custom row with a second info line, whose
 * text and colour depend on the option. getView and getDropDownView both go through
 * createItemView, so the closed spinner and its dropdown rows look the same. The row count is read
 * from the list given to the constructor.
 */
package com.norvirex.norvirex.lookingfor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvirex.norvirex.R;

import java.util.ArrayList;
import java.util.List;

public class CustomStringAdapter extends ArrayAdapter<String> {


    public List<String> items = new ArrayList<>();

    public Context context;


    public LayoutInflater inflater;

    public CustomStringAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.context = context;
        this.items = objects;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // The base adapter was given this same list object, so the count and getItem agree.
        return items.size();
    }

    public final View createItemView(View convertView, int position) {

        String item = getItem(position);
        // The convertView argument is replaced, so each call inflates a fresh row with no parent,
        // and tvInfoText starts visible.
        convertView = inflater.inflate(R.layout.raw_custom_spinner_item_for_commentary, null);
        com.norvirex.android.view.TextView tvName = convertView.findViewById(com.norvirex.zimbabwecricket.R.id.tvName);
        com.norvirex.android.view.TextView tvInfoText = convertView.findViewById(R.id.tvInfoText);

        tvName.setText(item);

        // Matching ignores case, so "call" or "WHATSAPP" gets the grey warning text, "Norvirex dm"
        // gets the recommended label, and any other string hides the info line entirely.
        if (item.equalsIgnoreCase("CALL") || item.equalsIgnoreCase("Whatsapp")) {
            tvInfoText.setTextColor(ContextCompat.getColor(context, R.color.color_72797f));
            tvInfoText.setText(R.string.call_warning_info_message);
        } else if (item.equalsIgnoreCase("NORVIREX DM")) {
            tvInfoText.setTextColor(ContextCompat.getColor(context, R.color.win_team));
            tvInfoText.setText(R.string.recommended);
        } else {
            tvInfoText.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(convertView, position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(convertView, position);
    }
}
