/*
 * Lets the scorer mark where a cricket delivery went on a ground view, then returns the angle,
 * distance percentage, shot type, fielder events and batting hand to the launching screen as the
 * activity result. onCreate reads the ball context from intent extras, sets up the ground view and
 * keeper icon, and wires every button. Touches on the ground are copied into wagonAngle and
 * wagonPercentage a short delay later, and may open a shot-type grid for the touched area. Fielder
 * events arrive through onActivityResult and onBallActionSelected, and the three per-match
 * checkboxes are posted to the server and mirrored into shared preferences. Done (when its checks
 * pass), Cancel, Up and Back all end in returnResult, which uses the edited ball's stored values
 * for fielder fields left at zero.
 */
package com.norvirex.norvirex.scorecard;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;


import app.api.ApiCallback;
import app.api.ApiClient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MatchEventListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.OverBall;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ShotType;
import com.norvirex.norvirex.scorecardedit.ChangesPlayerActivityKt;
import com.google.gson.JsonObject;

import app.binding.WagonWheelBinding2;

import app.insights.InsightsFilterDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import logging.Logger;

import org.json.JSONException;

import retrofit2.Call;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

/**
 * onBallActionSelected, required by MatchEventListener, is the entry point for fielder events that
 * are reported with a type, a player and a run count.
 */
public final class WagonWheelActivityKt extends BaseActivity implements MatchEventListener {
    /**
     * Dismissal kind from the out_type extra, or empty when that extra is absent. Five caught
     * kinds (caught_out, caught_behind, caught_and_bowled and the two by_sub variants) show the
     * brilliant-catch box and switch the runs dialog to runs_saved.
     */
    public String outType;
    /**
     * Set in onCreate and true only when the per-match preference pref_key_desable_shot_selection
     * is stored as false. A missing preference reads as true, so shot selection stays off. While
     * this is true, each touch may open the shot-type grid, and Done requires a shot type.
     */
    public boolean isShotSelectionEnabled;
    /**
     * Set by updateBattingHandUi and false only for a striker whose hand matches the lhb string.
     * It mirrors area numbers in showShotTypes and is passed to the shot-type adapter.
     */
    public boolean isRightHanded;
    /**
     * Area number, after mirroring, whose shot types are currently showing. It starts at -1 so
     * that the first area shown is treated as new.
     */
    public int currentPart;
    public Player striker;
    /**
     * The ball being edited, present only when the extra_ball_statistics extra is given. Its
     * stored wagon values seed edit mode, and its fielder values fill in for zero fields in
     * returnResult.
     */
    public OverBall overBall;
    public ShotTypeSelectionAdapterKt shotTypeAdapter;
    /**
     * Fielder ids and run counts use 0 for none. Because returnResult then falls back to
     * overBall's stored value, a zero here cannot clear a non-zero stored value.
     */
    public int dropCatchPlayerId;
    public int runSavedPlayerId;
    public int runMissedPlayerId;
    public int missedRuns;
    public int savedRuns;
    /**
     * The chosen point as an angle and a percentage, copied from the ground view after touches.
     * Both being 0.0 means nothing was picked, and onSubmitClick refuses that pair. onResetClick
     * stores 1.0 and 18.0 so that a keeper pick passes.
     */
    public double wagonAngle;
    public double wagonPercentage;

    /**
     * The constructor's 1 does not survive onCreate, which stores -1 when extra_bowling_type_id is
     * absent. The value goes through AppUtils.mapBowlingTypeId before shot types are loaded.
     */
    public int bowlingTypeId;

    public WagonWheelBinding2 binding;
    public int matchId;

    public ArrayList<ShotType> shotTypes = new ArrayList<>();
    /**
     * null means no shot type was picked, which Done rejects while shot selection is on.
     * onMissedShotClick stores -1 to pass that check, and the value goes out unchanged as
     * extra_shot_type_id.
     */
    public Integer selectedShotTypeId;

    public MatchScore matchScore;

    public boolean isBoundary;
    /**
     * Run text from extra_wagon_run. String.valueOf turns a missing extra into the four-letter
     * text null rather than a null reference.
     */
    public String wagonRun = "";

    /**
     * Area names from R.array.array_shot_area, indexed by area number minus one, so area 1 reads
     * element 0.
     */
    public List<String> shotAreas = new ArrayList<>();

    /**
     * At most one tutorial popup is kept, because showTutorial hides the previous one before it
     * builds another.
     */
    public ShowcaseViewBuilder tutorialPopup;
    /**
     * Touch history. Each release appends the ground view's angle and percentage, and a keeper
     * reset appends 0.0 to each list. While a list is null, the append is skipped.
     */
    public ArrayList<Double> angles;
    public ArrayList<Double> percentages;

    /**
     * Request code for the fielder-change screen started by onDropCatchClick. onActivityResult
     * reads the chosen player only when the code matches.
     */
    public final int requestCode = 1;

    /**
     * Defaults that apply before onCreate; onCreate overwrites outType and bowlingTypeId from the
     * intent.
     */
    public WagonWheelActivityKt() {
        outType = "";
        isRightHanded = true;
        currentPart = -1;
        bowlingTypeId = 1;
    }

    /**
     * Reads the ball context from the intent, sets up the ground view and keeper icon, opens the
     * batting-style dialog when the striker's hand is unknown, and wires every listener. Checkbox
     * states are restored before their listeners are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist first, since every later step reaches the views through it.
        binding = WagonWheelBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivGround.initialize();
        final ActionBar actionBar = getSupportActionBar();
        // Throws if the theme provides no support action bar. The Up arrow it enables is handled
        // in onOptionsItemSelected.
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        wagonRun = String.valueOf(getIntent().getStringExtra("extra_wagon_run"));
        // match_id defaults to 0 and forms part of every per-match preference key and settings
        // request below.
        matchId = getIntent().getIntExtra("match_id", 0);
        isBoundary = getIntent().getBooleanExtra("wagon_is_boundary", false);
        striker = getIntent().getParcelableExtra("striker");
        matchScore = getIntent().getParcelableExtra("bat_match_detail");
        // Presence of this extra decides edit mode: a non-null overBall schedules enterEditMode
        // further down.
        overBall = getIntent().hasExtra("extra_ball_statistics") ? (OverBall) getIntent().getParcelableExtra("extra_ball_statistics") : null;
        bowlingTypeId = getIntent().hasExtra("extra_bowling_type_id") ? getIntent().getIntExtra("extra_bowling_type_id", -1) : -1;
        if (getIntent().hasExtra("out_type")) {
            this.outType = String.valueOf(getIntent().getStringExtra("out_type"));
        } else {
            this.outType = "";
        }
        // All fielder values start at zero, so returnResult falls back to overBall's stored values
        // until the user records new ones.
        this.dropCatchPlayerId = 0;
        this.wagonAngle = 0.0d;
        this.wagonPercentage = 0.0d;
        this.runMissedPlayerId = 0;
        this.runSavedPlayerId = 0;
        this.missedRuns = 0;
        this.savedRuns = 0;
        WagonWheelBinding2 wagonWheelBinding22 = this.binding;
        if (wagonWheelBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding22 = null;
        }
        // The ground view draws the pick, starts outside edit mode and is told whether the ball
        // was a boundary.
        wagonWheelBinding22.ivGround.setDraw(true);
        WagonWheelBinding2 wagonWheelBinding23 = this.binding;
        if (wagonWheelBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding23 = null;
        }
        wagonWheelBinding23.ivGround.setEdit(false);
        WagonWheelBinding2 wagonWheelBinding24 = this.binding;
        if (wagonWheelBinding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding24 = null;
        }
        wagonWheelBinding24.ivGround.setBoundary(this.isBoundary);
        // The preference holds the shot-analysis checkbox state, so shot selection is enabled only
        // when the box was saved unchecked. For example, a fresh match with no saved value gives
        // !true, which leaves selection off.
        String shotSelectionPref = "pref_key_desable_shot_selection-" + this.matchId;
        this.isShotSelectionEnabled = !SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).getBoolean(shotSelectionPref, true);
        // With neither runs nor a dismissal, the view gets run 0 and the keeper icon is offered.
        // Otherwise the run text goes into the view, and the icon hides when runs are non-zero or
        // a dismissal is set. Run text 4 hides it; run text 0 with no dismissal shows it.
        if (AppUtils.isEmptyString(this.wagonRun) && AppUtils.isEmptyString(this.outType)) {
            WagonWheelBinding2 wagonWheelBinding25 = this.binding;
            if (wagonWheelBinding25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                wagonWheelBinding25 = null;
            }
            wagonWheelBinding25.ivGround.setRun(0);
            WagonWheelBinding2 wagonWheelBinding26 = this.binding;
            if (wagonWheelBinding26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                wagonWheelBinding26 = null;
            }
            wagonWheelBinding26.ivWK.setVisibility(View.VISIBLE);
        } else {
            WagonWheelBinding2 wagonWheelBinding27 = this.binding;
            if (wagonWheelBinding27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                wagonWheelBinding27 = null;
            }
            // This branch is reached when either value is non-empty, so the run text must parse as
            // an integer here. Otherwise Integer.parseInt throws NumberFormatException.
            wagonWheelBinding27.ivGround.setRun(Integer.parseInt(this.wagonRun));
            WagonWheelBinding2 wagonWheelBinding28 = this.binding;
            if (wagonWheelBinding28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                wagonWheelBinding28 = null;
            }
            if (wagonWheelBinding28.ivGround.getRun() != 0 || !AppUtils.isEmptyString(this.outType)) {
                WagonWheelBinding2 wagonWheelBinding29 = this.binding;
                if (wagonWheelBinding29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    wagonWheelBinding29 = null;
                }
                wagonWheelBinding29.ivWK.setVisibility(View.GONE);
            } else {
                WagonWheelBinding2 wagonWheelBinding210 = this.binding;
                if (wagonWheelBinding210 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    wagonWheelBinding210 = null;
                }
                wagonWheelBinding210.ivWK.setVisibility(View.VISIBLE);
            }
        }
        String[] stringArray = getResources().getStringArray(R.array.array_shot_area);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.array_shot_area)");
        this.shotAreas = ArraysKt.asList(stringArray);
        // Posted rather than run inline, so edit mode runs on the main looper 500 ms after
        // onCreate has returned.
        if (overBall != null) {
            new Handler().postDelayed(() -> enterEditMode(this), 500L);
        }
        Player player = this.striker;
        // A null striker extra throws here, so callers must always send one.
        Intrinsics.checkNotNull(player);
        // An empty batting hand opens a non-cancelable, untitled BattingStyleFragment, so the user
        // has to settle the hand. setStriker refreshes the labels once a player is supplied.
        if (AppUtils.isEmptyString(player.getBattingHand())) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "supportFragmentManager.beginTransaction()");
            fragmentTransaction.addToBackStack(null);
            BattingStyleFragment battingStyleFragment = BattingStyleFragment.newInstance(this.striker, 0);
            battingStyleFragment.setCancelable(false);
            battingStyleFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            battingStyleFragment.show(getSupportFragmentManager(), getString(R.string.verify));
        }
        // Sets the title, area labels and handedness from the striker as received. The same method
        // runs again through setStriker.
        updateBattingHandUi();
        WagonWheelBinding2 wagonWheelBinding211 = this.binding;
        if (wagonWheelBinding211 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding211 = null;
        }
        // The touch handler always returns false, so the ground view still receives and handles
        // each event itself.
        wagonWheelBinding211.ivGround.setOnTouchListener((v, event) -> onWheelTouch(this, v, event));
        WagonWheelBinding2 wagonWheelBinding212 = this.binding;
        if (wagonWheelBinding212 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding212 = null;
        }
        // Done validates and then returns a result. Cancel, the keeper icon and the fielder texts
        // each route to a static handler that takes this activity as its first argument.
        wagonWheelBinding212.btnDone.setOnClickListener(view -> onSubmitClick(this, view));
        WagonWheelBinding2 wagonWheelBinding213 = this.binding;
        if (wagonWheelBinding213 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding213 = null;
        }
        wagonWheelBinding213.btnCancel.setOnClickListener(view -> onOverPlayedClick(this, view));
        WagonWheelBinding2 wagonWheelBinding214 = this.binding;
        if (wagonWheelBinding214 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding214 = null;
        }
        wagonWheelBinding214.ivWK.setOnClickListener(view -> onResetClick(this, view));
        WagonWheelBinding2 wagonWheelBinding215 = this.binding;
        if (wagonWheelBinding215 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding215 = null;
        }
        wagonWheelBinding215.tvDropCatch.setOnClickListener(view -> onDropCatchClick(this, view));
        WagonWheelBinding2 wagonWheelBinding216 = this.binding;
        if (wagonWheelBinding216 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding216 = null;
        }
        wagonWheelBinding216.tvSavedMissedRuns.setOnClickListener(view -> onRunsSavedClick(this, view));
        WagonWheelBinding2 wagonWheelBinding217 = this.binding;
        if (wagonWheelBinding217 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding217 = null;
        }
        wagonWheelBinding217.tvNonOfTheAbove.setOnClickListener(view -> onMissedShotClick(this, view));
        WagonWheelBinding2 wagonWheelBinding218 = this.binding;
        if (wagonWheelBinding218 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding218 = null;
        }
        // The keeper tutorial is offered only when the keeper icon is shown, which is for a ball
        // with no runs and no dismissal.
        if (wagonWheelBinding218.ivWK.getVisibility() == View.VISIBLE) {
            showHelpIfNeeded();
        }
        WagonWheelBinding2 wagonWheelBinding219 = this.binding;
        if (wagonWheelBinding219 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding219 = null;
        }
        // The drop-catch and saved/missed texts start hidden, even though their click listeners
        // were attached above.
        wagonWheelBinding219.tvDropCatch.setVisibility(View.GONE);
        WagonWheelBinding2 wagonWheelBinding220 = this.binding;
        if (wagonWheelBinding220 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding220 = null;
        }
        wagonWheelBinding220.tvSavedMissedRuns.setVisibility(View.GONE);
        WagonWheelBinding2 wagonWheelBinding221 = this.binding;
        if (wagonWheelBinding221 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding221 = null;
        }
        // Item animations are switched off for the two-column shot-type grid, whose adapter
        // showShotTypes replaces per area.
        wagonWheelBinding221.recyclerShotType.setItemAnimator(null);
        WagonWheelBinding2 wagonWheelBinding222 = this.binding;
        if (wagonWheelBinding222 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding222 = null;
        }
        wagonWheelBinding222.recyclerShotType.setLayoutManager(new GridLayoutManager(this, 2));
        WagonWheelBinding2 wagonWheelBinding223 = this.binding;
        if (wagonWheelBinding223 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding223 = null;
        }
        // Each checkbox is restored from its per-match preference, defaulting to checked, before
        // its listener is attached. This way, restoring does not fire a handler and post settings.
        wagonWheelBinding223.cbDisableDotWW.setChecked(SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).getBoolean("waagon_eneble_dot_ball-" + this.matchId, true));
        WagonWheelBinding2 wagonWheelBinding224 = this.binding;
        if (wagonWheelBinding224 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding224 = null;
        }
        wagonWheelBinding224.cbDisableOnesWW.setChecked(SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).getBoolean("waagon_eneble_small_runs-" + this.matchId, true));
        WagonWheelBinding2 wagonWheelBinding225 = this.binding;
        if (wagonWheelBinding225 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding225 = null;
        }
        wagonWheelBinding225.cbDisableShotAnalysis.setChecked(SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).getBoolean("pref_key_desable_shot_selection-" + this.matchId, true));
        WagonWheelBinding2 wagonWheelBinding226 = this.binding;
        if (wagonWheelBinding226 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding226 = null;
        }
        // From here on, a user toggle either fetches info data (box checked) or posts that one
        // setting (box unchecked).
        wagonWheelBinding226.cbDisableDotWW.setOnCheckedChangeListener((buttonView, isChecked) -> onDisableDotBallChanged(this, buttonView, isChecked));
        WagonWheelBinding2 wagonWheelBinding227 = this.binding;
        if (wagonWheelBinding227 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding227 = null;
        }
        wagonWheelBinding227.cbDisableOnesWW.setOnCheckedChangeListener((buttonView, isChecked) -> onDisableSmallRunsChanged(this, buttonView, isChecked));
        WagonWheelBinding2 wagonWheelBinding228 = this.binding;
        if (wagonWheelBinding228 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding228 = null;
        }
        wagonWheelBinding228.cbDisableShotAnalysis.setOnCheckedChangeListener((buttonView, isChecked) -> onDisableShotSelectionChanged(this, buttonView, isChecked));
    }

    /**
     * Puts the ground view into edit mode and redraws the stored point of overBall. The fields
     * take the stored degrees and percentage, reading null as 0. The end-point computation,
     * however, requires both values, and checkNotNull throws when either is null. computeEndPoint
     * is called once per axis, with true for X and false for Y, using the same percentage and
     * degrees.
     */
    public static final void enterEditMode(WagonWheelActivityKt wagonWheelActivityKt) {
        Logger.debug("edit mode");
        WagonWheelBinding2 wagonWheelBinding2 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding2 = null;
        }
        wagonWheelBinding2.ivGround.setEdit(true);
        OverBall overBall1 = wagonWheelActivityKt.overBall;
        Intrinsics.checkNotNull(overBall1);
        Integer wagonDegrees = overBall1.getWagonDegrees();
        wagonWheelActivityKt.wagonAngle = wagonDegrees != null ? wagonDegrees.intValue() : 0.0d;
        OverBall overBall2 = wagonWheelActivityKt.overBall;
        Intrinsics.checkNotNull(overBall2);
        Integer wagonPercentage = overBall2.getWagonPercentage();
        wagonWheelActivityKt.wagonPercentage = wagonPercentage != null ? wagonPercentage.intValue() : 0.0d;
        WagonWheelBinding2 wagonWheelBinding22 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding22 = null;
        }
        WagonWheelImageView wagonWheelImageView = wagonWheelBinding22.ivGround;
        WagonWheelBinding2 wagonWheelBinding23 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding23 = null;
        }
        WagonWheelImageView wagonWheelImageView2 = wagonWheelBinding23.ivGround;
        OverBall overBall3 = wagonWheelActivityKt.overBall;
        Intrinsics.checkNotNull(overBall3);
        Integer wagonPercentage2 = overBall3.getWagonPercentage();
        Intrinsics.checkNotNull(wagonPercentage2);
        float percentage = wagonPercentage2.intValue();
        OverBall overBall4 = wagonWheelActivityKt.overBall;
        Intrinsics.checkNotNull(overBall4);
        Integer wagonDegrees2 = overBall4.getWagonDegrees();
        Intrinsics.checkNotNull(wagonDegrees2);
        wagonWheelImageView.setEndX(wagonWheelImageView2.computeEndPoint(percentage, wagonDegrees2.intValue(), true));
        WagonWheelBinding2 wagonWheelBinding24 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding24 = null;
        }
        WagonWheelImageView wagonWheelImageView3 = wagonWheelBinding24.ivGround;
        WagonWheelBinding2 wagonWheelBinding25 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding25 = null;
        }
        WagonWheelImageView wagonWheelImageView4 = wagonWheelBinding25.ivGround;
        OverBall overBall5 = wagonWheelActivityKt.overBall;
        Intrinsics.checkNotNull(overBall5);
        Integer wagonPercentage3 = overBall5.getWagonPercentage();
        Intrinsics.checkNotNull(wagonPercentage3);
        float percentage2 = wagonPercentage3.intValue();
        OverBall overBall6 = wagonWheelActivityKt.overBall;
        Intrinsics.checkNotNull(overBall6);
        Integer wagonDegrees3 = overBall6.getWagonDegrees();
        Intrinsics.checkNotNull(wagonDegrees3);
        wagonWheelImageView3.setEndY(wagonWheelImageView4.computeEndPoint(percentage2, wagonDegrees3.intValue(), false));
        WagonWheelBinding2 wagonWheelBinding26 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding26 = null;
        }
        // invalidate makes the view redraw with the new end point.
        wagonWheelBinding26.ivGround.invalidate();
    }

    /**
     * Opens the insights filter dialog. For the five caught dismissals it asks only for runs saved
     * (filter type runs_saved); otherwise it asks for saved or missed runs (runs_saved_missed).
     */
    public static final void onRunsSavedClick(WagonWheelActivityKt wagonWheelActivityKt, View view) {
        if (wagonWheelActivityKt.outType.equals("caught_out") || wagonWheelActivityKt.outType.equals("caught_behind") || wagonWheelActivityKt.outType.equals("caught_and_bowled") || wagonWheelActivityKt.outType.equals("caught_out_by_sub") || wagonWheelActivityKt.outType.equals("caught_behind_by_sub")) {
            String string = wagonWheelActivityKt.getString(R.string.runs_saved);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.runs_saved)");
            wagonWheelActivityKt.showFilterDialog(string, "runs_saved");
            return;
        }
        String string2 = wagonWheelActivityKt.getString(R.string.runs_saved_missed);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.runs_saved_missed)");
        wagonWheelActivityKt.showFilterDialog(string2, "runs_saved_missed");
    }

    /**
     * Marks the shot as none of the above by storing -1, which is non-null, and then clicks Done
     * programmatically so that onSubmitClick runs its usual checks. With shot selection on, -1
     * passes the shot-type check.
     */
    public static final void onMissedShotClick(WagonWheelActivityKt wagonWheelActivityKt, View view) {
        wagonWheelActivityKt.selectedShotTypeId = -1;
        WagonWheelBinding2 wagonWheelBinding2 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding2 = null;
        }
        wagonWheelBinding2.btnDone.callOnClick();
    }

    /**
     * Checking the box fetches wagon-wheel screen data, which opens an info sheet, and posts
     * nothing. Unchecking posts the setting without closing the screen, for example
     * {wagon_wheel_disable_dot_ball: 0}. Preferences change only once the post's reply arrives.
     */
    public static final void onDisableDotBallChanged(WagonWheelActivityKt wagonWheelActivityKt, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            WagonWheelBinding2 wagonWheelBinding2 = wagonWheelActivityKt.binding;
            if (wagonWheelBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                wagonWheelBinding2 = null;
            }
            CheckBox cbDisableDotWW = wagonWheelBinding2.cbDisableDotWW;
            Intrinsics.checkNotNullExpressionValue(cbDisableDotWW, "binding.cbDisableDotWW");
            wagonWheelActivityKt.loadWagonWheelScreenData(cbDisableDotWW);
            return;
        }

        JsonObject jsonObject = new JsonObject();
        WagonWheelBinding2 wagonWheelBinding22 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding22 = null;
        }
        // Inside this branch isChecked is false, so the value sent is 0.
        jsonObject.addProperty("wagon_wheel_disable_dot_ball", wagonWheelBinding22.cbDisableDotWW.isChecked() ? 1 : 0);
        wagonWheelActivityKt.postMatchSettings(jsonObject, false);
    }

    /**
     * Same pattern as the dot-ball handler. Checking fetches screen data with the dot-ball
     * checkbox as the target; unchecking posts wagon_wheel_disable_small_runs as 0.
     */
    public static final void onDisableSmallRunsChanged(WagonWheelActivityKt wagonWheelActivityKt, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            WagonWheelBinding2 wagonWheelBinding2 = wagonWheelActivityKt.binding;
            if (wagonWheelBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                wagonWheelBinding2 = null;
            }
            CheckBox cbDisableDotWW = wagonWheelBinding2.cbDisableDotWW;
            Intrinsics.checkNotNullExpressionValue(cbDisableDotWW, "binding.cbDisableDotWW");
            wagonWheelActivityKt.loadWagonWheelScreenData(cbDisableDotWW);
            return;
        }

        JsonObject jsonObject = new JsonObject();
        WagonWheelBinding2 wagonWheelBinding22 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding22 = null;
        }
        jsonObject.addProperty("wagon_wheel_disable_small_runs", wagonWheelBinding22.cbDisableOnesWW.isChecked() ? 1 : 0);
        wagonWheelActivityKt.postMatchSettings(jsonObject, false);
    }

    /**
     * Same pattern again; unchecking posts disable_shot_selection as 0. isShotSelectionEnabled is
     * not updated here. Only the stored preference changes after the reply, and onCreate reads it
     * the next time the screen opens.
     */
    public static final void onDisableShotSelectionChanged(WagonWheelActivityKt wagonWheelActivityKt, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            WagonWheelBinding2 wagonWheelBinding2 = wagonWheelActivityKt.binding;
            if (wagonWheelBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                wagonWheelBinding2 = null;
            }
            CheckBox cbDisableDotWW = wagonWheelBinding2.cbDisableDotWW;
            Intrinsics.checkNotNullExpressionValue(cbDisableDotWW, "binding.cbDisableDotWW");
            wagonWheelActivityKt.loadWagonWheelScreenData(cbDisableDotWW);
            return;
        }
        JsonObject jsonObject = new JsonObject();
        WagonWheelBinding2 wagonWheelBinding22 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding22 = null;
        }
        jsonObject.addProperty("disable_shot_selection", wagonWheelBinding22.cbDisableShotAnalysis.isChecked() ? 1 : 0);
        wagonWheelActivityKt.postMatchSettings(jsonObject, false);
    }

    /**
     * Reads the ground view's result 200 ms after the event rather than immediately. An
     * OnTouchListener runs before the view's own onTouchEvent, so an immediate read would see the
     * previous angle and percentage. ACTION_UP and ACTION_MOVE each schedule a copy of the values.
     * Every action, including ACTION_DOWN, schedules updateCaughtOutState.
     */
    public static final boolean onWheelTouch(WagonWheelActivityKt wagonWheelActivityKt, View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                new Handler().postDelayed(() -> onTouchReleasedOutside(wagonWheelActivityKt), 200L);
                break;
            case MotionEvent.ACTION_MOVE:
                new Handler().postDelayed(() -> onTouchReleased(wagonWheelActivityKt), 200L);
                break;
        }
        // Every action posts this runnable, so a drag posts two runnables per move event.
        new Handler().postDelayed(() -> updateCaughtOutState(wagonWheelActivityKt), 200L);
        return false;
    }

    /**
     * Copies the angle and percentage into the fields after a release and appends them to the
     * history lists when those lists exist. It differs from onTouchReleased only by the log line.
     */
    public static final void onTouchReleasedOutside(WagonWheelActivityKt wagonWheelActivityKt) {
        WagonWheelBinding2 wagonWheelBinding2 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding2 = null;
        }
        wagonWheelActivityKt.wagonAngle = wagonWheelBinding2.ivGround.getAngle();
        WagonWheelBinding2 wagonWheelBinding22 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding22 = null;
        }
        wagonWheelActivityKt.wagonPercentage = wagonWheelBinding22.ivGround.getPercentage();
        ArrayList<Double> arrayList = wagonWheelActivityKt.angles;
        if (arrayList != null) {
            WagonWheelBinding2 wagonWheelBinding23 = wagonWheelActivityKt.binding;
            if (wagonWheelBinding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                wagonWheelBinding23 = null;
            }
            arrayList.add(Double.valueOf(wagonWheelBinding23.ivGround.getAngle()));
        }
        ArrayList<Double> arrayList2 = wagonWheelActivityKt.percentages;
        if (arrayList2 != null) {
            WagonWheelBinding2 wagonWheelBinding24 = wagonWheelActivityKt.binding;
            if (wagonWheelBinding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                wagonWheelBinding24 = null;
            }
            arrayList2.add(Double.valueOf(wagonWheelBinding24.ivGround.getPercentage()));
        }
        Logger.debug(" ACTION_UP OUT SIDE");
    }

    /**
     * Same copy as onTouchReleasedOutside, scheduled for move events so that the fields follow a
     * drag.
     */
    public static final void onTouchReleased(WagonWheelActivityKt wagonWheelActivityKt) {
        WagonWheelBinding2 wagonWheelBinding2 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding2 = null;
        }
        wagonWheelActivityKt.wagonAngle = wagonWheelBinding2.ivGround.getAngle();
        WagonWheelBinding2 wagonWheelBinding22 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding22 = null;
        }
        wagonWheelActivityKt.wagonPercentage = wagonWheelBinding22.ivGround.getPercentage();
        ArrayList<Double> arrayList = wagonWheelActivityKt.angles;
        if (arrayList != null) {
            WagonWheelBinding2 wagonWheelBinding23 = wagonWheelActivityKt.binding;
            if (wagonWheelBinding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                wagonWheelBinding23 = null;
            }
            arrayList.add(Double.valueOf(wagonWheelBinding23.ivGround.getAngle()));
        }
        ArrayList<Double> arrayList2 = wagonWheelActivityKt.percentages;
        if (arrayList2 != null) {
            WagonWheelBinding2 wagonWheelBinding24 = wagonWheelActivityKt.binding;
            if (wagonWheelBinding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                wagonWheelBinding24 = null;
            }
            arrayList2.add(Double.valueOf(wagonWheelBinding24.ivGround.getPercentage()));
        }
    }

    /**
     * Runs after every touch. It shows the brilliant-catch box for caught dismissals, removes the
     * keeper icon's border so that a ground touch deselects a keeper pick, and opens the shot-type
     * grid when shot selection is on.
     */
    public static final void updateCaughtOutState(WagonWheelActivityKt wagonWheelActivityKt) {
        if (wagonWheelActivityKt.outType.equals("caught_out") || wagonWheelActivityKt.outType.equals("caught_behind") || wagonWheelActivityKt.outType.equals("caught_and_bowled") || wagonWheelActivityKt.outType.equals("caught_out_by_sub") || wagonWheelActivityKt.outType.equals("caught_behind_by_sub")) {
            WagonWheelBinding2 wagonWheelBinding2 = wagonWheelActivityKt.binding;
            if (wagonWheelBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                wagonWheelBinding2 = null;
            }
            wagonWheelBinding2.cbBrilliantCatch.setVisibility(View.VISIBLE);
        }
        WagonWheelBinding2 wagonWheelBinding22 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding22 = null;
        }
        // A border width of 0 marks the keeper as not picked, which onSubmitClick checks.
        wagonWheelBinding22.ivWK.setBorderWidth(0);
        if (wagonWheelActivityKt.isShotSelectionEnabled) {
            wagonWheelActivityKt.showShotTypes();
        }
    }

    /**
     * Validates in order. First a point must exist. Then, with shot selection on, a shot type is
     * required unless the keeper icon is visible and bordered. For example, angle 0.0 with
     * percentage 0.0 shows error_wagon_area_select, while a keeper pick (angle 1.0, percentage
     * 18.0) with no shot type still returns.
     */
    public static final void onSubmitClick(WagonWheelActivityKt wagonWheelActivityKt, View view) {
        // Both values must be exactly zero to fail; a point with angle 0.0 and a non-zero
        // percentage passes.
        if (wagonWheelActivityKt.wagonAngle == 0.0d && wagonWheelActivityKt.wagonPercentage == 0.0d) {
            String string = wagonWheelActivityKt.getString(R.string.error_wagon_area_select);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_wagon_area_select)");
            ToastUtils.showToast(wagonWheelActivityKt, string);
            return;
        }
        if (wagonWheelActivityKt.isShotSelectionEnabled && wagonWheelActivityKt.selectedShotTypeId == null) {
            // A selected wicket keeper (bordered) needs no shot type
            if (wagonWheelActivityKt.binding.ivWK.getVisibility() == View.VISIBLE && wagonWheelActivityKt.binding.ivWK.getBorderWidth() > 0) {
                wagonWheelActivityKt.returnResult();
                return;
            }
            String string = wagonWheelActivityKt.getString(R.string.error_shot_area_select);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_shot_area_select)");
            ToastUtils.showToast(wagonWheelActivityKt, string);
            return;
        }
        wagonWheelActivityKt.returnResult();
    }

    /**
     * Cancel button. With a picked point (percentage above 0), it behaves as none of the above:
     * shot type becomes -1 and the result goes through Done. Without a point, it sets angle and
     * percentage to 0.0 and returns directly, skipping the Done checks. postMatchSettings with
     * closeScreen true also lands here.
     */
    public static final void onOverPlayedClick(WagonWheelActivityKt wagonWheelActivityKt, View view) {
        StringBuilder sb = new StringBuilder();
        sb.append("Over played ");
        MatchScore matchScore = wagonWheelActivityKt.matchScore;
        // A null matchScore logs the text null.
        sb.append(matchScore != null ? matchScore.getOversPlayed() : null);
        Logger.debug(sb.toString());
        if (wagonWheelActivityKt.wagonPercentage > 0.0d) {
            WagonWheelBinding2 wagonWheelBinding2 = wagonWheelActivityKt.binding;
            if (wagonWheelBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                wagonWheelBinding2 = null;
            }
            wagonWheelBinding2.tvNonOfTheAbove.callOnClick();
            return;
        }
        wagonWheelActivityKt.wagonAngle = 0.0d;
        wagonWheelActivityKt.wagonPercentage = 0.0d;
        wagonWheelActivityKt.returnResult();
    }

    /**
     * Keeper icon: picks the keeper as the ball's destination. It hides and clears any shot type,
     * draws a 1.5 dp border on the icon as the selection mark, clears the drawn end point and
     * flags the view as a keeper pick. Angle and percentage become 1.0 and 18.0, non-zero so that
     * Done accepts them, while the history lists receive 0.0.
     */
    public static final void onResetClick(WagonWheelActivityKt wagonWheelActivityKt, View view) {
        WagonWheelBinding2 wagonWheelBinding2 = wagonWheelActivityKt.binding;
        WagonWheelBinding2 wagonWheelBinding22 = null;
        if (wagonWheelBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding2 = null;
        }
        wagonWheelBinding2.layShotTypeSelection.setVisibility(View.GONE);
        wagonWheelActivityKt.selectedShotTypeId = null;
        WagonWheelBinding2 wagonWheelBinding23 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding23 = null;
        }
        // dpToPx converts 1.5 dp to pixels, and the int cast truncates; for example, 4.5 px
        // becomes 4.
        wagonWheelBinding23.ivWK.setBorderWidth((int) AppUtils.dpToPx(wagonWheelActivityKt.getResources(), 1.5f));
        WagonWheelBinding2 wagonWheelBinding24 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding24 = null;
        }
        wagonWheelBinding24.ivGround.setEndX(0.0f);
        WagonWheelBinding2 wagonWheelBinding25 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding25 = null;
        }
        wagonWheelBinding25.ivGround.setEndY(0.0f);
        WagonWheelBinding2 wagonWheelBinding26 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding26 = null;
        }
        wagonWheelBinding26.ivGround.setWK(true);
        WagonWheelBinding2 wagonWheelBinding27 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding27 = null;
        }
        wagonWheelBinding27.ivGround.invalidate();
        wagonWheelActivityKt.wagonAngle = 1.0d;
        wagonWheelActivityKt.wagonPercentage = 18.0d;
        ArrayList<Double> arrayList = wagonWheelActivityKt.angles;
        if (arrayList != null) {
            arrayList.add(0.0d);
        }
        ArrayList<Double> arrayList2 = wagonWheelActivityKt.percentages;
        if (arrayList2 != null) {
            arrayList2.add(0.0d);
        }
        // For caught dismissals the brilliant-catch box is shown here too, as updateCaughtOutState
        // does after a ground touch.
        if (wagonWheelActivityKt.outType.equals("caught_out") || wagonWheelActivityKt.outType.equals("caught_behind") || wagonWheelActivityKt.outType.equals("caught_and_bowled") || wagonWheelActivityKt.outType.equals("caught_out_by_sub") || wagonWheelActivityKt.outType.equals("caught_behind_by_sub")) {
            WagonWheelBinding2 wagonWheelBinding28 = wagonWheelActivityKt.binding;
            if (wagonWheelBinding28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                wagonWheelBinding22 = wagonWheelBinding28;
            }
            wagonWheelBinding22.cbBrilliantCatch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without extra_fielder_change, the drop-catch fielder is picked in the filter dialog (type
     * dropped_catch). With it, ChangesPlayerActivityKt is launched with every extra of this
     * screen, and the chosen player comes back through onActivityResult as dropCatchPlayerId.
     */
    public static final void onDropCatchClick(WagonWheelActivityKt wagonWheelActivityKt, View view) {
        if (!wagonWheelActivityKt.getIntent().hasExtra("extra_fielder_change")) {
            String string = wagonWheelActivityKt.getString(R.string.select_feieder_for_drop_catch);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.select_feieder_for_drop_catch)");
            wagonWheelActivityKt.showFilterDialog(string, "dropped_catch");
            return;
        }
        Intent intent = new Intent(wagonWheelActivityKt, (Class<?>) ChangesPlayerActivityKt.class);
        Bundle extras = wagonWheelActivityKt.getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        wagonWheelActivityKt.startActivityForResult(intent, wagonWheelActivityKt.requestCode);
    }

    /**
     * Shows the keeper help as a showcase on the given view; a null view does nothing. Any open
     * popup is hidden first, so only one is on screen. Clicks go to onTutorialItemClick, which
     * compares its position argument with the target id and with the language-toggle id.
     */
    public final void showTutorial(View view) {
        if (view == null) {
            return;
        }
        ShowcaseListener showcaseListener = (position, clickedView) -> onTutorialItemClick(view, this, position, clickedView);

        if (tutorialPopup != null) {
            Intrinsics.checkNotNull(tutorialPopup);
            tutorialPopup.hide();
        }
        tutorialPopup = new ShowcaseViewBuilder(this, view);
        Intrinsics.checkNotNull(tutorialPopup);
        tutorialPopup.setShowcaseShape(1)
            .setTitle(AppUtils.getLocalizedString(this, R.string.wicket_keeper_title))
            .setDescription(AppUtils.getLocalizedString(this, R.string.wicketKeeper_help))
            .setLanguage(AppUtils.getLocalizedString(this, R.string.guide_language))
            .setHideOnTargetClick(view.getId(), showcaseListener);
        Intrinsics.checkNotNull(tutorialPopup);
        tutorialPopup.show();
    }

    /**
     * A click on the target hides the tutorial. A click on the language toggle flips the guide
     * language, hides the popup and builds it again on the keeper icon, so the text is reloaded in
     * the new language. Any other id is ignored.
     */
    public static final void onTutorialItemClick(View view, WagonWheelActivityKt wagonWheelActivityKt, int position, View clickedView) {
        if (position == view.getId()) {
            Intrinsics.checkNotNull(wagonWheelActivityKt.tutorialPopup);
            wagonWheelActivityKt.tutorialPopup.hide();
        } else if (position == R.id.tvShowCaseLanguage) {
            AppUtils.toggleGuideLanguage(wagonWheelActivityKt);
            Intrinsics.checkNotNull(wagonWheelActivityKt.tutorialPopup);
            wagonWheelActivityKt.tutorialPopup.hide();
            if (wagonWheelActivityKt.binding.ivWK != null) {
                wagonWheelActivityKt.showTutorial(wagonWheelActivityKt.binding.ivWK);
            }
        }
    }

    /**
     * Posted from showHelpIfNeeded; shows the tutorial on the keeper icon.
     */
    public static final void showTutorialDelayed(WagonWheelActivityKt wagonWheelActivityKt) {
        if (wagonWheelActivityKt.binding.ivWK != null) {
            wagonWheelActivityKt.showTutorial(wagonWheelActivityKt.binding.ivWK);
        }
    }

    /**
     * Shows the keeper tutorial once per preference store. The key_wk_ww_help flag is written as
     * soon as the tutorial is scheduled, so it stays set even if the screen closes before the 600
     * ms delay ends. Exceptions from scheduling or writing are printed and swallowed.
     */
    public final void showHelpIfNeeded() {
        SharedPrefs sharedPrefs = SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME);
        Intrinsics.checkNotNull(sharedPrefs);
        if (sharedPrefs.getBoolean("key_wk_ww_help", false)) {
            return;
        }
        try {
            new Handler().postDelayed(() -> showTutorialDelayed(this), 600L);
            invalidateOptionsMenu();
            SharedPrefs sharedPrefs2 = SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME);
            Intrinsics.checkNotNull(sharedPrefs2);
            sharedPrefs2.putBoolean("key_wk_ww_help", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests wagon-wheel screen data with the device id and access token.
     * WagonWheelScreenDataCallback handles the reply and opens the info sheet tied to the given
     * checkbox.
     */
    public final void loadWagonWheelScreenData(CheckBox checkBox) {
        Call<JsonObject> call = NorviRex.apiService.getWagonWheelScreenData(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2());
        ApiClient.enqueue("getWagonWheelScreenData", call, new WagonWheelScreenDataCallback(checkBox, this));
    }

    /**
     * Posts all three checkbox states in one request and asks for the screen to close after the
     * reply. For example, with every box checked it sends wagon_wheel_disable_dot_ball,
     * wagon_wheel_disable_small_runs and disable_shot_selection each as 1.
     */
    public final void saveSettings() {
        JsonObject jsonObject = new JsonObject();
        WagonWheelBinding2 wagonWheelBinding2 = this.binding;
        if (wagonWheelBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding2 = null;
        }
        jsonObject.addProperty("wagon_wheel_disable_dot_ball", wagonWheelBinding2.cbDisableDotWW.isChecked() ? 1 : 0);
        WagonWheelBinding2 wagonWheelBinding22 = this.binding;
        if (wagonWheelBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding22 = null;
        }
        jsonObject.addProperty("wagon_wheel_disable_small_runs", wagonWheelBinding22.cbDisableOnesWW.isChecked() ? 1 : 0);
        WagonWheelBinding2 wagonWheelBinding23 = this.binding;
        if (wagonWheelBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding23 = null;
        }
        jsonObject.addProperty("disable_shot_selection", wagonWheelBinding23.cbDisableShotAnalysis.isChecked() ? 1 : 0);
        postMatchSettings(jsonObject, true);
    }

    /**
     * Opens InsightsFilterDialog as cancelable under the tag fragment_alert. Its arguments are the
     * title, the filter type, the launching intent's teamId (0 when absent) and this match id.
     */
    public final void showFilterDialog(String title, String filterType) {
        InsightsFilterDialog dialog = InsightsFilterDialog.Companion.create();
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", title);
        bundle.putString("filterType", filterType);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                bundle.putInt("teamId", extras.getInt("teamId", 0));
            }
        }
        bundle.putInt("match_id", matchId);
        dialog.setArguments(bundle);
        dialog.setCancelable(true);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        dialog.show(supportFragmentManager, "fragment_alert");
    }

    /**
     * Sends the given settings for this match and handles the reply. Whatever the reply, even an
     * error, the callback writes all three current checkbox states to the per-match preferences
     * that onCreate reads; it does not use the values in jsonObject. With closeScreen true it then
     * clicks Cancel, so onOverPlayedClick decides which result to return.
     */
    public final void postMatchSettings(JsonObject jsonObject, boolean closeScreen) {
        Logger.debug("match settings request " + jsonObject);
        Call<JsonObject> call = NorviRex.apiService.setMatchScoringSettings(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), matchId, jsonObject);
        Intrinsics.checkNotNullExpressionValue(call, "apiClient.setMatchScorin…ken, matchId, jsonObject)");
        ApiClient.enqueue("set-match-scoring-settings", call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {
                if (errorResponse != null) {
                    Logger.debug("err " + errorResponse);
                }
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    // These keys match the ones read in onCreate, and a checked box is stored as
                    // true.
                    SharedPrefs.getInstance(WagonWheelActivityKt.this, PrefKeys.PREFS_NAME).putBoolean("waagon_eneble_small_runs-" + matchId, binding.cbDisableOnesWW.isChecked());
                    SharedPrefs.getInstance(WagonWheelActivityKt.this, PrefKeys.PREFS_NAME).putBoolean("waagon_eneble_dot_ball-" + matchId, binding.cbDisableDotWW.isChecked());
                    SharedPrefs.getInstance(WagonWheelActivityKt.this, PrefKeys.PREFS_NAME).putBoolean("pref_key_desable_shot_selection-" + matchId, binding.cbDisableShotAnalysis.isChecked());
                    if (closeScreen) {
                        binding.btnCancel.callOnClick();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs after touches when shot selection is on. A part of 0 or below means no area, and
     * nothing happens. For a left-hander, part 2 becomes 9 - 2 = 7. A repeat of the area already
     * shown returns early, so the current selection survives. A new area clears the selection,
     * shows the panel and area name, loads shot types for the area and mapped bowling type from
     * the local store, installs a fresh adapter and slides the data layout in.
     */
    public final void showShotTypes() {
        WagonWheelBinding2 wagonWheelBinding2 = null;
        if (binding.ivGround.getPart() > 0) {
            // Shot areas are numbered for a right-handed batsman, so mirror them for a left-hander
            int part = !this.isRightHanded ? 9 - binding.ivGround.getPart() : binding.ivGround.getPart();
            if (part == this.currentPart) {
                return;
            }
            this.selectedShotTypeId = null;
            this.currentPart = part;
            binding.layShotTypeSelection.setVisibility(View.VISIBLE);
            WagonWheelBinding2 wagonWheelBinding23 = this.binding;
            if (wagonWheelBinding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                wagonWheelBinding23 = null;
            }
            // The index is the area number minus one, so areas must run from 1 up to the size of
            // array_shot_area.
            wagonWheelBinding23.tvShotName.setText(this.shotAreas.get(this.currentPart - 1));
            ArrayList<ShotType> arrayListShotTypes = NorviRex.getInstance().getLocalStore().getShotTypes(this.currentPart, AppUtils.mapBowlingTypeId(this.bowlingTypeId));
            Intrinsics.checkNotNullExpressionValue(arrayListShotTypes, "getApp().database.getSho…ingTypeId(bowlingTypeId))");
            this.shotTypes = arrayListShotTypes;
            WagonWheelBinding2 wagonWheelBinding24 = this.binding;
            if (wagonWheelBinding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                wagonWheelBinding24 = null;
            }
            wagonWheelBinding24.recyclerShotType.setLayoutManager(new GridLayoutManager(this, 2));
            // A new adapter is created for each area and told the handedness; the grid's layout
            // manager is also replaced each time.
            this.shotTypeAdapter = new ShotTypeSelectionAdapterKt(R.layout.raw_shot_type, this.shotTypes, this.isRightHanded);
            WagonWheelBinding2 wagonWheelBinding25 = this.binding;
            if (wagonWheelBinding25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                wagonWheelBinding25 = null;
            }
            wagonWheelBinding25.recyclerShotType.setAdapter(this.shotTypeAdapter);

            WagonWheelBinding2 wagonWheelBinding26 = this.binding;
            if (wagonWheelBinding26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                wagonWheelBinding26 = null;
            }
            // The listener reads the shotTypeAdapter field at tap time, so a tap resolves against
            // whichever adapter is installed now.
            wagonWheelBinding26.recyclerShotType.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View currentView, int position) {
                    Intrinsics.checkNotNullParameter(currentView, "view");
                    // An empty list ignores taps. Otherwise the tapped item's pkShotTypeId becomes
                    // selectedShotTypeId, and the adapter highlights that position.
                    if (shotTypeAdapter != null && shotTypeAdapter.getData().size() > 0) {
                        Intrinsics.checkNotNull(shotTypeAdapter);
                        selectedShotTypeId = shotTypeAdapter.getData().get(position).getPkShotTypeId();
                        Intrinsics.checkNotNull(shotTypeAdapter);
                        shotTypeAdapter.setSelectedPosition(position);
                    }
                }
            });
            WagonWheelBinding2 wagonWheelBinding27 = this.binding;
            if (wagonWheelBinding27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                wagonWheelBinding2 = wagonWheelBinding27;
            }
            LinearLayout layWagonData = wagonWheelBinding2.layWagonData;
            Intrinsics.checkNotNullExpressionValue(layWagonData, "binding.layWagonData");
            // The scroll view slides 200 ms later and takes 400 ms to move.
            animateLayoutInDelayed(layWagonData, 400L);
        }
    }

    /**
     * Waits 200 ms, then animates over the given duration.
     */
    public final void animateLayoutInDelayed(View view, long duration) {
        new Handler().postDelayed(() -> animateLayoutIn(this, view, duration), 200L);
    }

    /**
     * Moves the nested scroll view's translationY to the given view's bottom edge, measured within
     * that view's parent. For example, a bottom of 600 px shifts the scroll view 600 px down from
     * its laid-out position. translationY is absolute, so repeating with the same view does not
     * move it further.
     */
    public static final void animateLayoutIn(WagonWheelActivityKt wagonWheelActivityKt, View view, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(wagonWheelActivityKt.binding.nestedScrollView, View.TRANSLATION_Y, (float) view.getBottom());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    /**
     * Entry point for a new striker; refreshes the title and field labels for that striker's
     * batting hand.
     */
    public final void setStriker(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        this.striker = player;
        updateBattingHandUi();
    }

    /**
     * Chooses among three layouts from the striker's batting hand, compared case-insensitively
     * with the rhb and lhb strings. A blank or rhb hand gives right-handed labels. An lhb hand
     * swaps each off-side label with its leg-side partner and flags the ground as left-handed. Any
     * other value hides the label rows and leaves isRightHanded untouched. A null striker only
     * sets the generic title.
     */
    public final void updateBattingHandUi() {
        if (this.striker != null) {
            String battingHand = this.striker.getBattingHand();
            // The title is the name plus the hand in parentheses, or the name alone when the hand
            // is blank.
            setTitle(new StringBuilder().append(this.striker.getName()).append((battingHand == null || StringsKt.isBlank(battingHand)) ? "" : " (" + this.striker.getBattingHand() + ")").toString());
            String battingHand1 = this.striker.getBattingHand();
            if (!(battingHand1 == null || StringsKt.isBlank(battingHand1)) && !StringsKt.equals(this.striker.getBattingHand(), getString(R.string.rhb), true)) {
                String battingHand2 = this.striker.getBattingHand();
                if (!(battingHand2 == null || StringsKt.isBlank(battingHand2)) && !StringsKt.equals(this.striker.getBattingHand(), getString(R.string.lhb), true)) {
                    // Unknown batting hand: hide the field area labels
                    binding.layTop.setVisibility(View.GONE);
                    binding.layTopCenter.setVisibility(View.GONE);
                    binding.layBottomWagon.setVisibility(View.GONE);
                    binding.layBottomCenter.setVisibility(View.GONE);
                    binding.tvOff.setText("");
                    binding.tvLeg.setText("");
                    return;
                }
                // Left-handed: the label texts swap in pairs, third_man with fine_lag, point with
                // square_lag, cover with mid_wicket, long_off with long_on, and off with leg_side.
                this.isRightHanded = false;
                binding.layTop.setVisibility(View.VISIBLE);
                binding.layTopCenter.setVisibility(View.VISIBLE);
                binding.layBottomWagon.setVisibility(View.VISIBLE);
                binding.layBottomCenter.setVisibility(View.VISIBLE);
                binding.tvThirdMan.setText(getString(R.string.fine_lag));
                binding.tvFineLag.setText(getString(R.string.third_man));
                binding.tvPoint.setText(getString(R.string.square_lag));
                binding.tvSquareLeg.setText(getString(R.string.point));
                binding.tvCover.setText(getString(R.string.mid_wicket));
                binding.tvMidWicket.setText(getString(R.string.cover));
                binding.tvLongOff.setText(getString(R.string.long_on));
                binding.tvLongOn.setText(getString(R.string.long_off));
                binding.tvOff.setText(getString(R.string.leg_side));
                binding.tvLeg.setText(getString(R.string.off));
                binding.ivGround.setLeftBatsman(true);
                binding.ivGround.setRightBatsman(false);
                // Redraws after 500 ms so the view picks up the new batsman side.
                new Handler().postDelayed(() -> redrawWheelLate(this), 500L);
                return;
            }
            // Reached for an rhb hand and also for a blank one.
            this.isRightHanded = true;
            binding.layTop.setVisibility(View.VISIBLE);
            binding.layTopCenter.setVisibility(View.VISIBLE);
            binding.layBottomWagon.setVisibility(View.VISIBLE);
            binding.layBottomCenter.setVisibility(View.VISIBLE);
            binding.tvThirdMan.setText(getString(R.string.third_man));
            binding.tvFineLag.setText(getString(R.string.fine_lag));
            binding.tvPoint.setText(getString(R.string.point));
            binding.tvSquareLeg.setText(getString(R.string.square_lag));
            binding.tvCover.setText(getString(R.string.cover));
            binding.tvMidWicket.setText(getString(R.string.mid_wicket));
            binding.tvLongOff.setText(getString(R.string.long_off));
            binding.tvLongOn.setText(getString(R.string.long_on));
            binding.tvOff.setText(getString(R.string.off));
            binding.tvLeg.setText(getString(R.string.leg_side));
            binding.ivGround.setRightBatsman(true);
            binding.ivGround.setLeftBatsman(false);
            new Handler().postDelayed(() -> redrawWheel(this), 500L);
            return;
        }
        setTitle(getString(R.string.title_wagon_wheel));
    }

    /**
     * Both redraw helpers only invalidate the ground view and differ in name alone.
     */
    public static final void redrawWheel(WagonWheelActivityKt wagonWheelActivityKt) {
        WagonWheelBinding2 wagonWheelBinding2 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding2 = null;
        }
        wagonWheelBinding2.ivGround.invalidate();
    }

    public static final void redrawWheelLate(WagonWheelActivityKt wagonWheelActivityKt) {
        WagonWheelBinding2 wagonWheelBinding2 = wagonWheelActivityKt.binding;
        if (wagonWheelBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            wagonWheelBinding2 = null;
        }
        wagonWheelBinding2.ivGround.invalidate();
    }

    /**
     * Builds one sentence from up to three fielder events joined by and. For example, a drop by
     * player 12 plus 2 runs missed gives the drop_catch_by text, then and, then the run_missed_by
     * text with 2 and that fielder's name. Only a value above 0 adds its part. With no events the
     * statement view is left as it is, neither shown nor hidden.
     */
    public final void updateFielderText() {
        String catchDroppedString = "";
        if (dropCatchPlayerId > 0) {
            catchDroppedString = getString(R.string.drop_catch_by, NorviRex.getInstance().getLocalStore().getPlayerName(dropCatchPlayerId));
            Intrinsics.checkNotNullExpressionValue(catchDroppedString, "getString(R.string.drop_…PlayerName(fkDCPlayerId))");
        }
        if (missedRuns > 0) {
            if (!AppUtils.isEmptyString(catchDroppedString)) {
                catchDroppedString = catchDroppedString + " and " + getString(R.string.run_missed_by, String.valueOf(missedRuns), NorviRex.getInstance().getLocalStore().getPlayerName(runMissedPlayerId));
            } else {
                catchDroppedString = getString(R.string.run_missed_by, String.valueOf(missedRuns), NorviRex.getInstance().getLocalStore().getPlayerName(runMissedPlayerId));
                Intrinsics.checkNotNullExpressionValue(catchDroppedString, "getString(R.string.run_m…PlayerName(fkRMPlayerId))");
            }
        }
        if (savedRuns > 0) {
            if (!AppUtils.isEmptyString(catchDroppedString)) {
                catchDroppedString = catchDroppedString + " and " + getString(R.string.run_saved_by, String.valueOf(savedRuns), NorviRex.getInstance().getLocalStore().getPlayerName(runSavedPlayerId));
            } else {
                catchDroppedString = getString(R.string.run_saved_by, String.valueOf(savedRuns), NorviRex.getInstance().getLocalStore().getPlayerName(runSavedPlayerId));
                Intrinsics.checkNotNullExpressionValue(catchDroppedString, "getString(R.string.run_s…PlayerName(fkRSPlayerId))");
            }
        }
        if (!AppUtils.isEmptyString(catchDroppedString)) {
            WagonWheelBinding2 wagonWheelBinding2 = this.binding;
            if (wagonWheelBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                wagonWheelBinding2 = null;
            }
            wagonWheelBinding2.tvFielderStatment.setVisibility(View.VISIBLE);
            WagonWheelBinding2 wagonWheelBinding22 = this.binding;
            if (wagonWheelBinding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                wagonWheelBinding22 = null;
            }
            wagonWheelBinding22.tvFielderStatment.setText(catchDroppedString);
        }
    }

    /**
     * Only an OK result for request code 1 is read, and data must then be non-null or checkNotNull
     * throws. A missing Selected Player sets the drop-catch fielder to 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the drop-catch fielder as it was.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            Intrinsics.checkNotNull(data);
            Bundle extras = data.getExtras();
            Player player = extras != null ? (Player) extras.getParcelable("Selected Player") : null;
            this.dropCatchPlayerId = player != null ? player.getPkPlayerId() : 0;
        }
    }

    /**
     * Records one fielder event by exact, case-sensitive type, then rebuilds the fielder sentence.
     * A dropped_catch with a positive run count also records those runs as missed by the same
     * fielder: player 7 with 2 runs sets both the drop and missed ids to 7 and missedRuns to 2. A
     * null player stores id 0, and null runs store 0. Any other type changes nothing but still
     * refreshes the text.
     */
    @Override
    public void onBallActionSelected(String type, Player player, Integer runs) {
        if (StringsKt.equals(type, "dropped_catch", false)) {
            this.dropCatchPlayerId = player != null ? player.getPkPlayerId() : 0;
            if (runs != null && runs.intValue() > 0) {
                this.runMissedPlayerId = player != null ? player.getPkPlayerId() : 0;
                this.missedRuns = runs.intValue();
            }
        } else if (StringsKt.equals(type, "runs_missed", false)) {
            this.runMissedPlayerId = player != null ? player.getPkPlayerId() : 0;
            this.missedRuns = runs != null ? runs.intValue() : 0;
        } else if (StringsKt.equals(type, "runs_saved", false)) {
            this.runSavedPlayerId = player != null ? player.getPkPlayerId() : 0;
            this.savedRuns = runs != null ? runs.intValue() : 0;
        }
        updateFielderText();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Up acts like a cancel with no point: angle and percentage are zeroed before returning.
     * Settings opens MatchSettingsActivityKt for the wagon-wheel section, taking the match id and
     * overs from MatchScoreCardActivity.currentMatch, which must be non-null here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            this.wagonAngle = 0.0d;
            this.wagonPercentage = 0.0d;
            returnResult();
        } else if (item.getItemId() == R.id.action_settings) {
            Intent intent = new Intent(this, (Class<?>) MatchSettingsActivityKt.class);
            intent.putExtra("match_id", MatchScoreCardActivity.currentMatch.getPkMatchId());
            Integer num = Integer.valueOf(MatchScoreCardActivity.currentMatch.getOvers());
            Intrinsics.checkNotNullExpressionValue(num, "valueOf(MatchScoreCardActivity.currentMatch.overs)");
            intent.putExtra("match_overs", num.intValue());
            intent.putExtra("extra_setting_type", "SETTING_WW");
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back returns the result with the current point kept, unlike Up, which zeroes it first.
     */
    @Override
    public void onBackPressed() {
        returnResult();
    }

    /**
     * Writes the result into the launching intent itself, so the caller gets back every original
     * extra plus these, then finishes with RESULT_OK. Each fielder value uses this screen's
     * non-zero value, else the edited ball's stored value, else 0. Editing a ball saved with 3
     * saved runs and recording none here returns runs_saved 3. extra_shot_type_id may be null, -1
     * or a chosen id.
     */
    public final void returnResult() {
        Intent intent = getIntent();
        intent.putExtra("playerId", this.dropCatchPlayerId != 0 ? this.dropCatchPlayerId : (this.overBall != null ? this.overBall.getDcPlayerId() : 0));
        getIntent().putExtra("extra_wagon_angle", this.wagonAngle);
        getIntent().putExtra("extra_wagon_percentage", this.wagonPercentage);
        Intent intent2 = getIntent();
        int num = this.runSavedPlayerId != 0 ? this.runSavedPlayerId : (this.overBall != null ? this.overBall.getFkRSPlayerID() : 0);
        intent2.putExtra("rs_playerId", num);

        Intent intent3 = getIntent();
        int num2 = this.savedRuns != 0 ? this.savedRuns : (this.overBall != null ? this.overBall.getSavedRuns() : 0);
        intent3.putExtra("runs_saved", num2);

        Intent intent4 = getIntent();
        int num3 = this.runMissedPlayerId != 0 ? this.runMissedPlayerId : (this.overBall != null ? this.overBall.getFkRMPlayerID() : 0);
        intent4.putExtra("rm_playerId", num3);

        Intent intent5 = getIntent();
        int num4 = this.missedRuns != 0 ? this.missedRuns : this.overBall != null ? this.overBall.getMissedRuns() : 0;
        intent5.putExtra("runs_missed", num4);

        getIntent().putExtra("is_brilliant_catch", this.binding.cbBrilliantCatch.isChecked() ? 1 : 0);
        getIntent().putExtra("is_brilliant_catch", this.binding.cbBrilliantCatch.isChecked() ? 1 : 0);
        getIntent().putExtra("extra_shot_type_id", this.selectedShotTypeId);
        // A null striker sends a null batting hand.
        getIntent().putExtra("extra_batting_hand", this.striker != null ? this.striker.getBattingHand() : null);
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * With a support action bar, the title is wrapped in a span using the roboto_slab_regular font
     * and applied both directly and through AppUtils.setActionBarTitle. Without one, the platform
     * title is set.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString spannableString = new SpannableString(title);
            // It covers the whole title.
            spannableString.setSpan(ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_slab_regular), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setTitle(spannableString);
            AppUtils.setActionBarTitle(spannableString.toString(), getSupportActionBar(), this);
            return;
        }
        super.setTitle(title);
    }
}
