/*
 * Connects TournamentSelectionActivity's seven @BindView fields, covering the two mode cards, the
 * tournament list and its container, the error text and both buttons, to views in the layout. Each
 * lookup uses findRequiredViewAsType, which throws if an id is missing or has the wrong view type.
 * unbind sets every field back to null and clears target.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TournamentSelectionActivity_ViewBinding implements Unbinder {
  public TournamentSelectionActivity target;

  public TournamentSelectionActivity_ViewBinding(TournamentSelectionActivity target, View source) {
    this.target = target;

    target.cardTournament = Utils.findRequiredViewAsType(source, R.id.cardTournament, "field 'cardTournament'", CardView.class);
    target.cardIndividual = Utils.findRequiredViewAsType(source, R.id.cardIndividual, "field 'cardIndividual'", CardView.class);
    target.recyclerViewTournament = Utils.findRequiredViewAsType(source, R.id.recycle_tournament, "field 'recyclerViewTournament'", RecyclerView.class);
    target.relTour = Utils.findRequiredViewAsType(source, R.id.rel_tour, "field 'relTour'", RelativeLayout.class);
    target.txt_tournament_error = Utils.findRequiredViewAsType(source, R.id.txt_tournament_error, "field 'txt_tournament_error'", TextView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TournamentSelectionActivity target = this.target;
    // Unbind may run only once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardTournament = null;
    target.cardIndividual = null;
    target.recyclerViewTournament = null;
    target.relTour = null;
    target.txt_tournament_error = null;
    target.btn_next = null;
    target.btnCancel = null;
  }
}
