/*
 * Shows a dialog from the fragment_additional_scorer layout; its done button only closes it.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.norvirex.R;

public class AdditionalScorerFragment extends DialogFragment {
	@BindView(R.id.btnAdditionalScorerDone)
	Button btnAdditionalScorerDone;

	public AdditionalScorerFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_additional_scorer, container, false);
		// Binding fills btnAdditionalScorerDone from the inflated view, so it must run before the
		// listener is attached or the field is still null.
		ButterKnife.bind(this, view);

		btnAdditionalScorerDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		return view;
	}
}
