package com.norvirex.norvirex.scorecard;

import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.norvirex.norvirex.BaseActivity;
import butterknife.BindView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScoreUpdateListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PowerPlayOver;
import com.norvirex.norvirex.model.Team;
import com.google.android.material.navigation.NavigationView;
import java.util.List;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

import compat.CitySearchBinding;

public class MatchScoreCardActivity extends BaseActivity implements OverCompleteFragment.OverCompleteListener, NavigationView.OnNavigationItemSelectedListener , View.OnClickListener , EndInningDialogFragment.EndInningListener, ChangeMaxOverFragment.ChangeMaxOverListener, PenaltyRunFragment.PenaltyRunListener, ProgressRequestBody.UploadCallbacks, ScoreUpdateListener, MatchEventListener {

    public static Match currentMatch;
    public static int scoringType;
    public static Player currentBowler;
    public static Team teamA, teamB;
    public static MatchScore battingMatchScore, bowlingMatchScore;
    public static BallStatistics ballStatistics;
    public static int superOverNumber = 1;
    public static int superOverInning = 1;
    public static BallByBallSuperOver superOverBall = null;
    public final int maxOvers3;
    public LinearLayout contentLayout;
    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;
    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    public List<PowerPlayOver> powerPlayOvers;
    public CountDownTimer countDownTimer;
    @BindView(R.id.nav_view_match_setting)
    NavigationView navigationView;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvPowerPlay)
    TextView tvPowerPlay;
    public int battingTeamId;
    public String currentBall, currentBallText;
    public String fileName;

    public final void init() {
        // superOverBall, superOverInning and superOverNumber are static, so values from an earlier
        // screen would carry over. They are reset here from the intent extras, and both extras
        // default to 1.
        if (currentMatch.getIsSuperOver() == 1) {
            superOverBall = null;
            superOverInning = getIntent().getIntExtra("extra_super_over_innings", 1);
            superOverNumber = getIntent().getIntExtra("extra_super_over_number", 1);
        }

        // This clears power-play state and hides the end-over buttons before startNewInning, so
        // nothing from the previous innings shows on the new one.
        powerPlayOvers.clear();
        tvPowerPlay.setText("");
        tvPowerPlay.setVisibility(View.GONE);
        btnEndOverInning.setVisibility(View.GONE);
        btnEndOverInning1.setVisibility(View.GONE);

        AppUtils.loadImage(MatchScoreCardActivity.this, "https://media.example/android_resources/scoring_header_bg.png", imgBg, false, false, -1, false, null, "", "");

        startNewInning();
        navigationView.setNavigationItemSelectedListener(this);

        Menu m = navigationView.getMenu();
        // Top-level items and their submenu items both get the custom font. Submenu entries are
        // not covered by the outer loop alone.
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);

            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    setMenuItemFont(subMenuItem);
                }
            }

            setMenuItemFont(mi);
        }

        MenuItem navEndInnings = navigationView.getMenu().findItem(R.id.navEndInnings);
        MenuItem navChangeMaxOvers = navigationView.getMenu().findItem(R.id.navChangeMaxOvers);
        navigationView.getMenu().findItem(R.id.navEvent);
        MenuItem navEditScore = navigationView.getMenu().findItem(R.id.navEditScore);
        MenuItem navPowerPlay = navigationView.getMenu().findItem(R.id.navPowerPlay);
        MenuItem navPenaltyRuns = navigationView.getMenu().findItem(R.id.navPenaltyRuns);
        MenuItem navBonusRuns = navigationView.getMenu().findItem(R.id.navBonusRuns);
        MenuItem navEndMatch = navigationView.getMenu().findItem(R.id.navEndMatch);
        MenuItem navSettings = navigationView.getMenu().findItem(R.id.navSettings);
        MenuItem navMatchNotes = navigationView.getMenu().findItem(R.id.navMatchNotes);
        MenuItem navDLMethod = navigationView.getMenu().findItem(R.id.navDLMethod);
        MenuItem navRetiredHurt = navigationView.getMenu().findItem(R.id.navRetiredHurt);
        MenuItem navReplaceBatsMan = navigationView.getMenu().findItem(R.id.navReplaceBatsMan);
        MenuItem navModifySquad = navigationView.getMenu().findItem(R.id.navModifySquad);
        MenuItem navIntroduceImpactPlayer = navigationView.getMenu().findItem(R.id.navIntroduceImpactPlayer);

        // Score editing is offered only when scoringType is 1 and the match is counted in overs
        // rather than balls.
        if (scoringType != 1 || AppUtils.isHundredBallMatch(currentMatch)) {
            navEditScore.setVisible(false);
        } else {
            navEditScore.setVisible(true);
        }

        // Introducing an impact player is offered only in a one-innings match, and only when the
        // per-match preference flag is set. The preference key carries the match id, and the flag
        // defaults to off.
        if (currentMatch.getInning() == 1 && SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).getBoolean("pref_key_enable_impact_player_rule-" + currentMatch.getPkMatchId(), false)) {
            navIntroduceImpactPlayer.setVisible(true);
        } else {
            navIntroduceImpactPlayer.setVisible(false);
        }

        contentLayout = navigationView.findViewById(R.id.layFooter);

        // End Innings is hidden once the final innings is being played. That is innings 2 in a
        // one-innings match and innings 4 in a two-innings match.
        if ((currentMatch.getInning() == 1 && currentMatch.getCurrentInning() == 2) || (currentMatch.getInning() == 2 && currentMatch.getCurrentInning() == 4)) {
            navEndInnings.setVisible(false);
        } else {
            navEndInnings.setVisible(true);
        }

        // In two-innings matches the max overs and power play cannot be changed. In ball-based
        // matches the item is relabelled to balls, and power play is hidden.
        if (currentMatch.getInning() == 2) {
            navChangeMaxOvers.setVisible(false);
            navPowerPlay.setVisible(false);
        } else {
            navChangeMaxOvers.setVisible(true);
            if (AppUtils.isHundredBallMatch(currentMatch)) {
                navChangeMaxOvers.setTitle(getString(R.string.title_change_match_balls));
            }
            navPowerPlay.setVisible(!AppUtils.isHundredBallMatch(currentMatch));
        }

        // Super-over scoring hides every option that edits the match structure. This block runs
        // after the innings-based rules so it overrides them.
        if (currentMatch.getIsSuperOver() == 1) {
            navEditScore.setVisible(false);
            navEndInnings.setVisible(false);
            navChangeMaxOvers.setVisible(false);
            navPowerPlay.setVisible(false);
            navPenaltyRuns.setVisible(false);
            navBonusRuns.setVisible(false);
            navEndMatch.setVisible(false);
            navSettings.setVisible(false);
            navMatchNotes.setVisible(false);
            navReplaceBatsMan.setVisible(false);
            navModifySquad.setVisible(false);
        }

        ImageView itemView = (ImageView) CitySearchBinding.getActionView(navigationView.getMenu().findItem(R.id.navForceEndOver));
        ImageView itemView1 = (ImageView) CitySearchBinding.getActionView(navigationView.getMenu().findItem(R.id.navAddAnotherBall));
        ImageView itemView2 = (ImageView) CitySearchBinding.getActionView(navigationView.getMenu().findItem(R.id.navPowerPlay));
        ImageView itemView3 = (ImageView) CitySearchBinding.getActionView(navigationView.getMenu().findItem(R.id.navIntroduceImpactPlayer));

        // Any of these action views may be absent, so each one is null-checked before the badge is
        // set.
        if (itemView != null) {
            itemView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            itemView.setImageResource(R.drawable.new_badge);
        }

        if (itemView1 != null) {
            itemView1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            itemView1.setImageResource(R.drawable.new_badge);
        }

        if (itemView2 != null) {
            itemView2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            itemView2.setImageResource(R.drawable.new_badge);
        }

        if (itemView3 != null) {
            itemView3.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            itemView3.setImageResource(R.drawable.new_badge);
        }

        // Visibility here runs from general rules to specific ones, and each later block overrides
        // the earlier ones. The limited-scoring block comes after updateNavigationMenu so its
        // hidden items stay hidden whatever that call set.
        updateNavigationMenu();

        if (AppUtils.isLimitedScoringMatch(currentMatch)) {
            navEditScore.setVisible(false);
            navPowerPlay.setVisible(false);
            navChangeMaxOvers.setVisible(false);
            navDLMethod.setVisible(false);
            navRetiredHurt.setVisible(false);
            navReplaceBatsMan.setVisible(false);
        }

        NorviRex.getInstance();
        // fileName is taken from the local city lookup for this match before the match load task
        // starts.
        fileName = NorviRex.localStore.getCityNameById(currentMatch.getFkCityId());
        createMatchLoadTask();
    }


    /**
     * The timer is null until an over timer has been started, so cancelling it is safe to call at
     * any time.
     */
    public void cancelOverTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Decides whether the screen must refresh to the latest ball. It returns false when the stored
     * record is already shown, and true when the batting side or the ball position has changed.
     */
    public final boolean shouldUpdateBall() {
        String ball = "";
        if (currentMatch.getIsSuperOver() == 1) {
            if (superOverBall != null) {
                ball = superOverBall.getBall();
                // currentBallText holds the id of the record last shown. A match here means this
                // super-over ball is already on screen, so no refresh is needed. The length check
                // means an empty text never matches.
                if (currentBallText.length() > 0 && currentBallText.equalsIgnoreCase("" + superOverBall.getPkMatchSuperOverBBID())) {
                    return false;
                }
                // Whole-number balls such as "3" become "3.0" so they compare equal to
                // currentBall, which is kept in over.ball form.
                if (!superOverBall.getBall().contains(".")) {
                    ball = superOverBall.getBall() + ".0";
                }
            }
            // With teamA batting and no super-over ball recorded yet, there is nothing to refresh.
            if (teamA != null && teamA.getPk_teamID() == battingTeamId && superOverBall == null) {
                return false;
            }
            // A refresh is needed when teamA is unknown, when the other side is batting, or when
            // the recorded ball differs from the one displayed.
            return teamA == null || teamA.getPk_teamID() != battingTeamId || !currentBall.equalsIgnoreCase(ball);
        }

        // This is the regular-innings version of the super-over checks above, but it reads
        // ballStatistics instead of superOverBall.
        if (ballStatistics != null) {
            ball = ballStatistics.getBall();
            if (currentBallText.length() > 0 && currentBallText.equalsIgnoreCase("" + ballStatistics.getPkMatchStatId())) {
                return false;
            }
            if (!ballStatistics.getBall().contains(".")) {
                ball = ballStatistics.getBall() + ".0";
            }
        }

        // When teamA is batting and no ball has been bowled yet, the screen is already current.
        if (teamA != null && teamA.getPk_teamID() == battingTeamId && ballStatistics == null) {
            return false;
        }
        if (teamA != null && teamA.getPk_teamID() == battingTeamId && currentBall.equalsIgnoreCase(ball)) {
            return false;
        }
        return true;
    }

    @Override
    public void onPlayerSelected(Player item, int type) {
        // The chosen bowler is stored before the bowling style dialog opens.
        currentBowler = item;
        showBowlingStyleDialog();
    }

    /**
     * The user picks which team bats next. Each choice first clears, then sets, the current score,
     * previous score, batting team and bowling team as one consistent set.
     */
    public final void showEndInningDialog2() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MatchScoreCardActivity.this, R.style.CustomAlertDialogStyle);
        View dialogLayout = getLayoutInflater().inflate(R.layout.raw_dialog_end_match, null);
        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();
        // The dialog cannot be cancelled, so it can only be closed with Cancel or Submit.
        dialog.setCancelable(false);
        TextView tvTitle = dialogLayout.findViewById(R.id.tvTitle);
        final TextView tvMsg = dialogLayout.findViewById(R.id.tvMessage1);
        TextView tvMsg1 = dialogLayout.findViewById(R.id.tvMessage2);
        EditText edtReason = dialogLayout.findViewById(R.id.edtReason);
        CheckBox cbMatchDrawn = dialogLayout.findViewById(R.id.cbMatchDrawn);
        edtReason.setVisibility(View.GONE);
        cbMatchDrawn.setChecked(false);
        cbMatchDrawn.setVisibility(View.GONE);

        tvTitle.setText(getString(R.string.start_next_inning_title));

        final View viewBatsman1 = dialogLayout.findViewById(R.id.viewBatsman1);
        final View viewBatsman2 = dialogLayout.findViewById(R.id.viewBatsman2);
        viewBatsman1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four values are reset to null before the new pairing is written, so no value
                // from the other choice survives.
                setCurrentScore(MatchScoreCardActivity.this, null);
                setPreviousScore(MatchScoreCardActivity.this, null);
                setBattingTeam(MatchScoreCardActivity.this, null);
                setBowlingTeam(MatchScoreCardActivity.this, null);
                setCurrentScore(MatchScoreCardActivity.this, battingMatchScore);
                setBattingTeam(MatchScoreCardActivity.this, teamA);
                setPreviousScore(MatchScoreCardActivity.this, bowlingMatchScore);
                setBowlingTeam(MatchScoreCardActivity.this, teamB);

                // The extra message is shown only when teamA is chosen to bat, and it is hidden
                // for teamB.
                tvMsg.setVisibility(View.VISIBLE);
                handleViewSelect(MatchScoreCardActivity.this, viewBatsman1);
                handleSettingsClick(MatchScoreCardActivity.this, viewBatsman2);
            }
        });

        viewBatsman2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setCurrentScore(MatchScoreCardActivity.this, null);
                setPreviousScore(MatchScoreCardActivity.this, null);
                setBattingTeam(MatchScoreCardActivity.this, null);
                setBowlingTeam(MatchScoreCardActivity.this, null);

                setCurrentScore(MatchScoreCardActivity.this, bowlingMatchScore);
                setBattingTeam(MatchScoreCardActivity.this, teamB);
                setPreviousScore(MatchScoreCardActivity.this, battingMatchScore);
                setBowlingTeam(MatchScoreCardActivity.this, teamA);

                tvMsg.setVisibility(View.INVISIBLE);
                handleViewSelect(MatchScoreCardActivity.this, viewBatsman2);
                handleSettingsClick(MatchScoreCardActivity.this, viewBatsman1);
            }
        });

        ImageView imgPlayer1Pic = viewBatsman1.findViewById(R.id.imgPlayer);
        ImageView imgPlayer2Pic = viewBatsman2.findViewById(R.id.imgPlayer);
        TextView tvPlayer1Name = viewBatsman1.findViewById(R.id.tvPlayerName);
        TextView tvPlayer2Name = viewBatsman2.findViewById(R.id.tvPlayerName);

        tvPlayer1Name.setText(teamA.getName());
        tvPlayer2Name.setText(teamB.getName());

        AppUtils.loadImage(MatchScoreCardActivity.this, teamA.getTeamLogoUrl(), imgPlayer1Pic, false, false, -1, false, null, "m", "team_logo/");
        AppUtils.loadImage(MatchScoreCardActivity.this, teamB.getTeamLogoUrl(), imgPlayer2Pic, false, false, -1, false, null, "m", "team_logo/");

        Button btnCancel = dialogLayout.findViewById(R.id.btnNegative);
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button btnSubmit = dialogLayout.findViewById(R.id.btnPositive);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // If no team has been chosen yet, the current score is null and a toast asks for a
                // choice. The dialog is still dismissed first, before that check.
                if (getCurrentScore(MatchScoreCardActivity.this) != null) {
                    // If the chosen team matches the current batting score's team, the update runs
                    // with a zero lead and that score's trail. Otherwise the trail and lead are
                    // passed through and the flag is false.
                    if (battingMatchScore.getFkTeamId() == getCurrentScore(MatchScoreCardActivity.this).getFkTeamId()) {
                        MatchScoreCardActivity.applyOverUpdate(MatchScoreCardActivity.this, 0, battingMatchScore.getTrailBy(), true);
                    } else {
                        MatchScoreCardActivity.applyOverUpdate(MatchScoreCardActivity.this, battingMatchScore.getTrailBy(), battingMatchScore.getLeadBy(), false);
                    }
                } else {
                    AppUtils.showToast(MatchScoreCardActivity.this, getString(R.string.select_next_bat_team), 1, false);
                }
            }
        });
        dialog.show();
    }


    /**
     * Only dialog fragments are dismissed. Any other fragments stay attached.
     */
    public final void dismissFragments() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        if (fragments.size() > 0)
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof DialogFragment) {
                    DialogFragment frag = (DialogFragment) fragments.get(i);
                    frag.dismiss();
                }
            }
    }

}
