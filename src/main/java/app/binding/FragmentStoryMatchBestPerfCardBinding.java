/*
 * Binds the fragment_story_match_best_perf_card layout, a LinearLayout root with four directly
 * bound children and three included sub-layouts. inflate creates the tree and calls bind, which
 * looks up the seven children by id and wraps the includes in TopSectionBinding,
 * BowlingHeaderBinding2 and ViewFooterBinding. The first child not found raises a
 * NullPointerException that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentStoryMatchBestPerfCardBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names here differ from the ids: bestBatsmanLayout, bestBowlerLayout and mainLayout come
   * from R.id.layBestBatsman, R.id.layBestBowler and R.id.layMain, and title comes from
   * R.id.tvTitle.
   */
  @NonNull
  public final LinearLayout bestBatsmanLayout;

  @NonNull
  public final LinearLayout bestBowlerLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView title;

  /**
   * Built as a TopSectionBinding from the view under R.id.viewBattingHeader, not the raw view.
   */
  @NonNull
  public final TopSectionBinding battingHeader;

  /**
   * bowlingHeader and footer likewise hold bindings made from the views under
   * R.id.viewBowlingHeader and R.id.viewFooter.
   */
  @NonNull
  public final BowlingHeaderBinding2 bowlingHeader;

  @NonNull
  public final ViewFooterBinding footer;

  public FragmentStoryMatchBestPerfCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bestBatsmanLayout, @NonNull LinearLayout bestBowlerLayout,
      @NonNull LinearLayout mainLayout, @NonNull TextView title,
      @NonNull TopSectionBinding battingHeader, @NonNull BowlingHeaderBinding2 bowlingHeader,
      @NonNull ViewFooterBinding footer) {
    this.rootView = rootView;
    this.bestBatsmanLayout = bestBatsmanLayout;
    this.bestBowlerLayout = bestBowlerLayout;
    this.mainLayout = mainLayout;
    this.title = title;
    this.battingHeader = battingHeader;
    this.bowlingHeader = bowlingHeader;
    this.footer = footer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryMatchBestPerfCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the card's own root; it is added to parent below
    // only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_story_match_best_perf_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryMatchBestPerfCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the failing one for the
      // message; if layMain and viewFooter are both absent, R.id.layMain is reported.
      id = R.id.layBestBatsman;
      LinearLayout layBestBatsman = ViewBindings.findChildViewById(rootView, id);
      if (layBestBatsman == null) {
        break missingId;
      }

      id = R.id.layBestBowler;
      LinearLayout layBestBowler = ViewBindings.findChildViewById(rootView, id);
      if (layBestBowler == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBattingHeader;
      View viewBattingHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewBattingHeader == null) {
        break missingId;
      }
      // Each include is wrapped right after its root is found, so a missing bowling header is
      // reported only after the batting header binding has been built.
      TopSectionBinding battingHeader = TopSectionBinding.bind(viewBattingHeader);

      id = R.id.viewBowlingHeader;
      View viewBowlingHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewBowlingHeader == null) {
        break missingId;
      }
      BowlingHeaderBinding2 bowlingHeader = BowlingHeaderBinding2.bind(viewBowlingHeader);

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      ViewFooterBinding footer = ViewFooterBinding.bind(viewFooter);

      // Arguments go by position; the three LinearLayouts share a type, so their order must match
      // the constructor or the fields get the wrong sections.
      return new FragmentStoryMatchBestPerfCardBinding((LinearLayout) rootView, layBestBatsman,
          layBestBowler, layMain, tvTitle, battingHeader, bowlingHeader, footer);
    }
    // getResourceName renders the id as package:type/name, or throws Resources.NotFoundException
    // if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
