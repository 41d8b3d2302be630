/*
 * Binds a layout whose root is a RelativeLayout and collects buttons, a search field, toolbar
 * images, linear layouts, a progress bar, two RecyclerViews, a text view, a card and two nested
 * bindings. The nested bindings are GuestUserBinding and EmptyViewBinding. inflate either takes no
 * parent or takes a parent and an attach flag, and it then hands the root to bind. bind looks up
 * children by id in a fixed order and builds each nested binding from its included view as soon as
 * that view is found. bind throws a NullPointerException naming the first missing id; exceptions
 * from the nested bind calls pass through unchanged.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class SuggestedPlayersFollowBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView crossImage;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * A nested binding over the view found under layoutGuestUser, produced by GuestUserBinding.bind
   * rather than by a direct lookup.
   */
  @NonNull
  public final GuestUserBinding guestUserLayout;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final TextView noteText;

  /**
   * A nested binding over the view found under viewEmpty, produced by EmptyViewBinding.bind.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final CardView searchCard;

  /**
   * Stores every reference unchecked. Only bind is shown constructing instances, and it supplies a
   * non-null value for each view.
   */
  public SuggestedPlayersFollowBinding(@NonNull RelativeLayout rootView,
      @NonNull Button nextButton, @NonNull Button skipButton, @NonNull EditText searchEdit,
      @NonNull ImageView backImage, @NonNull ImageView crossImage,
      @NonNull LinearLayout bottomLayout, @NonNull GuestUserBinding guestUserLayout,
      @NonNull LinearLayout dataLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView newsList, @NonNull RecyclerView searchResultList,
      @NonNull TextView noteText, @NonNull EmptyViewBinding emptyView,
      @NonNull CardView searchCard) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.searchEdit = searchEdit;
    this.backImage = backImage;
    this.crossImage = crossImage;
    this.bottomLayout = bottomLayout;
    this.guestUserLayout = guestUserLayout;
    this.dataLayout = dataLayout;
    this.progressBar = progressBar;
    this.newsList = newsList;
    this.searchResultList = searchResultList;
    this.noteText = noteText;
    this.emptyView = emptyView;
    this.searchCard = searchCard;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedPlayersFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach, which avoids addView on a null
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedPlayersFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated RelativeLayout rather than the parent, so bind
    // receives the layout root it casts later.
    View root = inflater.inflate(R.layout.activity_suggested_players_follow, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedPlayersFollowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup, so the first absent child's id is what the exception
      // reports.
      id = R.id.btnNext;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.imgToolBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.imgToolCross;
      ImageView crossImage = ViewBindings.findChildViewById(rootView, id);
      if (crossImage == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.layoutGuestUser;
      // The included view's presence is checked here with the shared missingId path before it is
      // bound.
      View layoutGuestUserView = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestUserView == null) {
        break missingId;
      }
      // If GuestUserBinding.bind throws, that exception leaves this method directly, and the
      // lookups after it never run.
      GuestUserBinding guestUserLayout = GuestUserBinding.bind(layoutGuestUserView);

      id = R.id.lnrData;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      // This id comes from a dependency's R class, not the app's R, yet it is searched for under
      // this root like the others.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleNews;
      RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyView == null) {
        break missingId;
      }
      // Built only after viewEmpty is found. Any exception from EmptyViewBinding.bind propagates
      // out unchanged.
      EmptyViewBinding emptyView = EmptyViewBinding.bind(viewEmptyView);

      id = R.id.viewSearch;
      CardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups pass, so a non-RelativeLayout root fails
      // here with ClassCastException.
      return new SuggestedPlayersFollowBinding((RelativeLayout) rootView, nextButton, skipButton,
          searchEdit, backImage, crossImage, bottomLayout, guestUserLayout, dataLayout, progressBar,
          newsList, searchResultList, noteText, emptyView, searchCard);
    }
    // Resolves the stored id to its "package:id/name" resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
