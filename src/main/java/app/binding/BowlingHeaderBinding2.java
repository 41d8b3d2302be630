/*
 * Binds the bowling header row of a view tree that is already inflated, looking up its container
 * and three header text views. It has bind only, so the caller must supply the root, which must be
 * a LinearLayout, and a NullPointerException names the first id not found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

public final class BowlingHeaderBinding2 {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout bowlingHeader;

  @NonNull
  public final TextView economyHeader;

  @NonNull
  public final TextView maidenHeader;

  @NonNull
  public final TextView overHeader;

  public BowlingHeaderBinding2(@NonNull LinearLayout root, @NonNull LinearLayout bowlingHeader,
      @NonNull TextView economyHeader, @NonNull TextView maidenHeader,
      @NonNull TextView overHeader) {
    this.root = root;
    this.bowlingHeader = bowlingHeader;
    this.economyHeader = economyHeader;
    this.maidenHeader = maidenHeader;
    this.overHeader = overHeader;
  }

  /**
   * Lookups run in order: lnrBowlingHeader, then the economy, maiden and over texts. If the maiden
   * text is absent, id still holds tvBowlingHeaderMaiden when the block is left, and the over
   * lookup never runs.
   */
  @NonNull
  public static BowlingHeaderBinding2 bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lnrBowlingHeader;
      LinearLayout bowlingHeader = ViewBindings.findChildViewById(rootView, id);
      if (bowlingHeader == null) {
        break missingId;
      }

      id = R.id.tvBowlingHeaderEconomy;
      TextView economyHeader = ViewBindings.findChildViewById(rootView, id);
      if (economyHeader == null) {
        break missingId;
      }

      id = R.id.tvBowlingHeaderMaiden;
      TextView maidenHeader = ViewBindings.findChildViewById(rootView, id);
      if (maidenHeader == null) {
        break missingId;
      }

      id = R.id.tvBowlingHeaderOver;
      TextView overHeader = ViewBindings.findChildViewById(rootView, id);
      if (overHeader == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and is reached only after all four lookups
      // succeed.
      return new BowlingHeaderBinding2((LinearLayout) rootView, bowlingHeader, economyHeader,
          maidenHeader, overHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
