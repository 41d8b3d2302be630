/*
 * Binds the tournament heroes screen layout to typed fields, including three nested
 * HeroesPlayerItemBinding objects and one EmptyBinding. inflate creates the view tree from the
 * layout resource, and bind resolves every child by ID in order. Four of those children are
 * wrapped in their own binding objects before this instance is built. The first missing child
 * stops the search and produces a NullPointerException naming its ID. The root must be a
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public final class ChangeTournamentHeroesBinding {
  /**
   * The LinearLayout passed to bind; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddAward;

  @NonNull
  public final Button btnDeclareHeroes;

  @NonNull
  public final ImageView ivDeleteBatsman;

  @NonNull
  public final ImageView ivDeleteBowler;

  @NonNull
  public final ImageView ivDeleteHero;

  @NonNull
  public final ImageView ivHelpBatsman;

  @NonNull
  public final ImageView ivHelpBowler;

  @NonNull
  public final ImageView ivHelpHero;

  @NonNull
  public final RecyclerView rvGetTournamentAwards;

  /**
   * This field and the other two tvEdit fields are typed ImageView, so the view carrying each ID
   * must be an ImageView or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView tvEditBatsman;

  @NonNull
  public final ImageView tvEditBowler;

  @NonNull
  public final ImageView tvEditHero;

  /**
   * viewBatsman, viewBowler and viewTournamentHero share one binding type, but each wraps a
   * different child view, so each instance reaches into a separate subtree.
   */
  @NonNull
  public final HeroesPlayerItemBinding viewBatsman;

  @NonNull
  public final HeroesPlayerItemBinding viewBowler;

  /**
   * A nested binding over the child with ID viewEmpty, built by EmptyBinding.bind.
   */
  @NonNull
  public final EmptyBinding viewEmpty;

  @NonNull
  public final HeroesPlayerItemBinding viewTournamentHero;

  /**
   * Stores references only; bind ensures each is present before calling it.
   */
  public ChangeTournamentHeroesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddAward, @NonNull Button btnDeclareHeroes,
      @NonNull ImageView ivDeleteBatsman, @NonNull ImageView ivDeleteBowler,
      @NonNull ImageView ivDeleteHero, @NonNull ImageView ivHelpBatsman,
      @NonNull ImageView ivHelpBowler, @NonNull ImageView ivHelpHero,
      @NonNull RecyclerView rvGetTournamentAwards, @NonNull ImageView tvEditBatsman,
      @NonNull ImageView tvEditBowler, @NonNull ImageView tvEditHero,
      @NonNull HeroesPlayerItemBinding viewBatsman, @NonNull HeroesPlayerItemBinding viewBowler,
      @NonNull EmptyBinding viewEmpty, @NonNull HeroesPlayerItemBinding viewTournamentHero) {
    this.rootView = rootView;
    this.btnAddAward = btnAddAward;
    this.btnDeclareHeroes = btnDeclareHeroes;
    this.ivDeleteBatsman = ivDeleteBatsman;
    this.ivDeleteBowler = ivDeleteBowler;
    this.ivDeleteHero = ivDeleteHero;
    this.ivHelpBatsman = ivHelpBatsman;
    this.ivHelpBowler = ivHelpBowler;
    this.ivHelpHero = ivHelpHero;
    this.rvGetTournamentAwards = rvGetTournamentAwards;
    this.tvEditBatsman = tvEditBatsman;
    this.tvEditBowler = tvEditBowler;
    this.tvEditHero = tvEditHero;
    this.viewBatsman = viewBatsman;
    this.viewBowler = viewBowler;
    this.viewEmpty = viewEmpty;
    this.viewTournamentHero = viewTournamentHero;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates without a parent and without attaching, so the root gets no
   * parent-derived layout parameters.
   */
  @NonNull
  public static ChangeTournamentHeroesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ChangeTournamentHeroesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root that parent's layout parameters
    // while leaving the adding to the next step.
    View root = inflater.inflate(R.layout.activity_change_tournament_heroes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the plain views first, then the four child views that get nested bindings. The
   * labeled block means a failed lookup jumps to the throw with id set to the ID being searched
   * for.
   */
  @NonNull
  public static ChangeTournamentHeroesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnAddAward;
      Button btnAddAward = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAward == null) {
        break missingId;
      }

      id = R.id.btnDeclareHeroes;
      Button btnDeclareHeroes = ViewBindings.findChildViewById(rootView, id);
      if (btnDeclareHeroes == null) {
        break missingId;
      }

      id = R.id.ivDeleteBatsman;
      ImageView ivDeleteBatsman = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteBatsman == null) {
        break missingId;
      }

      id = R.id.ivDeleteBowler;
      ImageView ivDeleteBowler = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteBowler == null) {
        break missingId;
      }

      id = R.id.ivDeleteHero;
      ImageView ivDeleteHero = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHero == null) {
        break missingId;
      }

      id = R.id.ivHelpBatsman;
      ImageView ivHelpBatsman = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpBatsman == null) {
        break missingId;
      }

      id = R.id.ivHelpBowler;
      ImageView ivHelpBowler = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpBowler == null) {
        break missingId;
      }

      id = R.id.ivHelpHero;
      ImageView ivHelpHero = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpHero == null) {
        break missingId;
      }

      id = R.id.rvGetTournamentAwards;
      RecyclerView rvGetTournamentAwards = ViewBindings.findChildViewById(rootView, id);
      if (rvGetTournamentAwards == null) {
        break missingId;
      }

      id = R.id.tvEditBatsman;
      ImageView tvEditBatsman = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBatsman == null) {
        break missingId;
      }

      id = R.id.tvEditBowler;
      ImageView tvEditBowler = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBowler == null) {
        break missingId;
      }

      id = R.id.tvEditHero;
      ImageView tvEditHero = ViewBindings.findChildViewById(rootView, id);
      if (tvEditHero == null) {
        break missingId;
      }

      id = R.id.viewBatsman;
      // Looked up as a plain View because only the nested binding built from it is stored in a
      // field.
      View viewBatsman = ViewBindings.findChildViewById(rootView, id);
      if (viewBatsman == null) {
        break missingId;
      }
      // Runs only after the null check, so HeroesPlayerItemBinding.bind never receives null here;
      // any exception it throws passes out of this method.
      HeroesPlayerItemBinding binding_viewBatsman = HeroesPlayerItemBinding.bind(viewBatsman);

      id = R.id.viewBowler;
      View viewBowler = ViewBindings.findChildViewById(rootView, id);
      if (viewBowler == null) {
        break missingId;
      }
      HeroesPlayerItemBinding binding_viewBowler = HeroesPlayerItemBinding.bind(viewBowler);

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Wrapped with EmptyBinding, the one nested binding in this class that is not of the player
      // item type.
      EmptyBinding binding_viewEmpty = EmptyBinding.bind(viewEmpty);

      id = R.id.viewTournamentHero;
      View viewTournamentHero = ViewBindings.findChildViewById(rootView, id);
      if (viewTournamentHero == null) {
        break missingId;
      }
      HeroesPlayerItemBinding binding_viewTournamentHero = HeroesPlayerItemBinding.bind(viewTournamentHero);

      // Passes the nested binding objects rather than the raw child views, so callers reach those
      // sub-views through them. The root cast fails with a ClassCastException if the root is not a
      // LinearLayout.
      return new ChangeTournamentHeroesBinding((LinearLayout) rootView, btnAddAward, btnDeclareHeroes,
          ivDeleteBatsman, ivDeleteBowler, ivDeleteHero, ivHelpBatsman, ivHelpBowler, ivHelpHero,
          rvGetTournamentAwards, tvEditBatsman, tvEditBowler, tvEditHero, binding_viewBatsman,
          binding_viewBowler, binding_viewEmpty, binding_viewTournamentHero);
    }
    // Example: if viewBowler is absent, id was last set to R.id.viewBowler and the message names
    // that resource; viewEmpty and viewTournamentHero are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
