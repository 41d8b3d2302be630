package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.matches.StartMatchActivityNew;
import com.norvirex.norvirex.matches.TossActivity;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity;
import com.norvirex.norvirex.sync.SyncJobIntentService;

import org.json.JSONArray;
import org.json.JSONObject;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.scorecard.MatchSettingsActivityKt;
import com.norvirex.norvirex.scorecardedit.EditBallActivity;
import com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import stubs.host.ProgramHost;
import stubs.server.StandInServer;

/** Issue 8: create a match, score it ball by ball, sync it, edit the finished scorecard. */
@RunWith(RobolectricTestRunner.class)
public class ScoringTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    StandInServer server;
    File data;
    final ProgramHost host = new ProgramHost();

    @Before
    public void startServer() throws Exception {
        data = TestData.copy(tmp.getRoot());
        TestData.write(data, "match/create-match", "{\"status\": true, \"data\": {\"match_id\": 501}}");
        TestData.write(data, "match/get-match-scoring-settings/501", "{\"status\": true, \"data\": {\"wides_runs\": 1, \"wagon_wheel_disable_dot_ball\": 1, \"wagon_wheel_disable_small_runs\": 1,"
                + " \"no_balls_runs\": 1, \"runs_gained_per_wicket_pair\": 0, \"runs_loos_per_wicket_pair\": 5,"
                + " \"innings_score_start_from_pair\": \"0\", \"wide_no_balls_ignore_rules\": \"-\"}}");
        TestData.write(data, "match/set-match-scoring-settings/501", "{\"status\": true, \"data\": {}}");
        server = TestData.server(data);
        TestData.signedIn(TestData.USER);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static ArrayList<Player> squad(int firstId, String... names) {
        ArrayList<Player> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(new Player(firstId + i, names[i]));
        }
        return list;
    }

    /** Start-match form with two teams (as the resume flow passes them) and both squads picked; returns the screen. */
    private StartMatchActivityNew matchForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartMatchActivityNew.class);
        intent.putExtra("selected_team_a", new Team(11, "Harare Hawks"));
        intent.putExtra("selected_team_b", new Team(12, "Bulawayo Bats"));
        StartMatchActivityNew form = (StartMatchActivityNew) host.open(intent);
        pickSquad(form, R.id.tvTeamASquad, squad(101, "Ace", "Bo", "Cy"), 101, 102);
        pickSquad(form, R.id.tvTeamBSquad, squad(201, "Dan", "Eli", "Fay"), 201, 203);
        ((EditText) form.findViewById(R.id.etOvers)).setText("2");
        return form;
    }

    /** A tap, then the main looper runs (the app's debounced click listeners take one tap per frame). */
    private void tap(Object screen, int id) {
        (screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((android.app.Dialog) screen).findViewById(id)).performClick();
        host.idle(50);
    }

    private void pickSquad(Activity form, int squadButton, ArrayList<Player> players, int captain, int keeper) {
        form.findViewById(squadButton).performClick();
        host.idle(100);
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.norvirex.norvirex.matches.PlayingSquadActivityNew", asked.getComponent().getClassName());
        Intent result = new Intent().putParcelableArrayListExtra("player_list", players)
                .putExtra("captain_id", captain).putExtra("extra_keeper_id", keeper);
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, result);
    }

    /** Match made through the form, settings and toss (as in the test above); returns the intent of the innings screen. */
    private Intent tossDone() {
        StartMatchActivityNew form = matchForm();
        tap(form, R.id.btnNext);
        Activity settings = host.next(5000);
        host.idle(300);
        tap(settings, R.id.btnSave);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        Activity toss = host.next(5000);
        tap(toss, R.id.rel_teamB);
        tap(toss, R.id.rel_child_bowl);
        tap(toss, R.id.btnPlay);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The innings screen after the toss: Ace and Bo picked to bat, Dan to bowl (as the player picker returns them). */
    private StartInningsActivity inningsPicked() {
        StartInningsActivity innings = (StartInningsActivity) host.open(tossDone());
        host.idle(300);
        pick(innings, R.id.viewBatsman1, NorviRex.localStore.getSquadPlayers(11, 501, "").get(0));
        pick(innings, R.id.viewBatsman2, NorviRex.localStore.getSquadPlayers(11, 501, "").get(1));
        pick(innings, R.id.viewFielder1, NorviRex.localStore.getSquadPlayers(12, 501, "").get(0));
        return innings;
    }

    private void pick(Activity innings, int card, Player player) {
        tap(innings, card);
        Intent asked = shadowOf(innings).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.norvirex.norvirex.matches.TeamPlayerActivity", asked.getComponent().getClassName());
        shadowOf(innings).receiveResult(asked, Activity.RESULT_OK, new Intent(asked).putExtra("Selected Player", player));
    }

    /** Start Innings on the innings screen: the scoring screen. */
    private MatchScoreCardActivity scoringScreen() {
        tap(inningsPicked(), R.id.btnStartInnings);
        return (MatchScoreCardActivity) host.next(5000);
    }

    /** The sync a scoring screen queues (StartInningsActivity.startSyncService's bundle); returns the broadcast it ends with. */
    private Intent sync(boolean inningEnd) {
        return sync(inningEnd, false);
    }

    /** leave: the bundle of a scorer change (leave_scoring, extra_is_change_scorer). */
    private Intent sync(boolean inningEnd, boolean leave) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_inning_end", inningEnd);
        bundle.putBoolean("leave_scoring", leave);
        bundle.putBoolean("extra_is_change_scorer", leave);
        bundle.putInt("match_id", 501);
        bundle.putInt("current_inning", 1);
        bundle.putInt("teamId_A", 11);
        bundle.putInt("teamId_B", 12);
        bundle.putString("access_token", NorviRex.getInstance().getAccessToken2());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SyncJobIntentService.class).putExtra("bundle", bundle);
        Robolectric.setupService(SyncJobIntentService.class).onHandleWork(intent);
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            host.idle(50);
            for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                if ("intent_sync_event_broadcast".equals(sent.getAction())) {
                    shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
                    return sent;
                }
            }
        }
        return null;
    }

    @Test
    public void offlineScoringSyncsTheTables() throws Exception {
        scoringScreen();
        // the server is away: the sync says so and the rows stay for the next try
        Intent failed = sync(false);
        assertNotNull(failed);
        assertFalse(failed.getBooleanExtra("sync_status", true));
        TestData.write(data, "scoring/sync-scoring", "{\"status\": true, \"data\": {}}");
        Intent done = sync(false);
        assertTrue(done.getBooleanExtra("sync_status", false));
        JSONObject sent = new JSONObject(server.lastCall("scoring/sync-scoring").body);
        assertEquals(501, sent.getInt("match_id"));
        assertEquals(2, sent.getJSONArray("tbl_MatchPlayerBat").length());
        assertEquals(101, sent.getJSONArray("tbl_MatchPlayerBat").getJSONObject(0).getInt("fk_playerID"));
        assertEquals(1, sent.getJSONArray("tbl_MatchPlayerBowl").length());
        assertEquals(2, sent.getJSONArray("tbl_MatchScore").length());
    }

    @Test
    public void editFinishedScorecardSendsEditedBall() throws Exception {
        String ball = "{\"match_ball_id\": %d, \"ball\": \"%s\", \"run\": %d, \"team_id\": 11, \"opposite_team_id\": 12,"
                + " \"sb_player_id\": 101, \"nsb_player_id\": 102, \"bowler_player_id\": 201, \"batsman_name\": \"Ace\"}";
        String batsmen = "\"batsmen\": [{\"player_id\": 101, \"player_name\": \"Ace\"}], \"bowlers\": [{\"player_id\": 201, \"player_name\": \"Dan\"}]";
        TestData.write(data, "postmatchedit/get-over-commentary/501/11/1", "{\"status\": true, \"data\": ["
                + "{\"over\": 1, \"runs\": 5, " + batsmen + ", \"balls\": [" + String.format(ball, 1, "0.1", 1) + ", " + String.format(ball, 2, "0.2", 4) + "]},"
                + "{\"over\": 2, \"runs\": 2, " + batsmen + ", \"balls\": [" + String.format(ball, 3, "1.1", 2) + "]}]}");
        TestData.write(data, "postmatchedit/post-match-edit-sync", "{\"status\": true, \"data\": {\"message\": \"Scorecard updated\"}}");
        tossDone(); // the match was set up on this device: its players are in the local store
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreboardEditActivityKt.class)
                .putExtra("match_id", 501).putExtra("match_inning", 1).putExtra("extra_is_live", false)
                .putExtra("team_A", "Harare Hawks").putExtra("team_B", "Bulawayo Bats")
                .putExtra("teamId_A", 11).putExtra("teamId_B", 12).putExtra("current_inning", 2);
        ScoreboardEditActivityKt edit = (ScoreboardEditActivityKt) host.open(intent);
        host.idle(1500);
        assertEquals(2, edit.tabLayout.getTabCount());
        assertEquals(2, edit.overAdapter.getItemCount());
        assertEquals("postmatchedit/get-over-commentary/501/11/1", server.lastCall("postmatchedit/get-over-commentary").path);

        // a tap on the second ball of over 1 (what the over row's ball list calls)
        edit.onBallClick(edit.overs.get(0).getBalls().get(1), 1, 0, 1);
        Activity ballScreen = host.next(3000);
        assertTrue(String.valueOf(ballScreen), ballScreen instanceof EditBallActivity);
        // a bye needs runs: refused with 0
        tap(ballScreen, R.id.btnBye);
        ((EditText) ballScreen.findViewById(R.id.edtRun)).setText("0");
        tap(ballScreen, R.id.btnDone);
        assertFalse(ballScreen.isFinishing());
        ((EditText) ballScreen.findViewById(R.id.edtRun)).setText("2");
        tap(ballScreen, R.id.btnDone);
        assertTrue(ballScreen.isFinishing());
        Intent asked = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(asked, shadowOf(ballScreen).getResultCode(), shadowOf(ballScreen).getResultIntent());

        tap(edit, R.id.btnSaveEdit);
        host.idle(1500);
        JSONObject sent = new JSONObject(server.lastCall("postmatchedit/post-match-edit-sync").body);
        assertEquals(501, sent.getInt("match_id"));
        assertEquals(1, sent.getJSONArray("balls").length());
        JSONObject edited = sent.getJSONArray("balls").getJSONObject(0);
        assertEquals(2, edited.getInt("match_ball_id"));
        assertEquals(0, edited.getInt("run"));
        assertEquals(2, edited.getInt("extra_run"));
        assertEquals(4, edited.getInt("extra_type_id"));
        assertTrue(edit.isFinishing());
    }

    /** runs/wickets overs of the batting side. */
    private static String figures() {
        return score().getTotalRun() + "/" + score().getTotalWicket() + " " + score().getOversPlayed();
    }

    private static String vals(JSONObject row, String... keys) {
        StringBuilder b = new StringBuilder();
        for (String key : keys) {
            b.append(b.length() > 0 ? " " : "").append(row.opt(key));
        }
        return b.toString();
    }

    private static MatchScore score() {
        return NorviRex.localStore.getMatchScore(501, 11);
    }

    private static JSONObject bat(int playerId) throws Exception {
        return row(NorviRex.localStore.getBattingInfoJson(501, 1), playerId);
    }

    private static JSONObject bowl(int playerId) throws Exception {
        return row(NorviRex.localStore.getBowlingInfoJson(501, 1), playerId);
    }

    private static JSONObject row(JSONArray rows, int playerId) throws Exception {
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getInt("fk_playerID") == playerId) {
                return rows.getJSONObject(i);
            }
        }
        throw new AssertionError("no row of " + playerId + " in " + rows);
    }

    @Test
    public void scoreBallByBall() throws Exception {
        TestData.write(data, "match/update-match-over", "{\"status\": true, \"data\": {}}");
        MatchScoreCardActivity scoring = scoringScreen();
        host.idle(500);
        tap(scoring, R.id.ivClose); // the streaming-signs help
        // Ace takes 1, Bo 2, 0, 3, Ace 1: 7 runs from 5 balls
        for (int button : new int[]{R.id.btnOne, R.id.btnTwo, R.id.btnZero, R.id.btnThree, R.id.btnOne}) {
            ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS); // the pad takes one tap a second
            tap(scoring, button);
        }
        // a second tap within the second is refused
        tap(scoring, R.id.btnFour);
        assertEquals(scoring.getString(R.string.wrong_click), ShadowToast.getTextOfLatestToast());
        assertEquals("7/0", text(scoring, R.id.tvRunStatics));
        assertEquals("7/0 0.5", figures());
        assertEquals("2 2", vals(bat(101), "runScored", "ballFaced"));
        assertEquals("5 3", vals(bat(102), "runScored", "ballFaced"));
        JSONArray balls = NorviRex.localStore.getBallStatisticsJson(501, 1);
        assertEquals(5, balls.length());
        assertEquals("0.2", balls.getJSONObject(1).getString("ball"));
        assertEquals("0.5", balls.getJSONObject(4).getString("ball"));
        assertEquals("7 0.5", vals(bowl(201), "runs", "overs"));
    }

    /** The scoring screen with its streaming-signs help closed. */
    private MatchScoreCardActivity padReady() {
        MatchScoreCardActivity scoring = scoringScreen();
        host.idle(500);
        tap(scoring, R.id.ivClose);
        return scoring;
    }

    private static String text(Object screen, int id) {
        return ((TextView) (screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((android.app.Dialog) screen).findViewById(id))).getText().toString();
    }

    /** A tap on the scoring pad (it takes one tap a second). */
    private void pad(Activity scoring, int button) {
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        tap(scoring, button);
    }

    /** A side-menu item, as the drawer calls it. */
    private com.google.android.material.navigation.NavigationView menu(MatchScoreCardActivity scoring, int item) {
        com.google.android.material.navigation.NavigationView nav = scoring.findViewById(R.id.nav_view_match_setting);
        scoring.onNavigationItemSelected(nav.getMenu().findItem(item));
        host.idle(300);
        return nav;
    }

    /** The sheet or dialog fragment the screen shows under this tag. */
    private DialogFragment sheet(MatchScoreCardActivity scoring, String tag) {
        host.idle(200);
        DialogFragment sheet = (DialogFragment) scoring.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, sheet);
        return sheet;
    }

    @Test
    public void extrasCountForTheTeamNotTheBatter() throws Exception {
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnOne); // Ace 1
        // a wide with no runs run: 1 extra
        pad(scoring, R.id.btnWide);
        tap(sheet(scoring, "run_type_WIDE ").getDialog(), R.id.btnDone);
        // a no-ball with 2 runs run but not said how: refused; from the bat: 1 + 2
        pad(scoring, R.id.btnNoBall);
        android.app.Dialog nb = sheet(scoring, "run_type_NB").getDialog();
        ((EditText) nb.findViewById(R.id.etRun)).setText("2");
        tap(nb, R.id.btnDone);
        assertEquals(scoring.getString(R.string.error_bye_legbye_frombat), ShadowToast.getTextOfLatestToast());
        ((android.widget.CompoundButton) nb.findViewById(R.id.cbFromBat)).setChecked(true);
        tap(nb, R.id.btnDone);
        // a bye of 1 (the sheet's first choice) and a leg bye of 2
        pad(scoring, R.id.btnBYE);
        tap(sheet(scoring, "run_type_BYE").getDialog(), R.id.btnDone);
        pad(scoring, R.id.btnLB);
        android.app.Dialog lb = sheet(scoring, "run_type_LBW").getDialog();
        ((EditText) lb.findViewById(R.id.etRun)).setText("2");
        tap(lb, R.id.btnDone);
        host.idle(300);

        assertEquals("8/0 0.3", figures()); // 1 + wide 1 + nb 3 + bye 1 + lb 2; wide and no-ball are bowled again
        assertEquals(1 + 1 + 1 + 2, score().getTotalExtra());
        assertEquals("8/0", text(scoring, R.id.tvRunStatics));
        assertEquals("1 2", vals(bat(101), "runScored", "ballFaced")); // his single and the leg bye
        assertEquals(2, bat(102).getInt("runScored")); // off the no-ball
        assertEquals("5 0.3", vals(bowl(201), "runs", "overs")); // byes and leg byes are not the bowler's
    }

    /** The dismissal types as the metadata service stores them (tbl_DismissType). */
    private static void dismissTypes() throws Exception {
        JSONArray types = new JSONArray("[{pk_dismissTypeID: 1, type: Bowled, typeCode: B, isActive: 1, displayTemplate: 'b {bowler}'},"
                + " {pk_dismissTypeID: 2, type: 'Caught out', typeCode: C, isActive: 1, displayTemplate: 'c {fielder} b {bowler}'}]");
        android.content.ContentValues[] rows = new android.content.ContentValues[types.length()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new com.norvirex.norvirex.model.DismissType(types.getJSONObject(i)).getContentValue();
        }
        NorviRex.localStore.bulkInsert("tbl_DismissType", rows);
    }

    @Test
    public void wicketBowledAndNextBatterComesIn() throws Exception {
        dismissTypes();
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnOne); // Ace 1, Bo on strike
        pad(scoring, R.id.btnOut);
        Intent asked = shadowOf(scoring).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity how = host.open(asked);
        tap(how, R.id.btnBowled);
        assertTrue(how.isFinishing());
        shadowOf(scoring).receiveResult(asked, shadowOf(how).getResultCode(), shadowOf(how).getResultIntent());
        host.idle(500);
        assertEquals("1/1", text(scoring, R.id.tvRunStatics));
        // the next tap asks for the new batter first; Cy comes in and takes 2
        pad(scoring, R.id.btnTwo);
        Intent picker = shadowOf(scoring).getNextStartedActivityForResult().intent;
        assertEquals("PlayerSelectionOut", picker.getStringExtra("select_bowler"));
        shadowOf(scoring).receiveResult(picker, Activity.RESULT_OK, new Intent(picker).putExtra("Selected Player", NorviRex.localStore.getSquadPlayers(11, 501, "").get(2)));
        pad(scoring, R.id.btnTwo);
        host.idle(300);

        assertEquals("3/1 0.3", figures());
        assertEquals("1 201", vals(bat(102), "fk_dismissTypeID", "fk_bowlerID")); // Bo, bowled Dan
        assertEquals("2 3", vals(bat(103), "runScored", "position"));
        assertEquals("1 3", vals(bowl(201), "wickets", "runs"));
        assertEquals("1 102", vals(NorviRex.localStore.getBallStatisticsJson(501, 1).getJSONObject(1), "isOut", "fk_dismissPlayerID"));
    }

    @Test
    public void caughtOutNamesTheFielderThenTheWagonWheel() throws Exception {
        dismissTypes();
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnOne); // Ace 1, Bo on strike
        pad(scoring, R.id.btnOut);
        Intent asked = shadowOf(scoring).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity how = host.open(asked);
        tap(how, R.id.btnCaught);
        Intent fielderAsked = shadowOf(how).getNextStartedActivityForResult().intent;
        Activity caught = host.open(fielderAsked);
        tap(caught, R.id.btn_out); // no fielder picked: refused
        assertEquals(caught.getString(R.string.error_msg_please_select_any_player), ShadowToast.getTextOfLatestToast());
        tap(caught, R.id.viewFielder1);
        host.idle(300);
        androidx.recyclerview.widget.RecyclerView list = caught.findViewById(R.id.recycle_player);
        list.scrollToPosition(2);
        host.idle(100);
        android.view.View row = list.getLayoutManager().findViewByPosition(2); // Fay
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, row.getLeft() + 5, row.getTop() + 5, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, 1, row.getLeft() + 5, row.getTop() + 5, 0));
        host.idle(200);
        tap(caught, R.id.btn_out);
        shadowOf(how).receiveResult(fielderAsked, shadowOf(caught).getResultCode(), shadowOf(caught).getResultIntent());
        shadowOf(scoring).receiveResult(asked, shadowOf(how).getResultCode(), shadowOf(how).getResultIntent());
        // the wagon wheel: Done with no spot marked is refused; skipped, the catch is recorded
        Intent wagonAsked = shadowOf(scoring).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity wagon = host.open(wagonAsked);
        tap(wagon, R.id.btnDone);
        assertEquals(wagon.getString(R.string.error_wagon_area_select), ShadowToast.getTextOfLatestToast());
        tap(wagon, R.id.btnCancel);
        shadowOf(scoring).receiveResult(wagonAsked, shadowOf(wagon).getResultCode(), shadowOf(wagon).getResultIntent());
        host.idle(500);

        assertEquals("1/1", text(scoring, R.id.tvRunStatics));
        assertEquals("2 201 203", vals(bat(102), "fk_dismissTypeID", "fk_bowlerID", "fk_DAP1_playerID"));
        assertEquals("1 1", vals(bowl(201), "wickets", "runs"));
    }

    @Test
    public void undoTakesBackTheLastBall() throws Exception {
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnUndo); // nothing to undo yet
        assertEquals(scoring.getString(R.string.undo_mesg), ShadowToast.getTextOfLatestToast());
        pad(scoring, R.id.btnOne);
        pad(scoring, R.id.btnTwo); // Bo 2, undone: 1/0 after 0.1 with Bo on strike
        pad(scoring, R.id.btnUndo);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        host.idle(500);
        assertEquals("1/0", text(scoring, R.id.tvRunStatics));
        assertEquals("1/0 0.1", figures());
        assertEquals("0 0 SB", vals(bat(102), "runScored", "ballFaced", "status"));
        assertEquals("1 0.1", vals(bowl(201), "runs", "overs"));
        // the ball after is 0.2 again, in place of the one taken back
        pad(scoring, R.id.btnThree);
        JSONArray balls = NorviRex.localStore.getBallStatisticsJson(501, 1);
        assertEquals(2, balls.length());
        assertEquals("0.2 3", vals(balls.getJSONObject(1), "ball", "run"));
        assertEquals(3, bat(102).getInt("runScored"));
    }

    @Test
    public void overEndsNewBowlerAndStrikeChanges() throws Exception {
        MatchScoreCardActivity scoring = padReady();
        // Ace 1, Bo 0 2 1, Ace 3, Bo 0: 7 off the over, Bo at the striker's end
        for (int button : new int[]{R.id.btnOne, R.id.btnZero, R.id.btnTwo, R.id.btnOne, R.id.btnThree, R.id.btnZero}) {
            pad(scoring, button);
        }
        assertEquals("1.0", score().getOversPlayed());
        // the over's end comes up at once, with the over's figures
        DialogFragment over = sheet(scoring, "Dialog Fragment");
        assertTrue(String.valueOf(over), over instanceof com.norvirex.norvirex.scorecard.OverCompleteFragment);
        assertEquals("7", text(over.getDialog(), R.id.tvRuns));
        assertEquals("1.0", text(over.getDialog(), R.id.tvOvers));
        tap(over.getDialog(), R.id.btnStartNextOver);
        Intent picker = shadowOf(scoring).getNextStartedActivityForResult().intent;
        assertEquals("BowlerSelectionOverComplete", picker.getStringExtra("select_bowler"));
        assertEquals(201, picker.getIntExtra("bowler_id", 0));
        shadowOf(scoring).receiveResult(picker, Activity.RESULT_OK, new Intent(picker).putExtra("Selected Player", NorviRex.localStore.getSquadPlayers(12, 501, "").get(1)));
        host.idle(300);
        pad(scoring, R.id.btnOne); // 1.1: Eli to Ace (the ends changed)
        host.idle(300);

        assertEquals("8/0 1.1", figures());
        assertEquals("5 3", vals(bat(101), "runScored", "ballFaced"));
        assertEquals("3 4 75.0", vals(bat(102), "runScored", "ballFaced", "SR")); // strike rate 3 off 4
        assertEquals("1.0 7 7.0", vals(bowl(201), "overs", "runs", "economyRate"));
        assertEquals("0.1 1", vals(bowl(202), "overs", "runs"));
        assertEquals("1.1 202 101", vals(NorviRex.localStore.getBallStatisticsJson(501, 1).getJSONObject(6), "ball", "fk_bowler_playerID", "fk_SB_playerID"));
    }

    @Test
    public void endMatchFromTheMenu() throws Exception {
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnThree);
        pad(scoring, R.id.btnTwo);
        // the side menu's End match: the result dialog refuses to go on with no winner chosen
        menu(scoring, R.id.navEndMatch);
        android.app.Dialog result = ShadowDialog.getLatestDialog();
        tap(result, R.id.btnPositive);
        assertEquals(scoring.getString(R.string.select_win_team), ShadowToast.getTextOfLatestToast());
        assertTrue(result.isShowing());
        // Bulawayo (the bowling side) won: the match-over dialog shows both sides' figures
        tap(result, R.id.viewBatsman2);
        tap(result, R.id.btnPositive);
        host.idle(500);
        DialogFragment over = sheet(scoring, "Dialog Fragment");
        assertTrue(String.valueOf(over), over instanceof com.norvirex.norvirex.scorecard.EndMatchDialogFragment);
        android.app.Dialog d = over.getDialog();
        assertEquals("Harare Hawks", text(d, R.id.tvBatTeamName));
        assertEquals("5", text(d, R.id.tvBatTeamRun));
        assertEquals("0.2", text(d, R.id.tvBatTeamOvers));
        assertTrue(text(d, R.id.tvResult).startsWith("Bulawayo Bats won"));
        tap(d, R.id.btnEndMatch);
        host.idle(1000);
        assertEquals(12, NorviRex.localStore.getMatch(501).getFkWonTeamID());
    }

    @Test
    public void createMatchThenSettingsAndTossLeadToInnings() {
        StartMatchActivityNew form = matchForm();
        // no overs: the form says so and asks nothing of the server
        ((EditText) form.findViewById(R.id.etOvers)).setText("");
        tap(form, R.id.btnNext);
        host.idle(300);
        assertNull(server.lastCall("match/create-match"));
        ((EditText) form.findViewById(R.id.etOvers)).setText("2");
        tap(form, R.id.btnNext);
        Activity settings = host.next(5000);
        assertTrue(String.valueOf(settings), settings instanceof MatchSettingsActivityKt);
        String body = server.lastCall("match/create-match").body;
        assertTrue(body, body.contains("\"11\"") && body.contains("\"12\""));
        assertEquals("2", NorviRex.localStore.getMatch(501).getOvers());
        assertEquals(3, NorviRex.localStore.getSquadPlayers(11, 501, "").size());

        // settings: save -> yes -> the rules go to the server and the toss opens
        tap(settings, R.id.btnSave);
        host.idle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        Activity toss = host.next(5000);
        assertTrue(String.valueOf(toss), toss instanceof TossActivity);
        assertNotNull(server.lastCall("match/set-match-scoring-settings/501"));

        // toss: play before choosing is refused; Bulawayo win and bowl -> Harare bat first
        tap(toss, R.id.btnPlay);
        assertEquals(toss.getString(R.string.error_win_select_team), ShadowToast.getTextOfLatestToast());
        tap(toss, R.id.rel_teamB);
        tap(toss, R.id.rel_child_bowl);
        tap(toss, R.id.btnPlay);
        Intent innings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartInningsActivity.class.getName(), innings.getComponent().getClassName());
        assertTrue(innings.getBooleanExtra("FromStartMatch", false));
        Match stored = NorviRex.localStore.getMatch(501);
        assertEquals(12, stored.getFkTossWonTeamID());
        assertEquals(11, stored.getFkBatFirstTeamID());
    }

    @Test
    public void endOfFirstInningsOpensTheChaseWithItsTarget() throws Exception {
        MatchScoreCardActivity scoring = padReady();
        Activity chase = firstInningsEnded(scoring);
        assertTrue(String.valueOf(chase), chase instanceof StartInningsActivity);
        String title = String.valueOf(((StartInningsActivity) chase).getSupportActionBar().getTitle());
        assertTrue(title, title.endsWith("(Target: 6)"));
        assertEquals(2, NorviRex.localStore.getMatch(501).getCurrentInning());
    }

    @Test
    public void chaseScoredPastTheTargetWinsTheMatch() throws Exception {
        MatchScoreCardActivity scoring = padReady();
        Activity chase = firstInningsEnded(scoring);
        host.idle(300);
        tap(chase, R.id.btnStartInnings); // nobody picked: refused
        assertEquals(chase.getString(R.string.player_selection_validation), ShadowToast.getTextOfLatestToast());
        pick(chase, R.id.viewBatsman1, NorviRex.localStore.getSquadPlayers(12, 501, "").get(0));
        pick(chase, R.id.viewBatsman2, NorviRex.localStore.getSquadPlayers(12, 501, "").get(1));
        pick(chase, R.id.viewFielder1, NorviRex.localStore.getSquadPlayers(11, 501, "").get(0));
        tap(chase, R.id.btnStartInnings);
        assertTrue(chase.isFinishing());
        Intent asked = shadowOf(scoring).getNextStartedActivityForResult().intent;
        shadowOf(scoring).receiveResult(asked, shadowOf(chase).getResultCode(), shadowOf(chase).getResultIntent());
        host.idle(500);
        menu(scoring, R.id.navChangeMaxOvers); // refused once a side has batted
        assertEquals(scoring.getString(R.string.max_over_change_validation_msg), ShadowToast.getTextOfLatestToast());
        pad(scoring, R.id.btnThree); // Dan 3, Eli 3: 6 passes Harare's 5
        pad(scoring, R.id.btnThree);
        host.idle(300);
        assertEquals("6/0", text(scoring, R.id.tvRunStatics));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        assertTrue(sync(true).getBooleanExtra("sync_status", false));
        // the end-innings sync ends the match: Bulawayo won by the wickets they had left
        DialogFragment over = sheet(scoring, "Dialog Fragment");
        assertTrue(String.valueOf(over), over instanceof com.norvirex.norvirex.scorecard.EndMatchDialogFragment);
        assertEquals("Bulawayo Bats won by 2 wickets", text(over.getDialog(), R.id.tvResult));
        assertEquals("6", text(over.getDialog(), R.id.tvBatTeamRun));
        tap(over.getDialog(), R.id.btnEndMatch);
        host.idle(1000);
        assertEquals(12, NorviRex.localStore.getMatch(501).getFkWonTeamID());
    }

    @Test
    public void penaltyRunsFromTheMenuGoToTheOtherSide() throws Exception {
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnThree);
        assertFalse(menu(scoring, R.id.navPenaltyRuns).getMenu().findItem(R.id.navNegativeRuns).isVisible()); // limited overs: penalty runs
        Intent asked = shadowOf(scoring).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity penalty = host.open(asked);
        tap(penalty, R.id.btnOk); // no runs: refused
        assertEquals(penalty.getString(R.string.error_enter_penalty_run), ShadowToast.getTextOfLatestToast());
        // 5 runs against Bulawayo (bowling) for the first reason: Harare gets them
        ((EditText) penalty.findViewById(R.id.etRuns)).setText("5");
        tap(penalty, R.id.rbTeamB);
        androidx.recyclerview.widget.RecyclerView reasons = penalty.findViewById(R.id.recyclerViewReasons);
        host.idle(200);
        host.tap(reasons, reasons.getChildAt(0));
        tap(penalty, R.id.btnOk);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        assertTrue(penalty.isFinishing());
        shadowOf(scoring).receiveResult(asked, shadowOf(penalty).getResultCode(), shadowOf(penalty).getResultIntent());
        host.idle(300);
        assertEquals("8/0", text(scoring, R.id.tvRunStatics));
        assertEquals("8/0 0.1", figures());
        assertEquals(3, bat(101).getInt("runScored")); // not the batter's
    }

    @Test
    public void maxOversChangedFromTheMenu() throws Exception {
        TestData.write(data, "match/update-match-over", "{\"status\": true, \"data\": {}}");
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnOne);
        menu(scoring, R.id.navChangeMaxOvers);
        android.widget.Spinner picker = sheet(scoring, "fragment_alert").getDialog().findViewById(R.id.spOverPicker);
        assertEquals("2", picker.getSelectedItem()); // the match's overs come first
        picker.setSelection(4);
        assertEquals("5", picker.getSelectedItem());
        tap(sheet(scoring, "fragment_alert").getDialog(), R.id.btnOk);
        host.idle(500);
        assertEquals("5", NorviRex.localStore.getMatch(501).getOvers());
        assertEquals("(0.1/5)", text(scoring, R.id.tvOverStatics));
        assertEquals("5", new JSONObject(server.lastCall("match/update-match-over").body).getString("overs"));
    }

    @Test
    public void scoringHandedOverToAnotherScorer() throws Exception {
        TestData.write(data, "player/get-player-profile-by-mobile/+263/9876500001", "{\"status\": true, \"data\": {\"player_id\": 88, \"name\": \"Rudo\", \"mobile\": \"9876500001\"}}");
        TestData.write(data, "scoring/sync-scoring", "{\"status\": true, \"data\": {}}");
        TestData.write(data, "scoring/generate-scoring-token", "{\"status\": true, \"data\": {\"message\": \"Scorer changed\"}}");
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnTwo);
        menu(scoring, R.id.navChangeScorer);
        android.app.Dialog change = sheet(scoring, "fragment_alert").getDialog();
        tap(change, R.id.rbSearch);
        assertEquals(scoring.getString(R.string.change_scorer_search_desc), text(change, R.id.tvDesc));
        tap(change, R.id.btnSearch); // no number: refused
        assertEquals(scoring.getString(R.string.error_enter_full_phone_number_email), text(change, R.id.tvError));
        ((EditText) change.findViewById(R.id.edtNumber)).setText("9876500001");
        tap(change, R.id.btnSearch);
        host.idle(1000);
        assertEquals("Rudo", text(change, R.id.tvNewScorerName));
        tap(change, R.id.btnChange);
        tap(change, R.id.btnChange); // yes, I am sure: the scoring so far is synced, then handed over
        assertTrue(sync(false, true).getBooleanExtra("sync_status", false));
        host.idle(1000);
        JSONObject sent = new JSONObject(server.lastCall("scoring/generate-scoring-token").body);
        assertEquals("501 88", vals(sent, "match_id", "to_player_id"));
        assertTrue(scoring.isFinishing());
    }

    @Test
    public void liveMatchResumesFromTheMatchesList() throws Exception {
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnOne);
        pad(scoring, R.id.btnTwo);
        TestData.write(data, "scoring/sync-scoring", "{\"status\": true, \"data\": {}}");
        sync(false);
        String tables = server.lastCall("scoring/sync-scoring").body; // what this device sent is what the server gives back
        String row = "{\"match_id\": %d, \"type\": 1, \"team_a\": \"%s\", \"team_b\": \"Bulawayo Bats\", \"team_a_id\": 11, \"team_b_id\": 12}";
        TestData.write(data, "match/get-matches-by-association/1", "{\"status\": true, \"data\": [" + String.format(row, 501, "Harare Hawks") + ", " + String.format(row, 502, "Mutare Lions") + "]}");
        TestData.write(data, "match/check-user-can-start-match", "{\"status\": true, \"data\": {\"is_scorer\": 1}}");
        TestData.write(data, "match/get-match-power-play/501/1", "{\"status\": true, \"data\": []}");
        scoring.finish();
        // the dashboard's Matches page, live tab: the scorer taps the match and resumes it
        host.launch();
        com.norvirex.norvirex.tournament.AssociationMainActivity dashboard = (com.norvirex.norvirex.tournament.AssociationMainActivity) host.next(10000);
        host.idle(1000);
        dashboard.findViewById(R.id.bottomNavThree).performClick();
        host.idle(1500);
        androidx.recyclerview.widget.RecyclerView live = ((MatchesFragmentHome) dashboard.pagerAdapter.getItem(2)).pagerAdapter.getItem(0).getView().findViewById(R.id.rvMatches);
        for (int attempt = 0; attempt < 2; attempt++) {
            host.tap(live, live.getLayoutManager().findViewByPosition(0));
            host.idle(1000);
            DialogFragment options = null;
            for (androidx.fragment.app.Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
                if (f instanceof app.fragments.ResumeOptionDialog) options = (DialogFragment) f;
            }
            assertNotNull(options);
            tap(options.getDialog(), R.id.btnResume);
            host.idle(1000);
            if (attempt == 0) { // the server has no scoring of it yet: its scorecard opens instead
                assertEquals(com.norvirex.norvirex.scorecard.ScoreBoardActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
                TestData.write(data, "scoring/get-sync-scoring-data/501/1", "{\"status\": true, \"data\": " + tables + "}");
            }
        }
        MatchScoreCardActivity resumed = (MatchScoreCardActivity) host.next(5000);
        host.idle(500);
        assertEquals("3/0", text(resumed, R.id.tvRunStatics));
        tap(resumed, R.id.ivClose);
        pad(resumed, R.id.btnOne); // scoring goes on from the ball after
        host.idle(300);
        assertEquals("4/0", text(resumed, R.id.tvRunStatics));
        assertEquals("0.3", NorviRex.localStore.getBallStatisticsJson(501, 1).getJSONObject(2).getString("ball"));
    }

    /** 3, 2, then the side menu's End innings (declared) and its sync: returns the chase's innings screen. */
    private Activity firstInningsEnded(MatchScoreCardActivity scoring) throws Exception {
        pad(scoring, R.id.btnThree);
        pad(scoring, R.id.btnTwo);
        // the side menu's End innings: a reason is picked, the innings is synced, then the chase starts
        menu(scoring, R.id.navEndInnings);
        android.widget.ListView reasons = ((androidx.appcompat.app.AlertDialog) sheet(scoring, "fragment_alert").getDialog()).getListView();
        reasons.performItemClick(null, 1, 1); // declared
        TestData.write(data, "scoring/sync-scoring", "{\"status\": true, \"data\": {}}");
        TestData.write(data, "match/set-match-end-inning", "{\"status\": true, \"data\": {}}");
        assertTrue(sync(true).getBooleanExtra("sync_status", false));
        return host.next(5000);
    }
}
