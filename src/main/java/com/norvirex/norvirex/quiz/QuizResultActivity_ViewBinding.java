/*
 * Binds QuizResultActivity's annotated fields to the views of its layout and wires the share,
 * all-quizzes and view-answers views to the matching activity methods. The constructor looks each
 * id up in source, fails if a required view is absent, and keeps the three clickable views so
 * unbind can detach their listeners. unbind nulls every bound field and can run only once for each
 * binding.
 */
package com.norvirex.norvirex.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.DonutProgress;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class QuizResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks for null to detect a second call.
   */
  public QuizResultActivity target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  public View btnShareView;

  public View btnAllQuizzesView;

  public View tvViewAnswersView;

  public QuizResultActivity_ViewBinding(final QuizResultActivity target, View source) {
    this.target = target;

    // Reused for each view that has both a field and a click handler.
    View view;
    // The description string names the field in the error thrown when the id is missing from
    // source.
    target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'btnShare'");
    // castView checks the found view's type and fails with the field description if it is not a
    // Button.
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", Button.class);
    btnShareView = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores further clicks until the
    // main thread has handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnShare(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAllQuizzes, "field 'btnAllQuizzes' and method 'btnAllQuizzes'");
    target.btnAllQuizzes = Utils.castView(view, R.id.btnAllQuizzes, "field 'btnAllQuizzes'", Button.class);
    btnAllQuizzesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnAllQuizzes(clicked);
      }
    });
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tvResultTitle, "field 'tvResultTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvViewAnswers, "field 'tvViewAnswers' and method 'tvViewAnswers'");
    target.tvViewAnswers = Utils.castView(view, R.id.tvViewAnswers, "field 'tvViewAnswers'", TextView.class);
    tvViewAnswersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvViewAnswers(clicked);
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.tvResultDesc = Utils.findRequiredViewAsType(source, R.id.tvResultDesc, "field 'tvResultDesc'", TextView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.layShare = Utils.findRequiredViewAsType(source, R.id.layShare, "field 'layShare'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizResultActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnShare = null;
    target.btnAllQuizzes = null;
    target.tvResultTitle = null;
    target.tvViewAnswers = null;
    target.llShare = null;
    target.tvResultDesc = null;
    target.layoutNoInternet = null;
    target.layShare = null;
    target.progressBar = null;
    target.donutProgress = null;
    target.imgBg = null;

    // The listeners are detached so these views no longer hold handlers that reference the
    // activity.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnAllQuizzesView.setOnClickListener(null);
    btnAllQuizzesView = null;
    tvViewAnswersView.setOnClickListener(null);
    tvViewAnswersView = null;
  }
}
