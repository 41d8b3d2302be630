/*
 * Lets the user choose between a tournament match, by picking one tournament from a horizontal
 * list supplied in the "tournaments" extra, and an individual match. The result is returned as
 * "tournament_id" with RESULT_OK, and 0 means individual. Whether relTour is visible is the mode
 * flag: visible means tournament mode. initViews simulates a click on the tournament card, so the
 * screen opens in tournament mode. The tournament card uses the plain highlight ids and the
 * individual card uses the ids ending in 1.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.GravitySnapHelper;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.model.TournamentModel;

import java.util.ArrayList;

import utils.AppUtils;
import utils.ToastUtils;
import app.api.ApiClient;
import androidx.core.content.ContextCompat;
import logging.Logger;
import com.norvirex.android.util.CustomTypefaceSpan;

public class TournamentSelectionActivity extends ScreenCaptureActivity implements View.OnClickListener {

    @BindView(R.id.cardTournament)
    CardView cardTournament;
    @BindView(R.id.cardIndividual)
    CardView cardIndividual;
    @BindView(R.id.recycle_tournament)
    RecyclerView recyclerViewTournament;
    @BindView(R.id.rel_tour)
    RelativeLayout relTour;
    /**
     * A new adapter is created every time the list is shown, so any earlier selection in it is
     * dropped.
     */
    public TournamentSelectionAdapter adapter;
    @BindView(R.id.txt_tournament_error)
    TextView txt_tournament_error;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    /**
     * 0 means nothing has been chosen yet, or that individual mode is selected.
     */
    public int selectedTournamentId;
    public ArrayList<TournamentModel> tournaments = new ArrayList<>();

    /**
     * Works on the individual card's views (ids ending in 1); selected cards get elevation 10 and
     * unselected cards get 4.
     */
    public final void unhighlightCardSecondary(final CardView cardView) {
        cardView.setCardBackgroundColor(ContextCompat.getColor(TournamentSelectionActivity.this,R.color.raw_background));

        View v = cardView.findViewById(R.id.imgSelected1);
        v.setVisibility(View.GONE);

        View cvBackground = cardView.findViewById(R.id.cvSelectedBackground1);
        cvBackground.setVisibility(View.GONE);

        cardView.setCardElevation(4);
    }

    public final void unhighlightCard(final CardView cardView) {
        cardView.setCardBackgroundColor(ContextCompat.getColor(TournamentSelectionActivity.this,R.color.raw_background));

        View v = cardView.findViewById(R.id.imgSelected);
        v.setVisibility(View.GONE);

        View cvBackground = cardView.findViewById(R.id.cvSelectedBackground);
        cvBackground.setVisibility(View.GONE);

        cardView.setCardElevation(4);
    }

    public final void showTournamentList() {
        relTour.setVisibility(View.VISIBLE);
        setupAdapter();
    }

    /**
     * Clearing the id means that going back to tournament mode needs a fresh pick.
     */
    public final void hideTournamentList() {
        selectedTournamentId = 0;
        relTour.setVisibility(View.GONE);
    }

    public final void initViews() {
        tournaments = getIntent().getExtras().getParcelableArrayList("tournaments");

        btn_next.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        cardIndividual.setOnClickListener(this);
        cardTournament.setOnClickListener(this);

        final LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewTournament.setLayoutManager(manager);
        // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so any
        // existing listener is cleared first.
        recyclerViewTournament.setOnFlingListener(null);
        GravitySnapHelper snapHelperTop = new GravitySnapHelper(Gravity.START, false);
        snapHelperTop.attachToRecyclerView(recyclerViewTournament);

        // This goes through onClick, where the tournament branch returns early if relTour is
        // already VISIBLE; the initial highlight and list therefore depend on it starting hidden.
        cardTournament.callOnClick();
    }

    public final void highlightCardSecondary(final CardView cardView) {
        cardView.setCardBackgroundColor(ContextCompat.getColor(TournamentSelectionActivity.this,R.color.green_background_color));

        View checkMark = cardView.findViewById(R.id.imgSelected1);
        checkMark.setVisibility(View.VISIBLE);

        View cvBackground = cardView.findViewById(R.id.cvSelectedBackground1);
        cvBackground.setVisibility(View.VISIBLE);

        cardView.setCardElevation(10);
    }

    public final void highlightCard(final CardView cardView) {
        cardView.setCardBackgroundColor(ContextCompat.getColor(TournamentSelectionActivity.this,R.color.green_background_color));

        View checkMark = cardView.findViewById(R.id.imgSelected);
        checkMark.setVisibility(View.VISIBLE);

        View cvBackground = cardView.findViewById(R.id.cvSelectedBackground);
        cvBackground.setVisibility(View.VISIBLE);

        cardView.setCardElevation(10);
    }

    public final void setupAdapter() {
        boolean firstSetup = adapter == null;
        adapter = new TournamentSelectionAdapter(this, tournaments);
        recyclerViewTournament.setAdapter(adapter);
        if (firstSetup) {

            // The touch listener is added only on the first call. It reads the current adapter
            // field, so it keeps working when setupAdapter runs again on reselection.
            recyclerViewTournament.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes the current adapter's list, and the chosen tournament's
                    // id becomes the value that Next returns.
                    TournamentSelectionActivity.this.adapter.setSelectedPosition(position);
                    selectedTournamentId = TournamentSelectionActivity.this.adapter.getSelectedTournament().getTournamentId();
                }
            });
            recyclerViewTournament.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View view) {
        Logger.debug("ONCLICK");
        switch (view.getId()) {
            case R.id.btnCancel: {
                finish();
                break;
            }

            case R.id.btn_next: {
                // Next in tournament mode with no pick shows a toast and stays open. In individual
                // mode it returns 0, and otherwise it returns the picked id.
                if (selectedTournamentId == 0 && relTour.getVisibility() == View.VISIBLE) {
                    ToastUtils.showToast(TournamentSelectionActivity.this, getString(R.string.error_select_tournament));
                    return;
                }
                if (relTour.getVisibility()==View.GONE){
                    Intent intent = new Intent();
                    intent.putExtra("tournament_id", 0);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("tournament_id", selectedTournamentId);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            }
            case R.id.cardIndividual: {
                // The id is cleared even when already in individual mode, and only the visual
                // switch is skipped then.
                selectedTournamentId = 0;
                if (relTour.getVisibility() == View.GONE)
                    return;

                highlightCardSecondary(cardIndividual);
                unhighlightCard(cardTournament);
                hideTournamentList();
                break;
            }

            case R.id.cardTournament: {
                // Repeated taps in tournament mode do nothing, so the current adapter and
                // selection are kept.
                if (relTour.getVisibility() == View.VISIBLE)
                    return;

                highlightCard(cardTournament);
                unhighlightCardSecondary(cardIndividual);
                showTournamentList();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tournament);
        ButterKnife.bind(this);
        setTitle(getString(R.string.create_your_team));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        // Cancels any request tagged "get-tournaments-by-scorer" when the screen stops.
        ApiClient.cancel("get-tournaments-by-scorer");
        super.onStop();
    }

    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            // Applies the Roboto Slab typeface across the whole title; the framework title is used
            // only when there is no support action bar.
            SpannableString s = new SpannableString(title);

            s.setSpan(new CustomTypefaceSpan(this, getResources().getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Update the action bar title with the TypefaceSpan instance
            getSupportActionBar().setTitle(s);
            AppUtils.setActionBarTitle(s.toString(), getSupportActionBar(),this);
        } else
            super.setTitle(title);
    }

    @Override
    public void onBackPressed() {
        // No result is set, so the caller receives RESULT_CANCELED.
        finish();
    }
}
