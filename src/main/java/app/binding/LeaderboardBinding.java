/*
 * Holds direct references to the views of the fragment_leaderboard layout, so callers reach them
 * without repeated lookups. A caller either gets an instance from inflate, which builds the tree
 * and then calls bind, or calls bind on a tree that already exists. bind looks up each required
 * view below the root in a fixed order. It wraps the two included sub-layouts in their own binding
 * classes and passes everything to the constructor. The first view it cannot find stops the work
 * with a NullPointerException naming that id, so no partly filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.observablescrollview.ObservableRecyclerView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class LeaderboardBinding {
  /**
   * The top view of the layout, the same object that was passed to bind and cast to LinearLayout;
   * getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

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
   * Not a view but the binding of an included sub-layout, built in bind from the include's root,
   * so its children are reached through this object.
   */
  @NonNull
  public final ProUpgradeBinding rawIncludeDiscoveredPro;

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

  @NonNull
  public final TextView tvMvpCalculation;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtFielder1;

  @NonNull
  public final TextView txtFielder2;

  /**
   * Like rawIncludeDiscoveredPro, this is a nested binding for an included layout rather than a
   * plain view.
   */
  @NonNull
  public final EmptyViewBinding viewEmpty;

  public LeaderboardBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull CardView cardTop, @NonNull RelativeLayout layTop, @NonNull ViewPager leaderPager,
      @NonNull LinearLayout lnrFilter, @NonNull ProgressBar progressBar,
      @NonNull ProUpgradeBinding rawIncludeDiscoveredPro,
      @NonNull ObservableRecyclerView rvLeaderBoard,
      @NonNull Spinner spinnerBattingBowlingTypeFilter, @NonNull Spinner spinnerFilter,
      @NonNull Spinner spinnerFilterTeam, @NonNull Spinner spinnerFilterTournament,
      @NonNull TextView tvMvpCalculation, @NonNull TextView txtError, @NonNull TextView txtFielder1,
      @NonNull TextView txtFielder2, @NonNull EmptyViewBinding viewEmpty) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cardTop = cardTop;
    this.layTop = layTop;
    this.leaderPager = leaderPager;
    this.lnrFilter = lnrFilter;
    this.progressBar = progressBar;
    this.rawIncludeDiscoveredPro = rawIncludeDiscoveredPro;
    this.rvLeaderBoard = rvLeaderBoard;
    this.spinnerBattingBowlingTypeFilter = spinnerBattingBowlingTypeFilter;
    this.spinnerFilter = spinnerFilter;
    this.spinnerFilterTeam = spinnerFilterTeam;
    this.spinnerFilterTournament = spinnerFilterTournament;
    this.tvMvpCalculation = tvMvpCalculation;
    this.txtError = txtError;
    this.txtFielder1 = txtFielder1;
    this.txtFielder2 = txtFielder2;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply LayoutParams while the call
    // still returns the layout's own root; with true, LayoutInflater would return the parent and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    // Attaching is done here by hand after inflation, so when attachToParent is true, parent must
    // be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // A labelled block: any lookup that returns null breaks out to the throw below, and only a run
    // that finds every view reaches the return inside. The id is set before each lookup, so on
    // exit it still names the view that failed, and later views are never checked.
    missingId: {
      id = R.id.btnDone;
      // findChildViewById searches the views below rootView, and the result type is inferred from
      // the variable. A view of another class under this id raises ClassCastException instead of
      // the missing-id exception.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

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

      // This id comes from a different package's R class than the others, so the layout must use
      // that id for its progress bar.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rawIncludeDiscoveredPro;
      // The include's root is fetched as a plain View and then bound by its own binding class,
      // starting from that view.
      View rawIncludeDiscoveredPro = ViewBindings.findChildViewById(rootView, id);
      if (rawIncludeDiscoveredPro == null) {
        break missingId;
      }
      ProUpgradeBinding binding_rawIncludeDiscoveredPro = ProUpgradeBinding.bind(rawIncludeDiscoveredPro);

      id = R.id.rvLeaderBoard;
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
      TextView tvMvpCalculation = ViewBindings.findChildViewById(rootView, id);
      if (tvMvpCalculation == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_fielder1;
      TextView txtFielder1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder1 == null) {
        break missingId;
      }

      id = R.id.txt_fielder2;
      TextView txtFielder2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder2 == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

      // bind requires the layout's root to be a LinearLayout; any other root type fails this cast
      // with ClassCastException.
      return new LeaderboardBinding((LinearLayout) rootView, btnDone, cardTop, layTop, leaderPager,
          lnrFilter, progressBar, binding_rawIncludeDiscoveredPro, rvLeaderBoard,
          spinnerBattingBowlingTypeFilter, spinnerFilter, spinnerFilterTeam, spinnerFilterTournament,
          tvMvpCalculation, txtError, txtFielder1, txtFielder2, binding_viewEmpty);
    }
    // This is reached only through a break. getResourceName turns the int id into its full name,
    // so a missing txt_fielder2 gives a message ending in id/txt_fielder2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
