/*
 * Wraps a form layout into one object with typed references to its views: text fields with their
 * input layouts, an about editor, a photo area, a list, a nested sub-layout and a save button.
 * Callers either use one of the two inflate overloads, which end in bind, or call bind directly on
 * a view that is already inflated. bind looks up each required view in a fixed order. It either
 * returns a fully populated instance or throws, naming the first id it could not find. The root
 * must be a NestedScrollView, and the same object is exposed as both rootView and scrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class AddOtherServiceProviderBinding {
  /**
   * Top view of the layout and the value of getRoot. bind casts the incoming view to this type, so
   * a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AutoCompleteTextView cityField;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final RichEditor aboutEditor;

  @NonNull
  public final EditText addressField;

  @NonNull
  public final EditText companyNameField;

  @NonNull
  public final EditText contactPersonField;

  @NonNull
  public final EditText facebookLinkField;

  @NonNull
  public final EditText providerNumberField;

  @NonNull
  public final EditText youtubeLinkField;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout companyNameLayout;

  @NonNull
  public final TextInputLayout contactPersonLayout;

  @NonNull
  public final TextInputLayout facebookLinkLayout;

  @NonNull
  public final TextInputLayout providerNumberLayout;

  @NonNull
  public final TextInputLayout youtubeLinkLayout;

  @NonNull
  public final CircleImageView circleIcon;

  @NonNull
  public final RelativeLayout galleryIconLayout;

  /**
   * A binding object rather than a view: it is built from the view found under
   * R.id.layoutGuestUser.
   */
  @NonNull
  public final GuestUserBinding guestUserLayout;

  @NonNull
  public final LinearLayout aboutUsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, because bind fills it by casting the root rather than by
   * searching for a child.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView addPhotoText;

  public AddOtherServiceProviderBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView cityField, @NonNull Button saveButton,
      @NonNull RichEditor aboutEditor, @NonNull EditText addressField,
      @NonNull EditText companyNameField, @NonNull EditText contactPersonField,
      @NonNull EditText facebookLinkField, @NonNull EditText providerNumberField,
      @NonNull EditText youtubeLinkField, @NonNull TextInputLayout addressLayout,
      @NonNull TextInputLayout cityLayout, @NonNull TextInputLayout companyNameLayout,
      @NonNull TextInputLayout contactPersonLayout, @NonNull TextInputLayout facebookLinkLayout,
      @NonNull TextInputLayout providerNumberLayout, @NonNull TextInputLayout youtubeLinkLayout,
      @NonNull CircleImageView circleIcon, @NonNull RelativeLayout galleryIconLayout,
      @NonNull GuestUserBinding guestUserLayout, @NonNull LinearLayout aboutUsLayout,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView addPhotoText) {
    // Stores the references without checking them; bind verifies that each one is non-null before
    // it calls this constructor.
    this.rootView = rootView;
    this.cityField = cityField;
    this.saveButton = saveButton;
    this.aboutEditor = aboutEditor;
    this.addressField = addressField;
    this.companyNameField = companyNameField;
    this.contactPersonField = contactPersonField;
    this.facebookLinkField = facebookLinkField;
    this.providerNumberField = providerNumberField;
    this.youtubeLinkField = youtubeLinkField;
    this.addressLayout = addressLayout;
    this.cityLayout = cityLayout;
    this.companyNameLayout = companyNameLayout;
    this.contactPersonLayout = contactPersonLayout;
    this.facebookLinkLayout = facebookLinkLayout;
    this.providerNumberLayout = providerNumberLayout;
    this.youtubeLinkLayout = youtubeLinkLayout;
    this.circleIcon = circleIcon;
    this.galleryIconLayout = galleryIconLayout;
    this.guestUserLayout = guestUserLayout;
    this.aboutUsLayout = aboutUsLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.addPhotoText = addPhotoText;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOtherServiceProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the caller must add getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOtherServiceProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot makes the inflater return the layout's own root, not the
    // parent, which is the view bind needs; the parent is still used to build layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_add_other_service_provider, parent, false);
    // Attaching is done by hand after inflation, so the flag is honoured without changing what the
    // inflater returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: lookups run in field order and the first missing view stops the search. If both
   * atCity and btnSave are absent, only atCity is reported.
   */
  @NonNull
  public static AddOtherServiceProviderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step assigns id before it searches. A successful run returns from inside the block, so
    // the code after the block runs only after a break.
    missingId: {
      id = R.id.atCity;
      // findChildViewById searches the views below rootView and returns null when no view has this
      // id; that null is what the check turns into a break.
      AutoCompleteTextView cityField = ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.edtAbout;
      RichEditor aboutEditor = ViewBindings.findChildViewById(rootView, id);
      if (aboutEditor == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText companyNameField = ViewBindings.findChildViewById(rootView, id);
      if (companyNameField == null) {
        break missingId;
      }

      id = R.id.etContactPersonName;
      EditText contactPersonField = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonField == null) {
        break missingId;
      }

      id = R.id.etFacebookLink;
      EditText facebookLinkField = ViewBindings.findChildViewById(rootView, id);
      if (facebookLinkField == null) {
        break missingId;
      }

      id = R.id.etProviderNumber;
      EditText providerNumberField = ViewBindings.findChildViewById(rootView, id);
      if (providerNumberField == null) {
        break missingId;
      }

      id = R.id.etYoutubeLink;
      EditText youtubeLinkField = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLinkField == null) {
        break missingId;
      }

      id = R.id.ilAddress;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.ilCity;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.ilCompanyName;
      TextInputLayout companyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyNameLayout == null) {
        break missingId;
      }

      id = R.id.ilContactPersonName;
      TextInputLayout contactPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonLayout == null) {
        break missingId;
      }

      id = R.id.ilFacebookLink;
      TextInputLayout facebookLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (facebookLinkLayout == null) {
        break missingId;
      }

      id = R.id.ilProviderNumber;
      TextInputLayout providerNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (providerNumberLayout == null) {
        break missingId;
      }

      id = R.id.ilYoutubeLink;
      TextInputLayout youtubeLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLinkLayout == null) {
        break missingId;
      }

      id = R.id.imgCircleIcon;
      CircleImageView circleIcon = ViewBindings.findChildViewById(rootView, id);
      if (circleIcon == null) {
        break missingId;
      }

      id = R.id.layGalleryIcon;
      RelativeLayout galleryIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryIconLayout == null) {
        break missingId;
      }

      id = R.id.layoutGuestUser;
      // Looked up as a plain View, because only its presence is checked here; it is passed to
      // GuestUserBinding.bind only after this null check passes.
      View layoutGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestUser == null) {
        break missingId;
      }
      GuestUserBinding guestUserLayout = GuestUserBinding.bind(layoutGuestUser);

      id = R.id.lnrAboutUs;
      LinearLayout aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      // This id is read from a library R class rather than the app's own R. The lookup only
      // compares the int value, so the layout's RecyclerView must carry that same id.
      id = com.luck.picture.lib.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself serves as scrollView. This cast runs before the tvAddPhoto check, so a
      // root that is not a NestedScrollView throws ClassCastException before a missing tvAddPhoto
      // could be reported.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tvAddPhoto;
      TextView addPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoText == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held in scrollView, so the two
      // fields are always identical.
      return new AddOtherServiceProviderBinding((NestedScrollView) rootView, cityField, saveButton,
          aboutEditor, addressField, companyNameField, contactPersonField, facebookLinkField,
          providerNumberField, youtubeLinkField, addressLayout, cityLayout, companyNameLayout,
          contactPersonLayout, facebookLinkLayout, providerNumberLayout, youtubeLinkLayout,
          circleIcon, galleryIconLayout, guestUserLayout, aboutUsLayout, recyclerView, scrollView,
          addPhotoText);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // form, for example ending in id/btnSave, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout that lacks a required view fails at bind time
    // instead of leaving a null field behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
