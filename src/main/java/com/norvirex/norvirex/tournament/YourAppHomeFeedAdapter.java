/*
 * Builds the home feed, where each row is a titled section that holds its own horizontal list of
 * matches, tournaments, leaderboard entries, news or child associations, plus a gallery row that
 * has only a title. The constructor maps each row type to a layout. onCreateDefViewHolder runs
 * once per created holder: it gives the nested list a horizontal layout manager and a tap listener
 * that forwards the tapped item to OnFeedItemClickListener. convert runs on every bind and
 * attaches a new nested adapter built from that row's list. "View all" taps are registered as
 * child clicks for the host to handle.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MyMatchesAdapter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.AssociationModel;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.model.YourAppFeedLeaderBoardModel;
import com.norvirex.norvirex.model.YourAppHomeFeed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import logging.Logger;
import utils.AppUtils;

public final class YourAppHomeFeedAdapter extends BaseMultiItemQuickAdapter<YourAppHomeFeed, BaseViewHolder> {
    public final List<YourAppHomeFeed> dataList;
    /**
     * May be null; taps on nested items are then ignored.
     */
    public YourAppHomeFeedAdapter.OnFeedItemClickListener listener;
    /**
     * HTML font markup around a vertical bar padded with non-breaking spaces, in green for the
     * highlighted form and grey for the normal form.
     */
    public String highlightSeparator = "";
    public String normalSeparator = "";
    /**
     * Stays 0 when the user is logged out.
     */
    public int userId;
    public boolean active = true;

    public YourAppHomeFeedAdapter(@Nullable YourAppHomeFeedAdapter.OnFeedItemClickListener listener, @NotNull List<YourAppHomeFeed> dataList) {
        super(dataList);
        this.listener = listener;
        this.dataList = dataList;
        // Five of the six types share one list layout, so they differ only in the nested adapter
        // and callback picked below; gallery rows use their own layout.
        addItemType(YourAppHomeFeed.CREATOR.getTYPE_MATCHES(), R.layout.raw_your_app_feed_item_list);
        addItemType(YourAppHomeFeed.CREATOR.getTYPE_TOURNAMENT(), R.layout.raw_your_app_feed_item_list);
        addItemType(YourAppHomeFeed.CREATOR.getTYPE_LEADER_BOARD(), R.layout.raw_your_app_feed_item_list);
        addItemType(YourAppHomeFeed.CREATOR.getTYPE_NEWS(), R.layout.raw_your_app_feed_item_list);
        addItemType(YourAppHomeFeed.CREATOR.getTYPE_GALLERY(), R.layout.raw_your_app_feed_item_gallary);
        addItemType(YourAppHomeFeed.CREATOR.getTYPE_CHILD_ASSOCIATION(), R.layout.raw_your_app_feed_item_list);

        highlightSeparator = "<font color='#14987D'>&#160&#160 | &#160&#160</font>";
        normalSeparator = "<font color='#444444'>&#160&#160 | &#160&#160</font>";
        if (!NorviRex.getInstance().isLoggedOut()) {
            User currentUser = NorviRex.getInstance().getCurrentUser();
            // Throws if the app reports a logged-in state but has no current user.
            Objects.requireNonNull(currentUser);
            userId = currentUser.getUserId();
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull YourAppHomeFeed item) {
        // Alternate row backgrounds
        holder.setBackgroundColor(R.id.rtlItemMain, ContextCompat.getColor(holder.getAdapterPosition() % 2 == 0 ? this.mContext : this.mContext, holder.getAdapterPosition() % 2 == 0 ? R.color.white : R.color.offwhite));

        if (holder.getItemViewType() == YourAppHomeFeed.CREATOR.getTYPE_MATCHES()) {
            // An empty card title falls back to a string resource; every section repeats this
            // rule.
            holder.setText(R.id.tvTitle, AppUtils.isEmptyString(item.getCardTitle()) ? this.mContext.getString(R.string.latest_market_ads) : item.getCardTitle());
            RecyclerView dataViewer = (RecyclerView) holder.getView(R.id.dataViewer);
            if (dataViewer != null) {
                Context mContext = this.mContext;
                ArrayList<MultipleMatchItem> matchesList = item.getMatchesList();
                MyMatchesAdapter adapter = new MyMatchesAdapter(mContext, matchesList, true, null);
                // Set before the adapter is attached so the first layout already uses the fixed
                // card width.
                adapter.fixedCardWidth = true;
                dataViewer.setAdapter(adapter);
            }
            // The link is visible only when the item's view-all flag is true.
            holder.setGone(R.id.tvViewAll, item.isViewAll());
            // Registers a child click, so the host's child-click listener receives the tap along
            // with this row's position.
            holder.addOnClickListener(R.id.tvViewAll);
        } else if (holder.getItemViewType() == YourAppHomeFeed.CREATOR.getTYPE_TOURNAMENT()) {
            holder.setText(R.id.tvTitle, AppUtils.isEmptyString(item.getCardTitle()) ? this.mContext.getString(R.string.latest_market_ads) : item.getCardTitle());
            RecyclerView dataViewer2 = (RecyclerView) holder.getView(R.id.dataViewer);
            if (dataViewer2 != null) {
                Context mContext2 = this.mContext;
                ArrayList<TournamentModel> tournamentList = item.getTournamentList();
                // The nested adapter's item type must match the cast in this type's tap listener
                // in onCreateDefViewHolder.
                dataViewer2.setAdapter(new YourAppFeedTournamentAdapter(mContext2, R.layout.raw_your_app_feed_tournament_news, tournamentList));
            }
            holder.setGone(R.id.tvViewAll, item.isViewAll());
            holder.addOnClickListener(R.id.tvViewAll);
        } else if (holder.getItemViewType() == YourAppHomeFeed.CREATOR.getTYPE_LEADER_BOARD()) {
            holder.setText(R.id.tvTitle, AppUtils.isEmptyString(item.getCardTitle()) ? this.mContext.getString(R.string.latest_market_ads) : item.getCardTitle());
            RecyclerView dataViewer3 = (RecyclerView) holder.getView(R.id.dataViewer);
            if (dataViewer3 != null) {
                Context mContext3 = this.mContext;
                ArrayList<YourAppFeedLeaderBoardModel> leaderBoardList = item.getLeaderBoardList();
                dataViewer3.setAdapter(new YourAppFeedLeaderBoardAdapter(mContext3, R.layout.raw_your_app_feed_leader_board, leaderBoardList));
            }
            holder.setGone(R.id.tvViewAll, item.isViewAll());
            // Each view type keeps its own pool of holders, so this relabelled link does not carry
            // over into rows of other types.
            holder.setText(R.id.tvViewAll, this.mContext.getString(R.string.check_leaderboard));
            holder.addOnClickListener(R.id.tvViewAll);
        } else if (holder.getItemViewType() == YourAppHomeFeed.CREATOR.getTYPE_NEWS()) {
            holder.setText(R.id.tvTitle, AppUtils.isEmptyString(item.getCardTitle()) ? this.mContext.getString(R.string.latest_market_ads) : item.getCardTitle());
            RecyclerView dataViewer4 = (RecyclerView) holder.getView(R.id.dataViewer);
            if (dataViewer4 != null) {
                Context mContext4 = this.mContext;
                ArrayList<NewsFeed.News> newsList = item.getNewsList();
                dataViewer4.setAdapter(new YourAppFeedNewsAdapter(mContext4, R.layout.raw_your_app_feed_tournament_news, newsList));
            }
            holder.setGone(R.id.tvViewAll, item.isViewAll());
            holder.addOnClickListener(R.id.tvViewAll);
        } else if (holder.getItemViewType() == YourAppHomeFeed.CREATOR.getTYPE_CHILD_ASSOCIATION()) {
            holder.setText(R.id.tvTitle, AppUtils.isEmptyString(item.getCardTitle()) ? this.mContext.getString(R.string.latest_market_ads) : item.getCardTitle());
            RecyclerView dataViewer5 = (RecyclerView) holder.getView(R.id.dataViewer);
            if (dataViewer5 != null) {
                Context mContext5 = this.mContext;
                ArrayList<AssociationModel> childAssociationList = item.getChildAssociationList();
                dataViewer5.setAdapter(new YourAppFeedChildAssociationAdapter(mContext5, R.layout.raw_your_app_feed_child_association, childAssociationList));
            }
            holder.setGone(R.id.tvViewAll, item.isViewAll());
            holder.addOnClickListener(R.id.tvViewAll);
        } else if (holder.getItemViewType() == YourAppHomeFeed.CREATOR.getTYPE_GALLERY()) {
            // Gallery rows bind only a title; they get no nested list, no view-all link and no tap
            // listener.
            holder.setText(R.id.tvTitle, AppUtils.isEmptyString(item.getCardTitle()) ? this.mContext.getString(R.string.latest_market_ads) : item.getCardTitle());
        }
    }

    @Override
    @NotNull
    public BaseViewHolder onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
        Logger.debug("VIEW TYPE " + viewType);

        // The base class inflates the layout registered for viewType in the constructor.
        final BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        if (viewType == YourAppHomeFeed.CREATOR.getTYPE_MATCHES()) {
            // The list layout must contain dataViewer, or setLayoutManager fails with a null view.
            RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.dataViewer);
            // Each section scrolls sideways.
            recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false));
            // Attached once per holder rather than per bind, so rebinding never stacks listeners.
            // The adapter passed in is the nested one currently attached, so position indexes that
            // row's own list.
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                    // The listener is read at tap time, so a listener assigned after the holder
                    // was created is still used.
                    if (getListener() != null) {
                        YourAppHomeFeedAdapter.OnFeedItemClickListener listener = getListener();
                        if (listener != null) {
                            listener.onMatchClick((MultipleMatchItem) adapter.getData().get(position));
                        }
                    }
                }
            });
        } else if (viewType == YourAppHomeFeed.CREATOR.getTYPE_TOURNAMENT()) {
            RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.dataViewer);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                    if (getListener() != null) {
                        YourAppHomeFeedAdapter.OnFeedItemClickListener listener = getListener();
                        if (listener != null) {
                            listener.onTournamentClick((TournamentModel) adapter.getData().get(position));
                        }
                    }
                }
            });
        } else if (viewType == YourAppHomeFeed.CREATOR.getTYPE_LEADER_BOARD()) {
            RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.dataViewer);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                    if (getListener() != null) {
                        YourAppHomeFeedAdapter.OnFeedItemClickListener listener = getListener();
                        if (listener != null) {
                            listener.onLeaderBoardClick((YourAppFeedLeaderBoardModel) adapter.getData().get(position));
                        }
                    }
                }
            });
        } else if (viewType == YourAppHomeFeed.CREATOR.getTYPE_NEWS()) {
            RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.dataViewer);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                    if (getListener() != null) {
                        YourAppHomeFeedAdapter.OnFeedItemClickListener listener = getListener();
                        if (listener != null) {
                            listener.onNewsClick((NewsFeed.News) adapter.getData().get(position));
                        }
                    }
                }
            });
        } else if (viewType == YourAppHomeFeed.CREATOR.getTYPE_CHILD_ASSOCIATION()) {
            RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.dataViewer);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                    if (getListener() != null) {
                        YourAppHomeFeedAdapter.OnFeedItemClickListener listener = getListener();
                        if (listener != null) {
                            listener.onChildAssociationClick((AssociationModel) adapter.getData().get(position));
                        }
                    }
                }
            });
        }
        return viewHolder;
    }

    @Nullable
    public final YourAppHomeFeedAdapter.OnFeedItemClickListener getListener() {
        return this.listener;
    }

    /**
     * Has one callback for each kind of nested item; the host implements it to open the tapped
     * match, tournament, leaderboard entry, news item or association.
     */
    public interface OnFeedItemClickListener {
        void onMatchClick(MultipleMatchItem match);

        void onTournamentClick(TournamentModel tournament);

        void onLeaderBoardClick(YourAppFeedLeaderBoardModel leaderBoard);

        void onNewsClick(NewsFeed.News news);

        void onChildAssociationClick(AssociationModel item);
    }
}
