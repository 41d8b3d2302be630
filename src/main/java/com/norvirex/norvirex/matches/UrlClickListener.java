/*
 * Opens a web page on click: the pair-cricket URL when AppUtils.isPairCricket accepts the
 * activity's current match format, and the hundred URL otherwise.
 */
package com.norvirex.norvirex.matches;

import android.view.View;

import com.norvirex.norvirex.R;

import utils.AppUtils;

public class UrlClickListener implements View.OnClickListener {
    public final StartMatchActivityNew activity;

    @Override
    public void onClick(View view) {
        String format = StartMatchActivityNew.getMatchFormat(activity);
        if (AppUtils.isPairCricket(format)) {
            AppUtils.openUrl(activity, activity.getString(R.string.pair_cricket_url));
        } else {
            AppUtils.openUrl(activity, activity.getString(R.string.the_hundred_url));
        }
    }

    public UrlClickListener(StartMatchActivityNew activity) {
        this.activity = activity;
    }

}
