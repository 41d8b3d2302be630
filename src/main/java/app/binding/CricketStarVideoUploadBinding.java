/*
 * Wraps the views of the video upload screen, which has two step cards, a list, a description and
 * cancel and next buttons, in typed final fields. Both inflate methods build the tree from the
 * layout resource and call bind. bind looks up nine child views in a fixed order and throws a
 * NullPointerException naming the first missing id. Otherwise it builds the binding with the root
 * cast to LinearLayout, so every field of the result is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

public final class CricketStarVideoUploadBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final CardView step1HighlighterCard;

  @NonNull
  public final CardView step2HighlighterCard;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * This field is found by an id from com.luck.picture.lib.R, not from the app's own R class, so
   * the list in this layout must carry that exact id for bind to succeed.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final TextView step2Text;

  public CricketStarVideoUploadBinding(@NonNull LinearLayout root, @NonNull Button cancelButton,
      @NonNull Button nextButton, @NonNull CardView step1HighlighterCard,
      @NonNull CardView step2HighlighterCard, @NonNull LinearLayout bottomLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView descriptionText,
      @NonNull TextView step1Text, @NonNull TextView step2Text) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.nextButton = nextButton;
    this.step1HighlighterCard = step1HighlighterCard;
    this.step2HighlighterCard = step2HighlighterCard;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.descriptionText = descriptionText;
    this.step1Text = step1Text;
    this.step2Text = step2Text;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * This form has no parent and does not attach, so the returned root has to be added to a
   * hierarchy by the caller.
   */
  @NonNull
  public static CricketStarVideoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketStarVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and a given parent only supplies layout
    // params. addView attaches below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cricket_star_video_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when all nine views are found. For example, a layout lacking tvStep1Text fails at
   * the eighth check, and the message names that id, not tvStep2Text.
   */
  @NonNull
  public static CricketStarVideoUploadBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.cardStep1TextHighlighter;
      CardView step1HighlighterCard = ViewBindings.findChildViewById(rootView, id);
      if (step1HighlighterCard == null) {
        break missingId;
      }

      id = R.id.cardStep2TextHighlighter;
      CardView step2HighlighterCard = ViewBindings.findChildViewById(rootView, id);
      if (step2HighlighterCard == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // This id comes from the picture library's resources.
      id = com.luck.picture.lib.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvStep1Text;
      TextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.tvStep2Text;
      TextView step2Text = ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      // The cast is unchecked, so a root other than LinearLayout makes bind throw
      // ClassCastException after every lookup has passed.
      return new CricketStarVideoUploadBinding((LinearLayout) rootView, cancelButton, nextButton,
          step1HighlighterCard, step2HighlighterCard, bottomLayout, recyclerView, descriptionText,
          step1Text, step2Text);
    }
    // This is reached only through a break, and id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
