package com.norvirex.norvirex;

import static com.norvirex.norvirex.TestData.fits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.matches.StartMatchActivityNew;
import com.norvirex.norvirex.matches.TossActivity;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity;
import com.norvirex.norvirex.sync.SyncJobIntentService;

import org.json.JSONArray;
import org.json.JSONObject;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.scorecard.InsightCardsBottomSheet;
import com.norvirex.norvirex.scorecard.MatchSettingsActivityKt;
import com.norvirex.norvirex.scorecard.WagonWheelActivityKt;
import com.norvirex.norvirex.scorecardedit.EditBallActivity;
import com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt;
import com.norvirex.norvirex.scorecardedit.ScoreboardGenerateManager;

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
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.host.ProgramHost;
import stubs.server.StandInServer;

/** Create a match, score it ball by ball, sync it, edit the finished scorecard. */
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
        if (NorviRex.bluetoothConnectedThread != null) { // the LED board is switched off: the next test scores with none
            NorviRex.bluetoothConnectedThread.cancel();
            NorviRex.bluetoothConnectedThread = null;
            NorviRex.bluetoothName = null;
        }
    }

    private static ArrayList<Player> squad(int firstId, String... names) {
        ArrayList<Player> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(new Player(firstId + i, names[i]));
        }
        return list;
    }

    /** The match type chip the start-match form picks (StartMatchActivityNew.MATCH_TYPES); 0: limited overs. */
    private int matchTypeChip;

    /** Start-match form with two teams (as the resume flow passes them) and both squads picked; returns the screen. */
    private StartMatchActivityNew matchForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartMatchActivityNew.class);
        intent.putExtra("selected_team_a", new Team(11, "Harare Hawks"));
        intent.putExtra("selected_team_b", new Team(12, "Bulawayo Bats"));
        StartMatchActivityNew form = (StartMatchActivityNew) host.open(intent);
        if (matchTypeChip > 0) {
            ((android.view.ViewGroup) form.findViewById(R.id.chipCloudMatchType)).getChildAt(matchTypeChip).performClick();
        }
        pickSquad(form, R.id.tvTeamASquad, squad(101, "Ace", "Bo", "Cy"), 101, 102);
        pickSquad(form, R.id.tvTeamBSquad, squad(201, "Dan", "Eli", "Fay"), 201, 203);
        ((EditText) form.findViewById(R.id.etOvers)).setText("2");
        if (matchTypeChip == 2) {
            ((EditText) form.findViewById(R.id.etBalls)).setText("20"); // the hundred's balls
        }
        fits(form);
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
        fits(settings);
        tap(settings, R.id.btnSave);
        fits(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        Activity toss = host.next(5000);
        tap(toss, R.id.rel_teamB);
        tap(toss, R.id.rel_child_bowl);
        fits(toss);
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
        fits(innings);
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
        startSync(inningEnd, leave);
        return syncBroadcast();
    }

    /** The thread running the last sync's work: JobIntentService runs onHandleWork off the main thread. */
    private Thread syncJob;

    private void startSync(boolean inningEnd, boolean leave) {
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
        SyncJobIntentService service = Robolectric.setupService(SyncJobIntentService.class);
        syncJob = new Thread(() -> service.onHandleWork(intent));
        syncJob.start();
    }

    /** The broadcast the sync ends with (null if none in 5 s). */
    private Intent syncBroadcast() {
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

    /** The sync's work lasts until its answer is in: JobIntentService ends the work when onHandleWork returns. */
    @Test
    public void syncJobLastsUntilItsAnswer() throws Exception {
        TestData.write(data, "scoring/sync-scoring", "{\"status\": true, \"data\": {}}");
        startSync(false, false);
        syncJob.join(1000);   // the answer is handed over on the main thread, which does not run meanwhile
        assertTrue("the sync work ended before its answer", syncJob.isAlive());
        assertTrue(syncBroadcast().getBooleanExtra("sync_status", false));
        syncJob.join(5000);
        assertFalse(syncJob.isAlive());
    }

    @Test
    public void offlineScoringSyncsTheTables() throws Exception {
        fits(scoringScreen());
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

    /** The server's overs of Harare's innings for the scorecard edit screen: 1 (0.1 one, 0.2 four), 2 (1.1 two, 1.2 Ace bowled); edits are taken. */
    private void editAnswers() throws Exception {
        String ball = "{\"match_ball_id\": %d, \"ball\": \"%s\", \"run\": %d, \"team_id\": 11, \"opposite_team_id\": 12,"
                + " \"sb_player_id\": 101, \"nsb_player_id\": 102, \"bowler_player_id\": 201, \"batsman_name\": \"Ace\", \"bowler_name\": \"Dan\"}";
        String batsmen = "\"batsmen\": [{\"player_id\": 101, \"player_name\": \"Ace\"}], \"bowlers\": [{\"player_id\": 201, \"player_name\": \"Dan\"}]";
        TestData.write(data, "postmatchedit/get-over-commentary/501/11/1", "{\"status\": true, \"data\": ["
                + "{\"over\": 1, \"runs\": 5, " + batsmen + ", \"balls\": [" + String.format(ball, 1, "0.1", 1) + ", " + String.format(ball, 2, "0.2", 4) + "]},"
                + "{\"over\": 2, \"runs\": 2, " + batsmen + ", \"balls\": [" + String.format(ball, 3, "1.1", 2) + ", "
                + String.format(ball, 4, "1.2", 0).replace("}", ", \"is_out\": true, \"dismiss_type_id\": 1, \"dismiss_player_id\": 101}") + "]}]}");
        TestData.write(data, "postmatchedit/post-match-edit-sync", "{\"status\": true, \"data\": {\"message\": \"Scorecard updated\"}}");
    }

    /** The finished match's scorecard edit screen, its overs loaded (editAnswers). */
    private ScoreboardEditActivityKt scorecardEdit() throws Exception {
        editAnswers();
        tossDone(); // the match was set up on this device: its players are in the local store
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreboardEditActivityKt.class)
                .putExtra("match_id", 501).putExtra("match_inning", 1).putExtra("extra_is_live", false)
                .putExtra("team_A", "Harare Hawks").putExtra("team_B", "Bulawayo Bats")
                .putExtra("teamId_A", 11).putExtra("teamId_B", 12).putExtra("current_inning", 2);
        ScoreboardEditActivityKt edit = (ScoreboardEditActivityKt) host.open(intent);
        host.idle(1500);
        fits(edit);
        return edit;
    }

    @Test
    public void editFinishedScorecardSendsEditedBall() throws Exception {
        ScoreboardEditActivityKt edit = scorecardEdit();
        assertEquals(2, edit.tabLayout.getTabCount());
        assertEquals(2, edit.overAdapter.getItemCount());
        assertEquals("postmatchedit/get-over-commentary/501/11/1", server.lastCall("postmatchedit/get-over-commentary").path);

        // a tap on the second ball of over 1 (what the over row's ball list calls)
        edit.onBallClick(edit.overs.get(0).getBalls().get(1), 1, 0, 1);
        Activity ballScreen = host.next(3000);
        assertTrue(String.valueOf(ballScreen), ballScreen instanceof EditBallActivity);
        assertEquals("Dan to Ace", text(ballScreen, R.id.tvBallDetail)); // the bowler and the batter of the ball
        fits(ballScreen);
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
        // Bulawayo's innings looked at before saving: the edit still goes with Harare's innings
        TestData.write(data, "postmatchedit/get-over-commentary/501/12/2", "{\"status\": true, \"data\": []}");
        edit.tabLayout.getTabAt(1).view.performClick();
        host.idle(1000);
        assertEquals("postmatchedit/get-over-commentary/501/12/2", server.lastCall("postmatchedit/get-over-commentary").path);

        tap(edit, R.id.btnSaveEdit);
        host.idle(1500);
        JSONObject sent = new JSONObject(server.lastCall("postmatchedit/post-match-edit-sync").body);
        assertEquals(501, sent.getInt("match_id"));
        assertEquals(1, sent.getInt("inning"));
        assertEquals(1, sent.getJSONArray("balls").length());
        JSONObject edited = sent.getJSONArray("balls").getJSONObject(0);
        assertEquals(2, edited.getInt("match_ball_id"));
        assertEquals(0, edited.getInt("run"));
        assertEquals(2, edited.getInt("extra_run"));
        assertEquals(4, edited.getInt("extra_type_id"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void scoreEditedFromTheScoringMenuHandsTheEditsBackToScoring() throws Exception {
        editAnswers();
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnOne);
        menu(scoring, R.id.navEditScore);
        Intent asked = shadowOf(scoring).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ScoreboardEditActivityKt edit = (ScoreboardEditActivityKt) host.open(asked);
        host.idle(1500);
        fits(edit);
        // 0.2 made a bye of 2, saved: the server takes it and the editor hands the edit back
        edit.onBallClick(edit.overs.get(0).getBalls().get(1), 1, 0, 1);
        Activity ballScreen = host.next(3000);
        tap(ballScreen, R.id.btnBye);
        ((EditText) ballScreen.findViewById(R.id.edtRun)).setText("2");
        fits(ballScreen);
        tap(ballScreen, R.id.btnDone);
        Intent ballAsked = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(ballAsked, shadowOf(ballScreen).getResultCode(), shadowOf(ballScreen).getResultIntent());
        tap(edit, R.id.btnSaveEdit);
        host.idle(1500);
        assertNotNull(server.lastCall("postmatchedit/post-match-edit-sync"));
        assertTrue(edit.isFinishing());
        shadowOf(scoring).receiveResult(asked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        host.idle(300);
        assertEquals(2, new JSONArray(scoring.filterDataList).getJSONObject(0).getInt("match_ball_id")); // sent as the next sync's changes
        // scoring goes on
        assertFalse(scoring.isFinishing());
        pad(scoring, R.id.btnTwo);
        host.idle(300);
        assertEquals("3/0", text(scoring, R.id.tvRunStatics));
    }

    @Test
    public void editFinishedScorecardChangesTheBowlerOfABall() throws Exception {
        ScoreboardEditActivityKt edit = scorecardEdit();
        edit.onBallClick(edit.overs.get(1).getBalls().get(0), 0, 1, 1); // 1.1, bowled by Dan
        Activity ballScreen = host.next(3000);
        fits(ballScreen);
        tap(ballScreen, R.id.cardBowler);
        Intent asked = shadowOf(ballScreen).getNextStartedActivityForResult().intent;
        Activity change = host.open(asked);
        androidx.recyclerview.widget.RecyclerView players = change.findViewById(R.id.recyclePlayers);
        assertEquals(3, players.getAdapter().getItemCount()); // Bulawayo's squad
        assertTrue(text(change, R.id.tvTopTitle), text(change, R.id.tvTopTitle).contains("Dan")); // the bowler replaced
        fits(change);
        tap(change, R.id.btnDone); // nobody new picked: stays
        assertFalse(change.isFinishing());
        touchRow(players, 1); // Eli
        android.view.View eli = players.getLayoutManager().findViewByPosition(1); // the pick: its card coloured, ticked
        assertTrue(TestData.onScreen(eli.findViewById(R.id.card_view)) && TestData.onScreen(eli.findViewById(R.id.imgSelected))
                && ((android.widget.ImageView) eli.findViewById(R.id.imgSelected)).getDrawable() != null);
        tap(change, R.id.btnDone);
        assertTrue(change.isFinishing());
        shadowOf(ballScreen).receiveResult(asked, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        tap(ballScreen, R.id.btnDone);
        Intent ballAsked = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(ballAsked, shadowOf(ballScreen).getResultCode(), shadowOf(ballScreen).getResultIntent());
        tap(edit, R.id.btnSaveEdit);
        host.idle(1500);
        JSONObject sent = new JSONObject(server.lastCall("postmatchedit/post-match-edit-sync").body);
        assertEquals(1, sent.getJSONArray("balls").length());
        assertEquals("3 202 2", vals(sent.getJSONArray("balls").getJSONObject(0), "match_ball_id", "bowler_player_id", "run"));
    }

    @Test
    public void editFinishedScorecardChangesTheBatterOfAnOver() throws Exception {
        ScoreboardEditActivityKt edit = scorecardEdit();
        edit.onBallClick(edit.overs.get(0).getBalls().get(1), 1, 0, 1); // first 0.2 made a two
        Activity ballScreen = host.next(3000);
        ((EditText) ballScreen.findViewById(R.id.edtRun)).setText("2");
        tap(ballScreen, R.id.btnDone);
        Intent ballAsked = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(ballAsked, shadowOf(ballScreen).getResultCode(), shadowOf(ballScreen).getResultIntent());
        // then over 2's batter Ace, tapped in the over's row, gives way to Cy
        androidx.recyclerview.widget.RecyclerView overs = edit.findViewById(R.id.rvEditOvers);
        touchRow(overs.getLayoutManager().findViewByPosition(1).findViewById(R.id.recycleBatsman), 0);
        Intent asked = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity change = host.open(asked);
        assertTrue(text(change, R.id.tvTopTitle), text(change, R.id.tvTopTitle).contains("Ace"));
        fits(change);
        touchRow(change.findViewById(R.id.recyclePlayers), 2);
        tap(change, R.id.btnDone);
        shadowOf(edit).receiveResult(asked, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        host.idle(300);
        fits(edit);
        tap(edit, R.id.btnSaveEdit);
        host.idle(1500);
        JSONArray balls = new JSONObject(server.lastCall("postmatchedit/post-match-edit-sync").body).getJSONArray("balls");
        assertEquals(3, balls.length());
        assertEquals("2 2", vals(balls.getJSONObject(0), "match_ball_id", "run"));
        assertEquals("3 103 102", vals(balls.getJSONObject(1), "match_ball_id", "sb_player_id", "nsb_player_id"));
        assertEquals("4 103 103", vals(balls.getJSONObject(2), "match_ball_id", "sb_player_id", "dismiss_player_id"));
    }

    @Test
    public void editFinishedScorecardChangesHowABatterWasOut() throws Exception {
        dismissTypes();
        ScoreboardEditActivityKt edit = scorecardEdit();
        edit.onBallClick(edit.overs.get(1).getBalls().get(1), 1, 1, 1); // 1.2, Ace bowled
        Activity outScreen = host.next(3000);
        assertTrue(String.valueOf(outScreen), outScreen instanceof com.norvirex.norvirex.scorecardedit.EditBallOutActivity);
        assertEquals("Dan to Ace", text(outScreen, R.id.tvBallDetail));
        fits(outScreen);
        // caught, not bowled
        tap(outScreen, R.id.tvChangeOutType);
        Intent typeAsked = shadowOf(outScreen).getNextStartedActivityForResult().intent;
        Activity types = host.open(typeAsked);
        androidx.recyclerview.widget.RecyclerView list = types.findViewById(R.id.rvOutTypes);
        assertEquals(3, list.getAdapter().getItemCount());
        fits(types);
        touchRow(list, 1);
        shadowOf(outScreen).receiveResult(typeAsked, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        tap(outScreen, R.id.btnDone); // a catch needs its fielder: refused
        assertFalse(outScreen.isFinishing());
        tap(outScreen, R.id.cardFielder1);
        Intent fielderAsked = shadowOf(outScreen).getNextStartedActivityForResult().intent;
        Activity change = host.open(fielderAsked);
        fits(change);
        touchRow(change.findViewById(R.id.recyclePlayers), 1); // Eli
        tap(change, R.id.btnDone);
        shadowOf(outScreen).receiveResult(fielderAsked, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        tap(outScreen, R.id.btnDone);
        assertTrue(outScreen.isFinishing());
        Intent ballAsked = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(ballAsked, shadowOf(outScreen).getResultCode(), shadowOf(outScreen).getResultIntent());
        tap(edit, R.id.btnSaveEdit);
        host.idle(1500);
        JSONObject sent = new JSONObject(server.lastCall("postmatchedit/post-match-edit-sync").body);
        assertEquals(1, sent.getJSONArray("balls").length());
        assertEquals("4 2 202 101", vals(sent.getJSONArray("balls").getJSONObject(0), "match_ball_id", "dismiss_type_id", "d_ap1_player", "dismiss_player_id"));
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
        fits(scoring);
        firstScreen(scoring.getWindow().getDecorView(), R.id.tvRunStatics, R.id.btnZero, R.id.btnSix, R.id.btnOut, R.id.btnWide, R.id.btnNoBall, R.id.btnUndo);
        assertEquals("7/0 0.5", figures());
        assertEquals("2 2", vals(bat(101), "runScored", "ballFaced"));
        assertEquals("5 3", vals(bat(102), "runScored", "ballFaced"));
        JSONArray balls = NorviRex.localStore.getBallStatisticsJson(501, 1);
        assertEquals(5, balls.length());
        assertEquals("0.2", balls.getJSONObject(1).getString("ball"));
        assertEquals("0.5", balls.getJSONObject(4).getString("ball"));
        assertEquals("7 0.5", vals(bowl(201), "runs", "overs"));
        // the partnership goes to the server with the balls bowled: 7 runs from 5 balls
        TestData.write(data, "scoring/sync-scoring", "{\"status\": true, \"data\": {}}");
        assertTrue(sync(false).getBooleanExtra("sync_status", false));
        JSONObject partnership = new JSONObject(server.lastCall("scoring/sync-scoring").body).getJSONArray("tbl_Partnership").getJSONObject(0);
        assertEquals("7 0.5 5 8.4", vals(partnership, "runs", "overs", "balls", "runRate"));
    }

    /** A hundred-ball match: each ball from the run buttons is stored with its running ball number. */
    @Test
    public void hundredBallMatchNumbersEachBall() throws Exception {
        matchTypeChip = 2; // the hundred
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnOne);
        pad(scoring, R.id.btnZero);
        host.idle(300);
        JSONArray balls = NorviRex.localStore.getBallStatisticsJson(501, 1);
        assertEquals("1 2", vals(balls.getJSONObject(0), "balls") + " " + vals(balls.getJSONObject(1), "balls"));
    }

    /** Ball video on for the match: the record button starts a ball video by hand, with no auto countdown run yet. */
    @Test
    public void recordButtonStartsABallVideoByHand() throws Exception {
        MatchScoreCardActivity scoring = padReady();
        MatchScoreCardActivity.isBallVideoEnabled = 1; // as the scoring screen is opened for a streamed match
        MatchScoreCardActivity.isVideoAnalyst = 1;
        tap(scoring, R.id.btn_record);
        assertFalse(scoring.findViewById(R.id.btn_record).isEnabled()); // recording
    }

    /** Auto ball video switched on in a live-streamed match: when its countdown runs out, the ball video starts by itself. */
    @Test
    public void autoBallVideoStartsWhenItsCountdownRunsOut() throws Exception {
        MatchScoreCardActivity scoring = padReady();
        MatchScoreCardActivity.isLiveStreaming = 1; // as the scoring screen is opened for a streamed match
        tap(scoring, R.id.tvStopCounter); // the countdown row's Stop hides it
        tap(scoring, R.id.switchAutoBallVideo);
        assertTrue(scoring.findViewById(R.id.btn_record).isEnabled());
        ShadowLooper.idleMainLooper(11500, TimeUnit.MILLISECONDS); // 1 s after the 10 s countdown
        assertFalse(scoring.findViewById(R.id.btn_record).isEnabled()); // recording
    }

    @Test
    public void foursAndDotsStayInTheBowlersFigures() throws Exception {
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnFour); // Ace hits Dan for four; the wagon wheel is skipped
        Intent wagonAsked = shadowOf(scoring).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity wagon = host.open(wagonAsked);
        tap(wagon, R.id.btnCancel);
        shadowOf(scoring).receiveResult(wagonAsked, shadowOf(wagon).getResultCode(), shadowOf(wagon).getResultIntent());
        host.idle(500);
        pad(scoring, R.id.btnZero); // then a dot
        host.idle(300);
        assertEquals("4/0 0.2", figures());
        // the scorer leaves for drinks: Dan's figures are summed again from the balls
        scoring.onBackPressed();
        android.app.Dialog event = sheet(scoring, "fragment_alert").getDialog();
        tap(event, R.id.layDrink);
        tap(event, R.id.btnDone);
        host.idle(500);
        assertEquals("4 0.2 1 1", vals(bowl(201), "runs", "overs", "4s", "0s"));
    }

    /** Asserts each view lies whole on the first screen of root, with nothing scrolled. */
    private static void firstScreen(android.view.View root, int... ids) {
        for (int id : ids) {
            android.view.View v = root.findViewById(id);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            String name = v.getResources().getResourceEntryName(id);
            assertTrue(name + " at " + at[1], TestData.onScreen(v) && at[1] >= 0 && at[1] + v.getHeight() <= root.getHeight());
        }
    }

    /** The scoring screen with its streaming-signs help closed. */
    private MatchScoreCardActivity padReady() {
        MatchScoreCardActivity scoring = scoringScreen();
        host.idle(500);
        tap(scoring, R.id.ivClose);
        fits(scoring);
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
        fits(sheet(scoring, "run_type_WIDE "));
        firstScreen(sheet(scoring, "run_type_WIDE ").getDialog().getWindow().getDecorView(), R.id.btnDone, R.id.btnCancel);
        tap(sheet(scoring, "run_type_WIDE ").getDialog(), R.id.btnDone);
        // a no-ball with 2 runs run but not said how: refused; from the bat: 1 + 2
        pad(scoring, R.id.btnNoBall);
        android.app.Dialog nb = sheet(scoring, "run_type_NB").getDialog();
        fits(nb);
        firstScreen(nb.getWindow().getDecorView(), R.id.btnDone, R.id.btnCancel);
        ((EditText) nb.findViewById(R.id.etRun)).setText("2");
        tap(nb, R.id.btnDone);
        assertEquals(scoring.getString(R.string.error_bye_legbye_frombat), ShadowToast.getTextOfLatestToast());
        ((android.widget.CompoundButton) nb.findViewById(R.id.cbFromBat)).setChecked(true);
        tap(nb, R.id.btnDone);
        // a bye of 1 (the sheet's first choice) and a leg bye of 2
        pad(scoring, R.id.btnBYE);
        fits(sheet(scoring, "run_type_BYE"));
        tap(sheet(scoring, "run_type_BYE").getDialog(), R.id.btnDone);
        pad(scoring, R.id.btnLB);
        android.app.Dialog lb = sheet(scoring, "run_type_LBW").getDialog();
        fits(lb);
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
                + " {pk_dismissTypeID: 2, type: 'Caught out', typeCode: C, isActive: 1, displayTemplate: 'c {fielder} b {bowler}'},"
                + " {pk_dismissTypeID: 6, type: 'Run out', typeCode: RO, isActive: 1, displayTemplate: 'run out ({fielder})'}]");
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
        android.view.View out = scoring.findViewById(R.id.btnOut); // the scorer scrolls the pad to Out
        out.requestRectangleOnScreen(new android.graphics.Rect(0, 0, out.getWidth(), out.getHeight()), true);
        assertTrue(TestData.onScreen(out));
        pad(scoring, R.id.btnOut);
        Intent asked = shadowOf(scoring).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity how = host.open(asked);
        fits(how);
        tap(how, R.id.btnBowled);
        assertTrue(how.isFinishing());
        shadowOf(scoring).receiveResult(asked, shadowOf(how).getResultCode(), shadowOf(how).getResultIntent());
        host.idle(500);
        assertEquals("1/1", text(scoring, R.id.tvRunStatics));
        androidx.recyclerview.widget.RecyclerView over = scoring.findViewById(R.id.lvItems); // the over's balls show, at the top
        over.requestRectangleOnScreen(new android.graphics.Rect(0, 0, over.getWidth(), over.getHeight()), true);
        assertTrue(TestData.onScreen(over.getLayoutManager().findViewByPosition(0)));
        fits(scoring);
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

    /** A dismissal type the metadata gave no code for: once the score is reloaded (back from Edit score), the over still shows its wicket. */
    @Test
    public void wicketOfATypeWithNoCodeShowsInTheReloadedOver() throws Exception {
        NorviRex.localStore.bulkInsert("tbl_DismissType", new android.content.ContentValues[]{new com.norvirex.norvirex.model.DismissType(
                new JSONObject("{pk_dismissTypeID: 1, type: Bowled, isActive: 1, displayTemplate: 'b {bowler}'}")).getContentValue()});
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnOut);
        Intent asked = shadowOf(scoring).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity how = host.open(asked);
        tap(how, R.id.btnBowled);
        shadowOf(scoring).receiveResult(asked, shadowOf(how).getResultCode(), shadowOf(how).getResultIntent());
        host.idle(500);
        menu(scoring, R.id.navEditScore); // nothing edited: the editor hands back no changes
        Intent edit = shadowOf(scoring).getNextStartedActivityForResult().intent;
        shadowOf(scoring).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("filter_data_list", "[]"));
        host.idle(500);
        assertEquals("0/1", text(scoring, R.id.tvRunStatics));
        androidx.recyclerview.widget.RecyclerView over = scoring.findViewById(R.id.lvItems);
        assertEquals(1, over.getAdapter().getItemCount());
        assertTrue(TestData.onScreen(over.getLayoutManager().findViewByPosition(0)));
    }

    /** The wagon wheel's dot-ball box ticked again opens its info sheet; with the screen turned, the sheet's No still unticks the box. */
    @Test
    public void wagonWheelInfoSheetKeptWhenScreenTurned() throws Exception {
        TestData.write(data, "staticcontent/get-wagon-wheel-screen-data", "{\"status\": true, \"data\": {\"title\": \"Dot balls\", \"cards\": []}}");
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnFour);
        Intent wagonAsked = shadowOf(scoring).getNextStartedActivityForResult().intent;
        org.robolectric.android.controller.ActivityController<WagonWheelActivityKt> turned = Robolectric.buildActivity(WagonWheelActivityKt.class, wagonAsked).setup();
        turned.get().findViewById(R.id.cbDisableDotWW).performClick(); // unticked (posted), then ticked: the sheet
        turned.get().findViewById(R.id.cbDisableDotWW).performClick();
        host.idle(500);
        WagonWheelActivityKt wagon = turned.recreate().get();
        host.idle(500);
        InsightCardsBottomSheet sheet = (InsightCardsBottomSheet) wagon.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InsightCardsBottomSheet).findFirst().get();
        assertEquals("Dot balls", ((TextView) sheet.requireView().findViewById(R.id.tvTitle)).getText().toString());
        sheet.requireView().findViewById(R.id.btnNo).performClick();
        assertFalse(((CheckBox) wagon.findViewById(R.id.cbDisableDotWW)).isChecked());
    }

    @Test
    public void caughtOutNamesTheFielderThenTheWagonWheel() throws Exception {
        dismissTypes();
        MatchScoreCardActivity scoring = padReady();
        Intent wagonAsked = outWithFielder(scoring, R.id.btnCaught, 0, 2); // caught by Fay
        // the wagon wheel: Done with no spot marked is refused; skipped, the catch is recorded
        Activity wagon = host.open(wagonAsked);
        fits(wagon);
        tap(wagon, R.id.btnDone);
        assertEquals(wagon.getString(R.string.error_wagon_area_select), ShadowToast.getTextOfLatestToast());
        tap(wagon, R.id.btnCancel);
        shadowOf(scoring).receiveResult(wagonAsked, shadowOf(wagon).getResultCode(), shadowOf(wagon).getResultIntent());
        host.idle(500);

        assertEquals("1/1", text(scoring, R.id.tvRunStatics));
        assertEquals("2 201 203", vals(bat(102), "fk_dismissTypeID", "fk_bowlerID", "fk_DAP1_playerID"));
        assertEquals("1 1", vals(bowl(201), "wickets", "runs"));
    }

    /**
     * Ace 1 (Bo on strike), then Out: the way out (a button of the out-how screen), the batter out (a card of the
     * fielder screen; 0 for the striker), Out with no fielder (refused) and the fielder on this row of the list.
     * Returns the wagon wheel the scoring screen asks for next.
     */
    private Intent outWithFielder(MatchScoreCardActivity scoring, int way, int batterOut, int fielderRow) {
        pad(scoring, R.id.btnOne);
        pad(scoring, R.id.btnOut);
        Intent asked = shadowOf(scoring).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity how = host.open(asked);
        fits(how);
        tap(how, way);
        Intent fielderAsked = shadowOf(how).getNextStartedActivityForResult().intent;
        Activity fielder = host.open(fielderAsked);
        if (batterOut != 0) {
            tap(fielder, batterOut);
        }
        tap(fielder, R.id.btn_out); // no fielder picked: refused
        assertEquals(fielder.getString(R.string.error_msg_please_select_any_player), ShadowToast.getTextOfLatestToast());
        tap(fielder, R.id.viewFielder1);
        host.idle(300);
        fits(fielder);
        touchRow(fielder.findViewById(R.id.recycle_player), fielderRow);
        tap(fielder, R.id.btn_out);
        shadowOf(how).receiveResult(fielderAsked, shadowOf(fielder).getResultCode(), shadowOf(fielder).getResultIntent());
        shadowOf(scoring).receiveResult(asked, shadowOf(how).getResultCode(), shadowOf(how).getResultIntent());
        Intent wagonAsked = shadowOf(scoring).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return wagonAsked;
    }

    /** A touch on a row of the fielder list (it takes touches, as the adapter library's item listener reads them). */
    private void touchRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        host.idle(100);
        android.view.View row = list.getLayoutManager().findViewByPosition(position);
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, row.getLeft() + 5, row.getTop() + 5, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, 1, row.getLeft() + 5, row.getTop() + 5, 0));
        host.idle(200);
    }

    @Test
    public void undoTakesBackTheLastBall() throws Exception {
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnUndo); // nothing to undo yet
        assertEquals(scoring.getString(R.string.undo_mesg), ShadowToast.getTextOfLatestToast());
        pad(scoring, R.id.btnOne);
        pad(scoring, R.id.btnTwo); // Bo 2, undone: 1/0 after 0.1 with Bo on strike
        pad(scoring, R.id.btnUndo);
        fits(ShadowDialog.getLatestDialog());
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
        fits(over);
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
        fits(result);
        tap(result, R.id.btnPositive);
        host.idle(500);
        DialogFragment over = sheet(scoring, "Dialog Fragment");
        assertTrue(String.valueOf(over), over instanceof com.norvirex.norvirex.scorecard.EndMatchDialogFragment);
        android.app.Dialog d = over.getDialog();
        fits(d);
        assertEquals("Harare Hawks", text(d, R.id.tvBatTeamName));
        assertEquals("5", text(d, R.id.tvBatTeamRun));
        assertEquals("0.2", text(d, R.id.tvBatTeamOvers));
        assertTrue(text(d, R.id.tvResult).startsWith("Bulawayo Bats won"));
        tap(d, R.id.btnEndMatch);
        host.idle(1000);
        assertEquals(12, NorviRex.localStore.getMatch(501).getFkWonTeamID());
    }

    @Test
    public void endMatchFromTheMenuInAnUnlimitedOversMatch() throws Exception {
        matchTypeChip = 1; // unlimited overs: two innings a side, the chosen result ends the match at once
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnThree);
        menu(scoring, R.id.navEndMatch);
        android.app.Dialog result = ShadowDialog.getLatestDialog();
        tap(result, R.id.viewBatsman2); // Bulawayo (the bowling side) won
        tap(result, R.id.btnPositive);
        host.idle(1000);
        assertEquals(12, NorviRex.localStore.getMatch(501).getFkWonTeamID());
        assertEquals("Resulted", NorviRex.localStore.getMatch(501).getMatchResult());
    }

    @Test
    public void createMatchThenSettingsAndTossLeadToInnings() {
        StartMatchActivityNew form = matchForm();
        // each match type shows the fields it uses (overs, overs per pair, balls): hundred, pair, unlimited, box, then limited overs
        // (twice); its chip alone is marked, limited overs' from the start
        android.view.ViewGroup types = form.findViewById(R.id.chipCloudMatchType);
        StringBuilder shown = new StringBuilder(), marked = new StringBuilder();
        for (int chip : new int[]{-1, 2, 3, 1, 4, 0, 0}) {
            if (chip >= 0) {
                types.getChildAt(chip).performClick();
            }
            fits(form);
            for (int id : new int[]{R.id.etOvers, R.id.etOversPair, R.id.etBalls}) {
                shown.append(form.findViewById(id).isShown() ? "1" : "0");
            }
            for (int i = 0; i < types.getChildCount(); i++) {
                marked.append(types.getChildAt(i).isSelected() ? i : "");
            }
            shown.append(' ');
            marked.append(' ');
        }
        assertEquals("100 001 110 000 100 100 100 ", shown.toString());
        assertEquals("0 2 3 1 4 0 0 ", marked.toString());
        // the hundred with no balls: the error stands on the balls field
        types.getChildAt(2).performClick();
        tap(form, R.id.btnNext);
        assertEquals(form.getString(R.string.error_select_overs), String.valueOf(((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.ilBalls)).getError()));
        types.getChildAt(0).performClick();
        // no overs: the form says so on the overs field and asks nothing of the server
        ((EditText) form.findViewById(R.id.etOvers)).setText("");
        tap(form, R.id.btnNext);
        host.idle(300);
        assertNull(server.lastCall("match/create-match"));
        com.google.android.material.textfield.TextInputLayout oversLayout = form.findViewById(R.id.ilOvers);
        assertEquals(form.getString(R.string.error_select_overs), String.valueOf(oversLayout.getError()));
        assertTrue(oversLayout.getEditText() == form.findViewById(R.id.etOvers));
        ((EditText) form.findViewById(R.id.etOvers)).setText("2");
        tap(form, R.id.btnNext);
        Activity settings = host.next(5000);
        assertTrue(String.valueOf(settings), settings instanceof MatchSettingsActivityKt);
        fits(settings);
        assertEquals("0 5 All 0", text(settings, R.id.tvRunsCount) + " " + text(settings, R.id.tvRunsLostCount) + " "
                + text(settings, R.id.tvWicketsCount) + " " + text(settings, R.id.tvStartFrom)); // the pair counters' defaults
        String body = server.lastCall("match/create-match").body;
        assertTrue(body, body.contains("\"11\"") && body.contains("\"12\""));
        assertEquals("2", NorviRex.localStore.getMatch(501).getOvers());
        assertEquals(3, NorviRex.localStore.getSquadPlayers(11, 501, "").size());

        // settings: save -> yes -> the rules go to the server and the toss opens
        tap(settings, R.id.btnSave);
        host.idle(200);
        fits(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        Activity toss = host.next(5000);
        assertTrue(String.valueOf(toss), toss instanceof TossActivity);
        assertNotNull(server.lastCall("match/set-match-scoring-settings/501"));

        // toss: play before choosing is refused; Bulawayo win and bowl -> Harare bat first
        tap(toss, R.id.btnPlay);
        assertEquals(toss.getString(R.string.error_win_select_team), ShadowToast.getTextOfLatestToast());
        tap(toss, R.id.rel_teamB);
        tap(toss, R.id.rel_child_bowl);
        fits(toss);
        tap(toss, R.id.btnPlay);
        Intent innings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartInningsActivity.class.getName(), innings.getComponent().getClassName());
        assertTrue(innings.getBooleanExtra("FromStartMatch", false));
        Match stored = NorviRex.localStore.getMatch(501);
        assertEquals(12, stored.getFkTossWonTeamID());
        assertEquals(11, stored.getFkBatFirstTeamID());
    }

    /** Back on the settings screen asks to save them; No leaves the screen, with nothing sent. */
    @Test
    public void settingsLeftWithoutSavingByBackAndNo() throws Exception {
        StartMatchActivityNew form = matchForm();
        tap(form, R.id.btnNext);
        Activity settings = host.next(5000);
        host.idle(300);
        settings.onBackPressed();
        host.idle(200);
        tap(ShadowDialog.getLatestDialog(), R.id.btnNegative);
        assertTrue(settings.isFinishing());
        assertNull(server.lastCall("match/set-match-scoring-settings/501"));
    }

    @Test
    public void powerPlayOversChosenWhileCreatingTheMatch() throws Exception {
        TestData.write(data, "match/get-match-power-play/501/1", "{\"status\": true, \"data\": []}");
        TestData.write(data, "match/set-match-power-play", "{\"status\": true, \"data\": {}}");
        StartMatchActivityNew form = matchForm();
        tap(form, R.id.tvSelectPowerPlay); // the match is made first, then its power plays
        Activity powerPlay = host.next(5000);
        host.idle(500);
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(501, asked.getIntExtra("match_id", 0));
        androidx.recyclerview.widget.RecyclerView first = powerPlay.findViewById(R.id.recyclePowerPlay1);
        androidx.recyclerview.widget.RecyclerView second = powerPlay.findViewById(R.id.recyclePowerPlay2);
        assertEquals(2, first.getAdapter().getItemCount()); // one square an over
        fits(powerPlay);
        // power play 2 with no power play 1: refused, nothing sent
        touchRow(second, 1);
        tap(powerPlay, R.id.btnDone);
        assertNull(server.lastCall("match/set-match-power-play"));
        touchRow(second, 1); // taken back
        // over 1 of power play 1 tapped twice: taken back, unmarked, and power play 2 may have it again
        touchRow(first, 0);
        touchRow(first, 0);
        assertFalse("over 1 still marked", first.getLayoutManager().findViewByPosition(0).isSelected());
        assertTrue(second.getLayoutManager().findViewByPosition(0).isEnabled());
        // overs 1 and 2 in power play 1
        touchRow(first, 0);
        touchRow(first, 1);
        tap(powerPlay, R.id.btnDone);
        host.idle(1000);
        JSONObject sent = new JSONObject(server.lastCall("match/set-match-power-play").body);
        assertEquals("501 1", vals(sent, "match_id", "inning"));
        assertEquals("[1,2]", sent.getJSONArray("power_play_data").getJSONObject(0).getJSONArray("overs").toString());
        assertEquals(0, sent.getJSONArray("power_play_data").getJSONObject(1).getJSONArray("overs").length());
        assertTrue(powerPlay.isFinishing());
        shadowOf(form).receiveResult(asked, shadowOf(powerPlay).getResultCode(), shadowOf(powerPlay).getResultIntent());
        assertEquals("1", text(form, R.id.tvPowerPlayNumber));
    }

    @Test
    public void ledScoreboardPickedAmongPairedDevicesAndConnected() throws Exception {
        // two paired devices; the LED board answers on the serial port service
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.bluetooth.BluetoothAdapter adapter = app.getSystemService(android.bluetooth.BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        java.util.Set<android.bluetooth.BluetoothDevice> paired = new java.util.LinkedHashSet<>();
        for (String[] device : new String[][]{{"00:11:22:33:44:01", "Speaker"}, {"00:11:22:33:44:02", "LED Board"}}) {
            android.bluetooth.BluetoothDevice d = adapter.getRemoteDevice(device[0]);
            shadowOf(d).setName(device[1]);
            shadowOf(d).setUuids(new android.os.ParcelUuid[]{android.os.ParcelUuid.fromString("00001101-0000-1000-8000-00805F9B34FB")});
            paired.add(d);
        }
        shadowOf(adapter).setBondedDevices(paired);
        StartMatchActivityNew form = matchForm();
        tap(form, R.id.btnNext);
        Activity settings = host.next(5000);
        host.idle(300);
        while (shadowOf(settings).getNextStartedActivityForResult() != null) ; // (what was started before)
        fits(settings);
        // the Bluetooth permissions are asked first; refused, no picker
        tap(settings, R.id.btnBluetooth);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest ask = shadowOf(settings).getLastRequestedPermission();
        assertNotNull(ask);
        assertTrue(java.util.Arrays.asList(ask.requestedPermissions).contains(android.Manifest.permission.BLUETOOTH_CONNECT));
        shadowOf(settings).getNextStartedActivityForResult(); // the system's permission prompt
        int[] denied = new int[ask.requestedPermissions.length];
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        settings.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, denied);
        assertNull(shadowOf(settings).getNextStartedActivityForResult());
        // granted: the picker lists both devices; the LED board is chosen
        shadowOf(app).grantPermissions(ask.requestedPermissions);
        int[] granted = new int[ask.requestedPermissions.length];
        settings.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(com.norvirex.norvirex.scorecard.BluetoothDeviceSelectActivity.class.getName(), asked.intent.getComponent().getClassName());
        shadowOf(app).getNextStartedActivity();
        Activity picker = host.open(asked.intent);
        androidx.recyclerview.widget.RecyclerView devices = picker.findViewById(R.id.recyclerViewDevice);
        host.idle(200);
        assertEquals(2, devices.getAdapter().getItemCount());
        fits(picker);
        touchRow(devices, 1);
        assertTrue(picker.isFinishing());
        shadowOf(settings).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(settings.getString(R.string.connecting_to, "LED Board"), text(settings, R.id.tvBluetoothStatus));
        long end = System.currentTimeMillis() + 3000;
        while (!settings.getString(R.string.connected_to, "LED Board").equals(text(settings, R.id.tvBluetoothStatus)) && System.currentTimeMillis() < end) {
            host.idle(50);
        }
        assertEquals(settings.getString(R.string.connected_to, "LED Board"), text(settings, R.id.tvBluetoothStatus));
        assertEquals("00:11:22:33:44:02", NorviRex.bluetoothSocket.getRemoteDevice().getAddress());
        assertTrue(NorviRex.bluetoothSocket.isConnected());
    }

    @Test
    public void umpireFoundAndSetWhileCreatingTheMatch() throws Exception {
        String official = "{\"name\": \"%s\", \"service_id\": %d, \"match_service_id\": %d, \"match_official_id\": %d}";
        TestData.write(data, "match/get-match-official/501", "{\"status\": true, \"data\": [" + String.format(official, "Rudo", 88, 2, 7) + "]}");
        TestData.write(data, "match/search-match-official/1/mobile/98765", "{\"status\": true, \"data\": ["
                + String.format(official, "Tendai", 91, 0, 0) + ", " + String.format(official, "Farai", 92, 0, 0) + "]}");
        TestData.write(data, "match/set-match-official", "{\"status\": true, \"data\": " + String.format(official, "Tendai", 91, 1, 9) + "}");
        StartMatchActivityNew form = matchForm();
        tap(form, R.id.ivUmpire); // the match is made first, then its officials
        Activity officials = host.next(5000);
        host.idle(500);
        assertEquals("Rudo", ((TextView) officials.findViewById(R.id.viewScorer1).findViewById(R.id.tvName)).getText().toString()); // the scorer already set
        fits(officials);
        tap(officials, R.id.viewUmpire1);
        Intent asked = shadowOf(officials).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity search = host.open(asked);
        EditText number = search.findViewById(R.id.edtNumber);
        tap(search, R.id.btnFind); // nothing to search: refused
        assertEquals(search.getString(R.string.error_enter_full_phone_number_email), String.valueOf(number.getError()));
        number.setText("98765");
        tap(search, R.id.btnFind);
        host.idle(1000);
        androidx.recyclerview.widget.RecyclerView found = search.findViewById(R.id.rvPlayerList);
        assertEquals(2, found.getAdapter().getItemCount());
        fits(search);
        touchRow(found, 0); // Tendai
        assertTrue(search.isFinishing());
        shadowOf(officials).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        host.idle(1000);
        assertEquals("501 1 91", vals(new JSONObject(server.lastCall("match/set-match-official").body), "match_id", "type", "service_user_id"));
        assertEquals("Tendai", ((TextView) officials.findViewById(R.id.viewUmpire1).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void squadCaptainAndKeeperPickedWhileCreatingTheMatch() throws Exception {
        String player = "{\"player_id\": %d, \"name\": \"%s\"}";
        TestData.write(data, "team/get-team-players/11", "{\"status\": true, \"data\": [" + String.format(player, 101, "Ace") + ", "
                + String.format(player, 102, "Bo") + ", " + String.format(player, 103, "Cy") + "]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartMatchActivityNew.class);
        intent.putExtra("selected_team_a", new Team(11, "Harare Hawks"));
        intent.putExtra("selected_team_b", new Team(12, "Bulawayo Bats"));
        StartMatchActivityNew form = (StartMatchActivityNew) host.open(intent);
        fits(form);
        // Harare's squad: the team's players from the server, picked on the squad screen
        tap(form, R.id.tvTeamASquad);
        Intent squadAsked = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity squadScreen = host.open(squadAsked);
        host.idle(1000);
        androidx.recyclerview.widget.RecyclerView players = squadScreen.findViewById(R.id.rvPlayers);
        assertEquals(3, players.getAdapter().getItemCount());
        fits(squadScreen);
        touchRow(players, 0);
        tap(squadScreen, R.id.btnNext); // one player is no side: refused
        assertEquals(squadScreen.getString(R.string.error_msg_please_select_any_player), ShadowToast.getTextOfLatestToast());
        touchRow(players, 1);
        touchRow(players, 2);
        tap(squadScreen, R.id.btnNext);
        Intent captainAsked = shadowOf(squadScreen).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.norvirex.norvirex.matches.CaptainSelectionActivity captains = (com.norvirex.norvirex.matches.CaptainSelectionActivity) host.open(captainAsked);
        host.idle(800);
        fits(captains);
        touchRow(captains.captainFragment.getView().findViewById(R.id.rvTeams), 1); // Bo captains
        ((com.google.android.material.tabs.TabLayout) captains.findViewById(R.id.tabLayout)).getTabAt(1).select();
        host.idle(300);
        fits(captains);
        touchRow(captains.keeperFragment.getView().findViewById(R.id.rvTeams), 2); // Cy keeps wicket
        tap(captains, R.id.btnDonePlayingSquad);
        shadowOf(squadScreen).receiveResult(captainAsked, shadowOf(captains).getResultCode(), shadowOf(captains).getResultIntent());
        assertTrue(squadScreen.isFinishing());
        shadowOf(form).receiveResult(squadAsked, shadowOf(squadScreen).getResultCode(), shadowOf(squadScreen).getResultIntent());
        assertEquals(form.getString(R.string.match_playing_squad) + " (3)", text(form, R.id.tvTeamASquad));
        pickSquad(form, R.id.tvTeamBSquad, squad(201, "Dan", "Eli", "Fay"), 201, 203);
        ((EditText) form.findViewById(R.id.etOvers)).setText("2");
        tap(form, R.id.btnNext);
        assertTrue(host.next(5000) instanceof MatchSettingsActivityKt); // the match and its squads are stored
        assertEquals("Bo", NorviRex.localStore.getCaptain(501, 11).getName());
        StringBuilder fielders = new StringBuilder(); // the squad less its keeper (Cy)
        for (Player p : NorviRex.localStore.getSquadPlayersNoWicketKeeper(11, 501, "")) {
            fielders.append(p.getName()).append(' ');
        }
        assertEquals("Ace Bo ", fielders.toString());
    }

    @Test
    public void endOfFirstInningsOpensTheChaseWithItsTarget() throws Exception {
        MatchScoreCardActivity scoring = padReady();
        Activity chase = firstInningsEnded(scoring);
        assertTrue(String.valueOf(chase), chase instanceof StartInningsActivity);
        String title = String.valueOf(((StartInningsActivity) chase).getSupportActionBar().getTitle());
        assertTrue(title, title.endsWith("(Target: 6)"));
        assertEquals(2, NorviRex.localStore.getMatch(501).getCurrentInning());
        host.idle(300);
        fits(chase);
        // Bulawayo concede before batting: End match from the chase's menu, Harare won; once synced, the
        // scoreboard opens with each side's name beside its own id
        shadowOf(chase).clickMenuItem(R.id.navEndMatch);
        android.app.Dialog result = ShadowDialog.getLatestDialog();
        tap(result, R.id.viewBatsman2);
        fits(result);
        tap(result, R.id.btnPositive);
        host.idle(300);
        DialogFragment over = (DialogFragment) ((StartInningsActivity) chase).getSupportFragmentManager().findFragmentByTag("Dialog Fragment");
        fits(over);
        tap(over.getDialog(), R.id.btnEndMatch);
        assertTrue(sync(true).getBooleanExtra("sync_status", false));
        assertTrue(sync(false).getBooleanExtra("sync_status", false));
        Activity board = host.next(5000);
        assertTrue(String.valueOf(board), board instanceof com.norvirex.norvirex.scorecard.ScoreBoardActivity);
        host.idle(300);
        fits(board);
        Intent shown = board.getIntent();
        assertEquals("Harare Hawks 11, Bulawayo Bats 12", shown.getStringExtra("team1") + " " + shown.getIntExtra("teamId_A", 0)
                + ", " + shown.getStringExtra("team2") + " " + shown.getIntExtra("teamId_B", 0));
    }

    @Test
    public void firstInningsPlayedOutThenTheChaseScoredPastTheTargetWinsTheMatch() throws Exception {
        MatchScoreCardActivity scoring = padReady();
        // Harare's two overs played out: 3 2 and four dots from Dan, six dots from Eli
        for (int button : new int[]{R.id.btnThree, R.id.btnTwo, R.id.btnZero, R.id.btnZero, R.id.btnZero, R.id.btnZero}) {
            pad(scoring, button);
        }
        fits(sheet(scoring, "Dialog Fragment"));
        tap(sheet(scoring, "Dialog Fragment").getDialog(), R.id.btnStartNextOver);
        Intent picker = shadowOf(scoring).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(scoring).receiveResult(picker, Activity.RESULT_OK, new Intent(picker).putExtra("Selected Player", NorviRex.localStore.getSquadPlayers(12, 501, "").get(1)));
        for (int i = 0; i < 6; i++) {
            pad(scoring, R.id.btnZero);
        }
        // the last ball asks to end the innings: yes; once synced, the chase starts with its target
        android.app.Dialog end = ShadowDialog.getLatestDialog();
        fits(end);
        assertTrue(ProgramHost.visibleTexts(end.getWindow().getDecorView()).contains(scoring.getString(R.string.want_end_inning)));
        end.findViewById(R.id.btnAction).performClick();
        TestData.write(data, "scoring/sync-scoring", "{\"status\": true, \"data\": {}}");
        TestData.write(data, "match/set-match-end-inning", "{\"status\": true, \"data\": {}}");
        assertTrue(sync(true).getBooleanExtra("sync_status", false));
        Activity chase = host.next(5000);
        assertTrue(String.valueOf(chase), chase instanceof StartInningsActivity);
        assertFalse(scoring.isFinishing());
        String title = String.valueOf(((StartInningsActivity) chase).getSupportActionBar().getTitle());
        assertTrue(title, title.endsWith("(Target: 6)"));
        host.idle(300);
        fits(chase);
        tap(chase, R.id.btnStartInnings); // nobody picked: refused
        assertEquals(chase.getString(R.string.player_selection_validation), ShadowToast.getTextOfLatestToast());
        chaseStarted(scoring, chase);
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
        fits(over);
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
        fits(penalty);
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
    public void inningsDeclaredInAnUnlimitedOversMatch() throws Exception {
        matchTypeChip = 1; // unlimited overs: two innings a side
        MatchScoreCardActivity scoring = padReady();
        assertEquals(2, NorviRex.localStore.getMatch(501).getInning());
        pad(scoring, R.id.btnThree);
        pad(scoring, R.id.btnTwo);
        // the side menu's End innings asks end or declare; declared
        menu(scoring, R.id.navEndInnings);
        DialogFragment declare = sheet(scoring, "fragment_alert");
        assertTrue(String.valueOf(declare), declare instanceof com.norvirex.norvirex.scorecard.DeclareInningFragment);
        tap(declare.getDialog(), R.id.rbDeclareInning);
        fits(declare);
        tap(declare.getDialog(), R.id.btnPositive);
        host.idle(300);
        assertEquals(1, score().getIsDeclare());
        assertEquals("5/0 0.2", figures());
        TestData.write(data, "scoring/sync-scoring", "{\"status\": true, \"data\": {}}");
        TestData.write(data, "match/set-match-end-inning", "{\"status\": true, \"data\": {}}");
        assertTrue(sync(true).getBooleanExtra("sync_status", false));
        JSONObject sent = new JSONObject(server.lastCall("scoring/sync-scoring").body);
        JSONArray rows = sent.getJSONArray("tbl_MatchScore");
        for (int i = 0; i < rows.length(); i++) { // Harare's innings declared, Bulawayo's not
            assertEquals(rows.getJSONObject(i).toString(), rows.getJSONObject(i).getInt("fk_teamID") == 11 ? 1 : 0, rows.getJSONObject(i).getInt("isDeclare"));
        }
        // Bulawayo's first innings comes next
        Activity next = host.next(5000);
        assertTrue(String.valueOf(next), next instanceof StartInningsActivity);
        assertEquals(2, NorviRex.localStore.getMatch(501).getCurrentInning());
    }

    @Test
    public void negativeRunsInPairCricketComeOffTheTotal() throws Exception {
        matchTypeChip = 3; // pair cricket: the menu offers negative runs in place of penalty runs
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnThree);
        com.google.android.material.navigation.NavigationView nav = menu(scoring, R.id.navNegativeRuns);
        assertTrue(nav.getMenu().findItem(R.id.navNegativeRuns).isVisible());
        assertFalse(nav.getMenu().findItem(R.id.navPenaltyRuns).isVisible());
        Intent asked = shadowOf(scoring).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity negative = host.open(asked);
        EditText runs = negative.findViewById(R.id.etNegativeRuns);
        fits(negative);
        tap(negative, R.id.btnNegativeRunDone); // no runs: refused
        assertEquals(negative.getString(R.string.error_enter_run), String.valueOf(runs.getError()));
        assertFalse(negative.isFinishing());
        // 2 off Harare (batting, the first choice) for damaging the pitch
        runs.setText("2");
        ((EditText) negative.findViewById(R.id.etNegativeRunReason)).setText("Damaged the pitch");
        tap(negative, R.id.btnNegativeRunDone);
        assertTrue(negative.isFinishing());
        shadowOf(scoring).receiveResult(asked, shadowOf(negative).getResultCode(), shadowOf(negative).getResultIntent());
        host.idle(300);
        assertEquals("1/0", text(scoring, R.id.tvRunStatics));
        assertEquals("1/0 0.1", figures());
        assertEquals(3, bat(101).getInt("runScored")); // the batter keeps his runs
        assertEquals("3 0.1", vals(bowl(201), "runs", "overs"));
    }

    @Test
    public void bonusRunsAddedToARunInBoxCricket() throws Exception {
        matchTypeChip = 4; // box cricket, its settings with automatic bonus runs on
        TestData.write(data, "match/get-match-scoring-settings/501", "{\"status\": true, \"data\": {\"wides_runs\": 1, \"no_balls_runs\": 1,"
                + " \"enable_bonus_runs\": 1, \"innings_score_start_from_pair\": \"0\", \"wide_no_balls_ignore_rules\": \"-\"}}");
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnOne); // Ace runs 1: the bonus sheet asks what it adds
        DialogFragment bonus = sheet(scoring, "");
        assertTrue(String.valueOf(bonus), bonus instanceof com.norvirex.norvirex.scorecard.RunScoringDialogFragment);
        androidx.recyclerview.widget.RecyclerView choices = bonus.getView().findViewById(R.id.recyclerviewRuns);
        assertEquals(7, choices.getAdapter().getItemCount()); // 0 1 2 3 4 6 +
        fits(bonus);
        touchRow(choices, 2); // a bonus of 2
        tap(bonus.getDialog(), R.id.btnDone);
        host.idle(500);
        assertEquals("3/0", text(scoring, R.id.tvRunStatics));
        assertEquals("3/0 0.1", figures()); // the bonus goes to the side's total
        assertEquals("1 2", vals(NorviRex.localStore.getBallStatisticsJson(501, 1).getJSONObject(0), "run", "bonusRun"));
        assertEquals("1 1", vals(bat(101), "runScored", "ballFaced")); // the batter's 1
        assertEquals(100.0, bat(101).getDouble("SR"), 0.01);
        assertEquals("1 0.1", vals(bowl(201), "runs", "overs"));
    }

    @Test
    public void maxOversChangedFromTheMenu() throws Exception {
        TestData.write(data, "match/update-match-over", "{\"status\": true, \"data\": {}}");
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnOne);
        menu(scoring, R.id.navChangeMaxOvers);
        android.widget.Spinner picker = sheet(scoring, "fragment_alert").getDialog().findViewById(R.id.spOverPicker);
        assertEquals("2", picker.getSelectedItem()); // the match's overs come first
        fits(sheet(scoring, "fragment_alert"));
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
        fits(change);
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
        fits(dashboard);
        for (int attempt = 0; attempt < 2; attempt++) {
            host.tap(live, live.getLayoutManager().findViewByPosition(0));
            host.idle(1000);
            DialogFragment options = null;
            for (androidx.fragment.app.Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
                if (f instanceof app.fragments.ResumeOptionDialog) options = (DialogFragment) f;
            }
            assertNotNull(options);
            fits(options);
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
        host.idle(300);
        fits(resumed);
        pad(resumed, R.id.btnOne); // scoring goes on from the ball after
        host.idle(300);
        assertEquals("4/0", text(resumed, R.id.tvRunStatics));
        assertEquals("0.3", NorviRex.localStore.getBallStatisticsJson(501, 1).getJSONObject(2).getString("ball"));
    }

    /** The settings saved from the scoring menu, the screen asks to score a super over: yes, and its first ball is taken. */
    @Test
    public void superOverTakesItsFirstBall() throws Exception {
        MatchScoreCardActivity superOver = superOverStarted();
        pad(superOver, R.id.btnTwo);
        host.idle(300);
        assertEquals(2, NorviRex.localStore.getSuperOverBall(501).getRun());
    }

    /** A catch taken in a super over, the scoring screen opened fresh for it: the side menu's Brilliant catch marks that ball. */
    @Test
    public void brilliantCatchMarkedInAFreshSuperOver() throws Exception {
        dismissTypes();
        MatchScoreCardActivity superOver = superOverStarted();
        Intent wagonAsked = outWithFielder(superOver, R.id.btnCaught, 0, 2); // caught by Fay
        Activity wagon = host.open(wagonAsked);
        tap(wagon, R.id.btnCancel);
        shadowOf(superOver).receiveResult(wagonAsked, shadowOf(wagon).getResultCode(), shadowOf(wagon).getResultIntent());
        host.idle(500);
        menu(superOver, R.id.navBrilliantCatch);
        assertEquals(1, NorviRex.localStore.getSuperOverBall(501).getIsBrilliantCatch());
    }

    /** The chase's over summaries made again (live, second innings): each carries the chase's score at that over, not the first innings' total. */
    @Test
    public void chaseOverSummaryMadeAgainHasTheChaseScore() throws Exception {
        MatchScoreCardActivity scoring = padReady();
        chaseStarted(scoring, firstInningsEnded(scoring)); // Harare 5: the target
        pad(scoring, R.id.btnOne);
        pad(scoring, R.id.btnTwo); // Bulawayo 3 in the first over
        host.idle(300);
        new ScoreboardGenerateManager(501, 2, true, 2).executeTask();
        JSONArray summaries = NorviRex.localStore.getOverSummaryJson(501, 12);
        JSONObject chase = summaries.getJSONObject(summaries.length() - 1);
        assertEquals("2 1", vals(chase, "inning", "overs"));
        assertEquals("5 3 3", vals(new JSONObject(chase.getString("summaryData")), "target_run", "total_run", "required_run"));
    }

    /** Seven overs of singles made again into over summaries: the seventh over (six balls) keeps its summary. */
    @Test
    public void seventhOverKeepsItsSummaryWhenMadeAgain() throws Exception {
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnOne);
        host.idle(300);
        BallStatistics single = NorviRex.localStore.getBallStatistics(501, 1).get(0); // 0.1, over 1: Ace 1 off Dan
        for (int over = 1; over <= 7; over++) {
            for (int ball = over == 1 ? 2 : 1; ball <= 6; ball++) { // the same single stored for each ball after it
                single.setCurrentOver(over);
                single.setBall((over - 1) + "." + ball);
                NorviRex.localStore.insertBallStatistics(single);
            }
        }
        new ScoreboardGenerateManager(501, 2, true, 1).executeTask();
        JSONArray summaries = NorviRex.localStore.getOverSummaryJson(501, 11);
        assertEquals(7, summaries.length());
        assertEquals("7 42/0 6", vals(summaries.getJSONObject(6), "overs", "score", "run"));
    }

    /** A ball scored, the settings saved from the scoring menu, the screen asks to score a super over: yes; Ace and Bo bat, Dan bowls it. */
    private MatchScoreCardActivity superOverStarted() throws Exception {
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnOne);
        menu(scoring, R.id.navSettings);
        Intent asked = shadowOf(scoring).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity settings = host.open(asked);
        tap(settings, R.id.btnSave);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        host.idle(1000);
        shadowOf(scoring).receiveResult(asked, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        host.idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        host.idle(500);
        Activity innings = host.next(5000);
        assertTrue(String.valueOf(innings), innings instanceof StartInningsActivity);
        host.idle(300);
        pick(innings, R.id.viewBatsman1, NorviRex.localStore.getSquadPlayers(11, 501, "").get(0));
        pick(innings, R.id.viewBatsman2, NorviRex.localStore.getSquadPlayers(11, 501, "").get(1));
        pick(innings, R.id.viewFielder1, NorviRex.localStore.getSquadPlayers(12, 501, "").get(0));
        tap(innings, R.id.btnStartInnings);
        MatchScoreCardActivity superOver = (MatchScoreCardActivity) host.next(5000);
        host.idle(500);
        tap(superOver, R.id.ivClose);
        return superOver;
    }

    /** On the chase's innings screen: Dan and Eli bat, Ace bowls; Start Innings takes the scoring screen to the chase. */
    private void chaseStarted(MatchScoreCardActivity scoring, Activity chase) {
        pick(chase, R.id.viewBatsman1, NorviRex.localStore.getSquadPlayers(12, 501, "").get(0));
        pick(chase, R.id.viewBatsman2, NorviRex.localStore.getSquadPlayers(12, 501, "").get(1));
        pick(chase, R.id.viewFielder1, NorviRex.localStore.getSquadPlayers(11, 501, "").get(0));
        tap(chase, R.id.btnStartInnings);
        assertTrue(chase.isFinishing());
        Intent asked = shadowOf(scoring).getNextStartedActivityForResult().intent;
        shadowOf(scoring).receiveResult(asked, shadowOf(chase).getResultCode(), shadowOf(chase).getResultIntent());
        host.idle(500);
    }

    @Test
    public void rainInTheChaseRevisesTheTargetByDls() throws Exception {
        TestData.write(data, "dls/get-dls-target", "{\"status\": true, \"data\": {\"target\": 4}}");
        MatchScoreCardActivity scoring = padReady();
        Activity chase = firstInningsEnded(scoring); // Harare 5 off 2 overs: 6 to win
        host.idle(300);
        chaseStarted(scoring, chase);
        pad(scoring, R.id.btnOne); // Dan 1
        // rain: the side menu's DLS, overs lost entered, the server's par target asked for
        menu(scoring, R.id.navDLMethod);
        android.app.Dialog dls = sheet(scoring, "fragment_alert").getDialog();
        tap(dls, R.id.rbDLS);
        ((EditText) dls.findViewById(R.id.edtOversLost)).setText("0.7"); // no over has 7 balls
        tap(dls, R.id.btnCalculateTarget);
        assertEquals(scoring.getString(R.string.error_reduce_over_round), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCall("dls/get-dls-target"));
        ((EditText) dls.findViewById(R.id.edtOversLost)).setText("1");
        tap(dls, R.id.btnCalculateTarget);
        host.idle(1000);
        assertEquals("501 1", vals(new JSONObject(server.lastCall("dls/get-dls-target").body), "match_id", "over_lost"));
        assertEquals(scoring.getString(R.string.dls_revised_target_is, "4", "1"), text(dls, R.id.tvRevisedTarget));
        fits(dls);
        tap(dls, R.id.btnOk);
        host.idle(500);
        // 2 overs less 1 lost: 1 over, target 4, on both sides' rows
        MatchScore chasing = NorviRex.localStore.getMatchScore(501, 12);
        assertEquals("1 4", chasing.getRevisedOvers() + " " + chasing.getRevisedTarget());
        assertEquals(4, score().getRevisedTarget());
        assertEquals(1, NorviRex.localStore.getMatch(501).getIsDL());
        assertEquals("(0.1/1-DLS)", text(scoring, R.id.tvOverStatics));
        // Eli 3: 4 reaches the revised target (6 without DLS) and Bulawayo win
        pad(scoring, R.id.btnThree);
        host.idle(300);
        assertEquals("4/0", text(scoring, R.id.tvRunStatics));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        assertTrue(sync(true).getBooleanExtra("sync_status", false));
        DialogFragment over = sheet(scoring, "Dialog Fragment");
        assertTrue(String.valueOf(over), over instanceof com.norvirex.norvirex.scorecard.EndMatchDialogFragment);
        assertTrue(text(over.getDialog(), R.id.tvResult), text(over.getDialog(), R.id.tvResult).startsWith("Bulawayo Bats won"));
        fits(over);
    }

    @Test
    public void rainEndsTheChaseOnTheDlsTargetAndTheBattingSideWins() throws Exception {
        TestData.write(data, "dls/get-dls-target", "{\"status\": true, \"data\": {\"target\": 3}}");
        MatchScoreCardActivity scoring = padReady();
        Activity chase = firstInningsEnded(scoring); // Harare 5 off 2 overs
        host.idle(300);
        chaseStarted(scoring, chase);
        pad(scoring, R.id.btnThree); // Dan 3, then two dots: 3 off 0.3 (0.3 + 1.3 lost make 2 overs exactly)
        pad(scoring, R.id.btnZero);
        pad(scoring, R.id.btnZero);
        // rain takes the rest of the 2 overs; the par target is the 3 Bulawayo have: they win by 1 run, no tie
        menu(scoring, R.id.navDLMethod);
        android.app.Dialog dls = sheet(scoring, "fragment_alert").getDialog();
        tap(dls, R.id.rbDLS);
        ((EditText) dls.findViewById(R.id.edtOversLost)).setText("1.3");
        tap(dls, R.id.btnCalculateTarget);
        host.idle(1000);
        tap(dls, R.id.btnOk);
        host.idle(500);
        DialogFragment over = sheet(scoring, "Dialog Fragment");
        assertTrue(text(over.getDialog(), R.id.tvResult), text(over.getDialog(), R.id.tvResult).startsWith("Bulawayo Bats won by 1 run"));
        tap(over.getDialog(), R.id.btnEndMatch);
        host.idle(1000);
        Match match = NorviRex.localStore.getMatch(501);
        assertEquals(12, match.getFkWonTeamID());
        assertTrue(match.getWinBy(), match.getWinBy().startsWith("1 run"));
    }

    @Test
    public void runOutOfTheNonStrikerNamesTheFielder() throws Exception {
        dismissTypes();
        MatchScoreCardActivity scoring = padReady();
        // Ace, backing up at the other end, is the one out; Eli threw
        Intent wagonAsked = outWithFielder(scoring, R.id.btnRunOut, R.id.viewBatsman2, 1);
        // a run out always asks for the wagon wheel; skipped
        Activity wagon = host.open(wagonAsked);
        fits(wagon);
        tap(wagon, R.id.btnCancel);
        shadowOf(scoring).receiveResult(wagonAsked, shadowOf(wagon).getResultCode(), shadowOf(wagon).getResultIntent());
        host.idle(500);

        assertEquals("1/1", text(scoring, R.id.tvRunStatics));
        assertEquals("1/1 0.2", figures());
        assertEquals("6 202", vals(bat(101), "fk_dismissTypeID", "fk_DAP1_playerID")); // Ace run out (Eli)
        assertEquals(0, bat(102).getInt("fk_dismissTypeID")); // Bo not out
        assertEquals("0 1", vals(bowl(201), "wickets", "runs")); // not the bowler's wicket
        assertEquals("1 101", vals(NorviRex.localStore.getBallStatisticsJson(501, 1).getJSONObject(1), "isOut", "fk_dismissPlayerID"));
    }

    @Test
    public void fiveRunsTypedOnTheMoreRunsSheet() throws Exception {
        MatchScoreCardActivity scoring = padReady();
        pad(scoring, R.id.btnFiveOrSeven);
        android.app.Dialog more = sheet(scoring, "run_type_FIVEORSEVEN").getDialog();
        fits(more);
        tap(more, R.id.btnDone); // no runs: refused, the sheet stays
        assertEquals(scoring.getString(R.string.error_enter_run), ShadowToast.getTextOfLatestToast());
        assertTrue(more.isShowing());
        ((EditText) more.findViewById(R.id.etRun)).setText("5");
        tap(more, R.id.btnDone); // recorded at once (the match's wagon wheel skips runs that are not boundaries)
        host.idle(500);
        pad(scoring, R.id.btnOne); // 5 is odd: Bo faces the next ball
        host.idle(300);

        assertEquals("6/0", text(scoring, R.id.tvRunStatics));
        assertEquals("6/0 0.2", figures());
        assertEquals("5 1", vals(bat(101), "runScored", "ballFaced"));
        assertEquals(500.0, bat(101).getDouble("SR"), 0.01); // strike rate 5 off 1
        assertEquals("1 1", vals(bat(102), "runScored", "ballFaced"));
        assertEquals("6 0.2", vals(bowl(201), "runs", "overs"));
        assertEquals(18.0, bowl(201).getDouble("economyRate"), 0.01); // 6 off 2 balls
    }

    /** 3, 2, then the side menu's End innings (declared) and its sync: returns the chase's innings screen. */
    private Activity firstInningsEnded(MatchScoreCardActivity scoring) throws Exception {
        pad(scoring, R.id.btnThree);
        pad(scoring, R.id.btnTwo);
        // the side menu's End innings: a reason is picked, the innings is synced, then the chase starts
        menu(scoring, R.id.navEndInnings);
        android.widget.ListView reasons = ((androidx.appcompat.app.AlertDialog) sheet(scoring, "fragment_alert").getDialog()).getListView();
        fits(sheet(scoring, "fragment_alert"));
        reasons.performItemClick(null, 1, 1); // declared
        TestData.write(data, "scoring/sync-scoring", "{\"status\": true, \"data\": {}}");
        TestData.write(data, "match/set-match-end-inning", "{\"status\": true, \"data\": {}}");
        assertTrue(sync(true).getBooleanExtra("sync_status", false));
        return host.next(5000);
    }

    /** Side menu Camera, then the chooser's Gallery: the gallery hands back this picture (as the system does). */
    private void pictureFromGallery(MatchScoreCardActivity scoring, File picture) {
        menu(scoring, R.id.navCamera);
        androidx.appcompat.app.AlertDialog chooser = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(scoring.getString(R.string.gallery), chooser.getListView().getAdapter().getItem(1));
        fits(chooser);
        chooser.getListView().performItemClick(null, 1, 1);
        host.idle(100);
        Intent asked = shadowOf(scoring).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        shadowOf(scoring).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        host.idle(1500);
    }

    @Test
    public void photoOfTheMatchUploadedFromTheScoringMenu() throws Exception {
        // route: scoring screen, side menu Camera, chooser's Gallery, a picked picture (40x30 PNG); checks: the
        // failed answer's message, then the sent request (match 501, the file) and the success bar
        MatchScoreCardActivity scoring = padReady();
        File picture = new File(tmp.getRoot(), "four.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // the server refuses the file: its message is shown, no success
        TestData.write(data, "other/upload", "{\"status\": false, \"error\": {\"code\": 413, \"title\": \"Upload\", \"message\": \"File too large\"}}");
        pictureFromGallery(scoring, picture);
        assertEquals("File too large", ShadowToast.getTextOfLatestToast());
        assertFalse(ProgramHost.visibleTexts(scoring).contains(scoring.getString(R.string.upload_photo_success)));
        // taken: the picture goes up as the file of match 501, and the screen says so
        TestData.write(data, "other/upload", "{\"status\": true, \"data\": {\"media_id\": 77, \"url\": \"https://media.example/501/four.jpg\"}}");
        pictureFromGallery(scoring, picture);
        StandInServer.Call upload = server.lastCall("other/upload");
        assertTrue("" + upload, upload.body.contains("name=\"match_id\"") && upload.body.contains("name=\"file\"; filename=\"img_"));
        String matchPart = upload.body.substring(upload.body.indexOf("name=\"match_id\""));
        assertTrue(matchPart, matchPart.substring(0, matchPart.indexOf("--")).trim().endsWith("501"));
        assertFalse(upload.body, upload.body.contains("name=\"team_id\""));
        assertTrue(ProgramHost.visibleTexts(scoring).toString(), ProgramHost.visibleTexts(scoring).contains(scoring.getString(R.string.upload_photo_success)));
        fits(scoring);
    }

    /**
     * Side menu Camera, then the chooser's Upload video: the recorder hands back this video (its Uri, as the camera
     * app does; the five frames the thumbnail dialog reads are given to the media retriever), and the thumbnail
     * dialog's OK takes the first frame.
     */
    private void videoRecorded(MatchScoreCardActivity scoring, File video) {
        menu(scoring, R.id.navCamera);
        androidx.appcompat.app.AlertDialog chooser = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, chooser.getListView().getAdapter().getCount());
        assertEquals("Upload video", String.valueOf(chooser.getListView().getAdapter().getItem(2)).trim());
        fits(chooser);
        chooser.getListView().performItemClick(null, 2, 2);
        host.idle(100);
        Intent asked = shadowOf(scoring).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, asked.getAction());
        for (long at = 1000000; at < 15000000; at += 3000000) {
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), at,
                    android.graphics.Bitmap.createBitmap(32, 24, android.graphics.Bitmap.Config.ARGB_8888));
        }
        shadowOf(scoring).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(video)));
        host.idle(300);
        androidx.fragment.app.DialogFragment thumbs = (androidx.fragment.app.DialogFragment) scoring.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        assertNotNull(thumbs);
        fits(thumbs);
        thumbs.getDialog().findViewById(R.id.btnOk).performClick();
        host.idle(1500);
    }

    @Test
    public void matchVideoUploadedFromTheScoringMenu() throws Exception {
        // route: scoring screen, side menu Camera, chooser's Upload video, a recorded video, its first frame as the
        // thumbnail; data: other/get-video-upload-url (first an error, then an upload URL on the stand-in and the
        // server's file name), other/save-video-upload-data; checks: nothing goes up without an upload URL; the three
        // requests in order, the file PUT to the given URL under the given name, match 501 and that name saved, the
        // success bar
        MatchScoreCardActivity scoring = padReady();
        File video = new File(tmp.getRoot(), "VID_0001.mp4");
        java.nio.file.Files.write(video.toPath(), "four over long-on".getBytes("UTF-8"));
        // the server gives no upload URL: nothing is uploaded or saved
        TestData.write(data, "other/get-video-upload-url", "{\"status\": false, \"error\": {\"code\": 500, \"title\": \"Upload\", \"message\": \"No upload slot\"}}");
        videoRecorded(scoring, video);
        assertNotNull(server.lastCall("other/get-video-upload-url"));
        assertNull(server.lastCall("uploads/"));
        assertNull(server.lastCall("other/save-video-upload-data"));
        assertTrue(video.exists());
        // an upload URL (on the stand-in) and a file name: the video goes there, then its data is saved for match 501
        TestData.write(data, "other/get-video-upload-url", "{\"status\": true, \"data\": {\"media_upload_url\": \"" + server.url()
                + "uploads/video/m501_1.mp4?sig=abc\", \"media_download_url\": \"https://media.example/m501_1.mp4\", \"file_name\": \"m501_1.mp4\"}}");
        TestData.write(data, "uploads/video/m501_1.mp4", "{}");
        TestData.write(data, "other/save-video-upload-data", "{\"status\": true, \"data\": {\"media_id\": 78, \"url\": \"https://media.example/m501_1.mp4\", \"thumb_url\": \"https://media.example/m501_1.jpg\"}}");
        int before = server.calls().size();
        videoRecorded(scoring, video);
        java.util.List<StandInServer.Call> calls = new ArrayList<>();
        for (StandInServer.Call call : server.calls().subList(before, server.calls().size())) {
            if (call.path.startsWith("other/") || call.path.startsWith("uploads/")) {
                calls.add(call);
            }
        }
        assertEquals(calls.toString(), 3, calls.size());
        StandInServer.Call ask = calls.get(0), put = calls.get(1), save = calls.get(2);
        assertEquals("other/get-video-upload-url", ask.path);
        assertTrue(ask.query, ask.query.contains("file_name=VID_0001.mp4") && ask.query.contains("file_type=video%2Fmp4"));
        assertEquals("PUT", put.method);
        assertEquals("uploads/video/m501_1.mp4", put.path);
        assertEquals("sig=abc", put.query);
        assertEquals("four over long-on", put.body);
        assertTrue(put.header("Content-Type"), put.header("Content-Type").startsWith("video/mp4"));
        assertEquals("other/save-video-upload-data", save.path);
        assertEquals("501", multipartValue(save.body, "match_id"));
        assertEquals("m501_1.mp4", multipartValue(save.body, "file_name"));
        assertEquals("video/mp4", multipartValue(save.body, "file_type"));
        assertTrue(save.body, save.body.contains("name=\"file\"; filename=\"m501_1.jpg\""));
        assertTrue(ProgramHost.visibleTexts(scoring).toString(), ProgramHost.visibleTexts(scoring).contains(scoring.getString(R.string.upload_video_success)));
        // the recording and its renamed copy are gone once the server has them
        assertFalse(video.exists());
        assertFalse(new File(tmp.getRoot(), "m501_1.mp4").exists());
    }

    /** The value of the multipart part named name in body. */
    private static String multipartValue(String body, String name) {
        String rest = body.substring(body.indexOf("name=\"" + name + "\""));
        rest = rest.substring(rest.indexOf("\r\n\r\n") + 4);
        return rest.substring(0, rest.indexOf("\r\n--"));
    }

    @Test
    public void failedSyncUploadsItsRequestZipToTheHelpLink() throws Exception {
        // route: scoring screen, its sync (SyncJobIntentService) answered with an error carrying a help_link; data:
        // the help link first on a port nothing listens on, then on the stand-in (first a path it has no answer for);
        // checks: the broadcast says the file did not go up, twice, then that it did; the PUT to the link is a zip
        // (content type, length of the zip the app wrote) holding syncRequest.json, which is the request sent to
        // scoring/sync-scoring
        fits(scoringScreen());
        String error = "{\"status\": false, \"error\": {\"code\": 409, \"title\": \"Sync\", \"message\": \"Scoring out of order\", \"help_link\": \"%s\"}}";
        // the link cannot be reached: the app says the file was not uploaded
        TestData.write(data, "scoring/sync-scoring", String.format(error, "http://localhost:18089/sync-fail/501"));
        Intent unreached = sync(false);
        assertNotNull(unreached);
        assertFalse(unreached.getBooleanExtra("sync_status", true));
        assertFalse(unreached.getBooleanExtra("extra_sync_file_upload", true));
        assertEquals(409, unreached.getIntExtra("extra_sync_error_code", 0));
        // the link answers the upload with an error status (no answer for it): the app says the file was not uploaded
        TestData.write(data, "scoring/sync-scoring", String.format(error, server.url() + "sync-fail/502?sig=x"));
        Intent rejected = sync(false);
        assertNotNull(server.lastCall("sync-fail/502"));
        assertFalse(rejected.getBooleanExtra("extra_sync_file_upload", true));
        // the link is the stand-in: the zipped request goes up there
        TestData.write(data, "scoring/sync-scoring", String.format(error, server.url() + "sync-fail/501?sig=xyz"));
        TestData.write(data, "sync-fail/501", "{}");
        Intent failed = sync(false);
        assertNotNull(failed);
        assertFalse(failed.getBooleanExtra("sync_status", true));
        assertTrue(failed.getBooleanExtra("extra_sync_file_upload", false));
        assertEquals(409, failed.getIntExtra("extra_sync_error_code", 0));
        assertEquals("Scoring out of order", failed.getStringExtra("extra_sync_error_msg"));
        StandInServer.Call upload = server.lastCall("sync-fail/501");
        assertNotNull(upload);
        assertEquals("PUT", upload.method);
        assertEquals("sig=xyz", upload.query);
        assertTrue(upload.header("Content-Type"), upload.header("Content-Type").startsWith("application/zip"));
        assertTrue(upload.body.startsWith("PK\u0003\u0004") && upload.body.contains("syncRequest.json"));
        File zip = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "NorviRexSyncFile/syncRequest.zip");
        assertEquals(String.valueOf(zip.length()), upload.header("Content-Length"));
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new java.io.FileInputStream(zip))) {
            assertEquals("syncRequest.json", in.getNextEntry().getName());
            JSONObject zipped = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
            JSONObject sent = new JSONObject(server.lastCall("scoring/sync-scoring").body);
            assertEquals(501, zipped.getInt("match_id"));
            assertEquals(sent.getJSONArray("tbl_MatchPlayerBat").toString(), zipped.getJSONArray("tbl_MatchPlayerBat").toString());
            assertEquals(2, zipped.getJSONArray("tbl_MatchScore").length());
            assertNull(in.getNextEntry());
        }
    }

    /** The screen that opened the add-player screen (its Add player button), and what it asked for. */
    private Activity caller;
    private Intent addAsked;

    /** The add-player screen this screen opens from its Add player button. */
    private com.norvirex.norvirex.matches.AddPlayerActivity addPlayerScreen(Activity from, android.view.View button) {
        caller = from;
        button.performClick();
        host.idle(100);
        addAsked = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.norvirex.norvirex.matches.AddPlayerActivity add = (com.norvirex.norvirex.matches.AddPlayerActivity) host.open(addAsked);
        host.idle(500);
        fits(add);
        return add;
    }

    /** The scoring menu's Change squad (both sides' squads from the server, Harare's tab first), then Harare's Add player. */
    private com.norvirex.norvirex.matches.AddPlayerActivity addPlayerFromTheSquads() throws Exception {
        String squadRow = "{\"player_id\": %d, \"player_name\": \"%s\", \"is_playing_squad\": 1}";
        TestData.write(data, "match/get-match-playing-squad/501", "{\"status\": true, \"data\": {\"team_a_id\": 11, \"team_a_name\": \"Harare Hawks\","
                + " \"team_b_id\": 12, \"team_b_name\": \"Bulawayo Bats\", \"team_a_squad\": [" + String.format(squadRow, 101, "Ace") + ", "
                + String.format(squadRow, 102, "Bo") + ", " + String.format(squadRow, 103, "Cy") + "], \"team_b_squad\": ["
                + String.format(squadRow, 201, "Dan") + ", " + String.format(squadRow, 202, "Eli") + ", " + String.format(squadRow, 203, "Fay") + "]}}");
        MatchScoreCardActivity scoring = padReady();
        menu(scoring, R.id.navModifySquad);
        Intent asked = shadowOf(scoring).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.norvirex.norvirex.matches.MatchTeamActivity squads = (com.norvirex.norvirex.matches.MatchTeamActivity) host.open(asked);
        host.idle(1000);
        fits(squads);
        return addPlayerScreen(squads, squads.teamAFragment.getView().findViewById(R.id.btnAddPlayer));
    }

    /** The add-player screen's tab of this kind, swiped to. */
    private <T extends androidx.fragment.app.Fragment> T showTab(com.norvirex.norvirex.matches.AddPlayerActivity add, Class<T> kind) {
        for (int i = 0; i < add.pagerAdapter.getCount(); i++) {
            if (kind.isInstance(add.pagerAdapter.getItem(i))) {
                add.viewPager.setCurrentItem(i);
                host.idle(300);
                fits(add);
                return kind.cast(add.pagerAdapter.getItem(i));
            }
        }
        throw new AssertionError("no " + kind.getSimpleName() + " tab");
    }

    /** The server's answers for the player joining Harare's team and then the match squad. */
    private void joinAnswers(int playerId, String name) throws Exception {
        TestData.write(data, "player/add-players-to-team", "{\"status\": true, \"data\": {\"not_added_players\": [], \"already_added_players\": []}}");
        TestData.write(data, "match/add-player-in-match-playing-squad/501/11/" + playerId + "/0/0",
                "{\"status\": true, \"data\": {\"player_id\": " + playerId + ", \"name\": \"" + name + "\"}}");
    }

    /** The add-player screen closed with its answer; its caller takes it: Harare's team and squad are asked for the player; returns Harare's squad names. */
    private String handedBack(com.norvirex.norvirex.matches.AddPlayerActivity add, int playerId) throws Exception {
        assertTrue(add.isFinishing());
        shadowOf(caller).receiveResult(addAsked, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        host.idle(1500);
        JSONObject sent = new JSONObject(server.lastCall("player/add-players-to-team").body);
        assertEquals("11", sent.optString("team_id"));
        assertEquals("[" + playerId + "]", sent.getJSONArray("player_ids").toString());
        assertNotNull(server.lastCall("match/add-player-in-match-playing-squad/501/11/" + playerId + "/0/0"));
        StringBuilder names = new StringBuilder();
        for (Player p : NorviRex.localStore.getSquadPlayers(11, 501, "")) {
            names.append(p.getName()).append(' ');
        }
        return names.toString().trim();
    }

    /** Gus found by his number on the add-player screen's Add tab (none asked for with no number) and sent back. */
    private void foundByNumber(com.norvirex.norvirex.matches.AddPlayerActivity add) throws Exception {
        TestData.write(data, "player/get-player-profile-details/+263/9876500004", "{\"status\": true, \"data\": {\"player_id\": 104, \"name\": \"Gus\", \"mobile\": \"9876500004\"}}");
        android.view.View tab = showTab(add, com.norvirex.norvirex.matches.AddPlayerFragment.class).getView();
        tab.findViewById(R.id.btnFind).performClick();
        host.idle(300);
        assertNull(server.lastCall("player/get-player-profile-details"));
        ((EditText) tab.findViewById(R.id.edtNumber)).setText("9876500004");
        tab.findViewById(R.id.btnFind).performClick();
        host.idle(1000);
        androidx.recyclerview.widget.RecyclerView found = tab.findViewById(R.id.rvPlayerList);
        assertEquals(1, found.getAdapter().getItemCount());
        assertTrue(TestData.onScreen(found.getLayoutManager().findViewByPosition(0)));
        fits(add);
        tab.findViewById(R.id.btnAddAll).performClick();
        host.idle(300);
    }

    @Test
    public void playerFoundByNumberJoinsTheSquadFromTheScoringMenu() throws Exception {
        joinAnswers(104, "Gus");
        com.norvirex.norvirex.matches.AddPlayerActivity add = addPlayerFromTheSquads();
        foundByNumber(add);
        assertEquals("Ace Bo Cy Gus", handedBack(add, 104));
    }

    @Test
    public void playerFoundByNameOnTheSearchTabJoinsTheSquad() throws Exception {
        String found = "{\"player_id\": %d, \"name\": \"%s\", \"is_secured\": 0}";
        TestData.write(data, "player/search-players/5/Zed", "{\"status\": true, \"data\": []}");
        TestData.write(data, "player/search-players/5/Gus", "{\"status\": true, \"data\": [" + String.format(found, 104, "Gus") + ", " + String.format(found, 105, "Gustav") + "]}");
        joinAnswers(104, "Gus");
        com.norvirex.norvirex.matches.AddPlayerActivity add = addPlayerFromTheSquads();
        android.view.View tab = showTab(add, com.norvirex.norvirex.matches.AddOrSearchPlayerFragment.class).getView();
        // its search box opens the player search
        tab.findViewById(R.id.edtToolSearch).performClick();
        host.idle(100);
        Intent searchAsked = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("player", searchAsked.getStringExtra("extra_search_type"));
        Activity search = host.open(searchAsked);
        androidx.recyclerview.widget.RecyclerView list = search.findViewById(R.id.list_search);
        // a name nobody has: no rows, only the offer to add it
        ((EditText) search.findViewById(R.id.edtToolSearch)).setText("Zed");
        host.idle(2500);
        assertNotNull(server.lastCall("player/search-players/5/Zed"));
        assertTrue(list.getAdapter() == null || list.getAdapter().getItemCount() == 0);
        assertEquals("ADD \"Zed\"", text(search, R.id.tvAddNew));
        // "Gus" finds two; the first is picked
        ((EditText) search.findViewById(R.id.edtToolSearch)).setText("Gus");
        host.idle(2500);
        assertEquals(2, list.getAdapter().getItemCount());
        fits(search);
        touchRow(list, 0);
        host.idle(500);
        assertTrue(search.isFinishing());
        shadowOf(add).receiveResult(searchAsked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        host.idle(300);
        assertEquals(104, ((Player) shadowOf(add).getResultIntent().getParcelableExtra("Selected Player")).getPkPlayerId());
        assertEquals("Ace Bo Cy Gus", handedBack(add, 104));
    }

    @Test
    public void contactInvitedBySmsFromTheInviteTab() throws Exception {
        TestData.write(data, "user/uploaded-contact-invite-player", "{\"status\": true, \"data\": ["
                + "{\"contact_name\": \"Farai Moyo\", \"country_code\": \"+91\", \"mobile\": \"9876512345\", \"is_invite\": 0},"
                + " {\"contact_name\": \"Chipo Dube\", \"country_code\": \"+263\", \"mobile\": \"772345678\", \"is_invite\": 0}]}");
        TestData.write(data, "user/uploaded-contact-invite-to-player", "{\"status\": true, \"data\": {\"message\": \"Join me\"}}");
        com.norvirex.norvirex.matches.AddPlayerActivity add = addPlayerFromTheSquads();
        // the first tab lists the user's contacts not on the app yet
        assertEquals(0, add.viewPager.getCurrentItem());
        android.view.View tab = showTab(add, com.norvirex.norvirex.user.InviteContactsFragment.class).getView();
        host.idle(1000);
        assertNotNull(server.lastCall("user/uploaded-contact-invite-player"));
        androidx.recyclerview.widget.RecyclerView list = tab.findViewById(R.id.recycleNews);
        assertTrue(ProgramHost.visibleTexts(list).toString(), ProgramHost.visibleTexts(list).containsAll(java.util.Arrays.asList("Farai Moyo", "Chipo Dube")));
        fits(add);
        // Farai's SMS invite goes out with his full number; his row is marked invited
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> contacts = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        int at = contacts.getHeaderLayoutCount();
        host.tap(list, list.getLayoutManager().findViewByPosition(at).findViewById(R.id.frmInviteSendSMS));
        host.idle(1000);
        assertEquals("user/uploaded-contact-invite-to-player/+919876512345/sms", server.lastCall("user/uploaded-contact-invite-to-player").path);
        assertTrue(((com.norvirex.norvirex.model.ContactInviteModel) contacts.getData().get(0)).isInvite());
        // a second tap on him sends nothing more
        host.tap(list, list.getLayoutManager().findViewByPosition(at).findViewById(R.id.frmInviteSendSMS));
        host.idle(500);
        assertEquals(1, server.calls().stream().filter(c -> c.path.startsWith("user/uploaded-contact-invite-to-player")).count());
        // an invite adds nobody: the screen stays open and the squad is unchanged
        assertFalse(add.isFinishing());
        assertNull(server.lastCall("player/add-players-to-team"));
    }

    @Test
    public void playerAddedByNationalIdJoinsTheSquad() throws Exception {
        // the association's config has player registration by national id; the app reads it as it starts
        String config = new String(java.nio.file.Files.readAllBytes(new File(data, "association/get-associations-your-app-config-data.json").toPath()));
        TestData.write(data, "association/get-associations-your-app-config-data/5", config.replace("\"is_having_player_registration\": 0",
                "\"is_having_player_registration\": 1, \"is_nationalid\": 1, \"national_id_title_text\": \"National ID\""));
        TestData.write(data, "user/add-player-registration", "{\"status\": true, \"data\": {\"player_id\": 106, \"name\": \"Hazel\"}}");
        joinAnswers(106, "Hazel");
        host.launch();
        host.next(10000);
        com.norvirex.norvirex.matches.AddPlayerActivity add = addPlayerFromTheSquads();
        // two tabs: Add (by national id) and Search; no Invite
        assertEquals(2, add.pagerAdapter.getCount());
        android.view.View tab = showTab(add, com.norvirex.norvirex.matches.AddPlayerViaNationalIDFragment.class).getView();
        assertTrue(((android.widget.RadioButton) tab.findViewById(R.id.rbNationalId)).isChecked());
        ((EditText) tab.findViewById(R.id.etSearchName)).setText("Hazel");
        // no id: refused, nothing sent
        tab.findViewById(R.id.btnAdd).performClick();
        host.idle(300);
        assertEquals(add.getString(R.string.error_enter_player_id, "National ID"),
                String.valueOf(((com.google.android.material.textfield.TextInputLayout) tab.findViewById(R.id.tilNationalId)).getError()));
        assertNull(server.lastCall("user/add-player-registration"));
        ((EditText) tab.findViewById(R.id.etNationalId)).setText("63-123456A12");
        tab.findViewById(R.id.btnAdd).performClick();
        host.idle(1000);
        JSONObject sent = new JSONObject(server.lastCall("user/add-player-registration").body);
        assertEquals("63-123456A12 Hazel 1 11", vals(sent, "registration_id", "player_name", "is_national_id", "team_id"));
        assertEquals(106, ((Player) shadowOf(add).getResultIntent().getParcelableExtra("Selected Player")).getPkPlayerId());
        assertEquals("Ace Bo Cy Hazel", handedBack(add, 106));
    }

    @Test
    public void batterPickerFiltersAndTakesAPlayerAddedThere() throws Exception {
        StartInningsActivity innings = (StartInningsActivity) host.open(tossDone());
        host.idle(300);
        fits(innings);
        tap(innings, R.id.viewBatsman1);
        Intent asked = shadowOf(innings).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.norvirex.norvirex.matches.TeamPlayerActivity picker = (com.norvirex.norvirex.matches.TeamPlayerActivity) host.open(asked);
        host.idle(300);
        androidx.recyclerview.widget.RecyclerView list = picker.findViewById(R.id.rvSelectedPlayer);
        assertEquals(3, list.getAdapter().getItemCount()); // Harare's squad
        fits(picker);
        tap(picker, R.id.btnDone); // nobody picked: refused
        assertEquals(picker.getString(R.string.error_msg_please_select_any_player), ShadowToast.getTextOfLatestToast());
        ((EditText) picker.findViewById(R.id.edtToolSearch)).setText("cy");
        assertEquals("Cy", picker.playerAdapter.getData().get(0).getName());
        assertEquals(1, list.getAdapter().getItemCount());
        tap(picker, R.id.imgToolCross);
        // Gus, come late, is added from the picker and listed in it
        joinAnswers(104, "Gus");
        com.norvirex.norvirex.matches.AddPlayerActivity add = addPlayerScreen(picker, picker.findViewById(R.id.btnAddPlayer));
        foundByNumber(add);
        assertEquals("Ace Bo Cy Gus", handedBack(add, 104));
        assertEquals(4, list.getAdapter().getItemCount());
        touchRow(list, 3);
        tap(picker, R.id.btnDone);
        assertEquals(104, ((Player) shadowOf(picker).getResultIntent().getParcelableExtra("Selected Player")).getPkPlayerId());
    }

    @Test
    public void teamFoundBySearchFromTheMatchFormsTeamCircle() throws Exception {
        String team = "{\"team_id\": %d, \"team_name\": \"%s\"}";
        TestData.write(data, "team/search-teams/5/Harare", "{\"status\": true, \"data\": [" + String.format(team, 11, "Harare Hawks") + ", " + String.format(team, 13, "Harare City") + "]}");
        String player = "{\"player_id\": %d, \"name\": \"%s\"}";
        TestData.write(data, "team/get-team-players-with-registration/5/11", "{\"status\": true, \"data\": [" + String.format(player, 101, "Ace") + ", "
                + String.format(player, 7, "Tendai") + "]}");
        // the dashboard's start match opens an empty form: Harare's circle -> the team screen (no tournament: no lists)
        StartMatchActivityNew form = (StartMatchActivityNew) host.open(new Intent(RuntimeEnvironment.getApplication(), StartMatchActivityNew.class));
        fits(form);
        tap(form, R.id.cvTeamA);
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.norvirex.norvirex.matches.TeamSelectionActivity teams = (com.norvirex.norvirex.matches.TeamSelectionActivity) host.open(asked);
        host.idle(1200);
        assertEquals(0, teams.pagerAdapter.getCount());
        fits(teams);
        // its search: a name nobody has finds nothing; "Harare" finds 2, Harare Hawks (the user plays in it) is picked
        shadowOf(teams).clickMenuItem(R.id.action_search);
        Intent searchAsked = shadowOf(teams).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity search = host.open(searchAsked);
        androidx.recyclerview.widget.RecyclerView found = search.findViewById(R.id.list_search);
        ((EditText) search.findViewById(R.id.edtToolSearch)).setText("Mutare");
        host.idle(2500);
        assertNotNull(server.lastCall("team/search-teams/5/Mutare"));
        assertTrue(found.getAdapter() == null || found.getAdapter().getItemCount() == 0);
        fits(search);
        ((EditText) search.findViewById(R.id.edtToolSearch)).setText("Harare");
        host.idle(2500);
        assertEquals(2, found.getAdapter().getItemCount());
        fits(search);
        touchRow(found, 0);
        host.idle(1000);
        assertTrue(search.isFinishing());
        shadowOf(teams).receiveResult(searchAsked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        host.idle(300);
        // then its playing squad (as the squad screen returns it), and the form has Harare with its squad
        Intent squadAsked = shadowOf(teams).getNextStartedActivityForResult().intent;
        assertEquals("com.norvirex.norvirex.matches.PlayingSquadActivityNew", squadAsked.getComponent().getClassName());
        assertEquals(11, ((Team) squadAsked.getParcelableExtra("selected_team_name")).getPk_teamID());
        shadowOf(teams).receiveResult(squadAsked, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("player_list", squad(101, "Ace", "Bo", "Cy"))
                .putExtra("captain_id", 101).putExtra("extra_keeper_id", 102));
        assertTrue(teams.isFinishing());
        shadowOf(form).receiveResult(asked, shadowOf(teams).getResultCode(), shadowOf(teams).getResultIntent());
        assertEquals("Harare Hawks", text(form, R.id.tvTeamA));
        fits(form);
        assertEquals(form.getString(R.string.match_playing_squad) + " (3)", text(form, R.id.tvTeamASquad));
    }

    /** Two cities as the metadata service stores them (tbl_CityMaster). */
    private static void cities() throws Exception {
        String[] names = {"Harare", "Gweru"};
        android.content.ContentValues[] rows = new android.content.ContentValues[names.length];
        for (int i = 0; i < names.length; i++) {
            rows[i] = new com.norvirex.norvirex.model.City(new JSONObject().put(app.database.CityMasterTable.pkCityIDColumn, 3 + i)
                    .put(app.database.CityMasterTable.fkCountryIDColumn, 2).put(app.database.CityMasterTable.cityNameColumn, names[i])
                    .put(app.database.CityMasterTable.isActiveColumn, 1)).getContentValue();
        }
        NorviRex.localStore.bulkInsert(app.database.CityMasterTable.tableName, rows);
    }

    @Test
    public void teamAddedFromTheTeamsTabIsStoredAndOpened() throws Exception {
        TestData.write(data, "team/add-team", "{\"status\": true, \"data\": {\"team_id\": 14, \"team_name\": \"Gweru Giants\"}}");
        cities();
        String city = "Gweru";
        // the dashboard's My Cricket page, Teams tab: Add team (MyTeamsTabsFragment) opens the search part first, then Create team
        host.launch();
        com.norvirex.norvirex.tournament.AssociationMainActivity dashboard = (com.norvirex.norvirex.tournament.AssociationMainActivity) host.next(10000);
        host.idle(1000);
        dashboard.findViewById(R.id.bottomNavFour).performClick();
        host.idle(2000);
        MyCricketFragmentHome hub = (MyCricketFragmentHome) dashboard.pagerAdapter.getItem(3);
        ((com.google.android.material.tabs.TabLayout) hub.requireView().findViewById(R.id.tabLayoutTournament)).getTabAt(2).select();
        host.idle(2000);
        hub.requireView().findViewById(R.id.btnRegister).performClick();
        host.idle(1000);
        Intent intent = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        Activity teams = host.open(intent);
        host.idle(500);
        tap(teams, R.id.btnCreateTeam);
        host.idle(300);
        fits(teams);
        // no name: refused, nothing sent
        tap(teams, R.id.btnAdd);
        assertEquals(teams.getString(R.string.error_please_enter_name), String.valueOf(((com.google.android.material.textfield.TextInputLayout) teams.findViewById(R.id.ilName)).getError()));
        assertNull(server.lastCall("team/add-team"));
        ((EditText) teams.findViewById(R.id.etSearchName)).setText("Gweru Giants");
        ((EditText) teams.findViewById(R.id.atCityTown)).setText(city);
        tap(teams, R.id.btnAdd);
        host.idle(1000);
        JSONObject sent = new JSONObject(server.lastCall("team/add-team").body);
        assertEquals("Gweru Giants", sent.getString("name"));
        assertEquals("4", sent.getString("cityId"));
        // stored, and its profile opens to add its players
        assertTrue(NorviRex.localStore.getTeamIds(7, 0).contains("14"));
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.norvirex.norvirex.matches.TeamProfileActivity", profile.getComponent().getClassName());
        assertEquals(14, ((Team) profile.getParcelableExtra("team_name")).getPk_teamID());
        // back on the team screen: RESULT_OK with no Intent; the teams tab takes it without a crash
        teams.onBackPressed();
        shadowOf(dashboard).receiveResult(intent, shadowOf(teams).getResultCode(), shadowOf(teams).getResultIntent());
        assertTrue(hub.teamsFragment.isAdded());
    }

    @Test
    public void teamCreatedOnTheTeamsTabsFormNeedsAKnownTown() throws Exception {
        TestData.write(data, "team/add-team", "{\"status\": true, \"data\": {\"team_id\": 15, \"team_name\": \"Mutare Lions\"}}");
        cities();
        // the teams tab's Add team opens on the create form (AddOrSearchTeamFragment in MainActivity mode)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.norvirex.norvirex.matches.MyMatchTeamSelection.class)
                .putExtra("MainActivity", true).putExtra("activity_title", "Teams");
        Activity teams = host.open(intent);
        host.idle(500);
        fits(teams);
        ((EditText) teams.findViewById(R.id.etSearchName)).setText("Mutare Lions");
        // a town not in the city list: refused, nothing sent
        ((EditText) teams.findViewById(R.id.atCityTown)).setText("Nyanga");
        tap(teams, R.id.btnAdd);
        assertEquals(teams.getString(R.string.city_no_available), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCall("team/add-team"));
        ((EditText) teams.findViewById(R.id.atCityTown)).setText("Harare");
        tap(teams, R.id.btnAdd);
        host.idle(1000);
        JSONObject sent = new JSONObject(server.lastCall("team/add-team").body);
        assertEquals("Mutare Lions 3", vals(sent, "name", "cityId"));
        // stored, and its profile opens to add its players
        assertTrue(NorviRex.localStore.getTeamIds(7, 0).contains("15"));
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.norvirex.norvirex.matches.TeamProfileActivity", profile.getComponent().getClassName());
        assertTrue(profile.getBooleanExtra("new_team_added", false));
        assertEquals(15, ((Team) profile.getParcelableExtra("team_name")).getPk_teamID());
    }

    @Test
    public void tournamentTeamPickedForATournamentMatch() throws Exception {
        String team = "{\"team_id\": %d, \"team_name\": \"%s\"}";
        TestData.write(data, "tournament/get-tournament-teams-with-group/9", "{\"status\": true, \"data\": {\"teams\": ["
                + String.format(team, 11, "Harare Hawks") + ", " + String.format(team, 12, "Bulawayo Bats") + "]}}");
        // the tournament's matches tab Add match (TournamentMatchesFragment.addMatch's intent): its one tournament, Next
        ArrayList<com.norvirex.norvirex.model.TournamentModel> cup = new ArrayList<>();
        cup.add(new com.norvirex.norvirex.model.TournamentModel(new JSONObject("{\"tournament_id\": 9, \"name\": \"Harare Cup\"}")));
        Activity kind = host.open(new Intent(RuntimeEnvironment.getApplication(), com.norvirex.norvirex.matches.StartMatchSelectionActivity.class)
                .putParcelableArrayListExtra("tournaments", cup).putExtra("is_from_tournament", true));
        fits(kind);
        tap(kind, R.id.btn_next);
        Intent formAsked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(9, formAsked.getIntExtra("tournament_id", 0));
        StartMatchActivityNew form = (StartMatchActivityNew) host.open(formAsked);
        fits(form);
        // Harare's circle: the team screen lists the tournament's teams
        tap(form, R.id.cvTeamA);
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.norvirex.norvirex.matches.TeamSelectionActivity teams = (com.norvirex.norvirex.matches.TeamSelectionActivity) host.open(asked);
        host.idle(1500);
        assertNotNull(teams.tournamentTeamFragment);
        android.view.View tab = teams.tournamentTeamFragment.getView();
        androidx.recyclerview.widget.RecyclerView list = tab.findViewById(R.id.rvTournamentTeams);
        assertEquals(2, list.getAdapter().getItemCount());
        fits(teams);
        while (shadowOf(teams).getNextStartedActivityForResult() != null) { } // what was started before
        // Done with no team picked: nothing happens
        tab.findViewById(R.id.btnDone).performClick();
        host.idle(100);
        assertNull(shadowOf(teams).getNextStartedActivityForResult());
        touchRow(list, 1); // Bulawayo Bats
        tab.findViewById(R.id.btnDone).performClick();
        host.idle(100);
        Intent squadAsked = shadowOf(teams).getNextStartedActivityForResult().intent;
        assertEquals("com.norvirex.norvirex.matches.PlayingSquadActivityNew", squadAsked.getComponent().getClassName());
        assertEquals("12 9", ((Team) squadAsked.getParcelableExtra("selected_team_name")).getPk_teamID() + " " + squadAsked.getIntExtra("tournament_id", 0));
        // its squad (as the squad screen returns it): the form has Bulawayo with its squad
        shadowOf(teams).receiveResult(squadAsked, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("player_list", squad(201, "Dan", "Eli", "Fay"))
                .putExtra("captain_id", 201).putExtra("extra_keeper_id", 203));
        assertTrue(teams.isFinishing());
        shadowOf(form).receiveResult(asked, shadowOf(teams).getResultCode(), shadowOf(teams).getResultIntent());
        assertEquals("Bulawayo Bats", text(form, R.id.tvTeamA));
        assertEquals(form.getString(R.string.match_playing_squad) + " (3)", text(form, R.id.tvTeamASquad));
    }

    @Test
    public void startAMatchShortcutOfMyCricketSearchListsTheScorersTournaments() throws Exception {
        TestData.write(data, "search/global-recent-search-all/tournaments", "{\"status\": true, \"data\": {\"shortcuts\": [{\"name\": \"Start a match\", \"action\": \"start_a_match\"}]}}");
        TestData.write(data, "tournament/get-tournaments-by-scorer", "{\"status\": true, \"data\": [{\"tournament_id\": 9, \"name\": \"Harare Cup\"}]}");
        // My Cricket's search (MyCricketFragmentHome's intent): its tab comes up half a second after the screen
        Activity search = host.open(new Intent(RuntimeEnvironment.getApplication(), GlobalSearchActivityV1.class).putExtra("extra_search_type", "tournaments"));
        host.idle(3000); // and its hint a little later
        assertEquals(1, ((com.google.android.material.tabs.TabLayout) search.findViewById(R.id.tabLayout)).getTabCount());
        android.view.ViewGroup screen = (android.view.ViewGroup) ((android.view.ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        android.widget.TextSwitcher hint = screen.getChildAt(screen.getChildCount() - 1).findViewById(R.id.tsHint); // the search bar's (its last view)
        assertEquals("Search " + search.getString(R.string.menu_tournament).toLowerCase(), ((TextView) hint.getCurrentView()).getText().toString());
        fits(search);
        ((android.view.ViewGroup) search.findViewById(R.id.chipCloud)).getChildAt(0).performClick();
        Activity kind = host.next(3000);
        assertTrue(String.valueOf(kind), kind instanceof com.norvirex.norvirex.matches.StartMatchSelectionActivity);
        assertEquals("Harare Cup", ((com.norvirex.norvirex.matches.StartMatchSelectionActivity) kind).tournaments.get(0).getName());
        fits(kind);
    }

    /** The sheet that picks who gets the OTP, open when Android makes the match form anew (a turn of the phone): it still names the teams, lists their players and asks in the OTP mode. */
    @Test
    public void verifyViaOtpSheetKeptWhenScreenTurned() throws Exception {
        org.robolectric.android.controller.ActivityController<StartMatchActivityNew> turned = Robolectric.buildActivity(StartMatchActivityNew.class,
                new Intent(RuntimeEnvironment.getApplication(), StartMatchActivityNew.class)
                        .putExtra("selected_team_a", new Team(11, "Harare Hawks")).putExtra("selected_team_b", new Team(12, "Bulawayo Bats"))).setup();
        turned.get().squadA.addAll(squad(101, "Ace", "Bo", "Cy"));
        turned.get().squadB.addAll(squad(201, "Dan", "Eli", "Fay"));
        turned.get().openVerificationPlayerSelectionDialog(1); // by OTP
        host.idle(500);
        StartMatchActivityNew form = turned.recreate().get();
        host.idle(500);
        com.norvirex.norvirex.matches.TeamVerifyViaOtpFragment sheet = (com.norvirex.norvirex.matches.TeamVerifyViaOtpFragment)
                form.getSupportFragmentManager().findFragmentByTag("verify_team_otp");
        assertEquals("Harare Hawks", ((TextView) sheet.requireView().findViewById(R.id.tvTeamAName)).getText().toString());
        assertEquals(3, sheet.getTeamBPlayers().size());
        assertEquals(form.getString(R.string.title_select_player_to_send_otp), ((TextView) sheet.requireView().findViewById(R.id.tvTitle)).getText().toString());
    }
}
