/*
 * Holds typed references to the views of the fragment_commetory_detail layout. These are a
 * swipe-to-refresh list, a progress bar, error and title texts, a bottom bar with a contact
 * control, and two included sub-layouts wrapped in their own bindings. inflate hands the new root
 * to bind, which finds each child by id. For the two includes, bind wraps the found view with that
 * nested binding's bind. The result has every field set, or bind throws with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class CommentaryDetailBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView contactButton;

  @NonNull
  public final TextView errorView;

  /**
   * This is a binding over the included guest-user layout; that layout's views are reached through
   * this object and are not fields of this class.
   */
  @NonNull
  public final GuestUserBinding guestUserLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EmptyBinding emptyView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tourTitleView;

  /**
   * The parameter order differs from the field order, and contactButton, errorView and
   * tourTitleView all share the TextView type. A swap among them would compile unnoticed, so bind
   * must pass them in exactly this order.
   */
  public CommentaryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactButton, @NonNull GuestUserBinding guestUserLayout,
      @NonNull LinearLayout bottomLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView errorView, @NonNull TextView tourTitleView,
      @NonNull EmptyBinding emptyView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contactButton = contactButton;
    this.errorView = errorView;
    this.guestUserLayout = guestUserLayout;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.emptyView = emptyView;
    this.swipeLayout = swipeLayout;
    this.tourTitleView = tourTitleView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is left to the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_commetory_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentaryDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_contact;
      TextView contactButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      View layoutGuestUser;
      // An include is located by the id on its root view. The nested bind runs only after that
      // view is confirmed present, so a missing include is reported by this method with
      // layoutGuestUser's id.
      id = R.id.layoutGuestUser;
      layoutGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestUser == null) {
        break missingId;
      }
      GuestUserBinding guestUserLayout = GuestUserBinding.bind(layoutGuestUser);

      id = R.id.lnr_btm;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // This id constant comes from another package's R class. The lookup only compares its
      // integer with the id set on a view inside this root.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // As with the progress bar, this id is taken from a different package's R class rather than
      // this app's.
      id = com.luck.picture.lib.R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView errorView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.txt_tour_title;
      TextView tourTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tourTitleView == null) {
        break missingId;
      }

      View viewEmpty;
      id = R.id.viewEmpty;
      viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // This is the second include, handled like layoutGuestUser: the nested bind runs only once
      // viewEmpty has been found.
      EmptyBinding emptyView = EmptyBinding.bind(viewEmpty);

      // The cast requires the layout's root to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new CommentaryDetailBinding((RelativeLayout) rootView, contactButton,
          guestUserLayout, bottomLayout, progressBar, recyclerView, swipeLayout, errorView,
          tourTitleView, emptyView);
    }
    // This line is reached only through a break, and id still holds the value assigned just before
    // it, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
