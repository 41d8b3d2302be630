/*
 * Wraps an inflated fielding-comparison layout in an object that holds a typed reference to each
 * of its views, so callers reach views through fields instead of repeated id lookups. The static
 * inflate method builds the view tree and hands it to bind, which resolves every required child by
 * id in a fixed order and only then calls the constructor. If any lookup returns null, bind stops
 * at that id and throws with its resource name, so a binding object never exists with a missing
 * view. All view references are final and set once, at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Instances hold only view references and no other state; every field is public and final, so
 * callers read views directly and can never swap them after bind returns.
 */
public final class FragmentFieldingComparisonBinding {
  /**
   * Top-level view of the layout; bind passes the same object here and to scrollView, so the two
   * fields always refer to one view.
   */
  @NonNull
  public final NestedScrollView root;

  /**
   * Each Button field below is resolved from the layout by bind and must be present, or no binding
   * is created.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShare;

  /**
   * The CardView fields are looked up one after another in declaration order, which is also the
   * order the constructor takes them.
   */
  @NonNull
  public final CardView cardBowlingBadges;

  @NonNull
  public final CardView cardMatches;

  @NonNull
  public final CardView cardPlayerAMatches;

  @NonNull
  public final CardView cardPlayerBMatches;

  @NonNull
  public final CardView cardTypeOfWicket;

  /**
   * SquaredImageView fields come from the custom view package imported above; bind infers each
   * type from its target variable, so a view of another class under the same id would fail at run
   * time.
   */
  @NonNull
  public final SquaredImageView ivBadgesLegendPlayerA;

  @NonNull
  public final SquaredImageView ivBadgesLegendPlayerB;

  @NonNull
  public final SquaredImageView ivFilterTypeOfWicket;

  @NonNull
  public final SquaredImageView ivInfoBowlingBadges;

  @NonNull
  public final SquaredImageView ivInfoMatches;

  @NonNull
  public final SquaredImageView ivInfoTypeOfWicket;

  @NonNull
  public final SquaredImageView ivShareBowlingBadges;

  @NonNull
  public final SquaredImageView ivShareMatches;

  @NonNull
  public final SquaredImageView ivShareTypeOfWicket;

  @NonNull
  public final SquaredImageView ivTypeOfWicketLegendPlayerA;

  @NonNull
  public final SquaredImageView ivTypeOfWicketLegendPlayerB;

  @NonNull
  public final SquaredImageView ivVideoBowlingBadges;

  @NonNull
  public final SquaredImageView ivVideoMatches;

  @NonNull
  public final SquaredImageView ivVideoTypeOfWicket;

  /**
   * LinearLayout containers found by id inside the root, not the root itself.
   */
  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout lnrInsightData;

  /**
   * Not looked up by id: bind obtains it by casting the root view, so it is identical to root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Found with an id constant from a different package's R class, not the app's own R, so that
   * library's resource must be merged into this layout for the lookup to succeed.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * RecyclerView fields are bound here only as views; adapters and layout managers are left for
   * callers to attach.
   */
  @NonNull
  public final RecyclerView rvBadges;

  @NonNull
  public final RecyclerView rvTypeOfWickets;

  /**
   * TextView here is the custom type imported above, not the platform TextView, so the layout must
   * declare that class for these ids.
   */
  @NonNull
  public final TextView tvBadgesPlayerAName;

  @NonNull
  public final TextView tvBadgesPlayerBName;

  @NonNull
  public final TextView tvBowlingBadges;

  @NonNull
  public final TextView tvMatches;

  @NonNull
  public final TextView tvMatchesPlayerAMaches;

  @NonNull
  public final TextView tvMatchesPlayerAName;

  @NonNull
  public final TextView tvMatchesPlayerBMaches;

  @NonNull
  public final TextView tvMatchesPlayerBName;

  @NonNull
  public final TextView tvTypeOfWicket;

  @NonNull
  public final TextView tvTypeOfWicketPlayerAName;

  @NonNull
  public final TextView tvTypeOfWicketPlayerATotal;

  @NonNull
  public final TextView tvTypeOfWicketPlayerBName;

  @NonNull
  public final TextView tvTypeOfWicketPlayerBTotal;

  /**
   * Last plain view resolved before the nested binding, checked for null like every other field.
   */
  @NonNull
  public final TextView txtError;

  /**
   * A nested binding rather than a single view: bind finds the included layout's root by id and
   * wraps it with ShareAppBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final ShareAppBinding viewEmpty;

  /**
   * Takes every view already resolved; the constructor performs no lookups or checks, so the
   * static bind method is the path that guarantees each argument came from the same layout.
   */
  public FragmentFieldingComparisonBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSave, @NonNull Button btnShare, @NonNull CardView cardBowlingBadges,
      @NonNull CardView cardMatches, @NonNull CardView cardPlayerAMatches,
      @NonNull CardView cardPlayerBMatches, @NonNull CardView cardTypeOfWicket,
      @NonNull SquaredImageView ivBadgesLegendPlayerA,
      @NonNull SquaredImageView ivBadgesLegendPlayerB,
      @NonNull SquaredImageView ivFilterTypeOfWicket,
      @NonNull SquaredImageView ivInfoBowlingBadges, @NonNull SquaredImageView ivInfoMatches,
      @NonNull SquaredImageView ivInfoTypeOfWicket,
      @NonNull SquaredImageView ivShareBowlingBadges, @NonNull SquaredImageView ivShareMatches,
      @NonNull SquaredImageView ivShareTypeOfWicket,
      @NonNull SquaredImageView ivTypeOfWicketLegendPlayerA,
      @NonNull SquaredImageView ivTypeOfWicketLegendPlayerB,
      @NonNull SquaredImageView ivVideoBowlingBadges, @NonNull SquaredImageView ivVideoMatches,
      @NonNull SquaredImageView ivVideoTypeOfWicket, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout lnrInsightData, @NonNull NestedScrollView scrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvBadges,
      @NonNull RecyclerView rvTypeOfWickets, @NonNull TextView tvBadgesPlayerAName,
      @NonNull TextView tvBadgesPlayerBName, @NonNull TextView tvBowlingBadges,
      @NonNull TextView tvMatches, @NonNull TextView tvMatchesPlayerAMaches,
      @NonNull TextView tvMatchesPlayerAName, @NonNull TextView tvMatchesPlayerBMaches,
      @NonNull TextView tvMatchesPlayerBName, @NonNull TextView tvTypeOfWicket,
      @NonNull TextView tvTypeOfWicketPlayerAName, @NonNull TextView tvTypeOfWicketPlayerATotal,
      @NonNull TextView tvTypeOfWicketPlayerBName, @NonNull TextView tvTypeOfWicketPlayerBTotal,
      @NonNull TextView txtError, @NonNull ShareAppBinding viewEmpty) {
    // The parameter is named rootView but stored as root, the field that getRoot returns.
    this.root = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.cardBowlingBadges = cardBowlingBadges;
    this.cardMatches = cardMatches;
    this.cardPlayerAMatches = cardPlayerAMatches;
    this.cardPlayerBMatches = cardPlayerBMatches;
    this.cardTypeOfWicket = cardTypeOfWicket;
    this.ivBadgesLegendPlayerA = ivBadgesLegendPlayerA;
    this.ivBadgesLegendPlayerB = ivBadgesLegendPlayerB;
    this.ivFilterTypeOfWicket = ivFilterTypeOfWicket;
    this.ivInfoBowlingBadges = ivInfoBowlingBadges;
    this.ivInfoMatches = ivInfoMatches;
    this.ivInfoTypeOfWicket = ivInfoTypeOfWicket;
    this.ivShareBowlingBadges = ivShareBowlingBadges;
    this.ivShareMatches = ivShareMatches;
    this.ivShareTypeOfWicket = ivShareTypeOfWicket;
    this.ivTypeOfWicketLegendPlayerA = ivTypeOfWicketLegendPlayerA;
    this.ivTypeOfWicketLegendPlayerB = ivTypeOfWicketLegendPlayerB;
    this.ivVideoBowlingBadges = ivVideoBowlingBadges;
    this.ivVideoMatches = ivVideoMatches;
    this.ivVideoTypeOfWicket = ivVideoTypeOfWicket;
    this.layBottom = layBottom;
    this.lnrInsightData = lnrInsightData;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.rvBadges = rvBadges;
    this.rvTypeOfWickets = rvTypeOfWickets;
    this.tvBadgesPlayerAName = tvBadgesPlayerAName;
    this.tvBadgesPlayerBName = tvBadgesPlayerBName;
    this.tvBowlingBadges = tvBowlingBadges;
    this.tvMatches = tvMatches;
    this.tvMatchesPlayerAMaches = tvMatchesPlayerAMaches;
    this.tvMatchesPlayerAName = tvMatchesPlayerAName;
    this.tvMatchesPlayerBMaches = tvMatchesPlayerBMaches;
    this.tvMatchesPlayerBName = tvMatchesPlayerBName;
    this.tvTypeOfWicket = tvTypeOfWicket;
    this.tvTypeOfWicketPlayerAName = tvTypeOfWicketPlayerAName;
    this.tvTypeOfWicketPlayerATotal = tvTypeOfWicketPlayerATotal;
    this.tvTypeOfWicketPlayerBName = tvTypeOfWicketPlayerBName;
    this.tvTypeOfWicketPlayerBTotal = tvTypeOfWicketPlayerBTotal;
    this.txtError = txtError;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the top-level view, which a caller such as a fragment can hand back as its content
   * view; its type is the NestedScrollView that bind cast it to.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Creates the view tree and binds it in one call; passing true for attachToParent requires a
   * non-null parent, since addView is then called on it directly.
   */
  @NonNull
  public static FragmentFieldingComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment switched off, so the returned view is the layout root itself rather
    // than the parent, which is what bind needs to cast and search.
    View root = inflater.inflate(R.layout.fragment_fielding_comparision, parent, false);
    // Attaching happens here, after inflation, only when the caller asked for it; with false the
    // view is left detached for the caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the view was attached, since lookups search only the inflated
    // subtree.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id; the result is returned only when all lookups
   * succeed, otherwise the method throws and no partial binding escapes.
   */
  @NonNull
  public static FragmentFieldingComparisonBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a failed check it still names the view that
    // was missing when the error is built below.
    int id;
    // A labeled block lets any failed lookup jump straight past the constructor call to the error
    // code with a single break, without nesting each check.
    missingId: {
      // Lookups run in a fixed sequence; the first null stops the search, so for example if both
      // btnSave and btnShare were absent, only btnSave's id would be reported.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardBowlingBadges;
      CardView cardBowlingBadges = ViewBindings.findChildViewById(rootView, id);
      if (cardBowlingBadges == null) {
        break missingId;
      }

      id = R.id.cardMatches;
      CardView cardMatches = ViewBindings.findChildViewById(rootView, id);
      if (cardMatches == null) {
        break missingId;
      }

      id = R.id.cardPlayerAMatches;
      CardView cardPlayerAMatches = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerAMatches == null) {
        break missingId;
      }

      id = R.id.cardPlayerBMatches;
      CardView cardPlayerBMatches = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerBMatches == null) {
        break missingId;
      }

      id = R.id.cardTypeOfWicket;
      CardView cardTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.ivBadgesLegendPlayerA;
      SquaredImageView ivBadgesLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgesLegendPlayerA == null) {
        break missingId;
      }

      id = R.id.ivBadgesLegendPlayerB;
      SquaredImageView ivBadgesLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgesLegendPlayerB == null) {
        break missingId;
      }

      id = R.id.ivFilterTypeOfWicket;
      SquaredImageView ivFilterTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.ivInfoBowlingBadges;
      SquaredImageView ivInfoBowlingBadges = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBowlingBadges == null) {
        break missingId;
      }

      id = R.id.ivInfoMatches;
      SquaredImageView ivInfoMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoMatches == null) {
        break missingId;
      }

      id = R.id.ivInfoTypeOfWicket;
      SquaredImageView ivInfoTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.ivShareBowlingBadges;
      SquaredImageView ivShareBowlingBadges = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBowlingBadges == null) {
        break missingId;
      }

      id = R.id.ivShareMatches;
      SquaredImageView ivShareMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMatches == null) {
        break missingId;
      }

      id = R.id.ivShareTypeOfWicket;
      SquaredImageView ivShareTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.ivTypeOfWicketLegendPlayerA;
      SquaredImageView ivTypeOfWicketLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeOfWicketLegendPlayerA == null) {
        break missingId;
      }

      id = R.id.ivTypeOfWicketLegendPlayerB;
      SquaredImageView ivTypeOfWicketLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeOfWicketLegendPlayerB == null) {
        break missingId;
      }

      id = R.id.ivVideoBowlingBadges;
      SquaredImageView ivVideoBowlingBadges = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBowlingBadges == null) {
        break missingId;
      }

      id = R.id.ivVideoMatches;
      SquaredImageView ivVideoMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMatches == null) {
        break missingId;
      }

      id = R.id.ivVideoTypeOfWicket;
      SquaredImageView ivVideoTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrInsightData;
      LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot break to the error path,
      // but a root of another view class would raise a ClassCastException here.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The id variable is set from the other package's R class, so if this view is missing, the
      // error message names that library's resource.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvBadges;
      RecyclerView rvBadges = ViewBindings.findChildViewById(rootView, id);
      if (rvBadges == null) {
        break missingId;
      }

      id = R.id.rvTypeOfWickets;
      RecyclerView rvTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeOfWickets == null) {
        break missingId;
      }

      id = R.id.tvBadgesPlayerAName;
      TextView tvBadgesPlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgesPlayerAName == null) {
        break missingId;
      }

      id = R.id.tvBadgesPlayerBName;
      TextView tvBadgesPlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgesPlayerBName == null) {
        break missingId;
      }

      id = R.id.tvBowlingBadges;
      TextView tvBowlingBadges = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingBadges == null) {
        break missingId;
      }

      id = R.id.tvMatches;
      TextView tvMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvMatches == null) {
        break missingId;
      }

      id = R.id.tvMatchesPlayerAMaches;
      TextView tvMatchesPlayerAMaches = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesPlayerAMaches == null) {
        break missingId;
      }

      id = R.id.tvMatchesPlayerAName;
      TextView tvMatchesPlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesPlayerAName == null) {
        break missingId;
      }

      id = R.id.tvMatchesPlayerBMaches;
      TextView tvMatchesPlayerBMaches = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesPlayerBMaches == null) {
        break missingId;
      }

      id = R.id.tvMatchesPlayerBName;
      TextView tvMatchesPlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesPlayerBName == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicket;
      TextView tvTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketPlayerAName;
      TextView tvTypeOfWicketPlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketPlayerAName == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketPlayerATotal;
      TextView tvTypeOfWicketPlayerATotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketPlayerATotal == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketPlayerBName;
      TextView tvTypeOfWicketPlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketPlayerBName == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketPlayerBTotal;
      TextView tvTypeOfWicketPlayerBTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketPlayerBTotal == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // Fetched as a plain View because it is the root of an included layout that is wrapped by
      // its own binding next.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Any missing view inside the included layout is detected by ShareAppBinding.bind, not by
      // the checks in this method.
      ShareAppBinding binding_viewEmpty = ShareAppBinding.bind(viewEmpty);

      // Reached only after every check passed; the root is cast again here and the same view is
      // also passed as scrollView, so both constructor slots receive one object.
      return new FragmentFieldingComparisonBinding((NestedScrollView) rootView, btnSave, btnShare,
          cardBowlingBadges, cardMatches, cardPlayerAMatches, cardPlayerBMatches, cardTypeOfWicket,
          ivBadgesLegendPlayerA, ivBadgesLegendPlayerB, ivFilterTypeOfWicket, ivInfoBowlingBadges,
          ivInfoMatches, ivInfoTypeOfWicket, ivShareBowlingBadges, ivShareMatches,
          ivShareTypeOfWicket, ivTypeOfWicketLegendPlayerA, ivTypeOfWicketLegendPlayerB,
          ivVideoBowlingBadges, ivVideoMatches, ivVideoTypeOfWicket, layBottom, lnrInsightData,
          scrollView, progressBar, rvBadges, rvTypeOfWickets, tvBadgesPlayerAName,
          tvBadgesPlayerBName, tvBowlingBadges, tvMatches, tvMatchesPlayerAMaches,
          tvMatchesPlayerAName, tvMatchesPlayerBMaches, tvMatchesPlayerBName, tvTypeOfWicket,
          tvTypeOfWicketPlayerAName, tvTypeOfWicketPlayerATotal, tvTypeOfWicketPlayerBName,
          tvTypeOfWicketPlayerBTotal, txtError, binding_viewEmpty);
    }
    // Reached only through a break, so id holds the failing lookup; getResourceName turns it into
    // a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so callers see the missing view at bind time instead of a
    // later null dereference through a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
