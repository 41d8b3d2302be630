/*
 * Binds the activity_ground_registration form layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which finds each required child by id in a fixed order, casts it and
 * passes everything to the constructor. The scrolling root is stored twice, as rootView and as
 * contentScroll. The first lookup that returns null ends the search, and bind throws a
 * NullPointerException naming that id, so a binding from bind holds no null field. The class
 * offers getRootView as its accessor for the root, with no getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the activity_ground_registration layout.
 */
public final class GroundRegistrationBinding {
  /**
   * Same object as contentScroll, because bind casts the view it receives to NestedScrollView
   * instead of finding it by id.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AutoCompleteTextView atCity;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSaveCancel;

  /**
   * Found under id edtAboutAcademy as the custom RichEditor type; the rich-text content lives in
   * this view, not in an EditText.
   */
  @NonNull
  public final RichEditor aboutEditor;

  /**
   * The EditText fields are only located; bind never reads or validates their text.
   */
  @NonNull
  public final EditText academyAddressInput;

  @NonNull
  public final EditText academyEmailInput;

  @NonNull
  public final EditText academyNameInput;

  @NonNull
  public final EditText academyNumberInput;

  @NonNull
  public final EditText academyNumber2Input;

  @NonNull
  public final EditText contactNameInput;

  @NonNull
  public final EditText longestLengthInput;

  /**
   * Kept apart from minFeesInput; nothing in this class relates the two values or orders them.
   */
  @NonNull
  public final EditText maxFeesInput;

  @NonNull
  public final EditText minFeesInput;

  /**
   * Like longestLengthInput, this is stored without any check against its counterpart.
   */
  @NonNull
  public final EditText shortestLengthInput;

  /**
   * Each TextInputLayout is found by its own il-prefixed id, apart from the matching EditText;
   * bind does not check that one contains the other.
   */
  @NonNull
  public final TextInputLayout academyAddressLayout;

  @NonNull
  public final TextInputLayout academyEmailLayout;

  @NonNull
  public final TextInputLayout academyNameLayout;

  @NonNull
  public final TextInputLayout academyNumberLayout;

  @NonNull
  public final TextInputLayout academyNumber2Layout;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout contactNameLayout;

  /**
   * Found under id layPhotos; bind does not fill it or touch its children.
   */
  @NonNull
  public final LinearLayout photosLayout;

  @NonNull
  public final LinearLayout aboutUsLayout;

  /**
   * The RecyclerView fields come back with no adapter or layout manager, since bind sets nothing
   * on any view.
   */
  @NonNull
  public final RecyclerView academyPhotoList;

  @NonNull
  public final RecyclerView facilitiesList;

  @NonNull
  public final RecyclerView pitchTypeList;

  /**
   * A plain Android Spinner, unlike the custom text and button classes; bind attaches no adapter
   * to it.
   */
  @NonNull
  public final Spinner groundTypeSpinner;

  /**
   * Alias of rootView, so scroll calls through either field act on the same view.
   */
  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView addPhotoText;

  @NonNull
  public final TextView availablePitchTitleText;

  @NonNull
  public final TextView facilitiesTitleText;

  @NonNull
  public final TextView feesTitleText;

  /**
   * Assigns each argument to its field with no checks; the NonNull annotations are hints only, so
   * a binding built directly rather than through bind holds whatever the caller passed.
   */
  public GroundRegistrationBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView atCity, @NonNull Button btnSave, @NonNull Button btnSaveCancel,
      @NonNull RichEditor aboutEditor, @NonNull EditText academyAddressInput,
      @NonNull EditText academyEmailInput, @NonNull EditText academyNameInput,
      @NonNull EditText academyNumberInput, @NonNull EditText academyNumber2Input,
      @NonNull EditText contactNameInput, @NonNull EditText longestLengthInput,
      @NonNull EditText maxFeesInput, @NonNull EditText minFeesInput,
      @NonNull EditText shortestLengthInput, @NonNull TextInputLayout academyAddressLayout,
      @NonNull TextInputLayout academyEmailLayout, @NonNull TextInputLayout academyNameLayout,
      @NonNull TextInputLayout academyNumberLayout, @NonNull TextInputLayout academyNumber2Layout,
      @NonNull TextInputLayout cityLayout, @NonNull TextInputLayout contactNameLayout,
      @NonNull LinearLayout photosLayout, @NonNull LinearLayout aboutUsLayout,
      @NonNull RecyclerView academyPhotoList, @NonNull RecyclerView facilitiesList,
      @NonNull RecyclerView pitchTypeList, @NonNull Spinner groundTypeSpinner,
      @NonNull NestedScrollView contentScroll, @NonNull TextView addPhotoText,
      @NonNull TextView availablePitchTitleText, @NonNull TextView facilitiesTitleText,
      @NonNull TextView feesTitleText) {
    this.rootView = rootView;
    this.atCity = atCity;
    this.btnSave = btnSave;
    this.btnSaveCancel = btnSaveCancel;
    this.aboutEditor = aboutEditor;
    this.academyAddressInput = academyAddressInput;
    this.academyEmailInput = academyEmailInput;
    this.academyNameInput = academyNameInput;
    this.academyNumberInput = academyNumberInput;
    this.academyNumber2Input = academyNumber2Input;
    this.contactNameInput = contactNameInput;
    this.longestLengthInput = longestLengthInput;
    this.maxFeesInput = maxFeesInput;
    this.minFeesInput = minFeesInput;
    this.shortestLengthInput = shortestLengthInput;
    this.academyAddressLayout = academyAddressLayout;
    this.academyEmailLayout = academyEmailLayout;
    this.academyNameLayout = academyNameLayout;
    this.academyNumberLayout = academyNumberLayout;
    this.academyNumber2Layout = academyNumber2Layout;
    this.cityLayout = cityLayout;
    this.contactNameLayout = contactNameLayout;
    this.photosLayout = photosLayout;
    this.aboutUsLayout = aboutUsLayout;
    this.academyPhotoList = academyPhotoList;
    this.facilitiesList = facilitiesList;
    this.pitchTypeList = pitchTypeList;
    this.groundTypeSpinner = groundTypeSpinner;
    this.contentScroll = contentScroll;
    this.addPhotoText = addPhotoText;
    this.availablePitchTitleText = availablePitchTitleText;
    this.facilitiesTitleText = facilitiesTitleText;
    this.feesTitleText = feesTitleText;
  }

  @NonNull
  public static GroundRegistrationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; id keeps the one to report when it is missing.
    int id;
    // Labeled block: any missing view jumps to the throw after it while id still names that view;
    // only a full pass reaches the return.
    missingId: {
      id = R.id.atCity;
      // findChildViewById searches below rootView; if the id is on a view of another type, the
      // cast throws ClassCastException instead of reaching the missing-view path.
      AutoCompleteTextView atCity = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (atCity == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSaveCancel;
      Button btnSaveCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCancel == null) {
        break missingId;
      }

      id = R.id.edtAboutAcademy;
      // Cast to the custom RichEditor type, so the layout must place exactly that class, or a
      // subclass, at edtAboutAcademy.
      RichEditor aboutEditor = (RichEditor) ViewBindings.findChildViewById(rootView, id);
      if (aboutEditor == null) {
        break missingId;
      }

      id = R.id.etAcademyAddress;
      EditText academyAddressInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (academyAddressInput == null) {
        break missingId;
      }

      id = R.id.etAcademyEmail;
      EditText academyEmailInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (academyEmailInput == null) {
        break missingId;
      }

      id = R.id.etAcademyName;
      EditText academyNameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (academyNameInput == null) {
        break missingId;
      }

      // academyNumber and academyNumber2 are separate ids and separate fields; neither is
      // optional, so both must exist in the layout.
      id = R.id.etAcademyNumber;
      EditText academyNumberInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (academyNumberInput == null) {
        break missingId;
      }

      id = R.id.etAcademyNumber2;
      EditText academyNumber2Input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (academyNumber2Input == null) {
        break missingId;
      }

      id = R.id.etContactName;
      EditText contactNameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (contactNameInput == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, so etLongestLength is checked before
      // etShortestLength, whatever their order on screen.
      id = R.id.etLongestLength;
      EditText longestLengthInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (longestLengthInput == null) {
        break missingId;
      }

      id = R.id.etMaxFees;
      EditText maxFeesInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (maxFeesInput == null) {
        break missingId;
      }

      // Order decides the error: if both etMinFees and tvFeesTitle are missing, the loop stops
      // here and the message names etMinFees.
      id = R.id.etMinFees;
      EditText minFeesInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (minFeesInput == null) {
        break missingId;
      }

      id = R.id.etShortestLength;
      EditText shortestLengthInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (shortestLengthInput == null) {
        break missingId;
      }

      id = R.id.ilAcademyAddress;
      TextInputLayout academyAddressLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (academyAddressLayout == null) {
        break missingId;
      }

      id = R.id.ilAcademyEmail;
      TextInputLayout academyEmailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (academyEmailLayout == null) {
        break missingId;
      }

      id = R.id.ilAcademyName;
      TextInputLayout academyNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (academyNameLayout == null) {
        break missingId;
      }

      id = R.id.ilAcademyNumber;
      TextInputLayout academyNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (academyNumberLayout == null) {
        break missingId;
      }

      id = R.id.ilAcademyNumber2;
      TextInputLayout academyNumber2Layout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (academyNumber2Layout == null) {
        break missingId;
      }

      // The city field is required here just as in the category layout; a layout without ilCity
      // makes bind throw.
      id = R.id.ilCity;
      TextInputLayout cityLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.ilContactName;
      TextInputLayout contactNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactNameLayout == null) {
        break missingId;
      }

      id = R.id.layPhotos;
      LinearLayout photosLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (photosLayout == null) {
        break missingId;
      }

      id = R.id.lnrAboutUs;
      LinearLayout aboutUsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      // recycleAcademyPhoto and the two recyclerView ids differ in prefix, so each must match the
      // layout exactly.
      id = R.id.recycleAcademyPhoto;
      RecyclerView academyPhotoList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (academyPhotoList == null) {
        break missingId;
      }

      id = R.id.recyclerViewFacilities;
      RecyclerView facilitiesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (facilitiesList == null) {
        break missingId;
      }

      id = R.id.recyclerViewPitchType;
      RecyclerView pitchTypeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pitchTypeList == null) {
        break missingId;
      }

      // Cast to android.widget.Spinner; a subclass placed at spinGroundType also passes the cast.
      id = R.id.spinGroundType;
      Spinner groundTypeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (groundTypeSpinner == null) {
        break missingId;
      }

      // This root cast sits in the middle of the lookups, so a wrong root type is reported only
      // after every earlier view has been found; a missing atCity, for example, raises the
      // NullPointerException first.
      NestedScrollView contentScroll = (NestedScrollView) rootView;

      // The tv lookups below run after the root cast and so are checked only once the root has the
      // right type.
      id = R.id.tvAddPhoto;
      TextView addPhotoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addPhotoText == null) {
        break missingId;
      }

      id = R.id.tvAvailablePitchTitle;
      TextView availablePitchTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availablePitchTitleText == null) {
        break missingId;
      }

      id = R.id.tvFacilitiesTitle;
      TextView facilitiesTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (facilitiesTitleText == null) {
        break missingId;
      }

      id = R.id.tvFeesTitle;
      TextView feesTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feesTitleText == null) {
        break missingId;
      }

      // contentScroll is passed as both the first and the twenty-ninth argument, filling rootView
      // and contentScroll with the same view.
      return new GroundRegistrationBinding(contentScroll, atCity, btnSave,
          btnSaveCancel, aboutEditor, academyAddressInput, academyEmailInput, academyNameInput,
          academyNumberInput, academyNumber2Input, contactNameInput, longestLengthInput,
          maxFeesInput, minFeesInput, shortestLengthInput, academyAddressLayout, academyEmailLayout,
          academyNameLayout, academyNumberLayout, academyNumber2Layout, cityLayout,
          contactNameLayout, photosLayout, aboutUsLayout, academyPhotoList, facilitiesList,
          pitchTypeList, groundTypeSpinner, contentScroll, addPhotoText, availablePitchTitleText,
          facilitiesTitleText, feesTitleText);
    }
    // Resolves the failing integer id to its full name, for example package:id/etMinFees, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GroundRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, because true would make inflate return parent rather than the
    // layout root that bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_ground_registration, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroundRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public NestedScrollView getRootView() {
    // The only accessor for the root; it returns the same NestedScrollView that contentScroll
    // holds.
    return rootView;
  }
}
