/*
 * Holds direct references to the views of the team-creation layout so callers do not repeat
 * lookups. Callers get an instance from inflate, which creates the layout and hands it to bind, or
 * by calling bind on a view that already holds the layout. bind looks up thirteen required
 * children by id in a fixed order. It either builds the binding with all of them or throws on the
 * first id it cannot find, naming that id. Every field is final and set once in the constructor,
 * so the binding stays a fixed snapshot of the hierarchy it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddTeamBinding {
  /**
   * Root of the inflated hierarchy. bind casts the view it receives to ScrollView, so the layout
   * root must be one.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView atCityTown;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnInviteViaLink;

  @NonNull
  public final CheckBox cbAddMySelf;

  @NonNull
  public final EditText etSearchName;

  @NonNull
  public final TextInputLayout ilLocation;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final CircleImageView imgVTeamProfilePicture;

  @NonNull
  public final LinearLayout llInviteLink;

  @NonNull
  public final TextView tvAddTeamLogoText;

  @NonNull
  public final TextView tvCircleOverlayButton;

  @NonNull
  public final TextView tvMsg;

  /**
   * Only assigns fields and performs no lookups, so a caller using it directly must supply views
   * from one hierarchy itself.
   */
  public FragmentAddTeamBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView atCityTown, @NonNull Button btnAdd, @NonNull Button btnCancel,
      @NonNull Button btnInviteViaLink, @NonNull CheckBox cbAddMySelf, @NonNull EditText etSearchName,
      @NonNull TextInputLayout ilLocation, @NonNull TextInputLayout ilName,
      @NonNull CircleImageView imgVTeamProfilePicture, @NonNull LinearLayout llInviteLink,
      @NonNull TextView tvAddTeamLogoText, @NonNull TextView tvCircleOverlayButton,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.atCityTown = atCityTown;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnInviteViaLink = btnInviteViaLink;
    this.cbAddMySelf = cbAddMySelf;
    this.etSearchName = etSearchName;
    this.ilLocation = ilLocation;
    this.ilName = ilName;
    this.imgVTeamProfilePicture = imgVTeamProfilePicture;
    this.llInviteLink = llInviteLink;
    this.tvAddTeamLogoText = tvAddTeamLogoText;
    this.tvCircleOverlayButton = tvCircleOverlayButton;
    this.tvMsg = tvMsg;
  }

  /**
   * Returns the same ScrollView stored at construction, which is the view a host attaches or
   * returns as its content.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view yet. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_add_team, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any missing view breaks out of this labeled block past the constructor call, leaving id set
    // to the id that failed.
    missingId: {
      id = R.id.atCityTown;
      AutoCompleteTextView atCityTown = ViewBindings.findChildViewById(rootView, id);
      if (atCityTown == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnInviteViaLink;
      Button btnInviteViaLink = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteViaLink == null) {
        break missingId;
      }

      id = R.id.cbAddMySelf;
      CheckBox cbAddMySelf = ViewBindings.findChildViewById(rootView, id);
      if (cbAddMySelf == null) {
        break missingId;
      }

      id = R.id.etSearchName;
      EditText etSearchName = ViewBindings.findChildViewById(rootView, id);
      if (etSearchName == null) {
        break missingId;
      }

      id = R.id.ilLocation;
      TextInputLayout ilLocation = ViewBindings.findChildViewById(rootView, id);
      if (ilLocation == null) {
        break missingId;
      }

      id = R.id.ilName;
      TextInputLayout ilName = ViewBindings.findChildViewById(rootView, id);
      if (ilName == null) {
        break missingId;
      }

      id = R.id.imgVTeamProfilePicture;
      CircleImageView imgVTeamProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgVTeamProfilePicture == null) {
        break missingId;
      }

      id = R.id.llInviteLink;
      LinearLayout llInviteLink = ViewBindings.findChildViewById(rootView, id);
      if (llInviteLink == null) {
        break missingId;
      }

      id = R.id.tvAddTeamLogoText;
      TextView tvAddTeamLogoText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTeamLogoText == null) {
        break missingId;
      }

      id = R.id.tvCircleOverlayButton;
      TextView tvCircleOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleOverlayButton == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast to ScrollView runs last, so a
      // wrongly typed root raises ClassCastException only after every child was found.
      return new FragmentAddTeamBinding((ScrollView) rootView, atCityTown, btnAdd, btnCancel,
          btnInviteViaLink, cbAddMySelf, etSearchName, ilLocation, ilName, imgVTeamProfilePicture,
          llInviteLink, tvAddTeamLogoText, tvCircleOverlayButton, tvMsg);
    }
    // Turns the numeric id into its full resource name for the message. For example, if btnAdd and
    // tvMsg were both absent, the block exits at btnAdd, which comes first, and only that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
