/*
 * Binds a wagon wheel layout, giving typed access to its LinearLayout root and thirteen children.
 * These are a RecyclerView, a custom WagonWheelImageView, two text views and nine LinearLayout,
 * FrameLayout and RelativeLayout containers. bind finds the children by id in field order and
 * throws a NullPointerException naming the first one missing, so every field of a returned binding
 * is non-null. The class only looks views up; it sets no visibility, content or adapter on any of
 * them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.R;

/** View binding for the include_raw_wagon_wheel layout. */
public final class RawWagonWheelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The RecyclerView is stored exactly as found; this class attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView recycleWagonLegend;

  @NonNull
  public final LinearLayout layoutNoData;

  /**
   * Typed as the app's WagonWheelImageView, so the generic lookup below returns that subclass
   * directly. If the view under ivGround has another type, the assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public final WagonWheelImageView ivGround;

  @NonNull
  public final RelativeLayout rtlWagonNote;

  @NonNull
  public final TextView tvWagonWheelReset;

  @NonNull
  public final TextView tvShotsCount;

  @NonNull
  public final FrameLayout layTop;

  @NonNull
  public final LinearLayout layTopCenter;

  @NonNull
  public final FrameLayout layCenter;

  @NonNull
  public final LinearLayout layBottomCenter;

  @NonNull
  public final LinearLayout layBottomWagon;

  @NonNull
  public final LinearLayout layEmptyView;

  @NonNull
  public final LinearLayout wagonWheelContainer;

  private RawWagonWheelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleWagonLegend, @NonNull LinearLayout layoutNoData, @NonNull WagonWheelImageView ivGround, @NonNull RelativeLayout rtlWagonNote, @NonNull TextView tvWagonWheelReset, @NonNull TextView tvShotsCount, @NonNull FrameLayout layTop, @NonNull LinearLayout layTopCenter, @NonNull FrameLayout layCenter, @NonNull LinearLayout layBottomCenter, @NonNull LinearLayout layBottomWagon, @NonNull LinearLayout layEmptyView, @NonNull LinearLayout wagonWheelContainer) {
    this.rootView = rootView;
    this.recycleWagonLegend = recycleWagonLegend;
    this.layoutNoData = layoutNoData;
    this.ivGround = ivGround;
    this.rtlWagonNote = rtlWagonNote;
    this.tvWagonWheelReset = tvWagonWheelReset;
    this.tvShotsCount = tvShotsCount;
    this.layTop = layTop;
    this.layTopCenter = layTopCenter;
    this.layCenter = layCenter;
    this.layBottomCenter = layBottomCenter;
    this.layBottomWagon = layBottomWagon;
    this.layEmptyView = layEmptyView;
    this.wagonWheelContainer = wagonWheelContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawWagonWheelBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // Lookups run in field order, so when several ids are absent the exception names only the
    // earliest, for example recycleWagonLegend before layoutNoData.
    missingId: {
      id = R.id.recycleWagonLegend;
      RecyclerView recycleWagonLegend = ViewBindings.findChildViewById(rootView, id);
      if (recycleWagonLegend == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.ivGround;
      WagonWheelImageView ivGround = ViewBindings.findChildViewById(rootView, id);
      if (ivGround == null) {
        break missingId;
      }

      id = R.id.rtlWagonNote;
      RelativeLayout rtlWagonNote = ViewBindings.findChildViewById(rootView, id);
      if (rtlWagonNote == null) {
        break missingId;
      }

      id = R.id.tvWagonWheelReset;
      TextView tvWagonWheelReset = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonWheelReset == null) {
        break missingId;
      }

      id = R.id.tvShotsCount;
      TextView tvShotsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShotsCount == null) {
        break missingId;
      }

      id = R.id.layTop;
      FrameLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.layTopCenter;
      LinearLayout layTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (layTopCenter == null) {
        break missingId;
      }

      id = R.id.layCenter;
      FrameLayout layCenter = ViewBindings.findChildViewById(rootView, id);
      if (layCenter == null) {
        break missingId;
      }

      id = R.id.layBottomCenter;
      LinearLayout layBottomCenter = ViewBindings.findChildViewById(rootView, id);
      if (layBottomCenter == null) {
        break missingId;
      }

      id = R.id.layBottomWagon;
      LinearLayout layBottomWagon = ViewBindings.findChildViewById(rootView, id);
      if (layBottomWagon == null) {
        break missingId;
      }

      id = R.id.layEmptyView;
      LinearLayout layEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layEmptyView == null) {
        break missingId;
      }

      id = R.id.wagonWheelContainer;
      LinearLayout wagonWheelContainer = ViewBindings.findChildViewById(rootView, id);
      if (wagonWheelContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root is cast to LinearLayout
      // here, after them.
      return new RawWagonWheelBinding((LinearLayout) rootView, recycleWagonLegend, layoutNoData, ivGround, rtlWagonNote, tvWagonWheelReset, tvShotsCount, layTop, layTopCenter, layCenter, layBottomCenter, layBottomWagon, layEmptyView, wagonWheelContainer);
    }
    // id still holds the value set just before the failing lookup. For example, if only layCenter
    // is missing, eight lookups succeed, the ninth fails, and the message ends in id/layCenter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
