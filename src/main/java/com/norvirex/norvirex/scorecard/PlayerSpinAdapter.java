/*
 * Feeds a spinner with player rows, showing each player's name in a row inflated from
 * raw_spinner_item_chart for both the closed view and the dropdown list.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerDataItem;

import java.util.ArrayList;

public class PlayerSpinAdapter extends ArrayAdapter<PlayerDataItem> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Own copy of the players, used only by getCount. The superclass holds a separate copy that
     * getItem reads, so both must change together if the list is ever edited.
     */
    public ArrayList<PlayerDataItem> items = new ArrayList<>();

    public PlayerSpinAdapter(Context context, int textViewResourceId, ArrayList<PlayerDataItem> items) {
        super(context, textViewResourceId, new ArrayList<>(items));
        this.context = context;
        this.items.addAll(items);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getItemView(convertView, position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return getItemView(convertView, position);
    }


    @NonNull
    public final View getItemView(View convertView, int position) {
        // Get the player at the given position
        PlayerDataItem city = getItem(position);


        // A fresh row is inflated on every call, so convertView is never reused.
        convertView = inflater.inflate(R.layout.raw_spinner_item_chart, null);
        // Set the player's name on the row's text view
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(city.getPlayerName());
        return convertView;
    }

    @Override
    public int getCount() {
        // Counts this class's own copy rather than the superclass list.
        return items.size();
    }
}
