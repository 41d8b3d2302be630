/*
 * Attaches the views of a match-setup screen to fields of StartMatchActivityNew and sends their
 * clicks to its handler methods, using Butter Knife's Utils helpers. The constructor finds each
 * view by resource id under the source view, casts it to the field's declared type and assigns it
 * to the target. Clickable views are also kept in this class's own View fields, and each gets a
 * DebouncingOnClickListener that forwards to a target method. unbind is meant to run once after
 * construction: it nulls the target's view fields, then detaches each listener through the kept
 * View fields and clears them. A second unbind throws IllegalStateException. Several views share
 * one handler, so handlers that take a View receive the view that was actually clicked.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements Unbinder so the owner can hold this object as a plain Unbinder and release the
 * bindings through unbind when the screen's views are no longer needed.
 */
public class StartMatchActivityNew_ViewBinding implements Unbinder {
  /**
   * Holds the bound target until unbind runs. unbind sets it to null, and a null value here is how
   * a repeated unbind is detected and rejected.
   */
  public StartMatchActivityNew target;

  /**
   * Keeps the raw clickable view apart from target.etDateTime. unbind nulls the target's fields
   * before it removes listeners, so it needs this separate reference to reach the view again.
   */
  public View etDateTimeView;

  public View cvTeamAView;

  public View cvTeamBView;

  /**
   * The A1 and B1 copies of the team views are wired to the same handlers as cvTeamA and cvTeamB.
   * Either copy therefore triggers the same team selection.
   */
  public View cvTeamA1View;

  public View cvTeamB1View;

  public View tvTeamAView;

  public View tvTeamASquadView;

  public View tvTeamBSquadView;

  public View tvTeamBView;

  public View tvTeamASquad1View;

  public View tvTeamBSquad1View;

  /**
   * btnNextView and btnSaveForLaterView feed the two main screen actions. Only btnNext passes the
   * clicked view on to its handler.
   */
  public View btnNextView;

  public View btnSaveForLaterView;

  public View tvSelectPowerPlayView;

  /**
   * The four official-role image views (umpire, scorer, live streamer, others) all forward to
   * btnMatchOfficial. The View argument is the only thing that differs between their calls.
   */
  public View ivUmpireView;

  public View ivScorerView;

  public View ivLiveStreamerView;

  public View ivOthersView;

  /**
   * The source must contain every id listed here with a compatible type. Butter Knife's
   * findRequiredView throws IllegalStateException when an id is missing, and castView throws when
   * the type does not match, so binding fails outright instead of leaving a field null. The quoted
   * description strings only serve to name the field and method in those error messages.
   */
  public StartMatchActivityNew_ViewBinding(final StartMatchActivityNew target, View source) {
    this.target = target;

    // The same local is reused for each clickable view. Each time it holds the uncast result, so
    // one reference can be cast into the target field, stored in this class's field, and given a
    // listener.
    View view;
    // findRequiredViewAsType combines lookup and cast. It is used for views that only need a field
    // and no click handler.
    target.etOvers = Utils.findRequiredViewAsType(source, R.id.etOvers, "field 'etOvers'", EditText.class);
    target.etOversLimit = Utils.findRequiredViewAsType(source, R.id.etOversLimit, "field 'etOversLimit'", EditText.class);
    target.edtGround = Utils.findRequiredViewAsType(source, R.id.edtGround, "field 'edtGround'", EditText.class);
    target.ilGrounds = Utils.findRequiredViewAsType(source, R.id.ilGrounds, "field 'ilGrounds'", TextInputLayout.class);
    target.edtCityTown = Utils.findRequiredViewAsType(source, R.id.edtCityTown, "field 'edtCityTown'", EditText.class);
    target.ilCityOrTown = Utils.findRequiredViewAsType(source, R.id.ilCityOrTown, "field 'ilCityOrTown'", TextInputLayout.class);
    // The description names both the field and the method because this view gets a field
    // assignment and a click binding, so an error message points at both.
    view = Utils.findRequiredView(source, R.id.etDateOrTime, "field 'etDateTime' and method 'etDateOrTime'");
    target.etDateTime = Utils.castView(view, R.id.etDateOrTime, "field 'etDateTime'", EditText.class);
    etDateTimeView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the re-enable
    // it posts has run. A rapid double tap across these views therefore reaches the target's
    // handlers only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target parameter, which is why unbind must
        // remove it. Otherwise the view would keep the target reachable through its listener.
        target.etDateOrTime(v);
      }
    });
    target.imgTeamA = Utils.findRequiredViewAsType(source, R.id.imgTeamA, "field 'imgTeamA'", CircleImageView.class);
    // cvTeamA, cvTeamA1 and tvTeamA all call selectTeamAClick. Tapping the image, its copy or the
    // name label all start the same team-A selection.
    view = Utils.findRequiredView(source, R.id.cvTeamA, "field 'cvTeamA' and method 'selectTeamAClick'");
    target.cvTeamA = Utils.castView(view, R.id.cvTeamA, "field 'cvTeamA'", CircleImageView.class);
    cvTeamAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTeamAClick(v);
      }
    });
    // This is the team-B counterpart of the team-A block above. cvTeamB, cvTeamB1 and tvTeamB all
    // call selectTeamBClick.
    view = Utils.findRequiredView(source, R.id.cvTeamB, "field 'cvTeamB' and method 'selectTeamBClick'");
    target.cvTeamB = Utils.castView(view, R.id.cvTeamB, "field 'cvTeamB'", CircleImageView.class);
    cvTeamBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTeamBClick(v);
      }
    });
    // Plain team and captain images get no listeners. Only their cv and tv siblings react to taps.
    target.imgTeamB = Utils.findRequiredViewAsType(source, R.id.imgTeamB, "field 'imgTeamB'", CircleImageView.class);
    target.imgPlusA = Utils.findRequiredViewAsType(source, R.id.imgPlusA, "field 'imgPlusA'", ImageView.class);
    target.imgPlusB = Utils.findRequiredViewAsType(source, R.id.imgPlusB, "field 'imgPlusB'", ImageView.class);
    target.imgPlusA1 = Utils.findRequiredViewAsType(source, R.id.imgPlusA1, "field 'imgPlusA1'", ImageView.class);
    target.imgPlusB1 = Utils.findRequiredViewAsType(source, R.id.imgPlusB1, "field 'imgPlusB1'", ImageView.class);
    target.imgCaptainTeamA = Utils.findRequiredViewAsType(source, R.id.imgCaptainTeamA, "field 'imgCaptainTeamA'", CircleImageView.class);
    target.imgCaptainTeamA1 = Utils.findRequiredViewAsType(source, R.id.imgCaptainTeamA1, "field 'imgCaptainTeamA1'", CircleImageView.class);
    target.imgCaptainTeamB = Utils.findRequiredViewAsType(source, R.id.imgCaptainTeamB, "field 'imgCaptainTeamB'", CircleImageView.class);
    target.imgCaptainTeamB1 = Utils.findRequiredViewAsType(source, R.id.imgCaptainTeamB1, "field 'imgCaptainTeamB1'", CircleImageView.class);
    target.imgTeamA1 = Utils.findRequiredViewAsType(source, R.id.imgTeamA1, "field 'imgTeamA1'", CircleImageView.class);
    // This is the second team-A image. It is bound the same way as cvTeamA, with its own kept View
    // field so unbind can detach it separately.
    view = Utils.findRequiredView(source, R.id.cvTeamA1, "field 'cvTeamA1' and method 'selectTeamAClick'");
    target.cvTeamA1 = Utils.castView(view, R.id.cvTeamA1, "field 'cvTeamA1'", CircleImageView.class);
    cvTeamA1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTeamAClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvTeamB1, "field 'cvTeamB1' and method 'selectTeamBClick'");
    target.cvTeamB1 = Utils.castView(view, R.id.cvTeamB1, "field 'cvTeamB1'", CircleImageView.class);
    cvTeamB1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTeamBClick(v);
      }
    });
    target.imgTeamB1 = Utils.findRequiredViewAsType(source, R.id.imgTeamB1, "field 'imgTeamB1'", CircleImageView.class);
    // Unlike tvTeamA1 further down, tvTeamA is clickable and routes to the same team-A selection
    // as the images.
    view = Utils.findRequiredView(source, R.id.tvTeamA, "field 'tvTeamA' and method 'selectTeamAClick'");
    target.tvTeamA = Utils.castView(view, R.id.tvTeamA, "field 'tvTeamA'", TextView.class);
    tvTeamAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTeamAClick(v);
      }
    });
    // tvTeamASquad and tvTeamASquad1 both call btnPlayingSquadForTeamA. The team-B squad views do
    // the same with btnPlayingSquadForTeamB.
    view = Utils.findRequiredView(source, R.id.tvTeamASquad, "field 'tvTeamASquad' and method 'btnPlayingSquadForTeamA'");
    target.tvTeamASquad = Utils.castView(view, R.id.tvTeamASquad, "field 'tvTeamASquad'", TextView.class);
    tvTeamASquadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPlayingSquadForTeamA(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTeamBSquad, "field 'tvTeamBSquad' and method 'btnPlayingSquadForTeamB'");
    target.tvTeamBSquad = Utils.castView(view, R.id.tvTeamBSquad, "field 'tvTeamBSquad'", TextView.class);
    tvTeamBSquadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPlayingSquadForTeamB(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTeamB, "field 'tvTeamB' and method 'selectTeamBClick'");
    target.tvTeamB = Utils.castView(view, R.id.tvTeamB, "field 'tvTeamB'", TextView.class);
    tvTeamBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTeamBClick(v);
      }
    });
    // tvTeamA1 is bound as a field only, with no click handler, even though its squad sibling
    // tvTeamASquad1 is clickable.
    target.tvTeamA1 = Utils.findRequiredViewAsType(source, R.id.tvTeamA1, "field 'tvTeamA1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTeamASquad1, "field 'tvTeamASquad1' and method 'btnPlayingSquadForTeamA'");
    target.tvTeamASquad1 = Utils.castView(view, R.id.tvTeamASquad1, "field 'tvTeamASquad1'", TextView.class);
    tvTeamASquad1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPlayingSquadForTeamA(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTeamBSquad1, "field 'tvTeamBSquad1' and method 'btnPlayingSquadForTeamB'");
    target.tvTeamBSquad1 = Utils.castView(view, R.id.tvTeamBSquad1, "field 'tvTeamBSquad1'", TextView.class);
    tvTeamBSquad1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPlayingSquadForTeamB(v);
      }
    });
    target.tvTeamB1 = Utils.findRequiredViewAsType(source, R.id.tvTeamB1, "field 'tvTeamB1'", TextView.class);
    // The field and the handler share the name btnNext. Butter Knife tells them apart because one
    // is a field assignment and the other a method call.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'btnNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnNext(v);
      }
    });
    // btnSaveForLater is wired to a handler that takes no arguments. The clicked view is dropped,
    // which works because only this one view routes to it.
    view = Utils.findRequiredView(source, R.id.btnSaveForLater, "field 'btnSaveForLater' and method 'btnSaveForLater'");
    target.btnSaveForLater = Utils.castView(view, R.id.btnSaveForLater, "field 'btnSaveForLater'", Button.class);
    btnSaveForLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This no-argument call must match a handler on the target declared without parameters.
        // Adding a View parameter there would require changing this call too.
        target.btnSaveForLater();
      }
    });
    // The layouts below are bound only as fields. Presumably the target shows, hides or fills
    // them, since none of them gets a listener here.
    target.layoutMatchData = Utils.findRequiredViewAsType(source, R.id.layoutMatchData, "field 'layoutMatchData'", LinearLayout.class);
    target.layoutButtonSaveOrNext = Utils.findRequiredViewAsType(source, R.id.layoutButtonSaveOrNext, "field 'layoutButtonSaveOrNext'", LinearLayout.class);
    target.rbTennis = Utils.findRequiredViewAsType(source, R.id.rbTennis, "field 'rbTennis'", RadioButton.class);
    target.rbLeather = Utils.findRequiredViewAsType(source, R.id.rbLeather, "field 'rbLeather'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rbOther, "field 'rbOther'", RadioButton.class);
    target.ilOvers = Utils.findRequiredViewAsType(source, R.id.ilOvers, "field 'ilOvers'", TextInputLayout.class);
    target.layOvers = Utils.findRequiredViewAsType(source, R.id.layOvers, "field 'layOvers'", LinearLayout.class);
    target.layTeamA1 = Utils.findRequiredViewAsType(source, R.id.layTeamA1, "field 'layTeamA1'", FrameLayout.class);
    target.layTeamA2 = Utils.findRequiredViewAsType(source, R.id.layTeamA2, "field 'layTeamA2'", FrameLayout.class);
    target.layTeamB1 = Utils.findRequiredViewAsType(source, R.id.layTeamB1, "field 'layTeamB1'", FrameLayout.class);
    target.layTeamB2 = Utils.findRequiredViewAsType(source, R.id.layTeamB2, "field 'layTeamB2'", FrameLayout.class);
    target.viewVS = Utils.findRequiredViewAsType(source, R.id.viewVS, "field 'viewVS'", RelativeLayout.class);
    target.viewVS2 = Utils.findRequiredViewAsType(source, R.id.viewVS2, "field 'viewVS2'", RelativeLayout.class);
    target.layTeamNameA1 = Utils.findRequiredViewAsType(source, R.id.layTeamNameA1, "field 'layTeamNameA1'", LinearLayout.class);
    target.layTeamNameA2 = Utils.findRequiredViewAsType(source, R.id.layTeamNameA2, "field 'layTeamNameA2'", LinearLayout.class);
    target.layTeamNameB1 = Utils.findRequiredViewAsType(source, R.id.layTeamNameB1, "field 'layTeamNameB1'", LinearLayout.class);
    target.layTeamNameB2 = Utils.findRequiredViewAsType(source, R.id.layTeamNameB2, "field 'layTeamNameB2'", LinearLayout.class);
    // tvSelectPowerPlay, like btnSaveForLater, calls its handler without the view.
    // tvPowerPlayNumber, bound later, is a separate non-clickable field.
    view = Utils.findRequiredView(source, R.id.tvSelectPowerPlay, "field 'tvSelectPowerPlay' and method 'tvSelectPowerPlay'");
    target.tvSelectPowerPlay = Utils.castView(view, R.id.tvSelectPowerPlay, "field 'tvSelectPowerPlay'", TextView.class);
    tvSelectPowerPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvSelectPowerPlay();
      }
    });
    // This is the first of four views sharing btnMatchOfficial. Each keeps its own View field so
    // unbind can detach all four listeners one by one.
    view = Utils.findRequiredView(source, R.id.ivUmpire, "field 'ivUmpire' and method 'btnMatchOfficial'");
    target.ivUmpire = Utils.castView(view, R.id.ivUmpire, "field 'ivUmpire'", CircleImageView.class);
    ivUmpireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnMatchOfficial(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScorer, "field 'ivScorer' and method 'btnMatchOfficial'");
    target.ivScorer = Utils.castView(view, R.id.ivScorer, "field 'ivScorer'", CircleImageView.class);
    ivScorerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnMatchOfficial(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLiveStreamer, "field 'ivLiveStreamer' and method 'btnMatchOfficial'");
    target.ivLiveStreamer = Utils.castView(view, R.id.ivLiveStreamer, "field 'ivLiveStreamer'", CircleImageView.class);
    ivLiveStreamerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnMatchOfficial(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOthers, "field 'ivOthers' and method 'btnMatchOfficial'");
    target.ivOthers = Utils.castView(view, R.id.ivOthers, "field 'ivOthers'", CircleImageView.class);
    ivOthersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnMatchOfficial(v);
      }
    });
    // The number labels for the official roles and the power play are plain fields. They are bound
    // after the clickable views they sit beside, but the order does not matter because each lookup
    // is independent.
    target.tvUmpireNumber = Utils.findRequiredViewAsType(source, R.id.tvUmpireNumber, "field 'tvUmpireNumber'", TextView.class);
    target.tvScorerNumber = Utils.findRequiredViewAsType(source, R.id.tvScorerNumber, "field 'tvScorerNumber'", TextView.class);
    target.tvOthersNumber = Utils.findRequiredViewAsType(source, R.id.tvOthersNumber, "field 'tvOthersNumber'", TextView.class);
    target.tvLiveStreamerNumber = Utils.findRequiredViewAsType(source, R.id.tvLiveStreamerNumber, "field 'tvLiveStreamerNumber'", TextView.class);
    target.tvPowerPlayNumber = Utils.findRequiredViewAsType(source, R.id.tvPowerPlayNumber, "field 'tvPowerPlayNumber'", TextView.class);
    target.tvInfoOfTheHundred = Utils.findRequiredViewAsType(source, R.id.tvInfoOfTheHundred, "field 'tvInfoOfTheHundred'", TextView.class);
    target.ilOversPair = Utils.findRequiredViewAsType(source, R.id.ilOversPair, "field 'ilOversPair'", TextInputLayout.class);
    target.etOversPair = Utils.findRequiredViewAsType(source, R.id.etOversPair, "field 'etOversPair'", EditText.class);
    target.ilBalls = Utils.findRequiredViewAsType(source, R.id.ilBalls, "field 'ilBalls'", TextInputLayout.class);
    target.etBalls = Utils.findRequiredViewAsType(source, R.id.etBalls, "field 'etBalls'", EditText.class);
    // ChipCloud and Spinner fields use the same required lookup. A layout that supplies a
    // different widget type under these ids makes castView throw during construction.
    target.chipCloudMatchType = Utils.findRequiredViewAsType(source, R.id.chipCloudMatchType, "field 'chipCloudMatchType'", ChipCloud.class);
    target.spinMatchFormat = Utils.findRequiredViewAsType(source, R.id.spinMatchFormat, "field 'spinMatchFormat'", Spinner.class);
    target.lnrMatchFormat = Utils.findRequiredViewAsType(source, R.id.lnrMatchFormat, "field 'lnrMatchFormat'", LinearLayout.class);
    target.lnrMatchType = Utils.findRequiredViewAsType(source, R.id.lnrMatchType, "field 'lnrMatchType'", RelativeLayout.class);
    target.layPowerPlay = Utils.findRequiredViewAsType(source, R.id.layPowerPlay, "field 'layPowerPlay'", LinearLayout.class);
    target.lnrBallType = Utils.findRequiredViewAsType(source, R.id.lnrBallType, "field 'lnrBallType'", LinearLayout.class);
    target.lnrPitchType = Utils.findRequiredViewAsType(source, R.id.lnrPitchType, "field 'lnrPitchType'", RelativeLayout.class);
    target.chipCloudPitchType = Utils.findRequiredViewAsType(source, R.id.chipCloudPitchType, "field 'chipCloudPitchType'", ChipCloud.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.ivStrip = Utils.findRequiredViewAsType(source, R.id.ivStrip, "field 'ivStrip'", ImageView.class);
    // The scroll view is the last binding. If the constructor returns without throwing, every
    // field assigned above holds a view.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because this.target is cleared before the target's fields are nulled,
    // and those fields are reached through this copy.
    StartMatchActivityNew target = this.target;
    // A second call finds the field already null and throws. This makes a repeated unbind fail
    // loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first drops this binding's reference to the target, so the target is no
    // longer reachable through it.
    this.target = null;

    // After this point any code in the target that reads these view fields gets null. Handlers or
    // callbacks that may still run after unbind must check for that.
    target.etOvers = null;
    target.etOversLimit = null;
    target.edtGround = null;
    target.ilGrounds = null;
    target.edtCityTown = null;
    target.ilCityOrTown = null;
    target.etDateTime = null;
    target.imgTeamA = null;
    target.cvTeamA = null;
    target.cvTeamB = null;
    target.imgTeamB = null;
    target.imgPlusA = null;
    target.imgPlusB = null;
    target.imgPlusA1 = null;
    target.imgPlusB1 = null;
    target.imgCaptainTeamA = null;
    target.imgCaptainTeamA1 = null;
    target.imgCaptainTeamB = null;
    target.imgCaptainTeamB1 = null;
    target.imgTeamA1 = null;
    target.cvTeamA1 = null;
    target.cvTeamB1 = null;
    target.imgTeamB1 = null;
    target.tvTeamA = null;
    target.tvTeamASquad = null;
    target.tvTeamBSquad = null;
    target.tvTeamB = null;
    target.tvTeamA1 = null;
    target.tvTeamASquad1 = null;
    target.tvTeamBSquad1 = null;
    target.tvTeamB1 = null;
    target.btnNext = null;
    target.btnSaveForLater = null;
    target.layoutMatchData = null;
    target.layoutButtonSaveOrNext = null;
    target.rbTennis = null;
    target.rbLeather = null;
    target.rbOther = null;
    target.ilOvers = null;
    target.layOvers = null;
    target.layTeamA1 = null;
    target.layTeamA2 = null;
    target.layTeamB1 = null;
    target.layTeamB2 = null;
    target.viewVS = null;
    target.viewVS2 = null;
    target.layTeamNameA1 = null;
    target.layTeamNameA2 = null;
    target.layTeamNameB1 = null;
    target.layTeamNameB2 = null;
    target.tvSelectPowerPlay = null;
    target.ivUmpire = null;
    target.ivScorer = null;
    target.ivLiveStreamer = null;
    target.ivOthers = null;
    target.tvUmpireNumber = null;
    target.tvScorerNumber = null;
    target.tvOthersNumber = null;
    target.tvLiveStreamerNumber = null;
    target.tvPowerPlayNumber = null;
    target.tvInfoOfTheHundred = null;
    target.ilOversPair = null;
    target.etOversPair = null;
    target.ilBalls = null;
    target.etBalls = null;
    target.chipCloudMatchType = null;
    target.spinMatchFormat = null;
    target.lnrMatchFormat = null;
    target.lnrMatchType = null;
    target.layPowerPlay = null;
    target.lnrBallType = null;
    target.lnrPitchType = null;
    target.chipCloudPitchType = null;
    target.ivBackground = null;
    target.tvNote = null;
    target.ivStrip = null;
    target.scrollView = null;

    // Listeners are removed through the kept View fields because the target's typed fields were
    // just nulled. Removing them breaks the path from each view to the anonymous listener that
    // captured the target.
    etDateTimeView.setOnClickListener(null);
    etDateTimeView = null;
    cvTeamAView.setOnClickListener(null);
    cvTeamAView = null;
    cvTeamBView.setOnClickListener(null);
    cvTeamBView = null;
    cvTeamA1View.setOnClickListener(null);
    cvTeamA1View = null;
    cvTeamB1View.setOnClickListener(null);
    cvTeamB1View = null;
    tvTeamAView.setOnClickListener(null);
    tvTeamAView = null;
    tvTeamASquadView.setOnClickListener(null);
    tvTeamASquadView = null;
    tvTeamBSquadView.setOnClickListener(null);
    tvTeamBSquadView = null;
    tvTeamBView.setOnClickListener(null);
    tvTeamBView = null;
    tvTeamASquad1View.setOnClickListener(null);
    tvTeamASquad1View = null;
    tvTeamBSquad1View.setOnClickListener(null);
    tvTeamBSquad1View = null;
    // The button, power-play and official views are released the same way. Each listener is
    // detached before its field is cleared, since after clearing there is no reference left to
    // reach the view.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnSaveForLaterView.setOnClickListener(null);
    btnSaveForLaterView = null;
    tvSelectPowerPlayView.setOnClickListener(null);
    tvSelectPowerPlayView = null;
    ivUmpireView.setOnClickListener(null);
    ivUmpireView = null;
    ivScorerView.setOnClickListener(null);
    ivScorerView = null;
    ivLiveStreamerView.setOnClickListener(null);
    ivLiveStreamerView = null;
    // This is the last detach. Once unbind returns, the target's bound fields, this object's
    // target and all kept View fields are null.
    ivOthersView.setOnClickListener(null);
    ivOthersView = null;
  }
}
