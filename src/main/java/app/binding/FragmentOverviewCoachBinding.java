/*
 * Holds typed references for the fragment_overview_coach layout: its LinearLayout root plus
 * twenty-nine required children, one of them an include that is wrapped in an EmptyViewBinding.
 * inflate builds the tree, adds it to parent only when asked and then calls bind. bind checks the
 * children by id in the same order as the fields and hands them to the constructor by position.
 * The first child not found stops bind with a NullPointerException that names its id. Every field
 * is final, so a different tree needs a new bind call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.LollipopFixedWebView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentOverviewCoachBinding {
  /**
   * Root of the inflated tree, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardFacilities;

  @NonNull
  public final CardView cardOtherDetails;

  @NonNull
  public final ChipCloud chipCloud;

  @NonNull
  public final AppCompatImageView ivDivider;

  @NonNull
  public final AppCompatImageView ivDivider1;

  @NonNull
  public final LinearLayout lnrGroundDetails;

  /**
   * Bound from R.id.lnr_location; the field name differs in form from that id.
   */
  @NonNull
  public final LinearLayout lnrLocation;

  /**
   * recyclerViewFacilities, recyclerViewFacilitiesInfo and rvFacilities are three separate ids,
   * and bind requires each of them.
   */
  @NonNull
  public final RecyclerView recyclerViewFacilities;

  @NonNull
  public final RecyclerView recyclerViewFacilitiesInfo;

  @NonNull
  public final RecyclerView rvFacilities;

  @NonNull
  public final TextView tvBoundaryLength;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationDetail;

  @NonNull
  public final TextView tvFacilities;

  @NonNull
  public final TextView tvFacilitiesDetail;

  @NonNull
  public final TextView tvFacilitiesTitle;

  @NonNull
  public final TextView tvFees;

  @NonNull
  public final TextView tvFeesDetail;

  @NonNull
  public final TextView tvGroupAge;

  @NonNull
  public final TextView tvGroupAgeDetail;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOthersTitle;

  @NonNull
  public final TextView tvParticipant;

  @NonNull
  public final TextView tvParticipantDetail;

  @NonNull
  public final TextView tvPitchTypeTitle;

  @NonNull
  public final LinearLayout viewData;

  /**
   * Holds the EmptyViewBinding built from the view under R.id.viewEmpty, not that view itself; in
   * bind, the local named viewEmpty is the raw view, and viewEmpty_binding is what ends up here.
   */
  @NonNull
  public final EmptyViewBinding viewEmpty;

  /**
   * Declared as LollipopFixedWebView, so the views under R.id.webView and R.id.webViewGround must
   * be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LollipopFixedWebView webView;

  @NonNull
  public final LollipopFixedWebView webViewGround;

  /**
   * Only stores the references and does not check them, so direct callers skip the null checks
   * that bind performs.
   */
  public FragmentOverviewCoachBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardFacilities, @NonNull CardView cardOtherDetails,
      @NonNull ChipCloud chipCloud, @NonNull AppCompatImageView ivDivider,
      @NonNull AppCompatImageView ivDivider1, @NonNull LinearLayout lnrGroundDetails,
      @NonNull LinearLayout lnrLocation, @NonNull RecyclerView recyclerViewFacilities,
      @NonNull RecyclerView recyclerViewFacilitiesInfo, @NonNull RecyclerView rvFacilities,
      @NonNull TextView tvBoundaryLength, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationDetail, @NonNull TextView tvFacilities,
      @NonNull TextView tvFacilitiesDetail, @NonNull TextView tvFacilitiesTitle,
      @NonNull TextView tvFees, @NonNull TextView tvFeesDetail, @NonNull TextView tvGroupAge,
      @NonNull TextView tvGroupAgeDetail, @NonNull TextView tvLocation,
      @NonNull TextView tvOthersTitle, @NonNull TextView tvParticipant,
      @NonNull TextView tvParticipantDetail, @NonNull TextView tvPitchTypeTitle,
      @NonNull LinearLayout viewData, @NonNull EmptyViewBinding viewEmpty,
      @NonNull LollipopFixedWebView webView, @NonNull LollipopFixedWebView webViewGround) {
    this.rootView = rootView;
    this.cardFacilities = cardFacilities;
    this.cardOtherDetails = cardOtherDetails;
    this.chipCloud = chipCloud;
    this.ivDivider = ivDivider;
    this.ivDivider1 = ivDivider1;
    this.lnrGroundDetails = lnrGroundDetails;
    this.lnrLocation = lnrLocation;
    this.recyclerViewFacilities = recyclerViewFacilities;
    this.recyclerViewFacilitiesInfo = recyclerViewFacilitiesInfo;
    this.rvFacilities = rvFacilities;
    this.tvBoundaryLength = tvBoundaryLength;
    this.tvDuration = tvDuration;
    this.tvDurationDetail = tvDurationDetail;
    this.tvFacilities = tvFacilities;
    this.tvFacilitiesDetail = tvFacilitiesDetail;
    this.tvFacilitiesTitle = tvFacilitiesTitle;
    this.tvFees = tvFees;
    this.tvFeesDetail = tvFeesDetail;
    this.tvGroupAge = tvGroupAge;
    this.tvGroupAgeDetail = tvGroupAgeDetail;
    this.tvLocation = tvLocation;
    this.tvOthersTitle = tvOthersTitle;
    this.tvParticipant = tvParticipant;
    this.tvParticipantDetail = tvParticipantDetail;
    this.tvPitchTypeTitle = tvPitchTypeTitle;
    this.viewData = viewData;
    this.viewEmpty = viewEmpty;
    this.webView = webView;
    this.webViewGround = webViewGround;
  }

  /**
   * Returns the same root object that bind received, not a copy.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a fresh tree on each call, so two calls give two independent bindings over separate
   * views.
   */
  @NonNull
  public static FragmentOverviewCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind casts to
    // LinearLayout; with true it would return parent instead.
    View root = inflater.inflate(R.layout.fragment_overview_coach, parent, false);
    // A true attachToParent requires a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewCoachBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves the failing id behind; if tvFees and
      // webView are both absent, only R.id.tvFees is reported because it is checked first.
      id = R.id.cardFacilities;
      CardView cardFacilities = ViewBindings.findChildViewById(rootView, id);
      if (cardFacilities == null) {
        break missingId;
      }

      id = R.id.cardOtherDetails;
      CardView cardOtherDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardOtherDetails == null) {
        break missingId;
      }

      id = R.id.chipCloud;
      ChipCloud chipCloud = ViewBindings.findChildViewById(rootView, id);
      if (chipCloud == null) {
        break missingId;
      }

      // ivDivider and ivDivider1 are distinct ids, and both are required.
      id = R.id.ivDivider;
      AppCompatImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.ivDivider1;
      AppCompatImageView ivDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider1 == null) {
        break missingId;
      }

      id = R.id.lnrGroundDetails;
      LinearLayout lnrGroundDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrGroundDetails == null) {
        break missingId;
      }

      id = R.id.lnr_location;
      LinearLayout lnrLocation = ViewBindings.findChildViewById(rootView, id);
      if (lnrLocation == null) {
        break missingId;
      }

      id = R.id.recyclerViewFacilities;
      RecyclerView recyclerViewFacilities = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFacilities == null) {
        break missingId;
      }

      id = R.id.recyclerViewFacilitiesInfo;
      RecyclerView recyclerViewFacilitiesInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFacilitiesInfo == null) {
        break missingId;
      }

      id = R.id.rvFacilities;
      RecyclerView rvFacilities = ViewBindings.findChildViewById(rootView, id);
      if (rvFacilities == null) {
        break missingId;
      }

      id = R.id.tvBoundaryLength;
      TextView tvBoundaryLength = ViewBindings.findChildViewById(rootView, id);
      if (tvBoundaryLength == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationDetail;
      TextView tvDurationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationDetail == null) {
        break missingId;
      }

      id = R.id.tvFacilities;
      TextView tvFacilities = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilities == null) {
        break missingId;
      }

      id = R.id.tvFacilitiesDetail;
      TextView tvFacilitiesDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilitiesDetail == null) {
        break missingId;
      }

      id = R.id.tvFacilitiesTitle;
      TextView tvFacilitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilitiesTitle == null) {
        break missingId;
      }

      id = R.id.tvFees;
      TextView tvFees = ViewBindings.findChildViewById(rootView, id);
      if (tvFees == null) {
        break missingId;
      }

      id = R.id.tvFeesDetail;
      TextView tvFeesDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesDetail == null) {
        break missingId;
      }

      id = R.id.tvGroupAge;
      TextView tvGroupAge = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAge == null) {
        break missingId;
      }

      id = R.id.tvGroupAgeDetail;
      TextView tvGroupAgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAgeDetail == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvOthersTitle;
      TextView tvOthersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOthersTitle == null) {
        break missingId;
      }

      id = R.id.tvParticipant;
      TextView tvParticipant = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipant == null) {
        break missingId;
      }

      id = R.id.tvParticipantDetail;
      TextView tvParticipantDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantDetail == null) {
        break missingId;
      }

      id = R.id.tvPitchTypeTitle;
      TextView tvPitchTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchTypeTitle == null) {
        break missingId;
      }

      // viewData and viewEmpty are looked up independently, so both must exist in the tree at the
      // same time; a view is found by id whatever its visibility.
      id = R.id.viewData;
      LinearLayout viewData = ViewBindings.findChildViewById(rootView, id);
      if (viewData == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Bound from the include root just found, before webView and webViewGround are checked; the
      // underscore name keeps it apart from the raw view local.
      EmptyViewBinding viewEmpty_binding = EmptyViewBinding.bind(viewEmpty);

      id = R.id.webView;
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewGround;
      LollipopFixedWebView webViewGround = ViewBindings.findChildViewById(rootView, id);
      if (webViewGround == null) {
        break missingId;
      }

      // Arguments go to the constructor by position. Many of them share the TextView type, so
      // swapping two still compiles but binds the wrong views; the order must match the parameter
      // list.
      return new FragmentOverviewCoachBinding((LinearLayout) rootView, cardFacilities,
          cardOtherDetails, chipCloud, ivDivider, ivDivider1, lnrGroundDetails, lnrLocation,
          recyclerViewFacilities, recyclerViewFacilitiesInfo, rvFacilities, tvBoundaryLength,
          tvDuration, tvDurationDetail, tvFacilities, tvFacilitiesDetail, tvFacilitiesTitle, tvFees,
          tvFeesDetail, tvGroupAge, tvGroupAgeDetail, tvLocation, tvOthersTitle, tvParticipant,
          tvParticipantDetail, tvPitchTypeTitle, viewData, viewEmpty_binding, webView,
          webViewGround);
    }
    // getResourceName gives the id as package:type/name for the message, and throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
