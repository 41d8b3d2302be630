/*
 * Holds typed references to the child views of the bonus-point dialog layout, so callers do not
 * have to look each one up. inflate builds the view tree from the layout resource and passes its
 * root to bind. bind finds each required child by ID in a fixed order and passes them all to the
 * constructor. If a child is missing, bind stops at the first absent one and throws a
 * NullPointerException naming that ID. The root must be a RelativeLayout, or the final cast fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class BonusPointDialogBinding {
  /**
   * This is the view that bind received, and getRoot returns it; every other field is a descendant
   * found under it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etTeamABonusPoint;

  @NonNull
  public final EditText etTeamBBonusPoint;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LinearLayout layoutRadioButton;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamAPoints;

  @NonNull
  public final TextView tvTeamATotal;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTeamBPoints;

  @NonNull
  public final TextView tvTeamBTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the references; bind is the path that checks each one is present before calling
   * this.
   */
  public BonusPointDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull EditText etTeamABonusPoint,
      @NonNull EditText etTeamBBonusPoint, @NonNull LinearLayout layTop,
      @NonNull LinearLayout layoutRadioButton, @NonNull TextView tvTeamAName,
      @NonNull TextView tvTeamAPoints, @NonNull TextView tvTeamATotal,
      @NonNull TextView tvTeamBName, @NonNull TextView tvTeamBPoints,
      @NonNull TextView tvTeamBTotal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etTeamABonusPoint = etTeamABonusPoint;
    this.etTeamBBonusPoint = etTeamBBonusPoint;
    this.layTop = layTop;
    this.layoutRadioButton = layoutRadioButton;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamAPoints = tvTeamAPoints;
    this.tvTeamATotal = tvTeamATotal;
    this.tvTeamBName = tvTeamBName;
    this.tvTeamBPoints = tvTeamBPoints;
    this.tvTeamBTotal = tvTeamBTotal;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns rootView unchanged; it is the view to attach or display, and the other fields point
   * into it.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This class has only this three-argument inflate, so callers always pass a parent and a flag.
   * When attachToParent is true the parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static BonusPointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the root gets layout parameters
    // from that parent without being added to it; the root is added in the next step only if
    // requested.
    View root = inflater.inflate(R.layout.raw_dialog_fragment_bonus_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in declaration order. The labeled block lets a failed lookup jump straight
   * to the error path with id still holding the failing ID. For example, if btnCancel and
   * btnSubmit are found but etTeamABonusPoint is not, id equals R.id.etTeamABonusPoint when the
   * block is left, and no later view is checked.
   */
  @NonNull
  public static BonusPointDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById returns null when no child carries this ID. A child with the ID but a
      // different view class fails instead, with a ClassCastException on assignment.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etTeamABonusPoint;
      EditText etTeamABonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (etTeamABonusPoint == null) {
        break missingId;
      }

      id = R.id.etTeamBBonusPoint;
      EditText etTeamBBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (etTeamBBonusPoint == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.layoutRadioButton;
      LinearLayout layoutRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioButton == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamAPoints;
      TextView tvTeamAPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAPoints == null) {
        break missingId;
      }

      id = R.id.tvTeamATotal;
      TextView tvTeamATotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamATotal == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTeamBPoints;
      TextView tvTeamBPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBPoints == null) {
        break missingId;
      }

      id = R.id.tvTeamBTotal;
      TextView tvTeamBTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBTotal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a RelativeLayout still has
      // its children checked first and then fails with a ClassCastException.
      return new BonusPointDialogBinding((RelativeLayout) rootView, btnCancel, btnSubmit,
          etTeamABonusPoint, etTeamBBonusPoint, layTop, layoutRadioButton, tvTeamAName,
          tvTeamAPoints, tvTeamATotal, tvTeamBName, tvTeamBPoints, tvTeamBTotal, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name (package, type and entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
