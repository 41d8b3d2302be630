/*
 * Wraps the inflated fragment_story_match_result layout in an object holding typed references to
 * its LinearLayout root, a nested footer binding and fourteen child views: eleven text views, two
 * circular image views and a FrameLayout. Callers either use one of the two inflate methods, both
 * of which end in bind, or pass an existing view tree straight to bind. bind looks up each child
 * by resource id in a fixed order and stops at the first one that is absent. It then throws a
 * NullPointerException naming that id, so a returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** View binding for the fragment_story_match_result layout. */
public final class FragmentStoryMatchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a binding, not a view: bind passes the child found under R.id.footer to
   * ViewFooterBinding.bind, and the footer's own children are reached through the object that call
   * returns.
   */
  @NonNull
  public final ViewFooterBinding footer;

  @NonNull
  public final TextView tvRoundName;

  @NonNull
  public final TextView tvTournamentName;

  @NonNull
  public final TextView tvGroundName;

  @NonNull
  public final CircleImageView civTeamALogo;

  @NonNull
  public final CircleImageView civTeamBLogo;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTeamAScore;

  @NonNull
  public final TextView tvTeamAOvers;

  @NonNull
  public final TextView tvTeamBScore;

  @NonNull
  public final TextView tvTeamBOvers;

  @NonNull
  public final FrameLayout layMain;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself just stores the references as given.
   */
  private FragmentStoryMatchResultBinding(@NonNull LinearLayout rootView, @NonNull ViewFooterBinding footer, @NonNull TextView tvRoundName, @NonNull TextView tvTournamentName, @NonNull TextView tvGroundName, @NonNull CircleImageView civTeamALogo, @NonNull CircleImageView civTeamBLogo, @NonNull TextView tvTeamName, @NonNull TextView tvResult, @NonNull TextView tvTeamAName, @NonNull TextView tvTeamBName, @NonNull TextView tvTeamAScore, @NonNull TextView tvTeamAOvers, @NonNull TextView tvTeamBScore, @NonNull TextView tvTeamBOvers, @NonNull FrameLayout layMain) {
    this.rootView = rootView;
    this.footer = footer;
    this.tvRoundName = tvRoundName;
    this.tvTournamentName = tvTournamentName;
    this.tvGroundName = tvGroundName;
    this.civTeamALogo = civTeamALogo;
    this.civTeamBLogo = civTeamBLogo;
    this.tvTeamName = tvTeamName;
    this.tvResult = tvResult;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamBName = tvTeamBName;
    this.tvTeamAScore = tvTeamAScore;
    this.tvTeamAOvers = tvTeamAOvers;
    this.tvTeamBScore = tvTeamBScore;
    this.tvTeamBOvers = tvTeamBOvers;
    this.layMain = layMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and the view is not attached; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentStoryMatchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new layout's root rather than
    // the parent; a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_story_match_result, parent, false);
    // Attaching is done by hand after inflation so that root stays the new layout's view either
    // way; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains every required id; the root must also be a
   * LinearLayout, because it is cast to one on success and a ClassCastException follows otherwise.
   */
  @NonNull
  public static FragmentStoryMatchResultBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after it, with id
    // still holding that view's id; control never runs off the block's end, because its last
    // statement returns.
    missingId: {
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ViewFooterBinding binding_footer = ViewFooterBinding.bind(footer);

      id = R.id.tvRoundName;
      TextView tvRoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundName == null) {
        break missingId;
      }

      id = R.id.tvTournamentName;
      TextView tvTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentName == null) {
        break missingId;
      }

      id = R.id.tvGroundName;
      TextView tvGroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundName == null) {
        break missingId;
      }

      id = R.id.civTeamALogo;
      CircleImageView civTeamALogo = ViewBindings.findChildViewById(rootView, id);
      if (civTeamALogo == null) {
        break missingId;
      }

      id = R.id.civTeamBLogo;
      CircleImageView civTeamBLogo = ViewBindings.findChildViewById(rootView, id);
      if (civTeamBLogo == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTeamAScore;
      TextView tvTeamAScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAScore == null) {
        break missingId;
      }

      id = R.id.tvTeamAOvers;
      TextView tvTeamAOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAOvers == null) {
        break missingId;
      }

      id = R.id.tvTeamBScore;
      TextView tvTeamBScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBScore == null) {
        break missingId;
      }

      id = R.id.tvTeamBOvers;
      TextView tvTeamBOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBOvers == null) {
        break missingId;
      }

      id = R.id.layMain;
      FrameLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      return new FragmentStoryMatchResultBinding((LinearLayout) rootView, binding_footer, tvRoundName, tvTournamentName, tvGroundName, civTeamALogo, civTeamBLogo, tvTeamName, tvResult, tvTeamAName, tvTeamBName, tvTeamAScore, tvTeamAOvers, tvTeamBScore, tvTeamBOvers, layMain);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry. For example, a layout lacking tvResult yields a message ending in
    // id/tvResult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
