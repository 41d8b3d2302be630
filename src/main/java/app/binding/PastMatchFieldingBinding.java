/*
 * Gives typed, final references to the named views of the fielding insights layout, so screen code
 * can reach them without its own id searches. inflate builds the layout from
 * fragment_match_fielding_insights, adds it to a parent if asked, and passes the root to bind.
 * bind looks up each id in a fixed order and wraps each included sub-layout in its own binding
 * class. It then calls the constructor, which only stores the references. A lookup that returns
 * null ends the search at once and bind throws, naming that id, so bind never returns a binding
 * with a null field.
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
 * Instances are plain holders: every field is final and set once by the constructor. If the view
 * tree changes later, for example when a view is removed, the fields still point at the objects
 * found at bind time.
 */
public final class PastMatchFieldingBinding {
    /**
     * The layout root. bind casts the passed view to NestedScrollView, so a root of another type
     * fails with ClassCastException instead of the missing-view error, unless a lookup before the
     * cast has already failed.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnShare;

    /**
     * Five sections repeat one set of views: brilliant catch, dropped catch, runs lost, runs saved
     * and wagon wheel. Each has a card, a filter icon, an info icon, a share icon, a lay
     * container, a lnr data container and a lock binding. The first four also have a RecyclerView,
     * a title and a no-data text, while the wagon wheel section has tvWagonWheel and rawWagonWheel
     * instead.
     */
    @NonNull
    public final CardView cardBrilliantCatch;

    @NonNull
    public final CardView cardDroppedCatch;

    @NonNull
    public final CardView cardRunsLost;

    @NonNull
    public final CardView cardRunsSaved;

    @NonNull
    public final CardView cardWagonWheel;

    /**
     * Filter icons, one per section. Their type is the app's SquaredImageView, so the views bind
     * finds under these ids must be of that class, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final SquaredImageView ivFilterBrilliantCatch;

    @NonNull
    public final SquaredImageView ivFilterDroppedCatch;

    @NonNull
    public final SquaredImageView ivFilterRunsLost;

    @NonNull
    public final SquaredImageView ivFilterRunsSaved;

    @NonNull
    public final SquaredImageView ivFilterWagonWheel;

    /**
     * Info icons, one per section, kept in the same section order as the filter and share icons.
     */
    @NonNull
    public final SquaredImageView ivInfoBrilliantCatch;

    @NonNull
    public final SquaredImageView ivInfoDroppedCatch;

    @NonNull
    public final SquaredImageView ivInfoRunsLost;

    @NonNull
    public final SquaredImageView ivInfoRunsSaved;

    @NonNull
    public final SquaredImageView ivInfoWagonWheel;

    /**
     * Share icons, one per section. These are separate from btnShare, whose name carries no
     * section.
     */
    @NonNull
    public final SquaredImageView ivShareBrilliantCatch;

    @NonNull
    public final SquaredImageView ivShareDroppedCatch;

    @NonNull
    public final SquaredImageView ivShareRunsLost;

    @NonNull
    public final SquaredImageView ivShareRunsSaved;

    @NonNull
    public final SquaredImageView ivShareWagonWheel;

    @NonNull
    public final SquaredImageView ivVideo;

    /**
     * layBottom and layBottomStats belong to none of the five sections, but bind requires them
     * just like the rest.
     */
    @NonNull
    public final LinearLayout layBottom;

    @NonNull
    public final LinearLayout layBottomStats;

    /**
     * Per-section containers. Each section has both a lay container and a lnr data container, held
     * as separate LinearLayout references.
     */
    @NonNull
    public final LinearLayout layBrilliantCatch;

    @NonNull
    public final LinearLayout layDroppedCatch;

    @NonNull
    public final LinearLayout layRunsLost;

    @NonNull
    public final LinearLayout layRunsSaved;

    @NonNull
    public final LinearLayout layWagonWheel;

    /**
     * Per-section data containers; lnrInsightData below is the only lnr container with no matching
     * section card.
     */
    @NonNull
    public final LinearLayout lnrBrilliantCatchData;

    @NonNull
    public final LinearLayout lnrDroppedCatchData;

    @NonNull
    public final LinearLayout lnrInsightData;

    @NonNull
    public final LinearLayout lnrRunsLostData;

    @NonNull
    public final LinearLayout lnrRunsSavedData;

    @NonNull
    public final LinearLayout lnrWagonWheelData;

    /**
     * Same object as rootView, because bind fills both from the one root view. A change made
     * through one field, such as visibility or scroll position, is a change to the other.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Its id constant comes from the com.razorpay R class, not the app's R. The layout must
     * therefore contain a view whose id has that int value.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Binding for an included layout rather than a plain view. bind finds the include's root by id
     * and passes it to WagonWheelBinding.bind, so the inner views are reached through this field.
     */
    @NonNull
    public final WagonWheelBinding rawWagonWheel;

    /**
     * List views for the four list sections. recycleLegend, unlike these, carries no section name.
     */
    @NonNull
    public final RecyclerView recycleBrilliantCatch;

    @NonNull
    public final RecyclerView recycleDroppedCatch;

    @NonNull
    public final RecyclerView recycleLegend;

    @NonNull
    public final RecyclerView recycleRunsLost;

    @NonNull
    public final RecyclerView recycleRunsSaved;

    /**
     * Each list section pairs a no-data text with a title. This class sets no text or visibility
     * on them; it only holds the references.
     */
    @NonNull
    public final TextView tvBrilliantCatchNoData;

    @NonNull
    public final TextView tvBrilliantCatchTitle;

    @NonNull
    public final TextView tvDroppedCatchNoData;

    @NonNull
    public final TextView tvDroppedCatchTitle;

    @NonNull
    public final TextView tvRunsLostNoData;

    @NonNull
    public final TextView tvRunsLostTitle;

    @NonNull
    public final TextView tvRunsSavedNoData;

    @NonNull
    public final TextView tvRunsSavedTitle;

    @NonNull
    public final TextView tvWagonWheel;

    @NonNull
    public final TextView txtError;

    /**
     * Lock overlays, one per section. bind builds each one as a separate LockProBinding from its
     * included layout.
     */
    @NonNull
    public final LockProBinding viewBrilliantCatchLock;

    @NonNull
    public final LockProBinding viewDroppedCatchLock;

    /**
     * Unlike the five lock fields, viewEmpty is an ActionRowBinding built from its own included
     * layout.
     */
    @NonNull
    public final ActionRowBinding viewEmpty;

    @NonNull
    public final LockProBinding viewRunsLostLock;

    @NonNull
    public final LockProBinding viewRunsSavedLock;

    @NonNull
    public final LockProBinding viewWagonWheelLock;

    public PastMatchFieldingBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSave,
            @NonNull Button btnShare, @NonNull CardView cardBrilliantCatch,
            @NonNull CardView cardDroppedCatch, @NonNull CardView cardRunsLost,
            @NonNull CardView cardRunsSaved, @NonNull CardView cardWagonWheel,
            @NonNull SquaredImageView ivFilterBrilliantCatch,
            @NonNull SquaredImageView ivFilterDroppedCatch,
            @NonNull SquaredImageView ivFilterRunsLost,
            @NonNull SquaredImageView ivFilterRunsSaved,
            @NonNull SquaredImageView ivFilterWagonWheel,
            @NonNull SquaredImageView ivInfoBrilliantCatch,
            @NonNull SquaredImageView ivInfoDroppedCatch,
            @NonNull SquaredImageView ivInfoRunsLost,
            @NonNull SquaredImageView ivInfoRunsSaved,
            @NonNull SquaredImageView ivInfoWagonWheel,
            @NonNull SquaredImageView ivShareBrilliantCatch,
            @NonNull SquaredImageView ivShareDroppedCatch,
            @NonNull SquaredImageView ivShareRunsLost,
            @NonNull SquaredImageView ivShareRunsSaved,
            @NonNull SquaredImageView ivShareWagonWheel,
            @NonNull SquaredImageView ivVideo, @NonNull LinearLayout layBottom,
            @NonNull LinearLayout layBottomStats, @NonNull LinearLayout layBrilliantCatch,
            @NonNull LinearLayout layDroppedCatch, @NonNull LinearLayout layRunsLost,
            @NonNull LinearLayout layRunsSaved, @NonNull LinearLayout layWagonWheel,
            @NonNull LinearLayout lnrBrilliantCatchData,
            @NonNull LinearLayout lnrDroppedCatchData, @NonNull LinearLayout lnrInsightData,
            @NonNull LinearLayout lnrRunsLostData, @NonNull LinearLayout lnrRunsSavedData,
            @NonNull LinearLayout lnrWagonWheelData, @NonNull NestedScrollView scrollView,
            @NonNull ProgressBar progressBar, @NonNull WagonWheelBinding rawWagonWheel,
            @NonNull RecyclerView recycleBrilliantCatch,
            @NonNull RecyclerView recycleDroppedCatch, @NonNull RecyclerView recycleLegend,
            @NonNull RecyclerView recycleRunsLost, @NonNull RecyclerView recycleRunsSaved,
            @NonNull TextView tvBrilliantCatchNoData, @NonNull TextView tvBrilliantCatchTitle,
            @NonNull TextView tvDroppedCatchNoData, @NonNull TextView tvDroppedCatchTitle,
            @NonNull TextView tvRunsLostNoData, @NonNull TextView tvRunsLostTitle,
            @NonNull TextView tvRunsSavedNoData, @NonNull TextView tvRunsSavedTitle,
            @NonNull TextView tvWagonWheel, @NonNull TextView txtError,
            @NonNull LockProBinding viewBrilliantCatchLock,
            @NonNull LockProBinding viewDroppedCatchLock, @NonNull ActionRowBinding viewEmpty,
            @NonNull LockProBinding viewRunsLostLock, @NonNull LockProBinding viewRunsSavedLock,
            @NonNull LockProBinding viewWagonWheelLock) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.cardBrilliantCatch = cardBrilliantCatch;
        this.cardDroppedCatch = cardDroppedCatch;
        this.cardRunsLost = cardRunsLost;
        this.cardRunsSaved = cardRunsSaved;
        this.cardWagonWheel = cardWagonWheel;
        this.ivFilterBrilliantCatch = ivFilterBrilliantCatch;
        this.ivFilterDroppedCatch = ivFilterDroppedCatch;
        this.ivFilterRunsLost = ivFilterRunsLost;
        this.ivFilterRunsSaved = ivFilterRunsSaved;
        this.ivFilterWagonWheel = ivFilterWagonWheel;
        this.ivInfoBrilliantCatch = ivInfoBrilliantCatch;
        this.ivInfoDroppedCatch = ivInfoDroppedCatch;
        this.ivInfoRunsLost = ivInfoRunsLost;
        this.ivInfoRunsSaved = ivInfoRunsSaved;
        this.ivInfoWagonWheel = ivInfoWagonWheel;
        this.ivShareBrilliantCatch = ivShareBrilliantCatch;
        this.ivShareDroppedCatch = ivShareDroppedCatch;
        this.ivShareRunsLost = ivShareRunsLost;
        this.ivShareRunsSaved = ivShareRunsSaved;
        this.ivShareWagonWheel = ivShareWagonWheel;
        this.ivVideo = ivVideo;
        this.layBottom = layBottom;
        this.layBottomStats = layBottomStats;
        this.layBrilliantCatch = layBrilliantCatch;
        this.layDroppedCatch = layDroppedCatch;
        this.layRunsLost = layRunsLost;
        this.layRunsSaved = layRunsSaved;
        this.layWagonWheel = layWagonWheel;
        this.lnrBrilliantCatchData = lnrBrilliantCatchData;
        this.lnrDroppedCatchData = lnrDroppedCatchData;
        this.lnrInsightData = lnrInsightData;
        this.lnrRunsLostData = lnrRunsLostData;
        this.lnrRunsSavedData = lnrRunsSavedData;
        this.lnrWagonWheelData = lnrWagonWheelData;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.rawWagonWheel = rawWagonWheel;
        this.recycleBrilliantCatch = recycleBrilliantCatch;
        this.recycleDroppedCatch = recycleDroppedCatch;
        this.recycleLegend = recycleLegend;
        this.recycleRunsLost = recycleRunsLost;
        this.recycleRunsSaved = recycleRunsSaved;
        this.tvBrilliantCatchNoData = tvBrilliantCatchNoData;
        this.tvBrilliantCatchTitle = tvBrilliantCatchTitle;
        this.tvDroppedCatchNoData = tvDroppedCatchNoData;
        this.tvDroppedCatchTitle = tvDroppedCatchTitle;
        this.tvRunsLostNoData = tvRunsLostNoData;
        this.tvRunsLostTitle = tvRunsLostTitle;
        this.tvRunsSavedNoData = tvRunsSavedNoData;
        this.tvRunsSavedTitle = tvRunsSavedTitle;
        this.tvWagonWheel = tvWagonWheel;
        this.txtError = txtError;
        this.viewBrilliantCatchLock = viewBrilliantCatchLock;
        this.viewDroppedCatchLock = viewDroppedCatchLock;
        this.viewEmpty = viewEmpty;
        this.viewRunsLostLock = viewRunsLostLock;
        this.viewRunsSavedLock = viewRunsSavedLock;
        this.viewWagonWheelLock = viewWagonWheelLock;
    }

    /**
     * Returns the same NestedScrollView held in both rootView and scrollView, which is the top of
     * the inflated tree.
     */
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is then called
     * on it. With parent null and attachToParent false, the layout is inflated standalone.
     */
    @NonNull
    public static PastMatchFieldingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching is requested. The inflater still
        // uses parent to build the root's layout params, and the explicit addView below does the
        // attaching, so this call returns the layout root that bind needs rather than parent.
        View root = inflater.inflate(R.layout.fragment_match_fielding_insights, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. If a required view is missing, the exception is thrown
        // after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any view that already holds this layout, including one inflated elsewhere. Lookups
     * search the descendants of rootView by id, so the root's own id is never checked.
     */
    @NonNull
    public static PastMatchFieldingBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        // The labelled block lets every failed lookup jump to the error path with break. Reaching
        // the return inside it is the only way out of bind without throwing.
        missingId: {
            // The lookup order decides which id is reported. If btnShare and txtError were both
            // absent, the first null result is btnShare, so id still holds R.id.btnShare and the
            // message names that view.
            id = R.id.btnSave;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view that has this id but a different class throws ClassCastException
            // rather than reaching the missing-view error.
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnShare;
            Button btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.cardBrilliantCatch;
            CardView cardBrilliantCatch = ViewBindings.findChildViewById(rootView, id);
            if (cardBrilliantCatch == null) {
                break missingId;
            }

            id = R.id.cardDroppedCatch;
            CardView cardDroppedCatch = ViewBindings.findChildViewById(rootView, id);
            if (cardDroppedCatch == null) {
                break missingId;
            }

            id = R.id.cardRunsLost;
            CardView cardRunsLost = ViewBindings.findChildViewById(rootView, id);
            if (cardRunsLost == null) {
                break missingId;
            }

            id = R.id.cardRunsSaved;
            CardView cardRunsSaved = ViewBindings.findChildViewById(rootView, id);
            if (cardRunsSaved == null) {
                break missingId;
            }

            id = R.id.cardWagonWheel;
            CardView cardWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (cardWagonWheel == null) {
                break missingId;
            }

            id = R.id.ivFilterBrilliantCatch;
            SquaredImageView ivFilterBrilliantCatch = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterBrilliantCatch == null) {
                break missingId;
            }

            id = R.id.ivFilterDroppedCatch;
            SquaredImageView ivFilterDroppedCatch = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterDroppedCatch == null) {
                break missingId;
            }

            id = R.id.ivFilterRunsLost;
            SquaredImageView ivFilterRunsLost = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterRunsLost == null) {
                break missingId;
            }

            id = R.id.ivFilterRunsSaved;
            SquaredImageView ivFilterRunsSaved = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterRunsSaved == null) {
                break missingId;
            }

            id = R.id.ivFilterWagonWheel;
            SquaredImageView ivFilterWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterWagonWheel == null) {
                break missingId;
            }

            id = R.id.ivInfoBrilliantCatch;
            SquaredImageView ivInfoBrilliantCatch = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoBrilliantCatch == null) {
                break missingId;
            }

            id = R.id.ivInfoDroppedCatch;
            SquaredImageView ivInfoDroppedCatch = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoDroppedCatch == null) {
                break missingId;
            }

            id = R.id.ivInfoRunsLost;
            SquaredImageView ivInfoRunsLost = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoRunsLost == null) {
                break missingId;
            }

            id = R.id.ivInfoRunsSaved;
            SquaredImageView ivInfoRunsSaved = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoRunsSaved == null) {
                break missingId;
            }

            id = R.id.ivInfoWagonWheel;
            SquaredImageView ivInfoWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoWagonWheel == null) {
                break missingId;
            }

            id = R.id.ivShareBrilliantCatch;
            SquaredImageView ivShareBrilliantCatch = ViewBindings.findChildViewById(rootView, id);
            if (ivShareBrilliantCatch == null) {
                break missingId;
            }

            id = R.id.ivShareDroppedCatch;
            SquaredImageView ivShareDroppedCatch = ViewBindings.findChildViewById(rootView, id);
            if (ivShareDroppedCatch == null) {
                break missingId;
            }

            id = R.id.ivShareRunsLost;
            SquaredImageView ivShareRunsLost = ViewBindings.findChildViewById(rootView, id);
            if (ivShareRunsLost == null) {
                break missingId;
            }

            id = R.id.ivShareRunsSaved;
            SquaredImageView ivShareRunsSaved = ViewBindings.findChildViewById(rootView, id);
            if (ivShareRunsSaved == null) {
                break missingId;
            }

            id = R.id.ivShareWagonWheel;
            SquaredImageView ivShareWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (ivShareWagonWheel == null) {
                break missingId;
            }

            id = R.id.ivVideo;
            SquaredImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.layBottom;
            LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            id = R.id.layBottomStats;
            LinearLayout layBottomStats = ViewBindings.findChildViewById(rootView, id);
            if (layBottomStats == null) {
                break missingId;
            }

            id = R.id.layBrilliantCatch;
            LinearLayout layBrilliantCatch = ViewBindings.findChildViewById(rootView, id);
            if (layBrilliantCatch == null) {
                break missingId;
            }

            id = R.id.layDroppedCatch;
            LinearLayout layDroppedCatch = ViewBindings.findChildViewById(rootView, id);
            if (layDroppedCatch == null) {
                break missingId;
            }

            id = R.id.layRunsLost;
            LinearLayout layRunsLost = ViewBindings.findChildViewById(rootView, id);
            if (layRunsLost == null) {
                break missingId;
            }

            id = R.id.layRunsSaved;
            LinearLayout layRunsSaved = ViewBindings.findChildViewById(rootView, id);
            if (layRunsSaved == null) {
                break missingId;
            }

            id = R.id.layWagonWheel;
            LinearLayout layWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (layWagonWheel == null) {
                break missingId;
            }

            id = R.id.lnrBrilliantCatchData;
            LinearLayout lnrBrilliantCatchData = ViewBindings.findChildViewById(rootView, id);
            if (lnrBrilliantCatchData == null) {
                break missingId;
            }

            id = R.id.lnrDroppedCatchData;
            LinearLayout lnrDroppedCatchData = ViewBindings.findChildViewById(rootView, id);
            if (lnrDroppedCatchData == null) {
                break missingId;
            }

            id = R.id.lnrInsightData;
            LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
            if (lnrInsightData == null) {
                break missingId;
            }

            id = R.id.lnrRunsLostData;
            LinearLayout lnrRunsLostData = ViewBindings.findChildViewById(rootView, id);
            if (lnrRunsLostData == null) {
                break missingId;
            }

            id = R.id.lnrRunsSavedData;
            LinearLayout lnrRunsSavedData = ViewBindings.findChildViewById(rootView, id);
            if (lnrRunsSavedData == null) {
                break missingId;
            }

            id = R.id.lnrWagonWheelData;
            LinearLayout lnrWagonWheelData = ViewBindings.findChildViewById(rootView, id);
            if (lnrWagonWheelData == null) {
                break missingId;
            }

            // No lookup happens here: scrollView is the root itself, cast the same way as the
            // constructor argument below. A root that is not a NestedScrollView fails at this
            // cast, after every lookup above it has passed.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            // The only id not read from the app's R class. Both the lookup and any error message
            // use its plain int value.
            id = com.razorpay.R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Included layouts are first found as plain View and only then wrapped, so the
            // missing-view check applies to the include's root before its sub-binding is built.
            id = R.id.rawWagonWheel;
            View rawWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (rawWagonWheel == null) {
                break missingId;
            }
            // Bound as soon as it is found, before the later lookups run. Any exception from
            // WagonWheelBinding.bind therefore propagates from here, ahead of any later missing
            // id.
            WagonWheelBinding binding_rawWagonWheel = WagonWheelBinding.bind(rawWagonWheel);

            id = R.id.recycleBrilliantCatch;
            RecyclerView recycleBrilliantCatch = ViewBindings.findChildViewById(rootView, id);
            if (recycleBrilliantCatch == null) {
                break missingId;
            }

            id = R.id.recycleDroppedCatch;
            RecyclerView recycleDroppedCatch = ViewBindings.findChildViewById(rootView, id);
            if (recycleDroppedCatch == null) {
                break missingId;
            }

            id = R.id.recycleLegend;
            RecyclerView recycleLegend = ViewBindings.findChildViewById(rootView, id);
            if (recycleLegend == null) {
                break missingId;
            }

            id = R.id.recycleRunsLost;
            RecyclerView recycleRunsLost = ViewBindings.findChildViewById(rootView, id);
            if (recycleRunsLost == null) {
                break missingId;
            }

            id = R.id.recycleRunsSaved;
            RecyclerView recycleRunsSaved = ViewBindings.findChildViewById(rootView, id);
            if (recycleRunsSaved == null) {
                break missingId;
            }

            id = R.id.tvBrilliantCatchNoData;
            TextView tvBrilliantCatchNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvBrilliantCatchNoData == null) {
                break missingId;
            }

            id = R.id.tvBrilliantCatchTitle;
            TextView tvBrilliantCatchTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBrilliantCatchTitle == null) {
                break missingId;
            }

            id = R.id.tvDroppedCatchNoData;
            TextView tvDroppedCatchNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvDroppedCatchNoData == null) {
                break missingId;
            }

            id = R.id.tvDroppedCatchTitle;
            TextView tvDroppedCatchTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDroppedCatchTitle == null) {
                break missingId;
            }

            id = R.id.tvRunsLostNoData;
            TextView tvRunsLostNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvRunsLostNoData == null) {
                break missingId;
            }

            id = R.id.tvRunsLostTitle;
            TextView tvRunsLostTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRunsLostTitle == null) {
                break missingId;
            }

            id = R.id.tvRunsSavedNoData;
            TextView tvRunsSavedNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvRunsSavedNoData == null) {
                break missingId;
            }

            id = R.id.tvRunsSavedTitle;
            TextView tvRunsSavedTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRunsSavedTitle == null) {
                break missingId;
            }

            id = R.id.tvWagonWheel;
            TextView tvWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (tvWagonWheel == null) {
                break missingId;
            }

            id = R.id.txtError;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            // The five lock includes follow the same find-then-wrap pattern, each getting its own
            // LockProBinding instance.
            id = R.id.viewBrilliantCatchLock;
            View viewBrilliantCatchLock = ViewBindings.findChildViewById(rootView, id);
            if (viewBrilliantCatchLock == null) {
                break missingId;
            }
            LockProBinding binding_viewBrilliantCatchLock = LockProBinding.bind(viewBrilliantCatchLock);

            id = R.id.viewDroppedCatchLock;
            View viewDroppedCatchLock = ViewBindings.findChildViewById(rootView, id);
            if (viewDroppedCatchLock == null) {
                break missingId;
            }
            LockProBinding binding_viewDroppedCatchLock = LockProBinding.bind(viewDroppedCatchLock);

            // viewEmpty follows the same pattern with ActionRowBinding, so its inner views are
            // reached through that class.
            id = R.id.viewEmpty;
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }
            ActionRowBinding binding_viewEmpty = ActionRowBinding.bind(viewEmpty);

            id = R.id.viewRunsLostLock;
            View viewRunsLostLock = ViewBindings.findChildViewById(rootView, id);
            if (viewRunsLostLock == null) {
                break missingId;
            }
            LockProBinding binding_viewRunsLostLock = LockProBinding.bind(viewRunsLostLock);

            id = R.id.viewRunsSavedLock;
            View viewRunsSavedLock = ViewBindings.findChildViewById(rootView, id);
            if (viewRunsSavedLock == null) {
                break missingId;
            }
            LockProBinding binding_viewRunsSavedLock = LockProBinding.bind(viewRunsSavedLock);

            id = R.id.viewWagonWheelLock;
            View viewWagonWheelLock = ViewBindings.findChildViewById(rootView, id);
            if (viewWagonWheelLock == null) {
                break missingId;
            }
            LockProBinding binding_viewWagonWheelLock = LockProBinding.bind(viewWagonWheelLock);

            // Reached only when every lookup has succeeded. The cast root is passed twice, once as
            // rootView and once as scrollView, and each included layout goes in as its binding
            // rather than its View.
            return new PastMatchFieldingBinding((NestedScrollView) rootView, btnSave, btnShare,
                    cardBrilliantCatch, cardDroppedCatch, cardRunsLost, cardRunsSaved,
                    cardWagonWheel, ivFilterBrilliantCatch, ivFilterDroppedCatch,
                    ivFilterRunsLost, ivFilterRunsSaved, ivFilterWagonWheel,
                    ivInfoBrilliantCatch, ivInfoDroppedCatch, ivInfoRunsLost, ivInfoRunsSaved,
                    ivInfoWagonWheel, ivShareBrilliantCatch, ivShareDroppedCatch, ivShareRunsLost,
                    ivShareRunsSaved, ivShareWagonWheel, ivVideo, layBottom, layBottomStats,
                    layBrilliantCatch, layDroppedCatch, layRunsLost, layRunsSaved, layWagonWheel,
                    lnrBrilliantCatchData, lnrDroppedCatchData, lnrInsightData, lnrRunsLostData,
                    lnrRunsSavedData, lnrWagonWheelData, scrollView, progressBar,
                    binding_rawWagonWheel, recycleBrilliantCatch, recycleDroppedCatch,
                    recycleLegend, recycleRunsLost, recycleRunsSaved, tvBrilliantCatchNoData,
                    tvBrilliantCatchTitle, tvDroppedCatchNoData, tvDroppedCatchTitle,
                    tvRunsLostNoData, tvRunsLostTitle, tvRunsSavedNoData, tvRunsSavedTitle,
                    tvWagonWheel, txtError, binding_viewBrilliantCatchLock,
                    binding_viewDroppedCatchLock, binding_viewEmpty, binding_viewRunsLostLock,
                    binding_viewRunsSavedLock, binding_viewWagonWheelLock);
        }
        // Reached only by a break, with id still holding the lookup that returned null.
        // getResourceName turns that int into a full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Signalled as NullPointerException. No binding object is created, so nothing is left
        // half-built, although inflate may already have added the root to parent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
