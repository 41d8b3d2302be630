/*
 * Holds typed references to the views of one inflated layout, so callers can reach its text
 * fields, input wrappers, buttons, radio group, pager, list and two included sub-layouts without
 * repeated id lookups. The inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind resolves each child by id in a fixed order, wraps the two included
 * sub-layouts in their own binding objects, and then calls the constructor. If any lookup returns
 * null, bind throws and names the first missing id, so every instance that bind returns has all of
 * its fields set. All fields are final and assigned once, and every referenced view belongs to the
 * tree under the root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * An immutable holder of view references whose lifetime should match the view tree it was bound
 * to. Keeping an instance after its views are discarded keeps the whole tree reachable.
 */
public final class ClaimTShirtsBinding {
  /**
   * bind casts the layout's root to RelativeLayout, so if the resource's top element is any other
   * type, binding fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView atCity;

  @NonNull
  public final AutoCompleteTextView atState;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtAlternateMobile;

  @NonNull
  public final EditText edtAreaOrColony;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtFlatApartment;

  @NonNull
  public final EditText edtLandmark;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final EditText edtPinCode;

  @NonNull
  public final TextInputLayout ilAlternateMobile;

  @NonNull
  public final TextInputLayout ilAreaOrColony;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final TextInputLayout ilFirstName;

  @NonNull
  public final TextInputLayout ilFlatApartment;

  @NonNull
  public final TextInputLayout ilLandmark;

  @NonNull
  public final TextInputLayout ilLastName;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final TextInputLayout ilNumber;

  @NonNull
  public final TextInputLayout ilPinCode;

  @NonNull
  public final TextInputLayout ilState;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final AppCompatImageView ivPreviewImage;

  @NonNull
  public final LinearLayout layActionButtons;

  @NonNull
  public final LinearLayout layoutLocation;

  /**
   * Holds a nested binding rather than a raw view: bind looks up the included container as a plain
   * View and hands it to RetryBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final RetryBinding layoutNoInternet;

  /**
   * Built the same way as layoutNoInternet, but with SharePreviewBinding.bind applied to the
   * included container found under the layoutSuccess id.
   */
  @NonNull
  public final SharePreviewBinding layoutSuccess;

  @NonNull
  public final LinearLayout lnrTShirtDetails;

  @NonNull
  public final LinearLayout lnrTShirtPreview;

  @NonNull
  public final ViewPager pagerImages;

  /**
   * Its id comes from another package's R class rather than this app's, so the view in the layout
   * must carry that exact id value or bind reports it missing.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioFullSleeve;

  @NonNull
  public final RadioGroup radioGroupSleeve;

  @NonNull
  public final RadioButton radioHalfSleeve;

  @NonNull
  public final FrameLayout rltTop;

  @NonNull
  public final RecyclerView rvSize;

  /**
   * Like progressBar, this view is resolved through an id from another package's R class, not the
   * app's own R.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Also resolved through an id from another package's R class. Renaming or removing that id in
   * the layout breaks binding at runtime, not at compile time.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameCharacterLimit;

  @NonNull
  public final TextView tvNameInsideImage;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberCharacterLimit;

  @NonNull
  public final TextView tvNumberInsideImage;

  @NonNull
  public final TextView tvSelectedSize;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeChart;

  /**
   * Stores the given references without checking them; the NonNull annotations are only hints to
   * tools and are not enforced at runtime. bind is the path that guarantees non-null, matching
   * views. A direct caller must supply views from one consistent tree itself.
   */
  public ClaimTShirtsBinding(@NonNull RelativeLayout rootView, @NonNull AutoCompleteTextView atCity,
      @NonNull AutoCompleteTextView atState, @NonNull Button btnEdit, @NonNull Button btnPreview,
      @NonNull Button btnSubmit, @NonNull EditText edtAlternateMobile,
      @NonNull EditText edtAreaOrColony, @NonNull EditText edtFirstName,
      @NonNull EditText edtFlatApartment, @NonNull EditText edtLandmark,
      @NonNull EditText edtLastName, @NonNull EditText edtName, @NonNull EditText edtNumber,
      @NonNull EditText edtPinCode, @NonNull TextInputLayout ilAlternateMobile,
      @NonNull TextInputLayout ilAreaOrColony, @NonNull TextInputLayout ilCity,
      @NonNull TextInputLayout ilFirstName, @NonNull TextInputLayout ilFlatApartment,
      @NonNull TextInputLayout ilLandmark, @NonNull TextInputLayout ilLastName,
      @NonNull TextInputLayout ilName, @NonNull TextInputLayout ilNumber,
      @NonNull TextInputLayout ilPinCode, @NonNull TextInputLayout ilState,
      @NonNull ScrollingPagerIndicator indicator, @NonNull AppCompatImageView ivPreviewImage,
      @NonNull LinearLayout layActionButtons, @NonNull LinearLayout layoutLocation,
      @NonNull RetryBinding layoutNoInternet, @NonNull SharePreviewBinding layoutSuccess,
      @NonNull LinearLayout lnrTShirtDetails, @NonNull LinearLayout lnrTShirtPreview,
      @NonNull ViewPager pagerImages, @NonNull ProgressBar progressBar,
      @NonNull RadioButton radioFullSleeve, @NonNull RadioGroup radioGroupSleeve,
      @NonNull RadioButton radioHalfSleeve, @NonNull FrameLayout rltTop,
      @NonNull RecyclerView rvSize, @NonNull ScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvNameCharacterLimit, @NonNull TextView tvNameInsideImage,
      @NonNull TextView tvNote, @NonNull TextView tvNumber,
      @NonNull TextView tvNumberCharacterLimit, @NonNull TextView tvNumberInsideImage,
      @NonNull TextView tvSelectedSize, @NonNull TextView tvSize,
      @NonNull TextView tvSizeChart) {
    this.rootView = rootView;
    this.atCity = atCity;
    this.atState = atState;
    this.btnEdit = btnEdit;
    this.btnPreview = btnPreview;
    this.btnSubmit = btnSubmit;
    this.edtAlternateMobile = edtAlternateMobile;
    this.edtAreaOrColony = edtAreaOrColony;
    this.edtFirstName = edtFirstName;
    this.edtFlatApartment = edtFlatApartment;
    this.edtLandmark = edtLandmark;
    this.edtLastName = edtLastName;
    this.edtName = edtName;
    this.edtNumber = edtNumber;
    this.edtPinCode = edtPinCode;
    this.ilAlternateMobile = ilAlternateMobile;
    this.ilAreaOrColony = ilAreaOrColony;
    this.ilCity = ilCity;
    this.ilFirstName = ilFirstName;
    this.ilFlatApartment = ilFlatApartment;
    this.ilLandmark = ilLandmark;
    this.ilLastName = ilLastName;
    this.ilName = ilName;
    this.ilNumber = ilNumber;
    this.ilPinCode = ilPinCode;
    this.ilState = ilState;
    this.indicator = indicator;
    this.ivPreviewImage = ivPreviewImage;
    this.layActionButtons = layActionButtons;
    this.layoutLocation = layoutLocation;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutSuccess = layoutSuccess;
    this.lnrTShirtDetails = lnrTShirtDetails;
    this.lnrTShirtPreview = lnrTShirtPreview;
    this.pagerImages = pagerImages;
    this.progressBar = progressBar;
    this.radioFullSleeve = radioFullSleeve;
    this.radioGroupSleeve = radioGroupSleeve;
    this.radioHalfSleeve = radioHalfSleeve;
    this.rltTop = rltTop;
    this.rvSize = rvSize;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvNameCharacterLimit = tvNameCharacterLimit;
    this.tvNameInsideImage = tvNameInsideImage;
    this.tvNote = tvNote;
    this.tvNumber = tvNumber;
    this.tvNumberCharacterLimit = tvNumberCharacterLimit;
    this.tvNumberInsideImage = tvNumberInsideImage;
    this.tvSelectedSize = tvSelectedSize;
    this.tvSize = tvSize;
    this.tvSizeChart = tvSizeChart;
  }

  /**
   * Returns the same root that bind received. When inflate was called with attachToParent false,
   * this is the view the caller still has to attach somewhere.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. The root element's layout_ attributes then
   * have no parent to resolve against, so the caller must set layout params when adding the root.
   */
  @NonNull
  public static ClaimTShirtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimTShirtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. bind needs that root, because with attachment on the inflater would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_claim_your_t_shirts, parent, false);
    // Attachment is done by hand after inflation. A true flag with a null parent fails with
    // NullPointerException at addView, so a parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw. In that case the root may already have been added to
    // parent, so a failed call can still leave the parent modified.
    return bind(root);
  }

  /**
   * Works against any view whose subtree contains the expected ids, not only a root produced by
   * inflate, but the root itself must be a RelativeLayout. Example: if only the atState view were
   * absent, the atCity lookup succeeds, id becomes R.id.atState, that lookup returns null, and the
   * break skips the return, so the exception names the atState resource.
   */
  @NonNull
  public static ClaimTShirtsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block gives one shared failure exit. Leaving it by break is the only way to
    // reach the throw below, because the block's normal end is a return. Lookups run in order, so
    // only the first missing view is reported and later ones are never checked.
    missingId: {
      id = R.id.atCity;
      // findChildViewById searches the descendants of rootView and returns a generic type that is
      // cast on assignment. A view found under this id but of an incompatible class throws
      // ClassCastException here instead of taking the null path.
      AutoCompleteTextView atCity = ViewBindings.findChildViewById(rootView, id);
      if (atCity == null) {
        break missingId;
      }

      id = R.id.atState;
      AutoCompleteTextView atState = ViewBindings.findChildViewById(rootView, id);
      if (atState == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtAlternateMobile;
      EditText edtAlternateMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtAlternateMobile == null) {
        break missingId;
      }

      id = R.id.edtAreaOrColony;
      EditText edtAreaOrColony = ViewBindings.findChildViewById(rootView, id);
      if (edtAreaOrColony == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      EditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtFlatApartment;
      EditText edtFlatApartment = ViewBindings.findChildViewById(rootView, id);
      if (edtFlatApartment == null) {
        break missingId;
      }

      id = R.id.edtLandmark;
      EditText edtLandmark = ViewBindings.findChildViewById(rootView, id);
      if (edtLandmark == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      EditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.edtPinCode;
      EditText edtPinCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPinCode == null) {
        break missingId;
      }

      id = R.id.ilAlternateMobile;
      TextInputLayout ilAlternateMobile = ViewBindings.findChildViewById(rootView, id);
      if (ilAlternateMobile == null) {
        break missingId;
      }

      id = R.id.ilAreaOrColony;
      TextInputLayout ilAreaOrColony = ViewBindings.findChildViewById(rootView, id);
      if (ilAreaOrColony == null) {
        break missingId;
      }

      id = R.id.ilCity;
      TextInputLayout ilCity = ViewBindings.findChildViewById(rootView, id);
      if (ilCity == null) {
        break missingId;
      }

      id = R.id.ilFirstName;
      TextInputLayout ilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (ilFirstName == null) {
        break missingId;
      }

      id = R.id.ilFlatApartment;
      TextInputLayout ilFlatApartment = ViewBindings.findChildViewById(rootView, id);
      if (ilFlatApartment == null) {
        break missingId;
      }

      id = R.id.ilLandmark;
      TextInputLayout ilLandmark = ViewBindings.findChildViewById(rootView, id);
      if (ilLandmark == null) {
        break missingId;
      }

      id = R.id.ilLastName;
      TextInputLayout ilLastName = ViewBindings.findChildViewById(rootView, id);
      if (ilLastName == null) {
        break missingId;
      }

      id = R.id.ilName;
      TextInputLayout ilName = ViewBindings.findChildViewById(rootView, id);
      if (ilName == null) {
        break missingId;
      }

      id = R.id.ilNumber;
      TextInputLayout ilNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilNumber == null) {
        break missingId;
      }

      id = R.id.ilPinCode;
      TextInputLayout ilPinCode = ViewBindings.findChildViewById(rootView, id);
      if (ilPinCode == null) {
        break missingId;
      }

      id = R.id.ilState;
      TextInputLayout ilState = ViewBindings.findChildViewById(rootView, id);
      if (ilState == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivPreviewImage;
      AppCompatImageView ivPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      id = R.id.layActionButtons;
      LinearLayout layActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layActionButtons == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Looked up as a plain View because it is the container of an included layout and needs no
      // particular class; the typed checks happen inside the nested bind.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // If RetryBinding.bind throws for a view missing inside the included layout, the exception
      // leaves this method directly and does not go through the missingId path.
      RetryBinding binding_layoutNoInternet = RetryBinding.bind(layoutNoInternet);

      id = R.id.layoutSuccess;
      View layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }
      // Same pattern as layoutNoInternet. Any failure inside SharePreviewBinding.bind propagates
      // unchanged, and the remaining lookups below are not reached.
      SharePreviewBinding binding_layoutSuccess = SharePreviewBinding.bind(layoutSuccess);

      id = R.id.lnrTShirtDetails;
      LinearLayout lnrTShirtDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrTShirtDetails == null) {
        break missingId;
      }

      id = R.id.lnrTShirtPreview;
      LinearLayout lnrTShirtPreview = ViewBindings.findChildViewById(rootView, id);
      if (lnrTShirtPreview == null) {
        break missingId;
      }

      id = R.id.pagerImages;
      ViewPager pagerImages = ViewBindings.findChildViewById(rootView, id);
      if (pagerImages == null) {
        break missingId;
      }

      // This lookup uses an id from another package's R class, so a layout that declares its own
      // id of this name with a different value is reported as missing.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioFullSleeve;
      RadioButton radioFullSleeve = ViewBindings.findChildViewById(rootView, id);
      if (radioFullSleeve == null) {
        break missingId;
      }

      id = R.id.radioGroupSleeve;
      RadioGroup radioGroupSleeve = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSleeve == null) {
        break missingId;
      }

      id = R.id.radioHalfSleeve;
      RadioButton radioHalfSleeve = ViewBindings.findChildViewById(rootView, id);
      if (radioHalfSleeve == null) {
        break missingId;
      }

      id = R.id.rltTop;
      FrameLayout rltTop = ViewBindings.findChildViewById(rootView, id);
      if (rltTop == null) {
        break missingId;
      }

      id = R.id.rvSize;
      RecyclerView rvSize = ViewBindings.findChildViewById(rootView, id);
      if (rvSize == null) {
        break missingId;
      }

      // This lookup also uses an id from another package's R class, and the layout must use that
      // id for the view to be found.
      id = com.lanbeto.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This id also comes from another package's R class. A Toolbar type mismatch would surface
      // as ClassCastException, not as a missing view.
      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameCharacterLimit;
      TextView tvNameCharacterLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCharacterLimit == null) {
        break missingId;
      }

      id = R.id.tvNameInsideImage;
      TextView tvNameInsideImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInsideImage == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberCharacterLimit;
      TextView tvNumberCharacterLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCharacterLimit == null) {
        break missingId;
      }

      id = R.id.tvNumberInsideImage;
      TextView tvNumberInsideImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberInsideImage == null) {
        break missingId;
      }

      id = R.id.tvSelectedSize;
      TextView tvSelectedSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSize == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvSizeChart;
      TextView tvSizeChart = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeChart == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. rootView is cast to RelativeLayout here, and
      // the two nested bindings are passed in place of the raw included views.
      return new ClaimTShirtsBinding((RelativeLayout) rootView, atCity, atState, btnEdit,
          btnPreview, btnSubmit, edtAlternateMobile, edtAreaOrColony, edtFirstName,
          edtFlatApartment, edtLandmark, edtLastName, edtName, edtNumber, edtPinCode,
          ilAlternateMobile, ilAreaOrColony, ilCity, ilFirstName, ilFlatApartment, ilLandmark,
          ilLastName, ilName, ilNumber, ilPinCode, ilState, indicator, ivPreviewImage,
          layActionButtons, layoutLocation, binding_layoutNoInternet, binding_layoutSuccess,
          lnrTShirtDetails, lnrTShirtPreview, pagerImages, progressBar, radioFullSleeve,
          radioGroupSleeve, radioHalfSleeve, rltTop, rvSize, scrollView, toolbar, tvAddress, tvName,
          tvNameCharacterLimit, tvNameInsideImage, tvNote, tvNumber, tvNumberCharacterLimit,
          tvNumberInsideImage, tvSelectedSize, tvSize, tvSizeChart);
    }
    // Only a break reaches this line, so id holds the identifier whose lookup failed.
    // getResourceName yields the package:type/entry form, and it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is thrown, so callers are not forced to catch it. Its message carries
    // the resolved name rather than the raw integer, making a mismatch between layout and binding
    // easy to locate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
