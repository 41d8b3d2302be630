/*
 * Renders FilterModel names in a spinner, using the same dropdown row layout for the open list and
 * for the closed selection; the closed view differs only by a transparent background. items is the
 * list handed to ArrayAdapter, so positions match the base adapter's count.
 */
package com.norvirex.norvirex.filter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.core.content.ContextCompat;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;

import java.util.ArrayList;
import java.util.List;

public class FilterSpinnerAdapter extends ArrayAdapter<FilterModel> {

    public LayoutInflater inflater;
    public Activity activity;
    public List<FilterModel> items = new ArrayList<>();

    public FilterSpinnerAdapter(Activity activity, int resource, int textViewResourceId, List<FilterModel> objects) {
        super(activity, resource, textViewResourceId, objects);
        inflater = activity.getLayoutInflater();
        this.items = objects;
        this.activity = activity;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        FilterModel item = items.get(position);
        // A new row is inflated on every call and convertView is not reused; with a null root the
        // layout's own layout params are not applied.
        View row = inflater.inflate(R.layout.raw_simple_spinner_dropdown_item, null);
        CheckedTextView tvFilter = row.findViewById(android.R.id.text1);
        tvFilter.setText(item.getName());
        return row;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FilterModel item = items.get(position);
        View row = inflater.inflate(R.layout.raw_simple_spinner_dropdown_item, null);
        CheckedTextView tvFilter = row.findViewById(android.R.id.text1);
        tvFilter.setText(item.getName());
        // Only the selected view gets a transparent background, so it blends into the spinner
        // while dropdown rows keep the layout's background.
        tvFilter.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
        return row;
    }

}
