/*
 * Feeds Team items to a dropdown-style adapter, with each row showing one team's name in a checked
 * text view.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;

import java.util.List;

public class TeamSpinnerAdapter extends ArrayAdapter<Team> {
    public LayoutInflater inflater;

    public TeamSpinnerAdapter(Activity activity, int textViewResourceId,
                              int textViewResourceId2, List<Team> list) {
        super(activity, textViewResourceId, textViewResourceId2, list);
        // Taken from the activity once and reused by getView for every row.
        inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Team team = getItem(position);

        // A fresh row is inflated on every call; the passed convertView is not reused.
        convertView = inflater.inflate(R.layout.raw_simple_spinner_dropdown_item, null, true);
        CheckedTextView txtMember = (CheckedTextView)convertView.
                findViewById(android.R.id.text1);
        // getItem(position) must be non-null here, or getName throws.
        txtMember.setText(team.getName());

        return convertView;
    }
}
