/*
 * Gives typed access to a square badge layout: its SquaredLinearLayout root and the one
 * SquaredImageView inside it. Both inflate methods build the view tree and pass it to bind. bind
 * looks the image up by ID and throws if it is absent, and the constructor only stores what bind
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.SquaredLinearLayout;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class BadgeFrontSideBinding {
  @NonNull
  public final SquaredLinearLayout rootView;

  @NonNull
  public final SquaredImageView imgBadgeFrontSide;

  public BadgeFrontSideBinding(@NonNull SquaredLinearLayout rootView,
      @NonNull SquaredImageView imgBadgeFrontSide) {
    this.rootView = rootView;
    this.imgBadgeFrontSide = imgBadgeFrontSide;
  }

  @NonNull
  public SquaredLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeFrontSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeFrontSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached and added by hand afterwards. Passing parent still
    // lets the root take layout params from it. With attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.badge_front_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeFrontSideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgBadgeFrontSide;
      SquaredImageView imgBadgeFrontSide = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.imgBadgeFrontSide);
      if (imgBadgeFrontSide == null) {
        break missingId;
      }

      return new BadgeFrontSideBinding((SquaredLinearLayout) rootView, imgBadgeFrontSide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
