/*
 * Binds a player layout's root RelativeLayout and four required children, three SquaredImageView
 * controls and a YouTubePlayerView, to final fields. Unlike the other bindings it has no inflate
 * methods, so callers must already hold an inflated view and pass it to bind. bind checks the
 * children in a fixed order and throws a NullPointerException naming the first missing id. Only
 * when all four are found is the root cast and the object built.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class VideoPlayerBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SquaredImageView ivFullScreen;

    @NonNull
    public final SquaredImageView ivSoundController;

    @NonNull
    public final SquaredImageView ivSwitchStream;

    @NonNull
    public final YouTubePlayerView youTubePlayerView;

    /**
     * Stores the four children and the root without checks. bind is what ensures each was found.
     */
    public VideoPlayerBinding(@NonNull RelativeLayout rootView,
        @NonNull SquaredImageView ivFullScreen, @NonNull SquaredImageView ivSoundController,
        @NonNull SquaredImageView ivSwitchStream, @NonNull YouTubePlayerView youTubePlayerView) {
      this.rootView = rootView;
      this.ivFullScreen = ivFullScreen;
      this.ivSoundController = ivSoundController;
      this.ivSwitchStream = ivSwitchStream;
      this.youTubePlayerView = youTubePlayerView;
    }

    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View rootView) {
      // Each required child is looked up in turn; the first missing one is reported by name.
      int id;
      // A break out of this block leaves id set to the child that failed and skips construction.
      missingId: {
        id = R.id.ivFullScreen;
        SquaredImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
        if (ivFullScreen == null) {
          break missingId;
        }

        id = R.id.ivSoundController;
        SquaredImageView ivSoundController = ViewBindings.findChildViewById(rootView, id);
        if (ivSoundController == null) {
          break missingId;
        }

        id = R.id.ivSwitchStream;
        SquaredImageView ivSwitchStream = ViewBindings.findChildViewById(rootView, id);
        if (ivSwitchStream == null) {
          break missingId;
        }

        id = R.id.youTubePlayerView;
        YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
        if (youTubePlayerView == null) {
          break missingId;
        }

        // Throws ClassCastException if the given view is not a RelativeLayout, even when every
        // child lookup succeeded.
        return new VideoPlayerBinding((RelativeLayout) rootView, ivFullScreen, ivSoundController,
            ivSwitchStream, youTubePlayerView);
      }
      // Only the first missing child is reported. For example, if ivSoundController and
      // youTubePlayerView were both absent, the message names ivSoundController.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
