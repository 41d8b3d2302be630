/*
 * Connects the pull-down-to-dismiss layout to the story screen. A pull that starts pauses the
 * story timer, a cancelled pull resumes it, and a completed pull calls the activity's
 * onBackPressed, which closes it with RESULT_OK. Intermediate pull progress is ignored.
 */
package com.norvirex.norvirex.yearlyinnings;

import com.norvirex.android.view.PullDownLayout;
import com.teresaholfeld.stories.StoriesProgressView;

import app.binding.PlayerYearlyInningsBinding;

public final class PullDownCallback implements PullDownLayout.Callback {

    public final PlayerYearlyInningsBinding binding;

    public final PlayerYearlyInningsActivityKt activity;

    public PullDownCallback(PlayerYearlyInningsBinding playerYearlyInningsBinding, PlayerYearlyInningsActivityKt playerYearlyInningsActivityKt) {
        this.binding = playerYearlyInningsBinding;
        this.activity = playerYearlyInningsActivityKt;
    }

    @Override
    public void onPullStart() {
        StoriesProgressView storiesProgressView = this.binding.storiesView;
        // The null check means a missing progress view simply skips the pause instead of crashing
        // the pull.
        if (storiesProgressView != null) {
            storiesProgressView.pause();
        }
    }

    @Override
    public void onPull(float f10) {
    }

    @Override
    public void onPullCancel() {
        StoriesProgressView storiesProgressView = this.binding.storiesView;
        if (storiesProgressView != null) {
            storiesProgressView.resume();
        }
    }

    @Override
    public void onPullComplete() {
        this.activity.onBackPressed();
    }
}
