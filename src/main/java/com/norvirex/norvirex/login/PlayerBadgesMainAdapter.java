/*
 * Lists badge groups, and each row holds its own horizontal RecyclerView of badges bound by
 * PlayerBadgesAdapterV1Kt. onCreateDefViewHolder sets up each inner list once when its row view is
 * created: layout manager, snap helper, the shared scroll listener, and a click handler that
 * passes the tapped badge and its group to onBadgeClickListener. convert then fills the row's
 * titles and installs the inner adapter. On the first setup of a row with unlocked badges, it also
 * scrolls the inner list to the last unlocked badge. The inner list's view tag records that this
 * scroll has run.
 */
package com.norvirex.norvirex.login;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.ProminentLayoutManager;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerBadgeData;
import com.norvirex.norvirex.model.PlayerBadgesModel;
import com.leochuan.CenterSnapHelper;

import listeners.OnBadgeClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * PLAYER BADGES MAIN ADAPTER
 *
 * Adapter for displaying player badges and handling scroll and click events.
 *
 *          PlayerBadgesAdapterV1Kt     ->PLAYERS BADGES (ALL INSIDE DATA)
 *
 */
public final class PlayerBadgesMainAdapter extends BaseQuickAdapter<PlayerBadgesModel, BaseViewHolder> {
    public final OnBadgeClickListener onBadgeClickListener;
    /**
     * Added to every inner list, so one listener sees scrolls from all rows.
     */
    public final RecyclerView.OnScrollListener onScrollChangeListener;
    public final ArrayList<PlayerBadgesModel> badgeModels;

    public PlayerBadgesMainAdapter(int layoutResId, ArrayList<PlayerBadgesModel> badgeModels,
                                   OnBadgeClickListener onBadgeClickListener,
                                   RecyclerView.OnScrollListener onScrollChangeListener) {
        super(layoutResId, badgeModels);
        Intrinsics.checkNotNullParameter(onBadgeClickListener, "onBadgeClickListener");
        Intrinsics.checkNotNullParameter(onScrollChangeListener, "onScrollChangeListener");
        this.badgeModels = badgeModels;
        this.onBadgeClickListener = onBadgeClickListener;
        this.onScrollChangeListener = onScrollChangeListener;
    }

    /**
     * Populate BADGE DATA
     * @param helper The BaseViewHolder responsible for holding badge data.
     * @param playerBadgesModel The PlayerBadgesModel containing badge information.
     */
    @Override
    public void convert(BaseViewHolder helper, PlayerBadgesModel playerBadgesModel) {
        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(playerBadgesModel, "playerBadgesModel");


        // The visibility flag is true only for a non-null, non-empty card title.
        helper.setGone(R.id.tvCardTitle, playerBadgesModel.getCardTitle() != null && !TextUtils.isEmpty(playerBadgesModel.getCardTitle()));
        helper.setText(R.id.tvCardTitle, playerBadgesModel.getCardTitle());

        helper.setText(R.id.tvBadgeTitle, playerBadgesModel.getTitle());
        // The subtitle is wrapped in parentheses, so 5 unlocked becomes (5 unlocked).
        helper.setText(R.id.tvBadgesUnlocked, "(" + playerBadgesModel.getSubTitle() + ")");
        // Rows are not recycled, so each row keeps its own inner list, adapter and tag across
        // rebinds.
        helper.setIsRecyclable(false);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        // A row with no badges, or no inner list, gets no new adapter and keeps whatever its list
        // already had.
        if (recyclerView != null && playerBadgesModel.getBadgeList() != null && !playerBadgesModel.getBadgeList().isEmpty()
        ) {
            List<PlayerBadgeData> badgesData = playerBadgesModel.getBadgeList();

            Intrinsics.checkNotNull(badgesData);
            PlayerBadgesAdapterV1Kt badgeAdapterV1 = new PlayerBadgesAdapterV1Kt(R.layout.raw_badge_item_v1, badgesData, playerBadgesModel);
            // The tag is set only after the scroll, so once a row has scrolled, its adapter is not
            // replaced on later binds. Rows with a null or zero unlocked total never get a tag and
            // receive a fresh adapter on each bind.
            if (recyclerView.getTag() == null) {
                recyclerView.setAdapter(badgeAdapterV1);
                if (playerBadgesModel.getTotalUnlocked() != null && playerBadgesModel.getTotalUnlocked() > 0) {
                    // Posting defers the scroll until the list has been laid out with its new
                    // adapter.
                    recyclerView.post(() -> scrollToUnlockedPosition(playerBadgesModel, recyclerView));
                }
            }
        }
    }

    /**
     * Scrolls to index totalUnlocked - 1, the last unlocked badge; with 4 unlocked it goes to
     * index 3, the same tile PlayerBadgesAdapterV1Kt marks. It then tags the list so convert skips
     * it afterward. A null total does nothing and leaves the tag unset.
     */
    public static final void scrollToUnlockedPosition(PlayerBadgesModel playerBadgesModel, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(playerBadgesModel, "$playerBadgesModel");
        Integer totalUnlocked = playerBadgesModel.getTotalUnlocked();
        if (totalUnlocked != null) {
            recyclerView.scrollToPosition(totalUnlocked.intValue() - 1);
            recyclerView.setTag(1);
        }
    }

    /**
     * DATA INSIDE ADAPTER
     * Override onCreateDefViewHolder to create default view holder.
     *
     * This method inflates and creates the default view holder for the RecyclerView item.
     *
     * @param parent The parent ViewGroup.
     * @param viewType The view type.
     * @return The created BaseViewHolder.
     */
    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);

        RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.recyclerView);
        recyclerView.addOnScrollListener(onScrollChangeListener);

        // Setup is done here rather than in convert, so each inner list gets one layout manager,
        // snap helper and set of listeners instead of one per bind.
        CenterSnapHelper snapHelper = new CenterSnapHelper();
        Intrinsics.checkNotNullExpressionValue(mContext, "mContext");
        recyclerView.setLayoutManager(new ProminentLayoutManager(mContext));
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                // position indexes the inner adapter's badges. The group is read from the outer
                // holder's adapter position at tap time, so it follows the row even if the row has
                // moved.
                PlayerBadgeData playerBadgeData = (PlayerBadgeData) adapter.getData().get(position);
                if (playerBadgeData != null) {
                    PlayerBadgesModel badgesModel = PlayerBadgesMainAdapter.this.getData().get(viewHolder.getAdapterPosition());
                    Intrinsics.checkNotNullExpressionValue(badgesModel, "data[viewHolder.adapterPosition]");
                    onBadgeClickListener.onBadgeClick(view, badgesModel, playerBadgeData);
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(viewHolder, "viewHolder");
        return viewHolder;
    }

    public final OnBadgeClickListener getOnBadgeClickListener() {
        return this.onBadgeClickListener;
    }
}
