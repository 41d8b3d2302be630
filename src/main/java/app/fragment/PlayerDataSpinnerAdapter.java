/*
 * Shows each PlayerDataItem by its player name in a spinner. The closed spinner and its drop-down
 * list use the same row layout, which must contain a TextView with id text1.
 */
package app.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerDataItem;

import java.util.List;

/**
 * Players of the wagon wheel's batsman / bowler spinners, by name (row: raw_spinner_item_chart).
 */
public class PlayerDataSpinnerAdapter extends ArrayAdapter<PlayerDataItem> {
    public final int layoutResId;

    public PlayerDataSpinnerAdapter(Context context, int layoutResId, List<PlayerDataItem> players) {
        super(context, layoutResId, players);
        this.layoutResId = layoutResId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and a new one is inflated only when none is given.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        ((TextView) view.findViewById(R.id.text1)).setText(getItem(position).getPlayerName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down rows share the closed spinner's row layout and binding.
        return getView(position, convertView, parent);
    }
}
