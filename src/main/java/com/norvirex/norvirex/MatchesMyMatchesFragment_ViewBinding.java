/*
 * Binds a MatchesMyMatchesFragment's views, including a guest-user layout, a login button, an
 * error text and an empty-state block, into its fields, and forwards image taps to
 * blackStatClicked. The constructor resolves each id under source and assigns the cast view. The
 * image view is also kept in the binding and given a debouncing click listener. unbind clears all
 * fifteen fragment fields first, then removes that listener and releases the kept view; a second
 * call throws.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;

public class MatchesMyMatchesFragment_ViewBinding implements Unbinder {
  public MatchesMyMatchesFragment target;

  /**
   * Same view as target.ivImage, stored here so the listener can still be removed after the
   * fragment field has been nulled.
   */
  public View ivImageView;

  public MatchesMyMatchesFragment_ViewBinding(final MatchesMyMatchesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    // The field name differs from the id layoutGuestUser; both vHide and viewEmpty are bound
    // uncast as plain View.
    target.vHide = Utils.findRequiredView(source, R.id.layoutGuestUser, "field 'vHide'");
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    // One lookup serves both the field and the click binding, so a missing ivImage id fails with a
    // message naming both the field and the method.
    View view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'blackStatClicked'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captured the final target at construction, so it calls the fragment
        // directly rather than through this.target.
        target.blackStatClicked();
      }
    });
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.btnActionSecondary = Utils.findRequiredViewAsType(source, R.id.btnActionSecondary, "field 'btnActionSecondary'", Button.class);
    target.tvLinkButton = Utils.findRequiredViewAsType(source, R.id.tvLinkButton, "field 'tvLinkButton'", TextView.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.layRoot, "field 'layRoot'", RelativeLayout.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesMyMatchesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means a repeat call throws above instead of touching the fields
    // again.
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.txt_error = null;
    target.mSwipeRefreshLayout = null;
    target.btnLogin = null;
    target.vHide = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnAction = null;
    target.btnActionSecondary = null;
    target.tvLinkButton = null;
    target.layRoot = null;
    target.layContainer = null;

    // Without this, the image view would keep the listener, and through it the fragment, after
    // unbinding.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
  }
}
