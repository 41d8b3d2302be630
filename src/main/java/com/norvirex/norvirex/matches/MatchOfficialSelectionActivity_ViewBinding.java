/*
 * Puts eleven clickable views of the official selection screen into
 * MatchOfficialSelectionActivity's fields and sends each click to the activity method of the same
 * name, passing the clicked view. Every view gets a ButterKnife DebouncingOnClickListener, which
 * ignores further clicks until the main thread has handled the one just accepted, so quick repeat
 * taps act once. The binding keeps its own reference to each view so that unbind can still detach
 * the listeners after nulling the activity's fields. Every lookup throws if its id is missing from
 * the layout.
 */
package com.norvirex.norvirex.matches;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public class MatchOfficialSelectionActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives fields and clicks; nulled by unbind so a second call fails.
   */
  public MatchOfficialSelectionActivity target;

  /**
   * This and the view fields below mirror the activity's views. They are held here because unbind
   * nulls the activity's fields first but still needs the views to remove listeners.
   */
  public View umpire1View;

  public View btnDoneView;

  public View umpire2View;

  public View umpire3View;

  public View umpire4View;

  public View scorer1View;

  public View scorer2View;

  public View commentatorView;

  public View matchRefereeView;

  public View groundManView;

  public View liveStreamerView;

  public MatchOfficialSelectionActivity_ViewBinding(final MatchOfficialSelectionActivity target,
      View source) {
    this.target = target;

    // One local reused for each lookup; each result is also saved in a field before the next
    // lookup overwrites it.
    View view;
    // The message names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.viewUmpire1, "field 'viewUmpire1' and method 'viewUmpire1'");
    target.viewUmpire1 = view;
    umpire1View = view;
    // The listener captures the final target, so a click calls target.viewUmpire1 with the view
    // that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewUmpire1(p0);
      }
    });
    // btnDone is cast to the custom Button type for the field, while the listener is set on the
    // view as found; a view of another class throws here.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'btnDone'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDone(p0);
      }
    });
    // The remaining views follow the same steps: look up, store on the activity, store here,
    // attach a debounced listener calling the matching method.
    view = Utils.findRequiredView(source, R.id.viewUmpire2, "field 'viewUmpire2' and method 'viewUmpire2'");
    target.viewUmpire2 = view;
    umpire2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewUmpire2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewUmpire3, "field 'viewUmpire3' and method 'viewUmpire3'");
    target.viewUmpire3 = view;
    umpire3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewUmpire3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewUmpire4, "field 'viewUmpire4' and method 'viewUmpire4'");
    target.viewUmpire4 = view;
    umpire4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewUmpire4(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewScorer1, "field 'viewScorer1' and method 'viewScorer1'");
    target.viewScorer1 = view;
    scorer1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewScorer1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewScorer2, "field 'viewScorer2' and method 'viewScorer2'");
    target.viewScorer2 = view;
    scorer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewScorer2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewCommentator, "field 'viewCommentator' and method 'viewCommentator'");
    target.viewCommentator = view;
    commentatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCommentator(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewMatchReferee, "field 'viewMatchReferee' and method 'viewMatchReferee'");
    target.viewMatchReferee = view;
    matchRefereeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewMatchReferee(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewGroundMan, "field 'viewGroundMan' and method 'viewGroundMan'");
    target.viewGroundMan = view;
    groundManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewGroundMan(p0);
      }
    });
    // Last of the eleven; unbind below clears them in this same order.
    view = Utils.findRequiredView(source, R.id.viewLiveStreamer, "field 'viewLiveStreamer' and method 'viewLiveStreamer'");
    target.viewLiveStreamer = view;
    liveStreamerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewLiveStreamer(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local lets its fields be cleared below after this.target is nulled,
    // and a repeated call sees null and throws.
    MatchOfficialSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven activity fields are nulled before the listeners are detached.
    target.viewUmpire1 = null;
    target.btnDone = null;
    target.viewUmpire2 = null;
    target.viewUmpire3 = null;
    target.viewUmpire4 = null;
    target.viewScorer1 = null;
    target.viewScorer2 = null;
    target.viewCommentator = null;
    target.viewMatchReferee = null;
    target.viewGroundMan = null;
    target.viewLiveStreamer = null;

    // Listener removal uses the binding's own references, because the activity fields are already
    // null; it also drops the listeners, which hold the activity.
    umpire1View.setOnClickListener(null);
    umpire1View = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    umpire2View.setOnClickListener(null);
    umpire2View = null;
    umpire3View.setOnClickListener(null);
    umpire3View = null;
    umpire4View.setOnClickListener(null);
    umpire4View = null;
    scorer1View.setOnClickListener(null);
    scorer1View = null;
    scorer2View.setOnClickListener(null);
    scorer2View = null;
    commentatorView.setOnClickListener(null);
    commentatorView = null;
    matchRefereeView.setOnClickListener(null);
    matchRefereeView = null;
    groundManView.setOnClickListener(null);
    groundManView = null;
    liveStreamerView.setOnClickListener(null);
    liveStreamerView = null;
  }
}
