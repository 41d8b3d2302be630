/*
 * Wraps the views of the activity_add_umpire layout so callers reach each one through a typed
 * final field instead of repeated id lookups. Both inflate overloads build the view tree and hand
 * its root to bind. bind looks up every required child by id, stops and throws at the first one
 * that is missing, and otherwise passes them all to the constructor. Callers display getRoot and
 * read the other fields afterwards. No field changes once the object is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class AddUmpireBinding {
  /**
   * Root of the tree. bind fills it by casting the view it was given, so that view has to be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atCity;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnSaveAndAdd;

  @NonNull
  public final EditText edtDay;

  @NonNull
  public final EditText edtExp;

  @NonNull
  public final EditText edtMatches;

  @NonNull
  public final EditText edtMonths;

  @NonNull
  public final EditText edtPlayerName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final TextInputLayout ilPhoneNumber;

  @NonNull
  public final CircleImageView imgVPlayerProfilePicture;

  @NonNull
  public final TextInputLayout inputPlayerName;

  @NonNull
  public final LinearLayout layoutAddNewplayer;

  @NonNull
  public final LinearLayout layoutPhoneNumber;

  @NonNull
  public final LinearLayout relPlayer;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * Stores each argument in the field of the same name. Nothing is looked up or checked here, so a
   * caller building the object directly must pass views that belong to this layout.
   */
  public AddUmpireBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView atCity,
      @NonNull Button btnDone, @NonNull Button btnSaveAndAdd, @NonNull EditText edtDay,
      @NonNull EditText edtExp, @NonNull EditText edtMatches, @NonNull EditText edtMonths,
      @NonNull EditText edtPlayerName, @NonNull EditText etPhoneNumber,
      @NonNull TextInputLayout ilCity, @NonNull TextInputLayout ilPhoneNumber,
      @NonNull CircleImageView imgVPlayerProfilePicture, @NonNull TextInputLayout inputPlayerName,
      @NonNull LinearLayout layoutAddNewplayer, @NonNull LinearLayout layoutPhoneNumber,
      @NonNull LinearLayout relPlayer, @NonNull TextView tvAddPhoto,
      @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.atCity = atCity;
    this.btnDone = btnDone;
    this.btnSaveAndAdd = btnSaveAndAdd;
    this.edtDay = edtDay;
    this.edtExp = edtExp;
    this.edtMatches = edtMatches;
    this.edtMonths = edtMonths;
    this.edtPlayerName = edtPlayerName;
    this.etPhoneNumber = etPhoneNumber;
    this.ilCity = ilCity;
    this.ilPhoneNumber = ilPhoneNumber;
    this.imgVPlayerProfilePicture = imgVPlayerProfilePicture;
    this.inputPlayerName = inputPlayerName;
    this.layoutAddNewplayer = layoutAddNewplayer;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.relPlayer = relPlayer;
    this.tvAddPhoto = tvAddPhoto;
    this.tvCountryCode = tvCountryCode;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when there is no container. With a null parent the inflater has no parent to take
   * layout params from, and nothing is attached.
   */
  @NonNull
  public static AddUmpireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false. Had it attached, it would return the
   * parent, and bind would search from the wrong root. The root is added by hand instead, so when
   * attachToParent is true the parent must be non-null.
   */
  @NonNull
  public static AddUmpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_umpire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all 18 required children of rootView in a fixed order and builds the binding only if
   * every one is present.
   */
  @NonNull
  public static AddUmpireBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and names the view
    // that was not found.
    int id;
    // A null lookup breaks out of this block, skips the return and falls through to the exception.
    // Reaching the end of the block means every view was found.
    missingId: {
      id = R.id.atCity;
      // The cast assumes the view with this id has this class. A view of another class raises
      // ClassCastException instead of the missing-view error.
      AutoCompleteTextView atCity = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (atCity == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSaveAndAdd;
      Button btnSaveAndAdd = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndAdd == null) {
        break missingId;
      }

      id = R.id.edtDay;
      EditText edtDay = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtDay == null) {
        break missingId;
      }

      id = R.id.edtExp;
      EditText edtExp = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtExp == null) {
        break missingId;
      }

      id = R.id.edtMatches;
      EditText edtMatches = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtMatches == null) {
        break missingId;
      }

      id = R.id.edtMonths;
      EditText edtMonths = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtMonths == null) {
        break missingId;
      }

      id = R.id.edtPlayerName;
      EditText edtPlayerName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPlayerName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ilCity;
      TextInputLayout ilCity = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilCity == null) {
        break missingId;
      }

      id = R.id.ilPhoneNumber;
      TextInputLayout ilPhoneNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imgVPlayerProfilePicture;
      CircleImageView imgVPlayerProfilePicture = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgVPlayerProfilePicture == null) {
        break missingId;
      }

      id = R.id.inputPlayerName;
      TextInputLayout inputPlayerName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputPlayerName == null) {
        break missingId;
      }

      id = R.id.layoutAddNewplayer;
      LinearLayout layoutAddNewplayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewplayer == null) {
        break missingId;
      }

      id = R.id.layoutPhoneNumber;
      LinearLayout layoutPhoneNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      // The resource id here is rel_player while the field is relPlayer. Renaming only one side
      // breaks the lookup.
      id = R.id.rel_player;
      LinearLayout relPlayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (relPlayer == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported even when
      // the root has some other class.
      return new AddUmpireBinding((LinearLayout) rootView, atCity, btnDone, btnSaveAndAdd, edtDay,
          edtExp, edtMatches, edtMonths, edtPlayerName, etPhoneNumber, ilCity, ilPhoneNumber,
          imgVPlayerProfilePicture, inputPlayerName, layoutAddNewplayer, layoutPhoneNumber,
          relPlayer, tvAddPhoto, tvCountryCode);
    }
    // Turns the numeric id into its resource name for the message. For example, if atCity and
    // btnDone resolve but btnSaveAndAdd is null, id still holds R.id.btnSaveAndAdd, so the message
    // names that view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
