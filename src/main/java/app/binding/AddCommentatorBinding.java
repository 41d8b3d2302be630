/*
 * Gives typed access to the views of the activity_add_commentator layout: it inflates that layout,
 * looks up 18 descendant views by id and keeps each one in a final field next to the root. Both
 * inflate overloads end in bind, and only bind calls the constructor once every lookup has
 * succeeded. Callers read the views straight from the public fields and use getRoot as the
 * screen's content view. A layout that lacks any bound id fails at bind time with a
 * NullPointerException naming that id, rather than later on first use.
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

/**
 * bind builds an instance only after all lookups have returned non-null, so every field of an
 * instance it returns holds a view.
 */
public final class AddCommentatorBinding {
  /**
   * The inflated layout root itself, returned by getRoot. bind casts it to LinearLayout, so the
   * layout's top element must be one.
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

  /**
   * Bound from the id rel_player, not from an id spelled like the field name, so renaming that id
   * in the layout breaks this lookup and leaves the field name unchanged.
   */
  @NonNull
  public final LinearLayout relPlayer;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * Stores the arguments as given, with no checks. Arguments are positional and many share a type:
   * six EditTexts, three TextInputLayouts and four LinearLayouts including the root. Swapping two
   * of the same type still compiles but binds the wrong views.
   */
  public AddCommentatorBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atCity, @NonNull Button btnDone, @NonNull Button btnSaveAndAdd,
      @NonNull EditText edtDay, @NonNull EditText edtExp, @NonNull EditText edtMatches,
      @NonNull EditText edtMonths, @NonNull EditText edtPlayerName,
      @NonNull EditText etPhoneNumber, @NonNull TextInputLayout ilCity,
      @NonNull TextInputLayout ilPhoneNumber, @NonNull CircleImageView imgVPlayerProfilePicture,
      @NonNull TextInputLayout inputPlayerName, @NonNull LinearLayout layoutAddNewplayer,
      @NonNull LinearLayout layoutPhoneNumber, @NonNull LinearLayout relPlayer,
      @NonNull TextView tvAddPhoto, @NonNull TextView tvCountryCode) {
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
   * Passes a null parent and false, so nothing is attached and the root gets no layout params from
   * a container.
   */
  @NonNull
  public static AddCommentatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCommentatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which bind needs. Attaching happens separately just below.
    View root = inflater.inflate(R.layout.activity_add_commentator, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id among rootView's descendants, in the order of the fields. rootView
   * must be the root of this layout, or at least contain all 18 ids.
   */
  @NonNull
  public static AddCommentatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Checks stop at the first absent id, so if atCity and btnDone are both absent, only atCity
      // is reported.
      id = R.id.atCity;
      AutoCompleteTextView atCity = ViewBindings.findChildViewById(rootView, id);
      if (atCity == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSaveAndAdd;
      Button btnSaveAndAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndAdd == null) {
        break missingId;
      }

      id = R.id.edtDay;
      EditText edtDay = ViewBindings.findChildViewById(rootView, id);
      if (edtDay == null) {
        break missingId;
      }

      id = R.id.edtExp;
      EditText edtExp = ViewBindings.findChildViewById(rootView, id);
      if (edtExp == null) {
        break missingId;
      }

      id = R.id.edtMatches;
      EditText edtMatches = ViewBindings.findChildViewById(rootView, id);
      if (edtMatches == null) {
        break missingId;
      }

      id = R.id.edtMonths;
      EditText edtMonths = ViewBindings.findChildViewById(rootView, id);
      if (edtMonths == null) {
        break missingId;
      }

      id = R.id.edtPlayerName;
      EditText edtPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (edtPlayerName == null) {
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

      id = R.id.layoutAddNewplayer;
      LinearLayout layoutAddNewplayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewplayer == null) {
        break missingId;
      }

      id = R.id.layoutPhoneNumber;
      LinearLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumber == null) {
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

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeed. If the root is not a LinearLayout, this cast
      // throws ClassCastException instead.
      return new AddCommentatorBinding((LinearLayout) rootView, atCity, btnDone, btnSaveAndAdd,
          edtDay, edtExp, edtMatches, edtMonths, edtPlayerName, etPhoneNumber, ilCity, ilPhoneNumber,
          imgVPlayerProfilePicture, inputPlayerName, layoutAddNewplayer, layoutPhoneNumber,
          relPlayer, tvAddPhoto, tvCountryCode);
    }
    // getResourceName returns the full package:type/entry form, so a missing btnDone gives a
    // message ending in ":id/btnDone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
