/*
 * Supplies a spinner with trial location names from a list of location models. Both the closed
 * selection view and each drop-down row inflate the same row layout and set its CheckedTextView to
 * the location's name; the closed view also gets a transparent background. A new row is inflated
 * on every call rather than reusing the recycled view.
 */
package com.norvirex.norvirex.cricketstar.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.core.content.ContextCompat;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TrialLocationModel;

import java.util.ArrayList;
import java.util.List;

public class PhysicalTrialSpinnerAdapter extends ArrayAdapter<TrialLocationModel> {

    /**
     * The empty initial list is replaced by the constructor's list, which is the same one passed
     * to the superclass.
     */
    public List<TrialLocationModel> locations = new ArrayList<>();
    public LayoutInflater inflater;
    public Activity activity;

    public PhysicalTrialSpinnerAdapter(Activity activity, int resourceId, int textviewId, List<TrialLocationModel> locations) {
        super(activity, resourceId, textviewId, locations);
        inflater = activity.getLayoutInflater();
        this.locations = locations;
        this.activity = activity;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        TrialLocationModel locationModel = locations.get(position);
        // Inflated with no parent and without the recycled view, so every drop-down row is a fresh
        // view.
        View row = inflater.inflate(R.layout.raw_simple_spinner_dropdown_item, null);
        CheckedTextView text = row.findViewById(android.R.id.text1);
        text.setText(locationModel.getLocationName());
        return row;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrialLocationModel locationModel = locations.get(position);
        View row = inflater.inflate(R.layout.raw_simple_spinner_dropdown_item, null);
        CheckedTextView text = row.findViewById(android.R.id.text1);
        text.setText(locationModel.getLocationName());
        // The transparent background is applied only here, so the closed spinner shows no row
        // background while drop-down rows keep the layout's own.
        text.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
        return row;
    }
}
