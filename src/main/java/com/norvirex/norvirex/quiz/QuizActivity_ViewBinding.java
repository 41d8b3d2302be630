/*
 * Binds QuizActivity's view fields to its layout in the Butter Knife style. The constructor looks
 * up each required view by id in source, checks its type and stores it on the target; it fails
 * when a view is missing or of the wrong type. It also wires the next-question button to
 * target.btnNextQue through a debouncing listener. unbind reverses all of this, and it may run
 * only once.
 */
package com.norvirex.norvirex.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class QuizActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  public QuizActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's fields are
   * nulled.
   */
  public View btnNextQueView;

  public QuizActivity_ViewBinding(final QuizActivity target, View source) {
    this.target = target;

    // The string names the field in the exception thrown when the id is absent from the layout.
    target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btnNextQue, "field 'btnNextQue' and method 'btnNextQue'");
    target.btnNextQue = Utils.castView(view, R.id.btnNextQue, "field 'btnNextQue'", Button.class);
    btnNextQueView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a burst of taps calls btnNextQue once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNextQue(p0);
      }
    });
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.recycleAnswers = Utils.findRequiredViewAsType(source, R.id.recycleAnswers, "field 'recycleAnswers'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.ivQuestion = null;
    target.tvQuestion = null;
    target.tvSource = null;
    target.tvCount = null;
    target.btnNextQue = null;
    target.layoutNoInternet = null;
    target.recycleAnswers = null;
    target.progressBar = null;
    target.nestedScrollView = null;
    target.layMain = null;

    // Removing the listener drops the button's reference to the activity.
    btnNextQueView.setOnClickListener(null);
    btnNextQueView = null;
  }
}
