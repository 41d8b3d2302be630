/*
 * Binds the upcoming-matches fragment layout onto MatchesUpcomingFragment fields and sends ivImage
 * taps to filterClicked, then undoes both on unbind. The constructor looks up each required view
 * in the source hierarchy and assigns it to the target. unbind nulls those fields and removes the
 * click listener. A binding can be unbound only once, and a repeat call throws.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;

public class MatchesUpcomingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value here means the bindings are already gone.
   */
  public MatchesUpcomingFragment target;

  /**
   * Holds the clickable ivImage view on its own so its listener can be removed after the target's
   * fields are set to null.
   */
  public View ivImageView;

  /**
   * A required lookup throws, naming the quoted field, when the id is absent from source or a
   * typed lookup finds a different view class. Every one of these ids must exist in the layout.
   */
  public MatchesUpcomingFragment_ViewBinding(final MatchesUpcomingFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    // The single ivImage lookup serves both as the field value and as the view that receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'filterClicked'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    // The debouncing listener keeps quick repeated taps from triggering filterClicked more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterClicked();
      }
    });
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesUpcomingFragment target = this.target;
    // A repeated unbind is reported as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.txt_error = null;
    target.mSwipeRefreshLayout = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnAction = null;

    // Removing the listener prevents a pending tap from reaching filterClicked after the
    // fragment's views are released.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
  }
}
