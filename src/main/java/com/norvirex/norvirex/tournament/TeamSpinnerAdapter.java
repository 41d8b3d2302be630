/*
 * Draws the closed spinner row for a team by inflating a dropdown-style layout and putting the
 * team's name into its text1 CheckedTextView. The dropdown list itself keeps ArrayAdapter's
 * default views.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;

import java.util.List;

/**
 * Spinner adapter showing team names
 *
 */
public class TeamSpinnerAdapter extends ArrayAdapter<Team> {
    public LayoutInflater inflater;


    /**
     * ArrayAdapter reads these two ints as the row layout resource and the id of the text view
     * inside it. They govern only the default dropdown rows.
     */
    public TeamSpinnerAdapter(Activity context, int mode, int resource, List<Team> array) {
        super(context, mode, resource, array);
        inflater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

       Team team =  getItem(position);
        // A new row is inflated on every call; convertView is never reused.
        View rowview = inflater.inflate(R.layout.raw_simple_spinner_dropdown_item , null, true);

        CheckedTextView checkedTextView;
        checkedTextView = rowview.
                findViewById(android.R.id.text1);
        checkedTextView.setText(team.getName());

        return rowview;
    }
}
