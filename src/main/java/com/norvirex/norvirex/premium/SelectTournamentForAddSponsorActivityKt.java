/*
 * Fetches the user's tournaments from the server and shows them in a list with a bottom bar that
 * appears once a row is picked. From that bar it opens the add-sponsor screen for the picked
 * tournament. When that screen returns RESULT_OK, it opens the tournament's matches screen on the
 * sponsor tab and closes itself. onCreate builds the views and starts the first load.
 * loadTournaments enqueues a tagged request whose callback parses each JSON object into a
 * TournamentModel, then builds the adapter or replaces or appends its data. The flags isLoading,
 * hasLoaded and loadCancelled and the field lastResponse are shared by the callback,
 * onLoadMoreRequested, onStop and onStart to gate paging and to resume a request that was
 * cancelled when the activity stopped.
 */
package com.norvirex.norvirex.premium;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCallback;
import app.api.ApiClient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.tournament.AddTournamentSponsorActivityKt;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.Gson;

import app.binding.ListBinding;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

/**
 * Implements the adapter's load-more listener, so the list calls onLoadMoreRequested when the user
 * scrolls to its end.
 */
public final class SelectTournamentForAddSponsorActivityKt extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener{
    /**
     * Most recent successful response; its page data decides whether more pages exist and what
     * onStart passes when it resumes a load.
     */
    private BaseResponse lastResponse;
    /**
     * True from the start of a request until its callback clears it.
     */
    private boolean isLoading;
    /**
     * False from the start of a request until its callback finishes; the progress bar is shown
     * only when this is false as a load begins.
     */
    private boolean hasLoaded;
    /**
     * Set by onStop when a request was still in flight, so onStart can issue it again.
     */
    private boolean loadCancelled;
    /**
     * Backing list handed to the adapter when the adapter is first built.
     */
    private final ArrayList<TournamentModel> tournaments = new ArrayList<>();
    private SelectTournamentForAddSponsorAdapter adapter;
    private ListBinding binding;
    // After a sponsor was added, opens the tournament on its sponsor tab
    private ActivityResultLauncher<Intent> addSponsorLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onTournamentPicked(this, result)
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.select_tournament_for_sponsor));

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setElevation(0f);
        }

        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        setupViews();
        setupListeners();

        // First load, with no page, no datetime and no filtering.
        loadTournaments(null,null,false);
    }

    public final void setupListeners() {
        binding.rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Ignores clicks on an empty list or at a negative position; the bottom bar stays
                // hidden until a row has been selected.
                if (adapter != null && adapter.getData().size() > 0 && position >= 0) {
                    if(SelectTournamentForAddSponsorActivityKt.this.adapter!=null)
                        SelectTournamentForAddSponsorActivityKt.this.adapter.setSelectedPosition(position);

                    binding.layBottom.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.btnAddTeam.setOnClickListener(this::onAddSponsorClick);
        binding.btnCancel.setOnClickListener(this::onCancelClick);
    }

    private void onAddSponsorClick(View view) {
        openAddSponsor();
    }

    private void onCancelClick(View view) {
        onBackPressed();
    }

    /**
     * Any result other than RESULT_OK leaves the user on this list with the selection kept.
     */
    private void onTournamentPicked(SelectTournamentForAddSponsorActivityKt selectTournamentForAddSponsorActivityKt, ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = new Intent(this, TournamentMatchesActivity.class);
            TournamentModel model = null;
            if (adapter != null) {
                // The selection is read again from the adapter instead of being stored when the
                // sponsor screen opened.
                model = adapter.getSelectedTournament();
            }
            intent.putExtra("tournamentId", model !=null ? model.getTournamentId() : null);
            intent.putExtra("extra_selected_tab_name","sponsered");
            startActivity(intent);
            AppUtils.applyActivityTransition(this, true);
            // Finishing here keeps Back on the matches screen from returning to this picker.
            finish();
        }
    }

    public final void setupViews() {
        binding.rvList.setPadding(AppUtils.dpToPx(this,2),0,AppUtils.dpToPx(this,2),0);
        // Hidden until a row is tapped in setupListeners.
        binding.layBottom.setVisibility(View.GONE);
        binding.btnCancel.setVisibility(View.VISIBLE);
        binding.btnAddTeam.setVisibility(View.VISIBLE);
        binding.btnAddTeam.setText(getString(R.string.add_sponsor));
        binding.btnCancel.setText(getString(R.string.btn_cancel));
        binding.layRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

    }

    public final void loadTournaments(Long nextPage, Long datetime, boolean isFiltered) {
        if (!hasLoaded) {
            // Only before the first completed load; later page loads rely on the adapter's own
            // footer instead.
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        hasLoaded = false;
        isLoading = true;
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse resp) {
                // Hidden on both the error and the success path.
                binding.progressBar.setVisibility(View.GONE);
                if (err != null) {
                    hasLoaded = true;
                    isLoading = false;

                    // Lets the adapter show its load-more failure state; the adapter is null if
                    // the very first load fails.
                    if (adapter != null)
                        adapter.loadMoreFail();
                    Logger.debug("getTournamentListForAddSponsor err " + err);
                    // On error the list container is hidden as well, even when earlier pages had
                    // loaded.
                    updateEmptyState(true,err.getMessage());
                    return;
                }

                lastResponse = resp;
                Logger.debug("getTournamentListForAddSponsor JSON " + resp);

                try {
                    JSONArray arr = (resp != null) ? resp.getJsonArray() : null;
                    ArrayList<TournamentModel> pageTournaments = new ArrayList<>();
                    // A null response or an empty array yields an empty page, not an error.
                    if (arr != null && arr.length() > 0) {
                        Gson gson = new Gson();
                        for (int i = 0, l = arr.length(); i < l; i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            pageTournaments.add(new TournamentModel(obj));
                        }
                    }

                    // The adapter is built only on the first successful response, which is why
                    // click handling and openAddSponsor check it for null.
                    if (adapter == null) {
                        tournaments.clear();
                        tournaments.addAll(pageTournaments);
                        LinearLayoutManager llm = new LinearLayoutManager(SelectTournamentForAddSponsorActivityKt.this, RecyclerView.VERTICAL, false);
                        binding.rvList.setLayoutManager(llm);
                        adapter = new SelectTournamentForAddSponsorAdapter(R.layout.raw_tournamet_selection_for_add_sponsor, tournaments);
                        adapter.setEnableLoadMore(true);
                        binding.rvList.setAdapter(adapter);
                    } else {
                        // A filtered load replaces every row and turns load-more back on after an
                        // earlier end.
                        if (isFiltered) {
                            if (adapter.getData() != null) {
                                adapter.getData().clear();
                            }
                            tournaments.clear();
                            tournaments.addAll(pageTournaments);
                            adapter.setNewData(pageTournaments);
                            adapter.setEnableLoadMore(true);
                        } else {
                            // An unfiltered load appends the page and tells the adapter its
                            // load-more step finished.
                            adapter.addData(pageTournaments);
                            adapter.loadMoreComplete();
                        }

                        // A next page of 0 marks the last page. This check runs only once the
                        // adapter already existed; onLoadMoreRequested ends paging when no next
                        // page is reported.
                        if (lastResponse != null && lastResponse.hasPage() && (lastResponse.getPage().getNextPage() == 0)) {
                            adapter.loadMoreEnd(true);
                        }
                    }

                    hasLoaded = true;
                    isLoading = false;
                    // The empty view is shown when the backing list has no tournaments, otherwise
                    // the list is shown.
                    if (tournaments.size() == 0){
                        updateEmptyState(true,getString(R.string.error_book_ground));
                    }else{
                        updateEmptyState(false,"");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        // The tag matches the one cancelled in onStop. The request carries only the device id and
        // the access token.
        ApiClient.enqueue("getTournamentListForAddSponsor", NorviRex.apiService.getTournamentListForAddSponsor(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2()), callback);
    }

    public final void openAddSponsor() {
        final Intent intent = new Intent(SelectTournamentForAddSponsorActivityKt.this, AddTournamentSponsorActivityKt.class);
        TournamentModel model = null;
        if(adapter != null)
            model = adapter.getSelectedTournament();

        intent.putExtra("tournament_id",model != null ? model.getTournamentId() : null);
        // Launching through the registered launcher delivers the result to onTournamentPicked. The
        // transition is applied right after the launch.
        addSponsorLauncher.launch(intent);
        AppUtils.applyActivityTransition(this, true);
        // Analytics failures are caught, so they cannot stop the screen from opening.
        try {
            AnalyticsTracker.getInstance(this).logEvent("add_sponsor_click");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Shows the empty view with the given message, or the list when isEmpty is false
    private void updateEmptyState(boolean isEmpty, String message) {
        // Visibility is swapped between the empty view and lnrViewData. The empty view's detail
        // text and action button are always hidden.
        try {
            if (!isEmpty) {
                binding.viewEmpty.getRoot().setVisibility(View.GONE);
                binding.lnrViewData.setVisibility(View.VISIBLE);
                return;
            }else {
                binding.viewEmpty.getRoot().setVisibility(View.VISIBLE);
                binding.lnrViewData.setVisibility(View.GONE);
                binding.viewEmpty.ivImage.setImageResource(R.drawable.cric_pay_blank_stat);
                binding.viewEmpty.tvTitle.setText(message);
                binding.viewEmpty.tvDetail.setVisibility(View.GONE);
                binding.viewEmpty.btnAction.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.debug("onLoadMoreRequested");
        // Example: with no request running and lastResponse reporting a next page of 2, this calls
        // loadTournaments(2, datetime, false) to append a page. While a request is in flight,
        // isLoading is true and hasLoaded is false, so neither branch runs.
        if (!isLoading && hasLoaded && lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
            loadTournaments(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(),false);
        } else if (hasLoaded && adapter != null) {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled like Back; the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default Back handling, so both Cancel and the up arrow leave through
        // AppUtils.finishActivity.
        AppUtils.finishActivity(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A load is repeated only if one was cut off by onStop. It resumes from the last reported
        // page, or restarts from the beginning when no page data was received.
        if (loadCancelled) {
            loadCancelled = false;
            if (lastResponse != null && lastResponse.hasPage()) {
                loadTournaments(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false);
            } else {
                loadTournaments(null, null, false);
            }
        }
    }

    @Override
    public void onStop() {
        // Whether a request was in flight is recorded before the cancel calls, so onStart knows to
        // reload.
        loadCancelled = isLoading;
        ApiClient.cancel("getTournamentListForAddSponsor");
        ApiClient.cancel("checkForCreateExpenseEnableOrNot");
        super.onStop();
    }
}
