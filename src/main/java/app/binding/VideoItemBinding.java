/*
 * Holds typed references to a video item's card, play icon, thumbnail, player container and title.
 * It offers only bind and no inflate, so the caller supplies a root that was already inflated
 * elsewhere. bind resolves each id beneath that root in order and either builds the holder or
 * throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

public final class VideoItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  /**
   * Filled from the id player_container; likewise cardView comes from card_view, so these field
   * names and their layout ids are spelled differently.
   */
  @NonNull
  public final RelativeLayout playerContainer;

  @NonNull
  public final TextView tvTitle;

  public VideoItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivPlay, @NonNull AppCompatImageView ivThumbnail,
      @NonNull RelativeLayout playerContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivPlay = ivPlay;
    this.ivThumbnail = ivThumbnail;
    this.playerContainer = playerContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root passed in must be a LinearLayout, because the constructor call casts it after every
   * lookup succeeds; any other root type fails there with ClassCastException.
   */
  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      AppCompatImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.player_container;
      RelativeLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VideoItemBinding((LinearLayout) rootView, cardView, ivPlay, ivThumbnail,
          playerContainer, tvTitle);
    }
    // Only a break reaches this line, with id holding the failed lookup, which getResourceName
    // converts into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
