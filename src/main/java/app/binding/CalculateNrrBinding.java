/*
 * Gives typed access to the views of the activity_calculate_nrr layout so callers use fields
 * instead of repeated id lookups. Both inflate methods build the view tree and pass its root to
 * bind. bind looks up each of the 18 child views by id and then calls the constructor. It either
 * returns a fully filled instance or throws at the first id it cannot find. The fields are final,
 * so the binding is tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;

public final class CalculateNrrBinding {
  /**
   * Same object that was passed to bind, cast to NestedScrollView; every other field is a view
   * found beneath it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnGenerateNRR;

  @NonNull
  public final EditText edtOvers;

  @NonNull
  public final EditText edtRuns;

  @NonNull
  public final AutoCompleteTextView etTeamName;

  @NonNull
  public final EditText etTournamentName;

  @NonNull
  public final TextInputLayout ilTeamName;

  @NonNull
  public final TextInputLayout ilTournamentName;

  @NonNull
  public final LinearLayout layDetail;

  @NonNull
  public final LinearLayout layRunCont;

  @NonNull
  public final RadioButton rbBatFirst;

  @NonNull
  public final RadioButton rbBowlFirst;

  @NonNull
  public final RecyclerView recyclePoints;

  @NonNull
  public final AppCompatSpinner spinPosition;

  @NonNull
  public final AppCompatSpinner spinTeamNameB;

  @NonNull
  public final TextView tvOtherTeamSelectionTitle;

  @NonNull
  public final TextView tvPositionTitle;

  @NonNull
  public final TextView tvSelectionMatchOvers;

  @NonNull
  public final TextView tvTargetTitle;

  public CalculateNrrBinding(@NonNull NestedScrollView rootView, @NonNull Button btnGenerateNRR,
      @NonNull EditText edtOvers, @NonNull EditText edtRuns,
      @NonNull AutoCompleteTextView etTeamName, @NonNull EditText etTournamentName,
      @NonNull TextInputLayout ilTeamName, @NonNull TextInputLayout ilTournamentName,
      @NonNull LinearLayout layDetail, @NonNull LinearLayout layRunCont,
      @NonNull RadioButton rbBatFirst, @NonNull RadioButton rbBowlFirst,
      @NonNull RecyclerView recyclePoints, @NonNull AppCompatSpinner spinPosition,
      @NonNull AppCompatSpinner spinTeamNameB, @NonNull TextView tvOtherTeamSelectionTitle,
      @NonNull TextView tvPositionTitle, @NonNull TextView tvSelectionMatchOvers,
      @NonNull TextView tvTargetTitle) {
    this.rootView = rootView;
    this.btnGenerateNRR = btnGenerateNRR;
    this.edtOvers = edtOvers;
    this.edtRuns = edtRuns;
    this.etTeamName = etTeamName;
    this.etTournamentName = etTournamentName;
    this.ilTeamName = ilTeamName;
    this.ilTournamentName = ilTournamentName;
    this.layDetail = layDetail;
    this.layRunCont = layRunCont;
    this.rbBatFirst = rbBatFirst;
    this.rbBowlFirst = rbBowlFirst;
    this.recyclePoints = recyclePoints;
    this.spinPosition = spinPosition;
    this.spinTeamNameB = spinTeamNameB;
    this.tvOtherTeamSelectionTitle = tvOtherTeamSelectionTitle;
    this.tvPositionTitle = tvPositionTitle;
    this.tvSelectionMatchOvers = tvSelectionMatchOvers;
    this.tvTargetTitle = tvTargetTitle;
  }

  @NonNull
  public NestedScrollView getRootView() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRootView() to a hierarchy itself.
   */
  @NonNull
  public static CalculateNrrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculateNrrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it still supplies the root's
    // LayoutParams. With true, LayoutInflater would return the parent instead of the layout root,
    // and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.activity_calculate_nrr, parent, false);
    // Attachment is done by hand after inflation, so a true attachToParent needs a non-null parent
    // for addView to be called on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated activity_calculate_nrr tree, for example one set as an
   * activity's content, without inflating again.
   */
  @NonNull
  public static CalculateNrrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw below. At that point id still holds the id that failed.
    missingId: {
      id = R.id.btnGenerateNRR;
      // A null result means no view under rootView carries the id. A view that is present but of
      // another class fails the cast with ClassCastException instead, and the named message below
      // is not produced.
      Button btnGenerateNRR = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateNRR == null) {
        break missingId;
      }

      id = R.id.edtOvers;
      EditText edtOvers = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtOvers == null) {
        break missingId;
      }

      id = R.id.edtRuns;
      EditText edtRuns = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtRuns == null) {
        break missingId;
      }

      id = R.id.etTeamName;
      AutoCompleteTextView etTeamName = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (etTeamName == null) {
        break missingId;
      }

      id = R.id.etTournamentName;
      EditText etTournamentName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTournamentName == null) {
        break missingId;
      }

      id = R.id.ilTeamName;
      TextInputLayout ilTeamName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilTeamName == null) {
        break missingId;
      }

      id = R.id.ilTournamentName;
      TextInputLayout ilTournamentName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilTournamentName == null) {
        break missingId;
      }

      id = R.id.layDetail;
      LinearLayout layDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
        break missingId;
      }

      id = R.id.layRunCont;
      LinearLayout layRunCont = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layRunCont == null) {
        break missingId;
      }

      id = R.id.rbBatFirst;
      RadioButton rbBatFirst = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBatFirst == null) {
        break missingId;
      }

      id = R.id.rbBowlFirst;
      RadioButton rbBowlFirst = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBowlFirst == null) {
        break missingId;
      }

      id = R.id.recyclePoints;
      RecyclerView recyclePoints = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclePoints == null) {
        break missingId;
      }

      id = R.id.spinPosition;
      AppCompatSpinner spinPosition = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinPosition == null) {
        break missingId;
      }

      id = R.id.spinTeamNameB;
      AppCompatSpinner spinTeamNameB = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinTeamNameB == null) {
        break missingId;
      }

      id = R.id.tvOtherTeamSelectionTitle;
      TextView tvOtherTeamSelectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTeamSelectionTitle == null) {
        break missingId;
      }

      id = R.id.tvPositionTitle;
      TextView tvPositionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectionMatchOvers;
      TextView tvSelectionMatchOvers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionMatchOvers == null) {
        break missingId;
      }

      id = R.id.tvTargetTitle;
      TextView tvTargetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTitle == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout root is not a NestedScrollView, even
      // when all child lookups have succeeded.
      return new CalculateNrrBinding((NestedScrollView) rootView, btnGenerateNRR, edtOvers, edtRuns,
          etTeamName, etTournamentName, ilTeamName, ilTournamentName, layDetail, layRunCont,
          rbBatFirst, rbBowlFirst, recyclePoints, spinPosition, spinTeamNameB,
          tvOtherTeamSelectionTitle, tvPositionTitle, tvSelectionMatchOvers, tvTargetTitle);
    }
    // The numeric id is turned into its resource name for the message. For example, if
    // btnGenerateNRR and edtOvers are found but edtRuns is not, the lookup stops there and the
    // message names the edtRuns entry even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as an unchecked exception, so a layout missing any required id fails at bind time
    // instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
