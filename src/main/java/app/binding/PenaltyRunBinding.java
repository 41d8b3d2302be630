/*
 * Gives typed access to the views of the penalty-run activity layout, inflated from
 * R.layout.activity_panelty_run. inflate builds the tree without attaching it and attaches only on
 * request. bind resolves fifteen child IDs, in a fixed order, into final fields. The first lookup
 * that returns null ends the labeled block and becomes a NullPointerException carrying that ID's
 * resource name, so no instance is built from a partial layout. Each lookup result is cast on
 * assignment, so the layout must use the imported Button, EditText, RadioButton and TextView
 * classes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class PenaltyRunBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final EditText etRuns;

  @NonNull
  public final LinearLayout layDetail;

  @NonNull
  public final LinearLayout layoutButtonSaveOrNext;

  @NonNull
  public final LinearLayout layoutPenaltyRun;

  /**
   * One of two radio choices found by its own ID. bind checks only that the view exists, not that
   * it sits inside rgTeams.
   */
  @NonNull
  public final RadioButton rbTeamA;

  @NonNull
  public final RadioButton rbTeamB;

  @NonNull
  public final RecyclerView recyclerViewReasons;

  /**
   * A platform RadioGroup, while the two choices use the imported RadioButton type. Both types
   * must match the layout elements, or bind throws a ClassCastException.
   */
  @NonNull
  public final RadioGroup rgTeams;

  @NonNull
  public final TextView tvRunChanges;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleReason;

  @NonNull
  public final TextView tvTitleRuns;

  /**
   * Assigns the views as given. The non-null rule is enforced only when the instance comes from
   * bind.
   */
  public PenaltyRunBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText etOther, @NonNull EditText etRuns,
      @NonNull LinearLayout layDetail, @NonNull LinearLayout layoutButtonSaveOrNext,
      @NonNull LinearLayout layoutPenaltyRun, @NonNull RadioButton rbTeamA,
      @NonNull RadioButton rbTeamB, @NonNull RecyclerView recyclerViewReasons,
      @NonNull RadioGroup rgTeams, @NonNull TextView tvRunChanges, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleReason, @NonNull TextView tvTitleRuns) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etOther = etOther;
    this.etRuns = etRuns;
    this.layDetail = layDetail;
    this.layoutButtonSaveOrNext = layoutButtonSaveOrNext;
    this.layoutPenaltyRun = layoutPenaltyRun;
    this.rbTeamA = rbTeamA;
    this.rbTeamB = rbTeamB;
    this.recyclerViewReasons = recyclerViewReasons;
    this.rgTeams = rgTeams;
    this.tvRunChanges = tvRunChanges;
    this.tvTitle = tvTitle;
    this.tvTitleReason = tvTitleReason;
    this.tvTitleRuns = tvTitleRuns;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PenaltyRunBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PenaltyRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind gets the layout root itself. When attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_panelty_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PenaltyRunBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is declared before the block so the error path
    // can still read it after a break.
    int id;
    // Each step sets id, searches beneath the root, and breaks out on null. For example, if etRuns
    // is missing, btnCancel, btnOk and etOther resolve, id becomes R.id.etRuns, and the thrown
    // message names that resource. The remaining eleven views are then never looked up.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etOther;
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.etRuns;
      EditText etRuns = ViewBindings.findChildViewById(rootView, id);
      if (etRuns == null) {
        break missingId;
      }

      id = R.id.layDetail;
      LinearLayout layDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
        break missingId;
      }

      id = R.id.layoutButtonSaveOrNext;
      LinearLayout layoutButtonSaveOrNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonSaveOrNext == null) {
        break missingId;
      }

      id = R.id.layoutPenaltyRun;
      LinearLayout layoutPenaltyRun = ViewBindings.findChildViewById(rootView, id);
      if (layoutPenaltyRun == null) {
        break missingId;
      }

      id = R.id.rbTeamA;
      RadioButton rbTeamA = ViewBindings.findChildViewById(rootView, id);
      if (rbTeamA == null) {
        break missingId;
      }

      id = R.id.rbTeamB;
      RadioButton rbTeamB = ViewBindings.findChildViewById(rootView, id);
      if (rbTeamB == null) {
        break missingId;
      }

      id = R.id.recyclerViewReasons;
      RecyclerView recyclerViewReasons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReasons == null) {
        break missingId;
      }

      id = R.id.rgTeams;
      RadioGroup rgTeams = ViewBindings.findChildViewById(rootView, id);
      if (rgTeams == null) {
        break missingId;
      }

      id = R.id.tvRunChanges;
      TextView tvRunChanges = ViewBindings.findChildViewById(rootView, id);
      if (tvRunChanges == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleReason;
      TextView tvTitleReason = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReason == null) {
        break missingId;
      }

      id = R.id.tvTitleRuns;
      TextView tvTitleRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRuns == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws a ClassCastException
      // instead of returning.
      return new PenaltyRunBinding((LinearLayout) rootView, btnCancel, btnOk, etOther, etRuns,
          layDetail, layoutButtonSaveOrNext, layoutPenaltyRun, rbTeamA, rbTeamB, recyclerViewReasons,
          rgTeams, tvRunChanges, tvTitle, tvTitleReason, tvTitleRuns);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException if the ID is unknown to these resources,
    // and that would replace this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
