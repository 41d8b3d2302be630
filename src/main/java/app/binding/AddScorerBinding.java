/*
 * Wraps the view tree of the scorer-entry layout so callers get each required child view as a
 * typed final field instead of looking it up again and again. Creation runs one way: inflate
 * builds the tree from R.layout.activity_add_scorer, attaches it to a parent only on request, and
 * hands it to bind. bind looks up each child by resource id in a fixed order and calls the
 * constructor only once all of them are found. The object keeps no other state, and because every
 * field is final the view references stay fixed for its lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are normally built through bind or inflate; the public constructor stores whatever it
 * is given without checking it.
 */
public final class AddScorerBinding {
  /**
   * Top of the bound tree; bind casts the view it receives to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView cityField;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button saveAndAddButton;

  @NonNull
  public final EditText dayField;

  @NonNull
  public final EditText expField;

  @NonNull
  public final EditText matchesField;

  @NonNull
  public final EditText monthsField;

  @NonNull
  public final EditText playerNameField;

  @NonNull
  public final EditText phoneNumberField;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final CircleImageView profilePictureView;

  @NonNull
  public final TextInputLayout playerNameLayout;

  @NonNull
  public final LinearLayout addPlayerLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final TextView addPhotoText;

  @NonNull
  public final TextView countryCodeText;

  public AddScorerBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView cityField, @NonNull Button doneButton,
      @NonNull Button saveAndAddButton, @NonNull EditText dayField, @NonNull EditText expField,
      @NonNull EditText matchesField, @NonNull EditText monthsField,
      @NonNull EditText playerNameField, @NonNull EditText phoneNumberField,
      @NonNull TextInputLayout cityLayout, @NonNull TextInputLayout phoneNumberLayout,
      @NonNull CircleImageView profilePictureView, @NonNull TextInputLayout playerNameLayout,
      @NonNull LinearLayout addPlayerLayout, @NonNull LinearLayout phoneLayout,
      @NonNull LinearLayout playerLayout, @NonNull TextView addPhotoText,
      @NonNull TextView countryCodeText) {
    this.rootView = rootView;
    this.cityField = cityField;
    this.doneButton = doneButton;
    this.saveAndAddButton = saveAndAddButton;
    this.dayField = dayField;
    this.expField = expField;
    this.matchesField = matchesField;
    this.monthsField = monthsField;
    this.playerNameField = playerNameField;
    this.phoneNumberField = phoneNumberField;
    this.cityLayout = cityLayout;
    this.phoneNumberLayout = phoneNumberLayout;
    this.profilePictureView = profilePictureView;
    this.playerNameLayout = playerNameLayout;
    this.addPlayerLayout = addPlayerLayout;
    this.phoneLayout = phoneLayout;
    this.playerLayout = playerLayout;
    this.addPhotoText = addPhotoText;
    this.countryCodeText = countryCodeText;
  }

  /**
   * Returns the same view that was passed as rootView, the parent of every other view this object
   * refers to.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is not attached, so
   * the caller must add the returned root itself.
   */
  @NonNull
  public static AddScorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddScorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still given to the inflater so the root's layout params are generated for that
    // parent's type, while attachToRoot stays false so that attaching happens only in the branch
    // below.
    View root = inflater.inflate(R.layout.activity_add_scorer, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; with false the root is returned detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout missing a child fails only once its root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id and builds the binding, throwing rather than
   * returning a binding with gaps.
   */
  @NonNull
  public static AddScorerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // that just came back null.
    missingId: {
      // Lookups run in this fixed order, so if several views are missing only the first is
      // reported; with btnDone and edtExp both absent, the message names btnDone.
      id = R.id.atCity;
      // findChildViewById also returns null when rootView is not a ViewGroup, so that case is
      // reported as atCity, the first id checked.
      AutoCompleteTextView cityField = ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.btnSaveAndAdd;
      Button saveAndAddButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAndAddButton == null) {
        break missingId;
      }

      id = R.id.edtDay;
      EditText dayField = ViewBindings.findChildViewById(rootView, id);
      if (dayField == null) {
        break missingId;
      }

      id = R.id.edtExp;
      EditText expField = ViewBindings.findChildViewById(rootView, id);
      if (expField == null) {
        break missingId;
      }

      id = R.id.edtMatches;
      EditText matchesField = ViewBindings.findChildViewById(rootView, id);
      if (matchesField == null) {
        break missingId;
      }

      id = R.id.edtMonths;
      EditText monthsField = ViewBindings.findChildViewById(rootView, id);
      if (monthsField == null) {
        break missingId;
      }

      id = R.id.edtPlayerName;
      EditText playerNameField = ViewBindings.findChildViewById(rootView, id);
      if (playerNameField == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText phoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberField == null) {
        break missingId;
      }

      id = R.id.ilCity;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.ilPhoneNumber;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.imgVPlayerProfilePicture;
      CircleImageView profilePictureView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureView == null) {
        break missingId;
      }

      id = R.id.inputPlayerName;
      TextInputLayout playerNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerNameLayout == null) {
        break missingId;
      }

      id = R.id.layoutAddNewplayer;
      LinearLayout addPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPlayerLayout == null) {
        break missingId;
      }

      id = R.id.layoutPhoneNumber;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.rel_player;
      LinearLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView addPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoText == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeText == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all eighteen lookups succeed, so a missing
      // child is reported before a wrong root type, which throws ClassCastException here.
      return new AddScorerBinding((LinearLayout) rootView, cityField, doneButton, saveAndAddButton,
          dayField, expField, matchesField, monthsField, playerNameField, phoneNumberField,
          cityLayout, phoneNumberLayout, profilePictureView, playerNameLayout, addPlayerLayout,
          phoneLayout, playerLayout, addPhotoText, countryCodeText);
    }
    // getResourceName turns the failed numeric id into its full resource name, for example one
    // ending in id/edtMatches when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no binding object at all; nothing in this method catches the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
