/*
 * Shows an AlertDialog asking for a rating, with the answers written to SharedPrefs in the
 * FILENAME_NEW file. "Rate now" sets the rated flag, records that the user was asked, and opens
 * the Play Store. "Later" only records that the user was asked. Both answers pass through onAsked,
 * which stores the current time and turns off the flag that shows the prompt.
 */
package com.norvirex.norvirex;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

/**
 * Asks the user to rate the app (the feed's RATE_APP card). Rating marks the app rated and opens
 * the Play Store; later only records when it was asked. Either way it is not asked again.
 */
public class RateNorvirexFragment extends DialogFragment {

    /**
     * Puts "from" in the fragment's arguments, which survive the fragment being re-created.
     */
    public static RateNorvirexFragment newInstance(String from) {
        RateNorvirexFragment fragment = new RateNorvirexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // AlertDialog closes itself after either button. Dismissing it by back or an outside tap
        // runs neither listener, so nothing is written to prefs in that case.
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.rateus_title)
                .setMessage(R.string.rate_us_msg)
                .setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The rated flag is written before leaving for the Play Store, so it is
                        // recorded even if the user never returns.
                        SharedPrefs.getInstance(getActivity(), PrefKeys.FILENAME_NEW).putBoolean(PrefKeys.PREF_IS_APP_RATED, true);
                        onAsked();
                        AppUtils.openPlayStore(getActivity());
                    }
                })
                .setNegativeButton(R.string.btn_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onAsked();
                    }
                })
                .create();
    }

    /**
     * Stores the current time in milliseconds as the last time the prompt was shown, and sets the
     * show flag to false.
     */
    private void onAsked() {
        SharedPrefs.getInstance(getActivity(), PrefKeys.FILENAME_NEW).putLong(PrefKeys.PREF_RATE_US_LAST_SHOWN, System.currentTimeMillis());
        SharedPrefs.getInstance(getActivity(), PrefKeys.FILENAME_NEW).putBoolean(PrefKeys.PREF_SHOW_RATE_US, false);
    }
}
