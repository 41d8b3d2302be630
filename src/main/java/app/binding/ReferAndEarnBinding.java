/*
 * Binds the views of one screen layout whose root is a ScrollView, including two included
 * sub-layouts that get their own binding objects. inflate creates the tree, and bind resolves
 * every required child by id in order, throwing on the first one missing. The result exposes the
 * nested bindings as fields alongside the plain views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

public final class ReferAndEarnBinding {
  @NonNull
  public final ScrollView root;

  /**
   * Not a view but a binding built from the included sub-layout's root view; that sub-layout's own
   * views are reached through it.
   */
  @NonNull
  public final GuestUserBinding layoutGuestUser;

  @NonNull
  public final NoInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrCode;

  @NonNull
  public final LinearLayout lnrShare;

  @NonNull
  public final LinearLayout lnrViewData;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvReferAndEarnTitle;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvShare;

  public ReferAndEarnBinding(@NonNull ScrollView root,
      @NonNull GuestUserBinding layoutGuestUser, @NonNull NoInternetBinding layoutNoInternet,
      @NonNull LinearLayout lnrCode, @NonNull LinearLayout lnrShare,
      @NonNull LinearLayout lnrViewData, @NonNull RecyclerView rvList,
      @NonNull TextView tvReferAndEarnTitle, @NonNull TextView tvReferralCode,
      @NonNull TextView tvShare) {
    this.root = root;
    this.layoutGuestUser = layoutGuestUser;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrCode = lnrCode;
    this.lnrShare = lnrShare;
    this.lnrViewData = lnrViewData;
    this.rvList = rvList;
    this.tvReferAndEarnTitle = tvReferAndEarnTitle;
    this.tvReferralCode = tvReferralCode;
    this.tvShare = tvShare;
  }

  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Convenience form for a view with no parent, equal to inflate(inflater, null, false), so the
   * view is not attached anywhere and the caller must place it.
   */
  @NonNull
  public static ReferAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so the
    // inflated view stays the root passed to bind; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_refer_and_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferAndEarnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutGuestUser;
      // The included layout is found as a plain View first, so its null check shares the same exit
      // as the other lookups, and only then is it wrapped by GuestUserBinding.bind.
      View layoutGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestUser == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups run, so this nested binding is built even
      // when a later view turns out to be missing and the whole bind then throws.
      GuestUserBinding binding_layoutGuestUser = GuestUserBinding.bind(layoutGuestUser);

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      NoInternetBinding binding_layoutNoInternet = NoInternetBinding.bind(layoutNoInternet);

      id = R.id.lnrCode;
      LinearLayout lnrCode = ViewBindings.findChildViewById(rootView, id);
      if (lnrCode == null) {
        break missingId;
      }

      id = R.id.lnrShare;
      LinearLayout lnrShare = ViewBindings.findChildViewById(rootView, id);
      if (lnrShare == null) {
        break missingId;
      }

      id = R.id.lnrViewData;
      LinearLayout lnrViewData = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewData == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvReferAndEarnTitle;
      TextView tvReferAndEarnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferAndEarnTitle == null) {
        break missingId;
      }

      id = R.id.tvReferralCode;
      TextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a ScrollView fails
      // here with ClassCastException, after all child lookups have succeeded.
      return new ReferAndEarnBinding((ScrollView) rootView, binding_layoutGuestUser,
          binding_layoutNoInternet, lnrCode, lnrShare, lnrViewData, rvList, tvReferAndEarnTitle,
          tvReferralCode, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
