/*
 * Binds an existing view whose root is a LinearLayout and exposes its child lnr_top. There is no
 * inflate, so the caller must supply a tree that is already built.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class TopSectionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout topLayout;

  public TopSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.topLayout = topLayout;
  }

  @NonNull
  public static TopSectionBinding bind(@NonNull View rootView) {
    LinearLayout topLayout = ViewBindings.findChildViewById(rootView, R.id.lnr_top);
    if (topLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.lnr_top);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The lookup runs before this cast, so a missing lnr_top is reported before a wrong root type
    // would throw ClassCastException.
    return new TopSectionBinding((LinearLayout) rootView, topLayout);
  }
}
