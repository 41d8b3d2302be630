/*
 * Binds the fragment_leaderboard layout, looking up 39 child views and included layouts under a
 * LinearLayout root. They include filter spinners and their containers, text views, two lists, a
 * pager, a shimmer placeholder, two included empty layouts and an included upgrade layout. inflate
 * creates the root and hands it to bind, and bind can also wrap a root inflated elsewhere. bind
 * searches every id in one fixed order and binds each include as soon as its view is found. It
 * returns a holder whose final fields are all set, or throws for the first id that finds nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.norvirex.android.observablescrollview.ObservableRecyclerView;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/** View binding for the fragment_leaderboard layout. */
public final class FragmentLeaderboardBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot. It is not looked up by id; it is the
   * view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button is the project's class from com.norvirex.android.view, not android.widget.Button, so
   * the layout's btnDone must be that class or a subclass.
   */
  @NonNull
  public final Button btnDone;

  /**
   * Filled from the id card_top, not from an id spelled like the field; the same holds for
   * cardView, imgPlayer, txtFielder1 and txtFielder2.
   */
  @NonNull
  public final CardView cardTop;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final ViewPager leaderPager;

  @NonNull
  public final LinearLayout lnrFilter;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * ObservableRecyclerView is the project's class, so a plain RecyclerView under this id would
   * make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ObservableRecyclerView rvLeaderBoard;

  @NonNull
  public final Spinner spinnerBattingBowlingTypeFilter;

  @NonNull
  public final Spinner spinnerFilter;

  @NonNull
  public final Spinner spinnerFilterTeam;

  @NonNull
  public final Spinner spinnerFilterTournament;

  /**
   * Text fields written with the full com.norvirex.android.view.TextView name use the project's
   * view, while tvDate and tvIn use the imported android.widget.TextView. The two classes share a
   * simple name, so one must be qualified.
   */
  @NonNull
  public final com.norvirex.android.view.TextView tvMvpCalculation;

  @NonNull
  public final com.norvirex.android.view.TextView txtError;

  @NonNull
  public final com.norvirex.android.view.TextView txtFielder1;

  @NonNull
  public final com.norvirex.android.view.TextView txtFielder2;

  /**
   * Typed only as View, as are tvShare, cardView, imgPlayer and filterHelpAnchor. Any view class
   * under these ids is accepted, and callers must cast to reach anything beyond View.
   */
  @NonNull
  public final View tvLike;

  @NonNull
  public final View tvShare;

  @NonNull
  public final View cardView;

  @NonNull
  public final View imgPlayer;

  /**
   * A plain RecyclerView, separate from the ObservableRecyclerView in rvLeaderBoard.
   */
  @NonNull
  public final RecyclerView rvDashboard;

  @NonNull
  public final Spinner spinnerMonth;

  @NonNull
  public final Spinner spinnerWeek;

  @NonNull
  public final com.norvirex.android.view.TextView tvChangeLocation;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final LinearLayout layOvers;

  @NonNull
  public final com.norvirex.android.view.TextView tvPostLocation;

  @NonNull
  public final Spinner spinnerOverSlot;

  /**
   * One of two EmptyViewBinding fields. This one comes from the emptyView id and viewEmpty from
   * its own id, so each wraps a different included view.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final LinearLayout viewLocation;

  @NonNull
  public final LinearLayout layMonth;

  @NonNull
  public final LinearLayout layWeek;

  /**
   * ShimmerFrameLayout comes from the Shimmer library in com.facebook.shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final com.norvirex.android.view.TextView tvFilterTime;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final LinearLayout laySpinner;

  /**
   * The binding of the included upgrade layout, built by ProUpgradeBinding.bind from the view
   * found under rawIncludeDiscoveredPro.
   */
  @NonNull
  public final ProUpgradeBinding rawIncludeDiscoveredPro;

  @NonNull
  public final EmptyViewBinding viewEmpty;

  @NonNull
  public final View filterHelpAnchor;

  @NonNull
  public final LinearLayout layTime;

  /**
   * Parameter order must match the single call at the end of bind. Many parameters share a type,
   * so swapping two of the same type would still compile but store the wrong views.
   */
  private FragmentLeaderboardBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull CardView cardTop, @NonNull RelativeLayout layTop, @NonNull ViewPager leaderPager, @NonNull LinearLayout lnrFilter, @NonNull ProgressBar progressBar, @NonNull ObservableRecyclerView rvLeaderBoard, @NonNull Spinner spinnerBattingBowlingTypeFilter, @NonNull Spinner spinnerFilter, @NonNull Spinner spinnerFilterTeam, @NonNull Spinner spinnerFilterTournament, @NonNull com.norvirex.android.view.TextView tvMvpCalculation, @NonNull com.norvirex.android.view.TextView txtError, @NonNull com.norvirex.android.view.TextView txtFielder1, @NonNull com.norvirex.android.view.TextView txtFielder2, @NonNull View tvLike, @NonNull View tvShare, @NonNull View cardView, @NonNull View imgPlayer, @NonNull RecyclerView rvDashboard, @NonNull Spinner spinnerMonth, @NonNull Spinner spinnerWeek, @NonNull com.norvirex.android.view.TextView tvChangeLocation, @NonNull TextView tvDate, @NonNull LinearLayout layOvers, @NonNull com.norvirex.android.view.TextView tvPostLocation, @NonNull Spinner spinnerOverSlot, @NonNull EmptyViewBinding emptyView, @NonNull LinearLayout viewLocation, @NonNull LinearLayout layMonth, @NonNull LinearLayout layWeek, @NonNull ShimmerFrameLayout shimmerView, @NonNull com.norvirex.android.view.TextView tvFilterTime, @NonNull TextView tvIn, @NonNull LinearLayout laySpinner, @NonNull ProUpgradeBinding rawIncludeDiscoveredPro, @NonNull EmptyViewBinding viewEmpty, @NonNull View filterHelpAnchor, @NonNull LinearLayout layTime) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cardTop = cardTop;
    this.layTop = layTop;
    this.leaderPager = leaderPager;
    this.lnrFilter = lnrFilter;
    this.progressBar = progressBar;
    this.rvLeaderBoard = rvLeaderBoard;
    this.spinnerBattingBowlingTypeFilter = spinnerBattingBowlingTypeFilter;
    this.spinnerFilter = spinnerFilter;
    this.spinnerFilterTeam = spinnerFilterTeam;
    this.spinnerFilterTournament = spinnerFilterTournament;
    this.tvMvpCalculation = tvMvpCalculation;
    this.txtError = txtError;
    this.txtFielder1 = txtFielder1;
    this.txtFielder2 = txtFielder2;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
    this.cardView = cardView;
    this.imgPlayer = imgPlayer;
    this.rvDashboard = rvDashboard;
    this.spinnerMonth = spinnerMonth;
    this.spinnerWeek = spinnerWeek;
    this.tvChangeLocation = tvChangeLocation;
    this.tvDate = tvDate;
    this.layOvers = layOvers;
    this.tvPostLocation = tvPostLocation;
    this.spinnerOverSlot = spinnerOverSlot;
    this.emptyView = emptyView;
    this.viewLocation = viewLocation;
    this.layMonth = layMonth;
    this.layWeek = layWeek;
    this.shimmerView = shimmerView;
    this.tvFilterTime = tvFilterTime;
    this.tvIn = tvIn;
    this.laySpinner = laySpinner;
    this.rawIncludeDiscoveredPro = rawIncludeDiscoveredPro;
    this.viewEmpty = viewEmpty;
    this.filterHelpAnchor = filterHelpAnchor;
    this.layTime = layTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root; the parent only produces
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // Each of the 39 steps sets id and then searches. On the first null, a break leaves the block
    // with id naming that view, and none of the later ids are searched.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The resource id uses an underscore while the field is camel-cased; renaming the id in the
      // layout means changing this constant too.
      id = R.id.card_top;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.layTop;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.leaderPager;
      ViewPager leaderPager = ViewBindings.findChildViewById(rootView, id);
      if (leaderPager == null) {
        break missingId;
      }

      id = R.id.lnrFilter;
      LinearLayout lnrFilter = ViewBindings.findChildViewById(rootView, id);
      if (lnrFilter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvLeaderBoard;
      // The generic lookup is cast to ObservableRecyclerView on assignment, so a view of another
      // class throws ClassCastException here rather than returning null.
      ObservableRecyclerView rvLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderBoard == null) {
        break missingId;
      }

      id = R.id.spinnerBattingBowlingTypeFilter;
      Spinner spinnerBattingBowlingTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBattingBowlingTypeFilter == null) {
        break missingId;
      }

      id = R.id.spinnerFilter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.spinnerFilterTeam;
      Spinner spinnerFilterTeam = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilterTeam == null) {
        break missingId;
      }

      id = R.id.spinnerFilterTournament;
      Spinner spinnerFilterTournament = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilterTournament == null) {
        break missingId;
      }

      id = R.id.tvMvpCalculation;
      com.norvirex.android.view.TextView tvMvpCalculation = ViewBindings.findChildViewById(rootView, id);
      if (tvMvpCalculation == null) {
        break missingId;
      }

      id = R.id.txtError;
      com.norvirex.android.view.TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // Ids txt_fielder1 and txt_fielder2 are project TextViews; both must exist even though they
      // sit among otherwise unrelated lookups.
      id = R.id.txt_fielder1;
      com.norvirex.android.view.TextView txtFielder1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder1 == null) {
        break missingId;
      }

      id = R.id.txt_fielder2;
      com.norvirex.android.view.TextView txtFielder2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder2 == null) {
        break missingId;
      }

      id = R.id.tvLike;
      // View-typed lookups like this one can fail only when the id is absent, never because of the
      // view's class.
      View tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvShare;
      View tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.card_view;
      View cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_player;
      View imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.rvDashboard;
      RecyclerView rvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboard == null) {
        break missingId;
      }

      id = R.id.spinnerMonth;
      Spinner spinnerMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMonth == null) {
        break missingId;
      }

      id = R.id.spinnerWeek;
      Spinner spinnerWeek = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWeek == null) {
        break missingId;
      }

      id = R.id.tvChangeLocation;
      com.norvirex.android.view.TextView tvChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLocation == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.layOvers;
      LinearLayout layOvers = ViewBindings.findChildViewById(rootView, id);
      if (layOvers == null) {
        break missingId;
      }

      id = R.id.tvPostLocation;
      com.norvirex.android.view.TextView tvPostLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPostLocation == null) {
        break missingId;
      }

      id = R.id.spinnerOverSlot;
      Spinner spinnerOverSlot = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOverSlot == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // The included root is found by id first. Its own children are bound only afterwards through
      // EmptyViewBinding.bind, before viewLocation is searched.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.viewLocation;
      LinearLayout viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      id = R.id.layMonth;
      LinearLayout layMonth = ViewBindings.findChildViewById(rootView, id);
      if (layMonth == null) {
        break missingId;
      }

      id = R.id.layWeek;
      LinearLayout layWeek = ViewBindings.findChildViewById(rootView, id);
      if (layWeek == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      // Only a ShimmerFrameLayout or a subclass is accepted under this id.
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvFilterTime;
      com.norvirex.android.view.TextView tvFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTime == null) {
        break missingId;
      }

      id = R.id.tvIn;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.laySpinner;
      LinearLayout laySpinner = ViewBindings.findChildViewById(rootView, id);
      if (laySpinner == null) {
        break missingId;
      }

      id = R.id.rawIncludeDiscoveredPro;
      View rawIncludeDiscoveredPro = ViewBindings.findChildViewById(rootView, id);
      if (rawIncludeDiscoveredPro == null) {
        break missingId;
      }
      // The upgrade include is bound immediately, so any check inside ProUpgradeBinding.bind runs
      // before viewEmpty is searched.
      ProUpgradeBinding binding_rawIncludeDiscoveredPro = ProUpgradeBinding.bind(rawIncludeDiscoveredPro);

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The second empty include is bound on its own. Both it and emptyView must exist, or the
      // binding fails.
      EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

      id = R.id.filterHelpAnchor;
      View filterHelpAnchor = ViewBindings.findChildViewById(rootView, id);
      if (filterHelpAnchor == null) {
        break missingId;
      }

      id = R.id.layTime;
      LinearLayout layTime = ViewBindings.findChildViewById(rootView, id);
      if (layTime == null) {
        break missingId;
      }
      // Reaching this line means all 39 lookups returned views; the cast throws ClassCastException
      // for any root class other than LinearLayout.
      return new FragmentLeaderboardBinding((LinearLayout) rootView, btnDone, cardTop, layTop, leaderPager, lnrFilter, progressBar, rvLeaderBoard, spinnerBattingBowlingTypeFilter, spinnerFilter, spinnerFilterTeam, spinnerFilterTournament, tvMvpCalculation, txtError, txtFielder1, txtFielder2, tvLike, tvShare, cardView, imgPlayer, rvDashboard, spinnerMonth, spinnerWeek, tvChangeLocation, tvDate, layOvers, tvPostLocation, spinnerOverSlot, binding_emptyView, viewLocation, layMonth, layWeek, shimmerView, tvFilterTime, tvIn, laySpinner, binding_rawIncludeDiscoveredPro, binding_viewEmpty, filterHelpAnchor, layTime);
    }
    // Example: if layOvers is absent, every view before it was found, id equals R.id.layOvers, and
    // the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
