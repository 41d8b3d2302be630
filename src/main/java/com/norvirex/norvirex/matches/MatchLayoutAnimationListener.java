/*
 * Acts as the animation listener for the match start screen. When the animation ends it shows the
 * first team-name views and the first VS view, and hides the second set, the background image and
 * the note. It also shows the save-or-next buttons. Only while the match data layout is gone does
 * it first pass that layout and the button layout to the activity's addSquadLayout.
 */
package com.norvirex.norvirex.matches;

import android.animation.Animator;
import android.view.View;

public class MatchLayoutAnimationListener extends StartMatchActivityNew.EmptyAnimatorListener {
    public final StartMatchActivityNew activity;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.layTeamNameA1.setVisibility(View.VISIBLE);
        activity.layTeamNameB1.setVisibility(View.VISIBLE);

        activity.layTeamNameA2.setVisibility(View.GONE);
        activity.layTeamNameB2.setVisibility(View.GONE);
        activity.viewVS.setVisibility(View.VISIBLE);
        activity.viewVS2.setVisibility(View.GONE);

        if (activity.layoutMatchData.getVisibility() == View.GONE) {
            StartMatchActivityNew.addSquadLayout(activity, activity.layoutMatchData);
            StartMatchActivityNew.addSquadLayout(activity, activity.layoutButtonSaveOrNext);
        }

        activity.ivBackground.setVisibility(View.GONE);
        activity.tvNote.setVisibility(View.GONE);
        // The buttons are shown whether or not addSquadLayout ran above.
        activity.layoutButtonSaveOrNext.setVisibility(View.VISIBLE);
    }

    public MatchLayoutAnimationListener(StartMatchActivityNew activity) {
        // The base listener is an inner class of the activity
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
