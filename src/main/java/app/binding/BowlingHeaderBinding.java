/*
 * Gives typed access to a bowling header view tree: a root LinearLayout, an inner LinearLayout and
 * three text views. Instances come only from bind on an already-inflated view; the class offers no
 * inflate or getRoot, so the caller owns the tree and reads rootView directly.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class BowlingHeaderBinding {
  /**
   * Same object the caller passed to bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrBowlingHeader;

  @NonNull
  public final com.norvirex.android.view.TextView tvBowlingHeaderBestBowlerEconomy;

  @NonNull
  public final com.norvirex.android.view.TextView tvBowlingHeaderBestBowlerMaiden;

  @NonNull
  public final com.norvirex.android.view.TextView tvBowlingHeaderBestBowlerOver;

  /**
   * Assigns references without validation; bind supplies views already found non-null.
   */
  public BowlingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrBowlingHeader,
      @NonNull com.norvirex.android.view.TextView tvBowlingHeaderBestBowlerEconomy,
      @NonNull com.norvirex.android.view.TextView tvBowlingHeaderBestBowlerMaiden,
      @NonNull com.norvirex.android.view.TextView tvBowlingHeaderBestBowlerOver) {
    this.rootView = rootView;
    this.lnrBowlingHeader = lnrBowlingHeader;
    this.tvBowlingHeaderBestBowlerEconomy = tvBowlingHeaderBestBowlerEconomy;
    this.tvBowlingHeaderBestBowlerMaiden = tvBowlingHeaderBestBowlerMaiden;
    this.tvBowlingHeaderBestBowlerOver = tvBowlingHeaderBestBowlerOver;
  }

  /**
   * The passed view must be a LinearLayout and contain all four ids below it, else a
   * ClassCastException or NullPointerException results.
   */
  @NonNull
  public static BowlingHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookup order decides which id is named when several are absent: a tree lacking both the
    // maiden and over views reports tvBowlingHeaderBestBowlerMaiden.
    missingId: {
      id = R.id.lnrBowlingHeader;
      LinearLayout lnrBowlingHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrBowlingHeader == null) {
        break missingId;
      }

      id = R.id.tvBowlingHeaderBestBowlerEconomy;
      com.norvirex.android.view.TextView tvBowlingHeaderBestBowlerEconomy = (com.norvirex.android.view.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingHeaderBestBowlerEconomy == null) {
        break missingId;
      }

      id = R.id.tvBowlingHeaderBestBowlerMaiden;
      com.norvirex.android.view.TextView tvBowlingHeaderBestBowlerMaiden = (com.norvirex.android.view.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingHeaderBestBowlerMaiden == null) {
        break missingId;
      }

      id = R.id.tvBowlingHeaderBestBowlerOver;
      com.norvirex.android.view.TextView tvBowlingHeaderBestBowlerOver = (com.norvirex.android.view.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingHeaderBestBowlerOver == null) {
        break missingId;
      }

      return new BowlingHeaderBinding((LinearLayout) rootView, lnrBowlingHeader,
          tvBowlingHeaderBestBowlerEconomy, tvBowlingHeaderBestBowlerMaiden,
          tvBowlingHeaderBestBowlerOver);
    }
    // getResourceName gives the package-qualified name of the id that broke out, turning an
    // integer into something readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
