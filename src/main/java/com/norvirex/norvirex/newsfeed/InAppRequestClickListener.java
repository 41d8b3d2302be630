/*
 * Routes taps on the yes/no popup's two buttons to the activity. The negative button answers the
 * stored request with 0 and the positive button answers it with 1. Clicks from any other view are
 * ignored.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;

import com.norvirex.norvirex.R;

public class InAppRequestClickListener implements View.OnClickListener {

    public final MatchScoringRequestCallback callback;

    public InAppRequestClickListener(MatchScoringRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnNegative) {
            callback.activity.respondToScoringRequest(callback.requestId, 0);

        } else if (id == R.id.btnPositive) {
            callback.activity.respondToScoringRequest(callback.requestId, 1);
        }
    }
}
