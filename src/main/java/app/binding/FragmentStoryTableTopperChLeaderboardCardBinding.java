/*
 * Binds the leaderboard card layout: rank, name, logo, badge, left and right label/value pairs, a
 * date, a title and an included footer. bind resolves fifteen children by id in a fixed order,
 * throws NullPointerException naming the first missing id, and wraps the footer include in
 * ViewFooterBinding. containerLayout is not searched for like the others. It is the root view
 * itself cast to RelativeLayout, so after bind, containerLayout and rootView hold the same object.
 * inflate builds the layout from its resource and hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentStoryTableTopperChLeaderboardCardBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivBall;

  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final LinearLayout layMain;

  /**
   * The same object as rootView when built by bind, which fills it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvLeftValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankType;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvRightValue;

  @NonNull
  public final TextView tvSinceDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nested binding for the included footer layout, built from the view found under the viewFooter
   * id.
   */
  @NonNull
  public final ViewFooterBinding viewFooter;

  /**
   * Takes rootView and containerLayout as separate arguments, so a direct caller may pass
   * different objects. bind always passes the root for both.
   */
  public FragmentStoryTableTopperChLeaderboardCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBadge, @NonNull ImageView ivBall, @NonNull CircleImageView ivLogo,
      @NonNull LinearLayout layMain, @NonNull RelativeLayout containerLayout,
      @NonNull TextView tvDesc, @NonNull TextView tvLeftText, @NonNull TextView tvLeftValue,
      @NonNull TextView tvName, @NonNull TextView tvRank, @NonNull TextView tvRankType,
      @NonNull TextView tvRightText, @NonNull TextView tvRightValue, @NonNull TextView tvSinceDate,
      @NonNull TextView tvTitle, @NonNull ViewFooterBinding viewFooter) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivBall = ivBall;
    this.ivLogo = ivLogo;
    this.layMain = layMain;
    this.containerLayout = containerLayout;
    this.tvDesc = tvDesc;
    this.tvLeftText = tvLeftText;
    this.tvLeftValue = tvLeftValue;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvRankType = tvRankType;
    this.tvRightText = tvRightText;
    this.tvRightValue = tvRightValue;
    this.tvSinceDate = tvSinceDate;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryTableTopperChLeaderboardCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_story_table_topper_ch_leaderboard_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryTableTopperChLeaderboardCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivBall;
      ImageView ivBall = ViewBindings.findChildViewById(rootView, id);
      if (ivBall == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      CircleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      // No lookup and no change to id happen here. If the root is not a RelativeLayout, this cast
      // throws ClassCastException at once, before the remaining eleven lookups run and without a
      // missing-id message.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLeftText;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tvLeftValue;
      TextView tvLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRankType;
      TextView tvRankType = ViewBindings.findChildViewById(rootView, id);
      if (tvRankType == null) {
        break missingId;
      }

      id = R.id.tvRightText;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tvRightValue;
      TextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
        break missingId;
      }

      id = R.id.tvSinceDate;
      TextView tvSinceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSinceDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      // Found as a plain View because the footer is an included layout. The nested binding below
      // gives typed access to its children.
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // Built only after the footer view was found, so a missing include is reported under
      // viewFooter's id rather than from inside the nested bind.
      ViewFooterBinding binding_viewFooter = ViewFooterBinding.bind(viewFooter);

      // This second cast of rootView cannot fail here, because a root of any other type would
      // already have thrown at the earlier containerLayout cast.
      return new FragmentStoryTableTopperChLeaderboardCardBinding((RelativeLayout) rootView, ivBadge,
          ivBall, ivLogo, layMain, containerLayout, tvDesc, tvLeftText, tvLeftValue, tvName, tvRank,
          tvRankType, tvRightText, tvRightValue, tvSinceDate, tvTitle, binding_viewFooter);
    }
    // For example, if tvRank and tvTitle were both absent, the block exits at tvRank, which comes
    // first, and only tvRank's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
