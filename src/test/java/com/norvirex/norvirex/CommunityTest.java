/*
 * Drives the program's community screens end to end under Robolectric: news, the news feed and its
 * cards, stories, Cricket Star registration, quizzes and polls, referral and chat. Each test
 * writes the JSON answers a shared local server gives for its paths, opens a screen through
 * ProgramHost with a prepared Intent, then acts as a user would through taps, touches, drags and
 * clicks. It then checks both what the screen shows and what the server was sent. All tests share
 * one copy of the test data and one server, started once for the class, so a path answered by one
 * test keeps that answer until another test writes it again. The helpers settle, until and shows
 * move the main looper and the wall clock together, because server answers arrive on background
 * threads.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.norvirex.norvirex.addstory.ActivityAddPhotoStatusKt;
import com.norvirex.norvirex.addstory.ActivityAddTextStatusKt;
import com.norvirex.norvirex.association.CommonFragmentContainerActivityKt;
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.cricketstar.CricketStarChooseVideoActivityKt;
import com.norvirex.norvirex.cricketstar.CricketStarLandingActivityKt;
import com.norvirex.norvirex.cricketstar.CricketStarPlayerInfoActivityKt;
import com.norvirex.norvirex.cricketstar.CricketStarRegistrationCompletedActivityKt;
import com.norvirex.norvirex.model.CricketStarLandingPageData;
import com.norvirex.norvirex.model.CricketStarPlayerInfoData;
import com.norvirex.norvirex.model.AddStorySettingForGround;
import com.norvirex.norvirex.insights.InsightsDialogFragment;
import com.norvirex.norvirex.model.PremiumFeaturesSettings;
import com.norvirex.norvirex.model.QuizModel;
import com.norvirex.norvirex.model.SlotPerDayData;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.newsfeed.NewsFeedCommentActivity;
import com.norvirex.norvirex.newsfeed.PopularShortcutsActivityKt;
import com.norvirex.norvirex.newsfeed.SuggestedPlayerActivity;
import com.norvirex.norvirex.newsfeed.ViewAllPlayerActivity;
import com.norvirex.norvirex.quiz.AllLanvoDexActivityKt;
import com.norvirex.norvirex.quiz.LanvoDexListAdapterKt;
import com.norvirex.norvirex.quiz.PollActivity;
import com.norvirex.norvirex.quiz.QuizActivity;
import com.norvirex.norvirex.quiz.QuizResultActivity;
import com.norvirex.norvirex.story.StoryDetailActivityKt;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.host.ProgramHost;
import stubs.server.StandInServer;

/** Community jobs: news, news feed, stories, Cricket Star, quiz and polls, chat. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    /**
     * Class-wide temporary folder: it holds the copied test data, the broker log and picked files,
     * and JUnit deletes it after the last test.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Directory every test writes its answers into; it is static, so answers persist from one test
     * to the next within the class.
     */
    static File data;
    /**
     * The one server all tests talk to; its recorded calls accumulate over the whole class, which
     * is why several tests compare lastCall against a snapshot taken beforehand instead of against
     * null.
     */
    static StandInServer server;
    /**
     * JUnit makes a new test instance per test method, so each test gets its own ProgramHost while
     * sharing the static data and server.
     */
    ProgramHost host = new ProgramHost();

    /** Before the app starts: it reads the server's address once. The tests' answers have paths of their own. */
    @BeforeClass
    public static void startServer() throws Exception {
        // The data is copied before the server starts and the server is given the copy, so the
        // answers tests write later go into the temporary copy.
        data = TestData.copy(tmp.getRoot());
        server = TestData.server(data);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Runs once after every test has finished, mirroring startServer.
        server.shutdown();
    }

    /** Runs the main looper, delayed tasks included, and lets background calls answer. */
    private static void settle(long millis) throws InterruptedException {
        // The loop runs on wall-clock time, not on the looper's own clock: settle(300) makes about
        // 15 passes of drain-then-sleep-20-ms.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Running delayed tasks too lets posted Runnables and timers fire at once, without
            // waiting for their delay.
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            // The sleep gives background network threads real time to answer and post their
            // results back to the main looper.
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the program shows what a test waits for (server answers come in the background), at most 10 s. */
    private static void until(java.util.function.BooleanSupplier shown) throws InterruptedException {
        // The time limit is wall-clock time; until does not fail when it expires, so each caller
        // asserts the awaited state itself afterwards.
        long end = System.currentTimeMillis() + 10000;
        while (!shown.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass settles for 50 ms and then checks the condition again.
            settle(50);
        }
        // Always settles 300 ms more once the condition holds (or time runs out), so follow-on
        // work such as layout or a second adapter update can finish.
        settle(300);
    }

    /**
     * True only when the view exists, has an adapter, and that adapter reports at least one item;
     * a missing view or adapter counts as not filled, not as an error.
     */
    private static boolean filled(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    /** A user's tap on a list row (the row listeners watch touches, not clicks). */
    private static void tap(RecyclerView list, int position) {
        // The row must already be laid out; findViewByPosition returns null for an off-screen row,
        // and the assertion below then fails with the position in its message.
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        // Row left and top are relative to the RecyclerView, the same frame the list's own touch
        // events use; the point is 5 px inside the row's top-left corner.
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms apart at the same point make a plain tap for listeners that watch
        // touches instead of click events.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }


    /**
     * Assumes the id resolves to a TextView in the activity; a missing view throws a
     * NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The side menu's News lists the association's news; a tap opens its detail; a missing one says so. */
    @Test
    public void newsListOpensDetail() throws Exception {
        // Two news items, ids 31 and 32; a detail answer is written only for 31, so a tap on the
        // second row reaches the server's no-answer path.
        TestData.write(data, "association-news/news/get-news-data/5", "{\"status\": true, \"data\": ["
                + "{\"association_news_id\": 31, \"title\": \"Eagles win the final\", \"date\": \"2026-12-01T10:00:00\"},"
                + "{\"association_news_id\": 32, \"title\": \"Rains stop play\", \"date\": \"2026-12-02T10:00:00\"}]}");
        TestData.write(data, "association-news/news/get-news-detail/31", "{\"status\": true, \"data\": "
                + "{\"news_title\": \"Eagles win the final\", \"description\": \"<p>By six wickets</p>\", \"city_name\": \"Harare\"}}");
        // Signs the user in before any screen opens, since screens read the session as they start.
        TestData.signedIn(TestData.USER);
        // the dashboard side menu's News item (AssociationMainActivity navNews) builds this Intent
        Activity news = host.open(new Intent(RuntimeEnvironment.getApplication(), CommonFragmentContainerActivityKt.class)
                .putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.NEWS));
        // The list loads from the server in the background; until keeps the looper turning until
        // the adapter has rows.
        until(() -> filled(news, R.id.rvTournamentNews));
        RecyclerView list = news.findViewById(R.id.rvTournamentNews);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(ProgramHost.visibleTexts(list).contains("Rains stop play"));
        // An empty list means TestData.phoneSizeFaults reported nothing for this screen.
        assertEquals(List.of(), TestData.phoneSizeFaults(news));

        // Row 0 holds item 31, whose detail the server answers.
        tap(list, 0);
        // host.next waits up to 5000 ms for the next screen the program starts, and returns null
        // if none comes.
        Activity detail = host.next(5000);
        assertTrue(detail instanceof NewsDetailActivity);
        until(() -> text(detail, R.id.tvNewsTitle).length() > 0);
        assertEquals("Eagles win the final", text(detail, R.id.tvNewsTitle));
        // The detail request carries the tapped item's id as the last path segment.
        assertTrue(server.lastCall("association-news/news/get-news-detail/").path.endsWith("/31"));
        assertEquals(List.of(), TestData.phoneSizeFaults(detail));

        // no detail on the server for the second item: the screen shows the error, not an empty story
        tap(list, 1);
        // Row 1 holds item 32; no detail is written for it, so this screen gets an error answer.
        Activity missing = host.next(5000);
        until(() -> missing.findViewById(R.id.viewEmpty).getVisibility() == View.VISIBLE);
        assertTrue(server.lastCall("association-news/news/get-news-detail/").path.endsWith("/32"));
        // The title stays empty when the detail fails to load.
        assertEquals("", text(missing, R.id.tvNewsTitle));
        assertEquals(View.VISIBLE, missing.findViewById(R.id.viewEmpty).getVisibility());
        // The error's text is shown in the empty view's title.
        assertTrue(text(missing, R.id.tvTitle).startsWith("No stand-in answer"));
        // isShown also requires every ancestor to be visible, so this passes whether the buttons
        // or their container are hidden.
        assertTrue(!missing.findViewById(R.id.btnArticle).isShown() && !missing.findViewById(R.id.btnScore).isShown());
        assertEquals(List.of(), TestData.phoneSizeFaults(missing));
    }

    /** The feed's International news shortcut opens the news tabs on International, whose news is listed; a tap opens the story. */
    @Test
    public void internationalNewsAreListed() throws Exception {
        TestData.signedIn(TestData.USER);
        // The path ends with the city id 4, the same value the Intent passes as cityId.
        TestData.write(data, "other/get-all-local-news/4", "{\"status\": true, \"data\": ["
                + "{\"news_id\": 31, \"title\": \"Eagles win the final\"}, {\"news_id\": 33, \"title\": \"Ashes squad named\"}]}");
        // NewsFeedFragment's INTERNATIONAL_NEWS action builds this Intent
        NewsListingActivity news = (NewsListingActivity) host.open(new Intent(RuntimeEnvironment.getApplication(), NewsListingActivity.class)
                .putExtra("cityId", 4).putExtra("position", 1));
        // position 1 selects the second tab; the wait is for that tab's fragment to exist and for
        // its list to have an adapter.
        until(() -> news.pagerAdapter.getFragment(1) != null
                && ((RecyclerView) news.pagerAdapter.getFragment(1).getView().findViewById(R.id.recycleNews)).getAdapter() != null);
        RecyclerView list = news.pagerAdapter.getFragment(1).getView().findViewById(R.id.recycleNews);
        assertEquals(2, list.getAdapter().getItemCount());
        // Both news kinds use the same path here; the international tab is told apart only by
        // internationalNews=1 in the query.
        assertTrue(server.lastCall("other/get-all-local-news/4").query.contains("internationalNews=1"));
        assertEquals(List.of(), TestData.phoneSizeFaults(news));
        // Row 1 is item 33, so the detail request must end with /33.
        tap(list, 1);
        Activity detail = host.next(5000);
        assertTrue(detail instanceof NewsDetailActivity);
        // No detail answer is written for this path, so the test waits only for the request
        // itself.
        until(() -> server.lastCall("other/get-local-news-details/") != null);
        assertTrue(server.lastCall("other/get-local-news-details/").path.endsWith("/33"));
        settle(300);
        assertEquals(List.of(), TestData.phoneSizeFaults(detail));
    }

    /** The open quizzes are listed; one is answered (not before an answer is chosen) and its result shown; a poll is voted. */
    @Test
    public void quizIsAnsweredAndSubmitted() throws Exception {
        // Two open quizzes; only the first carries user_engagement_id 5, which the completion
        // request later reports as user_survey_id.
        TestData.write(data, "survey/get-poll-quiz-data/quiz/nonattempted", "{\"status\": true, \"data\": ["
                + "{\"type_id\": 41, \"title\": \"World Cup trivia\", \"total_questions\": 1, \"user_engagement_id\": 5},"
                + "{\"type_id\": 42, \"title\": \"Spin legends\", \"total_questions\": 1}]}");
        // The quiz has one question whose second answer (answer_id 2) is marked correct, and two
        // result tiers; one correct answer out of one selects the second tier.
        TestData.write(data, "survey/get-survey-detail-by-id/41", "{\"status\": true, \"data\": {\"type_id\": 41,"
                + " \"title\": \"World Cup trivia\", \"user_engagement_id\": 5, \"list_questions\": [{\"question_id\": 3,"
                + " \"question\": \"Who won in 2011?\", \"list_answers\": [{\"answer_id\": 1, \"answer\": \"Sri Lanka\", \"is_correct\": 0},"
                + " {\"answer_id\": 2, \"answer\": \"India\", \"is_correct\": 1}]}],"
                + " \"list_result_data\": [{\"title\": \"Keep practising\"}, {\"title\": \"Quiz master\"}]}}");
        // The answer for the completion request; poll votes later in this test rewrite it.
        TestData.write(data, "survey/complete-survey-factor-data", "{\"status\": true, \"data\": {\"newsfeed_id\": \"77\"}}");
        TestData.signedIn(TestData.USER);
        // the dashboard side menu's Quiz item (AssociationMainActivity navQuiz) builds this Intent
        Activity quizzes = host.open(new Intent(RuntimeEnvironment.getApplication(), AllLanvoDexActivityKt.class)
                .putExtra("extra_is_quiz", true));
        until(() -> filled(quizzes, R.id.rvMatches));
        RecyclerView list = quizzes.findViewById(R.id.rvMatches);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(List.of(), TestData.phoneSizeFaults(quizzes));

        // the row's tap (LanvoDexFragment.onSimpleItemClick) builds this Intent; the row itself is not laid out (see notes)
        QuizModel first = (QuizModel) ((LanvoDexListAdapterKt) list.getAdapter()).getItem(0);
        QuizActivity quiz = (QuizActivity) host.open(new Intent(quizzes, QuizActivity.class).putExtra("extra_quiz_id", first.getTypeId())
                .putExtra("activity_title", first.getTitle()).putExtra("extra_news_feed_id", ""));
        // The question's answers load from the detail answer written above.
        until(() -> filled(quiz, R.id.recycleAnswers));
        assertEquals("Who won in 2011?", text(quiz, R.id.tvQuestion));
        assertEquals(List.of(), TestData.phoneSizeFaults(quiz));
        // The server keeps calls from earlier tests, so a snapshot is taken and compared by
        // identity afterwards.
        StandInServer.Call before = server.lastCall("survey/complete-survey-factor-data");   // the class's tests share one server
        quiz.findViewById(R.id.btnNextQue).performClick();   // no answer chosen yet
        // Next with no answer chosen shows this toast and sends nothing.
        assertEquals(quiz.getString(R.string.error_select_answer), ShadowToast.getTextOfLatestToast());
        // Reference equality proves no completion call was recorded since the snapshot.
        assertTrue(before == server.lastCall("survey/complete-survey-factor-data"));

        settle(300);   // ButterKnife's click debounce lets the button take the next tap a frame later
        // Answer index 1 is the one marked correct.
        tap(quiz.findViewById(R.id.recycleAnswers), 1);
        // With one question, Next after the last answer submits the quiz and opens the result
        // screen.
        quiz.findViewById(R.id.btnNextQue).performClick();
        QuizResultActivity result = (QuizResultActivity) host.next(5000);
        // the result crosses to its screen in the Intent (parcelled on a device): its tiers must survive that
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // writeToParcel throws if any extra cannot be parcelled, so reaching the next line proves
        // the result's tiers can cross in the Intent.
        result.getIntent().writeToParcel(parcel, 0);
        parcel.recycle();
        assertEquals("Quiz master", text(result, R.id.tvResultTitle));   // one right of one: the upper of two tiers
        assertEquals(List.of(), TestData.phoneSizeFaults(result));
        String sent = server.lastCall("survey/complete-survey-factor-data").body;
        // total_correct_question 1 comes from the chosen correct answer; user_survey_id 5 comes
        // from the quiz's user_engagement_id.
        assertTrue(sent, sent.contains("\"total_correct_question\":1") && sent.contains("\"user_survey_id\":5"));
        result.findViewById(R.id.btnShare).performClick();   // the share text carries the score and the quiz
        settle(300);
        // The share sheet is taken as the first fragment in the result screen's manager; the test
        // expects it to be the only one.
        ShareBottomSheetFragment share = (ShareBottomSheetFragment) result.getSupportFragmentManager().getFragments().get(0);
        String shareText = share.getArguments().getString("extra_share_text");
        // Both checks run on the same text: the score as "1 of 1" and the quiz title.
        assertTrue(shareText, shareText.contains("1 of 1") && shareText.contains("World Cup trivia"));

        // a poll, as a poll story's swipe-up (PollStoryFragment) opens it: one answer is voted
        TestData.write(data, "survey/get-survey-detail-by-id/51", "{\"status\": true, \"data\": {\"type_id\": 51,"
                + " \"list_questions\": [{\"question_id\": 8, \"question\": \"Best format?\", \"list_answers\": ["
                + "{\"answer_id\": 61, \"answer\": \"Tests\"}, {\"answer_id\": 62, \"answer\": \"T20\"}]}]}}");
        PollActivity poll = (PollActivity) host.open(new Intent(quizzes, PollActivity.class).putExtra("extra_poll_id", 51));
        until(() -> filled(poll, R.id.recycleAnswers));
        assertEquals(List.of(), TestData.phoneSizeFaults(poll));
        // Rewrites the completion answer before the vote; a reply with is_applied 1 and
        // total_votes 120 carries the poll's results.
        TestData.write(data, "survey/complete-survey-factor-data", "{\"status\": true, \"data\": {\"is_applied\": 1, \"total_votes\": 120,"
                + " \"list_questions\": [{\"question_id\": 8, \"question\": \"Best format?\", \"list_answers\": ["
                + "{\"answer_id\": 61, \"answer\": \"Tests\", \"percentage\": \"40\"}, {\"answer_id\": 62, \"answer\": \"T20\", \"percentage\": \"60\"}]}]}}");
        // Index 1 is answer 62, which the sent body must name.
        tap(poll.findViewById(R.id.recycleAnswers), 1);
        poll.findViewById(R.id.btnVote).performClick();
        // The vote count text appears only once the vote's answer has been applied.
        until(() -> text(poll, R.id.tvVotes).length() > 0);
        sent = server.lastCall("survey/complete-survey-factor-data").body;
        assertTrue(sent, sent.contains("\"type\":\"POLL\"") && sent.contains("\"answer_id\":62"));
        // The expected text is built from the same string resource, so the check does not depend
        // on the wording.
        assertEquals(poll.getString(R.string.votes, "120"), text(poll, R.id.tvVotes));
        assertEquals(List.of(), TestData.phoneSizeFaults(poll));

        // a poll already voted on whose detail lists no question: its results screen opens with the votes
        TestData.write(data, "survey/get-survey-detail-by-id/52", "{\"status\": true, \"data\": {\"type_id\": 52, \"is_applied\": 1,"
                + " \"total_votes\": 7, \"list_questions\": []}}");
        PollActivity voted = (PollActivity) host.open(new Intent(quizzes, PollActivity.class).putExtra("extra_poll_id", 52));
        until(() -> voted.findViewById(R.id.layResult).getVisibility() == View.VISIBLE);
        // isFinishing false shows the screen stays open even though it has no question to show.
        assertTrue(!voted.isFinishing() && voted.findViewById(R.id.layResult).getVisibility() == View.VISIBLE);
        assertEquals(voted.getString(R.string.votes, "7"), text(voted, R.id.tvVotes));
        assertEquals(List.of(), TestData.phoneSizeFaults(voted));
    }

    /** The chat inbox lists conversations; a chat shows its messages, sends over MQTT and shows the other player's reply. */
    @Test
    public void chatSendsAndReceivesOverBroker() throws Exception {
        int port;
        // Binding port 0 makes the system pick a free port; the socket closes at once so the
        // broker can bind that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // Starts the mosquitto broker as a separate process; its output goes to a log file in the
        // temporary folder.
        Process broker = new ProcessBuilder("mosquitto", "-p", "" + port).redirectErrorStream(true)
                .redirectOutput(new File(tmp.getRoot(), "mosquitto.log")).start();
        MqttClient other = null;
        try {
            // Tries to connect up to 50 times, 100 ms apart (about 5 s), stopping at the first
            // connection the broker accepts; if none is accepted, the loop simply ends.
            for (int i = 0; i < 50; i++) {
                try (Socket s = new Socket("127.0.0.1", port)) {
                    break;
                } catch (java.io.IOException notYet) {
                    Thread.sleep(100);
                }
            }
            // Two conversations; conversation 901 is the one opened, and its id names the MQTT
            // topic used below.
            TestData.write(data, "chat/player/get-player-chat-list-conversation", "{\"status\": true, \"data\": ["
                    + "{\"conversation_id\": 901, \"player_id\": 12, \"name\": \"Ravi\", \"text\": \"Nets at 6?\", \"from_id\": 12, \"to_id\": 7},"
                    + "{\"conversation_id\": 902, \"player_id\": 13, \"name\": \"Asha\", \"text\": \"Good game\", \"from_id\": 7, \"to_id\": 13}]}");
            // Conversation 901 starts with two messages, one in each direction between user 7 and
            // player 12.
            TestData.write(data, "chat/player/get-player-chat-list-message/901", "{\"status\": true, \"data\": ["
                    + "{\"conversation_id\": 901, \"text\": \"Hi\", \"from_id\": 7, \"to_id\": 12},"
                    + "{\"conversation_id\": 901, \"text\": \"Nets at 6?\", \"from_id\": 12, \"to_id\": 7}]}");
            TestData.signedIn(TestData.USER);
            // the app's broker address (ApiConstants.MQTT_CHAT_HOST, read once a run) pointed at this test's broker
            NorviRex.getInstance().chatUrl = "tcp://127.0.0.1:" + port;
            // A second MQTT client plays the other player; it keeps its state in memory only.
            other = new MqttClient("tcp://127.0.0.1:" + port, "ravi", new MemoryPersistence());
            other.connect();
            LinkedBlockingQueue<String> heard = new LinkedBlockingQueue<>();
            // The topic is "playerChat-" plus the conversation id; each payload heard is queued
            // for the test to read.
            other.subscribe("playerChat-901", (topic, m) -> heard.add(new String(m.getPayload())));

            Activity inbox = host.open(new Intent(RuntimeEnvironment.getApplication(), ChatUserModulesActivity.class));
            // Waits for the inbox to fill and for the app's chat connection, so a sent message
            // reaches the broker.
            until(() -> filled(inbox, R.id.recyclerView) && NorviRex.getInstance().isChatConnected());
            RecyclerView conversations = inbox.findViewById(R.id.recyclerView);
            assertEquals(2, conversations.getAdapter().getItemCount());
            assertEquals(List.of(), TestData.phoneSizeFaults(inbox));
            // Row 0 is conversation 901.
            tap(conversations, 0);
            ChatActivity chat = (ChatActivity) host.next(5000);
            // Waits until the conversation's two messages have loaded.
            until(() -> chat.messages.size() == 2);
            assertEquals("Ravi", text(chat, R.id.tvPlayerName));
            assertEquals(2, chat.messages.size());
            assertEquals(List.of(), TestData.phoneSizeFaults(chat));

            // A whitespace-only box: if it were sent, it would be the first payload in heard and
            // the check below would fail.
            chat.binding.edtChat.setText("  ");   // an empty box sends nothing
            chat.binding.ivSend.performClick();
            chat.binding.edtChat.setText("See you there");
            chat.binding.ivSend.performClick();
            // poll returns null after 5 s with nothing heard; the assertion then reports null.
            String sent = heard.poll(5, TimeUnit.SECONDS);
            // The payload is the message as JSON, with from_id 7 for the signed-in user.
            assertTrue(sent, sent != null && sent.contains("\"text\":\"See you there\"") && sent.contains("\"from_id\":7"));
            // Sending adds the message to the local list as well: 2 loaded plus 1 sent makes 3.
            assertEquals(3, chat.messages.size());

            // A reply published on the same topic arrives through the app's subscription and is
            // added as the fourth message.
            other.publish("playerChat-901", new MqttMessage("{\"conversation_id\": 901, \"text\": \"Great\", \"from_id\": 12, \"to_id\": 7}".getBytes()));
            until(() -> chat.messages.size() == 4);
            assertEquals("Great", chat.messages.get(chat.messages.size() - 1).getText());
        } finally {
            // The client is disconnected only if it was created and is still connected; the broker
            // process is destroyed in every case.
            if (other != null && other.isConnected()) {
                other.disconnect();
            }
            broker.destroy();
        }
    }

    /**
     * Three cards: item_type 49 and 52 have a known view, while item_type 0 has none and is
     * dropped, so the list shows two.
     */
    private static final String FEED = "{\"status\": true, \"data\": ["
            + "{\"id\": \"f1\", \"item_type\": 49, \"sub_type\": \"\", \"cricket_star\": {}},"
            + "{\"id\": \"f2\", \"item_type\": 52, \"sub_type\": \"\", \"book_a_ground\": {}},"
            + "{\"id\": \"f3\", \"item_type\": 0, \"sub_type\": \"\"}]}";

    /** The news feed (NewsFeedActivity, as NotificationFragmentKt opens it). */
    private NewsFeedActivity feed(String answer) throws Exception {
        // Every feed test uses this one path, so each call replaces the previous test's feed.
        TestData.write(data, "newsfeed/get-news-feeds", answer);
        NewsFeedActivity feed = (NewsFeedActivity) host.open(new Intent(RuntimeEnvironment.getApplication(), NewsFeedActivity.class));
        // Returns only once the feed list has at least one card.
        until(() -> filled(feed, R.id.rvDashboard));
        return feed;
    }

    /** The news feed lists the server's cards; a card of no known type (item_type 0) is left out. */
    @Test
    public void newsFeedShowsCards() throws Exception {
        TestData.signedIn(TestData.USER);
        NewsFeedActivity feed = feed(FEED);
        RecyclerView cards = feed.findViewById(R.id.rvDashboard);
        assertEquals(2, cards.getAdapter().getItemCount());
        // The view type equals the card's item_type: 52 at index 1 also shows that the dropped 0
        // card sat after it.
        assertEquals(52, cards.getAdapter().getItemViewType(1));
        // The Authorization header carries the signed-in user's token.
        assertEquals("t-7", server.lastCall("newsfeed/get-news-feeds").header("Authorization"));
        assertEquals(List.of(), TestData.phoneSizeFaults(feed));
    }

    /** A post card shows its reactions and latest comment; a tap on Like reacts; Comment opens the comments, where one is posted (not an empty one). */
    @Test
    public void feedPostIsLikedAndCommented() throws Exception {
        TestData.signedIn(TestData.USER);
        // p1 has 3 reactions (2 likes and 1 love, with is_love set for this user), comments on,
        // and a latest comment; p2 has no reactions and comments off.
        String answer = "{\"status\": true, \"data\": ["
                + "{\"id\": \"p1\", \"item_type\": 8, \"sub_type\": \"\", \"news\": {\"title\": \"Eagles win\"}, \"total_reaction\": 3,"
                + " \"total_likes\": \"2\", \"total_love\": \"1\", \"is_love\": 1, \"is_comment_enable\": 1, \"total_comment\": 2, \"auto_comment_suggestions\": [\"Top knock\", \"Congrats\"],"
                + " \"comment\": {\"id\": \"c1\", \"name\": \"Ravi\", \"comment\": \"Great knock\", \"comments\": []}},"
                + "{\"id\": \"p2\", \"item_type\": 8, \"sub_type\": \"\", \"news\": {\"title\": \"Rains stop play\"}, \"is_comment_enable\": 0}]}";
        // Like answers for both posts; the love answer is not needed because the already-loved p1
        // changes its reaction through the like path.
        TestData.write(data, "newsfeed/news-feed-like/p1/like", "{\"status\": true, \"data\": {}}");
        TestData.write(data, "newsfeed/news-feed-like/p2/like", "{\"status\": true, \"data\": {}}");
        NewsFeedActivity feed = feed(answer);
        RecyclerView cards = feed.findViewById(R.id.rvDashboard);
        View post = cards.getLayoutManager().findViewByPosition(0);
        // The count shows total_reaction through the reactions string resource.
        assertEquals(feed.getString(R.string.reactions, "3"), ((TextView) post.findViewById(R.id.tvLikes)).getText().toString());
        assertEquals("Great knock", ((TextView) post.findViewById(R.id.tvComment)).getText().toString());
        assertEquals(List.of(), TestData.phoneSizeFaults(feed));
        // The second card may not be laid out at first; scrolling brings it into view so
        // findViewByPosition can return it.
        cards.scrollToPosition(1);
        settle(300);
        View quiet = cards.getLayoutManager().findViewByPosition(1);
        assertEquals(View.GONE, quiet.findViewById(R.id.layLikeCount).getVisibility());   // no reactions yet
        assertEquals(View.GONE, quiet.findViewById(R.id.layComment).getVisibility());     // comments off for this post
        // A like on p2 raises its count from 0 to 1, which makes the hidden count strip appear.
        quiet.findViewById(R.id.layLike).performClick();
        // The row is looked up again on each check because rebinding can replace the row's views.
        until(() -> cards.getLayoutManager().findViewByPosition(1).findViewById(R.id.layLikeCount).getVisibility() == View.VISIBLE);
        assertEquals(feed.getString(R.string.reactions, "1"), text(cards.getLayoutManager().findViewByPosition(1), R.id.tvLikes));

        // the first post was already reacted to (love): liking it changes the reaction, not the count
        cards.scrollToPosition(0);
        settle(300);
        cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.layLike).performClick();
        // Waits for any request under p1's like path; the exact reaction path is not checked here.
        until(() -> server.lastCall("newsfeed/news-feed-like/p1") != null);
        settle(500);
        // A change from love to like keeps the total at 3.
        assertEquals(feed.getString(R.string.reactions, "3"), text(cards.getLayoutManager().findViewByPosition(0), R.id.tvLikes));

        // its reaction count opens who reacted: an "all" tab and one per reaction given (2 likes, 1 love)
        TestData.write(data, "newsfeed/get-news-feed-reaction-player/p1/all", "{\"status\": true, \"data\": ["
                + "{\"user_id\": 12, \"name\": \"Ravi\"}, {\"user_id\": 13, \"name\": \"Asha\"}, {\"user_id\": 14, \"name\": \"Tino\"}]}");
        cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.layLikes).performClick();
        ViewAllPlayerActivity reactions = (ViewAllPlayerActivity) host.next(5000);
        until(() -> filled(reactions, R.id.rvMatches));
        assertEquals(3, ((RecyclerView) reactions.findViewById(R.id.rvMatches)).getAdapter().getItemCount());
        // 1 + 2 = 3 tabs: "all", likes (2) and loves (1).
        assertEquals(3, ((com.google.android.material.tabs.TabLayout) reactions.findViewById(R.id.tabLayoutTournament)).getTabCount());
        assertEquals(List.of(), TestData.phoneSizeFaults(reactions));

        // The comments list answer has four comments; the new one makes five.
        TestData.write(data, "newsfeed/get-news-feed-comment/p1", "{\"status\": true, \"data\": ["
                + "{\"id\": \"c1\", \"name\": \"Ravi\", \"comment\": \"Great knock\", \"comments\": []}, {\"id\": \"c2\", \"name\": \"Asha\", \"comment\": \"What a chase\", \"comments\": []},"
                + "{\"id\": \"c4\", \"name\": \"Tino\", \"comment\": \"Fine chase\", \"comments\": []}, {\"id\": \"c5\", \"name\": \"Kuda\", \"comment\": \"Top knock\", \"comments\": []}]}");
        cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.layComment).performClick();
        NewsFeedCommentActivity comments = (NewsFeedCommentActivity) host.next(5000);
        until(() -> filled(comments, R.id.recycleNotification));
        RecyclerView list = comments.findViewById(R.id.recycleNotification);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(List.of(), TestData.phoneSizeFaults(comments));
        // Send with an empty box shows a toast and sends nothing; null means this path was never
        // called, in this test or before.
        comments.findViewById(R.id.ivSend).performClick();   // nothing typed
        assertEquals(comments.getString(R.string.error_add_comment), ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.lastCall("newsfeed/add-news-feed-comment"));
        // The server refuses the next comment with a 403 and a message.
        TestData.write(data, "newsfeed/add-news-feed-comment", "{\"status\": false, \"error\": {\"code\": 403, \"message\": \"Comments are closed\"}}");
        ((TextView) comments.findViewById(R.id.edtChat)).setText("First!");   // refused by the server: its reason is shown
        comments.findViewById(R.id.ivSend).performClick();
        // Waits until the server's message shows as the latest toast.
        until(() -> "Comments are closed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Comments are closed", ShadowToast.getTextOfLatestToast());
        // A refused comment is not added: the list stays at four.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("First!", text(comments, R.id.edtChat));   // kept for another try
        TestData.write(data, "newsfeed/add-news-feed-comment", "{\"status\": true, \"data\": {\"id\": \"c3\", \"name\": \"Tendai\", \"comment\": \"Well played\", \"comments\": []}}");
        ((TextView) comments.findViewById(R.id.edtChat)).setText("Well played");
        comments.findViewById(R.id.ivSend).performClick();
        // The added comment comes from the server's answer, bringing the list to five.
        until(() -> list.getAdapter().getItemCount() == 5);
        String sent = server.lastCall("newsfeed/add-news-feed-comment").body;
        // The body names the post and the typed text.
        assertTrue(sent, sent.contains("\"newsfeed_id\":\"p1\"") && sent.contains("\"comment\":\"Well played\""));
        assertEquals(5, list.getAdapter().getItemCount());
        settle(500);   // the list scrolls down to the new comment
        List<String> shown = new ArrayList<>();   // each comment shown once, the new one included
        // Only the rows currently laid out are read, after the scroll to the new comment.
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(text(list.getChildAt(i), R.id.tvComment));
        }
        // The set has the same size as the list only when no comment text appears twice among the
        // shown rows.
        assertTrue(shown.toString(), shown.contains("Well played") && new java.util.HashSet<>(shown).size() == shown.size());
        assertEquals(List.of(), TestData.phoneSizeFaults(comments));
    }

    /** A post is bookmarked (a refused un-bookmark keeps it saved); Share offers the card with its news link. */
    @Test
    public void feedPostIsBookmarkedAndShared() throws Exception {
        TestData.signedIn(TestData.USER);
        // Only the bookmark path is answered; no answer is written for p1's unbookmark path, so
        // that request is refused.
        TestData.write(data, "newsfeed/newsfeed-bookmark/p1/bookmark", "{\"status\": true, \"data\": {}}");
        NewsFeedActivity feed = feed("{\"status\": true, \"data\": ["
                + "{\"id\": \"p1\", \"item_type\": 8, \"type_id\": 31, \"sub_type\": \"\", \"news\": {\"title\": \"Eagles win\", \"city_name\": \"Harare\"}},"
                + "{\"id\": \"p2\", \"item_type\": 8, \"type_id\": 32, \"sub_type\": \"\", \"is_book_mark\": 1, \"news\": {\"title\": \"Rains stop play\"}}]}");
        RecyclerView cards = feed.findViewById(R.id.rvDashboard);
        // Reads the resource id the bookmark drawable was created from, looking the row up again
        // each time because rebinding can replace it.
        java.util.function.IntSupplier icon = () -> shadowOf(((android.widget.ImageView) cards.getLayoutManager()
                .findViewByPosition(0).findViewById(R.id.imgBookMark)).getDrawable()).getCreatedFromResId();
        assertEquals(R.drawable.ic_bookmark_empty, icon.getAsInt());
        assertEquals(List.of(), TestData.phoneSizeFaults(feed));
        cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.imgBookMark).performClick();
        // After the accepted bookmark the icon becomes the filled one.
        until(() -> icon.getAsInt() == R.drawable.ic_bookmark_fill);
        assertEquals(R.drawable.ic_bookmark_fill, icon.getAsInt());
        assertEquals("t-7", server.lastCall("newsfeed/newsfeed-bookmark/p1/bookmark").header("Authorization"));
        cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.rtlSavedCollection).performClick();   // "view saved collection"
        // getNextStartedActivity returns the Intent the saved-collection tap started, without
        // opening it.
        assertEquals(com.norvirex.norvirex.user.UserProfileActivityKt.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
        cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.imgBookMark).performClick();   // the server refuses
        // The second tap asks to unbookmark; the test waits for that request to reach the server.
        until(() -> server.lastCall("newsfeed/newsfeed-bookmark/p1/unbookmark") != null);
        settle(500);
        // The refused unbookmark leaves the filled icon.
        assertEquals(R.drawable.ic_bookmark_fill, icon.getAsInt());

        cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.layShare).performClick();
        settle(500);
        ShareBottomSheetFragment share = null;
        // The share sheet is a child fragment of the feed's fragment, so it is searched there, not
        // in the activity's manager.
        for (androidx.fragment.app.Fragment f : feed.newsFeedFragment.getChildFragmentManager().getFragments())
            if (f instanceof ShareBottomSheetFragment) share = (ShareBottomSheetFragment) f;
        assertNotNull(share);
        assertEquals(List.of(), TestData.phoneSizeFaults(share.getDialog().getWindow().getDecorView()));
        String text = share.getArguments().getString("extra_share_text");
        // The link ends the share text and is made from p1's type_id 31, the news city_name, and
        // the title with its space turned into a hyphen.
        assertTrue(text, text.endsWith("https://sportsapp.example/cricket-news/31/Harare/Eagles-win"));
    }

    /** The videos screen's Highlights tab lists the feed highlights; a tap plays that player's highlights. */
    @Test
    public void highlightsTabListsAndPlays() throws Exception {
        TestData.signedIn(TestData.USER);
        // Two highlights; the second (match 502, player 22) is the one tapped.
        TestData.write(data, "highlights/get-feed-highlights", "{\"status\": true, \"data\": ["
                + "{\"match_id\": 501, \"player_id\": 21, \"player_name\": \"Ravi\", \"summary\": \"Six over long-on\"},"
                + "{\"match_id\": 502, \"player_id\": 22, \"player_name\": \"Asha\", \"summary\": \"Hat-trick\"}]}");
        // Stores empty premium settings before the screen opens, as the trailing comment says the
        // dashboard does.
        NorviRex.getInstance().savePremiumFeaturesSettings(new com.google.gson.Gson().fromJson("{}", PremiumFeaturesSettings.class));   // as the dashboard stores them
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.norvirex.norvirex.home.ExploreHomeActivityKt.class);
        intent.putExtra("Content Type", com.norvirex.norvirex.home.ExploreHomeActivityKt.ContentType.HIGHLIGHTS);
        Activity screen = host.open(intent);
        // The videos screen and its fragments need time to be built and added.
        settle(800);
        com.norvirex.norvirex.newsfeed.HomeVideosFragment videos = (com.norvirex.norvirex.newsfeed.HomeVideosFragment)
                ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("HomeVideosFragment");
        ((com.google.android.material.tabs.TabLayout) videos.requireView().findViewById(R.id.tabLayoutTournament)).getTabAt(1).select();
        RecyclerView list = videos.getWatchHighlightFragment().requireView().findViewById(R.id.recyclerViewHighlight);
        // At least two rows: the list may hold more than the two highlights.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        // The fragment's own list holds exactly the two highlights the server gave.
        assertEquals(2, videos.getWatchHighlightFragment().getBallList().size());
        // A row's title joins player_name and summary with " - ".
        assertEquals("Asha - Hat-trick", text(list.getLayoutManager().findViewByPosition(1), R.id.tvTitle));
        assertEquals(List.of(), TestData.phoneSizeFaults(screen));
        tap(list, 1);
        Activity player = host.next(5000);
        settle(300);
        assertEquals(List.of(), TestData.phoneSizeFaults(player));
        // The player screen gets the tapped highlight's match_id and player_id as extras.
        assertEquals(502, player.getIntent().getIntExtra("match_id", 0));
        assertEquals(22, player.getIntent().getIntExtra("playerId", 0));
    }

    /** The feed's more-options sheet (its entries as the server gives them), shown; a tap on one entry. */
    private static void moreOption(NewsFeedActivity feed, int position) throws InterruptedException {
        // Four entries in this order: index 0 is CONTACT_US, 1 INVITE_WIN, 2 MARKETPLACE, 3
        // LOOKING_FOR; callers pass these indices.
        com.norvirex.norvirex.newsfeed.MoreOptionMenuBottomSheetFragmentKt sheet = com.norvirex.norvirex.newsfeed.MoreOptionMenuBottomSheetFragmentKt.Companion
                .newInstance("[{\"title\": \"Contact us\", \"type\": \"CONTACT_US\"}, {\"title\": \"Invite and win\", \"type\": \"INVITE_WIN\"},"
                        + " {\"title\": \"Marketplace\", \"type\": \"MARKETPLACE\"}, {\"title\": \"Looking for\", \"type\": \"LOOKING_FOR\"}]");
        // Shown on the activity's fragment manager under the tag "more".
        sheet.show(feed.getSupportFragmentManager(), "more");
        settle(500);
        RecyclerView menu = sheet.requireView().findViewById(R.id.recyclerViewMenu);
        // Each call of the helper also checks the sheet lists all four entries and lays out
        // without faults.
        assertEquals(4, menu.getAdapter().getItemCount());
        assertEquals(List.of(), TestData.phoneSizeFaults(sheet.getDialog().getWindow().getDecorView()));
        // The tap goes to the menu row, as the rows watch touches.
        tap(menu, position);
    }

    /** The feed's more-options sheet lists its entries; a tap runs the entry's action: INVITE_WIN opens refer and earn, MARKETPLACE and LOOKING_FOR load their feeds in the feed's place. */
    @Test
    public void moreOptionsEntryRunsItsAction() throws Exception {
        TestData.signedIn(TestData.USER);
        // The marketplace answer has one listing; its title is the text the test waits for.
        TestData.write(data, "marketplace/get-market-feeds", "{\"status\": true, \"data\": [{\"id\": 61, \"item_type\": 2, \"market_place_id\": 61,"
                + " \"market_place_data\": {\"market_place_id\": 61, \"title\": \"Kookaburra bat, hardly used\", \"price\": \"120\", \"is_available\": 1}}]}");
        // The looking-for answer has one post; its text is what the test waits for.
        TestData.write(data, "looking/get-looking-for-feed", "{\"status\": true, \"data\": [{\"_id\": \"a1\", \"user_id\": 51, \"user_name\": \"Kuda Moyo\","
                + " \"type\": \"Looking for a team\", \"text\": \"Opening batsman free on Saturdays\", \"time_ago\": \"2h\"}]}");
        NewsFeedActivity feed = feed(FEED);
        assertEquals(List.of(), TestData.phoneSizeFaults(feed));
        // Index 1 is INVITE_WIN.
        moreOption(feed, 1);
        // getNextStartedActivity returns the Intent the entry started, without opening that
        // screen.
        assertEquals(com.norvirex.norvirex.login.ReferAndEarnActivityKt.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());

        // Index 2 is MARKETPLACE; its feed replaces the news feed on the same screen, so no new
        // screen starts.
        moreOption(feed, 2);
        until(() -> ProgramHost.visibleTexts(feed).contains("Kookaburra bat, hardly used"));
        assertNotNull(server.lastCall("marketplace/get-market-feeds"));
        assertTrue(ProgramHost.visibleTexts(feed).toString(), ProgramHost.visibleTexts(feed).contains("Kookaburra bat, hardly used"));
        assertEquals(List.of(), TestData.phoneSizeFaults(feed));
        // Back leaves the marketplace feed and shows the news feed again before the next entry.
        feed.onBackPressed();   // back to the feed
        settle(300);
        // Index 3 is LOOKING_FOR.
        moreOption(feed, 3);
        until(() -> ProgramHost.visibleTexts(feed).contains("Opening batsman free on Saturdays"));
        assertTrue(ProgramHost.visibleTexts(feed).toString(), ProgramHost.visibleTexts(feed).contains("Opening batsman free on Saturdays"));
        assertEquals(List.of(), TestData.phoneSizeFaults(feed));
    }

    /** A user's tap on a view of a list row (the row listeners watch touches). */
    private static void tapChild(RecyclerView list, View child) {
        // Two arrays: the child's and the list's positions on screen.
        int[] at = new int[2], in = new int[2];
        child.getLocationOnScreen(at);
        list.getLocationOnScreen(in);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, at[0] + 2, at[1] + 2, 0);
            // Shifting by minus the list's position turns screen coordinates into list
            // coordinates: a child at (120, 640) in a list at (0, 400) is touched at (122, 242).
            e.offsetLocation(-in[0], -in[1]);
            // DOWN and UP share the same time stamp, so the touch is a tap with no hold.
            list.dispatchTouchEvent(e);
        }
    }

    /** Whether a screen comes to show a text within 5 s (the looper runs, its delayed tasks wait their time). */
    private static boolean shows(Activity a, String text) throws InterruptedException {
        // Times out after 5 s of wall time and returns false, leaving the failure to the caller's
        // assertion.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            // idleMainLooper runs only tasks already due, so a delayed task such as a bar that
            // hides later waits for its time instead of running at once.
            ShadowLooper.idleMainLooper();
            if (ProgramHost.visibleTexts(a).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overload for a row or card view instead of an activity.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A photo status: each picked photo is posted with its caption, then the screen closes; a cancelled pick closes it with nothing posted. */
    @Test
    public void photoStatusPostsEachPhoto() throws Exception {
        TestData.signedIn(TestData.USER);
        // The answer for each photo's post; its message becomes the toast checked at the end.
        TestData.write(data, "media/bmg-story-with-photo-caption", "{\"status\": true, \"data\": {\"message\": \"Shared\"}}");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // the extras the ground booking list (BookAGroundListActivityKt) passes
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityAddPhotoStatusKt.class)
                .putExtra("extra_all_slot_data", gson.fromJson("{\"booking_app_ground_id\": 77}", SlotPerDayData.class))
                .putExtra("market_place_setting_data", gson.fromJson("{\"available_story_count\": 3, \"caption_limit\": 100}", AddStorySettingForGround.class));
        // On opening, the screen starts a picker; answering it with RESULT_CANCELED must close the
        // screen.
        Activity cancelled = host.open(open);
        // receiveResult delivers the result to the activity for the Intent it started, as the
        // picker's return would.
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());

        Activity status = host.open(open);
        // The picker Intent the second screen started on opening.
        Intent pick = shadowOf(status).getNextStartedActivity();
        // Two picked files travel as ClipData: the first item is made by newRawUri, the second
        // added to it.
        Intent picked = new Intent().setType("image/png");
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(tmp.newFile("nets.png"))));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(tmp.newFile("pitch.png"))));
        shadowOf(status).receiveResult(pick, Activity.RESULT_OK, picked);
        ViewPager pages = status.findViewById(R.id.viewPagerImages);
        settle(300);
        // One page per picked photo.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(List.of(), TestData.phoneSizeFaults(status));
        ((TextView) pages.getChildAt(0).findViewById(R.id.edtChat)).setText("Nets at six");
        // A single send from the first page posts every photo.
        pages.getChildAt(0).findViewById(R.id.ivSend).performClick();
        // The screen finishes after the posts.
        until(status::isFinishing);
        assertTrue(status.isFinishing());
        java.util.List<String> sent = new ArrayList<>();
        // Collects the bodies of every recorded call whose path ends with the photo post path.
        server.calls().stream().filter(c -> c.path.endsWith("media/bmg-story-with-photo-caption")).forEach(c -> sent.add(c.body));
        assertEquals(2, sent.size());
        // The first post carries the caption and the first file's name; the second carries the
        // second file's name.
        assertTrue(sent.get(0), sent.get(0).contains("Nets at six") && sent.get(0).contains("nets.png") && sent.get(1).contains("pitch.png"));
        assertEquals("Shared", ShadowToast.getTextOfLatestToast());
    }

    /** The feed's suggested players: View all lists every suggestion; one is followed; one already followed is not sent again. */
    @Test
    public void suggestedPlayerIsFollowed() throws Exception {
        TestData.signedIn(TestData.USER);
        // The first player is not followed; the second has is_follow 1.
        String ravi = "{\"player_id\": 21, \"name\": \"Ravi\"}", asha = "{\"player_id\": 22, \"name\": \"Asha\", \"is_follow\": 1}";
        // The card shows two players (suggested_player_list) while View all lists three
        // (suggested_player_list_all).
        String answer = "{\"status\": true, \"data\": [{\"id\": \"s1\", \"item_type\": 10, \"sub_type\": \"\","
                + " \"suggested_player_list\": [" + ravi + ", " + asha + "], \"suggested_player_list_all\": [" + ravi + ", " + asha
                + ", {\"player_id\": 23, \"name\": \"Tino\"}]}, {\"id\": \"f1\", \"item_type\": 49, \"sub_type\": \"\", \"cricket_star\": {}}]}";
        TestData.write(data, "player/follow-player", "{\"status\": true, \"data\": {}}");
        NewsFeedActivity feed = feed(answer);
        View card = ((RecyclerView) feed.findViewById(R.id.rvDashboard)).getLayoutManager().findViewByPosition(0);
        // The card itself lists the two short-list players.
        assertEquals(2, ((RecyclerView) card.findViewById(R.id.dataViewer)).getAdapter().getItemCount());
        assertEquals(List.of(), TestData.phoneSizeFaults(feed));
        card.findViewById(R.id.tvViewAll).performClick();
        SuggestedPlayerActivity all = (SuggestedPlayerActivity) host.next(5000);
        // The player list is taken as the last child of the tab layout's container.
        RecyclerView players = (RecyclerView) all.binding.mainLayoutForTab.getChildAt(all.binding.mainLayoutForTab.getChildCount() - 1);
        settle(300);
        assertEquals(3, players.getAdapter().getItemCount());
        assertEquals(List.of(), TestData.phoneSizeFaults(all));
        StandInServer.Call before = server.lastCall("player/follow-player");   // the class's tests share one server
        // Row 1 is the already-followed player.
        tapChild(players, players.getLayoutManager().findViewByPosition(1).findViewById(R.id.btnFollow));   // Asha: already followed
        settle(300);
        // No follow request was sent since the snapshot.
        assertTrue(before == server.lastCall("player/follow-player"));
        tapChild(players, players.getLayoutManager().findViewByPosition(0).findViewById(R.id.btnFollow));
        // The model's flag changes once the follow is accepted.
        until(() -> all.players.get(0).getIsFollow() == 1);
        // The body names player 21, the first row's player.
        assertTrue(server.lastCall("player/follow-player").body, server.lastCall("player/follow-player").body.contains("21"));
        // The button text changes to the following string.
        assertEquals(all.getString(R.string.following), text(players.getLayoutManager().findViewByPosition(0), R.id.btnFollow));
    }

    /** The feed's shortcuts: the first four of the list are saved in order; where shortcuts are PRO, a non-PRO user gets the offer and nothing is saved. */
    @Test
    public void shortcutsSaveTheTopFourUnlessPro() throws Exception {
        TestData.signedIn(TestData.USER);
        StringBuilder list = new StringBuilder();
        // Builds five comma-separated entries, each with name and action equal, for example
        // {"name": "start_match", "action": "start_match"}.
        for (String a : new String[] {"start_match", "book_ground", "find_team", "go_live", "shop"}) {
            list.append(list.length() == 0 ? "" : ", ").append("{\"name\": \"").append(a).append("\", \"action\": \"").append(a).append("\"}");
        }
        TestData.write(data, "feed/get-popular-action", "{\"status\": true, \"data\": [" + list + "]}");
        TestData.write(data, "feed/set-popular-action", "{\"status\": true, \"data\": {}}");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // as the dashboard stores the server's premium settings (AssociationMainActivity): shortcuts are a PRO feature
        NorviRex.getInstance().savePremiumFeaturesSettings(gson.fromJson("{\"popular_action\": 1}", PremiumFeaturesSettings.class));
        Activity shortcuts = host.open(new Intent(RuntimeEnvironment.getApplication(), PopularShortcutsActivityKt.class));
        until(() -> filled(shortcuts, R.id.rvCategory));
        assertEquals(5, ((RecyclerView) shortcuts.findViewById(R.id.rvCategory)).getAdapter().getItemCount());
        assertEquals(List.of(), TestData.phoneSizeFaults(shortcuts));
        // Next is pressed while shortcuts are PRO.
        shortcuts.findViewById(R.id.btnNext).performClick();
        settle(300);
        // null means no save request was ever recorded.
        assertEquals(null, server.lastCall("feed/set-popular-action"));
        // The PRO offer is the first fragment on the screen's manager.
        assertTrue(((androidx.fragment.app.FragmentActivity) shortcuts).getSupportFragmentManager().getFragments().get(0) instanceof InsightsDialogFragment);
        assertEquals(List.of(), TestData.phoneSizeFaults(((InsightsDialogFragment) ((androidx.fragment.app.FragmentActivity) shortcuts).getSupportFragmentManager().getFragments().get(0)).getDialog().getWindow().getDecorView()));

        // popular_action 0 removes the PRO gate, so Next now sends.
        NorviRex.getInstance().savePremiumFeaturesSettings(gson.fromJson("{\"popular_action\": 0}", PremiumFeaturesSettings.class));
        TestData.write(data, "feed/set-popular-action", "{\"status\": false, \"error\": {\"code\": 500, \"message\": \"Shortcuts not saved\"}}");
        shortcuts.findViewById(R.id.btnNext).performClick();   // refused: the reason is shown and the screen stays
        // Stops waiting on either outcome, so a screen that wrongly closes fails the assertions
        // quickly.
        until(() -> "Shortcuts not saved".equals(ShadowToast.getTextOfLatestToast()) || shortcuts.isFinishing());
        assertEquals("Shortcuts not saved", ShadowToast.getTextOfLatestToast());
        assertTrue(!shortcuts.isFinishing());
        // The same Next now succeeds and the screen closes.
        TestData.write(data, "feed/set-popular-action", "{\"status\": true, \"data\": {}}");
        shortcuts.findViewById(R.id.btnNext).performClick();
        until(shortcuts::isFinishing);
        String sent = server.lastCall("feed/set-popular-action").body;
        // The first of the five comes before the fourth, and the fifth is not sent: only the first
        // four are saved, in order.
        assertTrue(sent, sent.indexOf("start_match") < sent.indexOf("go_live") && !sent.contains("shop"));
    }

    /** The feed's Cricket Star card opens the talent hunt; registering checks the player's age first. */
    @Test
    public void cricketStarCardLeadsToRegistration() throws Exception {
        // min_age 16 is the age the registration checks against; the playing roles feed the info
        // step's choice.
        TestData.write(data, "cricstar/app/get-cric-star-screen-data", "{\"status\": true, \"data\": {\"cricket_star_id\": 3,"
                + " \"button_text\": \"Register now\", \"web_page_screen_title\": \"Cricket Star\", \"min_age\": 16,"
                + " \"registration_progress_flag\": 0, \"playing_role\": [{\"id\": 1, \"name\": \"Batter\"}, {\"id\": 2, \"name\": \"Bowler\"}]}}");
        // A birth date that makes the user much younger than 16.
        TestData.signedIn(TestData.USER.replace("}", ", \"dob\": \"2019-05-01\"}"));
        NewsFeedActivity feed = feed(FEED);
        assertEquals(List.of(), TestData.phoneSizeFaults(feed));
        RecyclerView cards = feed.findViewById(R.id.rvDashboard);
        // Card 0 is the item_type 49 Cricket Star card from FEED.
        cards.getLayoutManager().findViewByPosition(0).performClick();
        CricketStarLandingActivityKt landing = (CricketStarLandingActivityKt) host.next(5000);
        TextView register = landing.findViewById(R.id.btnNext);
        // The landing's data loads from the server in the background.
        until(() -> landing.getPageData() != null);
        assertEquals("Register now", register.getText().toString());
        assertEquals(List.of(), TestData.phoneSizeFaults(landing));

        register.performClick();   // a seven-year-old is below the minimum age
        // The toast names the minimum age taken from the answer.
        assertEquals(landing.getString(R.string.cric_star_age_msg, "16"), ShadowToast.getTextOfLatestToast());
        // The current user is replaced with an older birth date while the landing stays open, so
        // the next click checks the new age.
        NorviRex.getInstance().saveCurrentUser(JsonParser.parseString(TestData.USER.replace("}", ", \"dob\": \"2005-05-01\"}")).getAsJsonObject());
        register.performClick();
        Activity info = host.next(5000);
        assertTrue("" + info, info instanceof CricketStarPlayerInfoActivityKt);
        // The info step is waited on until its city has been chosen.
        until(() -> ((CricketStarPlayerInfoActivityKt) info).selectedCity != null);
        assertEquals(List.of(), TestData.phoneSizeFaults(info));
    }

    /** The trial-video step lists the role's videos; a submit the server refuses shows why; then the completed screen shows the new registration's steps and its Next closes the flow. */
    @Test
    public void cricketStarTrialIsSubmitted() throws Exception {
        TestData.signedIn(TestData.USER);
        // The role's two videos for registration 4; the card at index 0 is the front one.
        TestData.write(data, "cricstar/app/get-preview-video-data/4", "{\"status\": true, \"data\": ["
                + "{\"role_video_id\": 1, \"angle\": \"Front\", \"video_order\": 1}, {\"role_video_id\": 2, \"angle\": \"Side\", \"video_order\": 2}]}");
        // The first submit is refused with this message.
        TestData.write(data, "cricstar/app/submit-for-trials", "{\"status\": false, \"error\": {\"code\": 400, \"message\": \"Upload both videos\"}}");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // the Intent the player-info step (UpdateUserCallback) builds
        CricketStarChooseVideoActivityKt choose = (CricketStarChooseVideoActivityKt) host.open(new Intent(RuntimeEnvironment.getApplication(), CricketStarChooseVideoActivityKt.class)
                .putExtra("cricket_star_data", gson.fromJson("{\"cricket_star_id\": 0}", CricketStarLandingPageData.class))   // a new registrant's landing
                .putExtra("cricket_star_user_data", gson.fromJson("{\"cricket_star_id\": 4, \"playing_role\": \"Batter\"}", CricketStarPlayerInfoData.class)));
        until(() -> choose.adapter.getItemCount() == 2);
        // The role from the player info becomes the videoType query value.
        assertTrue(server.lastCall("cricstar/app/get-preview-video-data/4").query.contains("videoType=Batter"));
        assertEquals(List.of(), TestData.phoneSizeFaults(choose));
        // the front video is picked (Gallery in the choice dialog), then uploaded to the address the server gives
        RecyclerView cards = choose.binding.recyclerView;
        // Taps the first card's select link, which opens a choice dialog.
        tapChild(cards, cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvSelectVideo));
        assertEquals(List.of(), TestData.phoneSizeFaults(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        File video = tmp.newFile("front.mp4");
        java.nio.file.Files.write(video.toPath(), "trial video".getBytes());
        // Answers the pick the screen started, with the file written above as the chosen video.
        shadowOf(choose).receiveResult(shadowOf(choose).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setType("video/mp4").setData(Uri.fromFile(video)));
        // The upload-url answer names where the video is uploaded, its file name and its video id.
        TestData.write(data, "media/get-video-upload-url", "{\"status\": true, \"data\": {\"media_upload_url\":"
                + " \"http://localhost:18080/bucket/front-4.mp4\", \"file_name\": \"front-4.mp4\", \"cric_star_video_id\": 11}}");
        // An answer for the upload address so the upload gets a reply.
        TestData.write(data, "bucket/front-4.mp4", "{}");
        TestData.write(data, "media/upload-images", "{\"status\": true, \"data\": {}}");
        settle(300);
        View upload = cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvUploadVideo);
        ((View) cards.getParent()).scrollTo(0, upload.getBottom());   // the card is taller than the phone: the user scrolls to its Upload
        settle(300);
        tapChild(cards, upload);
        // Status 3 is reached only after every upload step has answered.
        until(() -> choose.videos.get(0).getVideoStatus() == 3);
        assertEquals(Integer.valueOf(3), choose.videos.get(0).getVideoStatus());   // uploaded
        // The upload-url request names the card's role_video_id 1.
        assertTrue(server.lastCall("media/get-video-upload-url").body.contains("\"role_video_id\":1"));
        // The video is sent with PUT, and the body is the file's bytes.
        assertEquals("PUT", server.lastCall("bucket/front-4.mp4").method);
        assertTrue(server.lastCall("bucket/front-4.mp4").body.contains("trial video"));
        // A thumbnail goes to the images path with this type.
        assertTrue(server.lastCall("media/upload-images").body.contains("CRIC_STAR_VIDEO_THUMBNAIL"));

        choose.binding.nextButton.performClick();
        // shows waits up to 5 s for the error text.
        assertTrue(shows(choose, "Upload both videos"));   // the error bar (it hides after 4 s)
        // After a refused submit no new screen starts within 500 ms.
        assertEquals(null, host.next(500));

        TestData.write(data, "cricstar/app/submit-for-trials", "{\"status\": true, \"data\": {}}");
        // The registration detail for id 4 has a title and two completed steps.
        TestData.write(data, "cricstar/app/get-user-registration-detail/4", "{\"status\": true, \"data\": {\"title\": \"You are in\","
                + " \"registration_status\": [{\"title\": \"Profile\", \"is_completed\": 1}, {\"title\": \"Trial videos\", \"is_completed\": 1}]}}");
        choose.binding.nextButton.performClick();
        CricketStarRegistrationCompletedActivityKt done = (CricketStarRegistrationCompletedActivityKt) host.next(5000);
        until(() -> filled(done, R.id.recyclerView));
        // Reads the request made for the completed screen.
        assertTrue(server.lastCall("cricstar/app/get-user-registration-detail/").path.endsWith("/4"));   // the registration's id, not the landing's 0
        assertEquals("You are in", done.binding.tvTitle.getText().toString());
        assertEquals(2, done.statusList.size());
        assertEquals(List.of(), TestData.phoneSizeFaults(done));
        done.binding.btnNext.performClick();
        // Next sets RESULT_OK on the completed screen.
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        // That result is handed to the video step for the screen it started, and the video step
        // then finishes.
        shadowOf(choose).receiveResult(shadowOf(choose).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(choose.isFinishing());
    }

    /** The own profile's stories row opens the year story; the batting, bowling and fielding pages each show their figures and stat list while they play. */
    @Test
    public void yearStoryPagesShowTheirStats() throws Exception {
        TestData.signedIn(TestData.USER);
        // The own profile has one year story, which fills the stories row.
        TestData.write(data, "player/get-player-profile-info/7", "{\"status\": true, \"data\": {\"my_profile_data\": {\"data\": {\"player_id\": 7,"
                + " \"name\": \"Tendai\"}}, \"my_pro_membership\": {\"footer_button_1_text\": \"Become a Pro\"},"
                + " \"my_cricket_profile\": {\"footer_button_1_text\": \"My cricket profile\"}, \"my_scan_tag\": {},"
                + " \"my_connections\": {\"header_button_1_text\": \"Add friends\", \"data\": []},"
                + " \"my_year_story\": [{\"title\": \"2025\", \"value\": 0}]}}");
        String[] tabs = {"batting", "bowling", "fielding"};
        // The recap header; story_duration 8 is the seconds each page plays.
        StringBuilder recap = new StringBuilder("{\"status\": true, \"data\": {\"story_year\": \"2025\", \"title\": \"Innings of\", \"story_duration\": 8");
        for (String tab : tabs) {
            // Each tab has a title made from its name, a count and two stats, the second made from
            // the tab name; page n of the pager shows tab n - 1.
            recap.append(", \"").append(tab).append("\": {\"title\": \"").append(tab).append(" 2025\", \"count_value\": \"42\",")
                    .append(" \"statistics\": [{\"title\": \"Matches\", \"value\": \"12\"}, {\"title\": \"Best\", \"value\": \"").append(tab).append(" best\"}]}");
        }
        // The award closes the recap, making five pages with the intro.
        TestData.write(data, "special/get-innings-of-data-new/7", recap + ", \"award\": {\"title\": \"Player of the Match x3\"}}}");
        // A page's opening animation (Lottie) plays only while its window is shown, as a device's is: Robolectric marks
        // windows not visible unless told, and the animation, whose end starts the fade-ins and the stats, waits for ever.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        try {
            // the feed's own photo (NewsFeedFragment imgPlayer) builds this Intent
            Activity profile = host.open(new Intent(RuntimeEnvironment.getApplication(), com.norvirex.norvirex.user.UserProfileActivityKt.class)
                    .putExtra("myProfile", true).putExtra("edit", true).putExtra("playerId", 7));
            until(() -> filled(profile, R.id.rvStories));
            assertEquals(List.of(), TestData.phoneSizeFaults(profile));
            // From here frames wait for the looper clock the test advances.
            org.robolectric.shadows.ShadowChoreographer.setPaused(true);   // animation frames wait for the clock the test moves
            tap(profile.findViewById(R.id.rvStories), 0);
            com.norvirex.norvirex.yearlyinnings.PlayerYearlyInningsActivityKt story = (com.norvirex.norvirex.yearlyinnings.PlayerYearlyInningsActivityKt) host.next(5000);
            // Waits up to 5 s of wall time for the pager's adapter, idling the host 50 ms at a
            // time.
            for (long end = System.currentTimeMillis() + 5000; story.pagerAdapter == null && System.currentTimeMillis() < end; ) {
                host.idle(50);
            }
            assertEquals(5, story.pagerAdapter.getCount());   // intro, batting, bowling, fielding, awards
            ViewPager pages = story.findViewById(R.id.viewPagerStories);
            for (int page = 1; page <= 3; page++) {
                // Up to 100 steps of 100 ms on the looper clock (10 s) for the pager to move to
                // this page on its own.
                for (int wait = 0; wait < 100 && pages.getCurrentItem() < page; wait++) {
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // each story plays 8 s
                }
                // host.idle is given 5000 ms.
                host.idle(5000);   // the opening animation (its art loads in the background), then the fade-ins down to the stats
                assertEquals(page, pages.getCurrentItem());
                View shown = story.pagerAdapter.getItem(page).getView();
                java.util.List<String> texts = ProgramHost.visibleTexts(shown);
                // The tab's title and the shared header joined with the year must show.
                assertTrue(texts.toString(), texts.contains(tabs[page - 1] + " 2025") && texts.contains("Innings of 2025"));
                // The stats list shows its first title and the tab's own best value.
                assertTrue(texts.toString(), texts.contains("Matches") && texts.contains(tabs[page - 1] + " best"));   // the stat list
                assertEquals(List.of(), TestData.phoneSizeFaults(story));
            }
        } finally {
            // Cleared in finally so later tests see windows as Robolectric marks them by default.
            System.clearProperty("robolectric.areWindowsMarkedVisible");
        }
    }

    /** A news story shows its cards; a story the server lacks closes; a text status is posted (not with no caption). */
    @Test
    public void storiesShowAndTextStatusPosts() throws Exception {
        // type_code 1 and type_id 5 give the detail path; the first story has two items.
        TestData.write(data, "story/get-story-detail/1/5", "{\"status\": true, \"data\": ["
                + "{\"_id\": \"s1\", \"title\": \"Hat-trick in Bulawayo\", \"description\": \"Three in three\"},"
                + "{\"_id\": \"s2\", \"title\": \"Record stand\", \"description\": \"212 runs\"}]}");
        TestData.signedIn(TestData.USER);
        ArrayList<StoryHome> stories = new ArrayList<>();
        stories.add(new com.google.gson.Gson().fromJson("{\"id\": 11, \"type_code\": 1, \"type_id\": 5}", StoryHome.class));
        // The second user's story uses type_id 8 and has one item.
        stories.add(new com.google.gson.Gson().fromJson("{\"id\": 14, \"type_code\": 1, \"type_id\": 8}", StoryHome.class));   // a second user, one story
        TestData.write(data, "story/get-story-detail/1/8", "{\"status\": true, \"data\": [{\"_id\": \"s5\", \"title\": \"Rain stops play\", \"description\": \"Toss delayed\"}]}");
        // The story list travels as one extra; extra_from_scource names where the story was opened
        // from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryDetailActivityKt.class)
                .putExtra("extra_story", stories).putExtra("extra_from_scource", "feed");
        Activity story = host.open(intent);
        // Waits for the first item to show, then lets its start pass.
        playing(story, "Hat-trick in Bulawayo");
        // replaceAll drops everything up to and including "call_from=", leaving its value.
        assertEquals("feed", server.lastCall("story/get-story-detail/1/5").query.replaceAll(".*call_from=", ""));
        assertTrue(ProgramHost.visibleTexts(story).toString(), ProgramHost.visibleTexts(story).contains("Hat-trick in Bulawayo"));
        assertEquals(List.of(), TestData.phoneSizeFaults(story));
        // the card shared (a finger on its Share): its picture (layMain, the card) goes with the share
        tapOn(story.findViewById(R.id.share));
        Intent shared = shadowOf(story).getNextStartedActivity();
        assertNotNull("news share", shared);
        // The share goes through a chooser; its inner Intent must carry a stream, the picture of
        // the card.
        assertNotNull(((Intent) shared.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        // a finger on the page away from the card's controls goes on to the next story
        ViewPager items = ((android.view.ViewGroup) story.findViewById(R.id.viewPagerStories)).getChildAt(0).findViewById(R.id.viewPagerStories);
        assertEquals(0, items.getCurrentItem());
        // A touch low on the next area, below the footer, goes to the next item.
        tapOn(story.findViewById(R.id.next), 0.5f, 0.9f);   // below the card's footer
        assertEquals(1, items.getCurrentItem());
        // back on the news user's first story (of two), a finger's drag to the left goes on to the next user
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);   // a moment on, so this is no double tap
        tapOn(story.findViewById(R.id.previous), 0.5f, 0.9f);
        // The previous area takes the inner pager back to the first item.
        assertEquals(0, items.getCurrentItem());
        ViewPager users = story.findViewById(R.id.viewPagerStories);
        int[] on = new int[2];
        // The outer pager's position in its window anchors the drag.
        users.getLocationInWindow(on);
        // Nine events: a DOWN, seven MOVEs and an UP, with x going from 0.8 to 0.08 of the width
        // in steps of 0.09; for a 400 px pager that is 320 px down to 32 px.
        for (int i = 0; i <= 8; i++) {
            finger(story.getWindow().getDecorView(), i == 0 ? MotionEvent.ACTION_DOWN : i == 8 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    on[0] + users.getWidth() * (0.8f - 0.09f * i), on[1] + users.getHeight() * 0.9f);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // Lets the pager's scroll finish before its page is checked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // A leftward drag of that length moves to the next user.
        assertEquals(1, users.getCurrentItem());
        // the last-week card (type 22) and the century card (type 23) are shared the same way
        TestData.write(data, "story/get-story-detail/22/7", "{\"status\": true, \"data\": [{\"_id\": \"s3\", \"title\": \"Your last week\","
                + " \"stat_data\": [{\"title\": \"Runs\", \"value\": \"88\"}, {\"title\": \"Wickets\", \"value\": \"3\"}, {\"title\": \"Fours\", \"value\": \"9\"},"
                + " {\"title\": \"Sixes\", \"value\": \"2\"}, {\"title\": \"Overs\", \"value\": \"7\"}, {\"title\": \"Catches\", \"value\": \"1\"}], \"chart_datum_for_yous\": [{\"day_name\": \"Mon\", \"total_runs\": 40, \"total_wickets\": 1}], \"is_story_save_enable\": 1},"
                + " {\"_id\": \"s6\", \"title\": \"The week before\", \"stat_data\": [], \"chart_datum_for_yous\": [], \"is_story_save_enable\": 1}]}");
        // Type 23 has one item with one century row.
        TestData.write(data, "story/get-story-detail/23/7", "{\"status\": true, \"data\": [{\"_id\": \"s4\", \"title\": \"Centuries of the day\","
                + " \"color\": \"#1565c0\", \"date\": \"01 Aug 2025\", \"list\": [{\"player_id\": 3, \"name\": \"Ravi\", \"runs\": \"104\", \"balls\": \"61\"}]}]}");
        // Each row names the expected title, the story type and the id of that card's share
        // control.
        for (Object[] card : new Object[][] {{"Your last week", 22, R.id.ivShare}, {"Centuries of the day", 23, R.id.share}}) {
            // The first entry is replaced, so this user's story is of the card's type.
            stories.set(0, new com.google.gson.Gson().fromJson("{\"id\": 13, \"type_code\": " + card[1] + ", \"type_id\": 7}", StoryHome.class));
            // A copy of the Intent with the new list, so the original keeps its extras.
            Activity shown = host.open(new Intent(intent).putExtra("extra_story", stories));
            playing(shown, "" + card[0]);
            assertEquals(List.of(), TestData.phoneSizeFaults(shown));
            if (card[1].equals(22)) {   // a finger's drag up the figures list scrolls it (its last, Catches, lies below)
                RecyclerView figures = shown.findViewById(R.id.recyclerView);
                // Before the drag the list must be able to scroll down.
                assertTrue("all figures fit", figures.canScrollVertically(1));
                int[] at = new int[2];
                figures.getLocationInWindow(at);
                View window = shown.getWindow().getDecorView();
                // The drag starts 2 px above the list's bottom edge.
                float x = at[0] + figures.getWidth() / 2f, y = at[1] + figures.getHeight() - 2;
                finger(window, MotionEvent.ACTION_DOWN, x, y);
                // A small move first, then a move to 2 px below the top.
                finger(window, MotionEvent.ACTION_MOVE, x, y - 30);
                finger(window, MotionEvent.ACTION_MOVE, x, at[1] + 2);
                finger(window, MotionEvent.ACTION_UP, x, at[1] + 2);
                // After the drag the list can scroll back up, so it moved.
                assertTrue("figures not scrolled", figures.canScrollVertically(-1));
            }
            tapOn(shown.findViewById((Integer) card[2]));
            Intent sent = shadowOf(shown).getNextStartedActivity();
            assertNotNull("" + card[0], sent);
            // Each card is shared with a stream, as the first was.
            assertNotNull("" + card[0], ((Intent) sent.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
            if (card[1].equals(22)) {   // the heart on the group's first item (of two) saves that item, not the last
                tapOn(shown.findViewById(R.id.ivHart));
                // Waits for any save request.
                until(() -> server.lastCall("story/save-story/") != null);
                // The saved id is s3, the first item's, not s6.
                assertEquals("story/save-story/s3/save", server.lastCall("story/save-story/").path);
            }
        }
        // Playing left frames paused; they are let run again before the next screens.
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);   // frames come by themselves again

        // Type_id 6 has no answer written, so the story screen closes.
        stories.set(0, new com.google.gson.Gson().fromJson("{\"id\": 12, \"type_code\": 1, \"type_id\": 6}", StoryHome.class));
        Activity missing = host.open(new Intent(intent).putExtra("extra_story", stories));
        until(missing::isFinishing);
        assertTrue(missing.isFinishing());

        // a text status, with the extras the ground booking list (BookAGroundListActivityKt.openAddTextStatus) passes
        TestData.write(data, "story/bmg-story-with-text", "{\"status\": true, \"data\": {\"message\": \"Posted\"}}");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The extras as a ground booking list passes them: a ground id, two colors and two default
        // captions.
        ActivityAddTextStatusKt status = (ActivityAddTextStatusKt) host.open(new Intent(story, ActivityAddTextStatusKt.class)
                .putExtra("extra_all_slot_data", gson.fromJson("{\"booking_app_ground_id\": 77}", SlotPerDayData.class))
                .putExtra("market_place_setting_data", gson.fromJson("{\"color_code_list\": [\"#1565c0\", \"#2e7d32\"],"
                        + " \"default_caption_list\": [\"Nets open\", \"Pitch ready\"]}", AddStorySettingForGround.class)));
        settle(300);
        assertEquals(List.of(), TestData.phoneSizeFaults(status));
        // Publish without a caption shows a toast and posts nothing.
        status.findViewById(R.id.btnPublish).performClick();   // no caption yet
        assertEquals(status.getString(R.string.share_ground_updates), ShadowToast.getTextOfLatestToast());
        // null means the text-story path was never called.
        assertEquals(null, server.lastCall("story/bmg-story-with-text"));
        ((TextView) status.findViewById(R.id.edtCaption)).setText("Floodlights on tonight");
        status.findViewById(R.id.btnPublish).performClick();
        until(status::isFinishing);
        String sent = server.lastCall("story/bmg-story-with-text").body;
        // The body carries the ground id 77, the caption and the first color's code.
        assertTrue(sent, sent.contains("\"booking_app_ground_id\":77") && sent.contains("Floodlights on tonight")
                && sent.contains("1565c0"));
        assertTrue(status.isFinishing());
    }

    /** Waits for a story to show a text, then lets its start (1 s on) go by; animation frames wait for the clock, which moves with real time (a story plays 10 s, then the next). */
    private static void playing(Activity story, String text) throws InterruptedException {
        // Pauses frames, so animations move only with the looper clock this helper advances.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // Up to 5 s of wall time, each pass idling 20 ms of looper time and then sleeping 20 ms.
        for (long end = System.currentTimeMillis() + 5000; !ProgramHost.visibleTexts(story).contains(text) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // 1500 ms of looper time lets the story's start go by once its text is shown.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
    }

    /**
     * Taps the view's center.
     */
    private static void tapOn(View target) {
        tapOn(target, 0.5f, 0.5f);
    }

    /** A finger's tap on a view (at fractions of its width and height), given to its window (the decor view) as a device does; the click it posts runs. */
    private static void tapOn(View target, float across, float down) {
        int[] at = new int[2];
        // Location in the window, matching the coordinates the root view gets.
        target.getLocationInWindow(at);
        // For a 200 x 80 view at (40, 600) with across 0.5 and down 0.9, the tap lands at (140,
        // 672).
        TestData.tapAt(target.getRootView(), at[0] + target.getWidth() * across, at[1] + target.getHeight() * down);
        // 100 ms of looper time lets the click the tap posts run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** A finger on a view: an event at a point on the screen (raw coordinates), as the view's touch listener gets it. */
    private static void finger(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // DOWN, MOVE and UP all use the same time stamp; only the action and point change.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // The event is recycled once dispatched, since it is not reused.
        e.recycle();
    }

    /** A long press on a post's Like opens the reaction picker; lifting the finger off it picks nothing; sliding onto Love and lifting there sends a love. */
    @Test
    public void longPressPicksAReaction() throws Exception {
        TestData.signedIn(TestData.USER);
        // Only the love answer is written for p7.
        TestData.write(data, "newsfeed/news-feed-like/p7/love", "{\"status\": true, \"data\": {}}");
        // p7 has two reactions, both likes, and no reaction from this user.
        NewsFeedActivity feed = feed("{\"status\": true, \"data\": ["
                + "{\"id\": \"p7\", \"item_type\": 8, \"sub_type\": \"\", \"news\": {\"title\": \"Eagles win\"}, \"total_reaction\": 2, \"total_likes\": \"2\"},"
                + "{\"id\": \"p8\", \"item_type\": 8, \"sub_type\": \"\", \"news\": {\"title\": \"Rains stop play\"}}]}");
        assertEquals(List.of(), TestData.phoneSizeFaults(feed));
        RecyclerView cards = feed.findViewById(R.id.rvDashboard);
        View like = cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.layLike);
        int[] at = new int[2];
        // The like's screen position; the lift points below are screen coordinates.
        like.getLocationOnScreen(at);

        // held, then the finger moves (the picker opens over the post) and is lifted far from it
        assertTrue(like.performLongClick());
        // A move after the hold lets the picker follow the finger.
        finger(like, MotionEvent.ACTION_MOVE, at[0] + 5, at[1] + 5);
        settle(300);
        // The latest popup the application showed is the picker.
        android.widget.PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no picker", picker);
        assertTrue(picker.isShowing());
        // The picker has four reaction views.
        assertEquals(4, ((android.view.ViewGroup) picker.getContentView()).getChildCount());
        assertEquals(List.of(), TestData.phoneSizeFaults(picker.getContentView().getRootView()));
        // Lifting on the like itself, away from every reaction, picks nothing.
        finger(like, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5);
        settle(300);
        assertTrue(!picker.isShowing());
        // null means no request under p7's like path was ever made.
        assertEquals(null, server.lastCall("newsfeed/news-feed-like/p7"));
        assertEquals(View.VISIBLE, ((View) like.getParent()).getVisibility());   // the strip is back

        // again, lifted on the second reaction (love)
        assertTrue(like.performLongClick());
        finger(like, MotionEvent.ACTION_MOVE, at[0] + 5, at[1] + 5);
        settle(300);
        android.widget.PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Child 1 is love.
        View love = ((android.view.ViewGroup) again.getContentView()).getChildAt(1);
        int[] on = new int[2];
        love.getLocationOnScreen(on);
        // The UP goes to the like view but at the love's center in screen coordinates, as the lift
        // on the love.
        finger(like, MotionEvent.ACTION_UP, on[0] + love.getWidth() / 2f, on[1] + love.getHeight() / 2f);
        until(() -> server.lastCall("newsfeed/news-feed-like/p7/love") != null);
        assertNotNull(server.lastCall("newsfeed/news-feed-like/p7/love"));
        settle(300);
        // Two likes plus one love makes three reactions.
        assertEquals(feed.getString(R.string.reactions, "3"), text(cards.getLayoutManager().findViewByPosition(0), R.id.tvLikes));
    }

    /** The feed's Polls shortcut lists the open polls; Vote with no answer chosen says so; a vote sends the answer and the card turns to the results. */
    @Test
    public void pollIsVotedInTheList() throws Exception {
        // Two open polls with user_engagement_id 9 and 10; the first's second answer is 62.
        TestData.write(data, "survey/get-poll-quiz-data/poll/nonattempted", "{\"status\": true, \"data\": ["
                + "{\"type_id\": 51, \"title\": \"Format poll\", \"user_engagement_id\": 9, \"list_questions\": [{\"question_id\": 8,"
                + " \"question\": \"Best format?\", \"list_answers\": [{\"answer_id\": 61, \"answer\": \"Tests\"}, {\"answer_id\": 62, \"answer\": \"T20\"}]}]},"
                + "{\"type_id\": 52, \"title\": \"Captain poll\", \"user_engagement_id\": 10, \"list_questions\": [{\"question_id\": 9,"
                + " \"question\": \"Next captain?\", \"list_answers\": [{\"answer_id\": 71, \"answer\": \"Ravi\"}, {\"answer_id\": 72, \"answer\": \"Asha\"}]}]}]}");
        TestData.signedIn(TestData.USER);
        // NewsFeedFragment's POLLS shortcut builds this Intent
        Activity polls = host.open(new Intent(RuntimeEnvironment.getApplication(), AllLanvoDexActivityKt.class).putExtra("extra_is_quiz", false));
        until(() -> filled(polls, R.id.rvMatches));
        RecyclerView list = polls.findViewById(R.id.rvMatches);
        assertEquals(2, list.getAdapter().getItemCount());
        settle(300);
        // The card is looked up again on each use because rebinding can replace it.
        java.util.function.Supplier<View> card = () -> list.getLayoutManager().findViewByPosition(0);
        assertEquals("Best format?", text(card.get(), R.id.tvQuestion));
        RecyclerView answers = card.get().findViewById(R.id.recycleAnswersResult);
        // The card lists the first poll's two answers.
        assertEquals(2, answers.getAdapter().getItemCount());
        assertEquals(List.of(), TestData.phoneSizeFaults(polls));

        StandInServer.Call before = server.lastCall("survey/complete-survey-factor-data");   // the class's tests share one server
        tapChild(list, card.get().findViewById(R.id.btnVoteShare));   // no answer chosen yet
        // The warning is waited for with shows, not read from the latest toast.
        assertTrue(shows(polls, polls.getString(R.string.error_select_answer_poll)));
        assertTrue(before == server.lastCall("survey/complete-survey-factor-data"));

        // The vote's answer carries the results: 120 votes, split 40 and 60.
        TestData.write(data, "survey/complete-survey-factor-data", "{\"status\": true, \"data\": {\"type_id\": 51, \"title\": \"Format poll\","
                + " \"is_applied\": 1, \"total_votes\": 120, \"list_questions\": [{\"question_id\": 8, \"question\": \"Best format?\", \"list_answers\": ["
                + "{\"answer_id\": 61, \"answer\": \"Tests\", \"percentage\": \"40\"}, {\"answer_id\": 62, \"answer\": \"T20\", \"percentage\": \"60\"}]}]}}");
        // Answer index 1 is id 62.
        tap(answers, 1);
        settle(300);
        tapChild(list, card.get().findViewById(R.id.btnVoteShare));
        // The vote button turns into Share once the results are in.
        until(() -> polls.getString(R.string.share).equals(text(card.get(), R.id.btnVoteShare)));
        String sent = server.lastCall("survey/complete-survey-factor-data").body;
        // The body names the poll type, answer 62 and the poll's user_engagement_id 9 as
        // user_survey_id.
        assertTrue(sent, sent.contains("\"type\":\"POLL\"") && sent.contains("\"answer_id\":62") && sent.contains("\"user_survey_id\":9"));
        assertEquals(polls.getString(R.string.share), text(card.get(), R.id.btnVoteShare));
        assertEquals(polls.getString(R.string.votes, "120"), text(card.get(), R.id.tvVotes));
        assertEquals(List.of(), TestData.phoneSizeFaults(polls));
        // no open polls left: the list says so (its empty state)
        TestData.write(data, "survey/get-poll-quiz-data/poll/nonattempted", "{\"status\": true, \"data\": []}");
        Activity none = host.open(new Intent(RuntimeEnvironment.getApplication(), AllLanvoDexActivityKt.class).putExtra("extra_is_quiz", false));
        until(() -> none.findViewById(R.id.viewEmpty).getVisibility() == View.VISIBLE);   // the list loads 0.5 s on
        // The empty state's text comes from this string resource.
        assertTrue(shows(none, none.getString(R.string.error_book_ground)));
    }

    /** Invite and win (the feed's INVITE_WIN) shows the user's referral code and the programme's steps; Share sends the invite with the code; a refused load says why. */
    @Test
    public void referAndEarnSharesTheCode() throws Exception {
        TestData.signedIn(TestData.USER);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.norvirex.norvirex.login.ReferAndEarnActivityKt.class);
        // The refer-and-earn page for user 7 is first refused with a message.
        TestData.write(data, "referandearn/refer-and-earn-page/7", "{\"status\": false, \"error\": {\"code\": 503, \"message\": \"Programme paused\"}}");
        Activity refused = host.open(open);
        // The server's message is shown.
        assertTrue(shows(refused, "Programme paused"));
        // The code stays empty after a refused load.
        assertEquals("", text(refused, R.id.tvReferralCode));
        assertEquals(List.of(), TestData.phoneSizeFaults(refused));

        // The accepted page has a code, a share text and three steps.
        TestData.write(data, "referandearn/refer-and-earn-page/7", "{\"status\": true, \"data\": {\"title\": \"Invite and win\","
                + " \"referral_code\": \"TEN7\", \"share_text\": \"Join me on NorviRex with my code\","
                + " \"steps\": [{\"title\": \"Share your code\"}, {\"title\": \"Friend signs up\"}, {\"title\": \"You both win\"}]}}");
        Activity refer = host.open(open);
        until(() -> filled(refer, R.id.rvList));
        // The page request ends with the user's id, 7, the from_id the chat test sees sent for
        // this user.
        assertTrue(server.lastCall("referandearn/refer-and-earn-page/").path.endsWith("/7"));
        assertEquals("TEN7", text(refer, R.id.tvReferralCode));
        assertEquals("Invite and win", text(refer, R.id.tvReferAndEarnTitle));
        // One row per step.
        assertEquals(3, ((RecyclerView) refer.findViewById(R.id.rvList)).getAdapter().getItemCount());
        assertEquals(List.of(), TestData.phoneSizeFaults(refer));
        refer.findViewById(R.id.lnrShare).performClick();
        Intent chooser = shadowOf(refer).getNextStartedActivity();
        // The chooser wraps the ACTION_SEND Intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The share text and the code, joined by one space.
        assertEquals("Join me on NorviRex with my code TEN7", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Who reacted: a reaction's tab lists those players; one is followed; unfollowing one asks first and sends nothing until confirmed. */
    @Test
    public void reactionTabFollowsAPlayer() throws Exception {
        TestData.signedIn(TestData.USER);
        // The "all" list has three players, the second already followed.
        TestData.write(data, "newsfeed/get-news-feed-reaction-player/p1/all", "{\"status\": true, \"data\": ["
                + "{\"player_id\": 12, \"name\": \"Ravi\"}, {\"player_id\": 13, \"name\": \"Asha\", \"is_follow\": 1}, {\"player_id\": 14, \"name\": \"Tino\"}]}");
        // The love list has the followed player first and an unfollowed one second.
        TestData.write(data, "newsfeed/get-news-feed-reaction-player/p1/love", "{\"status\": true, \"data\": ["
                + "{\"player_id\": 13, \"name\": \"Asha\", \"is_follow\": 1}, {\"player_id\": 14, \"name\": \"Tino\"}]}");
        TestData.write(data, "player/follow-player", "{\"status\": true, \"data\": {}}");
        TestData.write(data, "player/unfollow-player", "{\"status\": true, \"data\": {}}");
        // the Intent a post's reaction count builds (NewsFeedFragment, layLikes): 3 reactions, 1 like and 2 loves
        ViewAllPlayerActivity reactions = (ViewAllPlayerActivity) host.open(new Intent(RuntimeEnvironment.getApplication(), ViewAllPlayerActivity.class)
                .putExtra("is_suggested", false).putExtra("extra_news_feed_id", "p1").putExtra("extra_total_reaction", 3)
                .putExtra("extra_total_like", "1").putExtra("extra_total_love", "2").putExtra("extra_total_respect", "0")
                .putExtra("extra_is_news_feed", true));
        until(() -> filled(reactions, R.id.rvMatches));
        com.google.android.material.tabs.TabLayout tabs = reactions.findViewById(R.id.tabLayoutTournament);
        // Tab 2 is the love tab, with its count.
        assertEquals("LOVE 2", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        // A one-element array lets the lambda below store the list it finds.
        RecyclerView[] love = new RecyclerView[1];
        // The love tab's fragment and view are made after selection; the condition also assigns
        // the list once found.
        until(() -> reactions.pagerAdapter.getFragment(2) != null && reactions.pagerAdapter.getFragment(2).getView() != null
                && (love[0] = reactions.pagerAdapter.getFragment(2).getView().findViewById(R.id.rvMatches)).getAdapter() != null);
        assertEquals(2, love[0].getAdapter().getItemCount());
        settle(300);
        assertEquals(List.of(), TestData.phoneSizeFaults(reactions));
        StandInServer.Call before = server.lastCall("player/follow-player");   // the class's tests share one server

        // Row 1 of the love list is player 14, not followed.
        tapChild(love[0], love[0].getLayoutManager().findViewByPosition(1).findViewById(R.id.btnFollow));   // Tino
        // Waits until a follow request newer than the snapshot is recorded.
        until(() -> server.lastCall("player/follow-player") != before);
        // The body is exactly the player id, sent as a string.
        assertTrue(server.lastCall("player/follow-player").body, server.lastCall("player/follow-player").body.equals("{\"player_id\":\"14\"}"));
        // Row 0 is player 13, already followed, so a confirmation dialog opens.
        tapChild(love[0], love[0].getLayoutManager().findViewByPosition(0).findViewById(R.id.btnFollow));   // Asha, already followed
        settle(300);
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask != null && ask.isShowing());
        assertEquals(List.of(), TestData.phoneSizeFaults(ask.getWindow().getDecorView()));
        StandInServer.Call unfollowed = server.lastCall("player/unfollow-player");
        settle(300);
        // No unfollow request is recorded while the dialog waits.
        assertTrue(unfollowed == server.lastCall("player/unfollow-player"));   // not before the answer
        // Confirming sends the unfollow.
        ask.findViewById(R.id.btnAction).performClick();
        until(() -> server.lastCall("player/unfollow-player") != unfollowed);
        // The unfollow body names player 13.
        assertEquals("{\"player_id\":\"13\"}", server.lastCall("player/unfollow-player").body);
    }

    /** The registration form goes only once the terms are accepted: Next without them says so; the Terms link shows them; Accept ticks the box and the form is sent. */
    @Test
    public void cricketStarTermsMustBeAccepted() throws Exception {
        // Changes the signed-in user: another phone, a full name, a birth date, an email, city 10
        // and gender 0, and drops the short name key.
        TestData.signedIn(TestData.USER.replace("9876543210", "771234567").replace("}", ", \"name\": \"Tendai Moyo\", \"dob\": \"2005-05-01\","
                + " \"email\": \"tendai@example.com\", \"city_id\": 10, \"gender\": 0}").replace("\"name\": \"Tendai\", ", ""));
        // the user's city, as the metadata sync (MetaDataIntentService) stores the cities
        android.content.ContentValues harare = new android.content.ContentValues();
        // City 10 in state 1 of country 2, matching the user's city_id.
        harare.put("pk_cityID", 10);
        harare.put("fk_stateID", 1);
        harare.put("fk_countryID", 2);
        harare.put("cityName", "Harare");
        harare.put("isActive", 1);
        // bulkInsert puts the row into the local city table the screen reads.
        NorviRex.localStore.bulkInsert("tbl_CityMaster", new android.content.ContentValues[] {harare});
        // The states of country 2; the user's city is in state 1.
        TestData.write(data, "metadata/get-states/2", "{\"status\": true, \"data\": ["
                + "{\"pk_stateID\": 1, \"fk_countryID\": 2, \"isActive\": 1, \"stateName\": \"Harare Metropolitan\"},"
                + "{\"pk_stateID\": 3, \"fk_countryID\": 2, \"isActive\": 1, \"stateName\": \"Bulawayo Metropolitan\"}]}");
        // The cities of country 2, state 1.
        TestData.write(data, "metadata/get-cities/2/1", "{\"status\": true, \"data\": ["
                + "{\"pk_cityID\": 10, \"fk_stateID\": 1, \"fk_countryID\": 2, \"cityName\": \"Harare\", \"isActive\": 1},"
                + "{\"pk_cityID\": 12, \"fk_stateID\": 1, \"fk_countryID\": 2, \"cityName\": \"Chitungwiza\", \"isActive\": 1}]}");
        // The accepted registration gives id 4 and role BOWLER.
        TestData.write(data, "cricstar/app/update-user-registration", "{\"status\": true, \"data\": {\"cricket_star_id\": 4, \"playing_role\": \"BOWLER\"}}");
        // the Intent the landing's Register builds (LandingCallback)
        CricketStarPlayerInfoActivityKt info = (CricketStarPlayerInfoActivityKt) host.open(new Intent(RuntimeEnvironment.getApplication(), CricketStarPlayerInfoActivityKt.class)
                .putExtra("cricket_star_data", new com.google.gson.Gson().fromJson("{\"cricket_star_id\": 0,"
                        + " \"terms_condition_url\": \"http://localhost:18080/cricstar/terms\"}", CricketStarLandingPageData.class)));
        until(() -> info.selectedCity != null);
        // The user's city_id resolves to city 10 from the local table.
        assertEquals("10", info.selectedCity.getId());
        assertEquals(List.of(), TestData.phoneSizeFaults(info));

        StandInServer.Call before = server.lastCall("cricstar/app/update-user-registration");   // the class's tests share one server
        // Update before accepting the terms.
        info.binding.btnUpdate.performClick();   // terms not accepted yet
        assertEquals(info.getString(R.string.error_term_condition), ShadowToast.getTextOfLatestToast());
        // No registration request since the snapshot.
        assertTrue(before == server.lastCall("cricstar/app/update-user-registration"));

        CharSequence link = info.binding.tvTermOfService.getText();
        ((android.text.Spanned) link).getSpans(0, link.length(), android.text.style.ClickableSpan.class)[0].onClick(info.binding.tvTermOfService);
        settle(300);
        // The terms dialog is added under the tag "fragment_alert".
        com.norvirex.norvirex.cricketstar.CricketStarTermsDialogFragment terms = (com.norvirex.norvirex.cricketstar.CricketStarTermsDialogFragment)
                info.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        assertNotNull(terms);
        terms.onPageFinished(shadowOf(terms.binding.webView).getLastLoadedUrl());   // the page is in (Robolectric's WebView loads none)
        settle(300);
        assertEquals(List.of(), TestData.phoneSizeFaults(terms.getDialog().getWindow().getDecorView()));
        // The terms load with isFinalSubmission=0 added to the landing's address.
        assertTrue(shadowOf(terms.binding.webView).getLastLoadedUrl().startsWith("http://localhost:18080/cricstar/terms?isFinalSubmission=0"));
        terms.binding.btnAccept.performClick();
        settle(300);
        // Accept ticks the screen's terms box.
        assertTrue(info.binding.cbTerms.isChecked());
        // Accept also closes the dialog.
        assertTrue(!terms.isAdded());

        info.binding.radioBatter.performClick();   // the user changes their mind: Bowler is the role sent
        info.binding.radioBowler.performClick();
        // Choosing Bowler unchecks Batter.
        assertTrue(!info.binding.radioBatter.isChecked());
        info.binding.btnUpdate.performClick();
        // Waits for a registration request newer than the snapshot.
        until(() -> server.lastCall("cricstar/app/update-user-registration") != before);
        String sent = server.lastCall("cricstar/app/update-user-registration").body;
        // The body has the full name, and city and state ids as strings.
        assertTrue(sent, sent.contains("\"name\":\"Tendai Moyo\"") && sent.contains("\"city_id\":\"10\"") && sent.contains("\"state_id\":\"1\""));
        assertTrue(sent, sent.contains("\"playing_role\":\"BOWLER\""));
        settle(300);
        // After the update, the video step is started.
        assertEquals(CricketStarChooseVideoActivityKt.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    /** The terms dialog open when Android makes the screen anew (a turn of the phone): it loads the terms again, and Accept still ticks the box. */
    @Test
    public void cricketStarTermsKeptWhenScreenTurned() throws Exception {
        // The user's city_id 10 is set so the screen finds the city stored below.
        TestData.signedIn(TestData.USER.replace("}", ", \"city_id\": 10}"));
        android.content.ContentValues harare = new android.content.ContentValues();   // the user's city, as the metadata sync stores it
        harare.put("pk_cityID", 10);
        harare.put("fk_stateID", 1);
        harare.put("fk_countryID", 2);
        harare.put("cityName", "Harare");
        NorviRex.localStore.bulkInsert("tbl_CityMaster", new android.content.ContentValues[] {harare});
        // Built with Robolectric's controller instead of the host, so the activity can be
        // recreated as Android does when the phone turns.
        org.robolectric.android.controller.ActivityController<CricketStarPlayerInfoActivityKt> turned = org.robolectric.Robolectric.buildActivity(CricketStarPlayerInfoActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), CricketStarPlayerInfoActivityKt.class).putExtra("cricket_star_data", new com.google.gson.Gson().fromJson(
                        "{\"cricket_star_id\": 0, \"terms_condition_url\": \"http://localhost:18080/cricstar/terms\"}", CricketStarLandingPageData.class))).setup();
        settle(300);
        CharSequence link = turned.get().binding.tvTermOfService.getText();
        ((android.text.Spanned) link).getSpans(0, link.length(), android.text.style.ClickableSpan.class)[0].onClick(turned.get().binding.tvTermOfService);
        settle(300);
        // recreate tears down the activity and builds a new one with its saved state; the dialog
        // comes back with it.
        CricketStarPlayerInfoActivityKt info = turned.recreate().get();
        settle(300);
        // The restored dialog is found by the same tag.
        com.norvirex.norvirex.cricketstar.CricketStarTermsDialogFragment terms = (com.norvirex.norvirex.cricketstar.CricketStarTermsDialogFragment)
                info.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        // The restored dialog loads the terms address again.
        String url = shadowOf(terms.binding.webView).getLastLoadedUrl();
        assertTrue(url, url != null && url.startsWith("http://localhost:18080/cricstar/terms?isFinalSubmission=0"));
        // Tells the restored dialog its page is in.
        terms.onPageFinished(url);
        settle(1300);
        terms.binding.btnAccept.performClick();
        settle(300);
        // Accept in the restored dialog ticks the new screen's box.
        assertTrue(info.binding.cbTerms.isChecked());
    }

    /** The more-options sheet open when Android makes the feed anew (a turn of the phone): it still lists its entries. */
    @Test
    public void moreOptionsKeptWhenScreenTurned() throws Exception {
        TestData.signedIn(TestData.USER);
        // Written directly because this test does not use the feed helper.
        TestData.write(data, "newsfeed/get-news-feeds", FEED);
        // Built with the controller, so recreate can make the feed anew.
        org.robolectric.android.controller.ActivityController<NewsFeedActivity> turned = org.robolectric.Robolectric.buildActivity(NewsFeedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsFeedActivity.class)).setup();
        until(() -> filled(turned.get(), R.id.rvDashboard));
        // A sheet with two entries, tagged "more".
        com.norvirex.norvirex.newsfeed.MoreOptionMenuBottomSheetFragmentKt.Companion
                .newInstance("[{\"title\": \"Contact us\", \"type\": \"CONTACT_US\"}, {\"title\": \"Invite and win\", \"type\": \"INVITE_WIN\"}]")
                .show(turned.get().getSupportFragmentManager(), "more");
        settle(500);
        // The feed is made anew with the sheet showing.
        NewsFeedActivity feed = turned.recreate().get();
        settle(500);
        androidx.fragment.app.Fragment sheet = feed.getSupportFragmentManager().findFragmentByTag("more");
        RecyclerView menu = sheet.requireView().findViewById(R.id.recyclerViewMenu);
        // The restored sheet still has its two entries.
        assertTrue(menu.getAdapter() != null && menu.getAdapter().getItemCount() == 2);
    }

    /** A quiz answered from the list reloads the list's pages; the Attempted page (reached by swiping) lists the attempted quizzes. */
    @Test
    public void answeredQuizShowsOnAttemptedPage() throws Exception {
        // Two open quizzes; the first is answered.
        TestData.write(data, "survey/get-poll-quiz-data/quiz/nonattempted", "{\"status\": true, \"data\": ["
                + "{\"type_id\": 41, \"title\": \"World Cup trivia\", \"total_questions\": 1}, {\"type_id\": 42, \"title\": \"Spin legends\", \"total_questions\": 1}]}");
        // The attempted list has two quizzes, the second of which is not in the open list.
        TestData.write(data, "survey/get-poll-quiz-data/quiz/attempted", "{\"status\": true, \"data\": ["
                + "{\"type_id\": 41, \"title\": \"World Cup trivia\", \"is_applied\": 1}, {\"type_id\": 40, \"title\": \"Ashes history\", \"is_applied\": 1}]}");
        // One question; answer index 1 is correct.
        TestData.write(data, "survey/get-survey-detail-by-id/41", "{\"status\": true, \"data\": {\"type_id\": 41, \"title\": \"World Cup trivia\","
                + " \"list_questions\": [{\"question_id\": 3, \"question\": \"Who won in 2011?\", \"list_answers\": ["
                + "{\"answer_id\": 1, \"answer\": \"Sri Lanka\", \"is_correct\": 0}, {\"answer_id\": 2, \"answer\": \"India\", \"is_correct\": 1}]}]}}");
        TestData.write(data, "survey/complete-survey-factor-data", "{\"status\": true, \"data\": {\"newsfeed_id\": \"77\"}}");
        TestData.signedIn(TestData.USER);
        // the dashboard side menu's Quiz item builds this Intent
        AllLanvoDexActivityKt quizzes = (AllLanvoDexActivityKt) host.open(new Intent(RuntimeEnvironment.getApplication(), AllLanvoDexActivityKt.class)
                .putExtra("extra_is_quiz", true));
        until(() -> filled(quizzes, R.id.rvMatches));
        RecyclerView list = quizzes.findViewById(R.id.rvMatches);
        settle(300);
        assertEquals(List.of(), TestData.phoneSizeFaults(quizzes));
        // The row's start button is tapped through the list, as the rows watch touches.
        tapChild(list, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btnStartQuiz));
        // The list starts the quiz for a result, so the answer can reload it.
        org.robolectric.shadows.ShadowActivity.IntentForResult start = shadowOf(quizzes).getNextStartedActivityForResult();
        // The started quiz is the first row's, id 41.
        assertEquals(41, start.intent.getIntExtra("extra_quiz_id", 0));

        // The host opens the same Intent the list started.
        QuizActivity quiz = (QuizActivity) host.open(start.intent);
        until(() -> filled(quiz, R.id.recycleAnswers));
        assertEquals(List.of(), TestData.phoneSizeFaults(quiz));
        tap(quiz.findViewById(R.id.recycleAnswers), 1);
        quiz.findViewById(R.id.btnNextQue).performClick();
        // Answering the only question closes the quiz.
        until(quiz::isFinishing);
        // The quiz returns RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(quiz).getResultCode());
        // The quiz's result is handed to the list for the Intent it started.
        shadowOf(quizzes).receiveResult(start.intent, Activity.RESULT_OK, shadowOf(quiz).getResultIntent());
        settle(800);

        ViewPager pages = quizzes.findViewById(R.id.pager);
        // After the answer the list has two pages.
        assertEquals(2, pages.getAdapter().getCount());   // the Attempted page now exists
        pages.setCurrentItem(1);   // the user's swipe
        StandInServer.Call[] attempted = new StandInServer.Call[1];
        // Waits for the attempted request and for a second page fragment.
        until(() -> (attempted[0] = server.lastCall("survey/get-poll-quiz-data/quiz/attempted")) != null
                && ((androidx.fragment.app.FragmentActivity) quizzes).getSupportFragmentManager().getFragments().size() > 1);
        assertNotNull(attempted[0]);
        RecyclerView[] done = new RecyclerView[1];
        // Searches every fragment for a list of two whose second item's title is the
        // attempted-only quiz's title.
        until(() -> {
            for (androidx.fragment.app.Fragment f : quizzes.getSupportFragmentManager().getFragments()) {
                RecyclerView r = f.getView() == null ? null : f.getView().findViewById(R.id.rvMatches);
                if (r != null && r.getAdapter() != null && r.getAdapter().getItemCount() == 2
                        && "Ashes history".equals(((QuizModel) ((LanvoDexListAdapterKt) r.getAdapter()).getItem(1)).getTitle())) {
                    done[0] = r;
                    return true;
                }
            }
            return false;
        });
        assertNotNull("no attempted list", done[0]);
        assertEquals(2, done[0].getAdapter().getItemCount());
        assertEquals(List.of(), TestData.phoneSizeFaults(quizzes));
    }

    /** Cricket Star: a player whose age is just the minimum age may register. */
    @Test
    public void cricketStarTakesAPlayerOfTheMinimumAge() throws Exception {
        // Minimum age 16, as in the landing test.
        TestData.write(data, "cricstar/app/get-cric-star-screen-data", "{\"status\": true, \"data\": {\"cricket_star_id\": 3,"
                + " \"button_text\": \"Register now\", \"web_page_screen_title\": \"Cricket Star\", \"min_age\": 16, \"registration_progress_flag\": 0,"
                + " \"playing_role\": [{\"id\": 1, \"name\": \"Batter\"}, {\"id\": 2, \"name\": \"Bowler\"}]}}");
        // The birth date is exactly 16 years before today, so the user is the minimum age to the
        // day.
        TestData.signedIn(TestData.USER.replace("}", ", \"dob\": \"" + java.time.LocalDate.now().minusYears(16) + "\"}"));   // sixteen today
        CricketStarLandingActivityKt landing = (CricketStarLandingActivityKt) host.open(new Intent(RuntimeEnvironment.getApplication(), CricketStarLandingActivityKt.class));
        until(() -> landing.getPageData() != null);
        landing.findViewById(R.id.btnNext).performClick();
        Activity info = host.next(5000);
        // The latest toast is the failure message, showing why no info step started.
        assertTrue(ShadowToast.getTextOfLatestToast() + "", info instanceof CricketStarPlayerInfoActivityKt);
    }

    /** The story holder StoryCommonFragmentKt (a group's pages, each with its heart): the heart on the first page saves that page's story, not the last. */
    @Test
    public void storyHolderSavesTheShownPage() throws Exception {
        TestData.signedIn(TestData.USER);
        // Type 22 for id 9 has two items, s7 and s8.
        TestData.write(data, "story/get-story-detail/22/9", "{\"status\": true, \"data\": [{\"_id\": \"s7\", \"title\": \"Your last week\", \"stat_data\": [],"
                + " \"chart_datum_for_yous\": [], \"is_story_save_enable\": 1}, {\"_id\": \"s8\", \"title\": \"The week before\", \"stat_data\": [],"
                + " \"chart_datum_for_yous\": [], \"is_story_save_enable\": 1}]}");
        StoryHome home = new com.google.gson.Gson().fromJson("{\"id\": 16, \"type_code\": 22, \"type_id\": 9}", StoryHome.class);
        ArrayList<StoryHome> stories = new ArrayList<>();
        stories.add(home);
        // A story screen is opened to host the fragment.
        androidx.fragment.app.FragmentActivity story = (androidx.fragment.app.FragmentActivity) host.open(
                new Intent(RuntimeEnvironment.getApplication(), StoryDetailActivityKt.class).putExtra("extra_story", stories));
        // The fragment gets its story as an argument.
        com.norvirex.norvirex.story.StoryCommonFragmentKt holder = new com.norvirex.norvirex.story.StoryCommonFragmentKt();
        android.os.Bundle args = new android.os.Bundle();
        args.putParcelable("extra_story", home);
        holder.setArguments(args);
        // commitNow adds it at once, so its view exists on the next line.
        story.getSupportFragmentManager().beginTransaction().add(android.R.id.content, holder).commitNow();
        ViewPager pages = holder.requireView().findViewById(R.id.viewPagerStories);
        // Waits up to 5 s of wall time for the pager's adapter.
        for (long end = System.currentTimeMillis() + 5000; pages.getAdapter() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // 700 ms of looper time for the first page to be made the shown page.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);   // the first page is made the shown one
        ((com.norvirex.norvirex.tournament.CommonPagerAdapter) pages.getAdapter()).getFragment(0).requireView().findViewById(R.id.ivHart).performClick();
        // Waits for either item's save request.
        until(() -> server.lastCall("story/save-story/s7") != null || server.lastCall("story/save-story/s8") != null);
        // The prefix "story/save-story/s" matches either item; the path names s7, the first
        // page's.
        assertEquals("story/save-story/s7/save", server.lastCall("story/save-story/s").path);
    }
}
