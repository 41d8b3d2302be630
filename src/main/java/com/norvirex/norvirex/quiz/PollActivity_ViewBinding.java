/*
 * Binds the fields of a PollActivity to views found by id inside a source view, and links the vote
 * and share buttons to the activity's click methods. The constructor runs every lookup once. Each
 * lookup passes a string naming the field, and Butterknife uses that name in the error it raises
 * when a required view is missing. unbind() reverses the work: it nulls every bound field and
 * detaches both click listeners. The target field serves as the "still bound" flag, so the
 * instance can be unbound only once.
 */
package com.norvirex.norvirex.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class PollActivity_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind(); null means the bindings were already cleared, which makes a second
     * unbind() throw.
     */
    public PollActivity target;

    /**
     * Raw button views are kept here so unbind() can still reach them to remove listeners after
     * target.btnVote and target.btnShare have been nulled.
     */
    public View btnVoteView;
    public View btnShareView;

    public PollActivity_ViewBinding(final PollActivity target, View source) {
        this.target = target;

        // viewEmpty is bound as a plain View, so no cast or type check applies to it.
        target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        target.tvVotes = Utils.findRequiredViewAsType(source, R.id.tvVotes, "field 'tvVotes'", TextView.class);
        target.tvLeftTIme = Utils.findRequiredViewAsType(source, R.id.tvLeftTIme, "field 'tvLeftTIme'", TextView.class);
        // One lookup serves both the field and the click method, so the description names both
        // uses.
        View view = Utils.findRequiredView(source, R.id.btnVote, "field 'btnVote' and method 'btnVote'");
        target.btnVote = Utils.castView(view, R.id.btnVote, "field 'btnVote'", Button.class);
        btnVoteView = view;
        // Butterknife's debouncing listener ignores further clicks until the main thread
        // re-enables clicking, so a fast double tap reaches btnVote only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnVote(p0);
            }
        });
        // The local view variable is reused for the second button; btnVoteView already holds the
        // first one.
        view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'btnShare'");
        target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", Button.class);
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnShare(p0);
            }
        });
        target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
        target.radioQuestion = Utils.findRequiredViewAsType(source, R.id.radioQuestion, "field 'radioQuestion'", RadioGroup.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.layResult = Utils.findRequiredViewAsType(source, R.id.layResult, "field 'layResult'", LinearLayout.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
        target.layAnswer = Utils.findRequiredViewAsType(source, R.id.layAnswer, "field 'layAnswer'", LinearLayout.class);
        target.layShare = Utils.findRequiredViewAsType(source, R.id.layShare, "field 'layShare'", LinearLayout.class);
        target.recycleAnswersResult = Utils.findRequiredViewAsType(source, R.id.recycleAnswersResult, "field 'recycleAnswersResult'", RecyclerView.class);
        target.recycleAnswers = Utils.findRequiredViewAsType(source, R.id.recycleAnswers, "field 'recycleAnswers'", RecyclerView.class);
        target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first so its fields can still be cleared after
        // this.target is nulled.
        PollActivity target = this.target;
        // A second call finds target null and fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivImage = null;
        target.ivQuestion = null;
        target.tvQuestion = null;
        target.tvVotes = null;
        target.tvLeftTIme = null;
        target.btnVote = null;
        target.btnShare = null;
        target.layoutNoInternet = null;
        target.radioQuestion = null;
        target.progressBar = null;
        target.nestedScrollView = null;
        target.layResult = null;
        target.tvInfo = null;
        target.layAnswer = null;
        target.layShare = null;
        target.recycleAnswersResult = null;
        target.recycleAnswers = null;
        target.layMain = null;

        // Removing the listeners drops the anonymous classes that capture the activity. The saved
        // views are used because the target's button fields are already null at this point.
        btnVoteView.setOnClickListener(null);
        btnVoteView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
    }
}
