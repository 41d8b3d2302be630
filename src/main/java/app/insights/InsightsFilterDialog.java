/*
 * Shows a bottom sheet where the user searches for and picks a player from a match squad and, for
 * the three run filter types, a run count from 1 to 6. The result is reported to a host that
 * implements MatchEventListener. onCreate finds the host. onViewCreated then reads the arguments
 * (title, filter type, team and match id) and loads the squad from the local store, then wires the
 * listeners and builds the player list; the list adapter is built from the squad loaded first.
 * Typing in the search box filters playerDataSet by name, and the load-more link appends the
 * team's other players to that same list. Submit validates the choice, notifies the host and
 * dismisses.
 */
package app.insights;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.binding.DialogDroppedCatchPlayerSelectionBinding;
import utils.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.search.PlayerSelectionAdapter;
import com.norvirex.norvirex.search.RunSelectionAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;


import java.util.ArrayList;

/**
 * Bottom sheet for choosing a player and, for run filters, a run count; the result goes to the
 * host through MatchEventListener.
 */
public final class InsightsFilterDialog extends BottomSheetDialogFragment {

    /**
     * Shared factory; create() only calls the no-argument constructor, so the caller must set
     * arguments before showing the dialog or loadArguments does nothing.
     */
    public static final Factory Companion = new Factory();

    /**
     * View binding, valid only between onCreateView and onDestroyView; the null-checking callbacks
     * skip their work outside that window.
     */
    @Nullable
    public DialogDroppedCatchPlayerSelectionBinding binding;
    /**
     * Full player list, shown while the search box is empty and searched by filterPlayers.
     * loadArguments replaces it with the squad, and onSubstituteClick appends to it.
     */
    @Nullable
    public ArrayList<Player> playerDataSet = new ArrayList<>();
    @Nullable
    public PlayerSelectionAdapter playerAdapter;
    /**
     * Team id from the arguments, or 0 when the teamId key is absent; it also scopes the
     * substitute lookup.
     */
    @Nullable
    public Integer teamId = 0;
    /**
     * Set from match_id with getInt, which gives 0 for a missing key, so it is not null after
     * loadArguments.
     */
    @Nullable
    public Integer matchId = 0;
    /**
     * Adapter for the run choices; its selectedRun is what validation and submit read.
     */
    @Nullable
    public RunSelectionAdapter runAdapter;
    /**
     * Run labels; setupListeners appends "1" to "6" here before building runAdapter over them.
     */
    @Nullable
    public ArrayList<String> runOptions = new ArrayList<>();
    /**
     * Host callback chosen in onCreate; it is null only when the chosen host itself is null, and
     * submit then skips notifying.
     */
    @Nullable
    public MatchEventListener filterListener;
    /**
     * Starts as dropped_catch and is replaced from the arguments and by the saved/missed radio
     * buttons. runs_saved, runs_missed and runs_saved_missed make the run list visible and a run
     * required.
     */
    @Nullable
    public String filterType = "dropped_catch";

    public static final class Factory {
        public Factory() { }
        @org.jetbrains.annotations.NotNull
        public final InsightsFilterDialog create() {
            return new InsightsFilterDialog();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the bottom sheet style to the dialog window; it must be set in onCreate, before
        // the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);

        // The host is looked up as target fragment, then parent fragment, then activity; the first
        // that exists must implement MatchEventListener.
        MatchEventListener listener;
        try {
            if (getTargetFragment() != null) {
                listener = (MatchEventListener) getTargetFragment();
            } else if (getParentFragment() != null) {
                listener = (MatchEventListener) getParentFragment();
            } else {
                listener = (MatchEventListener) getActivity();
            }
            filterListener = listener;
        } catch (ClassCastException e) {
            // Rethrows with a message naming the required interface, so a host that lacks it fails
            // as soon as the dialog is created.
            throw new ClassCastException("Calling Fragment must implement InsightsFilter");
        }
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @org.jetbrains.annotations.Nullable ViewGroup container, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached to the container; the fragment framework attaches the returned root.
        binding = DialogDroppedCatchPlayerSelectionBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views once they are destroyed; later callbacks that check the binding for
        // null then do nothing.
        binding = null;
    }

    @Override
    public void onStop() {
        // Cancels any pending requests under these two tags when the dialog stops.
        ApiClient.cancel("getUserPaymentDetails");
        ApiClient.cancel("removeRegisteredDevice");
        super.onStop();
    }

    @Override
    public void onViewCreated(@org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The arguments must load first: they fill playerDataSet and decide which run views show
        // before the listeners and the player adapter are built.
        loadArguments();
        setupListeners();
        setupPlayerList();
    }

    @Override
    public void show(@org.jetbrains.annotations.NotNull FragmentManager manager, @org.jetbrains.annotations.Nullable String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // Committing with state loss allowed means showing after the host has saved its state does
        // not throw; any other failure is only printed.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(ft, "manager.beginTransaction()");
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the cancel, done, clear and load-more clicks, the search watcher, and taps on player
     * and run rows, then fills the run list. Player taps look up the adapter through
     * getPlayerAdapter at tap time, because the adapter is only created afterwards in
     * setupPlayerList.
     */
    private void setupListeners() {
        DialogDroppedCatchPlayerSelectionBinding binding1 = this.binding;
        if (binding1 != null) {
            View cancel = binding1.btnCancel;
            if (cancel != null) {
                // Each lambda passes this dialog explicitly to a static handler.
                cancel.setOnClickListener(v -> onCancelClick(this, v));
            }
        }

        DialogDroppedCatchPlayerSelectionBinding binding2 = this.binding;
        if (binding2 != null) {
            View done = binding2.btnDone;
            if (done != null) {
                done.setOnClickListener(v -> onSubmitClick(this, v));
            }
        }

        DialogDroppedCatchPlayerSelectionBinding binding3 = this.binding;
        if (binding3 != null) {
            View cross = binding3.ivCross;
            if (cross != null) {
                cross.setOnClickListener(v -> onClearClick(this, v));
            }
        }

        DialogDroppedCatchPlayerSelectionBinding binding4 = this.binding;
        if (binding4 != null && binding4.edSearch != null) {
            // Each text change refilters the list; when the text becomes empty the keyboard is
            // also hidden.
            binding4.edSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    Intrinsics.checkNotNullParameter(s, "s");
                    DialogDroppedCatchPlayerSelectionBinding currentBinding = binding;
                    String text = null;
                    if (currentBinding != null && currentBinding.edSearch != null && currentBinding.edSearch.getText() != null) {
                        text = currentBinding.edSearch.getText().toString();
                    }
                    if (AppUtils.isEmptyString(text)) {
                        AppUtils.hideKeyboard(getActivity(), binding != null ? binding.edSearch : null);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Intrinsics.checkNotNullParameter(s, "s");
                    // Filtering runs on every keystroke, so the list tracks the current text.
                    updateFilteredList();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    Intrinsics.checkNotNullParameter(s, "s");
                }
            });
        }

        DialogDroppedCatchPlayerSelectionBinding binding5 = this.binding;
        if (binding5 != null) {
            RecyclerView rv = binding5.rvSelectedPlayer;
            if (rv != null) {
                // A tap on a player row marks that row as selected and shows the saved/missed row
                // and the run list, whatever the filter type.
                rv.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        Intrinsics.checkNotNullParameter(adapter, "adapter");
                        Intrinsics.checkNotNullParameter(view, "view");
                        if (getPlayerAdapter() != null) {
                            // Selection is by adapter position, which refers to the list currently
                            // shown, filtered or not.
                            getPlayerAdapter().selectPlayer(position);
                        }
                        DialogDroppedCatchPlayerSelectionBinding currentBinding = binding;
                        if (currentBinding != null && currentBinding.lnrRunsMissedSaved != null) {
                            currentBinding.lnrRunsMissedSaved.setVisibility(View.VISIBLE);
                        }
                        if (currentBinding != null && currentBinding.recyclerviewRuns != null) {
                            currentBinding.recyclerviewRuns.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        super.onItemChildClick(adapter, view, position);
                        Intrinsics.checkNotNull(view);
                        view.getId();
                    }
                });
            }
        }

        DialogDroppedCatchPlayerSelectionBinding binding6 = this.binding;
        RecyclerView runsRv = binding6 != null ? binding6.recyclerviewRuns : null;
        // Unlike the blocks above, this one requires the binding and the run list to exist and
        // throws otherwise.
        Intrinsics.checkNotNull(runsRv);
        runsRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                if (getRunAdapter() != null) {
                    // Marks the tapped run as the adapter's selected run, which validateSelection
                    // and onSubmitClick read later.
                    getRunAdapter().setSelection(position);
                }
            }
        });

        // Run choices are the fixed values 1 through 6, added in order.
        runOptions.add("1");
        runOptions.add("2");
        runOptions.add("3");
        runOptions.add("4");
        runOptions.add("5");
        runOptions.add("6");

        // The run adapter is built over runOptions, so it shows exactly the values added above.
        runAdapter = new RunSelectionAdapter(getActivity(), R.layout.raw_select_run_scoring, runOptions);
        DialogDroppedCatchPlayerSelectionBinding binding9 = this.binding;
        if (binding9 != null && binding9.recyclerviewRuns != null) {
            binding9.recyclerviewRuns.setAdapter(runAdapter);
        }

        DialogDroppedCatchPlayerSelectionBinding binding10 = this.binding;
        if (binding10 != null) {
            View loadMore = binding10.tvLoadMore;
            if (loadMore != null) {
                // The load-more link appends the team's other players as substitutes; see
                // onSubstituteClick.
                loadMore.setOnClickListener(v -> onSubstituteClick(this, v));
            }
        }
    }

    /**
     * Returns the players whose lower-cased name contains the lower-cased search text, keeping
     * list order; for example, the text "ra" keeps "Raj" and "Kiran". With no adapter, or with an
     * empty list, it returns playerDataSet itself. The search box text must be present, because it
     * is required to be non-null.
     */
    @Nullable
    public final ArrayList<Player> filterPlayers() {
        if (playerAdapter == null) {
            return playerDataSet;
        }
        Intrinsics.checkNotNull(playerDataSet);
        if (playerDataSet.size() <= 0) {
            return playerDataSet;
        }
        ArrayList<Player> filtered = new ArrayList<>();
        DialogDroppedCatchPlayerSelectionBinding currentBinding = binding;
        int size = playerDataSet.size();
        for (int i = 0; i < size; i++) {
            // Lower-casing both sides makes the match case-insensitive.
            String pName = playerDataSet.get(i).getName().toLowerCase();
            Intrinsics.checkNotNullExpressionValue(pName, "this as java.lang.String).toLowerCase()");
            Editable searchText = (currentBinding != null && currentBinding.edSearch != null)
                    ? currentBinding.edSearch.getText()
                    : null;
            Intrinsics.checkNotNull(searchText);
            String p = searchText.toString().toLowerCase();
            if (pName.contains(p)) {
                filtered.add(playerDataSet.get(i));
            }
        }
        return filtered;
    }

    /**
     * Returns at once unless both dialog_title and filterType are present; the default filter type
     * and the initial empty player list then stay in place.
     */
    private void loadArguments() {
        if (getArguments() == null
                || !requireArguments().containsKey("dialog_title")
                || !requireArguments().containsKey("filterType")) {
            return;
        }

        // The argument value may be any of the filter types; it is overwritten later if the user
        // changes the radio selection.
        filterType = requireArguments().getString("filterType");

        DialogDroppedCatchPlayerSelectionBinding currentBinding = binding;
        TextView title = currentBinding != null ? currentBinding.tvTitle : null;
        Intrinsics.checkNotNull(title);
        // The title view must exist, because it is required to be non-null before its text is set.
        title.setText(requireArguments().getString("dialog_title", ""));

        // Run types show the saved/missed group and the run list; every other type hides both,
        // checks Missed and hides Saved.
        boolean showRunsViews = "runs_saved_missed".equals(filterType)
                || "runs_saved".equals(filterType)
                || "runs_missed".equals(filterType);

        DialogDroppedCatchPlayerSelectionBinding b = binding;
        if (!showRunsViews) {
            if (b != null && b.lnrRunsMissedSaved != null) {
                b.lnrRunsMissedSaved.setVisibility(View.GONE);
            }
            if (b != null && b.recyclerviewRuns != null) {
                b.recyclerviewRuns.setVisibility(View.GONE);
            }
            if (b != null && b.rbMissed != null) {
                b.rbMissed.setChecked(true);
            }
            if (b != null && b.rbSaved != null) {
                b.rbSaved.setVisibility(View.GONE);
            }
        } else {
            if (b != null && b.rgSavedOrMissed != null) {
                b.rgSavedOrMissed.setVisibility(View.VISIBLE);
            }
            DialogDroppedCatchPlayerSelectionBinding b1 = binding;
            if (b1 != null) {
                RadioGroup saved = b1.rgSavedOrMissed;
                if (saved != null) {
                    // Switching the radio button rewrites filterType, so the type that is
                    // submitted follows the user's choice, not the original argument.
                    saved.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            if (checkedId == R.id.rbMissed) {
                                setFilterType("runs_missed");
                            } else if (checkedId == R.id.rbSaved) {
                                setFilterType("runs_saved");
                            }
                        }
                    });
                }
            }
            DialogDroppedCatchPlayerSelectionBinding b2 = binding;
            if (b2 != null && b2.rbMissed != null) {
                // Both runs_missed and runs_saved_missed start with Missed checked.
                b2.rbMissed.setChecked(
                        "runs_missed".equals(filterType)
                                || "runs_saved_missed".equals(filterType));
            }
            DialogDroppedCatchPlayerSelectionBinding b3 = binding;
            if (b3 != null && b3.rbSaved != null) {
                // Only runs_saved starts with Saved checked.
                b3.rbSaved.setChecked("runs_saved".equals(filterType));
            }
        }

        // teamId falls back to 0 when it is absent; match_id is read with getInt, which also falls
        // back to 0.
        teamId = requireArguments().containsKey("teamId") ? getArguments().getInt("teamId") : 0;
        matchId = getArguments().getInt("match_id");

        // Replaces the player list with the squad that the local store returns for this team and
        // match.
        playerDataSet = NorviRex.getInstance().getLocalStore()
                .getSquadPlayersForMatch(teamId, matchId != null ? matchId : -1, "", false);
    }

    /**
     * Creates the player adapter over the loaded squad and attaches it, with a vertical linear
     * layout, to the player list.
     */
    private void setupPlayerList() {
        playerAdapter = new PlayerSelectionAdapter(getActivity(), R.layout.raw_verify_team_player, playerDataSet, true);
        DialogDroppedCatchPlayerSelectionBinding currentBinding = binding;
        if (currentBinding != null && currentBinding.rvSelectedPlayer != null) {
            currentBinding.rvSelectedPlayer.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        DialogDroppedCatchPlayerSelectionBinding b2 = binding;
        if (b2 != null && b2.rvSelectedPlayer != null) {
            b2.rvSelectedPlayer.setAdapter(playerAdapter);
        }
    }

    /**
     * While the search box has text, shows the filterPlayers result and the clear icon; otherwise
     * restores the full list and hides the icon. String.valueOf turns a null text into the
     * four-letter "null", so only an existing, empty box counts as empty.
     */
    private void updateFilteredList() {
        if (playerAdapter == null) {
            return;
        }
        DialogDroppedCatchPlayerSelectionBinding currentBinding = binding;
        if (String.valueOf(currentBinding != null && currentBinding.edSearch != null
                ? currentBinding.edSearch.getText()
                : null).length() > 0) {
            if (playerAdapter != null) {
                // The filtered result is a new list, so the full playerDataSet stays untouched for
                // when the search is cleared.
                playerAdapter.setNewData(filterPlayers());
            }
            DialogDroppedCatchPlayerSelectionBinding b2 = binding;
            if (b2 != null && b2.ivCross != null) {
                b2.ivCross.setVisibility(View.VISIBLE);
            }
        } else {
            if (playerAdapter != null) {
                playerAdapter.setNewData(playerDataSet);
            }
            DialogDroppedCatchPlayerSelectionBinding b2 = binding;
            if (b2 != null && b2.ivCross != null) {
                b2.ivCross.setVisibility(View.GONE);
            }
        }
    }

    @Nullable
    public final PlayerSelectionAdapter getPlayerAdapter() {
        return playerAdapter;
    }

    @Nullable
    public final RunSelectionAdapter getRunAdapter() {
        return runAdapter;
    }

    /**
     * Called by the radio group listener; the value stored here is what onSubmitClick sends to the
     * host.
     */
    public final void setFilterType(@Nullable String filterType) {
        this.filterType = filterType;
    }

    /**
     * Dismisses without notifying the host; the dialog must exist.
     */
    private static void onCancelClick(InsightsFilterDialog filterDialog, View view) {
        Intrinsics.checkNotNullParameter(filterDialog, "this$0");
        Dialog dialog = filterDialog.getDialog();
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
    }

    /**
     * Only after validateSelection passes does it hide the keyboard, send the type, the selected
     * player and the runs to the host, and dismiss. On failure the dialog stays open.
     */
    private static void onSubmitClick(InsightsFilterDialog filterDialog, View view) {
        Intrinsics.checkNotNullParameter(filterDialog, "this$0");
        if (filterDialog.validateSelection()) {
            AppUtils.hideKeyboard(filterDialog.getActivity(), filterDialog.binding != null ? filterDialog.binding.edSearch : null);
            if (filterDialog.filterListener != null) {
                MatchEventListener listener = filterDialog.filterListener;
                String type = filterDialog.filterType;
                Player selectedPlayer = filterDialog.playerAdapter != null ? filterDialog.playerAdapter.selectedPlayer : null;
                CharSequence selectedRun = filterDialog.runAdapter != null ? filterDialog.runAdapter.selectedRun : null;
                // Runs is 0 when no run is selected or the text is empty; otherwise the text is
                // parsed as an int, giving null if it is not a number. For example, a selected "4"
                // gives 4, and no selection gives 0.
                Integer runs = (selectedRun == null || selectedRun.length() == 0) ? Integer.valueOf(0)
                        : (filterDialog.runAdapter != null && filterDialog.runAdapter.selectedRun != null)
                                ? StringsKt.toIntOrNull(filterDialog.runAdapter.selectedRun)
                                : null;
                // Non-run types still send a run value, which is 0 unless a run was tapped.
                listener.onBallActionSelected(type, selectedPlayer, runs);
            }
            Dialog dialog = filterDialog.getDialog();
            Intrinsics.checkNotNull(dialog);
            dialog.dismiss();
        }
    }

    /**
     * Empties the search box; through the text watcher this restores the full list and hides the
     * clear icon. Since the text is then empty, the keyboard is hidden as well.
     */
    private static void onClearClick(InsightsFilterDialog filterDialog, View view) {
        Intrinsics.checkNotNullParameter(filterDialog, "this$0");
        if (filterDialog.binding != null && filterDialog.binding.edSearch != null) {
            filterDialog.binding.edSearch.setText("");
        }
        Editable text = null;
        if (filterDialog.binding != null && filterDialog.binding.edSearch != null) {
            text = filterDialog.binding.edSearch.getText();
        }
        Intrinsics.checkNotNull(text);
        if (AppUtils.isEmptyString(text.toString())) {
            AppUtils.hideKeyboard(filterDialog.getActivity(), filterDialog.binding != null ? filterDialog.binding.edSearch : null);
        }
    }

    /**
     * Shows the search area and appends to playerDataSet the players the local store returns for
     * this team, excluding the ids already listed. Each added player is flagged as a substitute.
     * It then hides the load-more link and refreshes the adapter.
     */
    private static void onSubstituteClick(InsightsFilterDialog filterDialog, View view) {
        Intrinsics.checkNotNullParameter(filterDialog, "this$0");
        DialogDroppedCatchPlayerSelectionBinding b = filterDialog.binding;
        if (b != null && b.viewSearch != null) {
            b.viewSearch.setVisibility(View.VISIBLE);
        }
        // Comma-separated ids of the players already listed
        String playerIds = "";
        // Joins the ids with commas and no trailing comma, so ids 7, 12 and 30 give "7,12,30". An
        // empty list gives an empty string, and a null id is written as "null".
        for (int i = 0; i < filterDialog.playerDataSet.size(); i++) {
            if (i == filterDialog.playerDataSet.size() - 1) {
                StringBuilder idsBuilder = new StringBuilder().append(playerIds);
                Integer pkPlayerId = (filterDialog.playerDataSet != null && filterDialog.playerDataSet.get(i) != null)
                        ? filterDialog.playerDataSet.get(i).getPkPlayerId() : null;
                playerIds = idsBuilder.append(pkPlayerId).toString();
            } else {
                StringBuilder idsBuilder = new StringBuilder().append(playerIds);
                Integer pkPlayerId = (filterDialog.playerDataSet != null && filterDialog.playerDataSet.get(i) != null)
                        ? filterDialog.playerDataSet.get(i).getPkPlayerId() : null;
                playerIds = idsBuilder.append(pkPlayerId).append(',').toString();
            }
        }
        ArrayList<Player> substitutePlayerList = NorviRex.getInstance()
                .getLocalStore()
                .getPlayersExcluding(filterDialog.teamId, playerIds);
        for (int i = 0; i < substitutePlayerList.size(); i++) {
            // The substitute flag is set before the player is appended.
            substitutePlayerList.get(i).setSubstitute(true);
            if (filterDialog.playerDataSet != null) {
                filterDialog.playerDataSet.add(substitutePlayerList.get(i));
            }
        }
        DialogDroppedCatchPlayerSelectionBinding b2 = filterDialog.binding;
        if (b2 != null && b2.tvLoadMore != null) {
            // Hiding the link means substitutes are added only once per view.
            b2.tvLoadMore.setVisibility(View.GONE);
        }
        if (filterDialog.playerAdapter != null) {
            // A full refresh, because items were appended directly to the list the adapter was
            // built over.
            filterDialog.playerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Every type needs a selected player; the three run types also need a non-blank selected run.
     * Each failure shows a toast and returns false.
     */
    private boolean validateSelection() {
        if (playerAdapter == null || playerAdapter.selectedPlayer == null) {
            AppUtils.showToast(getActivity(), getString(R.string.select_player_face_off), 1, false);
            return false;
        }

        boolean needsRuns = "runs_saved".equals(filterType)
                || "runs_missed".equals(filterType)
                || "runs_saved_missed".equals(filterType);

        if (needsRuns) {
            String selectedRun = (runAdapter != null) ? runAdapter.selectedRun : null;
            boolean emptyOrBlank = selectedRun == null
                    || selectedRun.trim().isEmpty();
            if (emptyOrBlank) {
                AppUtils.showToast(getActivity(), getString(R.string.please_enter_runs_saved_missed), 1, false);
                return false;
            }
        }
        return true;
    }
}
