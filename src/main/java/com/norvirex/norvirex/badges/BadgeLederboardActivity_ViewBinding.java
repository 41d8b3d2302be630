/*
 * The constructor looks up eight views in the source view by id and stores each one in a field of
 * the target activity. unbind later nulls those fields and the target reference, and the target
 * check makes a second call fail.
 */
package com.norvirex.norvirex.badges;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views of BadgeLederboardActivity by id; a view missing
 * from the layout makes construction throw, naming the field or method that needed it.
 */
public class BadgeLederboardActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  public BadgeLederboardActivity target;

  public BadgeLederboardActivity_ViewBinding(BadgeLederboardActivity target, View source) {
    this.target = target;

    // The list field is filled from the layout id recycleNotification, so the field name and the
    // id differ.
    target.recyclePlayers = Utils.findRequiredViewAsType(source, R.id.recycleNotification, "field 'recyclePlayers'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    // Looked up without a type, so viewEmpty is held as a plain View and can be any widget in the
    // layout.
    target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BadgeLederboardActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so an exception below still leaves this binding
    // marked as cleared.
    this.target = null;

    // Nulling each field releases the activity's references to these views.
    target.recyclePlayers = null;
    target.progressBar = null;
    target.swipeLayout = null;
    target.layoutNoInternet = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
  }
}
