/*
 * Binds a layout whose root is a PullDownLayout and collects image views, linear layouts, two
 * plain views, a relative layout, a stories progress view, two text views and a nested
 * NoInternetBinding into typed fields. inflate either takes no parent or takes a parent and an
 * attach flag, and it always ends in bind. bind casts the root first, then looks up each child by
 * id in a fixed order. The included no-internet view is bound through its own binding class. Any
 * absent child aborts with a NullPointerException naming the first missing id, so the constructor
 * only ever receives complete sets of views.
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
import com.norvirex.android.view.PullDownLayout;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.teresaholfeld.stories.StoriesProgressView;

public final class MarketMediaStoryBinding {
  @NonNull
  public final PullDownLayout rootView;

  /**
   * This holds the same object as rootView. bind casts the root once into this local and once more
   * for rootView.
   */
  @NonNull
  public final PullDownLayout rootContainer;

  @NonNull
  public final SquaredImageView actionImage;

  @NonNull
  public final SquaredImageView bookmarkImage;

  @NonNull
  public final SquaredImageView closeImage;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final CircleImageView sellerImage;

  /**
   * A nested binding built from the included view found under layoutNoInternet. It is created by
   * NoInternetBinding.bind, not by a direct lookup.
   */
  @NonNull
  public final NoInternetBinding noInternetLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout bookmarkLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout sellerInfoLayout;

  /**
   * nextView and previousView are typed only as View, so no subclass is assumed for those ids.
   */
  @NonNull
  public final View nextView;

  @NonNull
  public final View previousView;

  @NonNull
  public final RelativeLayout mainContentLayout;

  @NonNull
  public final StoriesProgressView storiesView;

  @NonNull
  public final TextView actionButtonText;

  @NonNull
  public final TextView sellerNameText;

  public MarketMediaStoryBinding(@NonNull PullDownLayout rootView,
      @NonNull PullDownLayout rootContainer, @NonNull SquaredImageView actionImage,
      @NonNull SquaredImageView bookmarkImage, @NonNull SquaredImageView closeImage,
      @NonNull ImageView mediaImage, @NonNull CircleImageView sellerImage,
      @NonNull NoInternetBinding noInternetLayout, @NonNull LinearLayout actionLayout,
      @NonNull LinearLayout bookmarkLayout, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout sellerInfoLayout, @NonNull View nextView, @NonNull View previousView,
      @NonNull RelativeLayout mainContentLayout, @NonNull StoriesProgressView storiesView,
      @NonNull TextView actionButtonText, @NonNull TextView sellerNameText) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.actionImage = actionImage;
    this.bookmarkImage = bookmarkImage;
    this.closeImage = closeImage;
    this.mediaImage = mediaImage;
    this.sellerImage = sellerImage;
    this.noInternetLayout = noInternetLayout;
    this.actionLayout = actionLayout;
    this.bookmarkLayout = bookmarkLayout;
    this.infoLayout = infoLayout;
    this.sellerInfoLayout = sellerInfoLayout;
    this.nextView = nextView;
    this.previousView = previousView;
    this.mainContentLayout = mainContentLayout;
    this.storiesView = storiesView;
    this.actionButtonText = actionButtonText;
    this.sellerNameText = sellerNameText;
  }

  @NonNull
  public PullDownLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater cannot resolve layout parameters that depend on a
   * parent for the root element. The flag false avoids calling addView on null.
   */
  @NonNull
  public static MarketMediaStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketMediaStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the PullDownLayout itself rather than a parent, and bind
    // depends on that because it casts the root immediately.
    View root = inflater.inflate(R.layout.activity_market_media_story, parent, false);
    // With attachToParent true, parent must not be null, or addView fails before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketMediaStoryBinding bind(@NonNull View view) {
    // The cast runs before any lookup. A root of the wrong type therefore fails with
    // ClassCastException even if children are also absent.
    final PullDownLayout rootContainer = (PullDownLayout) view;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before every lookup, so breaking out leaves the id of the first absent
      // child for the message below.
      id = R.id.ivAction;
      SquaredImageView actionImage = ViewBindings.findChildViewById(view, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.ivBookMark;
      SquaredImageView bookmarkImage = ViewBindings.findChildViewById(view, id);
      if (bookmarkImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      SquaredImageView closeImage = ViewBindings.findChildViewById(view, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ivMedia;
      ImageView mediaImage = ViewBindings.findChildViewById(view, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.ivSellerImage;
      CircleImageView sellerImage = ViewBindings.findChildViewById(view, id);
      if (sellerImage == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // The included view is first checked for presence here, so a missing include is reported by
      // its id like any other child.
      View layoutNoInternetView = ViewBindings.findChildViewById(view, id);
      if (layoutNoInternetView == null) {
        break missingId;
      }
      // Any exception thrown inside NoInternetBinding.bind propagates straight out of this method
      // and bypasses the missingId path below.
      NoInternetBinding noInternetLayout = NoInternetBinding.bind(layoutNoInternetView);

      id = R.id.lnrAction;
      LinearLayout actionLayout = ViewBindings.findChildViewById(view, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.lnrBookmark;
      LinearLayout bookmarkLayout = ViewBindings.findChildViewById(view, id);
      if (bookmarkLayout == null) {
        break missingId;
      }

      id = R.id.lnrInfo;
      LinearLayout infoLayout = ViewBindings.findChildViewById(view, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.lnrSellerInfo;
      LinearLayout sellerInfoLayout = ViewBindings.findChildViewById(view, id);
      if (sellerInfoLayout == null) {
        break missingId;
      }

      // This id comes from androidx.media2.widget.R rather than the app's R. The lookup still
      // searches this root, so the layout must contain a view carrying that id value.
      id = androidx.media2.widget.R.id.next;
      View nextView = ViewBindings.findChildViewById(view, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.previous;
      View previousView = ViewBindings.findChildViewById(view, id);
      if (previousView == null) {
        break missingId;
      }

      id = R.id.rtlMainContent;
      RelativeLayout mainContentLayout = ViewBindings.findChildViewById(view, id);
      if (mainContentLayout == null) {
        break missingId;
      }

      id = R.id.storiesView;
      StoriesProgressView storiesView = ViewBindings.findChildViewById(view, id);
      if (storiesView == null) {
        break missingId;
      }

      id = R.id.tvActionButton;
      TextView actionButtonText = ViewBindings.findChildViewById(view, id);
      if (actionButtonText == null) {
        break missingId;
      }

      id = R.id.tvSellerName;
      TextView sellerNameText = ViewBindings.findChildViewById(view, id);
      if (sellerNameText == null) {
        break missingId;
      }

      // view is cast again for rootView, giving the same object as rootContainer, so both fields
      // hold one view.
      return new MarketMediaStoryBinding((PullDownLayout) view, rootContainer, actionImage,
          bookmarkImage, closeImage, mediaImage, sellerImage, noInternetLayout, actionLayout,
          bookmarkLayout, infoLayout, sellerInfoLayout, nextView, previousView, mainContentLayout,
          storiesView, actionButtonText, sellerNameText);
    }
    // Converts the stored id into its "package:id/name" form. If ivAction is absent, for example,
    // the message names ivAction's resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
