/*
 * Binds the activity_edit_ball_out layout into one object with final fields: a RelativeLayout root
 * and 37 child views of mixed types (buttons, cards, radio buttons, a check box, an edit field,
 * image views, layouts, a scroll view and text views). Callers inflate through an inflate
 * overload, which delegates to bind, or pass an existing root to bind. bind finds the children by
 * id in declaration order, casts each one to its field type and passes all of them to the
 * constructor in that same order. Any missing id stops the process with an exception naming that
 * id, so bind never returns a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * <p>Use the static {@link #inflate} methods to inflate and bind an instance of this class.</p>
 */
public final class ActivityEditBallOutBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnBye;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnLegBye;

  @NonNull
  public final Button btnNoBall;

  @NonNull
  public final Button btnWideBall;

  @NonNull
  public final CardView cardBowler;

  @NonNull
  public final CardView cardFielder1;

  @NonNull
  public final CardView cardFielder2;

  /**
   * cbBye is declared as a RadioButton, not a CheckBox, as are cbFromBat and cbLegBye below; of
   * the cb fields, only cbIsBoundary is a CheckBox. Code that listens to or casts these fields
   * must use the radio type.
   */
  @NonNull
  public final RadioButton cbBye;

  @NonNull
  public final RadioButton cbFromBat;

  @NonNull
  public final CheckBox cbIsBoundary;

  @NonNull
  public final RadioButton cbLegBye;

  /**
   * edtRun uses the imported EditText class rather than android.widget.EditText, so the layout
   * must declare that class or the cast in bind fails.
   */
  @NonNull
  public final EditText edtRun;

  /**
   * ivBowler, ivFielder1 and ivFielder2 use the imported SquaredImageView type, while ivWagonWheel
   * is a plain ImageView. Each cast in bind depends on the layout declaring these exact classes or
   * subclasses of them.
   */
  @NonNull
  public final SquaredImageView ivBowler;

  @NonNull
  public final SquaredImageView ivFielder1;

  @NonNull
  public final SquaredImageView ivFielder2;

  @NonNull
  public final ImageView ivWagonWheel;

  @NonNull
  public final LinearLayout layBowler;

  /**
   * layBye is a RadioGroup, unlike the other lay fields, which are LinearLayouts, so it offers
   * RadioGroup methods such as getCheckedRadioButtonId.
   */
  @NonNull
  public final RadioGroup layBye;

  @NonNull
  public final LinearLayout layExtraAndRun;

  @NonNull
  public final LinearLayout layFielder;

  @NonNull
  public final LinearLayout layFielder1;

  @NonNull
  public final LinearLayout layFielder2;

  @NonNull
  public final LinearLayout layRuns;

  /**
   * scrollView is the only field whose id is taken from a different R class, as the comment at its
   * lookup in bind explains.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBall;

  @NonNull
  public final TextView tvBallDetail;

  @NonNull
  public final TextView tvBowler;

  @NonNull
  public final TextView tvBowlerName;

  @NonNull
  public final TextView tvChangeBowler;

  @NonNull
  public final TextView tvChangeFielder1;

  @NonNull
  public final TextView tvChangeFielder2;

  @NonNull
  public final TextView tvChangeOutType;

  @NonNull
  public final TextView tvFielder1;

  @NonNull
  public final TextView tvFielder2;

  @NonNull
  public final TextView tvOutType;

  @NonNull
  public final TextView tvOutTypeName;

  /**
   * Takes 38 positional references in field order, with long runs of the same type, such as the
   * twelve TextViews at the end. Swapping two neighbours still compiles but binds the wrong view
   * to a field, so the argument list in bind has to follow this order exactly.
   */
  public ActivityEditBallOutBinding(@NonNull RelativeLayout root, @NonNull Button btnBye,
      @NonNull Button btnDone, @NonNull Button btnLegBye, @NonNull Button btnNoBall,
      @NonNull Button btnWideBall, @NonNull CardView cardBowler, @NonNull CardView cardFielder1,
      @NonNull CardView cardFielder2, @NonNull RadioButton cbBye, @NonNull RadioButton cbFromBat,
      @NonNull CheckBox cbIsBoundary, @NonNull RadioButton cbLegBye, @NonNull EditText edtRun,
      @NonNull SquaredImageView ivBowler, @NonNull SquaredImageView ivFielder1,
      @NonNull SquaredImageView ivFielder2, @NonNull ImageView ivWagonWheel,
      @NonNull LinearLayout layBowler, @NonNull RadioGroup layBye,
      @NonNull LinearLayout layExtraAndRun, @NonNull LinearLayout layFielder,
      @NonNull LinearLayout layFielder1, @NonNull LinearLayout layFielder2,
      @NonNull LinearLayout layRuns, @NonNull ScrollView scrollView, @NonNull TextView tvBall,
      @NonNull TextView tvBallDetail, @NonNull TextView tvBowler, @NonNull TextView tvBowlerName,
      @NonNull TextView tvChangeBowler, @NonNull TextView tvChangeFielder1,
      @NonNull TextView tvChangeFielder2, @NonNull TextView tvChangeOutType,
      @NonNull TextView tvFielder1, @NonNull TextView tvFielder2, @NonNull TextView tvOutType,
      @NonNull TextView tvOutTypeName) {
    // No null checks are made here; @NonNull is an annotation only and does not stop a null from
    // being stored.
    this.root = root;
    this.btnBye = btnBye;
    this.btnDone = btnDone;
    this.btnLegBye = btnLegBye;
    this.btnNoBall = btnNoBall;
    this.btnWideBall = btnWideBall;
    this.cardBowler = cardBowler;
    this.cardFielder1 = cardFielder1;
    this.cardFielder2 = cardFielder2;
    this.cbBye = cbBye;
    this.cbFromBat = cbFromBat;
    this.cbIsBoundary = cbIsBoundary;
    this.cbLegBye = cbLegBye;
    this.edtRun = edtRun;
    this.ivBowler = ivBowler;
    this.ivFielder1 = ivFielder1;
    this.ivFielder2 = ivFielder2;
    this.ivWagonWheel = ivWagonWheel;
    this.layBowler = layBowler;
    this.layBye = layBye;
    this.layExtraAndRun = layExtraAndRun;
    this.layFielder = layFielder;
    this.layFielder1 = layFielder1;
    this.layFielder2 = layFielder2;
    this.layRuns = layRuns;
    this.scrollView = scrollView;
    this.tvBall = tvBall;
    this.tvBallDetail = tvBallDetail;
    this.tvBowler = tvBowler;
    this.tvBowlerName = tvBowlerName;
    this.tvChangeBowler = tvChangeBowler;
    this.tvChangeFielder1 = tvChangeFielder1;
    this.tvChangeFielder2 = tvChangeFielder2;
    this.tvChangeOutType = tvChangeOutType;
    this.tvFielder1 = tvFielder1;
    this.tvFielder2 = tvFielder2;
    this.tvOutType = tvOutType;
    this.tvOutTypeName = tvOutTypeName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEditBallOutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from its XML attributes; the three-argument
    // overload with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBallOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, even when attaching: the parent only supplies LayoutParams, and the
    // attachment is done by addView below.
    View root = inflater.inflate(R.layout.activity_edit_ball_out, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing-view exception leaves the root already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditBallOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Thirty-seven lookups run in declaration order, and the first null leaves the block. For
    // example, if every view up to layRuns is present but the scrollView lookup returns null, id
    // holds that scrollView id, and none of the tv lookups after it run.
    missingId: {
      id = R.id.btnBye;
      Button btnBye = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnBye == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnLegBye;
      Button btnLegBye = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnLegBye == null) {
        break missingId;
      }

      id = R.id.btnNoBall;
      Button btnNoBall = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnNoBall == null) {
        break missingId;
      }

      id = R.id.btnWideBall;
      Button btnWideBall = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnWideBall == null) {
        break missingId;
      }

      id = R.id.cardBowler;
      CardView cardBowler = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardBowler == null) {
        break missingId;
      }

      id = R.id.cardFielder1;
      CardView cardFielder1 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardFielder1 == null) {
        break missingId;
      }

      id = R.id.cardFielder2;
      CardView cardFielder2 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardFielder2 == null) {
        break missingId;
      }

      id = R.id.cbBye;
      // The cast uses the field type, so if the view with this id were a CheckBox instead of a
      // RadioButton, this step would throw ClassCastException even though the id is present, and
      // the missing-view message would never be produced.
      RadioButton cbBye = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cbBye == null) {
        break missingId;
      }

      id = R.id.cbFromBat;
      RadioButton cbFromBat = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cbFromBat == null) {
        break missingId;
      }

      id = R.id.cbIsBoundary;
      // This cast is to CheckBox, while the neighbouring cb lookups cast to RadioButton;
      // reordering or copying these blocks must keep each cast paired with its field type.
      CheckBox cbIsBoundary = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cbIsBoundary == null) {
        break missingId;
      }

      id = R.id.cbLegBye;
      RadioButton cbLegBye = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cbLegBye == null) {
        break missingId;
      }

      id = R.id.edtRun;
      EditText edtRun = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtRun == null) {
        break missingId;
      }

      id = R.id.ivBowler;
      SquaredImageView ivBowler = (SquaredImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBowler == null) {
        break missingId;
      }

      id = R.id.ivFielder1;
      SquaredImageView ivFielder1 = (SquaredImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivFielder1 == null) {
        break missingId;
      }

      id = R.id.ivFielder2;
      SquaredImageView ivFielder2 = (SquaredImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivFielder2 == null) {
        break missingId;
      }

      id = R.id.ivWagonWheel;
      ImageView ivWagonWheel = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivWagonWheel == null) {
        break missingId;
      }

      id = R.id.layBowler;
      LinearLayout layBowler = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layBowler == null) {
        break missingId;
      }

      id = R.id.layBye;
      // The cast is to RadioGroup. A plain LinearLayout with this id would throw
      // ClassCastException here, while a RadioGroup could also pass the LinearLayout casts used
      // for the other lay fields, because RadioGroup extends LinearLayout.
      RadioGroup layBye = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layBye == null) {
        break missingId;
      }

      id = R.id.layExtraAndRun;
      LinearLayout layExtraAndRun = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layExtraAndRun == null) {
        break missingId;
      }

      id = R.id.layFielder;
      LinearLayout layFielder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layFielder == null) {
        break missingId;
      }

      id = R.id.layFielder1;
      LinearLayout layFielder1 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layFielder1 == null) {
        break missingId;
      }

      id = R.id.layFielder2;
      LinearLayout layFielder2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layFielder2 == null) {
        break missingId;
      }

      id = R.id.layRuns;
      LinearLayout layRuns = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layRuns == null) {
        break missingId;
      }

      // This id comes from the com.lanbeto R class, not the app's own R. The view with this id in
      // activity_edit_ball_out must resolve to the same integer, or the lookup returns null and
      // bind() throws.
      id = com.lanbeto.R.id.scrollView;
      // findChildViewById searches the views beneath rootView, not rootView itself. If the id
      // occurs more than once, the lookup returns its first match.
      ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBall;
      TextView tvBall = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBall == null) {
        break missingId;
      }

      id = R.id.tvBallDetail;
      TextView tvBallDetail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBallDetail == null) {
        break missingId;
      }

      id = R.id.tvBowler;
      TextView tvBowler = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBowler == null) {
        break missingId;
      }

      id = R.id.tvBowlerName;
      TextView tvBowlerName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBowlerName == null) {
        break missingId;
      }

      id = R.id.tvChangeBowler;
      TextView tvChangeBowler = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBowler == null) {
        break missingId;
      }

      id = R.id.tvChangeFielder1;
      TextView tvChangeFielder1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvChangeFielder1 == null) {
        break missingId;
      }

      id = R.id.tvChangeFielder2;
      TextView tvChangeFielder2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvChangeFielder2 == null) {
        break missingId;
      }

      id = R.id.tvChangeOutType;
      TextView tvChangeOutType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvChangeOutType == null) {
        break missingId;
      }

      id = R.id.tvFielder1;
      TextView tvFielder1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvFielder1 == null) {
        break missingId;
      }

      id = R.id.tvFielder2;
      TextView tvFielder2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvFielder2 == null) {
        break missingId;
      }

      id = R.id.tvOutType;
      TextView tvOutType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOutType == null) {
        break missingId;
      }

      id = R.id.tvOutTypeName;
      TextView tvOutTypeName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOutTypeName == null) {
        break missingId;
      }

      // The argument order here must match the constructor parameters one for one. The root is
      // cast to RelativeLayout, so a root of another type fails here even after all 37 lookups
      // succeed.
      return new ActivityEditBallOutBinding((RelativeLayout) rootView, btnBye, btnDone, btnLegBye,
          btnNoBall, btnWideBall, cardBowler, cardFielder1, cardFielder2, cbBye, cbFromBat,
          cbIsBoundary, cbLegBye, edtRun, ivBowler, ivFielder1, ivFielder2, ivWagonWheel, layBowler,
          layBye, layExtraAndRun, layFielder, layFielder1, layFielder2, layRuns, scrollView, tvBall,
          tvBallDetail, tvBowler, tvBowlerName, tvChangeBowler, tvChangeFielder1, tvChangeFielder2,
          tvChangeOutType, tvFielder1, tvFielder2, tvOutType, tvOutTypeName);
    }
    // If the recorded id is unknown to the app's Resources, getResourceName throws
    // Resources.NotFoundException, and the NullPointerException below is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name rather than the raw integer, so it reads like
    // "Missing required view with ID: <package>:id/tvBall".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
