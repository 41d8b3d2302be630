/*
 * Gives typed access to the views of the fragment_blank_stat_video layout, whose root is a
 * NestedScrollView. inflate builds the view tree from that layout and hands the root to bind. bind
 * resolves nine child views by id, including a Spinner, a CardView and a YouTubePlayerView, and
 * packs them into an immutable instance. Any missing child aborts binding with a
 * NullPointerException naming its resource, so a returned instance always has all fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class BlankStatVideoBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnActionPrimary;

  @NonNull
  public final Button btnActionSecondary;

  @NonNull
  public final CardView cardPlayer;

  @NonNull
  public final SquaredImageView ivSoundController;

  @NonNull
  public final LinearLayout layLang;

  @NonNull
  public final Spinner spinnerLanguage;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  /**
   * Assigns the ten references unchanged; no lookup or validation happens here.
   */
  public BlankStatVideoBinding(@NonNull NestedScrollView rootView, @NonNull Button btnActionPrimary,
      @NonNull Button btnActionSecondary, @NonNull CardView cardPlayer,
      @NonNull SquaredImageView ivSoundController, @NonNull LinearLayout layLang,
      @NonNull Spinner spinnerLanguage, @NonNull TextView tvDetail, @NonNull TextView tvNote,
      @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.btnActionSecondary = btnActionSecondary;
    this.cardPlayer = cardPlayer;
    this.ivSoundController = ivSoundController;
    this.layLang = layLang;
    this.spinnerLanguage = spinnerLanguage;
    this.tvDetail = tvDetail;
    this.tvNote = tvNote;
    this.youTubePlayerView = youTubePlayerView;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because true leads to parent.addView.
   */
  @NonNull
  public static BlankStatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters for the root
    // without adding it. The root is then added at most once, by the explicit addView below,
    // before binding.
    View root = inflater.inflate(R.layout.fragment_blank_stat_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a lookup failure throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static BlankStatVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first child not found; a
    // layout lacking the spinner ends with id equal to R.id.spinnerLanguage.
    missingId: {
      id = R.id.btnActionPrimary;
      Button btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }

      id = R.id.btnActionSecondary;
      Button btnActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSecondary == null) {
        break missingId;
      }

      id = R.id.cardPlayer;
      CardView cardPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayer == null) {
        break missingId;
      }

      id = R.id.ivSoundController;
      SquaredImageView ivSoundController = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundController == null) {
        break missingId;
      }

      id = R.id.layLang;
      LinearLayout layLang = ViewBindings.findChildViewById(rootView, id);
      if (layLang == null) {
        break missingId;
      }

      id = R.id.spinnerLanguage;
      Spinner spinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.youTubePlayerView;
      YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerView == null) {
        break missingId;
      }

      // Casting assumes the layout root is a NestedScrollView; any other root type fails here with
      // ClassCastException.
      return new BlankStatVideoBinding((NestedScrollView) rootView, btnActionPrimary,
          btnActionSecondary, cardPlayer, ivSoundController, layLang, spinnerLanguage, tvDetail,
          tvNote, youTubePlayerView);
    }
    // The id is converted to its full resource name before the exception message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
