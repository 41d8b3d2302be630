/*
 * Inflates the fragment_arrange_teamprofile_info layout and keeps no state or behaviour of its
 * own.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norvirex.norvirex.R;

public class ArrangeTeamprofileInfoFragment extends Fragment {



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Passing false leaves attaching the view to the fragment manager.
        View view = inflater.inflate(R.layout.fragment_arrange_teamprofile_info, container, false);
        return view;
    }


}
