/*
 * Holds typed references to the views of the activity_add_coach layout, so callers need no
 * per-view lookups. Either inflate overload inflates that layout and passes the new root to bind.
 * A caller that already has an inflated root can call bind directly. bind looks up thirteen child
 * views by id in a fixed order and stops at the first one that is absent, throwing with that id's
 * resource name. Otherwise it hands all thirteen views and the root to the constructor, whose
 * final fields make the result immutable.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;

public final class ActivityAddCoachBinding {
  /**
   * Root of the inflated layout; bind fills it by casting the view it is given to LinearLayout,
   * and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnSaveAndAdd;

  @NonNull
  public final EditText edtAboutCoach;

  @NonNull
  public final EditText edtPlayerName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final TextInputLayout ilPhoneNumber;

  @NonNull
  public final CircleImageView imgVPlayerProfilePicture;

  @NonNull
  public final TextInputLayout inputPlayerName;

  /**
   * Filled from the view whose id is layoutAddNewplayer; the field name and the id differ, so
   * trace it in the layout by the id.
   */
  @NonNull
  public final LinearLayout layAddNewplayer;

  /**
   * Filled from the view whose id is layoutPhoneNumber, not an id spelled like the field.
   */
  @NonNull
  public final LinearLayout layPhoneNumber;

  /**
   * Filled from the view with id rel_player, which bind expects to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout relPlayer;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvCountryCode;

  public ActivityAddCoachBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull Button btnSaveAndAdd, @NonNull EditText edtAboutCoach,
      @NonNull EditText edtPlayerName, @NonNull EditText etPhoneNumber,
      @NonNull TextInputLayout ilPhoneNumber, @NonNull CircleImageView imgVPlayerProfilePicture,
      @NonNull TextInputLayout inputPlayerName, @NonNull LinearLayout layAddNewplayer,
      @NonNull LinearLayout layPhoneNumber, @NonNull LinearLayout relPlayer,
      @NonNull TextView tvAddPhoto, @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnSaveAndAdd = btnSaveAndAdd;
    this.edtAboutCoach = edtAboutCoach;
    this.edtPlayerName = edtPlayerName;
    this.etPhoneNumber = etPhoneNumber;
    this.ilPhoneNumber = ilPhoneNumber;
    this.imgVPlayerProfilePicture = imgVPlayerProfilePicture;
    this.inputPlayerName = inputPlayerName;
    this.layAddNewplayer = layAddNewplayer;
    this.layPhoneNumber = layPhoneNumber;
    this.relPlayer = relPlayer;
    this.tvAddPhoto = tvAddPhoto;
    this.tvCountryCode = tvCountryCode;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater uses parent only to build layout params;
    // attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.activity_add_coach, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both branches, so a layout lacking a required id fails right after inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityAddCoachBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so after a break the code below the block
      // knows which view was missing. For example, if btnDone exists but btnSaveAndAdd does not,
      // id holds R.id.btnSaveAndAdd when the break happens.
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

      id = R.id.edtAboutCoach;
      EditText edtAboutCoach = ViewBindings.findChildViewById(rootView, id);
      if (edtAboutCoach == null) {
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
      LinearLayout layAddNewplayer = ViewBindings.findChildViewById(rootView, id);
      if (layAddNewplayer == null) {
        break missingId;
      }

      id = R.id.layoutPhoneNumber;
      LinearLayout layPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layPhoneNumber == null) {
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

      // Reached only when all thirteen lookups succeeded; the cast assumes the root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityAddCoachBinding((LinearLayout) rootView, btnDone, btnSaveAndAdd,
          edtAboutCoach, edtPlayerName, etPhoneNumber, ilPhoneNumber, imgVPlayerProfilePicture,
          inputPlayerName, layAddNewplayer, layPhoneNumber, relPlayer, tvAddPhoto, tvCountryCode);
    }
    // Turns the stored int id into its resource name, so the exception message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
