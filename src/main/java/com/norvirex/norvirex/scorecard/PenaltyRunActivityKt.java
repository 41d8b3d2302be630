/*
 * Collects a run count, a receiving team and a reason for penalty or bonus runs, then returns them
 * to the calling screen as a result. The match and the two score records are read from intent
 * extras in onCreate. Choosing a team radio button fills the reason list through
 * loadBattingReasons or loadBowlingReasons, which replace the shared adapter and reasons list.
 * Editing the run count or switching team refreshes a preview through updateScoreSummary. OK runs
 * validation, then showConfirmDialog, whose confirm button sets RESULT_OK and finishes.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.filter.FilterAdapter;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;

import app.binding.PenaltyRunBinding;

import java.util.ArrayList;
import java.util.Objects;

import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Lets the scorer add penalty or bonus runs to one of the two teams.
 *
 * <p>Result extras returned via {@code setResult(RESULT_OK)}:
 * <ul>
 *   <li>{@code run}              – number of runs (int)</li>
 *   <li>{@code teamId}           – fkTeamId of the team that receives the runs</li>
 *   <li>{@code extra_end_reason} – reason string</li>
 * </ul>
 */
public final class PenaltyRunActivityKt extends com.norvirex.norvirex.BaseActivity {

    /** The match being scored. */
    public Match match;

    /** Score record of the batting team. */
    public MatchScore battinTeamDetail;

    /** Score record of the bowling team. */
    public MatchScore bowlingTeamDetail;

    /** {@code true} when this screen adds bonus runs rather than penalty runs. */
    public boolean isBonus;

    /** Reasons shown in the list for the selected team. */
    public ArrayList<FilterModel> reasons = new ArrayList<>();

    /** Adapter for the reason list. */
    public final FilterAdapter getAdapter() {
        return adapter;
    }

    /**
     * Stays null until a team is chosen in penalty mode, because only the non-bonus branches of
     * the two load methods create it. The OK handler treats null as "no team selected yet".
     */
    public FilterAdapter adapter;

    /** View binding of this screen. */
    public PenaltyRunBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before any view is touched below.
        binding = PenaltyRunBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        // Each of the three parcelables is required. A missing extra or missing extras bundle
        // makes requireNonNull throw, so the screen cannot open without the batting score, the
        // bowling score and the match.
        battinTeamDetail = getIntent().getExtras() != null
                ? (MatchScore) getIntent().getExtras().getParcelable("bat_match_detail") : null;
        Objects.requireNonNull(battinTeamDetail);
        setBattinTeamDetail(battinTeamDetail);

        bowlingTeamDetail = getIntent().getExtras() != null
                ? (MatchScore) getIntent().getExtras().getParcelable("bowl_match_detail") : null;
        Objects.requireNonNull(bowlingTeamDetail);
        setBowlingTeamDetail(bowlingTeamDetail);

        match = getIntent().getExtras() != null
                ? (Match) getIntent().getExtras().getParcelable("match") : null;
        Objects.requireNonNull(match);
        setMatch(match);

        Bundle extras = getIntent().getExtras();
        // Bundle.getBoolean returns false when the key is absent, so bonusCheck is null only when
        // the whole extras bundle is missing. A caller that omits the flag gets penalty mode.
        Boolean bonusCheck = extras != null ? Boolean.valueOf(extras.getBoolean("extra_is_bonus")) : null;
        Objects.requireNonNull(bonusCheck);
        isBonus = bonusCheck.booleanValue();
        // The title, and the label texts set under isBonus further down, are fixed for the life of
        // the screen, since isBonus is read only once here.
        setTitle(getString(isBonus ? R.string.title_bonus_runs : R.string.penalty_runs));

        binding.recyclerViewReasons.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewReasons.setNestedScrollingEnabled(false);

        // rbTeamA is the batting team, rbTeamB the bowling team.
        binding.rgTeams.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbTeamA) {
                loadBattingReasons();
                // Called after the reasons are reloaded, so the preview reflects the newly checked
                // team even when the run count was typed first.
                updateScoreSummary();
            } else if (checkedId == R.id.rbTeamB) {
                loadBowlingReasons();
                updateScoreSummary();
            }
        });

        // The labels come from AppUtils.getTeamName for each score record, so the second one reads
        // as the bowling team name followed by "(Bowling)".
        binding.rbTeamA.setText(AppUtils.getTeamName(getMatch(), getBattinTeamDetail()) + "(Batting)");
        binding.rbTeamB.setText(AppUtils.getTeamName(getMatch(), getBowlingTeamDetail()) + "(Bowling)");

        if (isBonus) {
            binding.tvTitle.setText(getString(R.string.title_team_select_bonus_run));
            binding.tvTitleRuns.setText(getString(R.string.bonus_run));
            binding.tvTitleReason.setText(getString(R.string.reason_for_bonus));
            // In bonus mode the reason is typed, not picked from a list.
            binding.etOther.setVisibility(View.VISIBLE);
        }

        binding.etRuns.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // Runs on every edit, including clearing the field, which hides the preview through
            // the empty branch of updateScoreSummary.
            @Override public void afterTextChanged(Editable s) { updateScoreSummary(); }
        });

        // Cancel closes the screen.
        binding.btnCancel.setOnClickListener(v -> finish());

        // OK validates the input, then asks for confirmation.
        binding.btnOk.setOnClickListener(v -> {
            // The checks run in this order: runs entered, then bonus or penalty, then a team
            // chosen, then a reason chosen. Each failure refocuses the runs field and shows a
            // toast for the first missing input.
            if (!AppUtils.isEmptyString(String.valueOf(binding.etRuns.getText()))) {
                if (isBonus) {
                    // In bonus mode the typed reason goes to the dialog as entered, even when
                    // empty. No list selection is checked.
                    showConfirmDialog(String.valueOf(binding.etOther.getText()));
                } else if (adapter != null) {
                    String selectedReason;
                    // In penalty mode etOther is visible only after the last list entry was
                    // tapped. An empty typed reason then falls back to the other_reason string.
                    if (binding.etOther.getVisibility() == View.VISIBLE) {
                        selectedReason = AppUtils.isEmptyString(String.valueOf(binding.etOther.getText()))
                                ? getString(R.string.other_reason)
                                : String.valueOf(binding.etOther.getText());
                    } else if (adapter.selectionIndex == -1) {
                        AppUtils.showKeyboard(this, binding.etRuns);
                        String msg = getString(R.string.error_select_reason);
                        ToastUtils.showToast(this, msg);
                        // An empty reason here is the signal that stops the dialog at the next
                        // check, because the toast above has already explained the problem.
                        selectedReason = "";
                    } else {
                        // Reads the name from the adapter's data at the selected index. That data
                        // is the reasons list built by whichever load method ran last.
                        selectedReason = adapter.getData().get(adapter.selectionIndex).getName();
                    }
                    if (!AppUtils.isEmptyString(selectedReason)) {
                        showConfirmDialog(selectedReason);
                    }
                } else {
                    // Reached in penalty mode when runs were entered but no team was ever checked,
                    // so no adapter exists yet.
                    AppUtils.showKeyboard(this, binding.etRuns);
                    String msg = getString(R.string.error_select_team_for_penalty);
                    ToastUtils.showToast(this, msg);
                }
            } else {
                AppUtils.showKeyboard(this, binding.etRuns);
                String msg = getString(R.string.error_enter_penalty_run);
                ToastUtils.showToast(this, msg);
            }
        });

        // The touch listener is added to the recycler once and survives adapter swaps, because it
        // reads the current adapter field on each tap rather than capturing an instance.
        binding.recyclerViewReasons.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adptr, View view, int position) {
                if (adapter.isMultiSelect) {
                    Objects.requireNonNull(adapter);
                    adapter.setCheckItem(position);
                } else {
                    Objects.requireNonNull(adapter);
                    adapter.setSingleCheckItem(position);
                }
                // The last reason lets the user type their own.
                if (position == adapter.getData().size() - 1) {
                    binding.etOther.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the field's space in the layout. The OK
                    // handler checks for VISIBLE, so this also switches back to list-based
                    // reasons.
                    binding.etOther.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Populates the reasons recycler for the batting team, or shows the bonus input for bonus mode.
     */
    public final void loadBattingReasons() {
        // Bonus mode shows the detail area and the typed-reason field but never creates an
        // adapter. The OK handler's bonus branch does not need one.
        if (isBonus) {
            binding.layDetail.setVisibility(View.VISIBLE);
            binding.etOther.setVisibility(View.VISIBLE);
        } else {
            // Clearing the shared list first keeps reasons from piling up when the user switches
            // teams back and forth.
            reasons.clear();
            String[] reasonsArray = getResources().getStringArray(R.array.penalty_reason_batting);
            for (String name : reasonsArray) {
                FilterModel filterModel = new FilterModel();
                // Ids are one-based positions taken before each add. The first name gets "1", the
                // second "2", and so on.
                filterModel.setId(String.valueOf(reasons.size() + 1));
                filterModel.setName(name.toString());
                filterModel.setCheck(false);
                reasons.add(filterModel);
            }
            // A fresh adapter replaces any earlier one, so a selection made for the other team is
            // dropped.
            adapter = new FilterAdapter(this, R.layout.raw_filter_radio, reasons, false, false);
            Objects.requireNonNull(adapter);
            // Resets to the "nothing selected" marker the OK handler tests for.
            adapter.selectionIndex = -1;
            binding.recyclerViewReasons.setAdapter(adapter);
            binding.layDetail.setVisibility(View.VISIBLE);
            binding.etOther.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Populates the reasons recycler for the bowling team, or shows the bonus input for bonus mode.
     */
    public final void loadBowlingReasons() {
        // Mirrors loadBattingReasons except for the string array used, so changes to one usually
        // belong in both.
        if (isBonus) {
            binding.layDetail.setVisibility(View.VISIBLE);
            binding.etOther.setVisibility(View.VISIBLE);
        } else {
            reasons.clear();
            String[] reasonsArray = getResources().getStringArray(R.array.penalty_reason_bowling);
            for (String name : reasonsArray) {
                FilterModel filterModel = new FilterModel();
                filterModel.setId(String.valueOf(reasons.size() + 1));
                filterModel.setName(name.toString());
                filterModel.setCheck(false);
                reasons.add(filterModel);
            }
            adapter = new FilterAdapter(this, R.layout.raw_filter_radio, reasons, false, false);
            Objects.requireNonNull(adapter);
            adapter.selectionIndex = -1;
            binding.recyclerViewReasons.setAdapter(adapter);
            binding.layDetail.setVisibility(View.VISIBLE);
            binding.etOther.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows a confirmation dialog with the receiving team and its new score.
     * On confirm, finishes with {@code RESULT_OK} and the runs, team id and reason as extras.
     *
     * @param reason  the selected or typed reason
     */
    public final void showConfirmDialog(final String reason) {
        // The receiving team is worked out from the checked radio button and the mode. Bonus runs
        // go to the checked team, while penalty runs go to the opponent of the checked team.
        final int teamId;
        String message;
        final String score;

        if (binding.rbTeamA.isChecked()) {
            if (isBonus) {
                // Bonus runs go to the selected batting team.
                teamId = getBattinTeamDetail().getFkTeamId();
                message = AppUtils.getTeamName(getMatch(), getBattinTeamDetail());
                int newTotal = getBattinTeamDetail().getTotalRun()
                        + Integer.parseInt(String.valueOf(binding.etRuns.getText()));
                // The score reads as the new total followed by the old total plus the typed runs.
                // For example, a total of 120 with "5" entered gives "125 (120+5)".
                score = newTotal + " (" + getBattinTeamDetail().getTotalRun()
                        + '+' + binding.etRuns.getText() + ')';
            } else {
                // Penalty against the batting team: runs go to the bowling team.
                teamId = getBowlingTeamDetail().getFkTeamId();
                message = AppUtils.getTeamName(getMatch(), getBowlingTeamDetail());
                int newTotal = getBowlingTeamDetail().getTotalRun()
                        + Integer.parseInt(String.valueOf(binding.etRuns.getText()));
                score = newTotal + " (" + getBowlingTeamDetail().getTotalRun()
                        + '+' + binding.etRuns.getText() + ')';
            }
        } else {
            if (isBonus) {
                // Bonus runs go to the selected bowling team.
                teamId = getBowlingTeamDetail().getFkTeamId();
                message = AppUtils.getTeamName(getMatch(), getBowlingTeamDetail());
                int newTotal = getBowlingTeamDetail().getTotalRun()
                        + Integer.parseInt(String.valueOf(binding.etRuns.getText()));
                score = newTotal + " (" + getBowlingTeamDetail().getTotalRun()
                        + '+' + binding.etRuns.getText() + ')';
            } else {
                // Penalty against the bowling team: runs go to the batting team.
                teamId = getBattinTeamDetail().getFkTeamId();
                message = AppUtils.getTeamName(getMatch(), getBattinTeamDetail());
                int newTotal = getBattinTeamDetail().getTotalRun()
                        + Integer.parseInt(String.valueOf(binding.etRuns.getText()));
                score = newTotal + " (" + getBattinTeamDetail().getTotalRun()
                        + '+' + binding.etRuns.getText() + ')';
            }
        }

        // Captures teamId and reason, which are final for that reason. Only a click whose view id
        // is btnAction produces a result.
        View.OnClickListener listener = v -> {
            if (v.getId() == R.id.btnAction) {
                AppUtils.hideKeyboard(this);
                Intent intent = new Intent();
                // The run count is parsed again from the field at confirm time, not reused from
                // the preview, so it reflects the field's contents when the button is pressed.
                intent.putExtra("run", Integer.parseInt(String.valueOf(binding.etRuns.getText())));
                intent.putExtra("teamId", teamId);
                intent.putExtra("extra_end_reason", reason);
                setResult(RESULT_OK, intent);
                finish();
            }
        };

        // Holds the team name and score so getHighlightedText can mark those two substrings within
        // the formatted sentence.
        ArrayList<String> dynamicValues = new ArrayList<>();
        dynamicValues.add(message);
        dynamicValues.add(score);
        // The dialog message uses the same format string as the preview but takes
        // update_penalty_run_msg with the team name and score as its two arguments.
        AppUtils.showAlertDialog(this, getString(R.string.update_score),
                getString(R.string.update_penalty_run_msg, message, score),
                "", false, 3,
                getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false);
        // Refreshes the on-screen preview to match what the dialog shows, even if the user cancels
        // the dialog.
        binding.tvRunChanges.setVisibility(View.VISIBLE);
        binding.tvRunChanges.setText(
                AppUtils.getHighlightedText(this, getString(R.string.update_penalty_run_msg_info, message, score), dynamicValues));
    }

    /**
     * Recalculates and shows the score-change preview as the user edits the run count or team selection.
     */
    public final void updateScoreSummary() {
        String message;
        String score;
        // An empty run field hides the preview instead of computing a score.
        if (!AppUtils.isEmptyString(String.valueOf(binding.etRuns.getText()))) {
            // Follows the same team and direction rules as showConfirmDialog, so the preview names
            // the team that will actually receive the runs.
            if (binding.rbTeamA.isChecked()) {
                if (isBonus) {
                    message = AppUtils.getTeamName(getMatch(), getBattinTeamDetail());
                    int newTotal = getBattinTeamDetail().getTotalRun()
                            + Integer.parseInt(String.valueOf(binding.etRuns.getText()));
                    score = newTotal + " (" + getBattinTeamDetail().getTotalRun()
                            + '+' + binding.etRuns.getText() + ')';
                } else {
                    message = AppUtils.getTeamName(getMatch(), getBowlingTeamDetail());
                    int newTotal = getBowlingTeamDetail().getTotalRun()
                            + Integer.parseInt(String.valueOf(binding.etRuns.getText()));
                    score = newTotal + " (" + getBowlingTeamDetail().getTotalRun()
                            + '+' + binding.etRuns.getText() + ')';
                }
            } else {
                if (isBonus) {
                    message = AppUtils.getTeamName(getMatch(), getBowlingTeamDetail());
                    int newTotal = getBowlingTeamDetail().getTotalRun()
                            + Integer.parseInt(String.valueOf(binding.etRuns.getText()));
                    score = newTotal + " (" + getBowlingTeamDetail().getTotalRun()
                            + '+' + binding.etRuns.getText() + ')';
                } else {
                    // Penalty against the bowling team: runs go to the batting team.
                    message = AppUtils.getTeamName(getMatch(), getBattinTeamDetail());
                    int newTotal = getBattinTeamDetail().getTotalRun()
                            + Integer.parseInt(String.valueOf(binding.etRuns.getText()));
                    score = newTotal + " (" + getBattinTeamDetail().getTotalRun()
                            + '+' + binding.etRuns.getText() + ')';
                }
            }
            // Builds the highlight list and text in the same way as showConfirmDialog, keeping the
            // preview and the dialog wording in step.
            ArrayList<String> dynamicValues = new ArrayList<>();
            dynamicValues.add(message);
            dynamicValues.add(score);
            binding.tvRunChanges.setVisibility(View.VISIBLE);
            binding.tvRunChanges.setText(
                    AppUtils.getHighlightedText(this, getString(R.string.update_penalty_run_msg_info, message, score), dynamicValues));
        } else {
            binding.tvRunChanges.setVisibility(View.GONE);
        }
    }

    public final MatchScore getBattinTeamDetail() {
        return battinTeamDetail;
    }

    public final void setBattinTeamDetail(MatchScore value) {
        battinTeamDetail = value;
    }

    public final MatchScore getBowlingTeamDetail() {
        return bowlingTeamDetail;
    }

    public final void setBowlingTeamDetail(MatchScore value) {
        bowlingTeamDetail = value;
    }

    public final Match getMatch() {
        return match;
    }

    public final void setMatch(Match value) {
        match = value;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow hides the keyboard before finishing, so it does not stay open over the
        // previous screen. No result is set, so the caller sees whatever result code was last set,
        // which is the default if none was.
        if (item.getItemId() == android.R.id.home) {
            AppUtils.hideKeyboard(this);
            finish();
        }
        // The superclass still receives the item after finish has been called.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes a lifecycle marker through the app's Logger, which helps match scoring screens to
        // log output.
        Logger.log("onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("onResume");
    }
}
