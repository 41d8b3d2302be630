/*
 * Finds the activity's views by id under a root view, stores them in the activity's fields and
 * connects the start-innings and forfeit buttons to the activity's click methods; unbind undoes
 * all of it. The constructor must run before unbind, and unbind may run only once. The two button
 * views are also kept in this object, because unbind has to remove their listeners after the
 * activity's own fields are already cleared.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/**
 * Binds StartInningsActivity's @BindView fields and @OnClick methods (the binding ButterKnife's
 * processor makes from those annotations).
 */
public class StartInningsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  public StartInningsActivity activity;

  /**
   * Kept only so unbind can remove this button's click listener without another lookup.
   */
  public View btnStartInningsView;

  public View btnForfeitView;

  @UiThread
  public StartInningsActivity_ViewBinding(StartInningsActivity activity) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run or the required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public StartInningsActivity_ViewBinding(final StartInningsActivity activity, View source) {
    this.activity = activity;
    View view;
    // The lookup fails if the id is missing or the view is not of the given class; the quoted text
    // names the field in that failure.
    activity.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    activity.tvBatingTeam = Utils.findRequiredViewAsType(source, R.id.tvBattingTeam, "field 'tvBatingTeam'", TextView.class);
    activity.tvBowlingTeam = Utils.findRequiredViewAsType(source, R.id.tvBowlingTeam, "field 'tvBowlingTeam'", TextView.class);
    activity.tvScorerTitle = Utils.findRequiredViewAsType(source, R.id.tvScorerTitle, "field 'tvScorerTitle'", TextView.class);
    activity.viewBatsman1 = Utils.findRequiredView(source, R.id.viewBatsman1, "field 'viewBatsman1'");
    activity.viewBatsman2 = Utils.findRequiredView(source, R.id.viewBatsman2, "field 'viewBatsman2'");
    activity.viewScorer = Utils.findRequiredView(source, R.id.viewScorer, "field 'viewScorer'");
    activity.viewFielder1 = Utils.findRequiredView(source, R.id.viewFielder1, "field 'viewFielder1'");
    activity.fabCamera = Utils.findRequiredViewAsType(source, R.id.fabCamera, "field 'fabCamera'", FloatingActionButton.class);
    activity.layScorer = Utils.findRequiredViewAsType(source, R.id.layScorer, "field 'layScorer'", LinearLayout.class);
    // For each of these buttons the view is looked up once, cast for the activity's field, kept
    // here and given its click listener.
    view = Utils.findRequiredView(source, R.id.btnStartInnings, "field 'btnStartInnings' and method 'btnStartInnings'");
    activity.btnStartInnings = Utils.castView(view, R.id.btnStartInnings, "field 'btnStartInnings'", Button.class);
    btnStartInningsView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not start the innings twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.btnStartInnings(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnForfeit, "field 'btnForfeit' and method 'btnForfeit'");
    activity.btnForfeit = Utils.castView(view, R.id.btnForfeit, "field 'btnForfeit'", Button.class);
    btnForfeitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.btnForfeit(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartInningsActivity activity = this.activity;
    // A second unbind ends here, because the first one set the activity to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.tvInfo = null;
    activity.tvBatingTeam = null;
    activity.tvBowlingTeam = null;
    activity.tvScorerTitle = null;
    activity.viewBatsman1 = null;
    activity.viewBatsman2 = null;
    activity.viewScorer = null;
    activity.viewFielder1 = null;
    activity.fabCamera = null;
    activity.layScorer = null;
    activity.btnStartInnings = null;
    activity.btnForfeit = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // hold the activity.
    btnStartInningsView.setOnClickListener(null);
    btnStartInningsView = null;
    btnForfeitView.setOnClickListener(null);
    btnForfeitView = null;
  }
}
