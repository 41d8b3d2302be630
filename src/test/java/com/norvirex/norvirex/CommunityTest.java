package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.norvirex.norvirex.addstory.ActivityAddTextStatusKt;
import com.norvirex.norvirex.association.CommonFragmentContainerActivityKt;
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.cricketstar.CricketStarLandingActivityKt;
import com.norvirex.norvirex.cricketstar.CricketStarPlayerInfoActivityKt;
import com.norvirex.norvirex.model.AddStorySettingForGround;
import com.norvirex.norvirex.model.QuizModel;
import com.norvirex.norvirex.model.SlotPerDayData;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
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
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.host.ProgramHost;
import stubs.server.StandInServer;

/** Community jobs (issue 14): news, news feed, stories, Cricket Star, quiz and polls, chat. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    static File data;
    static StandInServer server;
    ProgramHost host = new ProgramHost();

    /** Before the app starts: it reads the server's address once. The tests' answers have paths of their own. */
    @BeforeClass
    public static void startServer() throws Exception {
        data = TestData.copy(tmp.getRoot());
        server = TestData.server(data);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper, delayed tasks included, and lets background calls answer. */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the program shows what a test waits for (server answers come in the background), at most 10 s. */
    private static void until(java.util.function.BooleanSupplier shown) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!shown.getAsBoolean() && System.currentTimeMillis() < end) {
            settle(50);
        }
        settle(300);
    }

    private static boolean filled(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    /** A user's tap on a list row (the row listeners watch touches, not clicks). */
    private static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Job 2: the side menu's News lists the association's news; a tap opens its detail; a missing one says so. */
    @Test
    public void newsListOpensDetail() throws Exception {
        TestData.write(data, "association-news/news/get-news-data/5", "{\"status\": true, \"data\": ["
                + "{\"association_news_id\": 31, \"title\": \"Eagles win the final\", \"date\": \"2026-12-01T10:00:00\"},"
                + "{\"association_news_id\": 32, \"title\": \"Rains stop play\", \"date\": \"2026-12-02T10:00:00\"}]}");
        TestData.write(data, "association-news/news/get-news-detail/31", "{\"status\": true, \"data\": "
                + "{\"news_title\": \"Eagles win the final\", \"description\": \"<p>By six wickets</p>\", \"city_name\": \"Harare\"}}");
        TestData.signedIn(TestData.USER);
        // the dashboard side menu's News item (AssociationMainActivity navNews) builds this Intent
        Activity news = host.open(new Intent(RuntimeEnvironment.getApplication(), CommonFragmentContainerActivityKt.class)
                .putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.NEWS));
        until(() -> filled(news, R.id.rvTournamentNews));
        RecyclerView list = news.findViewById(R.id.rvTournamentNews);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(ProgramHost.visibleTexts(list).contains("Rains stop play"));

        tap(list, 0);
        Activity detail = host.next(5000);
        assertTrue(detail instanceof NewsDetailActivity);
        until(() -> text(detail, R.id.tvNewsTitle).length() > 0);
        assertEquals("Eagles win the final", text(detail, R.id.tvNewsTitle));
        assertTrue(server.lastCall("association-news/news/get-news-detail/").path.endsWith("/31"));

        // no detail on the server for the second item: the screen shows the error, not an empty story
        tap(list, 1);
        Activity missing = host.next(5000);
        until(() -> missing.findViewById(R.id.viewEmpty).getVisibility() == View.VISIBLE);
        assertTrue(server.lastCall("association-news/news/get-news-detail/").path.endsWith("/32"));
        assertEquals("", text(missing, R.id.tvNewsTitle));
        assertEquals(View.VISIBLE, missing.findViewById(R.id.viewEmpty).getVisibility());
        assertTrue(text(missing, R.id.tvTitle).startsWith("No stand-in answer"));
    }

    /** Job 5: the open quizzes are listed; one is answered (not before an answer is chosen) and its result shown; a poll is voted. */
    @Test
    public void quizIsAnsweredAndSubmitted() throws Exception {
        TestData.write(data, "survey/get-poll-quiz-data/quiz/nonattempted", "{\"status\": true, \"data\": ["
                + "{\"type_id\": 41, \"title\": \"World Cup trivia\", \"total_questions\": 1, \"user_engagement_id\": 5},"
                + "{\"type_id\": 42, \"title\": \"Spin legends\", \"total_questions\": 1}]}");
        TestData.write(data, "survey/get-survey-detail-by-id/41", "{\"status\": true, \"data\": {\"type_id\": 41,"
                + " \"title\": \"World Cup trivia\", \"user_engagement_id\": 5, \"list_questions\": [{\"question_id\": 3,"
                + " \"question\": \"Who won in 2011?\", \"list_answers\": [{\"answer_id\": 1, \"answer\": \"Sri Lanka\", \"is_correct\": 0},"
                + " {\"answer_id\": 2, \"answer\": \"India\", \"is_correct\": 1}]}]}}");
        TestData.write(data, "survey/complete-survey-factor-data", "{\"status\": true, \"data\": {\"newsfeed_id\": \"77\"}}");
        TestData.signedIn(TestData.USER);
        // the dashboard side menu's Quiz item (AssociationMainActivity navQuiz) builds this Intent
        Activity quizzes = host.open(new Intent(RuntimeEnvironment.getApplication(), AllLanvoDexActivityKt.class)
                .putExtra("extra_is_quiz", true));
        until(() -> filled(quizzes, R.id.rvMatches));
        RecyclerView list = quizzes.findViewById(R.id.rvMatches);
        assertEquals(2, list.getAdapter().getItemCount());

        // the row's tap (LanvoDexFragment.onSimpleItemClick) builds this Intent; the row itself is not laid out (see notes)
        QuizModel first = (QuizModel) ((LanvoDexListAdapterKt) list.getAdapter()).getItem(0);
        QuizActivity quiz = (QuizActivity) host.open(new Intent(quizzes, QuizActivity.class).putExtra("extra_quiz_id", first.getTypeId())
                .putExtra("activity_title", first.getTitle()).putExtra("extra_news_feed_id", ""));
        until(() -> filled(quiz, R.id.recycleAnswers));
        assertEquals("Who won in 2011?", text(quiz, R.id.tvQuestion));
        quiz.findViewById(R.id.btnNextQue).performClick();   // no answer chosen yet
        assertEquals(quiz.getString(R.string.error_select_answer), ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.lastCall("survey/complete-survey-factor-data"));

        settle(300);   // ButterKnife's click debounce lets the button take the next tap a frame later
        tap(quiz.findViewById(R.id.recycleAnswers), 1);
        quiz.findViewById(R.id.btnNextQue).performClick();
        assertTrue(host.next(5000) instanceof QuizResultActivity);
        String sent = server.lastCall("survey/complete-survey-factor-data").body;
        assertTrue(sent, sent.contains("\"total_correct_question\":1") && sent.contains("\"user_survey_id\":5"));

        // a poll, as a poll story's swipe-up (PollStoryFragment) opens it: one answer is voted
        TestData.write(data, "survey/get-survey-detail-by-id/51", "{\"status\": true, \"data\": {\"type_id\": 51,"
                + " \"list_questions\": [{\"question_id\": 8, \"question\": \"Best format?\", \"list_answers\": ["
                + "{\"answer_id\": 61, \"answer\": \"Tests\"}, {\"answer_id\": 62, \"answer\": \"T20\"}]}]}}");
        PollActivity poll = (PollActivity) host.open(new Intent(quizzes, PollActivity.class).putExtra("extra_poll_id", 51));
        until(() -> filled(poll, R.id.recycleAnswers));
        TestData.write(data, "survey/complete-survey-factor-data", "{\"status\": true, \"data\": {\"is_applied\": 1, \"total_votes\": 120,"
                + " \"list_questions\": [{\"question_id\": 8, \"question\": \"Best format?\", \"list_answers\": ["
                + "{\"answer_id\": 61, \"answer\": \"Tests\", \"percentage\": \"40\"}, {\"answer_id\": 62, \"answer\": \"T20\", \"percentage\": \"60\"}]}]}}");
        tap(poll.findViewById(R.id.recycleAnswers), 1);
        poll.findViewById(R.id.btnVote).performClick();
        until(() -> text(poll, R.id.tvVotes).length() > 0);
        sent = server.lastCall("survey/complete-survey-factor-data").body;
        assertTrue(sent, sent.contains("\"type\":\"POLL\"") && sent.contains("\"answer_id\":62"));
        assertEquals(poll.getString(R.string.votes, "120"), text(poll, R.id.tvVotes));
    }

    /** Job 6: the chat inbox lists conversations; a chat shows its messages, sends over MQTT and shows the other player's reply. */
    @Test
    public void chatSendsAndReceivesOverBroker() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Process broker = new ProcessBuilder("mosquitto", "-p", "" + port).redirectErrorStream(true)
                .redirectOutput(new File(tmp.getRoot(), "mosquitto.log")).start();
        MqttClient other = null;
        try {
            for (int i = 0; i < 50; i++) {
                try (Socket s = new Socket("127.0.0.1", port)) {
                    break;
                } catch (java.io.IOException notYet) {
                    Thread.sleep(100);
                }
            }
            TestData.write(data, "chat/player/get-player-chat-list-conversation", "{\"status\": true, \"data\": ["
                    + "{\"conversation_id\": 901, \"player_id\": 12, \"name\": \"Ravi\", \"text\": \"Nets at 6?\", \"from_id\": 12, \"to_id\": 7},"
                    + "{\"conversation_id\": 902, \"player_id\": 13, \"name\": \"Asha\", \"text\": \"Good game\", \"from_id\": 7, \"to_id\": 13}]}");
            TestData.write(data, "chat/player/get-player-chat-list-message/901", "{\"status\": true, \"data\": ["
                    + "{\"conversation_id\": 901, \"text\": \"Hi\", \"from_id\": 7, \"to_id\": 12},"
                    + "{\"conversation_id\": 901, \"text\": \"Nets at 6?\", \"from_id\": 12, \"to_id\": 7}]}");
            TestData.signedIn(TestData.USER);
            // the app's broker address (ApiConstants.MQTT_CHAT_HOST, read once a run) pointed at this test's broker
            NorviRex.getInstance().chatUrl = "tcp://127.0.0.1:" + port;
            other = new MqttClient("tcp://127.0.0.1:" + port, "ravi", new MemoryPersistence());
            other.connect();
            LinkedBlockingQueue<String> heard = new LinkedBlockingQueue<>();
            other.subscribe("playerChat-901", (topic, m) -> heard.add(new String(m.getPayload())));

            Activity inbox = host.open(new Intent(RuntimeEnvironment.getApplication(), ChatUserModulesActivity.class));
            until(() -> filled(inbox, R.id.recyclerView) && NorviRex.getInstance().isChatConnected());
            RecyclerView conversations = inbox.findViewById(R.id.recyclerView);
            assertEquals(2, conversations.getAdapter().getItemCount());
            tap(conversations, 0);
            ChatActivity chat = (ChatActivity) host.next(5000);
            until(() -> chat.messages.size() == 2);
            assertEquals("Ravi", text(chat, R.id.tvPlayerName));
            assertEquals(2, chat.messages.size());

            chat.binding.edtChat.setText("  ");   // an empty box sends nothing
            chat.binding.ivSend.performClick();
            chat.binding.edtChat.setText("See you there");
            chat.binding.ivSend.performClick();
            String sent = heard.poll(5, TimeUnit.SECONDS);
            assertTrue(sent, sent != null && sent.contains("\"text\":\"See you there\"") && sent.contains("\"from_id\":7"));
            assertEquals(3, chat.messages.size());

            other.publish("playerChat-901", new MqttMessage("{\"conversation_id\": 901, \"text\": \"Great\", \"from_id\": 12, \"to_id\": 7}".getBytes()));
            until(() -> chat.messages.size() == 4);
            assertEquals("Great", chat.messages.get(chat.messages.size() - 1).getText());
        } finally {
            if (other != null && other.isConnected()) {
                other.disconnect();
            }
            broker.destroy();
        }
    }

    private static final String FEED = "{\"status\": true, \"data\": ["
            + "{\"id\": \"f1\", \"item_type\": 49, \"sub_type\": \"\", \"cricket_star\": {}},"
            + "{\"id\": \"f2\", \"item_type\": 52, \"sub_type\": \"\", \"book_a_ground\": {}},"
            + "{\"id\": \"f3\", \"item_type\": 0, \"sub_type\": \"\"}]}";

    /** The news feed (NewsFeedActivity, as NotificationFragmentKt opens it). */
    private NewsFeedActivity feed() throws Exception {
        TestData.write(data, "newsfeed/get-news-feeds", FEED);
        NewsFeedActivity feed = (NewsFeedActivity) host.open(new Intent(RuntimeEnvironment.getApplication(), NewsFeedActivity.class));
        until(() -> filled(feed, R.id.rvDashboard));
        return feed;
    }

    /** Job 1: the news feed lists the server's cards; a card of no known type (item_type 0) is left out. */
    @Test
    public void newsFeedShowsCards() throws Exception {
        TestData.signedIn(TestData.USER);
        NewsFeedActivity feed = feed();
        RecyclerView cards = feed.findViewById(R.id.rvDashboard);
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals(52, cards.getAdapter().getItemViewType(1));
        assertEquals("t-7", server.lastCall("newsfeed/get-news-feeds").header("Authorization"));
    }

    /** Job 4: the feed's Cricket Star card opens the talent hunt; registering checks the player's age first. */
    @Test
    public void cricketStarCardLeadsToRegistration() throws Exception {
        TestData.write(data, "cricstar/app/get-cric-star-screen-data", "{\"status\": true, \"data\": {\"cricket_star_id\": 3,"
                + " \"button_text\": \"Register now\", \"web_page_screen_title\": \"Cricket Star\", \"min_age\": 16,"
                + " \"registration_progress_flag\": 0, \"playing_role\": [{\"id\": 1, \"name\": \"Batter\"}, {\"id\": 2, \"name\": \"Bowler\"}]}}");
        TestData.signedIn(TestData.USER.replace("}", ", \"dob\": \"2019-05-01\"}"));
        NewsFeedActivity feed = feed();
        RecyclerView cards = feed.findViewById(R.id.rvDashboard);
        cards.getLayoutManager().findViewByPosition(0).performClick();
        CricketStarLandingActivityKt landing = (CricketStarLandingActivityKt) host.next(5000);
        TextView register = landing.findViewById(R.id.btnNext);
        until(() -> landing.getPageData() != null);
        assertEquals("Register now", register.getText().toString());

        register.performClick();   // a seven-year-old is below the minimum age
        assertEquals(landing.getString(R.string.cric_star_age_msg, "16"), ShadowToast.getTextOfLatestToast());
        NorviRex.getInstance().saveCurrentUser(JsonParser.parseString(TestData.USER.replace("}", ", \"dob\": \"2005-05-01\"}")).getAsJsonObject());
        register.performClick();
        Activity info = host.next(5000);
        assertTrue("" + info, info instanceof CricketStarPlayerInfoActivityKt);
    }

    /** Job 3: a news story shows its cards; a story the server lacks closes; a text status is posted (not with no caption). */
    @Test
    public void storiesShowAndTextStatusPosts() throws Exception {
        TestData.write(data, "story/get-story-detail/1/5", "{\"status\": true, \"data\": ["
                + "{\"_id\": \"s1\", \"title\": \"Hat-trick in Bulawayo\", \"description\": \"Three in three\"},"
                + "{\"_id\": \"s2\", \"title\": \"Record stand\", \"description\": \"212 runs\"}]}");
        TestData.signedIn(TestData.USER);
        ArrayList<StoryHome> stories = new ArrayList<>();
        stories.add(new com.google.gson.Gson().fromJson("{\"id\": 11, \"type_code\": 1, \"type_id\": 5}", StoryHome.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryDetailActivityKt.class)
                .putExtra("extra_story", stories).putExtra("extra_from_scource", "feed");
        Activity story = host.open(intent);
        until(() -> ProgramHost.visibleTexts(story).contains("Hat-trick in Bulawayo"));
        assertEquals("feed", server.lastCall("story/get-story-detail/1/5").query.replaceAll(".*call_from=", ""));
        assertTrue(ProgramHost.visibleTexts(story).toString(), ProgramHost.visibleTexts(story).contains("Hat-trick in Bulawayo"));

        stories.set(0, new com.google.gson.Gson().fromJson("{\"id\": 12, \"type_code\": 1, \"type_id\": 6}", StoryHome.class));
        Activity missing = host.open(new Intent(intent).putExtra("extra_story", stories));
        until(missing::isFinishing);
        assertTrue(missing.isFinishing());

        // a text status, with the extras the ground booking list (BookAGroundListActivityKt.openAddTextStatus) passes
        TestData.write(data, "story/bmg-story-with-text", "{\"status\": true, \"data\": {\"message\": \"Posted\"}}");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        ActivityAddTextStatusKt status = (ActivityAddTextStatusKt) host.open(new Intent(story, ActivityAddTextStatusKt.class)
                .putExtra("extra_all_slot_data", gson.fromJson("{\"booking_app_ground_id\": 77}", SlotPerDayData.class))
                .putExtra("market_place_setting_data", gson.fromJson("{\"color_code_list\": [\"#1565c0\", \"#2e7d32\"],"
                        + " \"default_caption_list\": [\"Nets open\", \"Pitch ready\"]}", AddStorySettingForGround.class)));
        status.findViewById(R.id.btnPublish).performClick();   // no caption yet
        assertEquals(status.getString(R.string.share_ground_updates), ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.lastCall("story/bmg-story-with-text"));
        ((TextView) status.findViewById(R.id.edtCaption)).setText("Floodlights on tonight");
        status.findViewById(R.id.btnPublish).performClick();
        until(status::isFinishing);
        String sent = server.lastCall("story/bmg-story-with-text").body;
        assertTrue(sent, sent.contains("\"booking_app_ground_id\":77") && sent.contains("Floodlights on tonight")
                && sent.contains("1565c0"));
        assertTrue(status.isFinishing());
    }
}
