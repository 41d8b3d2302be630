/*
 * Holds typed references to the views of the add-player-by-ID layout so that callers look each
 * view up only once. A caller gets an instance either from inflate, which builds the view tree
 * from the layout resource and passes its root to bind, or by calling bind directly on a tree it
 * already has. bind looks up every required child in a fixed order, builds the binding only when
 * all of them are found, and otherwise throws with the resource name of the first missing id. The
 * instance stores references only and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is public and final and is set once by the constructor. Callers read the views
 * directly, and the binding never swaps one out later.
 */
public final class AddPlayerViaNationalIdBinding {
  /**
   * Same object that was passed to bind. bind casts it to LinearLayout, so a layout whose root is
   * another view type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final EditText countryCodeEdit;

  @NonNull
  public final EditText mobileNumberEdit;

  @NonNull
  public final EditText uniqueIdEdit;

  @NonNull
  public final EditText associationIdEdit;

  @NonNull
  public final EditText nationalIdEdit;

  @NonNull
  public final EditText schoolIdEdit;

  @NonNull
  public final EditText searchNameEdit;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final CircleImageView playerProfileImage;

  @NonNull
  public final LinearLayout addNewPlayerLayout;

  @NonNull
  public final LinearLayout nationalIdLayout;

  @NonNull
  public final LinearLayout numberLayout;

  @NonNull
  public final LinearLayout uniqueIdLayout;

  @NonNull
  public final RadioButton associationIdRadio;

  @NonNull
  public final RadioButton mobileRadio;

  @NonNull
  public final RadioButton nationalIdRadio;

  @NonNull
  public final RadioButton playerIdRadio;

  @NonNull
  public final RadioButton schoolIdRadio;

  @NonNull
  public final RadioGroup addViaIdGroup;

  @NonNull
  public final RadioGroup addViaUniqueIdGroup;

  @NonNull
  public final TextInputLayout associationIdLayout;

  @NonNull
  public final TextInputLayout mobileLayout;

  @NonNull
  public final TextInputLayout nationalIdInputLayout;

  @NonNull
  public final TextInputLayout schoolIdLayout;

  @NonNull
  public final TextInputLayout uniqueIdInputLayout;

  @NonNull
  public final TextView addPlayerTitleText;

  @NonNull
  public final TextView addTeamLogoText;

  @NonNull
  public final TextView circleOverlayButtonText;

  @NonNull
  public final TextView weWillSendSmsText;

  public AddPlayerViaNationalIdBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull EditText countryCodeEdit, @NonNull EditText mobileNumberEdit,
      @NonNull EditText uniqueIdEdit, @NonNull EditText associationIdEdit,
      @NonNull EditText nationalIdEdit, @NonNull EditText schoolIdEdit,
      @NonNull EditText searchNameEdit, @NonNull TextInputLayout nameLayout,
      @NonNull CircleImageView playerProfileImage, @NonNull LinearLayout addNewPlayerLayout,
      @NonNull LinearLayout nationalIdLayout, @NonNull LinearLayout numberLayout,
      @NonNull LinearLayout uniqueIdLayout, @NonNull RadioButton associationIdRadio,
      @NonNull RadioButton mobileRadio, @NonNull RadioButton nationalIdRadio,
      @NonNull RadioButton playerIdRadio, @NonNull RadioButton schoolIdRadio,
      @NonNull RadioGroup addViaIdGroup, @NonNull RadioGroup addViaUniqueIdGroup,
      @NonNull TextInputLayout associationIdLayout, @NonNull TextInputLayout mobileLayout,
      @NonNull TextInputLayout nationalIdInputLayout, @NonNull TextInputLayout schoolIdLayout,
      @NonNull TextInputLayout uniqueIdInputLayout, @NonNull TextView addPlayerTitleText,
      @NonNull TextView addTeamLogoText, @NonNull TextView circleOverlayButtonText,
      @NonNull TextView weWillSendSmsText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.countryCodeEdit = countryCodeEdit;
    this.mobileNumberEdit = mobileNumberEdit;
    this.uniqueIdEdit = uniqueIdEdit;
    this.associationIdEdit = associationIdEdit;
    this.nationalIdEdit = nationalIdEdit;
    this.schoolIdEdit = schoolIdEdit;
    this.searchNameEdit = searchNameEdit;
    this.nameLayout = nameLayout;
    this.playerProfileImage = playerProfileImage;
    this.addNewPlayerLayout = addNewPlayerLayout;
    this.nationalIdLayout = nationalIdLayout;
    this.numberLayout = numberLayout;
    this.uniqueIdLayout = uniqueIdLayout;
    this.associationIdRadio = associationIdRadio;
    this.mobileRadio = mobileRadio;
    this.nationalIdRadio = nationalIdRadio;
    this.playerIdRadio = playerIdRadio;
    this.schoolIdRadio = schoolIdRadio;
    this.addViaIdGroup = addViaIdGroup;
    this.addViaUniqueIdGroup = addViaUniqueIdGroup;
    this.associationIdLayout = associationIdLayout;
    this.mobileLayout = mobileLayout;
    this.nationalIdInputLayout = nationalIdInputLayout;
    this.schoolIdLayout = schoolIdLayout;
    this.uniqueIdInputLayout = uniqueIdInputLayout;
    this.addPlayerTitleText = addPlayerTitleText;
    this.addTeamLogoText = addTeamLogoText;
    this.circleOverlayButtonText = circleOverlayButtonText;
    this.weWillSendSmsText = weWillSendSmsText;
  }

  /**
   * Returns the root view the binding was built from. The caller adds it to the screen, since bind
   * never attaches it anywhere.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false to the three-argument form. The root therefore gets no layout
   * params from a parent and is not attached, so the caller must add it to a container.
   */
  @NonNull
  public static AddPlayerViaNationalIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Otherwise parent.addView throws
   * NullPointerException after the inflation has already been done.
   */
  @NonNull
  public static AddPlayerViaNationalIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked for it. With true,
    // LayoutInflater.inflate would return the parent rather than the layout root, and bind would
    // then search the wrong tree. The parent is still passed so the root receives layout params
    // that match it.
    View root = inflater.inflate(R.layout.fragment_add_player_via_nationalid, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the layout's own top view while
      // still honouring attachToParent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 30 required child views under rootView. A missing view ends the method with
   * NullPointerException; a view of an unexpected class fails with ClassCastException at its
   * assignment instead.
   */
  @NonNull
  public static AddPlayerViaNationalIdBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labeled block: each break skips the return and lands on the error path after the block.
    // Reaching the code past the block therefore always means exactly one lookup just failed, and
    // id still holds its resource id. Because lookups run in this order, the first missing one is
    // reported. For example, if both btnAdd and etSearchName are absent, only btnAdd is named.
    missingId: {
      id = R.id.btnAdd;
      // findChildViewById is generic, so the declared local type drives an unchecked cast at this
      // assignment. A view with this id but a different class throws ClassCastException here
      // rather than taking the missing-id path.
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.edtCountryCode;
      EditText countryCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeEdit == null) {
        break missingId;
      }

      id = R.id.edtMobileNumber;
      EditText mobileNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEdit == null) {
        break missingId;
      }

      id = R.id.edtUniqueId;
      EditText uniqueIdEdit = ViewBindings.findChildViewById(rootView, id);
      if (uniqueIdEdit == null) {
        break missingId;
      }

      id = R.id.etAssociationId;
      EditText associationIdEdit = ViewBindings.findChildViewById(rootView, id);
      if (associationIdEdit == null) {
        break missingId;
      }

      id = R.id.etNationalId;
      EditText nationalIdEdit = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdEdit == null) {
        break missingId;
      }

      id = R.id.etSchoolId;
      EditText schoolIdEdit = ViewBindings.findChildViewById(rootView, id);
      if (schoolIdEdit == null) {
        break missingId;
      }

      id = R.id.etSearchName;
      EditText searchNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchNameEdit == null) {
        break missingId;
      }

      id = R.id.ilName;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.imgVPlayerProfilePicture;
      CircleImageView playerProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (playerProfileImage == null) {
        break missingId;
      }

      id = R.id.layoutAddNewplayer;
      LinearLayout addNewPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewPlayerLayout == null) {
        break missingId;
      }

      id = R.id.layoutNationalId;
      LinearLayout nationalIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdLayout == null) {
        break missingId;
      }

      id = R.id.llNumber;
      LinearLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.llUniqueId;
      LinearLayout uniqueIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (uniqueIdLayout == null) {
        break missingId;
      }

      id = R.id.rbAssociationId;
      RadioButton associationIdRadio = ViewBindings.findChildViewById(rootView, id);
      if (associationIdRadio == null) {
        break missingId;
      }

      id = R.id.rbMobile;
      RadioButton mobileRadio = ViewBindings.findChildViewById(rootView, id);
      if (mobileRadio == null) {
        break missingId;
      }

      id = R.id.rbNationalId;
      RadioButton nationalIdRadio = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdRadio == null) {
        break missingId;
      }

      id = R.id.rbPlayerId;
      RadioButton playerIdRadio = ViewBindings.findChildViewById(rootView, id);
      if (playerIdRadio == null) {
        break missingId;
      }

      id = R.id.rbSchoolId;
      RadioButton schoolIdRadio = ViewBindings.findChildViewById(rootView, id);
      if (schoolIdRadio == null) {
        break missingId;
      }

      id = R.id.rgAddViaId;
      RadioGroup addViaIdGroup = ViewBindings.findChildViewById(rootView, id);
      if (addViaIdGroup == null) {
        break missingId;
      }

      id = R.id.rgAddViaUniqueId;
      RadioGroup addViaUniqueIdGroup = ViewBindings.findChildViewById(rootView, id);
      if (addViaUniqueIdGroup == null) {
        break missingId;
      }

      id = R.id.tilAssociationId;
      TextInputLayout associationIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (associationIdLayout == null) {
        break missingId;
      }

      id = R.id.tilMobile;
      TextInputLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.tilNationalId;
      TextInputLayout nationalIdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdInputLayout == null) {
        break missingId;
      }

      id = R.id.tilSchoolId;
      TextInputLayout schoolIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (schoolIdLayout == null) {
        break missingId;
      }

      id = R.id.tilUniqueId;
      TextInputLayout uniqueIdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (uniqueIdInputLayout == null) {
        break missingId;
      }

      id = R.id.tvAddPlayerTitle;
      TextView addPlayerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (addPlayerTitleText == null) {
        break missingId;
      }

      id = R.id.tvAddTeamLogoText;
      TextView addTeamLogoText = ViewBindings.findChildViewById(rootView, id);
      if (addTeamLogoText == null) {
        break missingId;
      }

      id = R.id.tvCircleOverlayButton;
      TextView circleOverlayButtonText = ViewBindings.findChildViewById(rootView, id);
      if (circleOverlayButtonText == null) {
        break missingId;
      }

      id = R.id.tvWeWillSendSms;
      TextView weWillSendSmsText = ViewBindings.findChildViewById(rootView, id);
      if (weWillSendSmsText == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded, so every argument is non-null. The cast of
      // rootView to LinearLayout is the last check that can fail.
      return new AddPlayerViaNationalIdBinding((LinearLayout) rootView, addButton, countryCodeEdit,
          mobileNumberEdit, uniqueIdEdit, associationIdEdit, nationalIdEdit, schoolIdEdit,
          searchNameEdit, nameLayout, playerProfileImage, addNewPlayerLayout, nationalIdLayout,
          numberLayout, uniqueIdLayout, associationIdRadio, mobileRadio, nationalIdRadio,
          playerIdRadio, schoolIdRadio, addViaIdGroup, addViaUniqueIdGroup, associationIdLayout,
          mobileLayout, nationalIdInputLayout, schoolIdLayout, uniqueIdInputLayout, addPlayerTitleText,
          addTeamLogoText, circleOverlayButtonText, weWillSendSmsText);
    }
    // getResourceName turns the numeric id into a readable name such as one ending in "id/btnAdd".
    // It throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException for a missing view, so callers that catch only this type still see
    // both the missing-view case here and any null parent passed to inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
