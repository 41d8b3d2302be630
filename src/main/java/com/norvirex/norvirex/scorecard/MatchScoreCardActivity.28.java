package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norvirex.norvirex.BaseActivity;
import butterknife.BindView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.InsightVideos;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.List;
import logging.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Scoring screen for a match. It also listens for sync results and live-stream messages through
 * the inner receivers below. Match state is kept in static fields, so every instance of this
 * activity shares it.
 */
public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener,
        NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, EndInningDialogFragment.EndInningListener, ChangeMaxOverFragment.OverSelectionListener, PenaltyRunFragment.PenaltyRunListener, ProgressRequestBody.UploadCallbacks, ScoreUpdateListener, MatchEventListener {
    /**
     * This is read by both receivers without a null check. It must be set before either receiver
     * can deliver an intent, or topic matching and the super over check will throw.
     */
    public static Match currentMatch;
    public static int videoAnalyst;
    public static int ballVideoEnabled;
    public static int liveStreaming;
    public static MatchScore bowlMatchDetail;
    /**
     * This is never null at start, because the default instance is passed straight to the
     * commentary inserts when an innings ends.
     */
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static BallByBallSuperOver superOverBallStatistics = null;
    public Dialog dialog;
    public InsightVideosPagerAdapter adapter;
    @BindView(R.id.btnLiveStream)
    ImageButton btnLiveStream;
    @BindView(R.id.btn_record)
    ImageButton btnRecord;
    @BindView(R.id.layVideoSwitch)
    LinearLayout layVideoSwitch;
    @BindView(R.id.progressBarSync)
    ProgressBar progressBarSync;
    public final int reqChangeRuns;
    public final int reqAddOrRemoveRuns;
    public final int reqAddPenalty;
    public final int reqRemovePenalty;
    public int currentInning;
    public String currentBallText;

    /**
     * Handles the broadcast sent when a match sync finishes. On success it clears the ball
     * progress that was kept locally and moves the scoring flow on. On failure it either retries
     * or asks the user what to do. The "leave_scoring" flag picks the branch taken after the
     * status has been handled.
     */
    public class SyncEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The sync status, finish flag and innings end flag default to false when they are
            // missing. A broadcast with no extras throws here, because getExtras() is dereferenced
            // directly.
            final boolean isSuccess = intent.getExtras().getBoolean("sync_status");
            final boolean isFinish = intent.getExtras().getBoolean("leave_scoring");
            final boolean isInningEnd = intent.getExtras().getBoolean("is_inning_end");
            progressBarSync.setVisibility(View.GONE);

            // A failed sync triggers another sync right away, before the error dialogs further
            // down are shown. The retry and the dialogs therefore overlap.
            if (!isSuccess) {
                syncMatchData(MatchScoreCardActivity.this);
            }

            if (isSuccess) {
                // The ball index, last out player and ball count are reset only after the server
                // has accepted the data. Resetting them earlier would lose balls that have not
                // been synced if the sync then failed.
                setCurrentBallIndex(MatchScoreCardActivity.this, 0);
                setLastOutPlayer(MatchScoreCardActivity.this, "");
                setTotalBalls(MatchScoreCardActivity.this, 0);
                AppUtils.showToast(context, context.getString(R.string.sync_success), 2, false);
                // Once the match has ended, the innings and leave logic below is skipped
                // completely.
                if (getMatchEndFlag(MatchScoreCardActivity.this) == 1) {
                    advanceBall(MatchScoreCardActivity.this);
                    return;
                }

                if (isInningEnd) {
                    // A regular innings end writes the break and end commentary once. When the
                    // scorer has changed, those rows are skipped, so the new scorer's device does
                    // not insert them a second time.
                    if (currentMatch.getIsSuperOver() == 0) {
                        if (!isScorerChanged(MatchScoreCardActivity.this)) {
                            Logger.log("insert Innings Break");
                            try {
                                // Analytics failures are caught, so a tracker problem cannot stop
                                // the innings break from being written.
                                AnalyticsTracker.getInstance(MatchScoreCardActivity.this).logEvent("innings_break_scorer");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            NorviRex.getInstance();
                            NorviRex.localStore.insertBreakCommentary(scoringRuleData, "Innings Break", 0);
                            NorviRex.getInstance();
                            NorviRex.localStore.insertInningEndCommentary(scoringRuleData, "Innings Ended", 0);
                        }
                        applyPenaltyUpdate(MatchScoreCardActivity.this, bowlMatchDetail.getFkMatchId(),
                                bowlMatchDetail.getFkTeamId(), isScorerChanged(MatchScoreCardActivity.this),
                                getLastMatchStatus(MatchScoreCardActivity.this), isNoBallPending(MatchScoreCardActivity.this));
                    } else {
                        if (isScorerChanged(MatchScoreCardActivity.this)) {
                            resetScoringPanel(MatchScoreCardActivity.this);
                        } else if (superOverBallStatistics != null && superOverBallStatistics.getInning() % 2 == 0) {
                            logTimedEvent(MatchScoreCardActivity.this, "", getLastMatchStatus(MatchScoreCardActivity.this), 0L);
                        } else if (isNoBallPending(MatchScoreCardActivity.this)) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            clearPendingState(MatchScoreCardActivity.this);
                        }
                    }
                    // After an innings end, the method returns here even when leave_scoring is
                    // set, so the finish handling below does not run for an innings end.
                    return;
                } else {
                    reloadScoreCard(MatchScoreCardActivity.this);
                }
            } else {
                // sync error has occur
                int errorCode = intent.getExtras().getInt("extra_sync_error_code");
                final String errorMsg = intent.getExtras().getString("extra_sync_error_msg");
                // This error code ends scoring for good. The dialog has only a positive button, it
                // is not cancellable, and it closes the activity. The method returns here so the
                // generic failure toast and leave handling are skipped.
                if (errorCode == 20013) {
                    View.OnClickListener clickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.btnPositive) {
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }
                    };
                    AppUtils.showCustomDialog(MatchScoreCardActivity.this, getString(R.string.scoring_error), errorMsg,
                            "", getString(R.string.btn_ok), "", "", false, clickListener, true);
                    return;
                } else {
                    AppUtils.showToast(context, context.getString(R.string.sync_unsuccess), 1, false);
                }
            }
            // This is reached on success without an innings end, or on failure with any code other
            // than the one above.
            if (isFinish) {
                if (dialog != null) {
                    AppUtils.dismissDialog(dialog);
                }

                if (isSuccess) {
                    // When the dialog shown flag is set, the user stays on the screen and scoring
                    // continues with updated batsmen. Otherwise the activity closes with
                    // RESULT_OK.
                    if (isDialogShown(MatchScoreCardActivity.this)) {
                        updateCurrentBatsmen(MatchScoreCardActivity.this);
                    } else {
                        setResult(Activity.RESULT_OK);
                        finish();
                        insertMatchAuditLog("leave_scoring_sync_success");
                    }
                } else if (intent.getExtras().getBoolean("extra_sync_file_upload")) {
                    insertMatchAuditLog("leave_scoring_sync_fail_file_uploaded");
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int id = v.getId();
                            if (id == R.id.btnAction) {
                                // The action button closes the activity only when the flag was not
                                // set. Either way the flag is cleared afterwards, so the next
                                // failure takes the other dialog.
                                if (!isDialogShown(MatchScoreCardActivity.this)) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                                setDialogShown(MatchScoreCardActivity.this, false);
                            } else if (id == R.id.btnCancel) {
                                if (isDialogShown(MatchScoreCardActivity.this)) {
                                    try {
                                        // The help line is called through the dialer, so no call
                                        // permission is needed. The new task flag and the catch
                                        // cover devices that have no dialer.
                                        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getText(R.string.cric_contact)));
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(i);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        ToastUtils.showError(MatchScoreCardActivity.this, getString(R.string.error_device_not_supported));
                                    }
                                    setDialogShown(MatchScoreCardActivity.this, false);
                                }
                            }
                        }
                    };
                    if (isDialogShown(MatchScoreCardActivity.this)) {
                        AppUtils.showAlertDialog(MatchScoreCardActivity.this, getString(R.string.title_sync_failed),
                                getString(R.string.msg_change_scorer_not_synced), "", false,
                                4, getString(R.string.btn_continue_scoring),
                                getString(R.string.btn_help_line), listener, false);
                    } else {
                        AppUtils.showAlertDialog(MatchScoreCardActivity.this, getString(R.string.title_sync_failed),
                                getString(R.string.msg_match_complete_and_not_synced), "", false,
                                4, getString(R.string.btn_ok), "",
                                listener, false);
                    }
                } else {
                    // With no connection the offline handler takes over. With a connection the
                    // user can try again or minimise.
                    if (!AppUtils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                        handleOfflineSyncFailure();
                    } else {
                        View.OnClickListener clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int id = v.getId();
                                if (id == R.id.btnNegative) {
                                    if (AppUtils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                                        progressBarSync.setVisibility(View.VISIBLE);
                                    }
                                    insertMatchAuditLog("leave_scoring_sync_fail_try_again_btn");
                                    // Trying again repeats the score change with a forced sync and
                                    // the current match end flag. The spinner is shown only if the
                                    // network is still up.
                                    applyScoreChange(MatchScoreCardActivity.this, true, getMatchEndFlag(MatchScoreCardActivity.this), false);
                                } else if (id == R.id.btnPositive) {
                                    insertMatchAuditLog("leave_scoring_sync_fail_minimize_btn");
                                    // Minimising resends the data first when the match has ended,
                                    // so the final result is still pushed while the app is in the
                                    // background.
                                    if (getMatchEndFlag(MatchScoreCardActivity.this) == 1) {
                                        applyScoreChange(MatchScoreCardActivity.this, true, getMatchEndFlag(MatchScoreCardActivity.this), false);
                                    }
                                    // This sends the app to the home screen instead of finishing.
                                    // Scoring stays open while sync is still pending.
                                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                                    startMain.addCategory(Intent.CATEGORY_HOME);
                                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(startMain);
                                }
                            }
                        };
                        AppUtils.showCustomDialog(MatchScoreCardActivity.this, getString(R.string.sync_fail_no_internet), getString(R.string.sync_fail_msg_no_internet), "", "OK, I will minimise", "Try Again Now", "", true, clickListener, true);
                    }
                }
            } else {
                // When not leaving, the innings end handling matches the success branch, but
                // without the commentary inserts. This path covers a failed sync that did not hit
                // the fatal code.
                if (isInningEnd) {
                    if (currentMatch.getIsSuperOver() == 0) {
                        applyPenaltyUpdate(MatchScoreCardActivity.this, bowlMatchDetail.getFkMatchId(),
                                bowlMatchDetail.getFkTeamId(), isScorerChanged(MatchScoreCardActivity.this),
                                getLastMatchStatus(MatchScoreCardActivity.this), isNoBallPending(MatchScoreCardActivity.this));
                    } else {
                        if (isScorerChanged(MatchScoreCardActivity.this)) {
                            resetScoringPanel(MatchScoreCardActivity.this);
                        } else if (superOverBallStatistics != null && superOverBallStatistics.getInning() % 2 == 0) {
                            logTimedEvent(MatchScoreCardActivity.this, "", getLastMatchStatus(MatchScoreCardActivity.this), 0L);
                        } else if (isNoBallPending(MatchScoreCardActivity.this)) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            clearPendingState(MatchScoreCardActivity.this);
                        }

                    }
                } else {
                    reloadScoreCard(MatchScoreCardActivity.this);
                }
            }
        }
    }

    /**
     * Handles MQTT messages that are forwarded as broadcasts. Topics are matched by prefix plus
     * this match's id, so messages for other matches are ignored.
     */
    public class MqttDataReceiver extends BroadcastReceiver {
        public MqttDataReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            String topic = intent.getStringExtra("extra_topic");
            String msg = intent.getStringExtra("extra_mqtt_msg");

            Logger.log("topic " + topic + " msg " + msg);
            // Live-stream status events for the current match
            if (topic.startsWith(NorviRex.getInstance().matchScorerAlertPrefix + currentMatch.getPkMatchId())) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String action = jsonObject.optString("event");
                    // The raw event is stored before it is dispatched. An event name that is not
                    // recognised is still recorded, even though nothing reacts to it.
                    setPendingAction(MatchScoreCardActivity.this, action);
                    if (action.equalsIgnoreCase("batteryLow")) {
                        showOverCompleteDialog(MatchScoreCardActivity.this);
                    }
                    if (action.equalsIgnoreCase("streamingStops")) {
                        confirmEndInning(MatchScoreCardActivity.this);
                    }

                    // Each status event is acted on only when the button is in the opposite state.
                    // Repeated messages therefore do not restart the blinking or reset the icon.
                    if (action.equalsIgnoreCase("streamInactive") && btnLiveStream.getVisibility() == View.GONE) {
                        hideBowlerPanel(MatchScoreCardActivity.this);
                        btnLiveStream.setVisibility(View.VISIBLE);
                        btnLiveStream.setImageResource(R.drawable.ic_streaming_stopped);
                        AppUtils.blink(MatchScoreCardActivity.this, btnLiveStream);
                    }

                    if (action.equalsIgnoreCase("badHealth") && btnLiveStream.getVisibility() == View.GONE) {
                        showEndMatchDialog(MatchScoreCardActivity.this);
                        btnLiveStream.setVisibility(View.VISIBLE);
                        btnLiveStream.setImageResource(R.drawable.ic_streaming_stopped);
                        AppUtils.blink(MatchScoreCardActivity.this, btnLiveStream);
                    }

                    if (action.equalsIgnoreCase("streamActive") && btnLiveStream.getVisibility() == View.VISIBLE) {
                        btnLiveStream.setVisibility(View.GONE);
                        // Passing 0 clears the image. The stopped icon is set again the next time
                        // the stream goes down.
                        btnLiveStream.setImageResource(0);
                        AppUtils.stopBlinking(btnLiveStream);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (topic.startsWith(NorviRex.getInstance().scorerNotificationPrefix + currentMatch.getPkMatchId())) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    Logger.log(jsonObject);
                    // One server flag drives both the video analyst setting and the live streaming
                    // setting.
                    videoAnalyst = liveStreaming = jsonObject.optInt("is_live_streaming_enable");
                    // Video is only ever switched on here, never off. A later message carrying 0
                    // updates the two flags but leaves ball video and the switch as they are.
                    if (ballVideoEnabled == 0 && videoAnalyst == 1) {
                        ballVideoEnabled = videoAnalyst;
                        btnRecord.setImageResource(R.drawable.ic_video);
                        layVideoSwitch.setVisibility(View.VISIBLE);
                        onLiveStreamingEnabled(MatchScoreCardActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Pages of insight video thumbnails. Tapping a thumbnail opens the video player for that page.
     */
    public class InsightVideosPagerAdapter extends PagerAdapter {

        public int itemCount = 0;
        public List<InsightVideos> insightVideos = new ArrayList<>();

        public InsightVideosPagerAdapter(List<InsightVideos> insightVideos) {
            // The count is taken once, when the adapter is built. If the list is changed later
            // without a new adapter, the pager's count and the list's size fall out of step.
            this.itemCount = insightVideos.size();
            this.insightVideos = insightVideos;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            View view = LayoutInflater.from(MatchScoreCardActivity.this).inflate(R.layout.raw_help_video_tournament, container, false);
            ImageView image = view.findViewById(R.id.ivVideos);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Videos with no media path show the default player image instead of an empty view.
            if (AppUtils.isEmptyString(insightVideos.get(position).getMedia())) {
                AppUtils.loadImage(MatchScoreCardActivity.this, "", (ImageView) view.findViewById(R.id.ivVideos),
                        true, true, R.drawable.default_player, false, null, "", "");
            } else {
                Logger.log("Images Path:" + insightVideos.get(position).getMedia());
                AppUtils.loadImage(MatchScoreCardActivity.this, insightVideos.get(position).getMedia(), (ImageView) view.findViewById(R.id.ivVideos), true, true, -1, false, null, "", "");
            }

            view.findViewById(R.id.ivVideos).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Logger.log("Video id " + insightVideos.get(position).getId());
                        Intent intent = new Intent(MatchScoreCardActivity.this, VideoYouTubePlayerActivity.class);
                        intent.putExtra("extra_video_id", insightVideos.get(position).getId());
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });

            // The adapter must add the page itself, because the pager does not do this. The
            // returned view is its own key, and isViewFromObject compares against it.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return itemCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
