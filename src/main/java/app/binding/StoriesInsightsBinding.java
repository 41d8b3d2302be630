/*
 * Inflates the stories insights layout and binds its RelativeLayout root together with nine plain
 * child views and three included sub-layouts. Each included sub-layout is wrapped in its own
 * binding object. bind looks up the ids in a fixed order. For each include it finds that include's
 * root view and passes it to the matching binding's bind, so fields such as viewHeader hold the
 * nested binding rather than a view. Any missing id ends bind with a NullPointerException naming
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binding class for the layout file {@code fragment_stories_insights.xml}.
 */
public final class StoriesInsightsBinding {
	/** The root view that this binding wraps. */
	@NonNull
	public final RelativeLayout root;

	/** The view for {@code imgDivider}. */
	@NonNull
	public final AppCompatImageView imgDivider;

	/** The view for {@code imgFooter}. */
	@NonNull
	public final AppCompatImageView imgFooter;

	/** The view for {@code ivBg}. */
	@NonNull
	public final AppCompatImageView ivBg;

	/** The view for {@code lnrBatting}. */
	@NonNull
	public final LinearLayout lnrBatting;

	/** The view for {@code lnrBowling}. */
	@NonNull
	public final LinearLayout lnrBowling;

	/** The view for {@code rawDivider}. */
	@NonNull
	public final RootLinearBinding rawDivider;

	/** The view for {@code recyclerViewBatting}. */
	@NonNull
	public final RecyclerView recyclerViewBatting;

	/** The view for {@code recyclerViewBowling}. */
	@NonNull
	public final RecyclerView recyclerViewBowling;

	/** The same view as {@link #root}. */
	@NonNull
	public final RelativeLayout rootLayout;

	/** The view for {@code tvCountValue}. */
	@NonNull
	public final TextView tvCountValue;

	/** The view for {@code tvTitle}. */
	@NonNull
	public final TextView tvTitle;

	/** The view for {@code viewFooter}. */
	@NonNull
	public final StoryShareBinding viewFooter;

	/** The view for {@code viewHeader}. */
	@NonNull
	public final InningsTitleBinding viewHeader;

	/**
	 * Receives the root twice, as root and rootLayout. bind passes the same object for both, so
	 * when built through bind the two fields point to one view.
	 */
	public StoriesInsightsBinding(@NonNull RelativeLayout root,
	                              @NonNull AppCompatImageView imgDivider, @NonNull AppCompatImageView imgFooter,
	                              @NonNull AppCompatImageView ivBg, @NonNull LinearLayout lnrBatting,
	                              @NonNull LinearLayout lnrBowling, @NonNull RootLinearBinding rawDivider,
	                              @NonNull RecyclerView recyclerViewBatting,
	                              @NonNull RecyclerView recyclerViewBowling, @NonNull RelativeLayout rootLayout,
	                              @NonNull TextView tvCountValue, @NonNull TextView tvTitle,
	                              @NonNull StoryShareBinding viewFooter,
	                              @NonNull InningsTitleBinding viewHeader) {
		this.root = root;
		this.imgDivider = imgDivider;
		this.imgFooter = imgFooter;
		this.ivBg = ivBg;
		this.lnrBatting = lnrBatting;
		this.lnrBowling = lnrBowling;
		this.rawDivider = rawDivider;
		this.recyclerViewBatting = recyclerViewBatting;
		this.recyclerViewBowling = recyclerViewBowling;
		this.rootLayout = rootLayout;
		this.tvCountValue = tvCountValue;
		this.tvTitle = tvTitle;
		this.viewFooter = viewFooter;
		this.viewHeader = viewHeader;
	}

	@NonNull
	public RelativeLayout getRoot() {
		return root;
	}

	@NonNull
	public static StoriesInsightsBinding inflate(@NonNull LayoutInflater inflater,
	                                             @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated without attaching so that the returned view is this layout's root, which bind
		// casts to RelativeLayout. Attaching to parent happens separately and needs a non-null
		// parent.
		View root = inflater.inflate(R.layout.fragment_stories_insights, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static StoriesInsightsBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.imgDivider;
			AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
			if (imgDivider == null) {
				break missingId;
			}

			id = R.id.imgFooter;
			AppCompatImageView imgFooter = ViewBindings.findChildViewById(rootView, id);
			if (imgFooter == null) {
				break missingId;
			}

			id = R.id.ivBg;
			AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
			if (ivBg == null) {
				break missingId;
			}

			id = R.id.lnrBatting;
			LinearLayout lnrBatting = ViewBindings.findChildViewById(rootView, id);
			if (lnrBatting == null) {
				break missingId;
			}

			id = R.id.lnrBowling;
			LinearLayout lnrBowling = ViewBindings.findChildViewById(rootView, id);
			if (lnrBowling == null) {
				break missingId;
			}

			id = R.id.rawDivider;
			// The include is found as a plain View and passed to RootLinearBinding.bind. The
			// result of that call, not the view, is what the rawDivider field stores.
			View rawDivider = ViewBindings.findChildViewById(rootView, id);
			if (rawDivider == null) {
				break missingId;
			}
			// The nested bind runs here, before the remaining lookups, so any failure it raises
			// surfaces ahead of a missing id later in this list.
			RootLinearBinding rawDividerBinding = RootLinearBinding.bind(rawDivider);

			id = R.id.recyclerViewBatting;
			RecyclerView recyclerViewBatting = ViewBindings.findChildViewById(rootView, id);
			if (recyclerViewBatting == null) {
				break missingId;
			}

			id = R.id.recyclerViewBowling;
			RecyclerView recyclerViewBowling = ViewBindings.findChildViewById(rootView, id);
			if (recyclerViewBowling == null) {
				break missingId;
			}

			// rootLayout needs no lookup because it is rootView itself. The unchecked cast means a
			// root that is not a RelativeLayout throws a ClassCastException here, before
			// tvCountValue is looked up.
			RelativeLayout rootLayout = (RelativeLayout) rootView;

			id = R.id.tvCountValue;
			TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
			if (tvCountValue == null) {
				break missingId;
			}

			id = R.id.tvTitle;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			// viewFooter and viewHeader follow the same pattern as rawDivider. Each found view
			// goes to its own binding class's bind, and only that binding is kept.
			id = R.id.viewFooter;
			View viewFooter = ViewBindings.findChildViewById(rootView, id);
			if (viewFooter == null) {
				break missingId;
			}
			StoryShareBinding viewFooterBinding = StoryShareBinding.bind(viewFooter);

			id = R.id.viewHeader;
			View viewHeader = ViewBindings.findChildViewById(rootView, id);
			if (viewHeader == null) {
				break missingId;
			}
			InningsTitleBinding viewHeaderBinding = InningsTitleBinding.bind(viewHeader);

			return new StoriesInsightsBinding((RelativeLayout) rootView, imgDivider, imgFooter, ivBg,
					lnrBatting, lnrBowling, rawDividerBinding, recyclerViewBatting, recyclerViewBowling,
					rootLayout, tvCountValue, tvTitle, viewFooterBinding, viewHeaderBinding);
		}
		// For example, if every lookup up to recyclerViewBowling succeeds but tvCountValue is
		// missing, id holds tvCountValue's id and the message ends with "id/tvCountValue".
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
