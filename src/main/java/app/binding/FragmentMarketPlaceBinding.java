/*
 * Binds the fragment_market_place layout. inflate inflates it and hands the root to bind, which
 * resolves each required child by id and returns one object whose final fields hold them. Three
 * children are included sub-layouts: for each, bind finds the include's root view and wraps it
 * with RetryBinding, ActionCardBinding or NameViewBinding before storing it. The container field
 * is not a lookup but the root itself, so rootView and container refer to the same RelativeLayout.
 * A missing child stops bind at that id and throws a NullPointerException naming it.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentMarketPlaceBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as TextView although its name starts with btn; it is found under the id btn_Login.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CardView cardPost;

  @NonNull
  public final CardView cardWhatIsMarketPlace;

  @NonNull
  public final CardView cardYou;

  @NonNull
  public final CardView cvNewFeed;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for an id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout layHeader;

  @NonNull
  public final LinearLayout layPostOptions;

  /**
   * Wraps the view found under the id layoutNoInternet; that include's own children are reached
   * through this binding, not through fields of this class.
   */
  @NonNull
  public final RetryBinding noInternet;

  @NonNull
  public final LinearLayout lnrBtm;

  /**
   * Found under the id mSwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Looked up with an id taken from com.razorpay.R rather than the app's R class.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDashboard;

  @NonNull
  public final TextView tvChangeLocation;

  @NonNull
  public final TextView tvNewFeed;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvPostLocation;

  @NonNull
  public final TextView tvWhatsInMarketPlace;

  @NonNull
  public final TextView tvYou;

  /**
   * Binding for the included layout found under the id viewEmpty, not the raw view.
   */
  @NonNull
  public final ActionCardBinding viewEmpty;

  @NonNull
  public final LinearLayout viewHeader;

  /**
   * Binding for the included layout found under the id viewLoader.
   */
  @NonNull
  public final NameViewBinding viewLoader;

  @NonNull
  public final LinearLayout viewLocation;

  /**
   * Receives each child already resolved by bind, with the three includes already wrapped in their
   * bindings; it only assigns and checks nothing.
   */
  public FragmentMarketPlaceBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLogin,
      @NonNull CardView cardPost, @NonNull CardView cardWhatIsMarketPlace,
      @NonNull CardView cardYou, @NonNull CardView cvNewFeed, @NonNull RelativeLayout container,
      @NonNull RelativeLayout layHeader,
      @NonNull LinearLayout layPostOptions, @NonNull RetryBinding noInternet,
      @NonNull LinearLayout lnrBtm, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvDashboard,
      @NonNull TextView tvChangeLocation, @NonNull TextView tvNewFeed, @NonNull TextView tvPost,
      @NonNull TextView tvPostLocation, @NonNull TextView tvWhatsInMarketPlace,
      @NonNull TextView tvYou, @NonNull ActionCardBinding viewEmpty,
      @NonNull LinearLayout viewHeader, @NonNull NameViewBinding viewLoader,
      @NonNull LinearLayout viewLocation) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cardPost = cardPost;
    this.cardWhatIsMarketPlace = cardWhatIsMarketPlace;
    this.cardYou = cardYou;
    this.cvNewFeed = cvNewFeed;
    this.container = container;
    this.layHeader = layHeader;
    this.layPostOptions = layPostOptions;
    this.noInternet = noInternet;
    this.lnrBtm = lnrBtm;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.progressBar = progressBar;
    this.rvDashboard = rvDashboard;
    this.tvChangeLocation = tvChangeLocation;
    this.tvNewFeed = tvNewFeed;
    this.tvPost = tvPost;
    this.tvPostLocation = tvPostLocation;
    this.tvWhatsInMarketPlace = tvWhatsInMarketPlace;
    this.tvYou = tvYou;
    this.viewEmpty = viewEmpty;
    this.viewHeader = viewHeader;
    this.viewLoader = viewLoader;
    this.viewLocation = viewLocation;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent serves only for layout params; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_market_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflation goes through bind, so a missing id surfaces at once.
    return bind(root);
  }

  @NonNull
  public static FragmentMarketPlaceBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      // Lookups run in this order, and the first failing one decides which id is reported;
      // reordering the steps changes the message but not whether bind succeeds.
      id = R.id.btn_Login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cardPost;
      CardView cardPost = ViewBindings.findChildViewById(rootView, id);
      if (cardPost == null) {
        break missingId;
      }

      id = R.id.cardWhatIsMarketPlace;
      CardView cardWhatIsMarketPlace = ViewBindings.findChildViewById(rootView, id);
      if (cardWhatIsMarketPlace == null) {
        break missingId;
      }

      id = R.id.cardYou;
      CardView cardYou = ViewBindings.findChildViewById(rootView, id);
      if (cardYou == null) {
        break missingId;
      }

      id = R.id.cvNewFeed;
      CardView cvNewFeed = ViewBindings.findChildViewById(rootView, id);
      if (cvNewFeed == null) {
        break missingId;
      }

      // No lookup and no break here: the root is reused as container, so id still holds
      // R.id.cvNewFeed until the next step reassigns it. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.layHeader;
      RelativeLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.layPostOptions;
      LinearLayout layPostOptions = ViewBindings.findChildViewById(rootView, id);
      if (layPostOptions == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Kept as a plain View and handed to RetryBinding.bind after the null check, so that call
      // never receives null.
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }
      RetryBinding binding_noInternet = RetryBinding.bind(noInternet);

      id = R.id.lnr_btm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This id comes from com.razorpay.R, but the search still runs inside rootView, so the view
      // must exist in this layout under that id.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvDashboard;
      RecyclerView rvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboard == null) {
        break missingId;
      }

      id = R.id.tvChangeLocation;
      TextView tvChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLocation == null) {
        break missingId;
      }

      id = R.id.tvNewFeed;
      TextView tvNewFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFeed == null) {
        break missingId;
      }

      id = R.id.tvPost;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tvPostLocation;
      TextView tvPostLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPostLocation == null) {
        break missingId;
      }

      id = R.id.tvWhatsInMarketPlace;
      TextView tvWhatsInMarketPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsInMarketPlace == null) {
        break missingId;
      }

      id = R.id.tvYou;
      TextView tvYou = ViewBindings.findChildViewById(rootView, id);
      if (tvYou == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // viewEmpty is wrapped in ActionCardBinding, so the field exposes that binding, not the raw
      // view.
      ActionCardBinding binding_viewEmpty = ActionCardBinding.bind(viewEmpty);

      id = R.id.viewHeader;
      LinearLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.viewLoader;
      View viewLoader = ViewBindings.findChildViewById(rootView, id);
      if (viewLoader == null) {
        break missingId;
      }
      // The viewLoader include is wrapped in NameViewBinding in the same way.
      NameViewBinding binding_viewLoader = NameViewBinding.bind(viewLoader);

      id = R.id.viewLocation;
      LinearLayout viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      // The root fills both the first argument and container. Several parameters share a type, so
      // a swap in this argument order would still compile but would bind the wrong views.
      return new FragmentMarketPlaceBinding((RelativeLayout) rootView, btnLogin, cardPost,
          cardWhatIsMarketPlace, cardYou, cvNewFeed, container, layHeader, layPostOptions,
          binding_noInternet, lnrBtm, swipeRefreshLayout, progressBar, rvDashboard,
          tvChangeLocation, tvNewFeed, tvPost, tvPostLocation, tvWhatsInMarketPlace, tvYou,
          binding_viewEmpty, viewHeader, binding_viewLoader, viewLocation);
    }
    // id still holds the value set just before the failing lookup; for example, a missing tvPost
    // leaves R.id.tvPost, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
