/*
 * Binds the match-schedule share layout R.layout.activity_share_match_schedule, whose root is a
 * LinearLayout. inflate creates the tree and delegates to bind. bind resolves eight ids in order
 * and returns an instance with all of them set, or throws naming the first one it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ShareMatchScheduleBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final FrameLayout frmShareView;

  @NonNull
  public final AppCompatImageView imgBallType;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only located here; no adapter or layout manager is attached in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvShareDateTime;

  @NonNull
  public final TextView tvShareGroundCity;

  @NonNull
  public final TextView tvShareTournamentName;

  public ShareMatchScheduleBinding(@NonNull LinearLayout rootView, @NonNull Button btnShare,
      @NonNull FrameLayout frmShareView, @NonNull AppCompatImageView imgBallType,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvShareDateTime, @NonNull TextView tvShareGroundCity,
      @NonNull TextView tvShareTournamentName) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.frmShareView = frmShareView;
    this.imgBallType = imgBallType;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tvShareDateTime = tvShareDateTime;
    this.tvShareGroundCity = tvShareGroundCity;
    this.tvShareTournamentName = tvShareTournamentName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMatchScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element are not turned into layout
    // params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMatchScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes the layout params. The attach, when
    // requested, is the separate addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_match_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMatchScheduleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // No included layouts here, so each step is a single typed lookup followed by a null check;
    // the first null breaks out with its id kept.
    missingId: {
      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.frmShareView;
      FrameLayout frmShareView = ViewBindings.findChildViewById(rootView, id);
      if (frmShareView == null) {
        break missingId;
      }

      id = R.id.imgBallType;
      AppCompatImageView imgBallType = ViewBindings.findChildViewById(rootView, id);
      if (imgBallType == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The id is read from another package's R class rather than the app's own R, so the value
      // searched for is whatever that class defines.
      id = com.luck.picture.lib.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvShareDateTime;
      TextView tvShareDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDateTime == null) {
        break missingId;
      }

      id = R.id.tvShareGroundCity;
      TextView tvShareGroundCity = ViewBindings.findChildViewById(rootView, id);
      if (tvShareGroundCity == null) {
        break missingId;
      }

      id = R.id.tvShareTournamentName;
      TextView tvShareTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTournamentName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. Casting the root to LinearLayout throws a
      // ClassCastException if the layout's root is another type.
      return new ShareMatchScheduleBinding((LinearLayout) rootView, btnShare, frmShareView,
          imgBallType, nestedScrollView, recyclerView, tvShareDateTime, tvShareGroundCity,
          tvShareTournamentName);
    }
    // Converts the failing id into a readable name. For example, a missing btnShare produces a
    // message ending in "id/btnShare".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
