/*
 * Maps the activity_book_a_ground_list layout onto one typed field per view the rest of the code
 * uses. inflate builds the view tree and hands its root to bind. bind looks up each required id in
 * a fixed order, casts each result to its declared widget type and passes them all to the
 * constructor. The first id that cannot be found stops the lookups and raises a
 * NullPointerException naming that id, so a caller gets either a fully populated binding or none.
 * The included empty-view layout is stored as its own EmptyViewBinding, not as a plain view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public final class BookGroundListBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to RelativeLayout, so a layout
   * whose root has another type fails with a ClassCastException at construction time.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnContactUs;

  @NonNull
  public final Button btnMyBookings;

  @NonNull
  public final HorizontalCalendarView calendarView;

  @NonNull
  public final AppCompatImageView ivInfoSlot;

  @NonNull
  public final LinearLayout lnrAllCancelOverlay;

  @NonNull
  public final LinearLayout lnrBottom;

  @NonNull
  public final LinearLayout lnrData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvLegends;

  @NonNull
  public final RecyclerView rvSlotsTimeFilter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCity;

  /**
   * Holds a nested binding for the included empty-view layout; its root is the view found under
   * R.id.viewEmpty.
   */
  @NonNull
  public final EmptyViewBinding viewEmpty;

  /**
   * Stores the views exactly as given, with no null or type checks of its own; only bind
   * guarantees that every argument was actually found.
   */
  public BookGroundListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContactUs,
      @NonNull Button btnMyBookings, @NonNull HorizontalCalendarView calendarView,
      @NonNull AppCompatImageView ivInfoSlot, @NonNull LinearLayout lnrAllCancelOverlay,
      @NonNull LinearLayout lnrBottom, @NonNull LinearLayout lnrData,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvLegends, @NonNull RecyclerView rvSlotsTimeFilter,
      @NonNull Toolbar toolbar, @NonNull TextView tvCity, @NonNull EmptyViewBinding viewEmpty) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.btnMyBookings = btnMyBookings;
    this.calendarView = calendarView;
    this.ivInfoSlot = ivInfoSlot;
    this.lnrAllCancelOverlay = lnrAllCancelOverlay;
    this.lnrBottom = lnrBottom;
    this.lnrData = lnrData;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rvLegends = rvLegends;
    this.rvSlotsTimeFilter = rvSlotsTimeFilter;
    this.toolbar = toolbar;
    this.tvCity = tvCity;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the stored root, the top of the tree that every other field sits inside.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static BookGroundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static BookGroundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater uses parent only to build the root's layout
    // params and returns the inflated root. Attaching by hand afterwards keeps bind receiving that
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_book_a_ground_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; each lookup searches below it. Example: if
   * R.id.calendarView is absent, id already holds that value when the break runs, so the message
   * names calendarView and the lookups after it never run.
   */
  @NonNull
  public static BookGroundListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error code below,
    // skipping the return. Reaching the return means all fourteen views were found.
    missingId: {
      id = R.id.btnContactUs;
      Button btnContactUs = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnMyBookings;
      Button btnMyBookings = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnMyBookings == null) {
        break missingId;
      }

      id = R.id.calendarView;
      HorizontalCalendarView calendarView = (HorizontalCalendarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ivInfoSlot;
      AppCompatImageView ivInfoSlot = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivInfoSlot == null) {
        break missingId;
      }

      id = R.id.lnrAllCancelOverlay;
      LinearLayout lnrAllCancelOverlay = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lnrAllCancelOverlay == null) {
        break missingId;
      }

      id = R.id.lnrBottom;
      LinearLayout lnrBottom = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lnrBottom == null) {
        break missingId;
      }

      id = R.id.lnrData;
      LinearLayout lnrData = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lnrData == null) {
        break missingId;
      }

      // This id is read from the com.razorpay R class rather than the app's own, so the lookup
      // succeeds only if that constant equals the id used in this layout.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Like the toolbar id below, this one comes from the com.luck.picture.lib R class.
      id = com.luck.picture.lib.R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvLegends;
      RecyclerView rvLegends = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvLegends == null) {
        break missingId;
      }

      id = R.id.rvSlotsTimeFilter;
      RecyclerView rvSlotsTimeFilter = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvSlotsTimeFilter == null) {
        break missingId;
      }

      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The found view is handed to EmptyViewBinding.bind, which does its own lookups inside that
      // subtree; anything it throws propagates out of this method.
      EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

      // The root cast happens only after every lookup has succeeded, so a missing id is reported
      // before a wrong root type would be.
      return new BookGroundListBinding((RelativeLayout) rootView, btnContactUs, btnMyBookings,
          calendarView, ivInfoSlot, lnrAllCancelOverlay, lnrBottom, lnrData, progressBar,
          recyclerView, rvLegends, rvSlotsTimeFilter, toolbar, tvCity, binding_viewEmpty);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
