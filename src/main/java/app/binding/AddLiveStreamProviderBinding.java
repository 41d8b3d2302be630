/*
 * Wraps one inflated layout in an object whose final fields point at each required child view, so
 * callers reach views without repeated lookups. Callers either inflate the layout through an
 * inflate method or pass an already inflated root to bind. Both routes end in bind, which finds
 * every child, while the constructor only stores what it is given. If any required view is absent,
 * bind throws instead of returning a partly filled object, so every field on an instance from bind
 * is non-null. The root view is held twice, as rootView and as scrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RichEditor;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Callers can also build instances through the public constructor with views they already hold,
 * and nothing is validated on that path.
 */
public final class AddLiveStreamProviderBinding {
  /**
   * bind casts the root it receives to NestedScrollView, so a layout with any other root type
   * fails there with a ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AutoCompleteTextView atCity;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RichEditor edtAbout;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etContactPersonName;

  @NonNull
  public final EditText etFacebookLink;

  @NonNull
  public final EditText etProviderNumber;

  @NonNull
  public final EditText etYoutubeLink;

  @NonNull
  public final TextInputLayout ilAddress;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final TextInputLayout ilCompanyName;

  @NonNull
  public final TextInputLayout ilContactPersonName;

  @NonNull
  public final TextInputLayout ilFacebookLink;

  @NonNull
  public final TextInputLayout ilProviderNumber;

  @NonNull
  public final TextInputLayout ilYoutubeLink;

  @NonNull
  public final CircleImageView imgCircleIcon;

  @NonNull
  public final ImageView imgVProfileEmpty;

  @NonNull
  public final ImageView imgVProfilePicture;

  @NonNull
  public final RelativeLayout layGalleryIcon;

  @NonNull
  public final RelativeLayout layGalleryIconCover;

  /**
   * Holds a nested binding for the included section rather than the raw view; bind builds it from
   * the view found under the layoutGuestUser id.
   */
  @NonNull
  public final GuestUserBinding layoutGuestUser;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final LinearLayout lnrAboutUs;

  @NonNull
  public final RelativeLayout rlLogo;

  /**
   * Same object as rootView: bind casts the root a second time and passes it here, so this field
   * never refers to a separate child view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  public AddLiveStreamProviderBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView atCity, @NonNull Button btnSave,
      @NonNull RichEditor edtAbout, @NonNull EditText etAddress, @NonNull EditText etCompanyName,
      @NonNull EditText etContactPersonName, @NonNull EditText etFacebookLink,
      @NonNull EditText etProviderNumber, @NonNull EditText etYoutubeLink,
      @NonNull TextInputLayout ilAddress, @NonNull TextInputLayout ilCity,
      @NonNull TextInputLayout ilCompanyName, @NonNull TextInputLayout ilContactPersonName,
      @NonNull TextInputLayout ilFacebookLink, @NonNull TextInputLayout ilProviderNumber,
      @NonNull TextInputLayout ilYoutubeLink, @NonNull CircleImageView imgCircleIcon,
      @NonNull ImageView imgVProfileEmpty, @NonNull ImageView imgVProfilePicture,
      @NonNull RelativeLayout layGalleryIcon, @NonNull RelativeLayout layGalleryIconCover,
      @NonNull GuestUserBinding layoutGuestUser, @NonNull LinearLayout llCover,
      @NonNull LinearLayout lnrAboutUs, @NonNull RelativeLayout rlLogo,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.atCity = atCity;
    this.btnSave = btnSave;
    this.edtAbout = edtAbout;
    this.etAddress = etAddress;
    this.etCompanyName = etCompanyName;
    this.etContactPersonName = etContactPersonName;
    this.etFacebookLink = etFacebookLink;
    this.etProviderNumber = etProviderNumber;
    this.etYoutubeLink = etYoutubeLink;
    this.ilAddress = ilAddress;
    this.ilCity = ilCity;
    this.ilCompanyName = ilCompanyName;
    this.ilContactPersonName = ilContactPersonName;
    this.ilFacebookLink = ilFacebookLink;
    this.ilProviderNumber = ilProviderNumber;
    this.ilYoutubeLink = ilYoutubeLink;
    this.imgCircleIcon = imgCircleIcon;
    this.imgVProfileEmpty = imgVProfileEmpty;
    this.imgVProfilePicture = imgVProfilePicture;
    this.layGalleryIcon = layGalleryIcon;
    this.layGalleryIconCover = layGalleryIconCover;
    this.layoutGuestUser = layoutGuestUser;
    this.llCover = llCover;
    this.lnrAboutUs = lnrAboutUs;
    this.rlLogo = rlLogo;
    this.scrollView = scrollView;
  }

  /**
   * Returns the top view that bind received, which is the view to place on screen; all the child
   * fields sit inside it.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes get no parent layout params, and the caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static AddLiveStreamProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it.
   */
  @NonNull
  public static AddLiveStreamProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so LayoutInflater returns the layout's own top view rather
    // than parent, while parent still supplies matching layout params; attaching is done by hand
    // below so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_add_live_stream_provider, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // All inflation paths end here, so the required-view checks in bind apply to them too.
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order and builds the binding only when all are
   * found. The labeled block lets any failed lookup jump past the return to the error path with id
   * still naming that view. Example: if atCity is found but btnSave is not, the break leaves id
   * equal to R.id.btnSave, the exception message ends with btnSave's resource name, and views
   * later in the order are never checked.
   */
  @NonNull
  public static AddLiveStreamProviderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Each break missingId leaves this block and skips the constructor call.
    missingId: {
      id = R.id.atCity;
      // findChildViewById searches inside rootView, and its result is assigned straight to the
      // declared type, so an id that resolves to a view of another class fails with
      // ClassCastException, not with the missing-view error.
      AutoCompleteTextView atCity = ViewBindings.findChildViewById(rootView, id);
      if (atCity == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtAbout;
      RichEditor edtAbout = ViewBindings.findChildViewById(rootView, id);
      if (edtAbout == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etContactPersonName;
      EditText etContactPersonName = ViewBindings.findChildViewById(rootView, id);
      if (etContactPersonName == null) {
        break missingId;
      }

      id = R.id.etFacebookLink;
      EditText etFacebookLink = ViewBindings.findChildViewById(rootView, id);
      if (etFacebookLink == null) {
        break missingId;
      }

      id = R.id.etProviderNumber;
      EditText etProviderNumber = ViewBindings.findChildViewById(rootView, id);
      if (etProviderNumber == null) {
        break missingId;
      }

      id = R.id.etYoutubeLink;
      EditText etYoutubeLink = ViewBindings.findChildViewById(rootView, id);
      if (etYoutubeLink == null) {
        break missingId;
      }

      id = R.id.ilAddress;
      TextInputLayout ilAddress = ViewBindings.findChildViewById(rootView, id);
      if (ilAddress == null) {
        break missingId;
      }

      id = R.id.ilCity;
      TextInputLayout ilCity = ViewBindings.findChildViewById(rootView, id);
      if (ilCity == null) {
        break missingId;
      }

      id = R.id.ilCompanyName;
      TextInputLayout ilCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (ilCompanyName == null) {
        break missingId;
      }

      id = R.id.ilContactPersonName;
      TextInputLayout ilContactPersonName = ViewBindings.findChildViewById(rootView, id);
      if (ilContactPersonName == null) {
        break missingId;
      }

      id = R.id.ilFacebookLink;
      TextInputLayout ilFacebookLink = ViewBindings.findChildViewById(rootView, id);
      if (ilFacebookLink == null) {
        break missingId;
      }

      id = R.id.ilProviderNumber;
      TextInputLayout ilProviderNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilProviderNumber == null) {
        break missingId;
      }

      id = R.id.ilYoutubeLink;
      TextInputLayout ilYoutubeLink = ViewBindings.findChildViewById(rootView, id);
      if (ilYoutubeLink == null) {
        break missingId;
      }

      id = R.id.imgCircleIcon;
      CircleImageView imgCircleIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleIcon == null) {
        break missingId;
      }

      id = R.id.imgVProfileEmpty;
      ImageView imgVProfileEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgVProfileEmpty == null) {
        break missingId;
      }

      id = R.id.imgVProfilePicture;
      ImageView imgVProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgVProfilePicture == null) {
        break missingId;
      }

      id = R.id.layGalleryIcon;
      RelativeLayout layGalleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (layGalleryIcon == null) {
        break missingId;
      }

      id = R.id.layGalleryIconCover;
      RelativeLayout layGalleryIconCover = ViewBindings.findChildViewById(rootView, id);
      if (layGalleryIconCover == null) {
        break missingId;
      }

      id = R.id.layoutGuestUser;
      // The included section is looked up as a plain View and wrapped in its own binding below,
      // which becomes the layoutGuestUser field.
      View layoutGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestUser == null) {
        break missingId;
      }
      // Built only after the null check, so GuestUserBinding.bind never receives null from here.
      GuestUserBinding binding_layoutGuestUser = GuestUserBinding.bind(layoutGuestUser);

      id = R.id.llCover;
      LinearLayout llCover = ViewBindings.findChildViewById(rootView, id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.lnrAboutUs;
      LinearLayout lnrAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (lnrAboutUs == null) {
        break missingId;
      }

      id = R.id.rlLogo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      // scrollView needs no lookup because the root itself is cast, which is why the constructor
      // receives the root twice.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new AddLiveStreamProviderBinding((NestedScrollView) rootView, atCity, btnSave, edtAbout,
          etAddress, etCompanyName, etContactPersonName, etFacebookLink, etProviderNumber,
          etYoutubeLink, ilAddress, ilCity, ilCompanyName, ilContactPersonName, ilFacebookLink,
          ilProviderNumber, ilYoutubeLink, imgCircleIcon, imgVProfileEmpty, imgVProfilePicture,
          layGalleryIcon, layGalleryIconCover, binding_layoutGuestUser, llCover, lnrAboutUs, rlLogo,
          scrollView);
    }
    // Reached only through a break; getResourceName turns the integer id into a readable resource
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps the @NonNull
    // contract of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
