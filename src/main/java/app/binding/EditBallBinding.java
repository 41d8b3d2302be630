/*
 * Maps the activity_edit_ball layout onto typed fields: buttons, radio buttons, a checkbox, a run
 * entry field, images, cards, containers, a scroll view, text views and two nested
 * player-selection bindings. inflate builds the tree and passes its root to bind. bind fetches
 * thirty-two views in a fixed order, wraps the two included layouts in their own bindings and only
 * then constructs the object. A missing id ends the lookups at once with a NullPointerException
 * naming that id, so no partially filled binding is ever returned.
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

public final class EditBallBinding {
  /**
   * Root of the tree; bind casts the incoming view to RelativeLayout only after all lookups
   * succeed.
   */
  @NonNull
  public final RelativeLayout rootView;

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
  public final CardView cardFielder2;

  /**
   * Despite the cb prefix, cbBye, cbFromBat and cbLegBye are RadioButtons; only cbIsBoundary is a
   * CheckBox. Code that expects checkbox behaviour must go by these declared types.
   */
  @NonNull
  public final RadioButton cbBye;

  @NonNull
  public final RadioButton cbFromBat;

  @NonNull
  public final CheckBox cbIsBoundary;

  @NonNull
  public final RadioButton cbLegBye;

  @NonNull
  public final EditText edtRun;

  /**
   * ivBowler and ivFielder2 are SquaredImageView, while ivWagonWheel below is a plain ImageView.
   */
  @NonNull
  public final SquaredImageView ivBowler;

  @NonNull
  public final SquaredImageView ivFielder2;

  @NonNull
  public final ImageView ivWagonWheel;

  @NonNull
  public final LinearLayout layBowler;

  /**
   * Unlike the other lay fields, layBye is a RadioGroup, not a LinearLayout.
   */
  @NonNull
  public final RadioGroup layBye;

  @NonNull
  public final LinearLayout layExtra;

  @NonNull
  public final LinearLayout layExtraAndRun;

  @NonNull
  public final LinearLayout layFielder;

  @NonNull
  public final LinearLayout layFielder2;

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
  public final TextView tvChangeFielder2;

  @NonNull
  public final TextView tvFielder2;

  @NonNull
  public final TextView tvRun;

  /**
   * Nested binding for the first included player-selection layout. viewBatsman2 uses the same
   * binding type for a second, separate include, so each one holds references into its own
   * subtree.
   */
  @NonNull
  public final PlayerSelectionItemBinding viewBatsman1;

  @NonNull
  public final PlayerSelectionItemBinding viewBatsman2;

  /**
   * Takes thirty-three arguments: the root plus every bound view and nested binding, in field
   * order.
   */
  public EditBallBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBye,
      @NonNull Button btnDone, @NonNull Button btnLegBye, @NonNull Button btnNoBall,
      @NonNull Button btnWideBall, @NonNull CardView cardBowler, @NonNull CardView cardFielder2,
      @NonNull RadioButton cbBye, @NonNull RadioButton cbFromBat, @NonNull CheckBox cbIsBoundary,
      @NonNull RadioButton cbLegBye, @NonNull EditText edtRun, @NonNull SquaredImageView ivBowler,
      @NonNull SquaredImageView ivFielder2, @NonNull ImageView ivWagonWheel,
      @NonNull LinearLayout layBowler, @NonNull RadioGroup layBye, @NonNull LinearLayout layExtra,
      @NonNull LinearLayout layExtraAndRun, @NonNull LinearLayout layFielder,
      @NonNull LinearLayout layFielder2, @NonNull ScrollView scrollView, @NonNull TextView tvBall,
      @NonNull TextView tvBallDetail, @NonNull TextView tvBowler, @NonNull TextView tvBowlerName,
      @NonNull TextView tvChangeBowler, @NonNull TextView tvChangeFielder2,
      @NonNull TextView tvFielder2, @NonNull TextView tvRun,
      @NonNull PlayerSelectionItemBinding viewBatsman1,
      @NonNull PlayerSelectionItemBinding viewBatsman2) {
    // Assigns the arguments as given with no checks; the non-null guarantee comes only from bind.
    this.rootView = rootView;
    this.btnBye = btnBye;
    this.btnDone = btnDone;
    this.btnLegBye = btnLegBye;
    this.btnNoBall = btnNoBall;
    this.btnWideBall = btnWideBall;
    this.cardBowler = cardBowler;
    this.cardFielder2 = cardFielder2;
    this.cbBye = cbBye;
    this.cbFromBat = cbFromBat;
    this.cbIsBoundary = cbIsBoundary;
    this.cbLegBye = cbLegBye;
    this.edtRun = edtRun;
    this.ivBowler = ivBowler;
    this.ivFielder2 = ivFielder2;
    this.ivWagonWheel = ivWagonWheel;
    this.layBowler = layBowler;
    this.layBye = layBye;
    this.layExtra = layExtra;
    this.layExtraAndRun = layExtraAndRun;
    this.layFielder = layFielder;
    this.layFielder2 = layFielder2;
    this.scrollView = scrollView;
    this.tvBall = tvBall;
    this.tvBallDetail = tvBallDetail;
    this.tvBowler = tvBowler;
    this.tvBowlerName = tvBowlerName;
    this.tvChangeBowler = tvChangeBowler;
    this.tvChangeFielder2 = tvChangeFielder2;
    this.tvFielder2 = tvFielder2;
    this.tvRun = tvRun;
    this.viewBatsman1 = viewBatsman1;
    this.viewBatsman2 = viewBatsman2;
  }

  /**
   * Returns the stored root, the view a caller places on screen or into a container.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static EditBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static EditBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params and return the layout's
    // own root. The manual addView then attaches it, so bind always receives the inflated root and
    // never the parent.
    View root = inflater.inflate(R.layout.activity_edit_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_edit_ball; every lookup searches below it. Example: with
   * btnLegBye missing, the first two lookups succeed, id is set to R.id.btnLegBye, the lookup
   * returns null, and the break leads to an error naming btnLegBye.
   */
  @NonNull
  public static EditBallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error code below, skipping the
    // return. Reaching the return means all thirty-two views were found.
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

      id = R.id.cardFielder2;
      CardView cardFielder2 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardFielder2 == null) {
        break missingId;
      }

      id = R.id.cbBye;
      // The cast assumes the view under this id is a RadioButton. A view of another type throws
      // ClassCastException here instead of the missing-view error.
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
      // The cast requires a RadioGroup under R.id.layBye, although the other lay containers are
      // LinearLayouts.
      RadioGroup layBye = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layBye == null) {
        break missingId;
      }

      id = R.id.layExtra;
      LinearLayout layExtra = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layExtra == null) {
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

      id = R.id.layFielder2;
      LinearLayout layFielder2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layFielder2 == null) {
        break missingId;
      }

      // This id is read from the com.lanbeto R class, so the lookup succeeds only if that constant
      // equals the id used in this layout.
      id = com.lanbeto.R.id.scrollView;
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

      id = R.id.tvChangeFielder2;
      TextView tvChangeFielder2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvChangeFielder2 == null) {
        break missingId;
      }

      id = R.id.tvFielder2;
      TextView tvFielder2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvFielder2 == null) {
        break missingId;
      }

      id = R.id.tvRun;
      TextView tvRun = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRun == null) {
        break missingId;
      }

      id = R.id.viewBatsman1;
      View viewBatsman1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewBatsman1 == null) {
        break missingId;
      }
      // The included view's own lookups run here, before viewBatsman2 is searched for, so an error
      // inside the first include surfaces first.
      PlayerSelectionItemBinding binding_viewBatsman1 = PlayerSelectionItemBinding.bind(viewBatsman1);

      id = R.id.viewBatsman2;
      View viewBatsman2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewBatsman2 == null) {
        break missingId;
      }
      // The second include gets an independent binding of the same type, built from its own
      // subtree.
      PlayerSelectionItemBinding binding_viewBatsman2 = PlayerSelectionItemBinding.bind(viewBatsman2);

      // The root cast comes last, so a missing id is always reported before a wrong root type.
      return new EditBallBinding((RelativeLayout) rootView, btnBye, btnDone, btnLegBye, btnNoBall,
          btnWideBall, cardBowler, cardFielder2, cbBye, cbFromBat, cbIsBoundary, cbLegBye, edtRun,
          ivBowler, ivFielder2, ivWagonWheel, layBowler, layBye, layExtra, layExtraAndRun,
          layFielder, layFielder2, scrollView, tvBall, tvBallDetail, tvBowler, tvBowlerName,
          tvChangeBowler, tvChangeFielder2, tvFielder2, tvRun, binding_viewBatsman1,
          binding_viewBatsman2);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
