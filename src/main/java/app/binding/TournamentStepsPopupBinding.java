/*
 * Gives typed access to the views of the activity_tournament_steps_popup layout. inflate builds
 * the tree and passes its root to bind, which finds five children by id. bind stores the root both
 * as rootView and as rootLayout, and then constructs the binding. A missing id makes bind throw
 * with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class TournamentStepsPopupBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnStart;

  /**
   * Always the same object as rootView, because bind fills it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvPopupData;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  public TournamentStepsPopupBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStart,
      @NonNull RelativeLayout rootLayout, @NonNull LottieAnimationView lottieView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvPopupData,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.rootLayout = rootLayout;
    this.lottieView = lottieView;
    this.nestedScrollView = nestedScrollView;
    this.rvPopupData = rvPopupData;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static TournamentStepsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentStepsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tournament_steps_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentStepsPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnStart;
      Button btnStart = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own view is taken by casting
      // instead; this throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The Lottie animation view is resolved like any other child and fails the same way if its
      // id is absent.
      id = R.id.lottieView;
      LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvPopupData;
      RecyclerView rvPopupData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPopupData == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView and rootLayout are passed the same
      // instance.
      return new TournamentStepsPopupBinding((RelativeLayout) rootView, btnStart, rootLayout,
          lottieView, nestedScrollView, rvPopupData, tvTitle1, tvTitle2);
    }
    // id holds the failed lookup, for example R.id.tvTitle2 if that view is absent, which
    // getResourceName turns into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
