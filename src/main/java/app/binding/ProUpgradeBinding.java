/*
 * Holds references to the eight child views of a layout rooted in a ScrollView: two buttons, a
 * card, an image and four text views. Only bind is provided, so callers must inflate the view tree
 * themselves and pass its root. bind resolves each id in declaration order and constructs the
 * binding only when all of them are found; otherwise it throws NullPointerException with the
 * resource name of the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class ProUpgradeBinding {
  /**
   * Typed as ScrollView because bind casts the incoming root to it; a root of any other class
   * fails at that cast with ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnGoPro;

  @NonNull
  public final Button btnWatchAd;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final AppCompatImageView imgProTag;

  @NonNull
  public final TextView tvDiscoveredProMessage;

  @NonNull
  public final TextView tvHeaderTextOne;

  @NonNull
  public final TextView tvHeaderTextTwo;

  @NonNull
  public final TextView tvLangChange;

  /**
   * Assigns fields without null checks, so non-null values are guaranteed only when the binding is
   * created through bind.
   */
  public ProUpgradeBinding(@NonNull ScrollView rootView, @NonNull Button btnGoPro,
      @NonNull Button btnWatchAd, @NonNull CardView cardMain, @NonNull AppCompatImageView imgProTag,
      @NonNull TextView tvDiscoveredProMessage, @NonNull TextView tvHeaderTextOne,
      @NonNull TextView tvHeaderTextTwo, @NonNull TextView tvLangChange) {
    this.rootView = rootView;
    this.btnGoPro = btnGoPro;
    this.btnWatchAd = btnWatchAd;
    this.cardMain = cardMain;
    this.imgProTag = imgProTag;
    this.tvDiscoveredProMessage = tvDiscoveredProMessage;
    this.tvHeaderTextOne = tvHeaderTextOne;
    this.tvHeaderTextTwo = tvHeaderTextTwo;
    this.tvLangChange = tvLangChange;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProUpgradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If both btnWatchAd and tvLangChange are absent, for example, the second lookup breaks out
    // with id set to the btnWatchAd id, and tvLangChange is never searched.
    missingId: {
      id = R.id.btnGoPro;
      Button btnGoPro = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPro == null) {
        break missingId;
      }

      id = R.id.btnWatchAd;
      Button btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

      id = R.id.cardMain;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.imgProTag;
      AppCompatImageView imgProTag = ViewBindings.findChildViewById(rootView, id);
      if (imgProTag == null) {
        break missingId;
      }

      id = R.id.tvDiscoveredProMessage;
      TextView tvDiscoveredProMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoveredProMessage == null) {
        break missingId;
      }

      id = R.id.tvHeaderTextOne;
      TextView tvHeaderTextOne = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTextOne == null) {
        break missingId;
      }

      id = R.id.tvHeaderTextTwo;
      TextView tvHeaderTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTextTwo == null) {
        break missingId;
      }

      id = R.id.tvLangChange;
      TextView tvLangChange = ViewBindings.findChildViewById(rootView, id);
      if (tvLangChange == null) {
        break missingId;
      }

      return new ProUpgradeBinding((ScrollView) rootView, btnGoPro, btnWatchAd, cardMain,
          imgProTag, tvDiscoveredProMessage, tvHeaderTextOne, tvHeaderTextTwo, tvLangChange);
    }
    // Resolves the integer id through the root view's resources, so the exception message carries
    // a readable name such as one ending in id/btnGoPro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
