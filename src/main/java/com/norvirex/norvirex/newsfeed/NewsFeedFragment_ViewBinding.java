/*
 * Binds the newsfeed fragment's views into a NewsFeedFragment and routes two of them to
 * click-handler methods on it. The constructor assigns each field from a required lookup in the
 * root view. It attaches debounced listeners to tvNewFeed and btn_Login, keeping those two views
 * so that unbind can detach them. unbind nulls every field and then removes both listeners, and it
 * can run only once.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class NewsFeedFragment_ViewBinding implements Unbinder {
  public NewsFeedFragment target;

  /**
   * Kept only so unbind can clear the tvNewFeed click listener; it is null after unbind.
   */
  public View newFeedView;

  /**
   * Kept only so unbind can clear the btn_Login click listener.
   */
  public View loginView;

  /**
   * Every lookup throws IllegalStateException when an id is absent or the view has the wrong
   * class. The fragment's layout must therefore contain all of these ids.
   */
  public NewsFeedFragment_ViewBinding(final NewsFeedFragment target, View source) {
    this.target = target;

    target.recyclerViewNewsFeed = Utils.findRequiredViewAsType(source, R.id.rvDashboard, "field 'recyclerViewNewsFeed'", RecyclerView.class);
    target.viewLookingFor = Utils.findRequiredViewAsType(source, R.id.viewLookingFor, "field 'viewLookingFor'", LinearLayout.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", RelativeLayout.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvShowPin = Utils.findRequiredViewAsType(source, R.id.tvShowPin, "field 'tvShowPin'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    // Some buttons bind to the app's own Button class and others to android.widget.Button, so the
    // layout's view class has to match the class named here.
    target.btnMaybeLate = Utils.findRequiredViewAsType(source, R.id.btnMaybeLate, "field 'btnMaybeLate'", com.norvirex.android.view.Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", com.norvirex.android.view.Button.class);
    target.layPin = Utils.findRequiredViewAsType(source, R.id.layPin, "field 'layPin'", LinearLayout.class);
    target.cvNewFeed = Utils.findRequiredViewAsType(source, R.id.cvNewFeed, "field 'cvNewFeed'", CardView.class);
    // The view is looked up once and used for two jobs: it is cast into the field, and it gets the
    // click listener. The message names both so a missing id reports both uses.
    View view = Utils.findRequiredView(source, R.id.tvNewFeed, "field 'tvNewFeed' and method 'tvNewFeed'");
    target.tvNewFeed = Utils.castView(view, R.id.tvNewFeed, "field 'tvNewFeed'", TextView.class);
    newFeedView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted re-enable
    // runs, so a rapid double tap calls tvNewFeed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNewFeed(p0);
      }
    });
    target.lnrBtm = Utils.findRequiredViewAsType(source, R.id.lnr_btm, "field 'lnrBtm'", LinearLayout.class);
    // This reuses the local view variable; newFeedView already holds the previous view, so
    // overwriting the variable loses nothing.
    view = Utils.findRequiredView(source, R.id.btn_Login, "field 'btnLogin' and method 'btn_Login'");
    target.btnLogin = Utils.castView(view, R.id.btn_Login, "field 'btnLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login(p0);
      }
    });
    // The header is bound as a plain View, with no type check.
    target.headerView = Utils.findRequiredView(source, R.id.viewHeader, "field 'headerView'");
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", CircleImageView.class);
    target.imgPlayerBorder = Utils.findRequiredViewAsType(source, R.id.imgPlayerBorder, "field 'imgPlayerBorder'", CircleImageView.class);
    target.layPostOptions = Utils.findRequiredViewAsType(source, R.id.layPostOptions, "field 'layPostOptions'", LinearLayout.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.llGuestLogin = Utils.findRequiredViewAsType(source, R.id.llGuestLogin, "field 'llGuestLogin'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.btnLoginGuest = Utils.findRequiredViewAsType(source, R.id.btnLoginGuest, "field 'btnLoginGuest'", Button.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", com.norvirex.android.view.Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFeedFragment target = this.target;
    // Nulling this.target before anything else makes a repeated unbind throw instead of running on
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNewsFeed = null;
    target.viewLookingFor = null;
    target.layoutNoInternet = null;
    target.layMain = null;
    target.btnRetry = null;
    target.progressBar = null;
    target.mSwipeRefreshLayout = null;
    target.tvShowPin = null;
    target.tvPhoneNumber = null;
    target.btnMaybeLate = null;
    target.btnSubmit = null;
    target.layPin = null;
    target.cvNewFeed = null;
    target.tvNewFeed = null;
    target.lnrBtm = null;
    target.btnLogin = null;
    target.headerView = null;
    target.imgPlayer = null;
    target.imgPlayerBorder = null;
    target.layPostOptions = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.llGuestLogin = null;
    target.ivImage = null;
    target.btnLoginGuest = null;
    target.btnAction = null;

    // The listeners are removed after the fields are cleared because the retained views, not the
    // target fields, hold them. Setting null here stops a later click from calling into the
    // fragment.
    newFeedView.setOnClickListener(null);
    newFeedView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
