/*
 * Wraps the inflated global search screen layout so callers reach each child view through a typed
 * final field instead of repeated lookups. The inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up every required child by ID inside a
 * labeled block, hands the two included layouts to their own binding classes, and only then calls
 * the constructor with all results. If any lookup comes back null, bind throws instead of
 * returning a partial object, so every field of an instance returned by bind or inflate refers to
 * a real view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityGlobalSearchScreenBinding {
  @NonNull
  public final ChipCloud chipCloud;

  @NonNull
  public final ImageView ivDressingRoom;

  @NonNull
  public final LinearLayout laySearch;

  @NonNull
  public final LinearLayout laySearchSuggestion;

  @NonNull
  public final LinearLayout lnrScanCode;

  @NonNull
  public final RelativeLayout mainLayoutForTab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rtlRecentSearch;

  @NonNull
  public final RelativeLayout rtlShortcuts;

  @NonNull
  public final RelativeLayout rtlTrending;

  @NonNull
  public final RecyclerView rvQuickSearch;

  @NonNull
  public final RecyclerView rvRecentSearch;

  @NonNull
  public final RecyclerView rvTrendingSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvClearRecentSearches;

  @NonNull
  public final TextView tvRecentSearches;

  @NonNull
  public final TextView tvScanCode;

  @NonNull
  public final TextView tvSearchMsg;

  @NonNull
  public final TextView tvShortcutsTitle;

  @NonNull
  public final TextView tvTrendingSearches;

  @NonNull
  public final TextView tvViewAllTrending;

  @NonNull
  public final TextView txtError;

  /**
   * Holds the binding of the included empty-state layout, found under the viewEmpty ID, rather
   * than the raw included view.
   */
  @NonNull
  public final EmptyBinding emptyView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds the binding of the included search layout, found under the viewSearch ID, so its inner
   * views are reached through this nested object.
   */
  @NonNull
  public final SearchViewBinding searchView;

  /**
   * Stores the given views as they are, with no checks of its own; the non-null guarantee comes
   * from bind, so a caller using this constructor directly must supply every view itself.
   */
  public ActivityGlobalSearchScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ChipCloud chipCloud, @NonNull ImageView ivDressingRoom,
      @NonNull LinearLayout laySearch, @NonNull LinearLayout laySearchSuggestion,
      @NonNull LinearLayout lnrScanCode, @NonNull RelativeLayout mainLayoutForTab,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rtlRecentSearch,
      @NonNull RelativeLayout rtlShortcuts, @NonNull RelativeLayout rtlTrending,
      @NonNull RecyclerView rvQuickSearch, @NonNull RecyclerView rvRecentSearch,
      @NonNull RecyclerView rvTrendingSearch, @NonNull TabLayout tabLayout,
      @NonNull TextView tvClearRecentSearches, @NonNull TextView tvRecentSearches,
      @NonNull TextView tvScanCode, @NonNull TextView tvSearchMsg,
      @NonNull TextView tvShortcutsTitle, @NonNull TextView tvTrendingSearches,
      @NonNull TextView tvViewAllTrending, @NonNull TextView txtError,
      @NonNull EmptyBinding emptyView, @NonNull ViewPager viewPager,
      @NonNull SearchViewBinding searchView) {
    this.root = rootView;
    this.chipCloud = chipCloud;
    this.ivDressingRoom = ivDressingRoom;
    this.laySearch = laySearch;
    this.laySearchSuggestion = laySearchSuggestion;
    this.lnrScanCode = lnrScanCode;
    this.mainLayoutForTab = mainLayoutForTab;
    this.progressBar = progressBar;
    this.rtlRecentSearch = rtlRecentSearch;
    this.rtlShortcuts = rtlShortcuts;
    this.rtlTrending = rtlTrending;
    this.rvQuickSearch = rvQuickSearch;
    this.rvRecentSearch = rvRecentSearch;
    this.rvTrendingSearch = rvTrendingSearch;
    this.tabLayout = tabLayout;
    this.tvClearRecentSearches = tvClearRecentSearches;
    this.tvRecentSearches = tvRecentSearches;
    this.tvScanCode = tvScanCode;
    this.tvSearchMsg = tvSearchMsg;
    this.tvShortcutsTitle = tvShortcutsTitle;
    this.tvTrendingSearches = tvTrendingSearches;
    this.tvViewAllTrending = tvViewAllTrending;
    this.txtError = txtError;
    this.emptyView = emptyView;
    this.viewPager = viewPager;
    this.searchView = searchView;
  }

  /**
   * Resolves each required child of rootView by ID, in a fixed order, and builds the binding from
   * the results; rootView must be the top of this layout.
   */
  @NonNull
  public static ActivityGlobalSearchScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each failed lookup breaks out of this block to the throw below; the success path returns
    // from inside, so the code after the block runs only when a view is missing.
    missingId: {
      // Because lookups run in this order, only the first missing ID is reported; for example, if
      // chipCloud and ivDressingRoom are found but laySearch is not, the block breaks with id
      // still equal to R.id.laySearch.
      id = R.id.chipCloud;
      ChipCloud chipCloud = ViewBindings.findChildViewById(rootView, id);
      if (chipCloud == null) {
        break missingId;
      }

      id = R.id.ivDressingRoom;
      ImageView ivDressingRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivDressingRoom == null) {
        break missingId;
      }

      id = R.id.laySearch;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.laySearchSuggestion;
      LinearLayout laySearchSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (laySearchSuggestion == null) {
        break missingId;
      }

      id = R.id.lnrScanCode;
      LinearLayout lnrScanCode = ViewBindings.findChildViewById(rootView, id);
      if (lnrScanCode == null) {
        break missingId;
      }

      id = R.id.mainLayoutForTab;
      RelativeLayout mainLayoutForTab = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutForTab == null) {
        break missingId;
      }

      // This ID is read from another package's R class, so the lookup matches whichever view in
      // this tree carries that integer ID.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rtlRecentSearch;
      RelativeLayout rtlRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (rtlRecentSearch == null) {
        break missingId;
      }

      id = R.id.rtlShortcuts;
      RelativeLayout rtlShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (rtlShortcuts == null) {
        break missingId;
      }

      id = R.id.rtlTrending;
      RelativeLayout rtlTrending = ViewBindings.findChildViewById(rootView, id);
      if (rtlTrending == null) {
        break missingId;
      }

      id = R.id.rvQuickSearch;
      RecyclerView rvQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickSearch == null) {
        break missingId;
      }

      id = R.id.rvRecentSearch;
      RecyclerView rvRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentSearch == null) {
        break missingId;
      }

      id = R.id.rvTrendingSearch;
      RecyclerView rvTrendingSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvTrendingSearch == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvClearRecentSearches;
      TextView tvClearRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (tvClearRecentSearches == null) {
        break missingId;
      }

      id = R.id.tvRecentSearches;
      TextView tvRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearches == null) {
        break missingId;
      }

      id = R.id.tvScanCode;
      TextView tvScanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCode == null) {
        break missingId;
      }

      id = R.id.tvSearchMsg;
      TextView tvSearchMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMsg == null) {
        break missingId;
      }

      id = R.id.tvShortcutsTitle;
      TextView tvShortcutsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutsTitle == null) {
        break missingId;
      }

      id = R.id.tvTrendingSearches;
      TextView tvTrendingSearches = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingSearches == null) {
        break missingId;
      }

      id = R.id.tvViewAllTrending;
      TextView tvViewAllTrending = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllTrending == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // The included layout's root is fetched as a plain View and then passed to
      // EmptyBinding.bind, which can fail on its own missing children before the later viewPager
      // and viewSearch lookups run.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      EmptyBinding emptyView = EmptyBinding.bind(viewEmpty);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // As with viewEmpty, this included layout is bound through its own class, which handles the
      // views nested inside it.
      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      SearchViewBinding searchView = SearchViewBinding.bind(viewSearch);

      // The cast throws ClassCastException if the root is not a RelativeLayout, so bind accepts
      // only a root of the kind this layout declares.
      return new ActivityGlobalSearchScreenBinding((RelativeLayout) rootView, chipCloud,
          ivDressingRoom, laySearch, laySearchSuggestion, lnrScanCode, mainLayoutForTab, progressBar,
          rtlRecentSearch, rtlShortcuts, rtlTrending, rvQuickSearch, rvRecentSearch,
          rvTrendingSearch, tabLayout, tvClearRecentSearches, tvRecentSearches, tvScanCode,
          tvSearchMsg, tvShortcutsTitle, tvTrendingSearches, tvViewAllTrending, txtError, emptyView,
          viewPager, searchView);
    }
    // getResourceName turns the integer ID into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with an exception means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root stays detached and its layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityGlobalSearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalSearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for that parent's type, while
    // attachToRoot stays false so this call returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_global_search_screen, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view exception is thrown with the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Top-level RelativeLayout of the bound layout, the same view bind received.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Returns the same root instance on every call; callers typically use it as the view to display.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
