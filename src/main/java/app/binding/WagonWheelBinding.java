/*
 * Binds the views of the wagon-wheel layout to typed fields: a WagonWheelImageView, a set of text
 * labels, a legend list, a note area and an empty-state block. This binding has no inflate, so the
 * caller must supply a root that is already inflated and is a LinearLayout. bind resolves
 * twenty-three required children in a fixed order and throws a NullPointerException naming the
 * first missing id. It builds the binding only when every child is found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.R;

/**
 * The root here is a LinearLayout, so getRoot and the cast in bind use that type rather than
 * RelativeLayout.
 */
public final class WagonWheelBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WagonWheelImageView ivGround;

  @NonNull
  public final LinearLayout layBottomCenter;

  @NonNull
  public final LinearLayout layBottomWagon;

  @NonNull
  public final LinearLayout layCenter;

  /**
   * layEmptyView and tvMsgEmpty are required like the data views, so the layout must include the
   * empty-state block even when data is shown.
   */
  @NonNull
  public final LinearLayout layEmptyView;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LinearLayout layTopCenter;

  @NonNull
  public final RelativeLayout layWagonData;

  @NonNull
  public final RecyclerView recycleWagonLegend;

  @NonNull
  public final RelativeLayout rtlWagonNote;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvFineLag;

  @NonNull
  public final TextView tvLeg;

  @NonNull
  public final TextView tvLongOff;

  @NonNull
  public final TextView tvLongOn;

  @NonNull
  public final TextView tvMidWicket;

  @NonNull
  public final TextView tvMsgEmpty;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvShotsCount;

  @NonNull
  public final TextView tvSquareLeg;

  @NonNull
  public final TextView tvThirdMan;

  /**
   * Only a reference to the view. The binding attaches no listeners, so any reset behaviour is
   * wired up by whoever holds the binding.
   */
  @NonNull
  public final TextView tvWagonWheelReset;

  /**
   * Takes twenty-four views: the root first, then the children in the same order bind looks them
   * up. The arguments are stored without checks.
   */
  public WagonWheelBinding(@NonNull LinearLayout rootView, @NonNull WagonWheelImageView ivGround,
      @NonNull LinearLayout layBottomCenter, @NonNull LinearLayout layBottomWagon,
      @NonNull LinearLayout layCenter, @NonNull LinearLayout layEmptyView,
      @NonNull LinearLayout layTop, @NonNull LinearLayout layTopCenter,
      @NonNull RelativeLayout layWagonData, @NonNull RecyclerView recycleWagonLegend,
      @NonNull RelativeLayout rtlWagonNote, @NonNull TextView tvCover, @NonNull TextView tvFineLag,
      @NonNull TextView tvLeg, @NonNull TextView tvLongOff, @NonNull TextView tvLongOn,
      @NonNull TextView tvMidWicket, @NonNull TextView tvMsgEmpty, @NonNull TextView tvOff,
      @NonNull TextView tvPoint, @NonNull TextView tvShotsCount, @NonNull TextView tvSquareLeg,
      @NonNull TextView tvThirdMan, @NonNull TextView tvWagonWheelReset) {
    this.rootView = rootView;
    this.ivGround = ivGround;
    this.layBottomCenter = layBottomCenter;
    this.layBottomWagon = layBottomWagon;
    this.layCenter = layCenter;
    this.layEmptyView = layEmptyView;
    this.layTop = layTop;
    this.layTopCenter = layTopCenter;
    this.layWagonData = layWagonData;
    this.recycleWagonLegend = recycleWagonLegend;
    this.rtlWagonNote = rtlWagonNote;
    this.tvCover = tvCover;
    this.tvFineLag = tvFineLag;
    this.tvLeg = tvLeg;
    this.tvLongOff = tvLongOff;
    this.tvLongOn = tvLongOn;
    this.tvMidWicket = tvMidWicket;
    this.tvMsgEmpty = tvMsgEmpty;
    this.tvOff = tvOff;
    this.tvPoint = tvPoint;
    this.tvShotsCount = tvShotsCount;
    this.tvSquareLeg = tvSquareLeg;
    this.tvThirdMan = tvThirdMan;
    this.tvWagonWheelReset = tvWagonWheelReset;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only way to build this binding. The view passed in must already contain every wagon-wheel
   * child listed below.
   */
  @NonNull
  public static WagonWheelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id first, so a break leaves the failing id behind. If the layout lacks
    // tvShotsCount, the first nineteen checks pass and the error names that id.
    missingId: {
      id = R.id.ivGround;
      // findChildViewById looks only below rootView and casts its result to WagonWheelImageView on
      // assignment. A different class under this id throws ClassCastException instead of breaking
      // out.
      WagonWheelImageView ivGround = ViewBindings.findChildViewById(rootView, id);
      if (ivGround == null) {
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

      id = R.id.layCenter;
      LinearLayout layCenter = ViewBindings.findChildViewById(rootView, id);
      if (layCenter == null) {
        break missingId;
      }

      id = R.id.layEmptyView;
      LinearLayout layEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layEmptyView == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.layTopCenter;
      LinearLayout layTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (layTopCenter == null) {
        break missingId;
      }

      id = R.id.layWagonData;
      RelativeLayout layWagonData = ViewBindings.findChildViewById(rootView, id);
      if (layWagonData == null) {
        break missingId;
      }

      id = R.id.recycleWagonLegend;
      // The legend RecyclerView is only located here. The binding sets no adapter or layout
      // manager on it.
      RecyclerView recycleWagonLegend = ViewBindings.findChildViewById(rootView, id);
      if (recycleWagonLegend == null) {
        break missingId;
      }

      id = R.id.rtlWagonNote;
      RelativeLayout rtlWagonNote = ViewBindings.findChildViewById(rootView, id);
      if (rtlWagonNote == null) {
        break missingId;
      }

      id = R.id.tvCover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tvFineLag;
      TextView tvFineLag = ViewBindings.findChildViewById(rootView, id);
      if (tvFineLag == null) {
        break missingId;
      }

      id = R.id.tvLeg;
      TextView tvLeg = ViewBindings.findChildViewById(rootView, id);
      if (tvLeg == null) {
        break missingId;
      }

      id = R.id.tvLongOff;
      TextView tvLongOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLongOff == null) {
        break missingId;
      }

      id = R.id.tvLongOn;
      TextView tvLongOn = ViewBindings.findChildViewById(rootView, id);
      if (tvLongOn == null) {
        break missingId;
      }

      id = R.id.tvMidWicket;
      TextView tvMidWicket = ViewBindings.findChildViewById(rootView, id);
      if (tvMidWicket == null) {
        break missingId;
      }

      id = R.id.tvMsgEmpty;
      TextView tvMsgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgEmpty == null) {
        break missingId;
      }

      id = R.id.tvOff;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvShotsCount;
      TextView tvShotsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShotsCount == null) {
        break missingId;
      }

      id = R.id.tvSquareLeg;
      TextView tvSquareLeg = ViewBindings.findChildViewById(rootView, id);
      if (tvSquareLeg == null) {
        break missingId;
      }

      id = R.id.tvThirdMan;
      TextView tvThirdMan = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdMan == null) {
        break missingId;
      }

      id = R.id.tvWagonWheelReset;
      TextView tvWagonWheelReset = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonWheelReset == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups pass. The LinearLayout cast then throws
      // ClassCastException for a root of another type.
      return new WagonWheelBinding((LinearLayout) rootView, ivGround, layBottomCenter,
          layBottomWagon, layCenter, layEmptyView, layTop, layTopCenter, layWagonData,
          recycleWagonLegend, rtlWagonNote, tvCover, tvFineLag, tvLeg, tvLongOff, tvLongOn,
          tvMidWicket, tvMsgEmpty, tvOff, tvPoint, tvShotsCount, tvSquareLeg, tvThirdMan,
          tvWagonWheelReset);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
