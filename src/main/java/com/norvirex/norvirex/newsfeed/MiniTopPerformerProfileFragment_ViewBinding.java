/*
 * Wires a fragment's layout to its fields and click handlers in the Butter Knife style. The
 * constructor looks up each required view in the source hierarchy and casts it into a field on the
 * target. It then attaches debounced listeners that forward clicks to the target's handler
 * methods. Each view that gets a listener is also kept in this binding's own fields so unbind can
 * detach it. unbind nulls the target's fields and may run only once; a second call throws.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * One instance is created per inflated view and holds the fragment until unbind clears it.
 */
public class MiniTopPerformerProfileFragment_ViewBinding implements Unbinder {
  public MiniTopPerformerProfileFragment target;

  /**
   * The six view fields exist only so unbind can remove their listeners; btnShare and btnClose
   * have no matching field on the target.
   */
  public View viewIvPlayerPhoto;

  public View viewIvPreviousArrow;

  public View viewIvNextArrow;

  public View viewBtnViewMatch;

  public View viewBtnShare;

  public View viewBtnClose;

  /**
   * Every lookup goes through findRequiredView or findRequiredViewAsType, so a layout missing any
   * of these ids makes construction throw. The quoted description names the field or method that
   * needed the view.
   */
  public MiniTopPerformerProfileFragment_ViewBinding(final MiniTopPerformerProfileFragment target,
      View source) {
    this.target = target;

    View view;
    // ivPlayerPhoto is both a field and a click target: the view is found once, cast into the
    // field, stored for unbind, then given a listener that calls target.ivPlayerPhoto.
    view = Utils.findRequiredView(source, R.id.ivPlayerPhoto, "field 'ivPlayerPhoto' and method 'ivPlayerPhoto'");
    target.ivPlayerPhoto = Utils.castView(view, R.id.ivPlayerPhoto, "field 'ivPlayerPhoto'", ImageView.class);
    viewIvPlayerPhoto = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // its posted re-enable has run on the main thread. A quick double tap therefore reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPlayerPhoto(p0);
      }
    });
    // The stat views from here to tvEconomy are display-only, so they get no listener and no
    // binding field.
    target.ivBadge = Utils.findRequiredViewAsType(source, R.id.ivBadge, "field 'ivBadge'", ImageView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPlayerRole = Utils.findRequiredViewAsType(source, R.id.tvPlayerRole, "field 'tvPlayerRole'", TextView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tvTeamName, "field 'tvTeamName'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.tvOrdinal = Utils.findRequiredViewAsType(source, R.id.tvOrdinal, "field 'tvOrdinal'", TextView.class);
    target.tvMVPScore = Utils.findRequiredViewAsType(source, R.id.tvMVPScore, "field 'tvMVPScore'", TextView.class);
    target.tvMVPScoreTittle = Utils.findRequiredViewAsType(source, R.id.tvMVPScoreTittle, "field 'tvMVPScoreTittle'", TextView.class);
    target.tvRun = Utils.findRequiredViewAsType(source, R.id.tvRun, "field 'tvRun'", TextView.class);
    target.tvBall = Utils.findRequiredViewAsType(source, R.id.tvBall, "field 'tvBall'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tvFour, "field 'tvFour'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tvSix, "field 'tvSix'", TextView.class);
    target.tvSR = Utils.findRequiredViewAsType(source, R.id.tvSR, "field 'tvSR'", TextView.class);
    target.tvOver = Utils.findRequiredViewAsType(source, R.id.tvOver, "field 'tvOver'", TextView.class);
    target.tvMaiden = Utils.findRequiredViewAsType(source, R.id.tvMaiden, "field 'tvMaiden'", TextView.class);
    target.tvRunGiven = Utils.findRequiredViewAsType(source, R.id.tvRunGiven, "field 'tvRunGiven'", TextView.class);
    target.tvWickets = Utils.findRequiredViewAsType(source, R.id.tvWickets, "field 'tvWickets'", TextView.class);
    target.tvEconomy = Utils.findRequiredViewAsType(source, R.id.tvEconomy, "field 'tvEconomy'", TextView.class);
    // The previous and next arrows follow the same find, cast, store and listen steps and call the
    // target's ivPreviousArrow and ivNextArrow.
    view = Utils.findRequiredView(source, R.id.ivPreviousArrow, "field 'ivPreviousArrow' and method 'ivPreviousArrow'");
    target.ivPreviousArrow = Utils.castView(view, R.id.ivPreviousArrow, "field 'ivPreviousArrow'", ImageView.class);
    viewIvPreviousArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPreviousArrow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNextArrow, "field 'ivNextArrow' and method 'ivNextArrow'");
    target.ivNextArrow = Utils.castView(view, R.id.ivNextArrow, "field 'ivNextArrow'", ImageView.class);
    viewIvNextArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivNextArrow(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.layContent, "field 'layContent'", LinearLayout.class);
    target.layBatting = Utils.findRequiredViewAsType(source, R.id.layBatting, "field 'layBatting'", LinearLayout.class);
    target.layBowling = Utils.findRequiredViewAsType(source, R.id.layBowling, "field 'layBowling'", LinearLayout.class);
    target.layMVP = Utils.findRequiredViewAsType(source, R.id.layMVP, "field 'layMVP'", LinearLayout.class);
    target.tvTimeFilter = Utils.findRequiredViewAsType(source, R.id.tvTimeFilter, "field 'tvTimeFilter'", TextView.class);
    // btnViewMatch is cast to the app's own Button class, so the target field and the layout view
    // must both be that type.
    view = Utils.findRequiredView(source, R.id.btnViewMatch, "field 'btnViewMatch' and method 'btnViewMatch'");
    target.btnViewMatch = Utils.castView(view, R.id.btnViewMatch, "field 'btnViewMatch'", Button.class);
    viewBtnViewMatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnViewMatch(p0);
      }
    });
    // btnShare is only a click target: nothing is written into the target, and the view is kept
    // only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'btnShare'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShare(p0);
      }
    });
    // The view with id btnClose forwards to the target's btnBack method, so close and back share
    // one handler.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnBack'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniTopPerformerProfileFragment target = this.target;
    // Reading target into a local and nulling the field before anything else makes a second unbind
    // fail at once instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set to null, so the fragment no longer references
    // the old view tree.
    target.ivPlayerPhoto = null;
    target.ivBadge = null;
    target.tvPlayerName = null;
    target.tvTitle = null;
    target.tvPlayerRole = null;
    target.tvTeamName = null;
    target.tvRank = null;
    target.tvOrdinal = null;
    target.tvMVPScore = null;
    target.tvMVPScoreTittle = null;
    target.tvRun = null;
    target.tvBall = null;
    target.tvFour = null;
    target.tvSix = null;
    target.tvSR = null;
    target.tvOver = null;
    target.tvMaiden = null;
    target.tvRunGiven = null;
    target.tvWickets = null;
    target.tvEconomy = null;
    target.ivPreviousArrow = null;
    target.ivNextArrow = null;
    target.progressBar = null;
    target.layContent = null;
    target.layBatting = null;
    target.layBowling = null;
    target.layMVP = null;
    target.tvTimeFilter = null;
    target.btnViewMatch = null;

    // Listeners are removed before the stored views are dropped. Each anonymous listener captures
    // target and would otherwise keep it reachable from the view.
    viewIvPlayerPhoto.setOnClickListener(null);
    viewIvPlayerPhoto = null;
    viewIvPreviousArrow.setOnClickListener(null);
    viewIvPreviousArrow = null;
    viewIvNextArrow.setOnClickListener(null);
    viewIvNextArrow = null;
    viewBtnViewMatch.setOnClickListener(null);
    viewBtnViewMatch = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
