/*
 * Handles an innings interrupted before its allotted overs, through either the DLS option or the
 * manual VJD/other option chosen on rgDLSOptions. onCreateDialog reads the match and both sides'
 * MatchScore objects from the arguments, binds the views and wires the listeners. The OK button
 * then sends control through onClick. DLS runs validateOversLost and then submitDls, which may
 * first need calculateRevisedTarget to fetch a target from the API. The manual cards (continue or
 * end) validate the typed fields instead. Every accepted path edits match, batMatchScore and
 * bowlMatchScore in place, writes them through localStore, reports a resultCode to
 * MatchScoreCardActivity.updateMatchResult, and dismisses the dialog.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchDLS;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Team;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import app.database.MatchDLSTable;
import logging.Logger;
import app.api.ApiCallback;
import app.api.ApiClient;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

public class DLMethodDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Static, so every instance shares it, and each newInstance call overwrites the value left by
     * the previous one.
     */
    public static String sArgument;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.cbTie)
    CheckBox cbTie;
    @BindView(R.id.btnCalculateTarget)
    Button btnCalculateTarget;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewContinue)
    View viewContinue;
    @BindView(R.id.viewEnd)
    View viewEnd;
    @BindView(R.id.tvInfoMsgCont)
    TextView tvInfoMsgCont;
    @BindView(R.id.tvInfoMsgEnd)
    TextView tvInfoMsgEnd;
    @BindView(R.id.viewTeam1)
    View viewTeam1;
    @BindView(R.id.viewTeam2)
    View viewTeam2;
    @BindView(R.id.edtOversCont)
    EditText edtOversCont;
    @BindView(R.id.edtRunsCont)
    EditText edtRunsCont;
    @BindView(R.id.edtRunsEnd)
    EditText edtRunsEnd;
    @BindView(R.id.edtOversEnd)
    EditText edtOversEnd;
    @BindView(R.id.edtRunsWin)
    EditText edtRunsWin;
    @BindView(R.id.layContinueMain)
    LinearLayout layContinueMain;
    @BindView(R.id.layEndMain)
    LinearLayout layEndMain;
    @BindView(R.id.layEndSecond)
    LinearLayout layEndSecond;
    @BindView(R.id.layEndFirst)
    LinearLayout layEndFirst;
    @BindView(R.id.layRunCont)
    LinearLayout layRunCont;
    @BindView(R.id.layWinRun)
    LinearLayout layWinRun;
    @BindView(R.id.layTeams)
    LinearLayout layTeams;
    /**
     * Filled from the argument keys "bat_match_detail" and "bowl_match_detail". Both are changed
     * in place by the submit paths and then passed to the activity. viewTeam1 selects the batting
     * detail id and viewTeam2 the bowling one.
     */
    public MatchScore batMatchScore, bowlMatchScore;
    /**
     * Taken from match.getCurrentInning(). The title branch tests for 2 and most other branches
     * test for 1, while the DLS info text reads batMatchScore.getInning() instead.
     */
    public int currentInning;
    public Match match;
    public Team teamA;
    public Team teamB;
    /**
     * Set by the continue and end cards, and again by submitDls from the overs arithmetic. When
     * both are false, OK does nothing unless isDlsMethod is true.
     */
    public boolean isContinueSelected = false;
    public boolean isEndSelected = false;
    /**
     * Holds -1 when no winner is chosen, 0 after the tie box is checked, and otherwise the detail
     * id of the winning side. validateWinRun accepts a value of 1 or more unless tie is checked.
     */
    public long selectedTeamDetId = -1;
    /**
     * Set to 1 for continue in the first innings, 2 for continue in the second, 3 for ending the
     * first innings and 4 for ending the match. It is passed straight to updateMatchResult.
     */
    public int resultCode = 0;
    @BindView(R.id.layVJD)
    LinearLayout layVJD;
    @BindView(R.id.layDLS)
    LinearLayout layDLS;
    @BindView(R.id.rgDLSOptions)
    RadioGroup rgDLSOptions;
    @BindView(R.id.rbDLS)
    RadioButton rbDLS;
    @BindView(R.id.rbVJDOther)
    RadioButton rbVJDOther;
    @BindView(R.id.edtOversLost)
    EditText edtOversLost;
    @BindView(R.id.tvDlsInfoMsg)
    TextView tvDlsInfoMsg;
    @BindView(R.id.tvDlsInfoMsg2)
    TextView tvDlsInfoMsg2;
    @BindView(R.id.tvVjdInfoMsg2)
    TextView tvVjdInfoMsg2;
    /**
     * When true, OK goes to submitDls whatever the card flags say. It is set by the radio listener
     * or forced on when the match is already DL.
     */
    public boolean isDlsMethod;
    /**
     * Stays 0 until a calculate response arrives, and optInt also yields 0 when "target" is
     * missing. The end path of submitDls may replace it with runs + 1 on a tie.
     */
    public int revisedTarget = 0;
    @BindView(R.id.tvRevisedTarget)
    TextView tvRevisedTarget;
    /**
     * Raw text of edtOversLost, copied by the text watcher and again just before the API call.
     */
    public String oversLost = "";

    /**
     * Only builds the fragment. The caller must still attach an arguments Bundle holding
     * "bat_match_detail", "bowl_match_detail", "match", "team_A" and "team_B" before the dialog is
     * created, because onCreateDialog reads it without a null check.
     */
    public static DLMethodDialogFragment newInstance(String Argument) {
        DLMethodDialogFragment f = new DLMethodDialogFragment();
        sArgument = Argument;

        return f;
    }

    /**
     * Reverses selectCard: plain background, check image and highlight hidden, elevation back to
     * 4. The view must be a CardView containing imgSelected and cvSelectedBackground, or the cast
     * or findViewById calls fail.
     */
    public final void unselectCard(View itemView) {
        CardView card = (CardView) itemView;
        card.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background_color));
        itemView.findViewById(R.id.imgSelected).setVisibility(View.GONE);

        itemView.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);

        card.setCardElevation(4);
    }

    /**
     * The selected look is shown by the green background, the visible check image and highlight,
     * and elevation 10 against 4 for an unselected card.
     */
    public final void selectCard(View itemView) {
        CardView card = (CardView) itemView;
        card.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.green_background_color));
        itemView.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);

        itemView.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);

        card.setCardElevation(10);
    }


    /**
     * The style has to be set here, before onCreateDialog builds the dialog, or it has no effect
     * on it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    /**
     * Builds the dialog and sets its starting state. Views are bound first, then the arguments are
     * read, then the overs filters are applied. Next come the innings-specific labels and the tie,
     * radio and overs-lost listeners, and finally the lock that an existing DL or VJD flag puts on
     * the method choice.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because the AlertDialog builder supplies the container
        // through setView below.
        View rootView = inflater.inflate(R.layout.raw_dl_method_dilog, null);

        // Every @BindView field is null until this bind, so no view may be touched above this
        // line.
        ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();
        batMatchScore = bundle.getParcelable("bat_match_detail");
        bowlMatchScore = bundle.getParcelable("bowl_match_detail");
        match = bundle.getParcelable("match");

        teamA = bundle.getParcelable("team_A");
        teamB = bundle.getParcelable("team_B");
        // Must be read before setupContinueEndViews and the title code, which both branch on it.
        currentInning = match.getCurrentInning();

        setupContinueEndViews();

        // Allows at most three digits, then an optional point and one digit. For example "12.3"
        // gets through, while "1234" and "12.34" are refused as they are typed. A ball digit of 6
        // to 9 still passes here and is refused later by the validators. edtOversLost gets no
        // filter.
        edtOversCont.setFilters(new InputFilter[]{new OversInputFilter(3, 1)});
        edtOversEnd.setFilters(new InputFilter[]{new OversInputFilter(3, 1)});

        // Team cards are only labelled in the second innings, the only time the end path asks for
        // a winner.
        if (currentInning == 2) {
            setupTeamViews();
            tvTitle.setText(AppUtils.getSpanText(getString(R.string.title_dl_method, "(Second Innings)"), "(Second Innings)"));
        } else {
            tvTitle.setText(AppUtils.getSpanText(getString(R.string.title_dl_method, "(First Innings)"), "(First Innings)"));
        }

        cbTie.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                unselectCard(viewTeam2);
                unselectCard(viewTeam1);
                // Zero marks a tie. Unchecking the box restores the layouts but leaves this at 0,
                // so a team card must be tapped again before validateWinRun passes.
                selectedTeamDetId = 0;
                edtRunsWin.setText("");
                layTeams.setVisibility(View.GONE);
                layWinRun.setVisibility(View.GONE);
            } else {
                // Shows the team and margin inputs again. The cleared margin and card selection
                // stay cleared.
                layTeams.setVisibility(View.VISIBLE);
                layWinRun.setVisibility(View.VISIBLE);
            }
        });
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnCalculateTarget.setOnClickListener(this);
        // OK stays hidden until a card is tapped, the overs-lost watcher shows it, or a calculate
        // response arrives.
        btnOk.setVisibility(View.GONE);

        // DLS hides both manual layouts. VJD shows only its own section, and the continue and end
        // layouts appear once a card is tapped.
        rgDLSOptions.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.rbDLS) {
                isDlsMethod = true;
                layDLS.setVisibility(View.VISIBLE);
                layVJD.setVisibility(View.GONE);
                tvVjdInfoMsg2.setVisibility(View.GONE);
                layEndMain.setVisibility(View.GONE);
                layContinueMain.setVisibility(View.GONE);
                // The stored DLS info text replaces the layout default only when it is non-empty.
                String msg = SharedPrefs.getInstance(getActivity(), PrefKeys.APP_PREFS).getString("key_dls_version_info");
                if (!AppUtils.isEmptyString(msg)) {
                    tvDlsInfoMsg2.setText(msg);
                }
                // The prompt depends on the batting score's innings number, not on currentInning.
                if (batMatchScore.getInning() == 1) {
                    tvDlsInfoMsg.setText(R.string.over_lost_to_msg_inn1);
                } else {
                    tvDlsInfoMsg.setText(R.string.over_lost_to_msg_inn2);
                }
            } else if (checkedId == R.id.rbVJDOther) {
                // Switching away from DLS leaves oversLost and revisedTarget as they were.
                isDlsMethod = false;
                layVJD.setVisibility(View.VISIBLE);
                tvVjdInfoMsg2.setVisibility(View.VISIBLE);
                layDLS.setVisibility(View.GONE);
            }
        });
        // A match already marked DL disables the VJD choice and forces DLS on. isDL is tested
        // first, so DLS wins if both flags are 1.
        if (match.getIsDL() == 1) {
            rbVJDOther.setEnabled(false);

            rbDLS.setChecked(true);
            isDlsMethod = true;
            layDLS.setVisibility(View.VISIBLE);
            layVJD.setVisibility(View.GONE);

            layEndMain.setVisibility(View.GONE);
            layContinueMain.setVisibility(View.GONE);
            String msg = SharedPrefs.getInstance(getActivity(), PrefKeys.APP_PREFS).getString("key_dls_version_info");
            if (!AppUtils.isEmptyString(msg)) {
                tvDlsInfoMsg2.setText(msg);
            }

        } else if (match.getIsVJD() == 1) {
            // A match already marked VJD disables DLS so the method cannot change mid-match.
            rbDLS.setEnabled(false);
            rbVJDOther.setChecked(true);
            isDlsMethod = false;
            layDLS.setVisibility(View.GONE);
            layVJD.setVisibility(View.VISIBLE);

        }

        // Only afterTextChanged does anything. It decides whether OK can be used at once or a
        // target must be calculated first.
        edtOversLost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text changes nothing, so the buttons keep whatever visibility they had
                // before.
                if (!AppUtils.isEmptyString(edtOversLost.getText().toString())) {
                    // A leading point gets a zero in front, so ".5" becomes "0.5". The setText
                    // calls this watcher again, and the second pass no longer starts with a point,
                    // so it does not loop.
                    if (edtOversLost.getText().toString().startsWith(".")) {
                        edtOversLost.setText("0" + edtOversLost.getText());
                        // setText puts the cursor at the start; this moves it back to the end so
                        // typing continues after the inserted zero.
                        edtOversLost.setSelection(edtOversLost.length());
                    }
                    oversLost = edtOversLost.getText().toString();
                    // The allotment is the batting side's revised overs if set, otherwise the
                    // match overs. It is compared with overs played plus overs lost.
                    float reviseOver = AppUtils.parseOvers(AppUtils.isEmptyString(batMatchScore.getRevisedOvers()) ? match.getOvers() : batMatchScore.getRevisedOvers());
                    float totalCompleteOvers = AppUtils.parseOvers(batMatchScore.getOversPlayed()) + AppUtils.parseOvers(oversLost);

                    // The second innings always needs a calculated target. The first innings needs
                    // one only when the lost overs end it exactly; for example, 20 allotted with
                    // 12 played and 8 lost. Otherwise OK is shown directly. The comparison is
                    // exact float equality.
                    if (batMatchScore.getInning() == 2 || reviseOver == totalCompleteOvers) {
                        btnOk.setVisibility(View.GONE);
                        btnCalculateTarget.setVisibility(View.VISIBLE);
                    } else {
                        // Hiding tvRevisedTarget here removes a target shown for an earlier entry.
                        btnOk.setVisibility(View.VISIBLE);
                        btnCalculateTarget.setVisibility(View.GONE);
                        tvRevisedTarget.setVisibility(View.GONE);
                    }

                }
            }
        });

        builder.setView(rootView);
        return builder.create();
    }

    /**
     * Requires a non-empty value with a ball digit of 0 to 5 after any point. Range is not checked
     * here; submitDls compares the value with the overs left.
     */
    public final boolean validateOversLost() {
        if (AppUtils.isEmptyString(edtOversLost.getText().toString())) {
            AppUtils.showToast(getActivity(), getString(R.string.error_over_lost), 1, true);
            return false;
        } else {
            if (edtOversLost.getText().toString().contains(".")) {
                // The point is escaped because split takes a regex. Java drops trailing empty
                // strings, so "4." splits to length 1 and is refused as not valid, while "4.6"
                // gives a ball digit of 6 and is refused for rounding.
                String overArray[] = edtOversLost.getText().toString().split("\\.");
                if (overArray.length > 1 && Integer.parseInt(overArray[1]) > 5) {
                    AppUtils.showToast(getActivity(), getString(R.string.error_reduce_over_round), 1, true);
                    return false;
                } else if (overArray.length == 1) {
                    AppUtils.showToast(getActivity(), getString(R.string.error_reduce_over_not_valid), 1, true);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Sends the match id and the overs-lost text, and in the callback shows the returned target
     * and makes OK available. The request runs asynchronously, so revisedTarget is only set once
     * the response arrives.
     */
    public final void calculateRevisedTarget() {
        JsonObject obj = new JsonObject();
        obj.addProperty("match_id", match.getPkMatchId());
        obj.addProperty("over_lost", oversLost);
        Logger.log("request " + obj);

        // An error only logs, which leaves OK hidden in the second innings until a later attempt
        // succeeds.
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                // The response can arrive after the dialog is dismissed; getString and view
                // updates on a detached fragment would throw, so the callback stops here.
                if (!isAdded()) {
                    return;
                }
                if (error == null) {
                    // The Gson data is re-parsed into org.json so optInt can read "target" with a
                    // default of 0.
                    JsonObject jsonObject = (JsonObject) response.getData();
                    if (jsonObject == null) {
                        return;
                    }
                    Logger.log("jsonObject " + jsonObject.toString());
                    try {
                        JSONObject jobj = new JSONObject(jsonObject.toString());

                        // A missing or non-numeric "target" gives 0, which goes to the error
                        // message below.
                        revisedTarget = jobj.optInt("target");

                        tvRevisedTarget.setVisibility(View.VISIBLE);
                        if (revisedTarget > 0) {

                            // The overs shown are the allotment minus the overs lost, for example
                            // 50 allotted and 10 lost shows 40.
                            String diffOver = AppUtils.formatOvers(AppUtils.parseOvers(AppUtils.isEmptyString(batMatchScore.getRevisedOvers()) ? match.getOvers() : batMatchScore.getRevisedOvers()) - AppUtils.parseOvers(oversLost));

                            tvRevisedTarget.setText(getString(R.string.dls_revised_target_is, "" + revisedTarget, diffOver));
                        } else {
                            tvRevisedTarget.setText(getString(R.string.dls_revised_target_error));
                        }
                        // OK is shown after either message, so it is also reachable when the
                        // target is 0 or negative.
                        btnOk.setVisibility(View.VISIBLE);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } else {
                    Logger.log("err " + error);
                }
            }
        };
        // The call is keyed "get_dls_score" for ApiClient and carries the device id and access
        // token with the JSON body.
        ApiClient.enqueue("get_dls_score", NorviRex.apiService.getDlsScore(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), obj), callback);
    }

    /**
     * Records overs played and the new allotment for a first-innings DLS continue. The payload and
     * the final argument 28 are what separate it from submitRevisedTarget's entry.
     */
    public final void submitRevisedOvers(String revisedOver) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("overs", batMatchScore.getOversPlayed());
            obj.put("revised_over", revisedOver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Any JSONException from put is printed and the entry is still written with whatever
        // fields were added.
        NorviRex.getInstance().localStore.insertMatchScore(match, batMatchScore, obj.toString(), 28);
    }

    /**
     * Records the second-innings DLS continue, adding revisedTarget, so it must run after the
     * calculate response has set that field. The final argument is 27.
     */
    public final void submitRevisedTarget(String revisedOver) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("overs", batMatchScore.getOversPlayed());
            obj.put("revised_target", revisedTarget);
            obj.put("revised_over", revisedOver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getInstance().localStore.insertMatchScore(match, batMatchScore, obj.toString(), 27);
    }

    /**
     * Sorts the DLS input into three cases: played plus lost beyond the allotment is refused,
     * below it continues the innings, and exactly equal ends it. For example, with 50 allotted and
     * 20 played, 10 lost continues with 40 overs. With 40 played, 10 lost ends the innings at 40.
     */
    public final void submitDls() {
        AppUtils.hideKeyboard(getActivity(), btnOk);

        // The host must be MatchScoreCardActivity or this cast throws.
        MatchScoreCardActivity activity = (MatchScoreCardActivity) getActivity();

        float currentOver = AppUtils.parseOvers((AppUtils.isEmptyString(batMatchScore.getRevisedOvers()) ? match.getOvers() : batMatchScore.getRevisedOvers()));

        float totalCompleteOvers = AppUtils.parseOvers(batMatchScore.getOversPlayed()) + AppUtils.parseOvers(oversLost);

        if (totalCompleteOvers > currentOver) {
            AppUtils.showToast(getActivity(), getString(R.string.error_over_lost_not_morethen), 1, true);
            return;
        } else if (totalCompleteOvers < currentOver) {
            // Each outcome sets one flag and clears the other, so a flag left by the manual
            // cards does not carry over.
            isContinueSelected = true;
            isEndSelected = false;
        } else {
            isContinueSelected = false;
            isEndSelected = true;
        }
        // The new allotment is the current allotment minus the overs lost; the overs already
        // played are not subtracted.
        String pendingOvers = AppUtils.formatOvers(currentOver - AppUtils.parseOvers(oversLost));

        if (isContinueSelected) { //option continue inning selected
            batMatchScore.setRevisedOvers(pendingOvers);
            bowlMatchScore.setRevisedOvers(pendingOvers);
            match.setIsDL(1);
            // The revised overs and the DL flag are set before the rows are written below, so
            // getContentValueForDL picks them up.
            if (currentInning == 1) {
                resultCode = 1;
                match.setOverReduce(pendingOvers);
                submitRevisedOvers(pendingOvers);
            } else {
                // The server target goes to both sides so either score object can show it.
                resultCode = 2;
                batMatchScore.setRevisedTarget(revisedTarget);
                bowlMatchScore.setRevisedTarget(revisedTarget);
                submitRevisedTarget(pendingOvers);
            }

            // Saves the match row and both score rows with their DL fields, then records the
            // interruption's runs, wickets, overs played and overs lost as a new MatchDLS row.
            NorviRex.getInstance().localStore.updatePlayerRow(match.getPkMatchId(), match.getContentValueForDL());

            NorviRex.getInstance().localStore.updateWicketRow(batMatchScore.getPkMatchDetId(), batMatchScore.getContentValueForDL());
            NorviRex.getInstance().localStore.updateWicketRow(bowlMatchScore.getPkMatchDetId(), bowlMatchScore.getContentValueForDL());

            MatchDLS matchDLS = new MatchDLS(match.getPkMatchId(), batMatchScore.getFkTeamId(), batMatchScore.getInning(), batMatchScore.getTotalRun(), batMatchScore.getTotalWicket(), batMatchScore.getOversPlayed(), oversLost);
            NorviRex.getInstance().localStore.insertRows(MatchDLSTable.tableName, new ContentValues[]{matchDLS.getContentValues()});

            // A continue reports targetDiff 0; the winner id passed is whatever the field holds.
            activity.updateMatchResult(resultCode, match, batMatchScore, bowlMatchScore, selectedTeamDetId, 0);
            getDialog().dismiss();

        } else if (isEndSelected) { // option end inning selected
            // Ending the innings writes the same DL fields and MatchDLS row as the continue branch
            // before the outcome is worked out.
            match.setIsDL(1);

            //reset revised target and over as per selected option

            batMatchScore.setRevisedOvers(pendingOvers);
            bowlMatchScore.setRevisedOvers(pendingOvers);

            // Stays 0 for the first innings; in the second innings it holds the winning margin, or
            // -1 for a tie.
            int targetDiff = 0;
            // Stored before the tie check below, which assigns the same value again.
            batMatchScore.setRevisedTarget(revisedTarget);
            bowlMatchScore.setRevisedTarget(revisedTarget);
            NorviRex.getInstance().localStore.updatePlayerRow(match.getPkMatchId(), match.getContentValueForDL());

            NorviRex.getInstance().localStore.updateWicketRow(batMatchScore.getPkMatchDetId(), batMatchScore.getContentValueForDL());
            NorviRex.getInstance().localStore.updateWicketRow(bowlMatchScore.getPkMatchDetId(), bowlMatchScore.getContentValueForDL());


            MatchDLS matchDLS = new MatchDLS(match.getPkMatchId(), batMatchScore.getFkTeamId(), batMatchScore.getInning(), batMatchScore.getTotalRun(), batMatchScore.getTotalWicket(), batMatchScore.getOversPlayed(), oversLost);
            NorviRex.getInstance().localStore.insertRows(MatchDLSTable.tableName, new ContentValues[]{matchDLS.getContentValues()});

            // The first innings has no winner, so resultCode 3 goes out with targetDiff 0.
            if (currentInning == 1) {
                targetDiff = 0;
                resultCode = 3;
            } else {
                // A revised target one above the runs scored means the scores are level. The target
                // stays one run above the total and targetDiff is set to -1, the same pair the
                // manual tie path passes on.
                if (revisedTarget == batMatchScore.getTotalRun() + 1) {
                    revisedTarget = batMatchScore.getTotalRun() + 1;
                    targetDiff = -1;
                } else if (batMatchScore.getTotalRun() >= revisedTarget) {
                    // Margin over the score to beat (target - 1), as the manual path counts it.
                    targetDiff = batMatchScore.getTotalRun() + 1 - revisedTarget;
                    // The batting side is recorded as the winner. For example, a target of 201 and
                    // a total of 210 give targetDiff 10.
                    selectedTeamDetId = batMatchScore.getPkMatchDetId();
                } else {
                    // The bowling side wins by the runs the total fell short of target − 1. For
                    // example, a target of 201 and a total of 180 give 20.
                    targetDiff = revisedTarget - batMatchScore.getTotalRun() - 1;
                    selectedTeamDetId = bowlMatchScore.getPkMatchDetId();
                }
                resultCode = 4;

            }
            // selectedTeamDetId is only set here for a second-innings win; after a first-innings
            // end or a DLS tie it keeps its earlier value.
            activity.updateMatchResult(resultCode, match, batMatchScore, bowlMatchScore, selectedTeamDetId, targetDiff);
            getDialog().dismiss();
        }
    }

    /**
     * Checks the first-innings reduced overs in order: non-empty, above the overs played, no more
     * than the match overs, then a ball digit of 0 to 5. Values are compared as decimals. For
     * example, with "12.3" played, "12.3" is refused, "12.4" passes and "12.6" clears the range
     * but fails the ball check.
     */
    public final boolean validateReduceOvers() {
        if (AppUtils.isEmptyString(edtOversCont.getText().toString())) {
            AppUtils.showToast(getActivity(), getString(R.string.error_reduse_over_blank), 1, true);
            return false;
        } else if (Double.parseDouble(edtOversCont.getText().toString()) <= Double.parseDouble(batMatchScore.getOversPlayed())) {
            // The same message is used for both range failures.
            AppUtils.showToast(getActivity(), getString(R.string.error_reduse_over_not_less), 1, true);

            return false;
        } else if (Double.parseDouble(edtOversCont.getText().toString()) > Double.parseDouble(match.getOvers())) {
            // The upper bound is the match's original overs, not any earlier revised overs.
            AppUtils.showToast(getActivity(), getString(R.string.error_reduse_over_not_less), 1, true);

            return false;
        } else {
            if (edtOversCont.getText().toString().contains(".")) {
                String overArray[] = edtOversCont.getText().toString().split("\\.");
                if (overArray.length > 1 && Integer.parseInt(overArray[1]) > 5) {
                    AppUtils.showToast(getActivity(), getString(R.string.error_reduce_over_round), 1, true);
                    return false;
                } else if (overArray.length == 1) {
                    AppUtils.showToast(getActivity(), getString(R.string.error_reduce_over_not_valid), 1, true);
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Checks the second-innings continue. Both fields are needed and the target must exceed the
     * runs already scored; for example, a total of 150 refuses 150 and accepts 151. The overs
     * checks then run as in validateReduceOvers, with their own messages.
     */
    public final boolean validateContinueTarget() {
        if (AppUtils.isEmptyString(edtOversCont.getText().toString()) || AppUtils.isEmptyString(edtRunsCont.getText().toString())) {
            AppUtils.showToast(getActivity(), getString(R.string.error_reduce_over_or_run_blank), 1, true);
            return false;
        } else if (Integer.parseInt(edtRunsCont.getText().toString()) <= batMatchScore.getTotalRun()) {
            AppUtils.showToast(getActivity(), getString(R.string.error_revised_target_not_less), 1, true);
            return false;
        } else if (Double.parseDouble(edtOversCont.getText().toString()) <= Double.parseDouble(batMatchScore.getOversPlayed())) {
            AppUtils.showToast(getActivity(), getString(R.string.error_revised_over_not_less), 1, true);
            return false;
        } else if (Double.parseDouble(edtOversCont.getText().toString()) > Double.parseDouble(match.getOvers())) {
            AppUtils.showToast(getActivity(), getString(R.string.error_revised_over_not_more), 1, true);
            return false;
        } else {
            if (edtOversCont.getText().toString().contains(".")) {
                String overArray[] = edtOversCont.getText().toString().split("\\.");
                if (overArray.length > 1 && Integer.parseInt(overArray[1]) > 5) {
                    AppUtils.showToast(getActivity(), getString(R.string.error_reduce_over_round), 1, true);
                    return false;
                } else if (overArray.length == 1) {
                    AppUtils.showToast(getActivity(), getString(R.string.error_reduce_over_not_valid), 1, true);
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Records the manual second-innings continue, sending the typed target and overs as raw
     * strings, not numbers. The final argument is 17.
     */
    public final void submitContinueOvers() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("current_over", batMatchScore.getOversPlayed());
            obj.put("revise_target", edtRunsCont.getText().toString());
            obj.put("revise_over", edtOversCont.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getInstance().localStore.insertMatchScore(match, batMatchScore, obj.toString(), 17);
    }

    /**
     * Records the manual first-innings end from the end-card fields, with final argument 16. It is
     * called after the score rows are updated.
     */
    public final void submitEndOvers() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("current_over", batMatchScore.getOversPlayed());
            obj.put("revise_target", edtRunsEnd.getText().toString());
            obj.put("revise_over", edtOversEnd.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getInstance().localStore.insertMatchScore(match, batMatchScore, obj.toString(), 16);
    }

    /**
     * Records the manual first-innings overs reduction, with final argument 15.
     */
    public final void submitReduceOvers() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("reduce_over", edtOversCont.getText().toString());
            obj.put("current_over", batMatchScore.getOversPlayed());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getInstance().localStore.insertMatchScore(match, batMatchScore, obj.toString(), 15);
    }

    /**
     * Checks the manual match-end inputs. A tie needs nothing else, and otherwise a margin of at
     * least 1 and a chosen team are required.
     */
    public final boolean validateWinRun() {
        if (cbTie.isChecked()) {

            return true;
        }
        // Empty and zero margins share one message; a margin of 0 would mean a tie, which goes
        // through the checkbox.
        if (AppUtils.isEmptyString(edtRunsWin.getText().toString())) {
            AppUtils.showToast(getActivity(), getString(R.string.error_win_run_blank), 1, true);

            return false;
        } else if (Integer.parseInt(edtRunsWin.getText().toString()) < 1) {
            AppUtils.showToast(getActivity(), getString(R.string.error_win_run_blank), 1, true);

            return false;
        } else if (selectedTeamDetId < 1) {
            // -1 (no card tapped) and 0 (left over from the tie box) both fail here.
            AppUtils.showToast(getActivity(), getString(R.string.error_win_select_team), 1, true);

            return false;
        } else {
            return true;
        }
    }

    /**
     * Dispatches the three buttons by view id. Cancel dismisses without saving anything. OK tests
     * isDlsMethod before the card flags, so in DLS mode the card flags are not consulted.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                AppUtils.hideKeyboard(getActivity(), btnCancel);
                getDialog().dismiss();
                break;
            // Validation runs before oversLost is copied, so a refused value never reaches the
            // request.
            case R.id.btnCalculateTarget:
                if (!validateOversLost()) {
                    return;
                }
                oversLost = edtOversLost.getText().toString();
                calculateRevisedTarget();

                break;
            case R.id.btnOk:
                MatchScoreCardActivity activity = (MatchScoreCardActivity) getActivity();
                // submitDls runs only after the overs-lost text passes validation.
                if (isDlsMethod) {
                    if (validateOversLost()) {
                        submitDls();
                    }
                } else if (isContinueSelected) {
                    // option continue inning selected
                    if (currentInning == 1) {
                        // 1st innings
                        if (!validateReduceOvers()) {
                            return;
                        }
                        // The first-innings manual continue stores the reduced overs as the
                        // match's overReduce and as both sides' revised overs, then records the
                        // entry.
                        match.setIsVJD(1);
                        resultCode = 1;
                        match.setOverReduce(edtOversCont.getText().toString());
                        batMatchScore.setRevisedOvers(edtOversCont.getText().toString());
                        bowlMatchScore.setRevisedOvers(edtOversCont.getText().toString());
                        submitReduceOvers();
                    } else {
                        // 2nd innings
                        if (!validateContinueTarget()) {
                            return;
                        }
                        match.setIsVJD(1);
                        resultCode = 2;
                        batMatchScore.setRevisedOvers(edtOversCont.getText().toString());
                        // The target is parsed again from the text that validateContinueTarget
                        // already checked, which is greater than the current runs.
                        batMatchScore.setRevisedTarget(Integer.parseInt(edtRunsCont.getText().toString()));
                        bowlMatchScore.setRevisedOvers(edtOversCont.getText().toString());
                        bowlMatchScore.setRevisedTarget(Integer.parseInt(edtRunsCont.getText().toString()));
                        submitContinueOvers();
                    }
                    // Written after either innings branch, so the setters above must come first.
                    NorviRex.getInstance().localStore.updatePlayerRow(match.getPkMatchId(), match.getContentValueForDL());

                    NorviRex.getInstance().localStore.updateWicketRow(batMatchScore.getPkMatchDetId(), batMatchScore.getContentValueForDL());
                    NorviRex.getInstance().localStore.updateWicketRow(bowlMatchScore.getPkMatchDetId(), bowlMatchScore.getContentValueForDL());

                    activity.updateMatchResult(resultCode, match, batMatchScore, bowlMatchScore, selectedTeamDetId, 0);
                    AppUtils.hideKeyboard(getActivity(), v);
                    getDialog().dismiss();

                } else if (isEndSelected) {
                    // option end innings selected
                    int targetDiff = 0;
                    // Flagged before either validation, so this in-memory flag stays set even when
                    // a check below returns early.
                    match.setIsVJD(1);
                    if (currentInning == 1) {
                        // 1st innings
                        if (!validateEndOvers()) {
                            return;
                        }
                        // First-innings end: the typed overs and runs become both sides' revised
                        // overs and target, the rows are saved, and then the end entry is
                        // recorded.
                        resultCode = 3;
                        batMatchScore.setRevisedOvers(edtOversEnd.getText().toString());
                        batMatchScore.setRevisedTarget(Integer.parseInt(edtRunsEnd.getText().toString()));
                        bowlMatchScore.setRevisedOvers(edtOversEnd.getText().toString());
                        bowlMatchScore.setRevisedTarget(Integer.parseInt(edtRunsEnd.getText().toString()));
                        NorviRex.getInstance().localStore.updatePlayerRow(match.getPkMatchId(), match.getContentValueForDL());

                        NorviRex.getInstance().localStore.updateWicketRow(batMatchScore.getPkMatchDetId(), batMatchScore.getContentValueForDL());
                        NorviRex.getInstance().localStore.updateWicketRow(bowlMatchScore.getPkMatchDetId(), bowlMatchScore.getContentValueForDL());
                        submitEndOvers();
                    } else {
                        // 2nd innings, winner by runs or tie
                        if (!validateWinRun()) {
                            return;
                        }
                        if (cbTie.isChecked()) {
                            // A tie stores the target as one above the batting total and passes a
                            // targetDiff of -1. The DLS end path uses the same pair when its
                            // target is one above the runs scored.
                            int revisedTarget = batMatchScore.getTotalRun() + 1;

                            // The innings closes where it stopped, so the overs played become the
                            // revised overs.
                            resultCode = 4;
                            batMatchScore.setRevisedOvers(batMatchScore.getOversPlayed());
                            bowlMatchScore.setRevisedOvers(batMatchScore.getOversPlayed());
                            targetDiff = -1;

                            NorviRex.getInstance().localStore.updatePlayerRow(match.getPkMatchId(), match.getContentValueForDL());

                            batMatchScore.setRevisedTarget(revisedTarget);
                            bowlMatchScore.setRevisedTarget(revisedTarget);

                            NorviRex.getInstance().localStore.updateWicketRow(batMatchScore.getPkMatchDetId(), batMatchScore.getContentValueForDL());
                            NorviRex.getInstance().localStore.updateWicketRow(bowlMatchScore.getPkMatchDetId(), bowlMatchScore.getContentValueForDL());
                        } else {
                            // The margin typed by the user. The target is rebuilt from it so that
                            // it matches what submitDls derives from a DLS target.
                            targetDiff = Integer.parseInt(edtRunsWin.getText().toString());
                            int revisedTarget = 0;
                            // Batting side won: target = runs + 1 − margin, so 180 runs with a
                            // margin of 20 gives 161. Bowling side won: runs + margin + 1, so the
                            // same figures give 201.
                            if (selectedTeamDetId == batMatchScore.getPkMatchDetId()) {
                                revisedTarget = (batMatchScore.getTotalRun() + 1) - targetDiff;
                            } else if (selectedTeamDetId == bowlMatchScore.getPkMatchDetId()) {
                                revisedTarget = (batMatchScore.getTotalRun() + targetDiff) + 1;
                            }

                            // A margin too large for the batting side's runs, for example 10 runs
                            // and a margin of 15 giving −4, is refused. A selected id matching
                            // neither side leaves 0 and is refused too.
                            if (revisedTarget <= 0) {
                                AppUtils.showToast(getActivity(), getString(R.string.error_proper_run), 1, true);
                                return;
                            }
                            resultCode = 4;
                            batMatchScore.setRevisedOvers(batMatchScore.getOversPlayed());
                            bowlMatchScore.setRevisedOvers(batMatchScore.getOversPlayed());

                            NorviRex.getInstance().localStore.updatePlayerRow(match.getPkMatchId(), match.getContentValueForDL());

                            batMatchScore.setRevisedTarget(revisedTarget);
                            bowlMatchScore.setRevisedTarget(revisedTarget);

                            NorviRex.getInstance().localStore.updateWicketRow(batMatchScore.getPkMatchDetId(), batMatchScore.getContentValueForDL());
                            NorviRex.getInstance().localStore.updateWicketRow(bowlMatchScore.getPkMatchDetId(), bowlMatchScore.getContentValueForDL());
                        }
                    }
                    AppUtils.hideKeyboard(getActivity(), v);
                    // The keyboard is hidden before dismissal. The activity receives resultCode 3
                    // with margin 0 for the first innings, or 4 with the margin or -1 for the
                    // second.
                    activity.updateMatchResult(resultCode, match, batMatchScore, bowlMatchScore, selectedTeamDetId, targetDiff);
                    getDialog().dismiss();

                }
                break;
        }
    }

    /**
     * Checks the first-innings end. Both fields are needed, the overs may not exceed the match
     * overs and must be above zero, the runs must be at least 1, and the ball digit must be 0 to
     * 5. There is no check against the overs already played.
     */
    public final boolean validateEndOvers() {
        if (AppUtils.isEmptyString(edtOversEnd.getText().toString()) || AppUtils.isEmptyString(edtRunsEnd.getText().toString())) {
            AppUtils.showToast(getActivity(), getString(R.string.error_reduce_over_or_run_blank), 1, true);

            return false;
        } else if (Double.parseDouble(edtOversEnd.getText().toString()) > Double.parseDouble(match.getOvers())) {
            // The runs are checked only after the overs have passed the upper bound.
            AppUtils.showToast(getActivity(), getString(R.string.error_reduse_over_not_more), 1, true);

            return false;
        } else if (Integer.parseInt(edtRunsEnd.getText().toString()) < 1) {
            AppUtils.showToast(getActivity(), getString(R.string.error_reduce_run_not_more), 1, true);

            return false;
        } else if (Double.parseDouble(edtOversEnd.getText().toString()) <= 0) {
            // A value such as "0" or "0.0" is refused here.
            AppUtils.showToast(getActivity(), getString(R.string.error_reduce_over_not_valid), 1, true);

            return false;
        } else {
            if (edtOversEnd.getText().toString().contains(".")) {
                String overArray[] = edtOversEnd.getText().toString().split("\\.");
                if (overArray.length > 1 && Integer.parseInt(overArray[1]) > 5) {
                    AppUtils.showToast(getActivity(), getString(R.string.error_reduce_over_round), 1, true);
                    return false;
                } else if (overArray.length == 1) {
                    AppUtils.showToast(getActivity(), getString(R.string.error_reduce_over_not_valid), 1, true);
                    return false;
                }
            }

            return true;
        }

    }

    /**
     * Replaces the normal show with a transaction committed by commitAllowingStateLoss, so showing
     * after the activity has saved its state does not throw; the dialog may then be missing if
     * that state is restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Both option cards reuse the imgPlayer and tvPlayerName ids. The end card reads end innings
     * in the first innings and end match in the second, with the matching icon.
     */
    public final void setupContinueEndViews() {
        ImageView imgOptionCont = (ImageView) viewContinue.findViewById(R.id.imgPlayer);
        ImageView imgOptionEnd = (ImageView) viewEnd.findViewById(R.id.imgPlayer);

        TextView tvOptionCont = (TextView) viewContinue.findViewById(R.id.tvPlayerName);
        TextView tvOptionEnd = (TextView) viewEnd.findViewById(R.id.tvPlayerName);

        tvOptionCont.setText(getString(R.string.opt_continue_inning));
        tvOptionEnd.setText(getString(currentInning == 1 ? R.string.end_innings : R.string.mnu_title_end_match));

        imgOptionCont.setImageResource(R.drawable.continue_inning);
        imgOptionEnd.setImageResource(currentInning == 1 ? R.drawable.end_inning : R.drawable.stop_match);

    }

    /**
     * viewTeam1 shows teamA and viewTeam2 shows teamB, while viewTeam1 and viewTeam2 select the
     * batting and bowling detail ids, so this display order is what links a name to a side.
     */
    public final void setupTeamViews() {
        ImageView imgTeam1 = (ImageView) viewTeam1.findViewById(R.id.imgPlayer);
        ImageView imgTeam2 = (ImageView) viewTeam2.findViewById(R.id.imgPlayer);

        TextView tvTeam1 = (TextView) viewTeam1.findViewById(R.id.tvPlayerName);
        TextView tvTeam2 = (TextView) viewTeam2.findViewById(R.id.tvPlayerName);

        tvTeam1.setText(teamA.getName());
        tvTeam2.setText(teamB.getName());

        AppUtils.loadImage(getActivity(), teamA.getTeamLogoUrl(), imgTeam1, false, false, -1, false, null, "m", "team_logo/");
        AppUtils.loadImage(getActivity(), teamB.getTeamLogoUrl(), imgTeam2, false, false, -1, false, null, "m", "team_logo/");
    }

    /**
     * Selecting continue shows OK and the continue inputs, hides the end inputs and clears any
     * team choice. The runs target row appears only in the second innings.
     */
    @OnClick(R.id.viewContinue)
    public void viewContinue(View view) {
        isContinueSelected = true;
        btnOk.setVisibility(View.VISIBLE);
        isEndSelected = false;
        selectCard(view);
        unselectCard(viewEnd);
        layEndMain.setVisibility(View.GONE);
        layContinueMain.setVisibility(View.VISIBLE);
        // Any winner chosen on the end card is forgotten so that switching cards does not carry it
        // over.
        selectedTeamDetId = -1;
        if (currentInning == 1) {
            tvInfoMsgCont.setText(getString(R.string.dl_first_inning_continue_msg));
            layRunCont.setVisibility(View.GONE);
        } else {
            tvInfoMsgCont.setText(getString(R.string.dl_second_inning_continue_msg));
            layRunCont.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Selecting end shows OK and the end inputs. The first innings asks for overs and runs, the
     * second for a winner and margin. Unlike viewContinue, this keeps any earlier
     * selectedTeamDetId.
     */
    @OnClick(R.id.viewEnd)
    public void viewEnd(View view) {
        isContinueSelected = false;
        btnOk.setVisibility(View.VISIBLE);
        isEndSelected = true;
        selectCard(view);
        unselectCard(viewContinue);
        layEndMain.setVisibility(View.VISIBLE);
        layContinueMain.setVisibility(View.GONE);

        if (currentInning == 1) {
            tvInfoMsgEnd.setText(getString(R.string.dl_first_inning_end_msg));
            layEndSecond.setVisibility(View.GONE);
            layEndFirst.setVisibility(View.VISIBLE);
        } else {
            layEndSecond.setVisibility(View.VISIBLE);
            layEndFirst.setVisibility(View.GONE);
            tvInfoMsgEnd.setText(getString(R.string.title_select_won_team));
        }
    }

    /**
     * Tapping a team card does not uncheck cbTie; while tie is checked, the team layout is hidden
     * anyway.
     */
    @OnClick(R.id.viewTeam1)
    public void viewTeam1(View view) {
        selectedTeamDetId = batMatchScore.getPkMatchDetId();
        selectCard(view);
        unselectCard(viewTeam2);
    }

    /**
     * Selecting the second card marks the bowling side's detail id as the winner.
     */
    @OnClick(R.id.viewTeam2)
    public void viewTeam2(View view) {
        selectedTeamDetId = bowlMatchScore.getPkMatchDetId();
        selectCard(view);
        unselectCard(viewTeam1);
    }

    /**
     * A non-static inner class, so each filter holds a reference to the dialog fragment.
     */
    public class OversInputFilter implements InputFilter {
        /**
         * The pattern has an empty alternative between "||", so a blank field matches and the user
         * can clear it. A lone "." also matches.
         */
        public Pattern mPattern;


        public OversInputFilter(int digitsBeforeDecimal, int digitsAfterDecimal) {
            // Built from the constructor arguments; with (3, 1) it becomes
            // "[0-9]{0,3}+((\.[0-9]{0,1})?)||(\.)?". The match runs against the text as it would
            // read after this edit, so a keystroke is rejected when the edited text fails the
            // pattern.
            mPattern = Pattern.compile("[0-9]{0," + digitsBeforeDecimal + "}+((\\.[0-9]{0," + digitsAfterDecimal + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text as it would read after the edit. For example, dest "12" with "."
            // typed at the end tests "12.", then "5" tests "12.5", and a further "1" tests "12.51"
            // and fails.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            Matcher matcher = mPattern.matcher(result);
            // Returning an empty string drops the typed characters and leaves the field unchanged.
            if (!matcher.matches()) {
                return "";
            } else {
                // Returning null accepts the source as typed, as the InputFilter contract defines.
                return null;
            }
        }
    }
}
