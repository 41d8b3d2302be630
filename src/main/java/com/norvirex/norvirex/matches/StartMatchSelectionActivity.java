/*
 * Lets the user choose between an individual and a tournament match before opening
 * StartMatchActivityNew. onCreate reads the optional tournament list, shows it in a single-choice
 * list and takes the starting match type from "is_from_tournament". Taps on the two cards change
 * isTournamentMatch through selectMatchType, and taps on list rows set selectedTournament.
 * openMatchSetup reads both fields: a tournament match with no tournament chosen shows an error
 * and stays on this screen. Otherwise it starts the setup screen, adding "tournament_id" only for
 * a tournament match, and finishes this screen.
 */
package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TournamentModel;

import java.util.ArrayList;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

/**
 * Chooses what kind of match to start: an individual match, or a match of one of the tournaments
 * passed in "tournaments". Next opens the match setup with the chosen tournament.
 */
public class StartMatchSelectionActivity extends BaseActivity {
    NestedScrollView nestedScrollView;
    CardView cardTournament;
    CardView cardIndividual;
    CircleImageView ivIndividual;
    CircleImageView ivTournament;
    RecyclerView recyclerViewTournament;
    RecyclerView recyclerViewRound;
    RelativeLayout relRound;
    RelativeLayout relTour;
    TextView txt_round_error;
    TextView txt_condition;
    TextView txt_tournament_error;
    Button btn_next;
    LinearLayout lnrTypeOfMatch;
    TextView txtTitle;
    TextView tvNote;

    /**
     * Starts empty, so without a "tournaments" extra the list has no rows and the
     * single-tournament check in onCreate selects nothing.
     */
    public ArrayList<TournamentModel> tournaments = new ArrayList<>();
    /**
     * Null until a row is tapped or the list holds exactly one tournament. The adapter compares it
     * by reference, so it must be an element of tournaments itself.
     */
    public TournamentModel selectedTournament;
    /**
     * Set only through selectMatchType; openMatchSetup uses it to decide whether a tournament is
     * required and whether its id is sent.
     */
    public boolean isTournamentMatch;
    public BaseQuickAdapter<TournamentModel, BaseViewHolder> tournamentAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_match_selection);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getIntent().hasExtra("tournaments")) {
            tournaments = getIntent().getParcelableArrayListExtra("tournaments");
        }
        // The round section and both error texts start hidden; the tournament error appears only
        // after Next is pressed without a choice.
        relRound.setVisibility(View.GONE);
        txt_round_error.setVisibility(View.GONE);
        txt_tournament_error.setVisibility(View.GONE);

        tournamentAdapter = new BaseQuickAdapter<TournamentModel, BaseViewHolder>(R.layout.raw_team_player, tournaments) {
            @Override
            public void convert(BaseViewHolder helper, TournamentModel item) {
                helper.setText(R.id.tvPlayerName, item.getName());
                // A reference comparison highlights only the row holding the chosen object; with
                // no choice, no row is highlighted.
                helper.itemView.setSelected(item == selectedTournament);
            }
        };
        recyclerViewTournament.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewTournament.setAdapter(tournamentAdapter);
        recyclerViewTournament.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's data, which is the tournaments list handed to
                // the adapter.
                selectedTournament = tournamentAdapter.getData().get(position);
                txt_tournament_error.setVisibility(View.GONE);
                // Rebinds every row so the previous highlight clears and the new one shows.
                tournamentAdapter.notifyDataSetChanged();
            }
        });

        cardIndividual.setOnClickListener(v -> selectMatchType(false));
        cardTournament.setOnClickListener(v -> selectMatchType(true));
        btn_next.setOnClickListener(v -> openMatchSetup());
        // A match started from a tournament is a tournament match.
        selectMatchType(getIntent().getBooleanExtra("is_from_tournament", false));
        // With exactly one tournament it is chosen in advance, so Next works for a tournament
        // match without a tap.
        if (tournaments.size() == 1) {
            selectedTournament = tournaments.get(0);
        }
    }

    /**
     * Keeps the flag and both cards' selected states in step and shows the tournament list only
     * for a tournament match. Switching back to individual keeps selectedTournament, but
     * openMatchSetup ignores it then.
     */
    public final void selectMatchType(boolean tournament) {
        isTournamentMatch = tournament;
        cardTournament.setSelected(tournament);
        cardIndividual.setSelected(!tournament);
        relTour.setVisibility(tournament ? View.VISIBLE : View.GONE);
    }

    public final void openMatchSetup() {
        if (isTournamentMatch && selectedTournament == null) {
            txt_tournament_error.setVisibility(View.VISIBLE);
            txt_tournament_error.setText(getString(R.string.error_select_tournament));
            return;
        }
        Intent intent = new Intent(this, StartMatchActivityNew.class);
        if (isTournamentMatch) {
            intent.putExtra("tournament_id", selectedTournament.getTournamentId());
        }
        startActivity(intent);
        // Finishing removes this chooser, so Back from the setup screen does not return here.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's Up arrow behaves like the Back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
