/*
 * onCreate binds the views and restores the theme flag. Only for a positive match id does it start
 * one REST load and the live subscription. Both paths end in bindScore: REST passes false, and
 * MQTT messages are posted to the main looper with true, so only live data can trigger a
 * celebration. bindScore rebuilds the player rows and the ball list on every call. onStop cancels
 * the pending request by its tag, and onDestroy releases the receiver and the match connection.
 */
package com.norvirex.norvirex.scorecard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.norvirex.android.view.GifView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.InningBattingDetail;
import com.norvirex.norvirex.model.InningBowlingDetail;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiCallback;
import app.api.ApiClient;
import butterknife.BindView;
import butterknife.ButterKnife;
import logging.Logger;
import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;
import utils.AppUtils;
import utils.SharedPrefs;
import utils.PrefKeys;

/**
 * Full-screen live score of one match for a TV or a big screen (extra match_id): the two teams'
 * scores, the batsmen at the crease and the bowlers, the current over and what is needed. It reads
 * the mini scorecard (scorecard/get-mini-scorecard) and follows the match's MQTT mini-scorecard
 * topic; a four, six or wicket plays a short celebration. The switch changes between the dark and
 * the light look (kept in the preferences).
 */
public class LeanBackActivity extends BaseActivity {

    /**
     * Preference key for the theme switch; it reads as false (the dark look) when it was never
     * set.
     */
    private static final String PREF_LIGHT_THEME = "pref_lean_back_light_theme";

    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txt_teamA)
    public TextView txtTeamA;
    @BindView(R.id.txt_teamB)
    public TextView txtTeamB;
    @BindView(R.id.txt_teamA_score)
    public TextView txtTeamAScore;
    @BindView(R.id.txt_teamB_score)
    public TextView txtTeamBScore;
    @BindView(R.id.txt_need_run)
    public TextView txtNeedRun;
    @BindView(R.id.lnr_bat)
    public LinearLayout lnrBat;
    @BindView(R.id.lnr_bowl)
    public LinearLayout lnrBowl;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.txtError)
    public TextView txt_error;
    @BindView(R.id.txt_over)
    public TextView txt_over;
    @BindView(R.id.txt_recent_over)
    public TextView txtRecentOver;
    @BindView(R.id.txt_ground)
    public TextView txtGround;
    @BindView(R.id.rel_error)
    public RelativeLayout relError;
    @BindView(R.id.rv_recent_over)
    public RecyclerView recyclerView;
    @BindView(R.id.img_close)
    public AppCompatImageView img_close;
    @BindView(R.id.txt_title)
    public TextView txt_title;
    @BindView(R.id.switch_theme)
    public SwitchCompat switchTheme;
    @BindView(R.id.layAnimation)
    public FrameLayout layAnimation;
    @BindView(R.id.viewKonfetti)
    public KonfettiView viewKonfetti;
    @BindView(R.id.gifImageView)
    public GifView gifImageView;
    @BindView(R.id.animateImageView)
    public ImageView animateImageView;

    public int matchId;
    public boolean isLightTheme;
    /**
     * Holds the last celebrated event plus the recent-over text. It starts empty, so the first
     * non-empty live event is celebrated.
     */
    public String lastEventKey = "";
    public BallAdapter ballAdapter;
    public BroadcastReceiver liveReceiver;
    /**
     * Main-looper handler that delays hideAnimation and queues live binds; onDestroy clears all of
     * its messages.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Guards against the views being null when the delayed hide fires.
     */
    public final Runnable hideAnimation = new Runnable() {
        @Override
        public void run() {
            if (layAnimation != null) {
                layAnimation.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lean_back);
        ButterKnife.bind(this);
        // A missing extra gives 0, which the check below treats as an unsupported device.
        matchId = getIntent().getIntExtra("match_id", 0);

        // Horizontal list with one chip for each ball of the recent over.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ballAdapter = new BallAdapter(new ArrayList<String>());
        recyclerView.setAdapter(ballAdapter);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads without the centre progress bar; the swipe spinner shows
                // instead and is stopped in the callback.
                loadMiniScore(false);
            }
        });
        // The saved flag is applied before the listener is attached, so restoring it does not
        // write the preference back.
        isLightTheme = SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getBoolean(PREF_LIGHT_THEME, false);
        switchTheme.setChecked(isLightTheme);
        applyTheme();
        switchTheme.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isLightTheme = isChecked;
                SharedPrefs.getInstance(LeanBackActivity.this, PrefKeys.PREF_NAME).putBoolean(PREF_LIGHT_THEME, isChecked);
                applyTheme();
            }
        });

        // The theme is set up even in this case, so the error view uses the chosen colours. No
        // request or subscription is made.
        if (matchId <= 0) {
            showError(getString(R.string.error_device_not_supported));
            return;
        }
        loadMiniScore(true);
        connectLive();
    }

    public final void loadMiniScore(boolean showProgress) {
        if (showProgress) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The tag lets onStop cancel this call. The device id, the second access token and the
        // match id as a string are the request inputs.
        ApiClient.enqueue("lean_back_mini_score", NorviRex.apiService.getMiniScorecard(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), String.valueOf(matchId)), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // A response that arrives after finish touches no views.
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                if (err != null) {
                    Logger.log("lean_back_mini_score err " + err);
                    showError(err.getMessage());
                    return;
                }
                try {
                    Object data = response.getData();
                    // data arrives as a Gson JsonObject, and its JSON text is re-parsed into
                    // org.json so bindScore reads REST and MQTT payloads the same way. Any other
                    // shape counts as an error.
                    if (data instanceof JsonObject) {
                        bindScore(new JSONObject(data.toString()), false);
                    } else {
                        showError(getString(R.string.something_wrong));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(getString(R.string.something_wrong));
                }
            }
        });
    }

    /** Follows the mini scorecard topic of this match through NorviRex's MQTT client. */
    public final void connectLive() {
        liveReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String topic = intent.getStringExtra(NorviRex.EXTRA_TOPIC);
                // Every MQTT broadcast reaches this receiver. Only the mini scorecard topic for
                // this match, the prefix followed by matchId and compared ignoring case, is used.
                if (topic == null || !topic.equalsIgnoreCase(NorviRex.getInstance().miniScorecardPrefix + matchId)) {
                    return;
                }
                try {
                    // A malformed or missing message throws here and is only logged.
                    final JSONObject json = new JSONObject(intent.getStringExtra(NorviRex.EXTRA_MQTT_MSG));
                    // Binding is deferred to the main looper and skipped once the activity is
                    // finishing.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                bindScore(json, true);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(liveReceiver, new IntentFilter(NorviRex.INTENT_FILTER_MQTT_DATA));
        // An existing match connection is reused by subscribing this match's topics; otherwise a
        // new one is opened.
        if (!NorviRex.getInstance().isMatchConnected()) {
            NorviRex.getInstance().connect(NorviRex.ConnectionType.MATCH, matchId, false, NorviRex.LIVE);
        } else {
            NorviRex.getInstance().subscribeMatchTopics(matchId, NorviRex.LIVE);
        }
    }

    public final void bindScore(JSONObject json, boolean fromLive) {
        // A payload may or may not be wrapped in "data"; unwrapping it lets both forms be read
        // alike.
        if (json.optJSONObject("data") != null) {
            json = json.optJSONObject("data");
        }
        // A successful bind hides any earlier error.
        relError.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);

        JSONObject teamA = json.optJSONObject("team_a");
        JSONObject teamB = json.optJSONObject("team_b");
        txtTeamA.setText(teamA == null ? "" : teamA.optString("name"));
        txtTeamB.setText(teamB == null ? "" : teamB.optString("name"));
        txtTeamAScore.setText(inningsScore(teamA));
        txtTeamBScore.setText(inningsScore(teamB));

        String title = json.optString("tournament_name");
        // The round name is appended in brackets, so "Cup" and "Final" give "Cup (Final)".
        if (!AppUtils.isEmptyString(json.optString("tournament_round_name"))) {
            title = title + " (" + json.optString("tournament_round_name") + ")";
        }
        txt_title.setText(title);
        txtGround.setText(json.optString("ground_name"));
        txtGround.setVisibility(AppUtils.isEmptyString(json.optString("ground_name")) ? View.GONE : View.VISIBLE);

        JSONObject summary = json.optJSONObject("match_summary");
        // The summary text falls back to match_result when empty, then gets the required run rate
        // added. For example, "Need 20 from 12" with rrr 10.0 becomes "Need 20 from 12  RRR 10.0".
        String need = summary == null ? "" : summary.optString("summary");
        if (AppUtils.isEmptyString(need)) {
            need = json.optString("match_result");
        }
        if (summary != null && !AppUtils.isEmptyString(summary.optString("rrr"))) {
            need = need + "  RRR " + summary.optString("rrr");
        }
        txtNeedRun.setText(need);
        txtNeedRun.setVisibility(AppUtils.isEmptyString(need) ? View.GONE : View.VISIBLE);
        // During an innings break, a fixed label replaces the over line.
        txt_over.setText(json.optString("match_event_type").equalsIgnoreCase("INNING-BREAK") ? "Innings break" : currentOvers(json));

        bindBatsmen(json.optJSONObject("batsmen"));
        bindBowlers(json.optJSONObject("bowlers"));
        bindRecentOver(json.optString("recent_over"));

        // Only live updates celebrate. The key pairs the event with the over text, so a repeated
        // message does not replay the effect. A new ball that changes recent_over lets the same
        // event celebrate again.
        if (fromLive) {
            String event = json.optString("match_event");
            String key = event + "|" + json.optString("recent_over");
            if (!AppUtils.isEmptyString(event) && !key.equals(lastEventKey)) {
                lastEventKey = key;
                celebrate(event);
            }
        }
    }

    /** Last inning's "score (overs)" of a team, empty before it bats. */
    public final String inningsScore(JSONObject team) {
        // For example, innings [{score_summary "120/4", over_summary "18.2"}] gives "120/4
        // (18.2)"; an empty over_summary drops the brackets.
        JSONArray innings = team == null ? null : team.optJSONArray("innings");
        if (innings == null || innings.length() == 0) {
            return "";
        }
        // Only the last entry counts, so when a team has two innings the latest one is shown.
        JSONObject last = innings.optJSONObject(innings.length() - 1);
        if (last == null) {
            return "";
        }
        String overs = last.optString("over_summary");
        return last.optString("score_summary") + (AppUtils.isEmptyString(overs) ? "" : " (" + overs + ")");
    }

    public final String currentOvers(JSONObject json) {
        // Searches both teams for the inning numbered current_inning and returns its run-rate
        // summary. If none matches, or current_inning is absent (0), the result is empty.
        int current = json.optInt("current_inning");
        for (String key : new String[]{"team_a", "team_b"}) {
            JSONObject team = json.optJSONObject(key);
            JSONArray innings = team == null ? null : team.optJSONArray("innings");
            for (int i = 0; innings != null && i < innings.length(); i++) {
                JSONObject inning = innings.optJSONObject(i);
                if (inning != null && inning.optInt("inning") == current) {
                    return inning.optString("run_rate_summary");
                }
            }
        }
        return "";
    }

    public final void bindBatsmen(JSONObject batsmen) {
        // Rows are rebuilt from scratch on each bind.
        lnrBat.removeAllViews();
        if (batsmen == null) {
            return;
        }
        // "sb" comes first and its name gets " *", then "nsb" follows; a missing or empty entry
        // adds no row.
        for (String key : new String[]{"sb", "nsb"}) {
            JSONObject obj = batsmen.optJSONObject(key);
            if (obj == null || obj.length() == 0) {
                continue;
            }
            InningBattingDetail batsman = new InningBattingDetail(obj);
            addRow(lnrBat, batsman.getPlayerName() + ("sb".equals(key) ? " *" : ""),
                    batsman.getTotalRun() + " (" + batsman.getTotalBall() + ")");
        }
    }

    public final void bindBowlers(JSONObject bowlers) {
        lnrBowl.removeAllViews();
        if (bowlers == null) {
            return;
        }
        // Uses the same keys as the batsmen. For example, 4 overs, 0 maidens, 28 runs and 2
        // wickets show as "4-0-28-2".
        for (String key : new String[]{"sb", "nsb"}) {
            JSONObject obj = bowlers.optJSONObject(key);
            if (obj == null || obj.length() == 0) {
                continue;
            }
            InningBowlingDetail bowler = new InningBowlingDetail(obj);
            addRow(lnrBowl, bowler.getPlayerName(),
                    bowler.getTotalOver() + "-" + bowler.getMaiden() + "-" + bowler.getTotalRun() + "-" + bowler.getTotalWkt());
        }
    }

    public final void addRow(LinearLayout parent, String name, String figures) {
        // Plain text views are coloured from isLightTheme when created; applyTheme recolours the
        // ones that already exist.
        TextView row = new TextView(this);
        row.setText(name + "   " + figures);
        row.setTextSize(20);
        row.setPadding(0, 6, 0, 6);
        row.setTextColor(isLightTheme ? Color.BLACK : Color.WHITE);
        parent.addView(row);
    }

    public final void bindRecentOver(String recentOver) {
        List<String> balls = new ArrayList<>();
        if (!AppUtils.isEmptyString(recentOver)) {
            // Splits on runs of whitespace and drops "|" separators, so " 1 4 | W 0 " gives [1, 4,
            // W, 0].
            for (String ball : recentOver.trim().split("\\s+")) {
                if (!ball.isEmpty() && !ball.equals("|")) {
                    balls.add(ball);
                }
            }
        }
        // The heading hides when the over is empty, and setNewData replaces the whole ball list.
        txtRecentOver.setVisibility(balls.isEmpty() ? View.GONE : View.VISIBLE);
        ballAdapter.setNewData(balls);
    }

    /** Four, six or wicket: a few seconds of confetti over the ball's picture. */
    public final void celebrate(String event) {
        int image;
        // The event is accepted as a word or a digit; anything else returns before any view is
        // touched.
        if (event.equalsIgnoreCase("FOUR") || event.equals("4")) {
            image = R.drawable.commentary_four_background;
        } else if (event.equalsIgnoreCase("SIX") || event.equals("6")) {
            image = R.drawable.commentary_six_background;
        } else if (event.equalsIgnoreCase("WICKET") || event.equalsIgnoreCase("OUT")) {
            image = R.drawable.commentary_wicket_background;
        } else {
            return;
        }
        // Cancels a pending hide, so a quick second event keeps the overlay for its own full
        // delay.
        handler.removeCallbacks(hideAnimation);
        layAnimation.setVisibility(View.VISIBLE);
        gifImageView.setVisibility(View.GONE);
        animateImageView.setImageResource(image);
        // The picture grows from 30% to full size over 400 ms.
        animateImageView.setScaleX(0.3f);
        animateImageView.setScaleY(0.3f);
        animateImageView.animate().scaleX(1f).scaleY(1f).setDuration(400).start();
        // Posted so the confetti origin uses the view's measured size: horizontally centred and a
        // third of the way down.
        viewKonfetti.post(new Runnable() {
            @Override
            public void run() {
                viewKonfetti.build()
                        .addColors(Color.parseColor("#f99f0d"), Color.parseColor("#4caf50"), Color.WHITE)
                        .setDirection(0.0, 359.0)
                        .setSpeed(4f, 9f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(2500L)
                        .addShapes(Shape.RECT)
                        .addSizes(new Size(8, 3f))
                        .setPosition(viewKonfetti.getWidth() / 2, viewKonfetti.getHeight() / 3)
                        .stream(300, 2000L);
            }
        });
        // The overlay hides 3500 ms after the latest celebrated event.
        handler.postDelayed(hideAnimation, 3500);
    }

    public final void applyTheme() {
        // The light theme gives black text on white; the dark theme uses white text on its fixed
        // dark colour.
        int background = isLightTheme ? Color.WHITE : Color.parseColor("#101820");
        int text = isLightTheme ? Color.BLACK : Color.WHITE;
        // The root is looked up by id and may be absent, hence the null check.
        View root = findViewById(R.id.layRoot);
        if (root != null) {
            root.setBackgroundColor(background);
        }
        for (TextView view : new TextView[]{txt_title, txtTeamA, txtTeamB, txtTeamAScore, txtTeamBScore, txt_error}) {
            view.setTextColor(text);
        }
        // Existing rows are recoloured here, because addRow only colours the rows it creates.
        for (LinearLayout parent : new LinearLayout[]{lnrBat, lnrBowl}) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof android.widget.TextView) {
                    ((android.widget.TextView) parent.getChildAt(i)).setTextColor(text);
                }
            }
        }
    }

    /**
     * Also stops both progress indicators, so it can end a load from any state.
     */
    public final void showError(String message) {
        progressBar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        relError.setVisibility(View.VISIBLE);
        txt_error.setText(message);
    }

    @Override
    public void onStop() {
        // Drops a pending mini scorecard request by its tag when the screen leaves the foreground.
        ApiClient.cancel("lean_back_mini_score");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Removes both the pending hide and any queued live bind.
        handler.removeCallbacksAndMessages(null);
        if (liveReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(liveReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs only when a match was set up. While MatchScoreNotificationService runs, the shared
        // client stays connected and only the match topics are dropped.
        if (matchId > 0) {
            if (!AppUtils.isServiceRunning(this, MatchScoreNotificationService.class)) {
                NorviRex.getInstance().disconnectMatchClient(false);
            } else {
                NorviRex.getInstance().unsubscribeMatchTopics();
            }
        }
        super.onDestroy();
    }

    /** Balls of the current over ("1 4 W 0 6"). */
    public static class BallAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public BallAdapter(List<String> data) {
            super(R.layout.raw_lean_back_ball, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvBall, item);
            int color;
            // 4 and 6 get one colour, entries starting with W but not WD get a second, and
            // everything else a third.
            if (item.equals("4") || item.equals("6")) {
                color = Color.parseColor("#2E7D32");
            } else if (item.toUpperCase().startsWith("W") && !item.toUpperCase().startsWith("WD")) {
                color = Color.parseColor("#C62828");
            } else {
                color = Color.parseColor("#263238");
            }
            helper.setBackgroundColor(R.id.tvBall, color);
        }
    }
}
