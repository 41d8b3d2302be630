/*
 * Wraps the views of the activity_toss layout in one object of typed, final references covering
 * the team images and labels, the bat and bowl choices, the coin image, the result texts and the
 * buttons. Either inflate form builds the tree from the layout resource and passes its root to
 * bind; the single-argument form uses no parent and no attachment. bind resolves all twenty-seven
 * child views by ID in a fixed order and throws on the first one that is absent, so a returned
 * binding never has a null field. getRoot gives back the RelativeLayout at the top of the layout,
 * which callers use as the screen's view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable after construction; each one belongs to the single view tree that bind
 * examined.
 */
public final class TossBinding {
  /**
   * bind casts the passed root to RelativeLayout, so the layout's top view must be that type or
   * binding fails after the child lookups.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnNeedHelp;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final FloatingActionButton fabVirtualToss;

  @NonNull
  public final SquaredImageView imgBat;

  @NonNull
  public final SquaredImageView imgBowl;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final CircleImageView ivTeamA;

  @NonNull
  public final CircleImageView ivTeamB;

  @NonNull
  public final LinearLayout layoutOptSelection;

  @NonNull
  public final LinearLayout layoutTeams;

  @NonNull
  public final LinearLayout lnrBottom;

  /**
   * Despite its prefix, this field and relBat are declared as LinearLayout, and their lookups in
   * bind assign to that type, so the views under rel_ball and rel_bat must be LinearLayout or a
   * subclass.
   */
  @NonNull
  public final LinearLayout relBall;

  @NonNull
  public final LinearLayout relBat;

  /**
   * These two fields are RelativeLayout while their sibling rel fields above are LinearLayout;
   * changing a view's class in the layout requires changing the matching field type here as well.
   */
  @NonNull
  public final RelativeLayout relChildBat;

  @NonNull
  public final RelativeLayout relChildBowl;

  @NonNull
  public final RelativeLayout relIvTeamA;

  @NonNull
  public final RelativeLayout relIvTeamB;

  @NonNull
  public final LinearLayout relTeamA;

  @NonNull
  public final LinearLayout relTeamB;

  @NonNull
  public final TextView tvBall;

  @NonNull
  public final TextView tvBat;

  @NonNull
  public final TextView tvSelectedTeamA;

  @NonNull
  public final TextView tvSelectedTeamB;

  @NonNull
  public final TextView tvTossResult;

  @NonNull
  public final TextView tvTossTitle;

  @NonNull
  public final TextView tvWinner;

  @NonNull
  public final TextView tvWonToss;

  /**
   * Performs only assignments, with no checks, so anything constructing a binding directly
   * bypasses the missing-view error that bind raises.
   */
  public TossBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNeedHelp,
      @NonNull Button btnPlay, @NonNull FloatingActionButton fabVirtualToss,
      @NonNull SquaredImageView imgBat, @NonNull SquaredImageView imgBowl,
      @NonNull AppCompatImageView ivCoin, @NonNull CircleImageView ivTeamA,
      @NonNull CircleImageView ivTeamB, @NonNull LinearLayout layoutOptSelection,
      @NonNull LinearLayout layoutTeams, @NonNull LinearLayout lnrBottom,
      @NonNull LinearLayout relBall, @NonNull LinearLayout relBat,
      @NonNull RelativeLayout relChildBat, @NonNull RelativeLayout relChildBowl,
      @NonNull RelativeLayout relIvTeamA, @NonNull RelativeLayout relIvTeamB,
      @NonNull LinearLayout relTeamA, @NonNull LinearLayout relTeamB, @NonNull TextView tvBall,
      @NonNull TextView tvBat, @NonNull TextView tvSelectedTeamA, @NonNull TextView tvSelectedTeamB,
      @NonNull TextView tvTossResult, @NonNull TextView tvTossTitle, @NonNull TextView tvWinner,
      @NonNull TextView tvWonToss) {
    this.rootView = rootView;
    this.btnNeedHelp = btnNeedHelp;
    this.btnPlay = btnPlay;
    this.fabVirtualToss = fabVirtualToss;
    this.imgBat = imgBat;
    this.imgBowl = imgBowl;
    this.ivCoin = ivCoin;
    this.ivTeamA = ivTeamA;
    this.ivTeamB = ivTeamB;
    this.layoutOptSelection = layoutOptSelection;
    this.layoutTeams = layoutTeams;
    this.lnrBottom = lnrBottom;
    this.relBall = relBall;
    this.relBat = relBat;
    this.relChildBat = relChildBat;
    this.relChildBowl = relChildBowl;
    this.relIvTeamA = relIvTeamA;
    this.relIvTeamB = relIvTeamB;
    this.relTeamA = relTeamA;
    this.relTeamB = relTeamB;
    this.tvBall = tvBall;
    this.tvBat = tvBat;
    this.tvSelectedTeamA = tvSelectedTeamA;
    this.tvSelectedTeamB = tvSelectedTeamB;
    this.tvTossResult = tvTossResult;
    this.tvTossTitle = tvTossTitle;
    this.tvWinner = tvWinner;
    this.tvWonToss = tvWonToss;
  }

  /**
   * Returns the stored root, always the same instance, without inflating or looking anything up.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent with no attachment means the root gets no layout params from a parent,
   * and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static TossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because addView is invoked on it without
   * a check.
   */
  @NonNull
  public static TossBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is kept off during inflation so the returned view is the layout root; parent is
    // still passed so layout params for it can be generated.
    View root = inflater.inflate(R.layout.activity_toss, parent, false);
    // Attaching manually here, rather than through the inflater, keeps root pointing at the
    // layout's own top view, which bind then casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected IDs; the lookup order below decides
   * which ID is reported when several are absent, for example the first missing one in the
   * sequence btnNeedHelp, btnPlay, fabVirtualToss.
   */
  @NonNull
  public static TossBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path with id still
    // holding the ID just tried. For example, if btnPlay is absent, btnNeedHelp was found, id is
    // R.id.btnPlay, and the message names that resource.
    missingId: {
      id = R.id.btnNeedHelp;
      // Each lookup's type comes from the variable it is assigned to, so a view found under this
      // ID but of a different class throws ClassCastException rather than reaching the
      // missing-view message.
      Button btnNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnNeedHelp == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.fabVirtualToss;
      FloatingActionButton fabVirtualToss = ViewBindings.findChildViewById(rootView, id);
      if (fabVirtualToss == null) {
        break missingId;
      }

      // The resource ID is img_Bat while the field is imgBat; renaming either side means editing
      // this lookup, since the field name is not derived here.
      id = R.id.img_Bat;
      SquaredImageView imgBat = ViewBindings.findChildViewById(rootView, id);
      if (imgBat == null) {
        break missingId;
      }

      id = R.id.img_Bowl;
      SquaredImageView imgBowl = ViewBindings.findChildViewById(rootView, id);
      if (imgBowl == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivTeamA;
      CircleImageView ivTeamA = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamA == null) {
        break missingId;
      }

      id = R.id.ivTeamB;
      CircleImageView ivTeamB = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamB == null) {
        break missingId;
      }

      id = R.id.layoutOptSelection;
      LinearLayout layoutOptSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptSelection == null) {
        break missingId;
      }

      id = R.id.layoutTeams;
      LinearLayout layoutTeams = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeams == null) {
        break missingId;
      }

      id = R.id.lnrBottom;
      LinearLayout lnrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottom == null) {
        break missingId;
      }

      // IDs in this run use underscores, rel_ball, rel_bat, rel_child_bat and so on, and map to
      // camel-case fields; the message on failure shows the underscore form.
      id = R.id.rel_ball;
      LinearLayout relBall = ViewBindings.findChildViewById(rootView, id);
      if (relBall == null) {
        break missingId;
      }

      id = R.id.rel_bat;
      LinearLayout relBat = ViewBindings.findChildViewById(rootView, id);
      if (relBat == null) {
        break missingId;
      }

      id = R.id.rel_child_bat;
      RelativeLayout relChildBat = ViewBindings.findChildViewById(rootView, id);
      if (relChildBat == null) {
        break missingId;
      }

      id = R.id.rel_child_bowl;
      RelativeLayout relChildBowl = ViewBindings.findChildViewById(rootView, id);
      if (relChildBowl == null) {
        break missingId;
      }

      id = R.id.rel_ivTeamA;
      RelativeLayout relIvTeamA = ViewBindings.findChildViewById(rootView, id);
      if (relIvTeamA == null) {
        break missingId;
      }

      id = R.id.rel_ivTeamB;
      RelativeLayout relIvTeamB = ViewBindings.findChildViewById(rootView, id);
      if (relIvTeamB == null) {
        break missingId;
      }

      id = R.id.rel_teamA;
      LinearLayout relTeamA = ViewBindings.findChildViewById(rootView, id);
      if (relTeamA == null) {
        break missingId;
      }

      id = R.id.rel_teamB;
      LinearLayout relTeamB = ViewBindings.findChildViewById(rootView, id);
      if (relTeamB == null) {
        break missingId;
      }

      id = R.id.tvBall;
      TextView tvBall = ViewBindings.findChildViewById(rootView, id);
      if (tvBall == null) {
        break missingId;
      }

      id = R.id.tvBat;
      TextView tvBat = ViewBindings.findChildViewById(rootView, id);
      if (tvBat == null) {
        break missingId;
      }

      id = R.id.tvSelectedTeamA;
      TextView tvSelectedTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTeamA == null) {
        break missingId;
      }

      id = R.id.tvSelectedTeamB;
      TextView tvSelectedTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTeamB == null) {
        break missingId;
      }

      id = R.id.tvTossResult;
      TextView tvTossResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTossResult == null) {
        break missingId;
      }

      id = R.id.tvTossTitle;
      TextView tvTossTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTossTitle == null) {
        break missingId;
      }

      id = R.id.tvWinner;
      TextView tvWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvWinner == null) {
        break missingId;
      }

      id = R.id.tvWonToss;
      TextView tvWonToss = ViewBindings.findChildViewById(rootView, id);
      if (tvWonToss == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeed; the cast of rootView happens last and
      // throws ClassCastException for a root that is not a RelativeLayout.
      return new TossBinding((RelativeLayout) rootView, btnNeedHelp, btnPlay, fabVirtualToss,
          imgBat, imgBowl, ivCoin, ivTeamA, ivTeamB, layoutOptSelection, layoutTeams, lnrBottom,
          relBall, relBat, relChildBat, relChildBowl, relIvTeamA, relIvTeamB, relTeamA, relTeamB,
          tvBall, tvBat, tvSelectedTeamA, tvSelectedTeamB, tvTossResult, tvTossTitle, tvWinner,
          tvWonToss);
    }
    // Converts the last attempted numeric ID into its package:id/name resource name; for a missing
    // tvWinner the message ends with id/tvWinner.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising here means a layout that drops or renames any listed view fails immediately when the
    // binding is created, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
