/*
 * Gives typed access to the views of the academy registration layout, so callers can reach its
 * inputs, check boxes, lists and buttons without their own id lookups. A caller gets an instance
 * from inflate, which builds the layout and then calls bind, or by calling bind on a view that was
 * already inflated. bind looks up each required view in a fixed order. It then either passes all
 * of them to the constructor or throws, naming the first id it could not find. An instance only
 * holds these references and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class AcademyRegistrationBinding {
  /**
   * The top view of the layout that bind received; getRoot returns this same object.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AutoCompleteTextView atCity;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSaveCancel;

  @NonNull
  public final CheckBox cbConcreteWicket;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final CheckBox cbPhysicalTraining;

  @NonNull
  public final CheckBox cbPlayingKit;

  @NonNull
  public final CheckBox cbTurfWicket;

  @NonNull
  public final RichEditor edtAboutAcademy;

  @NonNull
  public final EditText edtOtherFacilities;

  @NonNull
  public final EditText etAcademyAddress;

  @NonNull
  public final EditText etAcademyFees;

  @NonNull
  public final EditText etAcademyName;

  @NonNull
  public final EditText etAcademyNumber;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final TextInputLayout ilAcademyAddress;

  @NonNull
  public final TextInputLayout ilAcademyFees;

  @NonNull
  public final TextInputLayout ilAcademyName;

  @NonNull
  public final TextInputLayout ilAcademyNumber;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final TextInputLayout ilContactName;

  @NonNull
  public final LinearLayout layCoaches;

  @NonNull
  public final LinearLayout layPhotos;

  /**
   * A nested binding over the included guest-user section rather than a raw view; the views inside
   * that section are reached through its fields.
   */
  @NonNull
  public final GuestUserBinding layoutGuestUser;

  @NonNull
  public final LinearLayout lnrAboutUs;

  @NonNull
  public final RecyclerView recycleAcademyFees;

  @NonNull
  public final RecyclerView recycleAcademyPhoto;

  @NonNull
  public final RecyclerView recycleCoaches;

  /**
   * Same object as rootView: bind fills it by casting the root instead of searching, so both
   * fields refer to one view.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvAddCoach;

  @NonNull
  public final TextView tvAddPhoto;

  /**
   * Stores each argument unchanged and checks nothing itself. bind passes only non-null views, so
   * any direct caller must keep that rule. Arguments must also follow this parameter order: many
   * share a type, such as the six EditText and six TextInputLayout parameters, so a swap would
   * still compile and bind the wrong fields.
   */
  public AcademyRegistrationBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView atCity, @NonNull Button btnSave,
      @NonNull Button btnSaveCancel, @NonNull CheckBox cbConcreteWicket,
      @NonNull CheckBox cbOther, @NonNull CheckBox cbPhysicalTraining,
      @NonNull CheckBox cbPlayingKit, @NonNull CheckBox cbTurfWicket,
      @NonNull RichEditor edtAboutAcademy, @NonNull EditText edtOtherFacilities,
      @NonNull EditText etAcademyAddress, @NonNull EditText etAcademyFees,
      @NonNull EditText etAcademyName, @NonNull EditText etAcademyNumber,
      @NonNull EditText etContactName, @NonNull TextInputLayout ilAcademyAddress,
      @NonNull TextInputLayout ilAcademyFees, @NonNull TextInputLayout ilAcademyName,
      @NonNull TextInputLayout ilAcademyNumber, @NonNull TextInputLayout ilCity,
      @NonNull TextInputLayout ilContactName, @NonNull LinearLayout layCoaches,
      @NonNull LinearLayout layPhotos, @NonNull GuestUserBinding layoutGuestUser,
      @NonNull LinearLayout lnrAboutUs, @NonNull RecyclerView recycleAcademyFees,
      @NonNull RecyclerView recycleAcademyPhoto, @NonNull RecyclerView recycleCoaches,
      @NonNull NestedScrollView scrollContent, @NonNull TextView tvAddCoach,
      @NonNull TextView tvAddPhoto) {
    this.rootView = rootView;
    this.atCity = atCity;
    this.btnSave = btnSave;
    this.btnSaveCancel = btnSaveCancel;
    this.cbConcreteWicket = cbConcreteWicket;
    this.cbOther = cbOther;
    this.cbPhysicalTraining = cbPhysicalTraining;
    this.cbPlayingKit = cbPlayingKit;
    this.cbTurfWicket = cbTurfWicket;
    this.edtAboutAcademy = edtAboutAcademy;
    this.edtOtherFacilities = edtOtherFacilities;
    this.etAcademyAddress = etAcademyAddress;
    this.etAcademyFees = etAcademyFees;
    this.etAcademyName = etAcademyName;
    this.etAcademyNumber = etAcademyNumber;
    this.etContactName = etContactName;
    this.ilAcademyAddress = ilAcademyAddress;
    this.ilAcademyFees = ilAcademyFees;
    this.ilAcademyName = ilAcademyName;
    this.ilAcademyNumber = ilAcademyNumber;
    this.ilCity = ilCity;
    this.ilContactName = ilContactName;
    this.layCoaches = layCoaches;
    this.layPhotos = layPhotos;
    this.layoutGuestUser = layoutGuestUser;
    this.lnrAboutUs = lnrAboutUs;
    this.recycleAcademyFees = recycleAcademyFees;
    this.recycleAcademyPhoto = recycleAcademyPhoto;
    this.recycleCoaches = recycleCoaches;
    this.scrollContent = scrollContent;
    this.tvAddCoach = tvAddCoach;
    this.tvAddPhoto = tvAddPhoto;
  }

  /**
   * Returns the root held since construction, not a new lookup.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout parameters from a
   * container; the caller must place it somewhere itself.
   */
  @NonNull
  public static AcademyRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static AcademyRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets the inflater give the root layout parameters
    // that suit that parent; attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_academy_registration, parent, false);
    // The view is added before bind runs, so if an id is missing the exception comes with the root
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the expected ids, so it can wrap a layout inflated
   * elsewhere. The root must be a NestedScrollView, or the cast for scrollContent throws
   * ClassCastException.
   */
  @NonNull
  public static AcademyRegistrationBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the error path below; reaching the return means
    // every required view was found. Because lookups run in this order, only the first missing id
    // met is reported. For example, a layout lacking both btnSave and tvAddPhoto fails naming
    // btnSave.
    missingId: {
      id = R.id.atCity;
      AutoCompleteTextView atCity = ViewBindings.findChildViewById(rootView, id);
      if (atCity == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSaveCancel;
      Button btnSaveCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCancel == null) {
        break missingId;
      }

      id = R.id.cbConcreteWicket;
      CheckBox cbConcreteWicket = ViewBindings.findChildViewById(rootView, id);
      if (cbConcreteWicket == null) {
        break missingId;
      }

      id = R.id.cbOther;
      CheckBox cbOther = ViewBindings.findChildViewById(rootView, id);
      if (cbOther == null) {
        break missingId;
      }

      id = R.id.cbPhysicalTraining;
      CheckBox cbPhysicalTraining = ViewBindings.findChildViewById(rootView, id);
      if (cbPhysicalTraining == null) {
        break missingId;
      }

      id = R.id.cbPlayingKit;
      CheckBox cbPlayingKit = ViewBindings.findChildViewById(rootView, id);
      if (cbPlayingKit == null) {
        break missingId;
      }

      id = R.id.cbTurfWicket;
      CheckBox cbTurfWicket = ViewBindings.findChildViewById(rootView, id);
      if (cbTurfWicket == null) {
        break missingId;
      }

      id = R.id.edtAboutAcademy;
      RichEditor edtAboutAcademy = ViewBindings.findChildViewById(rootView, id);
      if (edtAboutAcademy == null) {
        break missingId;
      }

      id = R.id.edtOtherFacilities;
      EditText edtOtherFacilities = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherFacilities == null) {
        break missingId;
      }

      id = R.id.etAcademyAddress;
      EditText etAcademyAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyAddress == null) {
        break missingId;
      }

      id = R.id.etAcademyFees;
      EditText etAcademyFees = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyFees == null) {
        break missingId;
      }

      id = R.id.etAcademyName;
      EditText etAcademyName = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyName == null) {
        break missingId;
      }

      id = R.id.etAcademyNumber;
      EditText etAcademyNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyNumber == null) {
        break missingId;
      }

      id = R.id.etContactName;
      EditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.ilAcademyAddress;
      TextInputLayout ilAcademyAddress = ViewBindings.findChildViewById(rootView, id);
      if (ilAcademyAddress == null) {
        break missingId;
      }

      id = R.id.ilAcademyFees;
      TextInputLayout ilAcademyFees = ViewBindings.findChildViewById(rootView, id);
      if (ilAcademyFees == null) {
        break missingId;
      }

      id = R.id.ilAcademyName;
      TextInputLayout ilAcademyName = ViewBindings.findChildViewById(rootView, id);
      if (ilAcademyName == null) {
        break missingId;
      }

      id = R.id.ilAcademyNumber;
      TextInputLayout ilAcademyNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilAcademyNumber == null) {
        break missingId;
      }

      id = R.id.ilCity;
      TextInputLayout ilCity = ViewBindings.findChildViewById(rootView, id);
      if (ilCity == null) {
        break missingId;
      }

      id = R.id.ilContactName;
      TextInputLayout ilContactName = ViewBindings.findChildViewById(rootView, id);
      if (ilContactName == null) {
        break missingId;
      }

      id = R.id.layCoaches;
      LinearLayout layCoaches = ViewBindings.findChildViewById(rootView, id);
      if (layCoaches == null) {
        break missingId;
      }

      id = R.id.layPhotos;
      LinearLayout layPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layPhotos == null) {
        break missingId;
      }

      id = R.id.layoutGuestUser;
      // The included section is found as a plain View and then handed to GuestUserBinding.bind,
      // and the nested binding that comes back is what gets stored.
      View layoutGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestUser == null) {
        break missingId;
      }
      GuestUserBinding binding_layoutGuestUser = GuestUserBinding.bind(layoutGuestUser);

      id = R.id.lnrAboutUs;
      LinearLayout lnrAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (lnrAboutUs == null) {
        break missingId;
      }

      id = R.id.recycleAcademyFees;
      RecyclerView recycleAcademyFees = ViewBindings.findChildViewById(rootView, id);
      if (recycleAcademyFees == null) {
        break missingId;
      }

      id = R.id.recycleAcademyPhoto;
      RecyclerView recycleAcademyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recycleAcademyPhoto == null) {
        break missingId;
      }

      id = R.id.recycleCoaches;
      RecyclerView recycleCoaches = ViewBindings.findChildViewById(rootView, id);
      if (recycleCoaches == null) {
        break missingId;
      }

      // The root itself is used here instead of a lookup, because findChildViewById searches below
      // the view it is given; this is also where a root of the wrong type fails.
      NestedScrollView scrollContent = (NestedScrollView) rootView;

      id = R.id.tvAddCoach;
      TextView tvAddCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCoach == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the root goes in twice: once as
      // rootView and again through scrollContent.
      return new AcademyRegistrationBinding((NestedScrollView) rootView, atCity, btnSave,
          btnSaveCancel, cbConcreteWicket, cbOther, cbPhysicalTraining, cbPlayingKit,
          cbTurfWicket, edtAboutAcademy, edtOtherFacilities, etAcademyAddress, etAcademyFees,
          etAcademyName, etAcademyNumber, etContactName, ilAcademyAddress, ilAcademyFees,
          ilAcademyName, ilAcademyNumber, ilCity, ilContactName, layCoaches, layPhotos,
          binding_layoutGuestUser, lnrAboutUs, recycleAcademyFees, recycleAcademyPhoto,
          recycleCoaches, scrollContent, tvAddCoach, tvAddPhoto);
    }
    // Only reached through a break, while id still holds the failing value; getResourceName turns
    // that int into the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout that lacks a required view
    // stops at bind time instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
