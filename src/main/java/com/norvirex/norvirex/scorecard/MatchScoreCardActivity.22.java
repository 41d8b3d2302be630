package com.norvirex.norvirex.scorecard;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.Player;
import com.google.android.material.navigation.NavigationView;

import com.norvirex.norvirex.BaseActivity;

import utils.AppUtils;

public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.EndInningListener, ChangeMaxOverFragment.ChangeMaxOverListener, PenaltyRunFragment.PenaltyRunListener, ProgressRequestBody.UploadCallbacks, ScoreUpdateListener, MatchEventListener {

    public static Match currentMatch;
    public static Player currentBowler;
    public static BallStatistics ballStatistics;
    public static int isBallVideoEnabled;
    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;
    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;
    @BindView(R.id.rgBowlingSide)
    RadioGroup rgBowlingSide;
    @BindView(R.id.tvBowlerName)
    TextView tvBowlerName;
    @BindView(R.id.lnrHelpVideos)
    LinearLayout lnrHelpVideos;
    @BindView(R.id.tvShowHideVideos)
    TextView tvShowHideVideos;
    @BindView(R.id.nav_view_match_setting)
    NavigationView navigationView;
    public LinearLayout contentLayout;
    public int currentInning;
    public boolean isOverCompleted;
    public long startTime;
    public long lastClickElapsed;
    /**
     * The chosen bowling side is kept in a static field. It is 0 until a side is picked, and it is
     * shared with any other code that reads it.
     */
    public static int bowlingSide = 0;
    public Handler handler;
    public CountDownTimer countDownTimer;
    public Runnable timerRunnable;
    public String liveStreamStatus;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layPlayerA:
            case R.id.layPlayerB:
                //check if bowler has been selected
                if (needsNewBatsmen()) {
                    openPlayerSelectionOut(v);
                } else if (currentBowler == null) {
                    openBowlerSelection();
                } else {
                    onStrikeChangeClick(v);
                }
                break;
            case R.id.btnZero:
            case R.id.btnOne:
            case R.id.btnTwo:
            case R.id.btnThree:
            case R.id.btnFour:
            case R.id.btnFiveOrSeven:
            case R.id.btnSix:
            case R.id.btnWide:
            case R.id.btnNoBall:
            case R.id.btnBYE:
            case R.id.btnLB:
            case R.id.btnOut:
            case R.id.btnEndOverInning:
            case R.id.btnEndOverInning1:
            case R.id.laySix:
            case R.id.layFour:
                // Both end-over/inning buttons are hidden before each ball is handled. btnRunClick
                // then decides whether they should show again.
                btnEndOverInning.setVisibility(View.GONE);
                btnEndOverInning1.setVisibility(View.GONE);
                btnRunClick(v);
                break;
            case R.id.btnUndo:
                startTime = 0;
                // An undo is refused if it comes less than 1000 ms after lastClickElapsed.
                // startTime is cleared before this check, so it is reset even when the undo is
                // refused.
                if (SystemClock.elapsedRealtime() - lastClickElapsed < 1000) {
                    AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.wrong_click), 3, false);
                    return;
                }
                // These flags and the force-end-over and add-another-ball buttons are cleared
                // before the undo runs, so the over state is worked out again from the restored
                // ball.
                isOverCompleted = false;
                setForceEndOverVisible(false);
                setAddAnotherBallVisible(false);
                // The audit entry is written before btnUndoClick, so it is recorded even if the
                // undo itself fails partway.
                insertMatchAuditLog("btn_undo");
                btnUndoClick(v);
                break;
            case R.id.btnQuickAction:
            case R.id.lnr_botom:
                // The dialog is given the current static match, which must already be set when
                // this button is tapped.
                new ToastUtils().dialogFactory.create(currentMatch).show(getSupportFragmentManager(), "");
                break;
            case R.id.tvRunStatics:
                openScoreBoard();
                break;
            case R.id.ivLowBattery:
                showLowBatteryDialog();
                break;
            case R.id.btnLiveStream:
                // A null or empty status does nothing. Only "streamInactive" and "badHealth",
                // matched without regard to case, open a dialog.
                if (!AppUtils.isEmptyString(liveStreamStatus)) {
                    if (liveStreamStatus.equalsIgnoreCase("streamInactive")) {
                        showStreamingInactiveDialog();
                    } else if (liveStreamStatus.equalsIgnoreCase("badHealth")) {
                        showStreamingBadDialog();
                    }
                }
                break;
            case R.id.btn_record:
                // The analytics call is wrapped in a try, so a tracking failure cannot stop
                // recording from starting or stopping.
                try {
                    AnalyticsTracker
                            .getTracker(MatchScoreCardActivity.this).logEvent("manual_ball_by_ball_video", "match_id", String.valueOf(currentMatch.getPkMatchId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When value is 1, recording is in progress. The pending timer runnable and the
                // countdown are cancelled before stopping, so neither can fire after the recording
                // ends.
                if (isBallVideoEnabled == 1) {
                    handler.removeCallbacks(timerRunnable);
                    countDownTimer.cancel();
                    stopVideoRecording(true, true);
                } else {
                    checkMatchHasLiveStream();
                }
                break;
            case R.id.lnrShowHelpVideos:
                if (lnrHelpVideos.getVisibility() == View.GONE) {
                    // The padding and the negative bottom margin use the same size, 280 dp when
                    // the videos are shown and 130 dp when they are hidden. Changing one without
                    // the other will misalign the content layout with the drawer.
                    navigationView.setPadding(0, 0, 0, AppUtils.dpToPx(MatchScoreCardActivity.this, 280));
                    // This cast only works while contentLayout sits inside a FrameLayout.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
                    params.setMargins(0, 0, 0, AppUtils.dpToPx(MatchScoreCardActivity.this, -280));
                    contentLayout.setLayoutParams(params);
                    AppUtils.showView(lnrHelpVideos);
                    tvShowHideVideos.setText(getString(R.string.label_hide));
                } else {
                    navigationView.setPadding(0, 0, 0, AppUtils.dpToPx(MatchScoreCardActivity.this, 130));
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
                    params.setMargins(0, 0, 0, AppUtils.dpToPx(MatchScoreCardActivity.this, -130));
                    contentLayout.setLayoutParams(params);
                    AppUtils.hideView(lnrHelpVideos);
                    tvShowHideVideos.setText(getString(R.string.label_show));
                }
                break;
            case R.id.rbBetweenWicket:
                // Between the wicket stores 2 for every bowling type. Unlike the other two sides,
                // it does not depend on isSpecialBowlingType.
                if (currentBowler != null) {
                    //insert commentary..
                    bowlingSide = 2;//between the wicket
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_between_the_wicket, 0);
                    // When there are no ball statistics yet, the stat id is sent as 0. The side is
                    // written to local commentary first and then synced, so the synced data
                    // includes this choice.
                    NorviRex.getInstance().getLocalStore().insertCommentary(currentMatch.getPkMatchId(), currentBowler.getBowlingInfo().getFkTeamId(), currentBowler.getPkPlayerId(), ballStatistics != null ? ballStatistics.getPkMatchStatId() : 0, currentMatch.getCurrentInning(), BallByBallExtendedCommentary.Type.BOWLING_SIDE, bowlingSide, currentMatch.getMatchType());
                    startScoringSync(false, currentInning, false);
                }
                break;
            case R.id.rbOverWicket:
                if (currentBowler != null && isSpecialBowlingType()) {
                    bowlingSide = 1;//over the wicket
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_over_the_wicket, 0);
                } else if (currentBowler != null && !isSpecialBowlingType()) {
                    // side value is mirrored for the other bowling types
                    bowlingSide = 3; //round the wicket
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_over_the_wicket, 0);
                }
                // The commentary row is written and synced only when a bowler is set. With no
                // bowler, the button does nothing.
                if (currentBowler != null) {
                    NorviRex.getInstance().getLocalStore().insertCommentary(currentMatch.getPkMatchId(), currentBowler.getBowlingInfo().getFkTeamId(), currentBowler.getPkPlayerId(), ballStatistics != null ? ballStatistics.getPkMatchStatId() : 0, currentMatch.getCurrentInning(), BallByBallExtendedCommentary.Type.BOWLING_SIDE, bowlingSide, currentMatch.getMatchType());
                    startScoringSync(false, currentInning, false);
                }
                break;
            case R.id.rbRoundWicket:
                if (currentBowler != null && isSpecialBowlingType()) {
                    bowlingSide = 3;//round the wicket
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_round_the_wicket, 0);
                } else if (currentBowler != null && !isSpecialBowlingType()) {
                    // side value is mirrored for the other bowling types
                    bowlingSide = 1; //over the wicket
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_round_the_wicket, 0);
                }
                if (currentBowler != null) {
                    NorviRex.getInstance().getLocalStore().insertCommentary(currentMatch.getPkMatchId(), currentBowler.getBowlingInfo().getFkTeamId(), currentBowler.getPkPlayerId(), ballStatistics != null ? ballStatistics.getPkMatchStatId() : 0, currentMatch.getCurrentInning(), BallByBallExtendedCommentary.Type.BOWLING_SIDE, bowlingSide, currentMatch.getMatchType());
                    startScoringSync(false, currentInning, false);
                }
                break;
            case R.id.tvBowlerName:
                showBowlingStyleDialog();
                break;
        }
    }
}
