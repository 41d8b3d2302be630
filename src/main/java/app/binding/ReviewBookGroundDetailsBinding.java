/*
 * Turns the inflated booking-details screen into one object that holds typed references to its
 * views, so callers reach each view through a field instead of searching by ID. Both inflate
 * overloads inflate the same layout resource and pass its root to bind, which must succeed before
 * any field can be used. bind looks up a fixed set of required child views in a strict order,
 * throws naming the first ID it cannot resolve, passes every found view by position to the
 * constructor, and then calls bindBookingDetailsViews to fill a second, mutable set of fields
 * whose views may be absent. The final fields never change after construction. The second set
 * stays null for a binding built through the constructor alone, unless a caller assigns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;

import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout 'activity_review_book_ground_details'.
 */
public final class ReviewBookGroundDetailsBinding {
  /**
   * Holds the same object bind received as rootView, cast to ScrollView. The layout's top element
   * must therefore be a ScrollView or a subclass; otherwise bind throws ClassCastException, and
   * only after every child lookup has already succeeded.
   */
  @NonNull
  public final ScrollView root;

  /**
   * Looked up first in bind, so if it is absent the exception names this ID even when other
   * required views are missing too. Like every final field here, it is set once by the constructor
   * and cannot be replaced.
   */
  @NonNull
  public final Button btnApproveTeamA;

  /**
   * Each TeamA view is paired with a TeamB view that bind looks up separately, right after it. A
   * layout that keeps only one team's copy of a view still makes bind throw for the other.
   */
  @NonNull
  public final Button btnApproveTeamB;

  @NonNull
  public final Button btnCancelSlotTeamA;

  @NonNull
  public final Button btnCancelSlotTeamB;

  @NonNull
  public final Button btnEditTeamA;

  @NonNull
  public final Button btnEditTeamB;

  /**
   * The three payment buttons are separate required views, checked in the order due, full, token.
   * If more than one is missing, the error reports them in that order.
   */
  @NonNull
  public final Button btnPayDueAmount;

  @NonNull
  public final Button btnPayFullAmount;

  @NonNull
  public final Button btnPayTokenAmount;

  @NonNull
  public final Button btnRejectTeamA;

  @NonNull
  public final Button btnRejectTeamB;

  @NonNull
  public final Button btnShowMoreGrounds;

  @NonNull
  public final Button btnUpdateSlot;

  /**
   * Bound by the cardSlotStatus ID and required. The optional cardStatus field below comes from a
   * different ID, is never checked and may be null, so the two fields refer to different views.
   */
  @NonNull
  public final CardView cardSlotStatus;

  /**
   * The CheckBox, Button and TextView types come from com.norvirex.android.view, not
   * android.widget. The views in the layout must be instances of these classes for the casts in
   * bind to succeed.
   */
  @NonNull
  public final CheckBox cbBookFullSlot;

  /**
   * Typed with CircleImageView from com.norvirex.android.view. The layout element with this ID
   * must be that class or a subclass, or the cast in bind throws.
   */
  @NonNull
  public final CircleImageView imgBookedByPhotoTeamA;

  @NonNull
  public final CircleImageView imgBookedByPhotoTeamB;

  /**
   * A view of any other ImageView class at this ID makes bind throw ClassCastException rather than
   * the missing-view exception. A mistyped view therefore produces a different failure than an
   * absent one.
   */
  @NonNull
  public final AppCompatImageView imgTeamACardSeparator;

  @NonNull
  public final AppCompatImageView imgTeamBCardSeparator;

  @NonNull
  public final CircleImageView imgTeamLogoTeamA;

  @NonNull
  public final CircleImageView imgTeamLogoTeamB;

  /**
   * ivInfoBookFullSlot must be a SquaredImageView, while ivInfoToken must be an
   * AppCompatImageView. Each must match its own declared class in the layout, and swapping them
   * fails one of the two casts.
   */
  @NonNull
  public final SquaredImageView ivInfoBookFullSlot;

  @NonNull
  public final AppCompatImageView ivInfoToken;

  /**
   * All lnr fields are typed LinearLayout. Switching one of these containers to another layout
   * class breaks the cast in bind, even though the ID is still found.
   */
  @NonNull
  public final LinearLayout lnrBookFullSlot;

  @NonNull
  public final LinearLayout lnrBookedByDetailsTeamA;

  @NonNull
  public final LinearLayout lnrBookedByDetailsTeamB;

  @NonNull
  public final LinearLayout lnrBookingStatusTeamA;

  @NonNull
  public final LinearLayout lnrBookingStatusTeamB;

  @NonNull
  public final LinearLayout lnrCancelOrEditTeamA;

  @NonNull
  public final LinearLayout lnrCancelOrEditTeamB;

  @NonNull
  public final LinearLayout lnrContactDetails;

  @NonNull
  public final LinearLayout lnrGroundOwnerRequestActionTeamA;

  @NonNull
  public final LinearLayout lnrGroundOwnerRequestActionTeamB;

  @NonNull
  public final LinearLayout lnrMainContent;

  @NonNull
  public final LinearLayout lnrPaidAmount;

  @NonNull
  public final LinearLayout lnrPayBookingAmount;

  @NonNull
  public final LinearLayout lnrPayDueAmount;

  @NonNull
  public final LinearLayout lnrTerms;

  @NonNull
  public final LinearLayout lnrUpdateSlot;

  /**
   * The rtl fields are required RelativeLayout views. A container of another class at one of these
   * IDs stops bind with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rtlBookedBy;

  @NonNull
  public final RelativeLayout rtlBookedByTeamB;

  @NonNull
  public final RelativeLayout rtlTeamA;

  @NonNull
  public final RelativeLayout rtlTeamB;

  /**
   * The optional TextView fields further down use this same imported class. The class-matching
   * rule applies to them as well, but there the cast happens at the findViewById assignment rather
   * than in bind's explicit casts.
   */
  @NonNull
  public final TextView tvBookedByNameTeamA;

  @NonNull
  public final TextView tvBookedByNameTeamB;

  @NonNull
  public final TextView tvBookedByTitleTeamA;

  @NonNull
  public final TextView tvBookedByTitleTeamB;

  @NonNull
  public final TextView tvBookingStatusMessage;

  @NonNull
  public final TextView tvBookingStatusTeamA;

  @NonNull
  public final TextView tvBookingStatusTeamB;

  @NonNull
  public final TextView tvContactDetails;

  @NonNull
  public final TextView tvDueAmount;

  @NonNull
  public final TextView tvDueAmountTitle;

  @NonNull
  public final TextView tvEditContactDetails;

  @NonNull
  public final TextView tvFees;

  @NonNull
  public final TextView tvGroundName;

  @NonNull
  public final TextView tvNoDetailsMessageTeamA;

  @NonNull
  public final TextView tvNoDetailsMessageTeamB;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvPaidAmountTitle;

  @NonNull
  public final TextView tvPlayingTeamTeamA;

  @NonNull
  public final TextView tvPlayingTeamTeamB;

  @NonNull
  public final TextView tvReceivedAmountTeamA;

  @NonNull
  public final TextView tvReceivedAmountTeamB;

  /**
   * Always non-null after bind. tvRefundLabel and layoutRefund further down come from other IDs
   * and can still be null, so their presence cannot be inferred from this one.
   */
  @NonNull
  public final TextView tvRefundNote;

  @NonNull
  public final TextView tvSlotDetails;

  @NonNull
  public final TextView tvSlotStatus;

  @NonNull
  public final TextView tvTeamNameTeamA;

  @NonNull
  public final TextView tvTeamNameTeamB;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final TextView tvTermsTitle;

  @NonNull
  public final TextView tvTitleTeamFee;

  /**
   * Last required lookup. Reaching the constructor call means every earlier lookup returned a
   * non-null view of the expected class.
   */
  @NonNull
  public final TextView tvTokenAmount;

  public ReviewBookGroundDetailsBinding(@NonNull ScrollView rootView, @NonNull Button btnApproveTeamA,
      @NonNull Button btnApproveTeamB, @NonNull Button btnCancelSlotTeamA,
      @NonNull Button btnCancelSlotTeamB, @NonNull Button btnEditTeamA,
      @NonNull Button btnEditTeamB, @NonNull Button btnPayDueAmount,
      @NonNull Button btnPayFullAmount, @NonNull Button btnPayTokenAmount,
      @NonNull Button btnRejectTeamA, @NonNull Button btnRejectTeamB,
      @NonNull Button btnShowMoreGrounds, @NonNull Button btnUpdateSlot,
      @NonNull CardView cardSlotStatus, @NonNull CheckBox cbBookFullSlot,
      @NonNull CircleImageView imgBookedByPhotoTeamA, @NonNull CircleImageView imgBookedByPhotoTeamB,
      @NonNull AppCompatImageView imgTeamACardSeparator,
      @NonNull AppCompatImageView imgTeamBCardSeparator, @NonNull CircleImageView imgTeamLogoTeamA,
      @NonNull CircleImageView imgTeamLogoTeamB, @NonNull SquaredImageView ivInfoBookFullSlot,
      @NonNull AppCompatImageView ivInfoToken, @NonNull LinearLayout lnrBookFullSlot,
      @NonNull LinearLayout lnrBookedByDetailsTeamA,
      @NonNull LinearLayout lnrBookedByDetailsTeamB, @NonNull LinearLayout lnrBookingStatusTeamA,
      @NonNull LinearLayout lnrBookingStatusTeamB, @NonNull LinearLayout lnrCancelOrEditTeamA,
      @NonNull LinearLayout lnrCancelOrEditTeamB, @NonNull LinearLayout lnrContactDetails,
      @NonNull LinearLayout lnrGroundOwnerRequestActionTeamA,
      @NonNull LinearLayout lnrGroundOwnerRequestActionTeamB,
      @NonNull LinearLayout lnrMainContent, @NonNull LinearLayout lnrPaidAmount,
      @NonNull LinearLayout lnrPayBookingAmount, @NonNull LinearLayout lnrPayDueAmount,
      @NonNull LinearLayout lnrTerms, @NonNull LinearLayout lnrUpdateSlot,
      @NonNull RelativeLayout rtlBookedBy, @NonNull RelativeLayout rtlBookedByTeamB,
      @NonNull RelativeLayout rtlTeamA, @NonNull RelativeLayout rtlTeamB,
      @NonNull TextView tvBookedByNameTeamA, @NonNull TextView tvBookedByNameTeamB,
      @NonNull TextView tvBookedByTitleTeamA, @NonNull TextView tvBookedByTitleTeamB,
      @NonNull TextView tvBookingStatusMessage, @NonNull TextView tvBookingStatusTeamA,
      @NonNull TextView tvBookingStatusTeamB, @NonNull TextView tvContactDetails,
      @NonNull TextView tvDueAmount, @NonNull TextView tvDueAmountTitle,
      @NonNull TextView tvEditContactDetails, @NonNull TextView tvFees,
      @NonNull TextView tvGroundName, @NonNull TextView tvNoDetailsMessageTeamA,
      @NonNull TextView tvNoDetailsMessageTeamB, @NonNull TextView tvPaidAmount,
      @NonNull TextView tvPaidAmountTitle, @NonNull TextView tvPlayingTeamTeamA,
      @NonNull TextView tvPlayingTeamTeamB, @NonNull TextView tvReceivedAmountTeamA,
      @NonNull TextView tvReceivedAmountTeamB, @NonNull TextView tvRefundNote,
      @NonNull TextView tvSlotDetails, @NonNull TextView tvSlotStatus,
      @NonNull TextView tvTeamNameTeamA, @NonNull TextView tvTeamNameTeamB,
      @NonNull TextView tvTermsAndConditions, @NonNull TextView tvTermsTitle,
      @NonNull TextView tvTitleTeamFee, @NonNull TextView tvTokenAmount) {
    // The parameter is named rootView but the field is root, and getRoot returns this same
    // reference.
    this.root = rootView;
    this.btnApproveTeamA = btnApproveTeamA;
    this.btnApproveTeamB = btnApproveTeamB;
    this.btnCancelSlotTeamA = btnCancelSlotTeamA;
    this.btnCancelSlotTeamB = btnCancelSlotTeamB;
    this.btnEditTeamA = btnEditTeamA;
    this.btnEditTeamB = btnEditTeamB;
    this.btnPayDueAmount = btnPayDueAmount;
    this.btnPayFullAmount = btnPayFullAmount;
    this.btnPayTokenAmount = btnPayTokenAmount;
    this.btnRejectTeamA = btnRejectTeamA;
    this.btnRejectTeamB = btnRejectTeamB;
    this.btnShowMoreGrounds = btnShowMoreGrounds;
    this.btnUpdateSlot = btnUpdateSlot;
    this.cardSlotStatus = cardSlotStatus;
    this.cbBookFullSlot = cbBookFullSlot;
    this.imgBookedByPhotoTeamA = imgBookedByPhotoTeamA;
    this.imgBookedByPhotoTeamB = imgBookedByPhotoTeamB;
    this.imgTeamACardSeparator = imgTeamACardSeparator;
    this.imgTeamBCardSeparator = imgTeamBCardSeparator;
    this.imgTeamLogoTeamA = imgTeamLogoTeamA;
    this.imgTeamLogoTeamB = imgTeamLogoTeamB;
    this.ivInfoBookFullSlot = ivInfoBookFullSlot;
    this.ivInfoToken = ivInfoToken;
    this.lnrBookFullSlot = lnrBookFullSlot;
    this.lnrBookedByDetailsTeamA = lnrBookedByDetailsTeamA;
    this.lnrBookedByDetailsTeamB = lnrBookedByDetailsTeamB;
    this.lnrBookingStatusTeamA = lnrBookingStatusTeamA;
    this.lnrBookingStatusTeamB = lnrBookingStatusTeamB;
    this.lnrCancelOrEditTeamA = lnrCancelOrEditTeamA;
    this.lnrCancelOrEditTeamB = lnrCancelOrEditTeamB;
    this.lnrContactDetails = lnrContactDetails;
    this.lnrGroundOwnerRequestActionTeamA = lnrGroundOwnerRequestActionTeamA;
    this.lnrGroundOwnerRequestActionTeamB = lnrGroundOwnerRequestActionTeamB;
    this.lnrMainContent = lnrMainContent;
    this.lnrPaidAmount = lnrPaidAmount;
    this.lnrPayBookingAmount = lnrPayBookingAmount;
    this.lnrPayDueAmount = lnrPayDueAmount;
    this.lnrTerms = lnrTerms;
    this.lnrUpdateSlot = lnrUpdateSlot;
    this.rtlBookedBy = rtlBookedBy;
    this.rtlBookedByTeamB = rtlBookedByTeamB;
    this.rtlTeamA = rtlTeamA;
    this.rtlTeamB = rtlTeamB;
    this.tvBookedByNameTeamA = tvBookedByNameTeamA;
    this.tvBookedByNameTeamB = tvBookedByNameTeamB;
    this.tvBookedByTitleTeamA = tvBookedByTitleTeamA;
    this.tvBookedByTitleTeamB = tvBookedByTitleTeamB;
    this.tvBookingStatusMessage = tvBookingStatusMessage;
    this.tvBookingStatusTeamA = tvBookingStatusTeamA;
    this.tvBookingStatusTeamB = tvBookingStatusTeamB;
    this.tvContactDetails = tvContactDetails;
    this.tvDueAmount = tvDueAmount;
    this.tvDueAmountTitle = tvDueAmountTitle;
    this.tvEditContactDetails = tvEditContactDetails;
    this.tvFees = tvFees;
    this.tvGroundName = tvGroundName;
    this.tvNoDetailsMessageTeamA = tvNoDetailsMessageTeamA;
    this.tvNoDetailsMessageTeamB = tvNoDetailsMessageTeamB;
    this.tvPaidAmount = tvPaidAmount;
    this.tvPaidAmountTitle = tvPaidAmountTitle;
    this.tvPlayingTeamTeamA = tvPlayingTeamTeamA;
    this.tvPlayingTeamTeamB = tvPlayingTeamTeamB;
    this.tvReceivedAmountTeamA = tvReceivedAmountTeamA;
    this.tvReceivedAmountTeamB = tvReceivedAmountTeamB;
    this.tvRefundNote = tvRefundNote;
    this.tvSlotDetails = tvSlotDetails;
    this.tvSlotStatus = tvSlotStatus;
    this.tvTeamNameTeamA = tvTeamNameTeamA;
    this.tvTeamNameTeamB = tvTeamNameTeamB;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvTermsTitle = tvTermsTitle;
    this.tvTitleTeamFee = tvTitleTeamFee;
    this.tvTokenAmount = tvTokenAmount;
  }

  /**
   * Returns the ScrollView passed to bind. After inflate(inflater) it has no parent, so the caller
   * must attach it to a hierarchy before it can be displayed.
   */
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Inflates with no container, so no layout parameters come from a parent and the root is left
   * detached.
   */
  @NonNull
  public static ReviewBookGroundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the only combination in which the
    // three-argument overload never calls a method on parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; a null parent there throws NullPointerException.
   */
  @NonNull
  public static ReviewBookGroundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed when given, so the root's
    // layout parameters are created to suit that container type.
    View root = inflater.inflate(R.layout.activity_review_book_ground_details, parent, false);
    // Attaching here, after inflation, keeps the inflated ScrollView as the value handed to bind.
    // LayoutInflater would instead return the parent if it were asked to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind. If bind throws for a missing or mistyped view, the inflated root
    // stays added to parent.
    return bind(root);
  }

  /**
   * Works on an already inflated tree. rootView must be a ViewGroup with every required ID
   * somewhere below it; if it is not a ViewGroup, every lookup misses and the exception names
   * btnApproveTeamA.
   */
  @NonNull
  public static ReviewBookGroundDetailsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block replaces a chain of nested ifs. Any break jumps straight past the block,
    // skipping the remaining lookups, the constructor and bindBookingDetailsViews.
    missingId: {
      // id is updated before each lookup, so when a break happens it still holds the ID that
      // failed. The message after the block depends on this order.
      id = R.id.btnApproveTeamA;
      // findChildViewById searches the root's children and their subtrees, but not the root
      // itself, and returns null on a miss. A found view of the wrong class throws
      // ClassCastException at this cast, and nothing here catches it.
      Button btnApproveTeamA = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnApproveTeamA == null) {
        break missingId;
      }

      id = R.id.btnApproveTeamB;
      Button btnApproveTeamB = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnApproveTeamB == null) {
        break missingId;
      }

      id = R.id.btnCancelSlotTeamA;
      Button btnCancelSlotTeamA = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSlotTeamA == null) {
        break missingId;
      }

      id = R.id.btnCancelSlotTeamB;
      Button btnCancelSlotTeamB = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSlotTeamB == null) {
        break missingId;
      }

      id = R.id.btnEditTeamA;
      Button btnEditTeamA = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEditTeamA == null) {
        break missingId;
      }

      id = R.id.btnEditTeamB;
      Button btnEditTeamB = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEditTeamB == null) {
        break missingId;
      }

      id = R.id.btnPayDueAmount;
      Button btnPayDueAmount = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPayDueAmount == null) {
        break missingId;
      }

      id = R.id.btnPayFullAmount;
      Button btnPayFullAmount = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPayFullAmount == null) {
        break missingId;
      }

      id = R.id.btnPayTokenAmount;
      Button btnPayTokenAmount = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPayTokenAmount == null) {
        break missingId;
      }

      id = R.id.btnRejectTeamA;
      Button btnRejectTeamA = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRejectTeamA == null) {
        break missingId;
      }

      id = R.id.btnRejectTeamB;
      Button btnRejectTeamB = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRejectTeamB == null) {
        break missingId;
      }

      id = R.id.btnShowMoreGrounds;
      Button btnShowMoreGrounds = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreGrounds == null) {
        break missingId;
      }

      id = R.id.btnUpdateSlot;
      Button btnUpdateSlot = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateSlot == null) {
        break missingId;
      }

      id = R.id.cardSlotStatus;
      CardView cardSlotStatus = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSlotStatus == null) {
        break missingId;
      }

      id = R.id.cbBookFullSlot;
      CheckBox cbBookFullSlot = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbBookFullSlot == null) {
        break missingId;
      }

      id = R.id.imgBookedByPhotoTeamA;
      CircleImageView imgBookedByPhotoTeamA = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBookedByPhotoTeamA == null) {
        break missingId;
      }

      id = R.id.imgBookedByPhotoTeamB;
      CircleImageView imgBookedByPhotoTeamB = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBookedByPhotoTeamB == null) {
        break missingId;
      }

      id = R.id.imgTeamACardSeparator;
      AppCompatImageView imgTeamACardSeparator = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTeamACardSeparator == null) {
        break missingId;
      }

      id = R.id.imgTeamBCardSeparator;
      AppCompatImageView imgTeamBCardSeparator = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTeamBCardSeparator == null) {
        break missingId;
      }

      id = R.id.imgTeamLogoTeamA;
      CircleImageView imgTeamLogoTeamA = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTeamLogoTeamA == null) {
        break missingId;
      }

      id = R.id.imgTeamLogoTeamB;
      CircleImageView imgTeamLogoTeamB = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTeamLogoTeamB == null) {
        break missingId;
      }

      id = R.id.ivInfoBookFullSlot;
      SquaredImageView ivInfoBookFullSlot = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBookFullSlot == null) {
        break missingId;
      }

      id = R.id.ivInfoToken;
      AppCompatImageView ivInfoToken = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfoToken == null) {
        break missingId;
      }

      id = R.id.lnrBookFullSlot;
      LinearLayout lnrBookFullSlot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrBookFullSlot == null) {
        break missingId;
      }

      id = R.id.lnrBookedByDetailsTeamA;
      LinearLayout lnrBookedByDetailsTeamA = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrBookedByDetailsTeamA == null) {
        break missingId;
      }

      id = R.id.lnrBookedByDetailsTeamB;
      LinearLayout lnrBookedByDetailsTeamB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrBookedByDetailsTeamB == null) {
        break missingId;
      }

      id = R.id.lnrBookingStatusTeamA;
      LinearLayout lnrBookingStatusTeamA = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrBookingStatusTeamA == null) {
        break missingId;
      }

      id = R.id.lnrBookingStatusTeamB;
      LinearLayout lnrBookingStatusTeamB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrBookingStatusTeamB == null) {
        break missingId;
      }

      id = R.id.lnrCancelOrEditTeamA;
      LinearLayout lnrCancelOrEditTeamA = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrCancelOrEditTeamA == null) {
        break missingId;
      }

      id = R.id.lnrCancelOrEditTeamB;
      LinearLayout lnrCancelOrEditTeamB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrCancelOrEditTeamB == null) {
        break missingId;
      }

      id = R.id.lnrContactDetails;
      LinearLayout lnrContactDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrContactDetails == null) {
        break missingId;
      }

      id = R.id.lnrGroundOwnerRequestActionTeamA;
      LinearLayout lnrGroundOwnerRequestActionTeamA = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrGroundOwnerRequestActionTeamA == null) {
        break missingId;
      }

      id = R.id.lnrGroundOwnerRequestActionTeamB;
      LinearLayout lnrGroundOwnerRequestActionTeamB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrGroundOwnerRequestActionTeamB == null) {
        break missingId;
      }

      // Found by searching below the root like every other required view. bind does not check
      // where in the tree it sits, only that it exists and is a LinearLayout.
      id = R.id.lnrMainContent;
      LinearLayout lnrMainContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrMainContent == null) {
        break missingId;
      }

      id = R.id.lnrPaidAmount;
      LinearLayout lnrPaidAmount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrPaidAmount == null) {
        break missingId;
      }

      id = R.id.lnrPayBookingAmount;
      LinearLayout lnrPayBookingAmount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrPayBookingAmount == null) {
        break missingId;
      }

      id = R.id.lnrPayDueAmount;
      LinearLayout lnrPayDueAmount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrPayDueAmount == null) {
        break missingId;
      }

      id = R.id.lnrTerms;
      LinearLayout lnrTerms = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrTerms == null) {
        break missingId;
      }

      id = R.id.lnrUpdateSlot;
      LinearLayout lnrUpdateSlot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrUpdateSlot == null) {
        break missingId;
      }

      id = R.id.rtlBookedBy;
      RelativeLayout rtlBookedBy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rtlBookedBy == null) {
        break missingId;
      }

      id = R.id.rtlBookedByTeamB;
      RelativeLayout rtlBookedByTeamB = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rtlBookedByTeamB == null) {
        break missingId;
      }

      id = R.id.rtlTeamA;
      RelativeLayout rtlTeamA = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rtlTeamA == null) {
        break missingId;
      }

      id = R.id.rtlTeamB;
      RelativeLayout rtlTeamB = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rtlTeamB == null) {
        break missingId;
      }

      id = R.id.tvBookedByNameTeamA;
      TextView tvBookedByNameTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBookedByNameTeamA == null) {
        break missingId;
      }

      id = R.id.tvBookedByNameTeamB;
      TextView tvBookedByNameTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBookedByNameTeamB == null) {
        break missingId;
      }

      id = R.id.tvBookedByTitleTeamA;
      TextView tvBookedByTitleTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBookedByTitleTeamA == null) {
        break missingId;
      }

      id = R.id.tvBookedByTitleTeamB;
      TextView tvBookedByTitleTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBookedByTitleTeamB == null) {
        break missingId;
      }

      id = R.id.tvBookingStatusMessage;
      TextView tvBookingStatusMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBookingStatusMessage == null) {
        break missingId;
      }

      id = R.id.tvBookingStatusTeamA;
      TextView tvBookingStatusTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBookingStatusTeamA == null) {
        break missingId;
      }

      id = R.id.tvBookingStatusTeamB;
      TextView tvBookingStatusTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBookingStatusTeamB == null) {
        break missingId;
      }

      id = R.id.tvContactDetails;
      TextView tvContactDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetails == null) {
        break missingId;
      }

      id = R.id.tvDueAmount;
      TextView tvDueAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDueAmount == null) {
        break missingId;
      }

      id = R.id.tvDueAmountTitle;
      TextView tvDueAmountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDueAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvEditContactDetails;
      TextView tvEditContactDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEditContactDetails == null) {
        break missingId;
      }

      id = R.id.tvFees;
      TextView tvFees = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFees == null) {
        break missingId;
      }

      id = R.id.tvGroundName;
      TextView tvGroundName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroundName == null) {
        break missingId;
      }

      id = R.id.tvNoDetailsMessageTeamA;
      TextView tvNoDetailsMessageTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoDetailsMessageTeamA == null) {
        break missingId;
      }

      id = R.id.tvNoDetailsMessageTeamB;
      TextView tvNoDetailsMessageTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoDetailsMessageTeamB == null) {
        break missingId;
      }

      id = R.id.tvPaidAmount;
      TextView tvPaidAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tvPaidAmountTitle;
      TextView tvPaidAmountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayingTeamTeamA;
      TextView tvPlayingTeamTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingTeamTeamA == null) {
        break missingId;
      }

      id = R.id.tvPlayingTeamTeamB;
      TextView tvPlayingTeamTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingTeamTeamB == null) {
        break missingId;
      }

      id = R.id.tvReceivedAmountTeamA;
      TextView tvReceivedAmountTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedAmountTeamA == null) {
        break missingId;
      }

      id = R.id.tvReceivedAmountTeamB;
      TextView tvReceivedAmountTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedAmountTeamB == null) {
        break missingId;
      }

      id = R.id.tvRefundNote;
      TextView tvRefundNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNote == null) {
        break missingId;
      }

      id = R.id.tvSlotDetails;
      TextView tvSlotDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSlotDetails == null) {
        break missingId;
      }

      id = R.id.tvSlotStatus;
      TextView tvSlotStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSlotStatus == null) {
        break missingId;
      }

      id = R.id.tvTeamNameTeamA;
      TextView tvTeamNameTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameTeamA == null) {
        break missingId;
      }

      id = R.id.tvTeamNameTeamB;
      TextView tvTeamNameTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameTeamB == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      TextView tvTermsAndConditions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tvTermsTitle;
      TextView tvTermsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTermsTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleTeamFee;
      TextView tvTitleTeamFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTeamFee == null) {
        break missingId;
      }

      id = R.id.tvTokenAmount;
      TextView tvTokenAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTokenAmount == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. When adding or removing a
      // view, keep this list, the parameter list, the field assignments and the lookup above
      // aligned.
      ReviewBookGroundDetailsBinding binding = new ReviewBookGroundDetailsBinding((ScrollView) rootView, btnApproveTeamA,
          btnApproveTeamB, btnCancelSlotTeamA, btnCancelSlotTeamB, btnEditTeamA, btnEditTeamB,
          btnPayDueAmount, btnPayFullAmount, btnPayTokenAmount, btnRejectTeamA, btnRejectTeamB,
          btnShowMoreGrounds, btnUpdateSlot, cardSlotStatus, cbBookFullSlot, imgBookedByPhotoTeamA,
          imgBookedByPhotoTeamB, imgTeamACardSeparator, imgTeamBCardSeparator, imgTeamLogoTeamA,
          imgTeamLogoTeamB, ivInfoBookFullSlot, ivInfoToken, lnrBookFullSlot,
          lnrBookedByDetailsTeamA, lnrBookedByDetailsTeamB, lnrBookingStatusTeamA,
          lnrBookingStatusTeamB, lnrCancelOrEditTeamA, lnrCancelOrEditTeamB, lnrContactDetails,
          lnrGroundOwnerRequestActionTeamA, lnrGroundOwnerRequestActionTeamB, lnrMainContent,
          lnrPaidAmount, lnrPayBookingAmount, lnrPayDueAmount, lnrTerms, lnrUpdateSlot,
          rtlBookedBy, rtlBookedByTeamB, rtlTeamA, rtlTeamB, tvBookedByNameTeamA,
          tvBookedByNameTeamB, tvBookedByTitleTeamA, tvBookedByTitleTeamB, tvBookingStatusMessage,
          tvBookingStatusTeamA, tvBookingStatusTeamB, tvContactDetails, tvDueAmount,
          tvDueAmountTitle, tvEditContactDetails, tvFees, tvGroundName, tvNoDetailsMessageTeamA,
          tvNoDetailsMessageTeamB, tvPaidAmount, tvPaidAmountTitle, tvPlayingTeamTeamA,
          tvPlayingTeamTeamB, tvReceivedAmountTeamA, tvReceivedAmountTeamB, tvRefundNote,
          tvSlotDetails, tvSlotStatus, tvTeamNameTeamA, tvTeamNameTeamB, tvTermsAndConditions,
          tvTermsTitle, tvTitleTeamFee, tvTokenAmount);
      // Optional views are looked up only after the required ones succeeded and the object exists.
      // A bind that broke out of the block never reaches this call.
      binding.bindBookingDetailsViews(rootView);
      // Every final field of the returned binding is non-null, because each came from a lookup
      // checked above.
      return binding;
    }
    // Reachable only through a break, so id holds the first ID that could not be resolved.
    // getResourceName turns it into the package:type/entry form, which is more readable in the
    // message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see NullPointerException for an absent view and ClassCastException for a mistyped
    // one. Code that guards a call to bind has to handle both types.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The booking-details views that BookingDetailsCallback fills (status card, per-team sections,
   * payment, cancellation and refund rows), looked up after the views above.
   */
  public CardView cardStatus;
  public android.widget.ProgressBar progressBar;
  /**
   * Declared as android.widget.ImageView, so any ImageView subclass at these IDs is accepted. The
   * required image fields above, by contrast, demand specific subclasses.
   */
  public android.widget.ImageView imageTeamA;
  public android.widget.ImageView imageTeamB;
  public android.widget.ImageView imageUserA;
  public android.widget.ImageView imageUserB;
  /**
   * Public and mutable, so any code holding the binding can replace these references. The binding
   * never looks them up again.
   */
  public LinearLayout layoutActionsA;
  public LinearLayout layoutActionsB;
  public LinearLayout layoutActionsOwner;
  public LinearLayout layoutCancelA;
  public LinearLayout layoutCancelB;
  public LinearLayout layoutCancelInfo;
  public LinearLayout layoutCancellationPolicy;
  public LinearLayout layoutCancelled;
  public LinearLayout layoutDetailsSection;
  public LinearLayout layoutDetailsSectionB;
  public LinearLayout layoutEditA;
  public LinearLayout layoutEditB;
  public LinearLayout layoutEditOwnerA;
  public LinearLayout layoutEditOwnerB;
  public LinearLayout layoutPaymentInfo;
  public LinearLayout layoutPendingA;
  public LinearLayout layoutPendingB;
  public LinearLayout layoutReason;
  public LinearLayout layoutRefund;
  public LinearLayout layoutTeamA;
  public LinearLayout layoutTeamB;
  public LinearLayout layoutTeamNameA;
  /**
   * Typed with the imported com.norvirex TextView. A plain android.widget.TextView at one of these
   * IDs throws ClassCastException inside bindBookingDetailsViews, which bind does not catch.
   */
  public TextView tvAmount;
  public TextView tvBookingStatusLabel;
  public TextView tvCancellationLabel;
  public TextView tvCancellationPolicy;
  public TextView tvContactInfo;
  public TextView tvContactNameA;
  public TextView tvContactNameB;
  public TextView tvDepositAmount;
  public TextView tvPayInfoA;
  public TextView tvPayInfoB;
  public TextView tvPendingFee;
  public TextView tvReason;
  public TextView tvRefundLabel;
  public TextView tvRequestSentA;
  public TextView tvRequestSentB;
  public TextView tvStatusA;
  public TextView tvStatusB;
  /**
   * tvTeamNameA and tvTeamNameB use different IDs from tvTeamNameTeamA and tvTeamNameTeamB above.
   * They are separate views and may be null while the required ones are not.
   */
  public TextView tvTeamNameA;
  public TextView tvTeamNameB;
  /**
   * The view-prefixed fields are typed LinearLayout, so the layout must place a LinearLayout or
   * subclass at those IDs.
   */
  public LinearLayout viewCancellationPolicy;
  public LinearLayout viewContactNameA;
  public LinearLayout viewContactNameB;
  public LinearLayout viewDefaultBooking;
  public LinearLayout viewTeamInfoA;
  public LinearLayout viewTeamInfoB;
  public LinearLayout viewTeamNameA;
  public LinearLayout viewTeamNameB;
  public LinearLayout viewTeamNameBDetail;

  /**
   * Fills the optional fields with plain findViewById calls. A miss leaves the field null instead
   * of throwing, so the layout may lack any of these IDs. It is private and called only from bind,
   * after construction.
   */
  private void bindBookingDetailsViews(@NonNull View rootView) {
    // Unlike findChildViewById, View.findViewById checks rootView itself before its descendants.
    // Its generic result is cast to each field's declared type at the assignment.
    cardStatus = rootView.findViewById(R.id.cardStatus);
    progressBar = rootView.findViewById(R.id.progressBar);
    imageTeamA = rootView.findViewById(R.id.imageTeamA);
    imageTeamB = rootView.findViewById(R.id.imageTeamB);
    imageUserA = rootView.findViewById(R.id.imageUserA);
    imageUserB = rootView.findViewById(R.id.imageUserB);
    layoutActionsA = rootView.findViewById(R.id.layoutActionsA);
    layoutActionsB = rootView.findViewById(R.id.layoutActionsB);
    layoutActionsOwner = rootView.findViewById(R.id.layoutActionsOwner);
    layoutCancelA = rootView.findViewById(R.id.layoutCancelA);
    layoutCancelB = rootView.findViewById(R.id.layoutCancelB);
    layoutCancelInfo = rootView.findViewById(R.id.layoutCancelInfo);
    layoutCancellationPolicy = rootView.findViewById(R.id.layoutCancellationPolicy);
    layoutCancelled = rootView.findViewById(R.id.layoutCancelled);
    layoutDetailsSection = rootView.findViewById(R.id.layoutDetailsSection);
    layoutDetailsSectionB = rootView.findViewById(R.id.layoutDetailsSectionB);
    layoutEditA = rootView.findViewById(R.id.layoutEditA);
    layoutEditB = rootView.findViewById(R.id.layoutEditB);
    layoutEditOwnerA = rootView.findViewById(R.id.layoutEditOwnerA);
    layoutEditOwnerB = rootView.findViewById(R.id.layoutEditOwnerB);
    layoutPaymentInfo = rootView.findViewById(R.id.layoutPaymentInfo);
    layoutPendingA = rootView.findViewById(R.id.layoutPendingA);
    layoutPendingB = rootView.findViewById(R.id.layoutPendingB);
    layoutReason = rootView.findViewById(R.id.layoutReason);
    layoutRefund = rootView.findViewById(R.id.layoutRefund);
    layoutTeamA = rootView.findViewById(R.id.layoutTeamA);
    layoutTeamB = rootView.findViewById(R.id.layoutTeamB);
    layoutTeamNameA = rootView.findViewById(R.id.layoutTeamNameA);
    tvAmount = rootView.findViewById(R.id.tvAmount);
    tvBookingStatusLabel = rootView.findViewById(R.id.tvBookingStatusLabel);
    tvCancellationLabel = rootView.findViewById(R.id.tvCancellationLabel);
    tvCancellationPolicy = rootView.findViewById(R.id.tvCancellationPolicy);
    tvContactInfo = rootView.findViewById(R.id.tvContactInfo);
    tvContactNameA = rootView.findViewById(R.id.tvContactNameA);
    tvContactNameB = rootView.findViewById(R.id.tvContactNameB);
    tvDepositAmount = rootView.findViewById(R.id.tvDepositAmount);
    tvPayInfoA = rootView.findViewById(R.id.tvPayInfoA);
    tvPayInfoB = rootView.findViewById(R.id.tvPayInfoB);
    tvPendingFee = rootView.findViewById(R.id.tvPendingFee);
    tvReason = rootView.findViewById(R.id.tvReason);
    tvRefundLabel = rootView.findViewById(R.id.tvRefundLabel);
    tvRequestSentA = rootView.findViewById(R.id.tvRequestSentA);
    tvRequestSentB = rootView.findViewById(R.id.tvRequestSentB);
    tvStatusA = rootView.findViewById(R.id.tvStatusA);
    tvStatusB = rootView.findViewById(R.id.tvStatusB);
    tvTeamNameA = rootView.findViewById(R.id.tvTeamNameA);
    tvTeamNameB = rootView.findViewById(R.id.tvTeamNameB);
    viewCancellationPolicy = rootView.findViewById(R.id.viewCancellationPolicy);
    viewContactNameA = rootView.findViewById(R.id.viewContactNameA);
    viewContactNameB = rootView.findViewById(R.id.viewContactNameB);
    viewDefaultBooking = rootView.findViewById(R.id.viewDefaultBooking);
    viewTeamInfoA = rootView.findViewById(R.id.viewTeamInfoA);
    viewTeamInfoB = rootView.findViewById(R.id.viewTeamInfoB);
    viewTeamNameA = rootView.findViewById(R.id.viewTeamNameA);
    viewTeamNameB = rootView.findViewById(R.id.viewTeamNameB);
    // Last assignment. The method returns nothing and records no failures, so the only way to
    // learn which of these views were absent is to test each field for null.
    viewTeamNameBDetail = rootView.findViewById(R.id.viewTeamNameBDetail);
  }
}
