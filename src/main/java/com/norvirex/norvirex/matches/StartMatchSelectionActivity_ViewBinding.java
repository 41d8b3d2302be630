/*
 * Binds the sixteen views of the match-selection screen to fields of a StartMatchSelectionActivity
 * and later clears them. The constructor looks up every id under the given source view.
 * ButterKnife's Utils throws if any view is missing or has the wrong type, so the layout must
 * contain all sixteen. unbind works exactly once: it clears target first, and a second call finds
 * it null and throws. No click listeners are wired here, so unbinding only nulls fields.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class StartMatchSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards is the marker that the bindings are
   * already cleared.
   */
  public StartMatchSelectionActivity target;

  public StartMatchSelectionActivity_ViewBinding(StartMatchSelectionActivity target, View source) {
    this.target = target;

    // The quoted description only feeds the error message ButterKnife throws when the view is
    // absent or of another type. It does not affect the lookup.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.cardTournament = Utils.findRequiredViewAsType(source, R.id.cardTournament, "field 'cardTournament'", CardView.class);
    target.cardIndividual = Utils.findRequiredViewAsType(source, R.id.cardIndividual, "field 'cardIndividual'", CardView.class);
    target.ivIndividual = Utils.findRequiredViewAsType(source, R.id.ivIndividual, "field 'ivIndividual'", CircleImageView.class);
    target.ivTournament = Utils.findRequiredViewAsType(source, R.id.ivTournament, "field 'ivTournament'", CircleImageView.class);
    // The ids here differ from the field names (recycle_tournament, recycle_round). Renaming a
    // layout id means changing the R.id reference on this line, not the field.
    target.recyclerViewTournament = Utils.findRequiredViewAsType(source, R.id.recycle_tournament, "field 'recyclerViewTournament'", RecyclerView.class);
    target.recyclerViewRound = Utils.findRequiredViewAsType(source, R.id.recycle_round, "field 'recyclerViewRound'", RecyclerView.class);
    target.relRound = Utils.findRequiredViewAsType(source, R.id.rel_round, "field 'relRound'", RelativeLayout.class);
    target.relTour = Utils.findRequiredViewAsType(source, R.id.rel_tour, "field 'relTour'", RelativeLayout.class);
    target.txt_round_error = Utils.findRequiredViewAsType(source, R.id.txt_round_error, "field 'txt_round_error'", TextView.class);
    target.txt_condition = Utils.findRequiredViewAsType(source, R.id.txt_condition, "field 'txt_condition'", TextView.class);
    target.txt_tournament_error = Utils.findRequiredViewAsType(source, R.id.txt_tournament_error, "field 'txt_tournament_error'", TextView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.lnrTypeOfMatch = Utils.findRequiredViewAsType(source, R.id.lnrTypeOfMatch, "field 'lnrTypeOfMatch'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    StartMatchSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call trips the null check above instead
    // of running twice.
    this.target = null;

    // Nulling each field drops the activity's references to these views, so they are not held
    // after unbinding.
    target.nestedScrollView = null;
    target.cardTournament = null;
    target.cardIndividual = null;
    target.ivIndividual = null;
    target.ivTournament = null;
    target.recyclerViewTournament = null;
    target.recyclerViewRound = null;
    target.relRound = null;
    target.relTour = null;
    target.txt_round_error = null;
    target.txt_condition = null;
    target.txt_tournament_error = null;
    target.btn_next = null;
    target.lnrTypeOfMatch = null;
    target.txtTitle = null;
    target.tvNote = null;
  }
}
