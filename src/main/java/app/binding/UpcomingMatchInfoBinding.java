/*
 * Wraps the root of the activity_upcoming_match_info layout together with typed references to its
 * toolbar, progress bar, container, included streaming section and text views. A caller either
 * inflates the layout through inflate or hands an existing root to bind. bind searches that root
 * for each required child by id and builds the holder only when all of them are present; otherwise
 * it throws. Because every field is final, a holder stays tied to the one root it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds layout activity_upcoming_match_info.
 */
public final class UpcomingMatchInfoBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds a nested binding for the included streaming layout instead of a raw view. bind creates
   * it from the view found under R.id.layoutStreaming, so that layout's own children are resolved
   * against the included root.
   */
  @NonNull
  public final StreamingTextBinding layoutStreaming;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout layContainer;

  @NonNull
  public final TextView tvTeams;

  @NonNull
  public final TextView tvMatchDate;

  @NonNull
  public final TextView tvOvers;

  @NonNull
  public final TextView tvGround;

  @NonNull
  public final TextView tvTournament;

  /**
   * Public, so a holder can also be built directly, but only bind checks that each view exists
   * before calling it.
   */
  public UpcomingMatchInfoBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull StreamingTextBinding layoutStreaming, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout layContainer, @NonNull TextView tvTeams, @NonNull TextView tvMatchDate, @NonNull TextView tvOvers, @NonNull TextView tvGround, @NonNull TextView tvTournament) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.layoutStreaming = layoutStreaming;
    this.progressBar = progressBar;
    this.layContainer = layContainer;
    this.tvTeams = tvTeams;
    this.tvMatchDate = tvMatchDate;
    this.tvOvers = tvOvers;
    this.tvGround = tvGround;
    this.tvTournament = tvTournament;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container. The caller must place getRoot() into a hierarchy itself.
    return bind(inflater.inflate(R.layout.activity_upcoming_match_info, null, false));
  }

  @NonNull
  public static UpcomingMatchInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id still names
    // the first child that was not found. The casts run before the null checks: a null result
    // passes any cast, while a view of another type throws ClassCastException instead of the
    // missing-view error.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.layoutStreaming;
      View layoutStreaming = ViewBindings.findChildViewById(rootView, id);
      if (layoutStreaming == null) {
        break missingId;
      }
      StreamingTextBinding binding_layoutStreaming = StreamingTextBinding.bind(layoutStreaming);
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.layContainer;
      FrameLayout layContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }
      id = R.id.tvTeams;
      TextView tvTeams = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeams == null) {
        break missingId;
      }
      id = R.id.tvMatchDate;
      TextView tvMatchDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDate == null) {
        break missingId;
      }
      id = R.id.tvOvers;
      TextView tvOvers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOvers == null) {
        break missingId;
      }
      id = R.id.tvGround;
      TextView tvGround = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGround == null) {
        break missingId;
      }
      id = R.id.tvTournament;
      TextView tvTournament = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTournament == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only here, after every child was found, so a root of
      // another type fails at this point even when all children exist.
      return new UpcomingMatchInfoBinding((LinearLayout) rootView, toolbar, binding_layoutStreaming, progressBar, layContainer, tvTeams, tvMatchDate, tvOvers, tvGround, tvTournament);
    }
    // getResourceName turns the stored id into its full resource name, so the message names the
    // view. Throwing, rather than returning null, is how bind reports an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
