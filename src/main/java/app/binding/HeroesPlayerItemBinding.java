/*
 * Holds typed references to the root and twelve child views of a player item layout, filled by
 * bind from a view that is already inflated. bind looks up each child by id in a fixed order and
 * throws, naming the first id it cannot find. It builds the binding only when every lookup
 * succeeds, so every field is set. The root view is stored twice, once as root and once as
 * rootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class HeroesPlayerItemBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Filled from R.id.card_view.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Filled from R.id.ciPlayerPhoto, so the field name differs from the layout id.
   */
  @NonNull
  public final CircleImageView playerPhoto;

  @NonNull
  public final CircleImageView cvSelectedBackground;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout lnrPlayerConetnt;

  @NonNull
  public final LinearLayout lnrTournamentHeroes;

  /**
   * Same object as root, because bind casts rootView for both; no id lookup backs this field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvHeroesTitle;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerTeam;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Stores the given views as they are, with no checks; bind passes the same rootView for both
   * root and rootLayout.
   */
  public HeroesPlayerItemBinding(@NonNull RelativeLayout root, @NonNull CardView cardView,
      @NonNull CircleImageView playerPhoto,
      @NonNull CircleImageView cvSelectedBackground, @NonNull ImageView imgSelected,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull LinearLayout lnrPlayerConetnt, @NonNull LinearLayout lnrTournamentHeroes,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvHeroesTitle,
      @NonNull TextView tvPlayerName, @NonNull TextView tvPlayerTeam,
      @NonNull TextView tvTeamName) {
    this.root = root;
    this.cardView = cardView;
    this.playerPhoto = playerPhoto;
    this.cvSelectedBackground = cvSelectedBackground;
    this.imgSelected = imgSelected;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.lnrPlayerConetnt = lnrPlayerConetnt;
    this.lnrTournamentHeroes = lnrTournamentHeroes;
    this.rootLayout = rootLayout;
    this.tvHeroesTitle = tvHeroesTitle;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerTeam = tvPlayerTeam;
    this.tvTeamName = tvTeamName;
  }

  @NonNull
  public static HeroesPlayerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from any lookup skips the return and falls through to the error path, with id left
    // at the lookup that failed.
    missingId: {
      id = R.id.card_view;
      // A null result means no view with this id was found; a view of another class would instead
      // throw ClassCastException on assignment.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ciPlayerPhoto;
      CircleImageView playerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (playerPhoto == null) {
        break missingId;
      }

      id = R.id.cvSelectedBackground;
      CircleImageView cvSelectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectedBackground == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.lnrPlayerConetnt;
      LinearLayout lnrPlayerConetnt = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlayerConetnt == null) {
        break missingId;
      }

      id = R.id.lnrTournamentHeroes;
      LinearLayout lnrTournamentHeroes = ViewBindings.findChildViewById(rootView, id);
      if (lnrTournamentHeroes == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before the four TextView lookups run, even if some of those views are
      // missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tvHeroesTitle;
      TextView tvHeroesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroesTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerTeam;
      TextView tvPlayerTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTeam == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      return new HeroesPlayerItemBinding((RelativeLayout) rootView, cardView, playerPhoto,
          cvSelectedBackground, imgSelected, ivDelete, ivEdit, lnrPlayerConetnt,
          lnrTournamentHeroes, rootLayout, tvHeroesTitle, tvPlayerName, tvPlayerTeam,
          tvTeamName);
    }
    // Example: if ivDelete is absent, id still equals R.id.ivDelete, so the message names that id
    // and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
