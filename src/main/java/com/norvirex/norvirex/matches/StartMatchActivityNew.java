/*
 * Collects the two teams, their playing squads and the match details. It creates the match on the
 * server only once, and the match's id then decides whether later steps skip creation. Team,
 * squad, power play and official choices come back through onActivityResult as results from other
 * screens. createMatchThen is the single gate that validates the form. Next, save for later, power
 * play and officials all pass through it. Once an id exists, local squad rows follow every new
 * squad pick, and openMatchSettings adds both innings rows before it hands off and finishes this
 * screen.
 */
package com.norvirex.norvirex.matches;

import android.animation.Animator;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.chipcloud.ChipSelectionListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.CreateMatchRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.scorecard.MatchSettingsActivityKt;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.api.ApiCallback;
import app.api.ApiClient;
import butterknife.ButterKnife;
import logging.Logger;
import utils.AppUtils;

/**
 * Sets up a new match: the two teams and their playing squads, the match type, overs, ball type,
 * ground, date, officials and power play. Next creates the match on the server, stores it with
 * its squads and two empty innings rows in the local database and opens the match settings, which
 * lead on to the toss. A match sent back here to resume ("resume_score") keeps its id.
 */
public class StartMatchActivityNew extends BaseActivity {
    /**
     * Request codes for startActivityForResult. onActivityResult handles the team and squad codes
     * of one side in the same branch.
     */
    public static final int REQUEST_TEAM_A = 1;
    public static final int REQUEST_TEAM_B = 2;
    public static final int REQUEST_SQUAD_A = 3;
    public static final int REQUEST_SQUAD_B = 4;
    public static final int REQUEST_POWER_PLAY = 5;
    public static final int REQUEST_OFFICIALS = 6;

    EditText etOvers;
    EditText etOversLimit;
    EditText edtGround;
    TextInputLayout ilGrounds;
    EditText edtCityTown;
    TextInputLayout ilCityOrTown;
    EditText etDateTime;
    CircleImageView imgTeamA;
    CircleImageView cvTeamA;
    CircleImageView cvTeamB;
    CircleImageView imgTeamB;
    ImageView imgPlusA;
    ImageView imgPlusB;
    ImageView imgPlusA1;
    ImageView imgPlusB1;
    CircleImageView imgCaptainTeamA;
    CircleImageView imgCaptainTeamA1;
    CircleImageView imgCaptainTeamB;
    CircleImageView imgCaptainTeamB1;
    CircleImageView imgTeamA1;
    CircleImageView cvTeamA1;
    CircleImageView cvTeamB1;
    CircleImageView imgTeamB1;
    TextView tvTeamA;
    TextView tvTeamASquad;
    TextView tvTeamBSquad;
    TextView tvTeamB;
    TextView tvTeamA1;
    TextView tvTeamASquad1;
    TextView tvTeamBSquad1;
    TextView tvTeamB1;
    Button btnNext;
    Button btnSaveForLater;
    LinearLayout layoutMatchData;
    LinearLayout layoutButtonSaveOrNext;
    RadioButton rbTennis;
    RadioButton rbLeather;
    RadioButton rbOther;
    TextInputLayout ilOvers;
    LinearLayout layOvers;
    FrameLayout layTeamA1;
    FrameLayout layTeamA2;
    FrameLayout layTeamB1;
    FrameLayout layTeamB2;
    RelativeLayout viewVS;
    RelativeLayout viewVS2;
    LinearLayout layTeamNameA1;
    LinearLayout layTeamNameA2;
    LinearLayout layTeamNameB1;
    LinearLayout layTeamNameB2;
    TextView tvSelectPowerPlay;
    CircleImageView ivUmpire;
    CircleImageView ivScorer;
    CircleImageView ivLiveStreamer;
    CircleImageView ivOthers;
    TextView tvUmpireNumber;
    TextView tvScorerNumber;
    TextView tvOthersNumber;
    TextView tvLiveStreamerNumber;
    TextView tvPowerPlayNumber;
    TextView tvInfoOfTheHundred;
    TextInputLayout ilOversPair;
    EditText etOversPair;
    TextInputLayout ilBalls;
    EditText etBalls;
    ChipCloud chipCloudMatchType;
    Spinner spinMatchFormat;
    LinearLayout lnrMatchFormat;
    RelativeLayout lnrMatchType;
    LinearLayout layPowerPlay;
    LinearLayout lnrBallType;
    RelativeLayout lnrPitchType;
    ChipCloud chipCloudPitchType;
    ImageView ivBackground;
    TextView tvNote;
    ImageView ivStrip;
    NestedScrollView scrollView;

    /**
     * The chip index in chipCloudMatchType is the index in this array. The listener maps an index
     * to a type, and updateMatchTypeViews maps the type back to an index, so the order must not
     * change.
     */
    public static final String[] MATCH_TYPES = {AppConstants.MATCH_TYPE_LIMITED_OVERS, AppConstants.MATCH_TYPE_UNLIMITED_OVERS,
            AppConstants.MATCH_TYPE_100_BALLS, AppConstants.MATCH_TYPE_PAIR_CRICKET, AppConstants.MATCH_TYPE_BOX_CRICKET};
    /**
     * The pitch chips use the same index-to-array mapping.
     */
    public static final String[] PITCH_TYPES = {"Rough", "Cement", "Turf", "Astroturf", "Matting"};

    /**
     * Both are null until chosen. createMatchThen, openPlayingSquad and showMatchDataIfReady all
     * check for that.
     */
    public Team teamA, teamB;
    /**
     * Empty until a squad screen returns; readSquad replaces a list whole rather than adding to
     * it, and saveSquad skips an empty list.
     */
    public ArrayList<Player> squadA = new ArrayList<>(), squadB = new ArrayList<>();
    /**
     * Player ids from the squad screen's extras; 0 when an extra is absent, so saveSquad marks a
     * captain or keeper only for a player whose id matches.
     */
    public int captainA, captainB, keeperA, keeperB;
    public Match match;
    /**
     * 0 until the server returns an id or a passed match supplies one. Any positive value means
     * the match exists: creation is skipped and squad changes go straight to the local database.
     */
    public int matchId;
    public boolean resumeScore;
    public int tournamentId, tournamentRoundId;
    /**
     * Starts on the first chip's type.
     */
    public String matchType = AppConstants.MATCH_TYPE_LIMITED_OVERS;
    /**
     * Empty when no pitch chip is selected, and sent that way to the server and the local store.
     */
    public String pitchType = "";
    /**
     * Set by the date and time pickers or by a passed match. createMatchThen falls back to the
     * current time when it is still empty.
     */
    public String matchDateTime = "";
    /**
     * The power play screen's result, forwarded unchanged to the match settings.
     */
    public String powerPlayData = "";
    public Dialog progressDialog;
    /**
     * All true until setMatchSettingsValue replaces the four of them together.
     */
    public boolean noBallRunCount = true, wagonWheel = true, dotBall = true, boundaries = true;

    /**
     * An animator listener whose callbacks do nothing; listeners that need one callback extend it.
     */
    public class EmptyAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_match_new);
        // Binding must follow setContentView so the views it looks for exist.
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.start_match));

        // The match details, buttons and second team-name row stay hidden until both teams are
        // chosen; showMatchDataIfReady reveals them.
        layoutMatchData.setVisibility(View.GONE);
        layoutButtonSaveOrNext.setVisibility(View.GONE);
        layTeamNameA2.setVisibility(View.GONE);
        layTeamNameB2.setVisibility(View.GONE);
        viewVS2.setVisibility(View.GONE);
        tvInfoOfTheHundred.setOnClickListener(new UrlClickListener(this));

        chipCloudMatchType.addChips(MATCH_TYPES);
        chipCloudMatchType.setChipListener(new ChipSelectionListener() {
            @Override
            public void onChipSelected(int index) {
                matchType = MATCH_TYPES[index];
                updateMatchTypeViews();
            }

            @Override
            public void onChipDeselected(int index) {
                // Deselecting keeps matchType as it was, and updateMatchTypeViews asks the cloud
                // to select that type's chip again.
                updateMatchTypeViews();
            }

            @Override
            public void onChipSelectionLimitReached() {
            }
        });
        chipCloudPitchType.addChips(PITCH_TYPES);
        chipCloudPitchType.setChipListener(new ChipSelectionListener() {
            @Override
            public void onChipSelected(int index) {
                pitchType = PITCH_TYPES[index];
                chipCloudPitchType.setSelectedChip(index);
            }

            @Override
            public void onChipDeselected(int index) {
                // Clearing the pitch type sends an empty value rather than the last chip.
                pitchType = "";
            }

            @Override
            public void onChipSelectionLimitReached() {
            }
        });
        // Leather is the default; getBallType returns OTHER only when neither tennis nor leather
        // is checked.
        rbLeather.setChecked(true);

        resumeScore = getIntent().getBooleanExtra("resume_score", false);
        // Both ids are 0 when absent; they are forwarded to team and squad selection and to the
        // create request.
        tournamentId = getIntent().getIntExtra("tournament_id", 0);
        tournamentRoundId = getIntent().getIntExtra("tournament_round_id", 0);
        match = getIntent().getParcelableExtra("match");
        // A caller may preselect either team; each is applied the same way as a team picked later.
        if (getIntent().hasExtra("selected_team_a")) {
            setTeamA(getIntent().getParcelableExtra("selected_team_a"));
        }
        if (getIntent().hasExtra("selected_team_b")) {
            setTeamB(getIntent().getParcelableExtra("selected_team_b"));
        }
        // A passed match keeps its server id, so createMatchThen goes straight on without a second
        // create request, and its type replaces the default.
        if (match != null) {
            matchId = match.getPkMatchId();
            matchType = match.getMatchType();
            etOvers.setText(match.getOvers());
            matchDateTime = match.getMatchDateTime();
            etDateTime.setText(matchDateTime);
        }
        // Runs after the passed match may have changed matchType, so the visible fields and the
        // selected chip match it.
        updateMatchTypeViews();
        // Both teams may already have come from the intent, in which case the form is shown at
        // once.
        showMatchDataIfReady();
    }

    /**
     * Fields by type: a hundred-ball type shows balls and hides overs; a type isTestMatch accepts
     * hides overs; pair cricket shows overs per pair alongside overs. The info text shows for
     * hundred-ball and pair types. indexOf gives -1 for a type not in MATCH_TYPES.
     */
    public final void updateMatchTypeViews() {
        boolean hundred = AppUtils.isHundredBallMatch(matchType);
        ilBalls.setVisibility(hundred ? View.VISIBLE : View.GONE);
        ilOvers.setVisibility(hundred || AppUtils.isTestMatch(matchType) ? View.GONE : View.VISIBLE);
        ilOversPair.setVisibility(AppUtils.isPairCricket(matchType) ? View.VISIBLE : View.GONE);
        tvInfoOfTheHundred.setVisibility(hundred || AppUtils.isPairCricket(matchType) ? View.VISIBLE : View.GONE);
        chipCloudMatchType.setSelectedChip(java.util.Arrays.asList(MATCH_TYPES).indexOf(matchType));
    }

    /**
     * The format the info link opens: the hundred or pair cricket.
     */
    public static String getMatchFormat(StartMatchActivityNew activity) {
        return activity.matchType;
    }

    /**
     * Shows a part of the form that stays hidden until both teams are chosen.
     */
    public static void addSquadLayout(StartMatchActivityNew activity, View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * A null team clears teamA but leaves its labels and plus icons unchanged. Both name rows are
     * filled because either layout may be the one on screen.
     */
    public final void setTeamA(Team team) {
        teamA = team;
        if (team != null) {
            tvTeamA.setText(team.getName());
            tvTeamA1.setText(team.getName());
            imgPlusA.setVisibility(View.GONE);
            imgPlusA1.setVisibility(View.GONE);
        }
    }

    public final void setTeamB(Team team) {
        teamB = team;
        if (team != null) {
            tvTeamB.setText(team.getName());
            tvTeamB1.setText(team.getName());
            imgPlusB.setVisibility(View.GONE);
            imgPlusB1.setVisibility(View.GONE);
        }
    }

    public final void showMatchDataIfReady() {
        // The visibility check makes this run once. The listener's end callback is called directly
        // with a null animator, not from a running animation.
        if (teamA != null && teamB != null && layoutMatchData.getVisibility() == View.GONE) {
            new MatchLayoutAnimationListener(this).onAnimationEnd(null);
        }
    }

    public void selectTeamAClick(View view) {
        openTeamSelection(REQUEST_TEAM_A);
    }

    public void selectTeamBClick(View view) {
        openTeamSelection(REQUEST_TEAM_B);
    }

    /**
     * Both sides use the same screen; only the request code tells onActivityResult which side the
     * result belongs to.
     */
    public final void openTeamSelection(int requestCode) {
        Intent intent = new Intent(this, TeamSelectionActivity.class);
        intent.putExtra("activity_title", getString(R.string.title_activity_select_team));
        intent.putExtra("tournament_id", tournamentId);
        startActivityForResult(intent, requestCode);
    }

    public void btnPlayingSquadForTeamA(View view) {
        openPlayingSquad(teamA, REQUEST_SQUAD_A);
    }

    public void btnPlayingSquadForTeamB(View view) {
        openPlayingSquad(teamB, REQUEST_SQUAD_B);
    }

    public final void openPlayingSquad(Team team, int requestCode) {
        // A squad can be picked only after its team, because the team is sent to the squad screen.
        if (team == null) {
            AppUtils.showToast(this, getString(R.string.msg_select_teams), 1, false);
            return;
        }
        Intent intent = new Intent(this, PlayingSquadActivityNew.class);
        intent.putExtra("selected_team_name", team);
        intent.putExtra("tournament_id", tournamentId);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The time dialog opens only after a date is chosen, and matchDateTime changes only when a
     * time is chosen too, so cancelling either dialog keeps the old value. Both dialogs start at
     * the current date and time.
     */
    public void etDateOrTime(View view) {
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (picker, year, month, day) -> new TimePickerDialog(this, (timePicker, hour, minute) -> {
            // The picker's month is zero-based, hence +1. Seconds are always 00, and Locale.US
            // keeps the digits ASCII in the stored text.
            matchDateTime = String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:00", year, month + 1, day, hour, minute);
            etDateTime.setText(matchDateTime);
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show(),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void tvSelectPowerPlay() {
        // The power play screen needs a match id, so the match is created first. It opens for
        // inning 1 with teamA's id and the overs from getOvers.
        createMatchThen(() -> {
            Intent intent = new Intent(this, PowerPlaySelectionActivity.class);
            intent.putExtra("match_id", matchId);
            intent.putExtra("current_inning", 1);
            intent.putExtra("match_overs", getOvers());
            intent.putExtra("teamId", teamA.getPk_teamID());
            startActivityForResult(intent, REQUEST_POWER_PLAY);
        });
    }

    public void btnMatchOfficial(View view) {
        // The officials screen also needs the match id; the ground id is always 0 here.
        createMatchThen(() -> {
            Intent intent = new Intent(this, MatchOfficialSelectionActivity.class);
            intent.putExtra("match_id", matchId);
            intent.putExtra("extra_ground_id", 0);
            intent.putExtra("tournament_id", tournamentId);
            startActivityForResult(intent, REQUEST_OFFICIALS);
        });
    }

    public void btnNext(View view) {
        createMatchThen(this::openMatchSettings);
    }

    public void btnSaveForLater() {
        // Save for later creates the match and returns RESULT_OK without opening the settings.
        createMatchThen(() -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    /**
     * Called by MatchSettingsFragment when it is hosted here: the per-match scoring switches are
     * kept until the match has an id.
     */
    public void setMatchSettingsValue(boolean noBallRunCount, boolean wagonWheel, boolean dotBall, boolean boundaries) {
        this.noBallRunCount = noBallRunCount;
        this.wagonWheel = wagonWheel;
        this.dotBall = dotBall;
        this.boundaries = boundaries;
    }

    /**
     * For a hundred-ball type, balls become overs rounded up: 100 balls give 100 / 6.0 = 16.67,
     * which is 17. Otherwise the overs text is parsed. An empty field gives 0 in either case.
     */
    public final int getOvers() {
        String text = AppUtils.isHundredBallMatch(matchType) ? "" : etOvers.getText().toString().trim();
        if (AppUtils.isHundredBallMatch(matchType)) {
            String balls = etBalls.getText().toString().trim();
            return AppUtils.isEmptyString(balls) ? 0 : (int) Math.ceil(Integer.parseInt(balls) / 6.0);
        }
        return AppUtils.isEmptyString(text) ? 0 : Integer.parseInt(text);
    }

    public final String getBallType() {
        return rbTennis.isChecked() ? "TENNIS" : rbLeather.isChecked() ? "LEATHER" : "OTHER";
    }

    /**
     * Checks the form and creates the match once; a match that already has an id goes straight on.
     */
    public final void createMatchThen(Runnable next) {
        // Checks run in order, and the first failure shows a message and returns without calling
        // next. The same message covers a missing team and the same team chosen twice, which is
        // compared by id.
        if (teamA == null || teamB == null) {
            AppUtils.showToast(this, getString(R.string.msg_select_teams), 1, false);
            return;
        }
        if (teamA.getPk_teamID() == teamB.getPk_teamID()) {
            AppUtils.showToast(this, getString(R.string.msg_select_teams), 1, false);
            return;
        }
        // Only a type isTestMatch accepts may have no overs. For a hundred-ball type the error
        // goes on the balls field, since that is where the overs come from.
        if (!AppUtils.isTestMatch(matchType) && getOvers() <= 0) {
            (AppUtils.isHundredBallMatch(matchType) ? ilBalls : ilOvers).setError(getString(R.string.error_select_overs));
            return;
        }
        // Errors are cleared only once validation passes, so a field error stays until the form is
        // valid.
        ilOvers.setError(null);
        ilBalls.setError(null);
        // A match that already exists, from an earlier tap or a passed match, sends no second
        // request; next runs at once.
        if (matchId > 0) {
            next.run();
            return;
        }
        if (AppUtils.isEmptyString(matchDateTime)) {
            matchDateTime = AppUtils.getCurrentDateTime();
        }
        // overs is "0" for a test type; balls count only for hundred-ball and overs per pair only
        // for pair cricket. Overs per bowler is read for every type, with an empty field giving 0.
        String overs = AppUtils.isTestMatch(matchType) ? "0" : String.valueOf(getOvers());
        int balls = AppUtils.isHundredBallMatch(matchType) && !AppUtils.isEmptyString(etBalls.getText().toString()) ? Integer.parseInt(etBalls.getText().toString()) : 0;
        int oversPerPair = AppUtils.isPairCricket(matchType) && !AppUtils.isEmptyString(etOversPair.getText().toString()) ? Integer.parseInt(etOversPair.getText().toString()) : 0;
        int oversPerBowler = AppUtils.isEmptyString(etOversLimit.getText().toString()) ? 0 : Integer.parseInt(etOversLimit.getText().toString());
        // The innings count is 2 for a test type and 1 otherwise; matchDateTime fills both
        // date-time fields of the request.
        CreateMatchRequest request = new CreateMatchRequest(String.valueOf(teamA.getPk_teamID()), String.valueOf(teamB.getPk_teamID()),
                "0", "0", matchDateTime, matchDateTime, overs, getBallType(), AppUtils.isTestMatch(matchType) ? 2 : 1, matchType, pitchType,
                tournamentId, tournamentRoundId, 0, oversPerBowler, balls, 0, oversPerPair, AppUtils.getDeviceId(this), 0, 0, 0, -1);
        // The progress dialog is dismissed first in the callback, on both error and success.
        progressDialog = AppUtils.showProgressDialog(this, true);
        // The tag lets onStop cancel this call.
        ApiClient.enqueue("create_match", NorviRex.apiService.createMatch(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(progressDialog);
                if (err != null) {
                    Logger.log("create match err " + err);
                    AppUtils.showToast(StartMatchActivityNew.this, err.getMessage(), 1, false);
                    return;
                }
                try {
                    JSONObject data = new JSONObject(((JsonObject) response.getData()).toString());
                    // The id is read from "match_id", then "id", then defaults to 0. The local
                    // save comes before next so the next screen finds the match, teams and squads
                    // in the local database.
                    matchId = data.optInt("match_id", data.optInt("id"));
                    saveMatchLocally(overs, balls, oversPerBowler, oversPerPair);
                    next.run();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The scoring screens read the match, its teams, both squads and the innings rows from the
     * local database.
     */
    public final void saveMatchLocally(String overs, int balls, int oversPerBowler, int oversPerPair) {
        // userId is 0 when no user is signed in.
        int userId = NorviRex.getInstance().getCurrentUser() != null ? NorviRex.getInstance().getCurrentUser().getUserId() : 0;
        // The returned Match replaces the field, so the settings intent carries the stored match.
        match = NorviRex.localStore.insertMatch(matchId, matchType, getBallType(), pitchType, overs, 0, 0, matchDateTime, userId,
                AppUtils.getCurrentDateTime(), AppUtils.isTestMatch(matchType) ? 2 : 1, teamA, teamB, tournamentId, tournamentRoundId,
                oversPerBowler, balls, 0, oversPerPair, 1, 0);
        NorviRex.localStore.insertRows(NorviRexContract.TeamMaster.TABLE, new ContentValues[]{teamA.getContentValue(), teamB.getContentValue()});
        // Squads chosen before creation are written here. A squad chosen later is written by
        // readSquad, since matchId is then positive.
        saveSquad(teamA, squadA, captainA, keeperA);
        saveSquad(teamB, squadB, captainB, keeperB);
    }

    /**
     * Builds one user row and one squad row per player, in the same order, then writes both
     * batches. The keeper id sets both the keeper and active keeper flags.
     */
    public final void saveSquad(Team team, ArrayList<Player> squad, int captainId, int keeperId) {
        if (squad.isEmpty()) {
            return;
        }
        ContentValues[] users = new ContentValues[squad.size()];
        ContentValues[] rows = new ContentValues[squad.size()];
        for (int i = 0; i < squad.size(); i++) {
            Player player = squad.get(i);
            users[i] = player.getContentValue();
            PlayingSquad row = new PlayingSquad();
            row.setFkMatchId(matchId);
            row.setFkTeamId(team.getPk_teamID());
            row.setFkPlayerId(player.getPkPlayerId());
            row.setPlayerName(player.getName());
            row.setIsCaptain(player.getPkPlayerId() == captainId ? 1 : 0);
            row.setIsWicketKeeper(player.getPkPlayerId() == keeperId ? 1 : 0);
            row.setIsActiveWicketKeeper(player.getPkPlayerId() == keeperId ? 1 : 0);
            rows[i] = row.getContentValues();
        }
        NorviRex.localStore.insertRows(NorviRexContract.UserMaster.TABLE, users);
        NorviRex.localStore.insertRows(NorviRexContract.MatchPlayingSquad.TABLE, rows);
    }

    /**
     * Each team gets an inning-1 row with "0" overs played; the returned stored row is used
     * instead of the one built here.
     */
    public final MatchScore newInningRow(Team team) {
        MatchScore score = new MatchScore();
        score.setFkMatchId(matchId);
        score.setFkTeamId(team.getPk_teamID());
        score.setInning(1);
        score.setOversPlayed("0");
        return NorviRex.localStore.saveMatchScore(score);
    }

    /**
     * The settings screen saves the scoring rules of this match and then opens the toss with the
     * extras given here.
     */
    public final void openMatchSettings() {
        // Needs at least two players on each side. createMatchThen does not check this, so a match
        // can be created through power play, officials or save for later with smaller squads.
        // Innings rows are added only after this check passes.
        if (squadA.size() < 2 || squadB.size() < 2) {
            AppUtils.showToast(this, getString(R.string.error_msg_please_select_any_player), 1, false);
            return;
        }
        MatchScore scoreA = newInningRow(teamA);
        MatchScore scoreB = newInningRow(teamB);
        Intent intent = new Intent(this, MatchSettingsActivityKt.class);
        intent.putExtra("match_id", matchId);
        intent.putExtra("match_overs", getOvers());
        intent.putExtra("match_type", matchType);
        intent.putExtra("match", match);
        intent.putExtra("team_A", teamA);
        intent.putExtra("team_B", teamB);
        // teamA's row goes under the batting key and teamB's under the bowling key.
        intent.putExtra("bat_match_detail", scoreA);
        intent.putExtra("bowl_match_detail", scoreB);
        intent.putExtra("FromStartMatch", true);
        intent.putExtra("extra_power_play_data", powerPlayData);
        startActivity(intent);
        // Finishing stops back navigation from returning to a form whose match is already created.
        finish();
    }

    /**
     * Verification of a team's players, by the team's admin or by OTP, ends in one of these.
     */
    public void showVerifyDialog(int verifyMode) {
        VerifyTeamDialogFragment.Factory.newInstance(squadA, squadB, teamA, teamB, verifyMode).show(getSupportFragmentManager(), "verify_team");
    }

    public void openVerificationPlayerSelectionDialog(int permissionType) {
        TeamVerifyViaOtpFragment.Companion.newInstance(squadA, squadB, teamA, teamB, permissionType).show(getSupportFragmentManager(), "verify_team_otp");
    }

    public void requestScoringAccess(int requestId) {
        subscribeStartMatchRequestMqtt(requestId);
    }

    /**
     * The approval of a start-match request arrives on the request's own topic.
     */
    public void subscribeStartMatchRequestMqtt(int requestId) {
        // Each request has its own topic; for request 42 it is "start_match_request/42".
        NorviRex.getInstance().subscribeMatchTopic("start_match_request/" + requestId);
    }

    public void verifyTeam() {
        // Goes through btnNext, so verification gets the same validation and single creation.
        btnNext(btnNext);
    }

    public void forceStartMatch() {
        btnNext(btnNext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and results without data change nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // A team result may also carry a squad; readSquad returns when there is no "player_list".
        if (requestCode == REQUEST_TEAM_A || requestCode == REQUEST_SQUAD_A) {
            if (data.hasExtra("Selected Team")) {
                setTeamA(data.getParcelableExtra("Selected Team"));
            }
            readSquad(data, true);
            showMatchDataIfReady();
        } else if (requestCode == REQUEST_TEAM_B || requestCode == REQUEST_SQUAD_B) {
            if (data.hasExtra("Selected Team")) {
                setTeamB(data.getParcelableExtra("Selected Team"));
            }
            readSquad(data, false);
            showMatchDataIfReady();
        } else if (requestCode == REQUEST_POWER_PLAY) {
            // The count shows 0 when the number extra is absent.
            powerPlayData = data.getStringExtra("extra_power_play_data");
            tvPowerPlayNumber.setText(String.valueOf(data.getIntExtra("extra_power_play_number", 0)));
        }
    }

    /**
     * Before the match exists the squad is kept only in memory until saveMatchLocally writes it.
     * Afterwards, each old player's squad row is deleted and the new list is saved, so the local
     * squad matches the latest pick.
     */
    public final void readSquad(Intent data, boolean isTeamA) {
        ArrayList<Player> list = data.getParcelableArrayListExtra("player_list");
        if (list == null) {
            return;
        }
        if (isTeamA) {
            if (matchId > 0) {
                // the made match's squad is replaced, not added to
                for (Player old : squadA) {
                    NorviRex.localStore.deleteMatchTeamRecord(matchId, teamA.getPk_teamID(), old.getPkPlayerId());
                }
            }
            squadA = list;
            captainA = data.getIntExtra("captain_id", 0);
            keeperA = data.getIntExtra("extra_keeper_id", 0);
            if (matchId > 0) {
                saveSquad(teamA, squadA, captainA, keeperA);
            }
            // The label shows the size, for example "(11)" for eleven players, and is copied to
            // the second name row.
            tvTeamASquad.setText(getString(R.string.match_playing_squad) + " (" + list.size() + ")");
            tvTeamASquad1.setText(tvTeamASquad.getText());
        } else {
            if (matchId > 0) {
                // the made match's squad is replaced, not added to
                for (Player old : squadB) {
                    NorviRex.localStore.deleteMatchTeamRecord(matchId, teamB.getPk_teamID(), old.getPkPlayerId());
                }
            }
            squadB = list;
            captainB = data.getIntExtra("captain_id", 0);
            keeperB = data.getIntExtra("extra_keeper_id", 0);
            if (matchId > 0) {
                saveSquad(teamB, squadB, captainB, keeperB);
            }
            tvTeamBSquad.setText(getString(R.string.match_playing_squad) + " (" + list.size() + ")");
            tvTeamBSquad1.setText(tvTeamBSquad.getText());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        // Cancels the create request tagged in createMatchThen. If it had not answered yet,
        // matchId is still 0, so a later tap sends a new one.
        ApiClient.cancel("create_match");
        super.onStop();
    }
}
