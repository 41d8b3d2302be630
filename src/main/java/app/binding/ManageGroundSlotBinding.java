/*
 * Gives typed field access to the views of the layout R.layout.activity_mange_ground_slot. bind
 * casts the root of that layout to RelativeLayout. Inflating goes through inflate and then bind,
 * which resolves each required child by id in a fixed order and throws at the first absent one.
 * One child is an included layout: bind finds that layout's root as a plain view and hands it to
 * EmptyViewBinding.bind, so this binding nests the included layout's binding instead of exposing a
 * bare view. All fields are final and assigned once by the constructor.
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

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;

public final class ManageGroundSlotBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnFullBook;

  @NonNull
  public final LinearLayout lnrAllCancelOverlay;

  @NonNull
  public final LinearLayout lnrBottom;

  @NonNull
  public final LinearLayout lnrData;

  /**
   * The progressBar, recyclerView and toolbar fields are filled using id constants from other
   * packages' R classes; see bind.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvSlotsTimeFilter;

  @NonNull
  public final TextInputLayout tlEndDate;

  @NonNull
  public final TextInputLayout tlStartDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText tvEndDate;

  @NonNull
  public final TextView tvSelectSlots;

  @NonNull
  public final EditText tvStartDate;

  /**
   * This holds the included layout's binding rather than a view. Its own root and children are
   * reached through that binding.
   */
  @NonNull
  public final EmptyViewBinding viewEmpty;

  /**
   * Takes the already built nested binding for viewEmpty, not the raw view; bind creates it before
   * calling here.
   */
  public ManageGroundSlotBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnFullBook, @NonNull LinearLayout lnrAllCancelOverlay,
      @NonNull LinearLayout lnrBottom, @NonNull LinearLayout lnrData,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvSlotsTimeFilter, @NonNull TextInputLayout tlEndDate,
      @NonNull TextInputLayout tlStartDate, @NonNull Toolbar toolbar, @NonNull EditText tvEndDate,
      @NonNull TextView tvSelectSlots, @NonNull EditText tvStartDate,
      @NonNull EmptyViewBinding viewEmpty) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFullBook = btnFullBook;
    this.lnrAllCancelOverlay = lnrAllCancelOverlay;
    this.lnrBottom = lnrBottom;
    this.lnrData = lnrData;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rvSlotsTimeFilter = rvSlotsTimeFilter;
    this.tlEndDate = tlEndDate;
    this.tlStartDate = tlStartDate;
    this.toolbar = toolbar;
    this.tvEndDate = tvEndDate;
    this.tvSelectSlots = tvSelectSlots;
    this.tvStartDate = tvStartDate;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ManageGroundSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is called on
   * it.
   */
  @NonNull
  public static ManageGroundSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater would otherwise return the parent instead
    // of this layout's root. Passing the parent still lets it supply layout params; attaching is
    // done manually next.
    View root = inflater.inflate(R.layout.activity_mange_ground_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageGroundSlotBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be named in the exception.
    int id;
    // Every failed lookup jumps past the return to the throw, leaving the failing constant in id.
    missingId: {
      id = R.id.btnCancel;
      // The lookup result is cast to the local's type, so a view of the wrong type throws
      // ClassCastException rather than producing null.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFullBook;
      Button btnFullBook = ViewBindings.findChildViewById(rootView, id);
      if (btnFullBook == null) {
        break missingId;
      }

      id = R.id.lnrAllCancelOverlay;
      LinearLayout lnrAllCancelOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lnrAllCancelOverlay == null) {
        break missingId;
      }

      id = R.id.lnrBottom;
      LinearLayout lnrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottom == null) {
        break missingId;
      }

      id = R.id.lnrData;
      LinearLayout lnrData = ViewBindings.findChildViewById(rootView, id);
      if (lnrData == null) {
        break missingId;
      }

      // The id constant is read from a different package's R class. Only its integer value is
      // compared, so it resolves when that value matches the id in this layout. The recyclerView
      // and toolbar lookups below work the same way.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.luck.picture.lib.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvSlotsTimeFilter;
      RecyclerView rvSlotsTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvSlotsTimeFilter == null) {
        break missingId;
      }

      id = R.id.tlEndDate;
      TextInputLayout tlEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tlEndDate == null) {
        break missingId;
      }

      id = R.id.tlStartDate;
      TextInputLayout tlStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tlStartDate == null) {
        break missingId;
      }

      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      EditText tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvSelectSlots;
      TextView tvSelectSlots = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSlots == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      EditText tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Looked up as a plain View because this id marks an included layout; its children are bound
      // in the next step.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The included layout is bound only after its root was found. Checking that layout's own
      // children is left to EmptyViewBinding.bind.
      EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

      // Reached only when all 15 lookups succeeded. The root cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new ManageGroundSlotBinding((RelativeLayout) rootView, btnCancel, btnFullBook,
          lnrAllCancelOverlay, lnrBottom, lnrData, progressBar, recyclerView, rvSlotsTimeFilter,
          tlEndDate, tlStartDate, toolbar, tvEndDate, tvSelectSlots, tvStartDate, binding_viewEmpty);
    }
    // id is the first constant that failed, and ids after it are never tried. For a layout without
    // tvSelectSlots, getResourceName gives a name ending in id/tvSelectSlots, and that name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
