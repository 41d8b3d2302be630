/*
 * Binds the news feed activity's layout to its fields in the Butter Knife style. The constructor
 * resolves each required id in source and casts it into a target field, and unbind nulls all of
 * them. Only the login view gets a click listener, a debounced one that forwards to
 * target.btn_Login. That is why it alone is also kept in this binding. unbind must run exactly
 * once; a repeat call throws.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbeto.ads.banner.BannerView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NewsFeedActivity_ViewBinding implements Unbinder {
  public NewsFeedActivity target;

  /**
   * Held only so unbind can detach the login listener; no other view here has a listener to
   * remove.
   */
  public View viewBtnLogin;

  /**
   * A missing id in the inflated layout makes findRequiredView or findRequiredViewAsType throw
   * with the field named in the message, so the layout must contain every id below.
   */
  public NewsFeedActivity_ViewBinding(final NewsFeedActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Some field names differ from their ids: lnr_btm binds lnrBtm, btn_Login binds btnLogin and
    // navigation binds bottomNavigationView.
    target.lnrBtm = Utils.findRequiredViewAsType(source, R.id.lnr_btm, "field 'lnrBtm'", LinearLayout.class);
    // The login view is found once and used three ways: cast into btnLogin as the app's TextView,
    // kept for unbind, and given a debounced listener that calls btn_Login.
    view = Utils.findRequiredView(source, R.id.btn_Login, "field 'btnLogin' and method 'btn_Login'");
    target.btnLogin = Utils.castView(view, R.id.btn_Login, "field 'btnLogin'", TextView.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login(p0);
      }
    });
    target.ivAppLogo = Utils.findRequiredViewAsType(source, R.id.ivAppLogo, "field 'ivAppLogo'", ImageView.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", BottomAppBar.class);
    target.lnrAdHolder = Utils.findRequiredViewAsType(source, R.id.lnrAdHolder, "field 'lnrAdHolder'", LinearLayout.class);
    // The cast succeeds only if the view in the layout is a BannerView.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
    target.lnrAdView = Utils.findRequiredViewAsType(source, R.id.lnrAdView, "field 'lnrAdView'", LinearLayout.class);
    target.tvRemoveAds = Utils.findRequiredViewAsType(source, R.id.tvRemoveAds, "field 'tvRemoveAds'", TextView.class);
    target.rtlBottomSheet = Utils.findRequiredViewAsType(source, R.id.rtlBottomSheet, "field 'rtlBottomSheet'", RelativeLayout.class);
    target.rtlBottomSheetData = Utils.findRequiredViewAsType(source, R.id.rtlBottomSheetData, "field 'rtlBottomSheetData'", RelativeLayout.class);
    target.recyclerViewMenu = Utils.findRequiredViewAsType(source, R.id.recyclerViewMenu, "field 'recyclerViewMenu'", RecyclerView.class);
    target.layRenewReminder = Utils.findRequiredViewAsType(source, R.id.layRenewReminder, "field 'layRenewReminder'", RelativeLayout.class);
    target.tvRenewTitle = Utils.findRequiredViewAsType(source, R.id.tvRenewTitle, "field 'tvRenewTitle'", TextView.class);
    target.tvRenewDesc = Utils.findRequiredViewAsType(source, R.id.tvRenewDesc, "field 'tvRenewDesc'", TextView.class);
    // btnRenew and btnUpgrade are bound as fields only and get no listener here.
    target.btnRenew = Utils.findRequiredViewAsType(source, R.id.btnRenew, "field 'btnRenew'", Button.class);
    target.btnUpgrade = Utils.findRequiredViewAsType(source, R.id.btnUpgrade, "field 'btnUpgrade'", Button.class);
    target.ivCloseIcon = Utils.findRequiredViewAsType(source, R.id.ivCloseIcon, "field 'ivCloseIcon'", ImageView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    target.recyclerViewSideMenu = Utils.findRequiredViewAsType(source, R.id.recyclerViewSideMenu, "field 'recyclerViewSideMenu'", RecyclerView.class);
    target.nestedScrollViewSideMenu = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewSideMenu, "field 'nestedScrollViewSideMenu'", NestedScrollView.class);
    target.imgDividerOne = Utils.findRequiredViewAsType(source, R.id.imgDividerOne, "field 'imgDividerOne'", AppCompatImageView.class);
    target.imgDividerTwo = Utils.findRequiredViewAsType(source, R.id.imgDividerTwo, "field 'imgDividerTwo'", AppCompatImageView.class);
    target.tvPro = Utils.findRequiredViewAsType(source, R.id.tvPro, "field 'tvPro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFeedActivity target = this.target;
    // Taking target into a local and nulling the field first means a second unbind throws at once
    // rather than running the clears again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is set to null, so the activity holds no references into
    // the old view tree after unbinding.
    target.toolbar = null;
    target.layMain = null;
    target.progressBar = null;
    target.lnrBtm = null;
    target.btnLogin = null;
    target.ivAppLogo = null;
    target.bottomNavigationView = null;
    target.bottomBar = null;
    target.lnrAdHolder = null;
    target.bannerView = null;
    target.lnrAdView = null;
    target.tvRemoveAds = null;
    target.rtlBottomSheet = null;
    target.rtlBottomSheetData = null;
    target.recyclerViewMenu = null;
    target.layRenewReminder = null;
    target.tvRenewTitle = null;
    target.tvRenewDesc = null;
    target.btnRenew = null;
    target.btnUpgrade = null;
    target.ivCloseIcon = null;
    target.fragmentContainer = null;
    target.recyclerViewSideMenu = null;
    target.nestedScrollViewSideMenu = null;
    target.imgDividerOne = null;
    target.imgDividerTwo = null;
    target.tvPro = null;

    // The listener is cleared before the view reference is dropped because it captures target and
    // would keep the activity reachable from the view.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
