/*
 * Binds the quick-insights card layout, giving typed access to its background image, containers,
 * RecyclerView, two text views and a nested footer binding. inflate builds the tree detached, adds
 * it to parent on request, and passes it to bind, which resolves each child by id in order before
 * constructing the object. The footer is the one child turned into its own binding object, built
 * from the found view through ViewFooterBinding.bind.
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

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class QuickInsightsCardBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout unlockProLayout;

  @NonNull
  public final RecyclerView insightsRecycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unlockQuickInsightsText;

  /**
   * Holds a separate binding for the viewFooter subtree rather than the raw View found there.
   */
  @NonNull
  public final ViewFooterBinding footer;

  public QuickInsightsCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout unlockProLayout,
      @NonNull RecyclerView insightsRecycler, @NonNull TextView titleText,
      @NonNull TextView unlockQuickInsightsText, @NonNull ViewFooterBinding footer) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.mainLayout = mainLayout;
    this.unlockProLayout = unlockProLayout;
    this.insightsRecycler = insightsRecycler;
    this.titleText = titleText;
    this.unlockQuickInsightsText = unlockQuickInsightsText;
    this.footer = footer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickInsightsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the inflater while attachToRoot stays false, so attaching
    // happens only through the branch below.
    View root = inflater.inflate(R.layout.fragment_story_match_quick_insghits_card, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickInsightsCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // id tracks the lookup in progress, so a break out of this block leaves it naming the missing
    // view; viewFooter is checked last.
    missingId: {
      id = R.id.ivBackground;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.layMain;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.lnrUnlockPro;
      LinearLayout unlockProLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockProLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewInsights;
      RecyclerView insightsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (insightsRecycler == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvUnlockQuickInsightsText;
      TextView unlockQuickInsightsText = ViewBindings.findChildViewById(rootView, id);
      if (unlockQuickInsightsText == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      // Looked up as a plain View because only its presence is checked here; the footer's own
      // children are resolved by the nested bind call.
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // Runs only once viewFooter is known to exist; any exception thrown inside
      // ViewFooterBinding.bind passes straight out of this method, since the error path below
      // handles only breaks from this block.
      ViewFooterBinding footer = ViewFooterBinding.bind(viewFooter);

      // A card root that is not a LinearLayout throws ClassCastException at this cast.
      return new QuickInsightsCardBinding((LinearLayout) rootView, backgroundImage, mainLayout,
          unlockProLayout, insightsRecycler, titleText, unlockQuickInsightsText, footer);
    }
    // Names the failed id in the message, for example one ending in id/recyclerViewInsights.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
