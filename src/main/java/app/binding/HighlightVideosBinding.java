/*
 * Wraps the views of the activity_player_highlight_videos layout in one object, so callers reach
 * them as typed final fields instead of repeated lookups. inflate builds the view tree and hands
 * its root to bind. bind finds each required child by id, binds the two included sub-layouts
 * through their own binding classes, and then calls the constructor with everything it found. If
 * any lookup fails, bind throws instead of returning a partly filled object, so every field of a
 * returned instance refers to a view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * create label: HighlightVideosBinding
 * purpose: use for binding object of UI element
 *
 */
public final class HighlightVideosBinding {
  /**
   * The layout's top view, cast from rootView in bind; bind fails with ClassCastException if the
   * layout root is not a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownloadVideo;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivMuteUnMute;

  @NonNull
  public final ImageView ivScoreCard;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RelativeLayout layCenter;

  @NonNull
  public final LinearLayout layNavigation;

  @NonNull
  public final VideoView mVideoView;

  @NonNull
  public final RecyclerView recyclerviewBallVideos;

  /**
   * Binding object for the view under R.id.viewCommentary, built by BallDetailBinding.bind, so
   * that layout's children are reached through it rather than as fields here; viewThumb works the
   * same way with VideoItemBinding.
   */
  @NonNull
  public final BallDetailBinding viewCommentary;

  @NonNull
  public final VideoItemBinding viewThumb;

  /**
   * Stores each argument in its field with no lookups or checks; bind is the path that ensures
   * each one was found.
   */
  public HighlightVideosBinding(@NonNull RelativeLayout root, @NonNull ImageView ivBack,
      @NonNull ImageView ivDownloadVideo, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivMuteUnMute, @NonNull ImageView ivScoreCard, @NonNull ImageView ivShare,
      @NonNull LinearLayout layBottom, @NonNull RelativeLayout layCenter,
      @NonNull LinearLayout layNavigation, @NonNull VideoView mVideoView,
      @NonNull RecyclerView recyclerviewBallVideos, @NonNull BallDetailBinding viewCommentary,
      @NonNull VideoItemBinding viewThumb) {
    this.root = root;
    this.ivBack = ivBack;
    this.ivDownloadVideo = ivDownloadVideo;
    this.ivFullScreen = ivFullScreen;
    this.ivMuteUnMute = ivMuteUnMute;
    this.ivScoreCard = ivScoreCard;
    this.ivShare = ivShare;
    this.layBottom = layBottom;
    this.layCenter = layCenter;
    this.layNavigation = layNavigation;
    this.mVideoView = mVideoView;
    this.recyclerviewBallVideos = recyclerviewBallVideos;
    this.viewCommentary = viewCommentary;
    this.viewThumb = viewThumb;
  }

  /**
   * Returns the top view that bind received as rootView.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static HighlightVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighlightVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true the inflater would return parent, and bind
    // would then search and cast the parent instead of the layout's root. A non-null parent still
    // supplies layout params to the inflated root.
    View root = inflater.inflate(R.layout.activity_player_highlight_videos, parent, false);
    // parent is read only in this branch, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightVideosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of this block with its id for the error below.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view in
    // this order; e.g. if ivShare and layBottom are both absent, the error names ivShare.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById returns null when no view below rootView has the id. A view that exists
      // with another class is not reported through the break but throws ClassCastException at the
      // cast.
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDownloadVideo;
      ImageView ivDownloadVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadVideo == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivMuteUnMute;
      ImageView ivMuteUnMute = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMuteUnMute == null) {
        break missingId;
      }

      id = R.id.ivScoreCard;
      ImageView ivScoreCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScoreCard == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layCenter;
      RelativeLayout layCenter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layCenter == null) {
        break missingId;
      }

      id = R.id.layNavigation;
      LinearLayout layNavigation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layNavigation == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      VideoView mVideoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.recyclerviewBallVideos;
      RecyclerView recyclerviewBallVideos =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBallVideos == null) {
        break missingId;
      }

      id = R.id.viewCommentary;
      // Included layouts are fetched as plain View and null-checked before their own binding's
      // bind runs; that nested bind can still throw for a view missing inside the include.
      View viewCommentary = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentary == null) {
        break missingId;
      }
      BallDetailBinding binding_viewCommentary = BallDetailBinding.bind(viewCommentary);

      id = R.id.viewThumb;
      View viewThumb = ViewBindings.findChildViewById(rootView, id);
      if (viewThumb == null) {
        break missingId;
      }
      VideoItemBinding binding_viewThumb = VideoItemBinding.bind(viewThumb);

      // Reached only when all thirteen lookups succeeded; the argument order mirrors the
      // constructor's parameter order.
      return new HighlightVideosBinding((RelativeLayout) rootView, ivBack, ivDownloadVideo,
          ivFullScreen, ivMuteUnMute, ivScoreCard, ivShare, layBottom, layCenter, layNavigation,
          mVideoView, recyclerviewBallVideos, binding_viewCommentary, binding_viewThumb);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message ends in something like :id/ivBack rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
