/*
 * Holds references to the views of the raw_dialog_fragment_edit_schedule layout, obtained either
 * through inflate, which hands its result to bind, or by calling bind on an existing root. bind
 * resolves eight IDs in order and throws a NullPointerException naming the first one it cannot
 * find, so a returned instance always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class EditScheduleDialogBinding { 
  /**
   * The root passed to bind, cast to RelativeLayout; bind throws a ClassCastException for any
   * other root type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGround;

  @NonNull
  public final TextView tvTeamNames;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public EditScheduleDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull LinearLayout layTop, @NonNull TextView tvDate,
      @NonNull TextView tvGround, @NonNull TextView tvTeamNames, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.layTop = layTop;
    this.tvDate = tvDate;
    this.tvGround = tvGround;
    this.tvTeamNames = tvTeamNames;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers always pass a parent, possibly null, and
   * the attach flag. A true flag with a null parent makes addView throw.
   */
  @NonNull
  public static EditScheduleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's own root and uses parent only for
    // its layout params; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.raw_dialog_fragment_edit_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditScheduleDialogBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the ID that failed. For example, if btnCancel and btnSubmit are
    // found but layTop is not, the message names layTop and tvDate onward are never looked up.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGround;
      TextView tvGround = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGround == null) {
        break missingId;
      }

      id = R.id.tvTeamNames;
      TextView tvTeamNames = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNames == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new EditScheduleDialogBinding((RelativeLayout) rootView, btnCancel, btnSubmit, layTop,
          tvDate, tvGround, tvTeamNames, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
