/*
 * Binds the organiser-profile edit form, held in a NestedScrollView, to typed fields. The fields
 * cover name, phone and about text inputs, the input layouts around them, a city field, a contact
 * checkbox with its label, a profile picture with an add-photo label, and update and cancel
 * buttons. inflate builds the tree, and bind runs fourteen required lookups in field order,
 * wrapping the results with the cast root when all are found. The first lookup that returns null
 * ends the search, and the exception names that id. A layout change that drops or renames any of
 * these ids therefore fails at bind time rather than on later use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.MultiAutoCompleteTextView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class UpdateOrganiserBinding {
  /**
   * bind casts the given root to NestedScrollView, so the layout's top element must be of that
   * type.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MultiAutoCompleteTextView atCity;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final CheckBox cbContact;

  @NonNull
  public final EditText edtAboutCoach;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * ilCity, ilPhoneNumber and inputPlayerName are found by their own ids, separately from the text
   * fields, and each must be present for bind to succeed.
   */
  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final TextInputLayout ilPhoneNumber;

  @NonNull
  public final CircleImageView imgVPlayerProfilePicture;

  @NonNull
  public final TextInputLayout inputPlayerName;

  /**
   * Filled from the id rel_player; the field name drops the underscore, and the id must stay
   * exactly as the layout declares it.
   */
  @NonNull
  public final LinearLayout relPlayer;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvContact;

  /**
   * Takes fourteen views plus the root. Several share a type (three EditText, three
   * TextInputLayout, two Button, two TextView), so swapped arguments would compile but bind the
   * wrong views.
   */
  public UpdateOrganiserBinding(@NonNull NestedScrollView rootView,
      @NonNull MultiAutoCompleteTextView atCity, @NonNull Button btnCancel,
      @NonNull Button btnUpdate, @NonNull CheckBox cbContact, @NonNull EditText edtAboutCoach,
      @NonNull EditText etName, @NonNull EditText etPhoneNumber, @NonNull TextInputLayout ilCity,
      @NonNull TextInputLayout ilPhoneNumber, @NonNull CircleImageView imgVPlayerProfilePicture,
      @NonNull TextInputLayout inputPlayerName, @NonNull LinearLayout relPlayer,
      @NonNull TextView tvAddPhoto, @NonNull TextView tvContact) {
    this.rootView = rootView;
    this.atCity = atCity;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.cbContact = cbContact;
    this.edtAboutCoach = edtAboutCoach;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.ilCity = ilCity;
    this.ilPhoneNumber = ilPhoneNumber;
    this.imgVPlayerProfilePicture = imgVPlayerProfilePicture;
    this.inputPlayerName = inputPlayerName;
    this.relPlayer = relPlayer;
    this.tvAddPhoto = tvAddPhoto;
    this.tvContact = tvContact;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateOrganiserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add it or set it as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateOrganiserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; when attachToParent is true, it
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_update_organiser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateOrganiserBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Each id is set before its lookup, so a break leaves id on the failing view. For example, if
    // etPhoneNumber is absent, the six earlier lookups succeed, id becomes R.id.etPhoneNumber, and
    // the message ends with its package:id/etPhoneNumber name. The remaining seven ids are never
    // searched.
    missingId: {
      id = R.id.atCity;
      MultiAutoCompleteTextView atCity = ViewBindings.findChildViewById(rootView, id);
      if (atCity == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cbContact;
      CheckBox cbContact = ViewBindings.findChildViewById(rootView, id);
      if (cbContact == null) {
        break missingId;
      }

      id = R.id.edtAboutCoach;
      EditText edtAboutCoach = ViewBindings.findChildViewById(rootView, id);
      if (edtAboutCoach == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ilCity;
      TextInputLayout ilCity = ViewBindings.findChildViewById(rootView, id);
      if (ilCity == null) {
        break missingId;
      }

      id = R.id.ilPhoneNumber;
      TextInputLayout ilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imgVPlayerProfilePicture;
      CircleImageView imgVPlayerProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgVPlayerProfilePicture == null) {
        break missingId;
      }

      id = R.id.inputPlayerName;
      TextInputLayout inputPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (inputPlayerName == null) {
        break missingId;
      }

      id = R.id.rel_player;
      LinearLayout relPlayer = ViewBindings.findChildViewById(rootView, id);
      if (relPlayer == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The root cast throws
      // ClassCastException if the top element is not a NestedScrollView.
      return new UpdateOrganiserBinding((NestedScrollView) rootView, atCity, btnCancel, btnUpdate,
          cbContact, edtAboutCoach, etName, etPhoneNumber, ilCity, ilPhoneNumber,
          imgVPlayerProfilePicture, inputPlayerName, relPlayer, tvAddPhoto, tvContact);
    }
    // The resource name is looked up only on this failure path; a successful bind never resolves
    // any name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
