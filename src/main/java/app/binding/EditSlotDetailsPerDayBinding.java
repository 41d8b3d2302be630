/*
 * Gives typed, final references to the views that the edit_slot_details_per_day_list layout must
 * contain, so callers use fields instead of id lookups. inflate builds the layout, adds it to a
 * parent only on request and hands the new root to bind. bind finds each required child by id in a
 * fixed order, wraps the included empty view in an EmptyViewBinding and passes them all to the
 * constructor. The first view not found ends bind with a NullPointerException that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

public final class EditSlotDetailsPerDayBinding {
  /**
   * Root of the inflated tree, cast to RelativeLayout in bind; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout lnrAllCancelOverlay;

  @NonNull
  public final LinearLayout lnrData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvLegends;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancelAllSlot;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final EditText tvSlotDate;

  /**
   * Binding for the include found under R.id.viewEmpty, not the raw view; the field name differs
   * from that id.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  public EditSlotDetailsPerDayBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout lnrAllCancelOverlay, @NonNull LinearLayout lnrData,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvLegends,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvCancelAllSlot, @NonNull TextView tvReset,
      @NonNull EditText tvSlotDate, @NonNull EmptyViewBinding emptyView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.layoutBottom = layoutBottom;
    this.lnrAllCancelOverlay = lnrAllCancelOverlay;
    this.lnrData = lnrData;
    this.progressBar = progressBar;
    this.rvLegends = rvLegends;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.tvCancelAllSlot = tvCancelAllSlot;
    this.tvReset = tvReset;
    this.tvSlotDate = tvSlotDate;
    this.emptyView = emptyView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSlotDetailsPerDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSlotDetailsPerDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, and bind
    // needs that root; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.edit_slot_details_per_day_list, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSlotDetailsPerDayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // id is set before every lookup so that after a break it still holds the id that failed; for
      // example, if btnDone is absent, the message names R.id.btnDone and the later views are
      // never searched.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.lnrAllCancelOverlay;
      LinearLayout lnrAllCancelOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lnrAllCancelOverlay == null) {
        break missingId;
      }

      id = R.id.lnrData;
      LinearLayout lnrData = ViewBindings.findChildViewById(rootView, id);
      if (lnrData == null) {
        break missingId;
      }

      // This id comes from an R class in another package; the lookup matches only the integer, so
      // this layout's progress bar must carry that same id.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvLegends;
      RecyclerView rvLegends = ViewBindings.findChildViewById(rootView, id);
      if (rvLegends == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The toolbar id also comes from another package's R class, under the same rule.
      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCancelAllSlot;
      TextView tvCancelAllSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAllSlot == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSlotDate;
      EditText tvSlotDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotDate == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs only once the include root was found, and binds from that view rather than from
      // rootView.
      EmptyViewBinding emptyView = EmptyViewBinding.bind(viewEmpty);

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException here even after every lookup succeeded.
      return new EditSlotDetailsPerDayBinding((RelativeLayout) rootView, btnCancel, btnDone,
          layoutBottom, lnrAllCancelOverlay, lnrData, progressBar, rvLegends, rvList, swipeLayout,
          toolbar, tvCancelAllSlot, tvReset, tvSlotDate, emptyView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; if the
    // id is unknown it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
