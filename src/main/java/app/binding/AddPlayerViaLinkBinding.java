/*
 * Wraps one inflated layout so callers reach its widgets through typed final fields instead of
 * repeated id lookups. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks up six required children by id in a fixed order, stops at the first one that is
 * absent, and otherwise hands them with the root to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class AddPlayerViaLinkBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnMoreOption;

  @NonNull
  public final AppCompatImageView imgCopy;

  @NonNull
  public final LinearLayout lnrShareWhatsApp;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references without checking them. Only bind verifies that each view is present
   * before calling this.
   */
  public AddPlayerViaLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMoreOption, @NonNull AppCompatImageView imgCopy,
      @NonNull LinearLayout lnrShareWhatsApp, @NonNull TextView tvLink, @NonNull TextView tvShare,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMoreOption = btnMoreOption;
    this.imgCopy = imgCopy;
    this.lnrShareWhatsApp = lnrShareWhatsApp;
    this.tvLink = tvLink;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPlayerViaLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPlayerViaLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than
    // parent, which is the view bind needs. A non-null parent still supplies layout parameters for
    // that root.
    View root = inflater.inflate(R.layout.activity_add_player_via_link, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPlayerViaLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnMoreOption;
      Button btnMoreOption = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnMoreOption == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      AppCompatImageView imgCopy = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.lnrShareWhatsApp;
      LinearLayout lnrShareWhatsApp = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lnrShareWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root has another type fails here
      // with ClassCastException.
      return new AddPlayerViaLinkBinding((RelativeLayout) rootView, btnMoreOption, imgCopy,
          lnrShareWhatsApp, tvLink, tvShare, tvTitle);
    }
    // Reached only through a break. id then holds the first missing id in lookup order, and
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
