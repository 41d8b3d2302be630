/*
 * Binds the comment screen's views into the fields of a NewsFeedCommentActivity and clears them
 * again later. The constructor looks up each view by resource id inside the given root view and
 * stores it in the matching activity field. unbind nulls those same fields so the activity no
 * longer holds view references. The constructor has to run before the activity reads any of these
 * fields, and unbind works only once for each binding.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class NewsFeedCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind; a null value marks this binding as already cleared.
   */
  public NewsFeedCommentActivity target;

  /**
   * ButterKnife's Utils throws IllegalStateException, naming the field, when an id is missing from
   * source, and the typed lookups also fail when the view is not of the given class. The layout
   * must therefore contain every id below with a matching type.
   */
  public NewsFeedCommentActivity_ViewBinding(NewsFeedCommentActivity target, View source) {
    this.target = target;

    target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    // The feed list field is filled from the id recycleNotification, so renaming the layout id or
    // the field has to keep this pairing.
    target.recycleFeed = Utils.findRequiredViewAsType(source, R.id.recycleNotification, "field 'recycleFeed'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.edtChat = Utils.findRequiredViewAsType(source, R.id.edtChat, "field 'edtChat'", EditText.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tvLimit, "field 'tvLimit'", TextView.class);
    target.layChat = Utils.findRequiredViewAsType(source, R.id.layChat, "field 'layChat'", LinearLayout.class);
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.ivSend, "field 'ivSend'", ImageView.class);
    target.tvReceiveNotification = Utils.findRequiredViewAsType(source, R.id.tvReceiveNotification, "field 'tvReceiveNotification'", TextView.class);
    target.layReplay = Utils.findRequiredViewAsType(source, R.id.layReplay, "field 'layReplay'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvReplyTo = Utils.findRequiredViewAsType(source, R.id.tvReplyTo, "field 'tvReplyTo'", TextView.class);
    target.recyclerViewAutoComment = Utils.findRequiredViewAsType(source, R.id.recyclerViewAutoComment, "field 'recyclerViewAutoComment'", RecyclerView.class);
    target.recyclePlayer = Utils.findRequiredViewAsType(source, R.id.recyclePlayer, "field 'recyclePlayer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling this.target before clearing the fields makes a second call
    // throw right away instead of repeating the work.
    NewsFeedCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a newly bound field needs a line in both
    // places.
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.layoutNoInternet = null;
    target.recycleFeed = null;
    target.swipeLayout = null;
    target.progressBar = null;
    target.edtChat = null;
    target.tvLimit = null;
    target.layChat = null;
    target.ivSend = null;
    target.tvReceiveNotification = null;
    target.layReplay = null;
    target.tvCancel = null;
    target.tvReplyTo = null;
    target.recyclerViewAutoComment = null;
    target.recyclePlayer = null;
  }
}
