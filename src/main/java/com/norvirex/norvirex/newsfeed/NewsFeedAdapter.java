/*
 * Binds a mixed news feed in a RecyclerView. Each MainNewsFeed item's type number picks both a
 * card layout and a branch of convert. onCreateDefViewHolder builds one VideoViewHolder per row,
 * inflates the layout from layoutByItemType, and attaches listeners that depend only on the type.
 * convert then fills in text, images and nested adapters for whichever item is bound. Taps go out
 * through setItemClick to the host's ActionListener, and section-level actions go to
 * NewsFeedActionListener; one object passed to the constructor serves as both. In this
 * BaseViewHolder, setGone shows a view when passed true and hides it when passed false.
 */
package com.norvirex.norvirex.newsfeed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.util.CustomTypefaceSpan;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.GravitySnapHelper;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.dashboard.LiveStreamVideoAdapter;
import com.norvirex.norvirex.dashboard.MarketAdsAdapter;
import com.norvirex.norvirex.home.adapter.LastWeekPerformanceAdapterKt;
import com.norvirex.norvirex.ActionListener;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.marketplace.model.RecentMarketPlaceAdsData;
import com.norvirex.norvirex.model.BookCoachModel;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.CricketTips;
import com.norvirex.norvirex.model.LastWeekPerformanceChartData;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.MatchLiveStreamModel;
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.model.NewsfeedComment;
import com.norvirex.norvirex.model.NewsfeedCommonType;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PopularShortcutModel;
import com.norvirex.norvirex.model.QuickInsightsStatementModel;
import com.norvirex.norvirex.model.QuizModel;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.scorecard.TeamHeadToHeadAdapterKt;
import com.norvirex.norvirex.shots.widget.component.PrepareView;
import com.norvirex.norvirex.story.StoryAvatarAdapterKt;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.ablanco.zoomy.Zoomy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.norvirex.norvirex.chart.WormMarkerView;
import app.chart.LabelValueFormatter;

import logging.Logger;

import utils.AppUtils;
import com.norvirex.android.util.ColorUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

import com.norvirex.norvirex.shots.util.cache.PreloadManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Extends the BRVAH multi-item adapter: each item reports its own type, and addItemType registers
 * a layout per type with the base class. Rows are bound in convert and created in the overridden
 * onCreateDefViewHolder.
 */
public class NewsFeedAdapter extends BaseMultiItemQuickAdapter<MainNewsFeed, BaseViewHolder> {

    // item type -> layout used when creating the view holder
    public HashMap<Integer, Integer> layoutByItemType = new HashMap<>();
    /**
     * Font used for the chart axis labels and the chart's info text. It is assigned only when a
     * type 44 holder is created, so it stays null until the first such holder exists.
     */
    public Typeface typeface;
    public String separatorGreen = "", separatorGrey = "", separatorWhite = "", separatorRed = "", separatorBlack = "";
    /**
     * muted starts as true, so videos start silent. Both convert and each holder's onReady read
     * it, so a change reaches a player only on the next bind or the next setMuted call.
     */
    public boolean flag = false, muted = true;
    /**
     * Lifecycle that YouTube player views observe. It must be assigned before any type 13 or 16
     * holder is created, because the observer is added only at creation time; holders made earlier
     * never observe it.
     */
    public Lifecycle youTubeLifecycle;
    public String extraText = "";
    /**
     * displayMetrics, newsImageView and imageHeight are overwritten by every news, sponsor,
     * announcement, poll and birthday bind. They therefore hold the values of the most recently
     * bound card, not those of any particular row.
     */
    public DisplayMetrics displayMetrics;
    public ImageView newsImageView;
    public int imageHeight;
    /**
     * feedItemListener receives per-card item taps, child taps and reaction long presses. listener
     * receives section-level actions such as View All, follows and nested list taps. Both fields
     * point to the same object given to the constructor.
     */
    public ActionListener feedItemListener;
    public NewsFeedActionListener listener;
    /**
     * Holds the same list reference that was handed to the base adapter.
     */
    public List<MainNewsFeed> newsFeeds;
    /**
     * User id of the signed-in user at construction time; it stays 0 if the constructor runs while
     * logged out.
     */
    public int currentUserId;

    /**
     * The listener object must implement both NewsFeedActionListener and ActionListener, otherwise
     * one of the two casts below throws ClassCastException during construction.
     */
    public NewsFeedAdapter(Object listener, List<MainNewsFeed> data) {
        super(data);
        // onCreateDefViewHolder inflates rows from this map, not from the base adapter's registry,
        // so the layout a type actually gets is decided here. Several types share one layout, for
        // example 14, 15, 28 and 29 all use the news card.
        layoutByItemType.put(10, R.layout.raw_suggested_list_item);
        layoutByItemType.put(8, R.layout.raw_news_feed_news_new);
        layoutByItemType.put(11, R.layout.raw_news_feed_ground);
        layoutByItemType.put(12, R.layout.raw_news_feed_ground);
        layoutByItemType.put(13, R.layout.raw_news_video_item);
        layoutByItemType.put(14, R.layout.raw_news_feed_news);
        layoutByItemType.put(15, R.layout.raw_news_feed_news);
        layoutByItemType.put(16, R.layout.raw_news_video_item);
        layoutByItemType.put(21, R.layout.raw_news_feed_quiz);
        layoutByItemType.put(22, R.layout.raw_news_feed_poll_new);
        layoutByItemType.put(23, R.layout.raw_news_feed_trivia_rule);
        layoutByItemType.put(24, R.layout.raw_news_feed_trivia_rule);
        layoutByItemType.put(25, R.layout.raw_news_feed_follower_pro);
        layoutByItemType.put(28, R.layout.raw_news_feed_news);
        layoutByItemType.put(29, R.layout.raw_news_feed_news);
        layoutByItemType.put(30, R.layout.raw_news_feed_media);
        layoutByItemType.put(31, R.layout.raw_related_news_feed_divider);
        layoutByItemType.put(32, R.layout.raw_news_feed_birthday);
        layoutByItemType.put(33, R.layout.raw_news_feed_quick_tips);
        layoutByItemType.put(35, R.layout.raw_suggested_list_item);
        layoutByItemType.put(36, R.layout.raw_news_feed_find_friends);
        layoutByItemType.put(37, R.layout.raw_suggested_list_item);
        layoutByItemType.put(38, R.layout.raw_story_list_item);
        layoutByItemType.put(39, R.layout.raw_news_feed_comment);
        layoutByItemType.put(40, R.layout.raw_suggested_list_item);
        layoutByItemType.put(41, R.layout.raw_rate_app);
        layoutByItemType.put(42, R.layout.raw_suggested_list_item);
        layoutByItemType.put(43, R.layout.raw_suggested_list_item);
        layoutByItemType.put(44, R.layout.raw_last_week_performance);
        layoutByItemType.put(45, R.layout.raw_suggested_list_item);

        layoutByItemType.put(49, R.layout.raw_news_feed_cricket_star);
        layoutByItemType.put(52, R.layout.raw_news_feed_cricket_star);
        layoutByItemType.put(50, R.layout.raw_news_feed_team_head_to_head);
        layoutByItemType.put(51, R.layout.raw_news_feed_team_head_to_head);
        layoutByItemType.put(53, R.layout.raw_news_feed_cricket_star);


        // Registers each type with the base adapter, which needs every item type known before
        // binding. The views themselves are still inflated by the overridden onCreateDefViewHolder
        // from layoutByItemType.
        addItemType(10, R.layout.raw_suggested_list_item);
        addItemType(8, R.layout.raw_news_feed_news_new);
        addItemType(11, R.layout.raw_news_feed_ground);
        addItemType(12, R.layout.raw_news_feed_ground);
        addItemType(13, R.layout.raw_news_video_item);
        addItemType(14, R.layout.raw_news_feed_news);
        addItemType(15, R.layout.raw_news_feed_news);
        addItemType(16, R.layout.raw_news_video_item);
        addItemType(21, R.layout.raw_news_feed_quiz);
        addItemType(22, R.layout.raw_news_feed_poll_new);
        addItemType(23, R.layout.raw_news_feed_trivia_rule);
        addItemType(24, R.layout.raw_news_feed_trivia_rule);
        addItemType(25, R.layout.raw_news_feed_follower_pro);
        addItemType(28, R.layout.raw_news_feed_news);
        addItemType(29, R.layout.raw_news_feed_news);
        addItemType(30, R.layout.raw_news_feed_media);
        addItemType(31, R.layout.raw_related_news_feed_divider);
        addItemType(32, R.layout.raw_news_feed_birthday);
        addItemType(33, R.layout.raw_news_feed_quick_tips);
        addItemType(35, R.layout.raw_suggested_list_item);
        addItemType(36, R.layout.raw_news_feed_find_friends);
        addItemType(37, R.layout.raw_suggested_list_item);
        addItemType(38, R.layout.raw_suggested_list_item);
        addItemType(39, R.layout.raw_news_feed_comment);
        addItemType(40, R.layout.raw_suggested_list_item);
        addItemType(41, R.layout.raw_rate_app);
        addItemType(42, R.layout.raw_suggested_list_item);
        addItemType(43, R.layout.raw_suggested_list_item);
        addItemType(44, R.layout.raw_last_week_performance);
        addItemType(45, R.layout.raw_suggested_list_item);

        addItemType(49, R.layout.raw_news_feed_cricket_star);
        addItemType(52, R.layout.raw_news_feed_cricket_star);
        addItemType(50, R.layout.raw_news_feed_team_head_to_head);
        addItemType(51, R.layout.raw_news_feed_team_head_to_head);
        addItemType(53, R.layout.raw_news_feed_cricket_star);

        // Both casts run on the same object. Keeping the list reference in newsFeeds gives the
        // class its own handle on the data the base adapter displays.
        this.listener = (NewsFeedActionListener) listener;
        this.feedItemListener = (ActionListener) listener;
        this.newsFeeds = data;
        // HTML separators for use with Html.fromHtml; &#160 is a non-breaking space, so the pipe
        // keeps its padding when the text wraps.
        separatorGreen = "<font color='#14987D'>&#160&#160 | &#160&#160</font>";
        separatorGrey = "<font color='#444444'>&#160&#160 | &#160&#160</font>";
        separatorWhite = "<font color='#FFFFFF'>&#160&#160 | &#160&#160</font>";
        separatorRed = "<font color='#BA4234'>&#160&#160&#160&#160</font>";
        separatorBlack = "<font color='#000000'>&#160&#160 | &#160&#160</font>";

        // Reads a user id only when someone is signed in, so getCurrentUser is not called for a
        // logged-out session.
        if (!NorviRex.getInstance().isLoggedOut()) {
            currentUserId = NorviRex.getInstance().getCurrentUser().getUserId();
        }

    }

    @Override
    public void convert(final BaseViewHolder holder, MainNewsFeed item) {
        ArrayList<CricketTips> videos = new ArrayList<>();

        try {
            // Logs a scroll event at every fifteenth position: positions 15, 30 and 45 log, while
            // position 0 is excluded by the greater-than-zero check. Any exception thrown by the
            // tracker is caught and printed, so logging cannot stop the bind.
            if (holder.getAdapterPosition() > 0 && holder.getAdapterPosition() % 15 == 0) {
                AnalyticsTracker.getInstance(mContext).logEvent("news_feed_scroll", "item_count", String.valueOf(holder.getAdapterPosition()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // A view event goes out for every type except 10 and 42, and only when the host context is
        // NewsFeedActivity; in other screens rows bind without reporting views. Because convert
        // runs on each rebind, the same row can report more than once.
        if (holder.getItemViewType() != 10 && holder.getItemViewType() != 42) {
            if (mContext instanceof NewsFeedActivity)
                listener.onFeedViewed(item.getId(), "NEWS_FEED_VIEW", item);
        }
        switch (holder.getItemViewType()) {
            // A fresh SuggestedPlayerAdapter is built on each bind. The horizontal layout manager,
            // snap helper, View All handler and item touch listener were attached once when the
            // holder was created.
            case 10: { // suggested players
                setItemClick(holder.itemView, item, holder);
                holder.setText(R.id.tvTitle, mContext.getString(R.string.suggested_player_to_follow));
                // The bottom button is hidden and the top View All link is shown. The link's click
                // handler, set at creation, reads the full player list from whatever adapter is
                // attached at tap time.
                holder.setGone(R.id.btnBottomViewMore, false);
                holder.setGone(R.id.tvViewAll, true);
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.dataViewer);

                if (recyclerView != null) {
                    SuggestedPlayerAdapter suggestedPlayerAdapter = new SuggestedPlayerAdapter(R.layout.raw_news_feed_suggested_player, mContext, item.getSuggestedPlayerList(), true);
                    recyclerView.setAdapter(suggestedPlayerAdapter);
                    // Only getSuggestedPlayerList is displayed; the complete list is kept on the
                    // adapter for the View All handler.
                    suggestedPlayerAdapter.setAllPlayerList(item.getSuggestedPlayerListAll());
                    // The adapter is stored on the item at this layout position, so code holding
                    // the item can reach the adapter that is currently displaying it.
                    getData().get(holder.getLayoutPosition()).setPlayerAdapter(suggestedPlayerAdapter);
                }
            }
            break;

            case 11: { // promoted ground

                // Reactions and bookmark are set up first. setupReactions also registers the click
                // on the whole card, which is how this card's general tap is delivered.
                setupReactions(holder, item);
                setupBookmark(holder, item);

                // The promoted label shows only when getIsPromote is 1; its text is set either
                // way, so a recycled holder always carries the right text.
                holder.setGone(R.id.tvIsPromote, item.getIsPromote() == 1);
                holder.setText(R.id.tvIsPromote, mContext.getString(R.string.promoted));

                BookGroundModel ground = item.getGround();

                holder.setText(R.id.tvTitle, AppUtils.getHighlightedText(mContext, mContext.getString(R.string.newsfeed_ground_title), mContext
                        .getString(R.string.ground)));
                holder.setText(R.id.tvName, ground.getName());
                holder.setText(R.id.tvLocation, ground.getCityName());
                holder.setText(R.id.tvGround, ground.getGroundType());
                holder.setText(R.id.btnViewAll, mContext.getString(R.string.view_other_grounds));
                // The ground type view is shown for grounds. The academy card, which shares this
                // layout, hides it.
                holder.setGone(R.id.tvGround, true);

                // A price like "500/hour" splits on the slash into "500" for the cost and "Per
                // hour" for the unit. A price with no slash fills only the cost, and an empty
                // price shows "N/A".
                if (!AppUtils.isEmptyString(ground.getPrice())) {
                    String[] stringArray = ground.getPrice().split("/");
                    holder.setText(R.id.tvCost, stringArray[0]);
                    if (stringArray.length > 1)
                        holder.setText(R.id.tvUnit, "Per " + stringArray[1]);
                } else {
                    holder.setText(R.id.tvCost, "N/A");
                }

                if (AppUtils.isEmptyString(ground.getMedia())) {
                    holder.setImageResource(R.id.ivGround, R.drawable.ic_placeholder_player);
                } else {
                    // Media paths that already contain the newsfeed_content/ folder pass that
                    // folder as loadImage's last argument; any other path passes ground_media/
                    // instead.
                    if (ground.getMedia().contains("newsfeed_content/")) {
                        AppUtils.loadImage(mContext, ground.getMedia(), ((ImageView) holder.getView(R.id.ivGround)), true, true, -1, false, null, "l", "newsfeed_content/");

                    } else {
                        AppUtils.loadImage(mContext, ground.getMedia(), ((ImageView) holder.getView(R.id.ivGround)), true, true, -1, false, null, "l", "ground_media/");

                    }
                    // Registers pinch zoom on the image with the Zoomy library. The cast requires
                    // the adapter's context to be an Activity, otherwise it throws
                    // ClassCastException.
                    new Zoomy.Builder((Activity) mContext).target(holder.getView(R.id.ivGround)).register();
                }


                // Only the View All button is wired here; taps elsewhere on the card use the card
                // click set in setupReactions.
                setItemClick(holder.getView(R.id.btnViewAll), item, holder);
            }
            break;

            case 12: { // promoted coaching academy

                setupReactions(holder, item);
                setupBookmark(holder, item);

                holder.setGone(R.id.tvIsPromote, item.getIsPromote() == 1);
                holder.setText(R.id.tvIsPromote, mContext.getString(R.string.promoted));

                BookCoachModel coach = item.getAcademy();

                holder.setText(R.id.tvTitle, AppUtils.getHighlightedText(mContext, mContext.getString(R.string.newsfeed_coach_title), mContext
                        .getString(R.string.academy)));

                // Name and age group are joined with no separator and then styled as two ranges of
                // one string. For centre "Lions" and group "U-14" the text is "LionsU-14": range 0
                // to 5 gets the dark colour, and range 5 to 9 gets the grey colour and smaller
                // size.
                String nameAgeGroup = coach.getCenterName() + coach.getAgrGroup();

                // The font is loaded from assets again on every bind of this card.
                Typeface typefaceSlabRegular = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.font_roboto_slab_regular));

                SpannableString spannableString = new SpannableString(nameAgeGroup);

                spannableString.setSpan(new CustomTypefaceSpan("", typefaceSlabRegular), 0, coach.getCenterName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2A373F")), 0, coach.getCenterName().length(), 0);

                if (!AppUtils.isEmptyString(coach.getAgrGroup())) {
                    // indexOf locates the age group's first occurrence in the joined string to
                    // place its spans. AbsoluteSizeSpan(38) sets 38 pixels, because no dip flag is
                    // passed.
                    spannableString.setSpan(new CustomTypefaceSpan("", typefaceSlabRegular), nameAgeGroup.indexOf(coach.getAgrGroup()), nameAgeGroup.indexOf(coach.getAgrGroup()) + coach.getAgrGroup().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#72797F")), nameAgeGroup.indexOf(coach.getAgrGroup()), nameAgeGroup.indexOf(coach.getAgrGroup()) + coach.getAgrGroup().length(), 0);
                    spannableString.setSpan(new AbsoluteSizeSpan(38), nameAgeGroup.indexOf(coach.getAgrGroup()), nameAgeGroup.indexOf(coach.getAgrGroup()) + coach.getAgrGroup().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                holder.setText(R.id.tvName, spannableString);
                holder.setText(R.id.tvLocation, coach.getAddress());
                // Hidden here because an academy card has no ground type to show.
                holder.setGone(R.id.tvGround, false);

                if (!AppUtils.isEmptyString(coach.getPrice())) {
                    String[] stringArray = coach.getPrice().split("/");
                    holder.setText(R.id.tvCost, stringArray[0]);
                    if (stringArray.length > 1)
                        holder.setText(R.id.tvUnit, "Per " + stringArray[1]);
                } else {
                    holder.setText(R.id.tvCost, "N/A");
                }

                if (AppUtils.isEmptyString(coach.getMedia())) {
                    holder.setImageResource(R.id.ivGround, R.drawable.ic_placeholder_player);
                } else {
                    // Same folder rule as the ground card, with coaching_center/ as the fallback
                    // folder.
                    if (coach.getMedia().contains("newsfeed_content/")) {
                        AppUtils.loadImage(mContext, coach.getMedia(), ((ImageView) holder.getView(R.id.ivGround)), true, true, -1, false, null, "l", "newsfeed_content/");
                    } else {
                        AppUtils.loadImage(mContext, coach.getMedia(), ((ImageView) holder.getView(R.id.ivGround)), true, true, -1, false, null, "l", "coaching_center/");
                    }
                    new Zoomy.Builder((Activity) mContext).target(holder.getView(R.id.ivGround)).register();
                }

                holder.setText(R.id.btnViewAll, mContext.getString(R.string.view_other_academies));
                setItemClick(holder.getView(R.id.btnViewAll), item, holder);
            }
            break;

            // Cricket tips card with a YouTube player. The player's listener was added once in the
            // VideoViewHolder constructor; this branch only supplies the video id, seek time and
            // mute state.
            case 13: { // cricket tips video
                setupReactions(holder, item);
                setupBookmark(holder, item);
                CricketTips cricketVideo = item.getCricketTips();

                holder.setText(R.id.tvCardTitle, AppUtils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.feed_cricket_tips_title) : item.getHeaderTitle());
                holder.setText(R.id.tvTitle, cricketVideo.getTitle());

                if (!AppUtils.isEmptyString(cricketVideo.getDescription())) {
                    holder.setGone(R.id.tvNewsDesc, true);
                    holder.setText(R.id.tvNewsDesc, Html.fromHtml(cricketVideo.getDescription()));
                } else {
                    holder.setGone(R.id.tvNewsDesc, false);
                }

                // The action button shows only when action text exists. Its colours are applied
                // only when the item supplies them, and Color.parseColor throws
                // IllegalArgumentException on a colour string it cannot parse.
                if (!AppUtils.isEmptyString(cricketVideo.getActionText())) {
                    holder.setGone(R.id.btnAction, true);
                    setItemClick(holder.getView(R.id.btnAction), item, holder);
                    holder.setText(R.id.btnAction, cricketVideo.getActionText());
                    if (!AppUtils.isEmptyString(cricketVideo.getActionButtonColor()))
                        holder.setBackgroundColor(R.id.btnAction, Color.parseColor(cricketVideo.getActionButtonColor()));
                    if (!AppUtils.isEmptyString(cricketVideo.getActionButtonTextColor()))
                        holder.setTextColor(R.id.btnAction, Color.parseColor(cricketVideo.getActionButtonTextColor()));
                } else {
                    holder.setGone(R.id.btnAction, false);
                }

                // Sound and full-screen taps are delivered as child clicks. The icon below
                // reflects the adapter's muted field at the moment of binding.
                setItemClick(holder.getView(R.id.ivSoundController), item, holder);
                setItemClick(holder.getView(R.id.ivFullScreen), item, holder);

                holder.setImageResource(R.id.ivSoundController, muted ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);



                // Every holder from onCreateDefViewHolder is a VideoViewHolder, so this branch
                // runs for these rows. playVideo stores the id even when the player is not ready
                // yet, and onReady then cues that id.
                if (holder instanceof VideoViewHolder) {
                    VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                    videoViewHolder.playVideo(cricketVideo.getVideoId(), cricketVideo.getSeekToTime());
                    videoViewHolder.setMuted(muted);
                }

            }
            break;

            // tvIsPromote is reused as a region tag here. A subtype equal to the international
            // string, ignoring case, shows that string; any other subtype shows the local label.
            case 8: { // cricket news
                setupReactions(holder, item);
                setupBookmark(holder, item);
                holder.setGone(R.id.tvIsPromote, true);

                holder.setText(R.id.tvIsPromote, item.getSubType().equalsIgnoreCase(mContext.getString(R.string.news_international)) ? mContext
                        .getString(R.string.news_international) : mContext.getString(R.string.news_local));
                NewsFeed.News news = item.getNews();
                TextView textView = holder.getView(R.id.tvNewsDesc);
                // The description is limited to one line on this card.
                textView.setMaxLines(1);

                holder.setText(R.id.tvCardTitle, AppUtils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.feed_cricket_news_title) : item.getHeaderTitle());
                holder.setText(R.id.tvTitle, Html.fromHtml(news.getTitle()));

                if (!AppUtils.isEmptyString(news.getDescription())) {
                    holder.setGone(R.id.tvNewsDesc, true);
                    holder.setText(R.id.tvNewsDesc, Html.fromHtml(news.getDescription()));
                } else {
                    holder.setGone(R.id.tvNewsDesc, false);
                }


                // The image spans the full screen width, with a height of 66% of that width
                // computed in integer arithmetic. On a 1080-pixel-wide screen the height is 1080 *
                // 66 / 100 = 712 pixels. The layout params are changed in place before the image
                // loads.
                displayMetrics = mContext.getResources().getDisplayMetrics();
                newsImageView = holder.getView(R.id.ivNewsImage);
                imageHeight = (displayMetrics.widthPixels * 66) / 100;
                newsImageView.getLayoutParams().height = imageHeight;
                newsImageView.getLayoutParams().width = displayMetrics.widthPixels;
                newsImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                if (AppUtils.isEmptyString(news.getMediaUrl())) {
                    holder.setImageResource(R.id.ivNewsImage, R.drawable.ic_placeholder_player);
                } else {
                    if (news.getMediaUrl().contains("newsfeed_content/")) {
                        AppUtils.loadImage(mContext, news.getMediaUrl(), ((ImageView) holder.getView(R.id.ivNewsImage)), true, true, -1, false, null, "l", "newsfeed_content/");

                    } else {

                        AppUtils.loadImage(mContext, news.getMediaUrl(), ((ImageView) holder.getView(R.id.ivNewsImage)), true, true, -1, false, null, "l", "news_media/");
                    }
                    new Zoomy.Builder((Activity) mContext).target(holder.getView(R.id.ivNewsImage)).register();
                }
            }
            break;

            // Sponsored card; whether the promoted label shows depends on getIsPromote.
            case 15: { // sponsored
                setupReactions(holder, item);
                setupBookmark(holder, item);

                holder.setGone(R.id.tvIsPromote, item.getIsPromote() == 1);
                holder.setText(R.id.tvIsPromote, mContext.getString(R.string.promoted));

                NewsfeedCommonType sponsered = item.getSponsor();

                holder.setText(R.id.tvCardTitle, AppUtils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.feed_sponsered_title) : item.getHeaderTitle());
                holder.setText(R.id.tvTitle, sponsered.getTitle());
                if (!AppUtils.isEmptyString(sponsered.getDescription())) {
                    holder.setGone(R.id.tvNewsDesc, true);
                    holder.setText(R.id.tvNewsDesc, Html.fromHtml(sponsered.getDescription()));
                } else {
                    holder.setGone(R.id.tvNewsDesc, false);
                }

                if (AppUtils.isEmptyString(sponsered.getPhoto())) {
                    holder.setImageResource(R.id.ivNewsImage, R.drawable.ic_placeholder_player);
                    // With no photo, the switch ends here. The action button setup below is
                    // skipped, so the button is hidden.
                    holder.setGone(R.id.btnAction, false);
                    break;
                } else {
                    // The photo is requested first and the view is sized right after. Its height
                    // is 52% of the screen width, so a 1080-pixel screen gives 561 pixels.
                    newsImageView = holder.getView(R.id.ivNewsImage);
                    AppUtils.loadImage(mContext, sponsered.getPhoto(), newsImageView, true, false, -1, false, null, "", "newsfeed_content/");
                    new Zoomy.Builder((Activity) mContext).target(newsImageView).register();

                    displayMetrics = mContext.getResources().getDisplayMetrics();
                    imageHeight = (displayMetrics.widthPixels * 52) / 100;
                    newsImageView.getLayoutParams().height = imageHeight;
                    newsImageView.getLayoutParams().width = displayMetrics.widthPixels;
                }


                if (!AppUtils.isEmptyString(sponsered.getActionText())) {
                    holder.setGone(R.id.btnAction, true);
                    holder.setText(R.id.btnAction, sponsered.getActionText());
                    // When action text exists but no button colour is given, Glide fetches the
                    // photo again as a bitmap. Once the bitmap arrives, its dominant colour from
                    // ColorUtils becomes the button background.
                    if (!AppUtils.isEmptyString(sponsered.getActionButtonColor())) {
                        holder.setBackgroundColor(R.id.btnAction, Color.parseColor(sponsered.getActionButtonColor()));
                    }else {
                        Glide.with(newsImageView.getContext())
                                .asBitmap()
                                .load(sponsered.getPhoto())
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> bitmapAnimation) {
                                        if (bitmap != null) {
                                            holder.setBackgroundColor(R.id.btnAction, ColorUtils.getDominantColor1(bitmap));
                                        }
                                    }
                                });
                    }
                    if (!AppUtils.isEmptyString(sponsered.getActionButtonTextColor()))
                        holder.setTextColor(R.id.btnAction, Color.parseColor(sponsered.getActionButtonTextColor()));
                } else {
                    holder.setGone(R.id.btnAction, false);
                }

            }
            break;

            // Announcement-style news. The region label is set but kept hidden, and the image uses
            // the same 66% height rule as the type 8 card.
            case 28: { // news without stadium details
                setupReactions(holder, item);
                setupBookmark(holder, item);
                holder.setGone(R.id.tvIsPromote, false);

                holder.setText(R.id.tvIsPromote, item.getSubType().equalsIgnoreCase(mContext.getString(R.string.news_international)) ? mContext
                        .getString(R.string.news_international) : mContext.getString(R.string.news_local));
                NewsFeed.News news = item.getNews();
                holder.setText(R.id.tvCardTitle, AppUtils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.feed_anouncement_title) : item.getHeaderTitle());
                holder.setText(R.id.tvTitle, Html.fromHtml(news.getTitle()));
                holder.setText(R.id.tvNewsDesc, Html.fromHtml(news.getDescription()));


                displayMetrics = mContext.getResources().getDisplayMetrics();
                newsImageView = holder.getView(R.id.ivNewsImage);
                imageHeight = (displayMetrics.widthPixels * 66) / 100;
                newsImageView.getLayoutParams().height = imageHeight;
                newsImageView.getLayoutParams().width = displayMetrics.widthPixels;

                if (AppUtils.isEmptyString(news.getMediaUrl())) {
                    holder.setImageResource(R.id.ivNewsImage, R.drawable.ic_placeholder_player);
                } else {
                    if (news.getMediaUrl().contains("newsfeed_content/")) {
                        AppUtils.loadImage(mContext, news.getMediaUrl(), ((ImageView) holder.getView(R.id.ivNewsImage)), true, false, -1, false, null, "", "newsfeed_content/");

                    } else {
                        AppUtils.loadImage(mContext, news.getMediaUrl(), ((ImageView) holder.getView(R.id.ivNewsImage)), true, false, -1, false, null, "", "news_media/");
                    }
                    new Zoomy.Builder((Activity) mContext).target(holder.getView(R.id.ivNewsImage)).register();
                }


            }
            break;

            // Same as type 28 plus a stadium block. The title goes into the stadium views, and the
            // plain title view is hidden.
            case 29: { // news with stadium details
                setupReactions(holder, item);
                setupBookmark(holder, item);
                holder.setGone(R.id.tvIsPromote, false);
                holder.setGone(R.id.ivStadiumBg, true);
                holder.setGone(R.id.tvStadiumTitle, true);
                holder.setGone(R.id.tvStadiumCity, true);
                holder.setGone(R.id.lnrStadium, true);
                holder.setGone(R.id.tvTitle, false);

                holder.setText(R.id.tvIsPromote, item.getSubType().equalsIgnoreCase(mContext.getString(R.string.news_international)) ? mContext
                        .getString(R.string.news_international) : mContext.getString(R.string.news_local));
                NewsFeed.News news = item.getNews();
                holder.setText(R.id.tvCardTitle, AppUtils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.feed_anouncement_title) : item.getHeaderTitle());
                holder.setText(R.id.tvTitle, Html.fromHtml(news.getTitle()));
                holder.setText(R.id.tvStadiumTitle, Html.fromHtml(news.getTitle()));

                // The city text is set only when the item has one.
                if (!AppUtils.isEmptyString(news.getCityName())) {
                    holder.setText(R.id.tvStadiumCity, Html.fromHtml(news.getCityName()));
                }

                holder.setText(R.id.tvNewsDesc, Html.fromHtml(news.getDescription()));


                displayMetrics = mContext.getResources().getDisplayMetrics();
                newsImageView = holder.getView(R.id.ivNewsImage);
                imageHeight = (displayMetrics.widthPixels * 66) / 100;
                newsImageView.getLayoutParams().height = imageHeight;
                newsImageView.getLayoutParams().width = displayMetrics.widthPixels;

                if (AppUtils.isEmptyString(news.getMediaUrl())) {
                    holder.setImageResource(R.id.ivNewsImage, R.drawable.ic_placeholder_player);
                } else {
                    if (news.getMediaUrl().contains("newsfeed_content/")) {
                        AppUtils.loadImage(mContext, news.getMediaUrl(), ((ImageView) holder.getView(R.id.ivNewsImage)), true, false, -1, false, null, "", "newsfeed_content/");

                    } else {
                        AppUtils.loadImage(mContext, news.getMediaUrl(), ((ImageView) holder.getView(R.id.ivNewsImage)), true, false, -1, false, null, "", "news_media/");
                    }
                    new Zoomy.Builder((Activity) mContext).target(holder.getView(R.id.ivNewsImage)).register();
                }


            }
            break;

            // Announcement card that follows the sponsored card's rules, but without a promoted
            // label. The image is sized before it is loaded.
            case 14: { // announcement
                setupReactions(holder, item);
                setupBookmark(holder, item);

                NewsfeedCommonType announcement = item.getAnnouncement();

                holder.setText(R.id.tvCardTitle, AppUtils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.feed_anouncement_title) : item.getHeaderTitle());
                holder.setText(R.id.tvTitle, announcement.getTitle());
                if (!AppUtils.isEmptyString(announcement.getDescription())) {
                    holder.setGone(R.id.tvNewsDesc, true);
                    holder.setText(R.id.tvNewsDesc, Html.fromHtml(announcement.getDescription()));
                } else {
                    holder.setGone(R.id.tvNewsDesc, false);
                }

                // With no photo the placeholder is shown and the branch exits early, as on the
                // sponsored card.
                if (AppUtils.isEmptyString(announcement.getPhoto())) {
                    holder.setImageResource(R.id.ivNewsImage, R.drawable.ic_placeholder_player);
                    // Same early exit as the sponsored card: with no photo the action button is
                    // hidden and not configured.
                    holder.setGone(R.id.btnAction, false);
                    break;
                } else {
                    newsImageView = holder.getView(R.id.ivNewsImage);
                    displayMetrics = mContext.getResources().getDisplayMetrics();
                    imageHeight = (displayMetrics.widthPixels * 52) / 100;
                    newsImageView.getLayoutParams().height = imageHeight;
                    newsImageView.getLayoutParams().width = displayMetrics.widthPixels;

                    AppUtils.loadImage(mContext, announcement.getPhoto(), newsImageView, true, false, -1, false, null, "", "newsfeed_content/");
                    new Zoomy.Builder((Activity) mContext).target(newsImageView).register();

                }

                if (!AppUtils.isEmptyString(announcement.getActionText())) {
                    holder.setGone(R.id.btnAction, true);
                    holder.setText(R.id.btnAction, announcement.getActionText());

                    // Without a button colour, the dominant colour of the announcement photo
                    // becomes the background once Glide delivers the bitmap.
                    if (!AppUtils.isEmptyString(announcement.getActionButtonColor())) {
                        holder.setBackgroundColor(R.id.btnAction, Color.parseColor(announcement.getActionButtonColor()));
                    } else {
                        Glide.with(newsImageView.getContext())
                                .asBitmap()
                                .load(announcement.getPhoto())
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> bitmapAnimation) {
                                        if (bitmap != null) {
                                            holder.setBackgroundColor(R.id.btnAction, ColorUtils.getDominantColor1(bitmap));
                                        }
                                    }
                                });
                    }
                    if (!AppUtils.isEmptyString(announcement.getActionButtonTextColor()))
                        holder.setTextColor(R.id.btnAction, Color.parseColor(announcement.getActionButtonTextColor()));

                } else {
                    holder.setGone(R.id.btnAction, false);
                }
            }
            break;

            // Works like type 13 but reads getCricketVideo. The holder's onCurrentSecond writes
            // the playback time back onto this same object.
            case 16: { // cricket video
                setupReactions(holder, item);
                setupBookmark(holder, item);
                CricketTips cricketVideo = item.getCricketVideo();

                // The label shows only for the subtype spelled "sponsered", compared ignoring
                // case; its text is always the sponsored title.
                holder.setGone(R.id.tvIsPromote, item.getSubType().equalsIgnoreCase("sponsered"));
                holder.setText(R.id.tvIsPromote, mContext.getString(R.string.feed_sponsered_title));

                holder.setText(R.id.tvCardTitle, AppUtils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.feed_cricket_video_title) : item.getHeaderTitle());
                holder.setText(R.id.tvTitle, cricketVideo.getTitle());

                TextView textView = holder.getView(R.id.tvNewsDesc);
                // This layout allows three lines of description.
                textView.setMaxLines(3);
                if (!AppUtils.isEmptyString(cricketVideo.getDescription())) {
                    holder.setGone(R.id.tvNewsDesc, true);
                    holder.setText(R.id.tvNewsDesc, Html.fromHtml(cricketVideo.getDescription()));
                } else {
                    holder.setGone(R.id.tvNewsDesc, false);
                }

                if (!AppUtils.isEmptyString(cricketVideo.getActionText())) {
                    holder.setGone(R.id.btnAction, true);
                    setItemClick(holder.getView(R.id.btnAction), item, holder);
                    holder.setText(R.id.btnAction, cricketVideo.getActionText());
                    if (!AppUtils.isEmptyString(cricketVideo.getActionButtonColor()))
                        holder.setBackgroundColor(R.id.btnAction, Color.parseColor(cricketVideo.getActionButtonColor()));
                    if (!AppUtils.isEmptyString(cricketVideo.getActionButtonTextColor()))
                        holder.setTextColor(R.id.btnAction, Color.parseColor(cricketVideo.getActionButtonTextColor()));
                } else {
                    holder.setGone(R.id.btnAction, false);
                }

                setItemClick(holder.getView(R.id.ivFullScreen), item, holder);
                setItemClick(holder.getView(R.id.ivSoundController), item, holder);

                holder.setImageResource(R.id.ivSoundController, muted ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);

                if (holder instanceof VideoViewHolder) {
                    VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                    videoViewHolder.playVideo(cricketVideo.getVideoId(), cricketVideo.getSeekToTime());
                    videoViewHolder.setMuted(muted);
                }
            }
            break;

            // Quiz card. Only the Start Quiz button is wired as a child click here; the general
            // card click comes from setupReactions.
            case 21: { // quiz
                setupReactions(holder, item);
                setupBookmark(holder, item);

                setItemClick(holder.getView(R.id.btnStartQuiz), item, holder);
                NewsfeedCommonType quiz = item.getQuiz();

                holder.setText(R.id.tvTitle, quiz.getTitle());
                // getDescription must not be null here, because it is trimmed before display.
                holder.setText(R.id.tvDesc, quiz.getDescription().trim());

                DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();

                ImageView imageView = holder.getView(R.id.ivImage);

                if (AppUtils.isEmptyString(quiz.getPhoto())) {
                    holder.setImageResource(R.id.ivImage, R.drawable.ic_placeholder_player);
                } else {

                    AppUtils.loadImage(mContext, quiz.getPhoto(), imageView, true, true, -1, false, null, "", "survey_media/");

                    new Zoomy.Builder((Activity) mContext).target(imageView).register();

                    // The image height is 60% of the screen width, so 1080 gives 648 pixels. It is
                    // resized only when a photo exists.
                    int height = (displayMetrics.widthPixels * 60) / 100;
                    imageView.getLayoutParams().height = height;
                    imageView.getLayoutParams().width = displayMetrics.widthPixels;
                }
            }
            break;

            // Poll card. The answers list got its layout manager and touch listener at holder
            // creation, and both answer adapters come from the poll model, so answer state lives
            // on the model across rebinds.
            case 22: { // poll
                setupReactions(holder, item);
                setupBookmark(holder, item);

                setItemClick(holder.getView(R.id.btnVoteShare), item, holder);
                QuizModel poll = item.getPollNew();
                holder.setText(R.id.tvTitle, item.getHeaderTitle());
                // Vote count and remaining time are formatted through string resources. The dot
                // before the time shows only when a remaining time exists.
                holder.setText(R.id.tvVotes, mContext.getString(R.string.votes, String.valueOf(poll.getTotalVotes())));

                if (!AppUtils.isEmptyString(poll.getRemainingTime())) {
                    holder.setGone(R.id.ivDot, true);
                    holder.setText(R.id.tvLeftTIme, mContext.getString(R.string.time_left, String.valueOf(poll.getRemainingTime())));
                } else {
                    holder.setGone(R.id.ivDot, false);
                }
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycleAnswersResult);
                ImageView imageView = (ImageView) holder.getView(R.id.ivQuestion);
                // Once the user has voted (getIsApplied is 1), the image is hidden, the button
                // switches to the all-polls text, and the result adapter replaces the answers
                // adapter. Only the first question is shown in either state.
                if (poll.getIsApplied() == 1) { //if already answered, show result

                    imageView.setVisibility(View.GONE);
                    holder.setText(R.id.btnVoteShare, mContext.getString(R.string.view_all_polLs));

                    if (poll.getListQuestions() != null && poll.getListQuestions().size() > 0) {

                        holder.setText(R.id.tvQuestion, poll.getListQuestions().get(0).getQuestion());
                        recyclerView.setAdapter(poll.getPollAnswersResultAdapter());
                    }
                } else {

                    imageView.setVisibility(View.VISIBLE);

                    if (poll.getPhoto() == null) {
                        imageView.setImageResource(R.drawable.ic_placeholder_player);
                    } else {
                        AppUtils.loadImage(mContext, poll.getPhoto(), imageView, false, false, -1, false, null, "", "question/");
                        displayMetrics = mContext.getResources().getDisplayMetrics();
                        // Question image height is 38% of the screen width, so 1080 gives 410
                        // pixels.
                        imageHeight = (displayMetrics.widthPixels * 38) / 100;
                        imageView.getLayoutParams().height = imageHeight;
                        imageView.getLayoutParams().width = displayMetrics.widthPixels;

                    }

                    holder.setText(R.id.btnVoteShare, mContext.getString(R.string.vote));
                    if (poll.getListQuestions() != null && poll.getListQuestions().size() > 0) {
                        holder.setText(R.id.tvQuestion, poll.getListQuestions().get(0).getQuestion());
                        recyclerView.setAdapter(poll.getAnswersAdapter());
                    }
                }
            }
            break;


            // Trivia and rule cards share one layout and are told apart by the label, text colour
            // and card background set on each bind. Trivia calls setupReactions but not
            // setupBookmark.
            case 23: { // trivia
                setupReactions(holder, item);
                NewsfeedCommonType trivia = item.getTrivia();

                holder.setText(R.id.tvLabel, mContext.getString(R.string.trivia));
                holder.setText(R.id.tvTitle, trivia.getTitle());
                // The description is trimmed and rendered as HTML, so it must not be null.
                holder.setText(R.id.tvDetail, Html.fromHtml(trivia.getDescription().trim()));
                holder.setTextColor(R.id.tvDetail, androidx.core.content.ContextCompat.getColor(mContext, R.color.dark_bold_text));
                holder.setBackgroundRes(R.id.layCenterCard, R.color.trivia_bg);
            }
            break;

            case 24: { // rule
                setupReactions(holder, item);
                setupBookmark(holder, item);
                NewsfeedCommonType rule = item.getRule();

                holder.setText(R.id.tvLabel, mContext.getString(R.string.rule));
                holder.setText(R.id.tvTitle, rule.getTitle());
                holder.setText(R.id.tvDetail, Html.fromHtml(rule.getDescription().trim()));
                holder.setTextColor(R.id.tvDetail, androidx.core.content.ContextCompat.getColor(mContext, R.color.white));
                holder.setBackgroundRes(R.id.layCenterCard, R.color.rule_bg);
            }
            break;

            // Card for following a pro player; the Go Pro button is reported as a child click.
            case 25: { // follower of a pro player
                setupReactions(holder, item);
                setupBookmark(holder, item);
                NewsfeedCommonType followerpro = item.getFollowerPro();

                holder.setText(R.id.tvTitle, followerpro.getTitle());
                holder.setText(R.id.tvPlayerName, followerpro.getPlayerName());
                holder.setText(R.id.tvDesc, Html.fromHtml(followerpro.getDescription().trim()));

                setItemClick(holder.getView(R.id.btnGoPro), item, holder);

                if (AppUtils.isEmptyString(followerpro.getPhoto())) {
                    holder.setImageResource(R.id.ivPlayerPhoto, R.drawable.ic_placeholder_player);
                } else {
                    ImageView imageView = (ImageView) holder.getView(R.id.ivPlayerPhoto);
                    // The profile photo uses the "m" size string and the user_profile/ folder.
                    AppUtils.loadImage(mContext, followerpro.getPhoto(), imageView, true, true, -1, false, null, "m", "user_profile/");
                }
            }
            break;

            // Banner card that shows either a single video or a pager of images, decided by the
            // item's media type.
            case 30: { // banner with images or a video
                setupReactions(holder, item);
                setupBookmark(holder, item);
                NewsfeedCommonType bannerOnly = item.getBannerOnly();

                holder.setGone(R.id.tvIsPromote, item.getSubType().equalsIgnoreCase("sponsered"));
                holder.setText(R.id.tvIsPromote, mContext.getString(R.string.feed_sponsered_title));

                holder.setText(R.id.tvTitle, AppUtils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.feed_anouncement_title) : item.getHeaderTitle());

                holder.setTypeface(R.id.tvTitle, Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.font_sourcesans_pro_semibold)));

                ViewPager viewPager = (ViewPager) holder.getView(R.id.imageViewPager);

               // Video mode needs media type VIDEOS, ignoring case, and at least one media entry;
               // otherwise the image pager is used. When the type is VIDEOS, getMediaList must not
               // be null, because size() is called on it.
               if (item.getItemMediaType() != null && item.getItemMediaType().equalsIgnoreCase("VIDEOS") && bannerOnly.getMediaList().size() > 0) {

                    // In video mode the player is shown, and the image pager and its counter are
                    // hidden.
                    holder.setGone(R.id.playerMainView, true);
                    holder.setGone(R.id.imageViewPager, false);
                    holder.setGone(R.id.tvPager, false);

                    PrepareView prepareView = holder.getView(R.id.prepare_view);
                    setItemClick(holder.getView(R.id.playerContainer), item, holder);
                    setItemClick(holder.getView(R.id.imgMuteUnMute), item, holder);
                    // The mute icon here follows NorviRex' initialized flag, not the adapter's
                    // muted field.
                    holder.setImageResource(R.id.imgMuteUnMute, NorviRex.getInstance().initialized ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);


                    RequestOptions thumbnailPreloadView = new RequestOptions();
                    thumbnailPreloadView.isMemoryCacheable();

                    // Registers the first video's URL for preloading under this row's position.
                    // onViewDetachedFromWindow removes the same URL when the row leaves the
                    // window.
                    PreloadManager.getInstance(mContext).addPreloadTask(bannerOnly.getMediaList().get(0).getMediaUrl(), holder.getLayoutPosition());

                    // Glide loads the player's thumbnail view from the first media URL.
                    Glide.with(mContext)
                            .setDefaultRequestOptions(thumbnailPreloadView)
                            .load(bannerOnly.getMediaList().get(0).getMediaUrl()).into((ImageView) prepareView.findViewById(R.id.thumb));

                    // Banner-level colours are applied first and then the first media entry's
                    // colours, so a colour set on the media entry takes precedence.
                    if (!AppUtils.isEmptyString(bannerOnly.getActionText())) {
                        holder.setGone(R.id.btnAction, true);
                        holder.setText(R.id.btnAction, bannerOnly.getActionText());
                        if (!AppUtils.isEmptyString(bannerOnly.getActionButtonColor()))
                            holder.setBackgroundColor(R.id.btnAction, Color.parseColor(bannerOnly.getActionButtonColor()));
                        if (!AppUtils.isEmptyString(bannerOnly.getActionButtonTextColor()))
                            holder.setTextColor(R.id.btnAction, Color.parseColor(bannerOnly.getActionButtonTextColor()));

                        if (!AppUtils.isEmptyString(bannerOnly.getMediaList().get(0).getActionButtonColor()))
                            holder.setBackgroundColor(R.id.btnAction, Color.parseColor(bannerOnly.getMediaList().get(0).getActionButtonColor()));

                        if (!AppUtils.isEmptyString(bannerOnly.getMediaList().get(0).getActionButtonTextColor()))
                            holder.setTextColor(R.id.btnAction, Color.parseColor(bannerOnly.getMediaList().get(0).getActionButtonTextColor()));

                    } else {
                        holder.setGone(R.id.btnAction, false);
                    }

                } else {
                    // Image mode: the player is hidden and the pager is shown.
                    holder.setGone(R.id.playerMainView, false);
                    holder.setGone(R.id.imageViewPager, true);
                    holder.setGone(R.id.tvPager, true);

                    // Without a media list or a pager adapter, the pager is left as it is and the
                    // action button is hidden.
                    if (bannerOnly.getMediaList() != null && bannerOnly.getNewsFeedPagerAdapter() != null) {

                        displayMetrics = mContext.getResources().getDisplayMetrics();
                        // The pager is made square, with its height equal to the screen width.
                        viewPager.getLayoutParams().height = displayMetrics.widthPixels;
                        // The counter starts at "1/N"; for three images it reads "1/3" until a
                        // page change updates it.
                        holder.setText(R.id.tvPager, "1/" + bannerOnly.getNewsFeedPagerAdapter().getCount());

                        CircleIndicator indicator = (CircleIndicator) holder.getView(R.id.indicator);

                        // Earlier listeners are cleared before a new one is added. A recycled
                        // holder is rebound many times, and each bind would otherwise stack
                        // another listener on the same pager.
                        viewPager.clearOnPageChangeListeners();
                        viewPager.setAdapter(bannerOnly.getNewsFeedPagerAdapter());
                        indicator.setViewPager(viewPager);

                        // A single image hides the dot indicator. The counter follows the same
                        // rule and shows only for more than one image.
                        if (bannerOnly.getMediaList().size() == 1) {
                            indicator.setVisibility(View.GONE);
                        } else {
                            indicator.setVisibility(View.VISIBLE);
                        }
                        if (bannerOnly.getMediaList().size() > 1) {
                            holder.setGone(R.id.tvPager, true);
                        } else {
                            holder.setGone(R.id.tvPager, false);
                        }
                        // The pager adapter lives on the model and receives the click listener,
                        // item and current row position on every bind.
                        bannerOnly.getNewsFeedPagerAdapter().setClickListenr(this.feedItemListener, item, holder.getLayoutPosition());


                        if (!AppUtils.isEmptyString(bannerOnly.getActionText())) {
                            holder.setGone(R.id.btnAction, true);
                            holder.setText(R.id.btnAction, bannerOnly.getActionText());
                            // Button colours come from the page at getCurrentItem. If that page
                            // has no background colour, the dominant colour of the first image is
                            // used, provided the first media URL is not empty.
                            if (!AppUtils.isEmptyString(bannerOnly.getMediaList().get(viewPager.getCurrentItem()).getActionButtonColor()))
                                holder.setBackgroundColor(R.id.btnAction, Color.parseColor(bannerOnly.getMediaList().get(viewPager.getCurrentItem()).getActionButtonColor()));
                            else {

                                if (!AppUtils.isEmptyString(bannerOnly.getMediaList().get(0).getMediaUrl())) {
                                    Glide.with(mContext)
                                            .asBitmap()
                                            .load(bannerOnly.getMediaList().get(0).getMediaUrl())
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> bitmapAnimation) {
                                                    if (bitmap != null) {
                                                        holder.setBackgroundColor(R.id.btnAction, ColorUtils.getDominantColor1(bitmap));
                                                    }
                                                }
                                            });
                                }
                            }
                            if (!AppUtils.isEmptyString(bannerOnly.getMediaList().get(viewPager.getCurrentItem()).getActionButtonTextColor()))
                                holder.setTextColor(R.id.btnAction, Color.parseColor(bannerOnly.getMediaList().get(viewPager.getCurrentItem()).getActionButtonTextColor()));


                        } else {
                            holder.setGone(R.id.btnAction, false);
                        }

                        TextView pager = (TextView) holder.getView(R.id.tvPager);
                        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Selecting page index 1 of a four-image banner shows "2/4".
                                // Colours change only when the selected page defines them, so a
                                // page without colours keeps the previous page's colours.
                                pager.setText((position + 1) + "/" + viewPager.getAdapter().getCount());
                                if (position < bannerOnly.getMediaList().size() && !AppUtils.isEmptyString(bannerOnly.getMediaList().get(position).getActionButtonColor())) {
                                    holder.setBackgroundColor(R.id.btnAction, Color.parseColor(bannerOnly.getMediaList().get(position).getActionButtonColor()));
                                }
                                if (position < bannerOnly.getMediaList().size() && !AppUtils.isEmptyString(bannerOnly.getMediaList().get(position).getActionButtonTextColor()))
                                    holder.setTextColor(R.id.btnAction, Color.parseColor(bannerOnly.getMediaList().get(position).getActionButtonTextColor()));
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    } else {
                        holder.setGone(R.id.btnAction, false);
                    }
                }


            }
            break;

            // The whole divider row is a card click, and its title is hidden when empty.
            case 31: { // related feed divider

                setItemClick(holder.itemView, item, holder);
                if (AppUtils.isEmptyString(item.getRelatedFeedTitle())) {
                    holder.setGone(R.id.tvRelatedFeedTitle, false);
                } else {
                    holder.setGone(R.id.tvRelatedFeedTitle, true);
                    holder.setText(R.id.tvRelatedFeedTitle, item.getRelatedFeedTitle());
                }
            }
            break;

            // Birthday card personalised with the signed-in user's name and photo; while logged
            // out, both are empty strings.
            case 32: { // birthday
                setupReactions(holder, item);
                setupBookmark(holder, item);

                NewsfeedCommonType fpTemplate = item.getBirthdayData();
                holder.setText(R.id.tvCardTitle, AppUtils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.feed_birthday_title) : item.getHeaderTitle());

                holder.setText(R.id.tvBirthdayTitle, AppUtils.isEmptyString(fpTemplate.getTitle()) ? mContext.getString(R.string.feed_birthday_title) : fpTemplate.getTitle());
                holder.setText(R.id.tvPlayerName, NorviRex.getInstance().isLoggedOut() ? "" : NorviRex.getInstance().getCurrentUser().getName());
                // The description is rendered as HTML and must not be null.
                holder.setText(R.id.tvOfferDesc, Html.fromHtml(fpTemplate.getDescription()));

                if (!AppUtils.isEmptyString(fpTemplate.getActionText())) {
                    holder.setGone(R.id.btnAction, true);
                    holder.setText(R.id.btnAction, fpTemplate.getActionText());
                    if (!AppUtils.isEmptyString(fpTemplate.getActionButtonColor())) {
                        holder.setBackgroundColor(R.id.btnAction, Color.parseColor(fpTemplate.getActionButtonColor()));
                    } else {
                        // Without an item colour, the button falls back to the primary colour
                        // resource.
                        holder.setBackgroundRes(R.id.btnAction, R.color.colorPrimary);
                    }
                    if (!AppUtils.isEmptyString(fpTemplate.getActionButtonTextColor()))
                        holder.setTextColor(R.id.btnAction, Color.parseColor(fpTemplate.getActionButtonTextColor()));
                } else {
                    holder.setGone(R.id.btnAction, false);
                }

                ImageView imageView = holder.getView(R.id.ivNewsImage);

                // The background image is square, with its height equal to the screen width.
                displayMetrics = mContext.getResources().getDisplayMetrics();
                imageHeight = displayMetrics.widthPixels;
                imageView.getLayoutParams().height = imageHeight;
                imageView.getLayoutParams().width = displayMetrics.widthPixels;
                // Two fixed remote images form the background and the frame, and the user's photo
                // loads into the view inside the frame.
                AppUtils.loadImage(mContext, "https://media.example/android_resources/bg_img.png", imageView, false, false, -1, false, null, "", "");
                ImageView imageViewFrame = (ImageView) holder.getView(R.id.ivFrame);
                AppUtils.loadImage(mContext, "https://media.example/android_resources/photo_frame.png", imageViewFrame, false, false, -1, false, null, "", "");

                ImageView imageViewPhoto = (ImageView) holder.getView(R.id.ivPlayerPhoto);
                AppUtils.loadImage(mContext,
                        NorviRex.getInstance().isLoggedOut() ? "" : NorviRex.getInstance().getCurrentUser().getProfilePhoto(),
                        imageViewPhoto, false, false, -1, false, null, "", "");

            }
            break;

            // Quick tips card. The whole card, the action button and the unlock panel are all
            // click targets, and the host tells them apart by view id in onFeedChildClick.
            case 33: { // quick match tips

                setupReactions(holder, item);
                setupBookmark(holder, item);

                setItemClick(holder.itemView, item, holder);
                setItemClick(holder.getView(R.id.btnAction), item, holder);
                setItemClick(holder.getView(R.id.lnrUnlockPro), item, holder);
                NewsfeedCommonType matchTips = item.getMatchTips();

                holder.setText(R.id.tvCardTitle, AppUtils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.quick_tips) : item.getHeaderTitle());
                holder.setText(R.id.tvTipsTitle, AppUtils.isEmptyString(matchTips.getTitle()) ? mContext.getString(R.string.quick_tips) : matchTips.getTitle());

                User currentUser = NorviRex.getInstance().getCurrentUser();
                // Pro users see the item's own action button and no unlock panel. Everyone else,
                // including logged-out users, sees the unlock panel and a Go Pro button with a
                // fixed colour.
                if (!NorviRex.getInstance().isLoggedOut() && currentUser.getIsPro() == 1) {
                    holder.setGone(R.id.lnrUnlockPro, false);

                    if (!AppUtils.isEmptyString(matchTips.getActionText())) {
                        holder.setGone(R.id.btnAction, true);
                        holder.setText(R.id.btnAction, matchTips.getActionText());

                        if (!AppUtils.isEmptyString(matchTips.getActionButtonColor())) {
                            holder.setBackgroundColor(R.id.btnAction, Color.parseColor(matchTips.getActionButtonColor()));
                        } else {
                            holder.setBackgroundRes(R.id.btnAction, R.color.colorPrimary);
                        }
                        if (!AppUtils.isEmptyString(matchTips.getActionButtonTextColor()))
                            holder.setTextColor(R.id.btnAction, Color.parseColor(matchTips.getActionButtonTextColor()));

                    } else {
                        holder.setGone(R.id.btnAction, false);
                    }
                } else {
                    holder.setGone(R.id.lnrUnlockPro, true);
                    holder.setText(R.id.tvUnlockQuickInsightsText, AppUtils.getColoredSpan(mContext, mContext.getString(R.string.unlock_quick_tips_msg),
                            mContext.getString(R.string.unlock_quick_tips_title), androidx.core.content.ContextCompat.getColor(mContext, R.color.yellow_text), 1.0f));


                    holder.setGone(R.id.btnAction, true);
                    holder.setText(R.id.btnAction, mContext.getString(R.string.go_pro_today));
                    holder.setBackgroundRes(R.id.btnAction, R.color.win_team);
                }

                // A new tips adapter is built from the statements on each bind; the vertical
                // layout manager was set at holder creation.
                final RecyclerView dataViewer = (RecyclerView) holder.getView(R.id.dataViewer);
                if (dataViewer != null) {
                    NewsFeedMatchTipsAdapter newsFeedMatchTipsAdapter = new NewsFeedMatchTipsAdapter(matchTips.getStatements());
                    dataViewer.setAdapter(newsFeedMatchTipsAdapter);
                }


            }
            break;


            // The horizontal list, snap helper, View All handler and ad tap listener were set at
            // creation; only the title and adapter change per bind.
            case 35: { // latest market place ads

                holder.setText(R.id.tvTitle, AppUtils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.latest_market_ads) : item.getHeaderTitle());

                RecyclerView dataViewer = (RecyclerView) holder.getView(R.id.dataViewer);
                if (dataViewer != null) {
                    MarketAdsAdapter marketPlaceAdsAdapter = new MarketAdsAdapter(mContext, item.getMarketPlaceAdsList());
                    dataViewer.setAdapter(marketPlaceAdsAdapter);

                }
            }
            break;

            // Find-friends card. The whole row is a card click, and the action button is a
            // separate child click shown only with action text.
            case 36: { // find friends

                setItemClick(holder.itemView, item, holder);

                NewsfeedCommonType template = item.getFindFriends();

                holder.setText(R.id.tvTitle, Html.fromHtml(template.getTitle()));

                if (!AppUtils.isEmptyString(template.getActionText())) {
                    holder.setGone(R.id.btnAction, true);
                    setItemClick(holder.getView(R.id.btnAction), item, holder);
                    holder.setText(R.id.btnAction, template.getActionText());
                } else {
                    holder.setGone(R.id.btnAction, false);
                }

            }
            break;

            // Binding this card writes false to the rate_app preference every time it is bound.
            // The description view shows the action text.
            case 41: { // rate the app
                SharedPrefs.getInstance(mContext, PrefKeys.RATE_APP).putBoolean("rate_app", false);
                setItemClick(holder.itemView, item, holder);
                NewsfeedCommonType rateApp = item.getRateApp();
                holder.setText(R.id.tvTitle, rateApp.getTitle());
                holder.setText(R.id.tvDesc, rateApp.getActionText());

                LottieAnimationView animationView = holder.getView(R.id.animationView);
                AppUtils.loadLottieAnimation(mContext, animationView, "https://media.example/android_resources/five_star.json");
            }
            break;

            // As with suggested players, the story adapter is stored on the item at this position
            // so code holding the item can reach it.
            case 38: { // stories
                setItemClick(holder.itemView, item, holder);

                RecyclerView dataViewer = (RecyclerView) holder.getView(R.id.dataViewer);
                if (dataViewer != null) {

                    StoryAvatarAdapterKt storyAdapter = new StoryAvatarAdapterKt(item.getStoryHomeArrayList());
                    dataViewer.setAdapter(storyAdapter);
                    getData().get(holder.getLayoutPosition()).setStoryAvatarAdapterKt(storyAdapter);

                }
            }
            break;

            // Standalone comment row. The tagged users are stored as the comment view's tag, and
            // LinkMovementMethod makes links in the comment text respond to taps.
            case 39: { // single comment

                NewsfeedComment feedComment = item.getComment();

                holder.setText(R.id.tvUserName, feedComment.getName());

                TextView textViewComment = (TextView) holder.getView(R.id.tvComment);
                textViewComment.setText(feedComment.getComment());
                textViewComment.setMovementMethod(LinkMovementMethod.getInstance());
                // The tag carries the tagged users for code that reads it back from the view.
                textViewComment.setTag(feedComment.getTaggedUsers());

                holder.setText(R.id.tvAgo, feedComment.getTimeAgo());

                // Profile photo, name and menu are child clicks, so the host can tell which one
                // was tapped.
                setItemClick(holder.getView(R.id.ivProfile), item, holder);
                setItemClick(holder.getView(R.id.tvUserName), item, holder);
                setItemClick(holder.getView(R.id.imgMenu), item, holder);

                AppUtils.loadImage(mContext, feedComment.getProfilePhoto(), ((ImageView) holder.getView(R.id.ivProfile)), true, true, -1, false, null, "s", "user_profile/");

            }
            break;

            // The three-column grid and the info, View All and action handlers were set at holder
            // creation. This branch only chooses between the performer list and the empty state.
            case 37: // daily top performers

                holder.setText(R.id.tvTitle, AppUtils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.title_daily_top_performers) : item.getHeaderTitle());

                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.dataViewer);
                if (recyclerView != null) {
                    // With no performers, the list is hidden and an empty state with a leaderboard
                    // action is shown. A later bind that has data shows the list again.
                    if (item.getDailyTopPerformers() != null && item.getDailyTopPerformers().size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        holder.setVisible(R.id.viewEmpty, false);
                        holder.setVisible(R.id.btnViewAll, true);
                        holder.setGone(R.id.btnAction, false);
                        // The adapter is stored on the item so code holding the item can reach it.
                        NewsFeedTopPerformersAdapter newsFeedTopPerformersAdapter = new NewsFeedTopPerformersAdapter(R.layout.raw_news_feed_daily_top_performers, mContext, item.getDailyTopPerformers());
                        recyclerView.setAdapter(newsFeedTopPerformersAdapter);
                        getData().get(holder.getLayoutPosition()).setNewsFeedTopPerformersAdapter(newsFeedTopPerformersAdapter);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        holder.setVisible(R.id.viewEmpty, true);
                        holder.setVisible(R.id.btnViewAll, false);
                        holder.setText(R.id.tvDetail, mContext.getString(R.string.feed_daily_top_performers_empty_stat));
                        holder.setImageResource(R.id.ivImage, R.drawable.ic_daily_top_performers_blank_state);
                        holder.setText(R.id.btnAction, mContext.getString(R.string.view_leaderboard));
                        // In the empty state the action button reads as a leaderboard link; its
                        // handler reports onViewAllClicked with 37.
                        holder.setGone(R.id.btnAction, true);
                    }
                }
                break;

            // A new live stream adapter is created per bind, and no reference to it is kept on the
            // item.
            case 42: { // live stream videos

                holder.setText(R.id.tvTitle, AppUtils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.latest_job_ads) : item.getHeaderTitle());

                RecyclerView liveStreamViewer = (RecyclerView) holder.getView(R.id.dataViewer);
                if (liveStreamViewer != null) {
                    liveStreamViewer.setAdapter(new LiveStreamVideoAdapter(R.layout.raw_news_feed_match_video, mContext, item.getLiveStreamVideoList(), true));
                }
            }
            break;

            // The whole card is an item click, and tournament taps are handled by the listener
            // added at creation.
            case 43: { // tournaments around the user

                setItemClick(holder.itemView, item, holder);

                holder.setText(R.id.tvTitle, AppUtils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.tournaments_around_you) : item.getHeaderTitle());

                RecyclerView recyclerView2 = (RecyclerView) holder.getView(R.id.dataViewer);
                if (recyclerView2 != null) {
                    FeaturedTournamentAdapterKt adapter = new FeaturedTournamentAdapterKt(R.layout.raw_featured_tournaments, mContext, item.getTournamentsList());
                    recyclerView2.setAdapter(adapter);
                }
            }
            break;

            // getLastWeekPerformance must not be null. Its stat list fills the small grid, and its
            // chart data goes through setupLastWeekChart, which clears and refills the chart on
            // every bind. Styling was applied once at holder creation.
            case 44: // last week performance

                setItemClick(holder.getView(R.id.btnViewMyPerformance), item, holder);
                setItemClick(holder.getView(R.id.tvShareMyPerformance), item, holder);

                holder.setText(R.id.tvTitle, AppUtils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.last_weel_performance) : item.getHeaderTitle());
                RecyclerView recyclerViewStat = (RecyclerView) holder.getView(R.id.recyclerView);
                if (recyclerViewStat != null) {
                    LastWeekPerformanceAdapterKt performanceAdapterKt = new LastWeekPerformanceAdapterKt(R.layout.raw_last_week_performance_stat, item.getLastWeekPerformance().getStatData());
                    recyclerViewStat.setAdapter(performanceAdapterKt);
                }

                BarChart chart = (BarChart) holder.getView(R.id.chartLastWeekPerformance);
                SquaredImageView graphArrow = (SquaredImageView) holder.getView(R.id.ivArrowRight);
                setupLastWeekChart(chart, graphArrow, item.getLastWeekPerformance().getChartDatumForYous());


                break;

            case 45: { // popular shortcuts

                setItemClick(holder.itemView, item, holder);
                // The View All label shows the change string in upper case; its handler reports
                // type 45.
                holder.setText(R.id.tvViewAll, mContext.getString(R.string.change).toUpperCase());
                holder.setText(R.id.tvTitle, AppUtils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.shortcuts_title) : item.getHeaderTitle());

                RecyclerView shortcutsViewer = (RecyclerView) holder.getView(R.id.dataViewer);
                if (shortcutsViewer != null) {
                    shortcutsViewer.setAdapter(new FeedPopularActionAdapterKt(R.layout.raw_feed_popular_action, mContext, item.getPopularShortcutModels()));
                }
            }
            break;

            // Banner types 52, 49 and 53 share one layout. Each makes the whole banner a card
            // click and loads the banner image only when a URL is present.
            case 52: // book a ground banner
                setItemClick(holder.itemView, item, holder);
                NewsfeedCommonType bookAGround = item.getBookAGround();
                if (!AppUtils.isEmptyString(bookAGround.getBannerUrl()))
                    AppUtils.loadImage(mContext, bookAGround.getBannerUrl(), holder.getView(R.id.imgBanner), true, true, -1, false, null, "", "");

                break;

            case 49: // cricket star banner
                setItemClick(holder.itemView, item, holder);
                NewsfeedCommonType cricketStar = item.getCricketStar();
                if (!AppUtils.isEmptyString(cricketStar.getBannerUrl()))
                    AppUtils.loadImage(mContext, cricketStar.getBannerUrl(), holder.getView(R.id.imgBanner), true, true, -1, false, null, "", "");
                break;

            case 53: // banner opening a web view
                setItemClick(holder.itemView, item, holder);
                NewsfeedCommonType bannerWithWebView = item.getBannerWithWebView();
                if (!AppUtils.isEmptyString(bannerWithWebView.getBannerUrl()))
                    AppUtils.loadImage(mContext, bannerWithWebView.getBannerUrl(), holder.getView(R.id.imgBanner), true, true, -1, false, null, "", "");
                break;

            case 50:
            // Head-to-head insights for both type numbers. Reactions, bookmark, card click, action
            // button and unlock panel are all wired.
            case 51: { // head to head insights
                setupReactions(holder, item);
                setupBookmark(holder, item);
                setItemClick(holder.itemView, item, holder);
                setItemClick(holder.getView(R.id.btnAction), item, holder);
                setItemClick(holder.getView(R.id.lnrUnlockPro), item, holder);
                NewsfeedCommonType headToHead = item.getHeadToHead();
                QuickInsightsStatementModel headToHeadData = headToHead.getTeamHeadToHead();

                holder.setText(R.id.tvTitle, AppUtils.isEmptyString(item.getHeaderTitle()) ? mContext.getString(R.string.quick_tips) : item.getHeaderTitle());
                holder.setText(R.id.tvTipsTitle, AppUtils.isEmptyString(headToHead.getTitle()) ? mContext.getString(R.string.quick_tips) : headToHead.getTitle());

                // The match total is set only when present and shown only when above zero.
                // getTotalMatches returns a boxed number, so the null check prevents an unboxing
                // failure in the comparison.
                if (headToHeadData.getMatchInfo().getTotalMatches() != null) {
                    holder.setText(R.id.tvTotalMatches, headToHeadData.getMatchInfo().getTotalMatches() + " Matches");
                    holder.setGone(R.id.tvTotalMatches, headToHeadData.getMatchInfo().getTotalMatches() > 0);
                }
                // The paywall applies only when premium settings exist and flag this feature with
                // 1; in that case non-pro users see the unlock panel and a Go Pro button. Without
                // the paywall every user gets the item's own action button.
                if (NorviRex.getInstance().getPremiumFeaturesSettings() != null && NorviRex.getInstance().getPremiumFeaturesSettings().isTeamHeadToHeadInsightsBehindPaywall() == 1) {
                    if (!NorviRex.getInstance().isLoggedOut() && NorviRex.getInstance().getCurrentUser().getIsPro() == 1) {
                        holder.setGone(R.id.lnrUnlockPro, false);
                        if (!AppUtils.isEmptyString(headToHead.getActionText())) {
                            holder.setGone(R.id.btnAction, true);
                            holder.setText(R.id.btnAction, headToHead.getActionText());
                            if (!AppUtils.isEmptyString(headToHead.getActionButtonColor())) {
                                holder.setBackgroundColor(R.id.btnAction, Color.parseColor(headToHead.getActionButtonColor()));
                            } else {
                                holder.setBackgroundRes(R.id.btnAction, R.color.colorPrimary);
                            }
                            if (!AppUtils.isEmptyString(headToHead.getActionButtonTextColor())) {
                                holder.setTextColor(R.id.btnAction, Color.parseColor(headToHead.getActionButtonTextColor()));
                            }
                        } else {
                            holder.setGone(R.id.btnAction, false);
                        }
                    } else {
                        holder.setGone(R.id.lnrUnlockPro, true);
                        holder.setText(R.id.tvUnlockQuickInsightsText, AppUtils.getColoredSpan(mContext, mContext.getString(R.string.unlock_quick_tips_msg),
                                mContext.getString(R.string.unlock_quick_tips_title), androidx.core.content.ContextCompat.getColor(mContext, R.color.yellow_text),
                                1.0f));


                        holder.setGone(R.id.btnAction, true);
                        holder.setText(R.id.btnAction, mContext.getString(R.string.go_pro_today));
                        holder.setBackgroundRes(R.id.btnAction, R.color.win_team);
                    }
                } else {
                    holder.setGone(R.id.lnrUnlockPro, false);
                    if (!AppUtils.isEmptyString(headToHead.getActionText())) {
                        holder.setGone(R.id.btnAction, true);
                        holder.setText(R.id.btnAction, headToHead.getActionText());
                        if (!AppUtils.isEmptyString(headToHead.getActionButtonColor())) {
                            holder.setBackgroundColor(R.id.btnAction, Color.parseColor(headToHead.getActionButtonColor()));
                        } else {
                            holder.setBackgroundRes(R.id.btnAction, R.color.colorPrimary);
                        }
                        if (!AppUtils.isEmptyString(headToHead.getActionButtonTextColor())) {
                            holder.setTextColor(R.id.btnAction, Color.parseColor(headToHead.getActionButtonTextColor()));
                        }
                    } else {
                        holder.setGone(R.id.btnAction, false);
                    }
                }

                holder.setText(R.id.tvHeadToHeadTeamAName, headToHeadData.getMatchInfo().getTeamAName());
                holder.setText(R.id.tvHeadToHeadTeamBName, headToHeadData.getMatchInfo().getTeamBName());
                // Team logos load only when a URL is present, with the "s" size string and the
                // team_logo/ folder.
                if (!AppUtils.isEmptyString(headToHeadData.getMatchInfo().getTeamALogo())) {
                    AppUtils.loadImage(mContext, headToHeadData.getMatchInfo().getTeamALogo(), holder.getView(R.id.imgHeadToHeadTeamALogo), true, true, -1, false, null, "s", "team_logo/");
                }
                if (!AppUtils.isEmptyString(headToHeadData.getMatchInfo().getTeamBLogo())) {
                    AppUtils.loadImage(mContext, headToHeadData.getMatchInfo().getTeamBLogo(), holder.getView(R.id.imgHeadToHeadTeamBLogo), true, true, -1, false, null, "s", "team_logo/");
                }
                RecyclerView dataViewer = (RecyclerView) holder.getView(R.id.dataViewer);
                if (dataViewer != null) {
                    // A new stats adapter is built per bind from the head-to-head data.
                    TeamHeadToHeadAdapterKt teamHeadToHeadAdapterKt = new TeamHeadToHeadAdapterKt(headToHeadData.getTeamHeadToHeadStats());
                    dataViewer.setAdapter(teamHeadToHeadAdapterKt);
                }

                break;
            }
        }
    }

    /**
     * Replaces any existing click listener on the view. A tap on a view whose id equals the row
     * root's id goes to onFeedItemClick, and any other view goes to onFeedChildClick. The position
     * is read at tap time, so it follows moves in the list. The view must exist in the current
     * layout, otherwise setting the listener throws.
     */
    public final void setItemClick(View view, MainNewsFeed item, BaseViewHolder holder) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == (holder).itemView.getId()) {
                    Logger.log("Click if " + item.getItemType());
                    feedItemListener.onFeedItemClick(view, item, holder.getLayoutPosition());
                } else {
                    Logger.log("Click else " + item.getItemType());
                    feedItemListener.onFeedChildClick(view, item, holder.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Converts using the screen density: 16 dp on a density-2.0 screen returns 32 pixels.
     */
    public Float dpToPx(Float dp) {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /**
     * Applied once per chart at holder creation. Zoom and scaling are off, a tap highlights a
     * whole bar and shows the marker, the right axis is disabled and the legend is centred.
     * typeface must be assigned first, because the axis styling reads it.
     */
    public final void styleBarChart(BarChart barChart) {
        // if enabled, grid background is drawn behind all the graphs
        barChart.setDrawGridBackground(false);
        barChart.getDescription().setEnabled(false);
        barChart.setDrawBorders(false);
        // disable scaling
        barChart.setPinchZoom(false);
        barChart.setScaleEnabled(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setHighlightFullBarEnabled(true);
        barChart.setDrawMarkers(true);
        barChart.setHighlightPerTapEnabled(true);
        barChart.setTouchEnabled(true);

        final XAxis xAxis = barChart.getXAxis();
        styleXAxis(xAxis);

        final YAxis yAxis = barChart.getAxisLeft();
        styleYAxis(yAxis);

        final YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        // draw legend

        final Legend legend = barChart.getLegend();
        legend.setEnabled(true);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

        barChart.setExtraBottomOffset(5);
        barChart.setTag(1);
        // Styles the paint for the chart's info text, which is drawn when the chart has no data.
        styleChart(barChart);
    }

    /**
     * Clears earlier data first so a rebound chart does not keep the previous item's bars. If both
     * lists are empty it returns right after clearing, leaving the chart empty.
     */
    public final void setupBarData(BarChart mChart, SquaredImageView graphArrow, ArrayList<BarEntry> values, ArrayList<BarEntry> values2, Float chartMinValue) {
        mChart.clear();
        mChart.getXAxis().setCenterAxisLabels(true);

        if (values.size() <= 0 && values2.size() <= 0)
            return;

        // Runs and wickets become two data sets, labelled with upper-cased strings and drawn side
        // by side for each day.
        BarDataSet set1 = new BarDataSet(values, mContext.getString(R.string.runs).toUpperCase());
        BarDataSet set2 = new BarDataSet(values2, mContext.getString(R.string.wickets).toUpperCase());

        set1.setDrawIcons(true);
        set2.setDrawIcons(true);

        set1.setDrawValues(false);
        set2.setDrawValues(false);

        final BarData data = new BarData();
        data.setBarWidth(0.4f); // set custom bar width

        set1.setColor(Color.parseColor("#F9E4C2"));
        set2.setColor(Color.parseColor("#8EDBCB"));

        data.addDataSet(set1);
        data.addDataSet(set2);
        // Data is set before the axis range and the visible range, because the chart computes
        // those from its data.
        mChart.setData(data);

        final BarData barData = mChart.getBarData();
        barData.setBarWidth(0.4f);

        // restrict the x-axis range
        mChart.getXAxis().setAxisMinimum(chartMinValue);

        // Groups the two sets, and this check always passes because both sets are added. The
        // library reads the first spacing argument as group space, so as passed here each group
        // spans (0.4 + 0.03) * 2 + 0.14 = 1.0 x units. Seven days starting at 1 therefore end at
        // 8, one unit per day.
        if (data.getDataSets().size() > 1) {
            float groupSpace = 0.03f;
            float barSpace = 0.14f;

            // The group count is the longer of the two lists, so uneven lists still reach their
            // last day.
            int groupCount = values.size() > values2.size() ? values.size() : values2.size();
            float startYear = chartMinValue;
            float endYear = startYear + barData.getGroupWidth(barSpace, groupSpace) * groupCount;

            mChart.getXAxis().setAxisMaximum(endYear);
            mChart.groupBars(startYear, barSpace, groupSpace);
        }
        // show 7 values at a time, one per day
        mChart.setVisibleXRangeMaximum(7);
        // Setting both the minimum and maximum to 7 fixes the window at seven units, one week at a
        // time, scrollable when there are more days.
        mChart.setVisibleXRangeMinimum(7);

        mChart.invalidate();
        // Redraws the chart, then animates both axes over 1500 ms.
        mChart.animateXY(1500, 1500);

        // The arrow hint shows when either list has more than seven days, which is more than fits
        // in the window.
        if (values.size() > 7 || values2.size() > 7)
            graphArrow.setVisibility(View.VISIBLE);
        else
            graphArrow.setVisibility(View.GONE);

    }

    /**
     * Hides the bookmark icon view but still sets its filled or empty image from getIsBookMark.
     * Both the icon and the saved-collection banner are registered through addOnClickListener and
     * also as child clicks.
     */
    public final void setupBookmark(BaseViewHolder holder, MainNewsFeed item) {
        holder.setGone(R.id.imgBookMark, false);
        holder.addOnClickListener(R.id.imgBookMark);
        holder.addOnClickListener(R.id.rtlSavedCollection);
        setItemClick(holder.getView(R.id.imgBookMark), item, holder);
        setItemClick(holder.getView(R.id.rtlSavedCollection), item, holder);
        if (item.getIsBookMark() == 0) {
            holder.setImageResource(R.id.imgBookMark, R.drawable.ic_bookmark_empty);
        } else {
            holder.setImageResource(R.id.imgBookMark, R.drawable.ic_bookmark_fill);
        }
        // When the item asks for it, the saved-collection banner expands. The delayed task
        // collapses it after three seconds and clears the flag, so a later bind of this item does
        // not expand it again.
        if (item.isViewSavedCollection()) {
            RelativeLayout savedCollectionLayout = (RelativeLayout) holder.getView(R.id.rtlSavedCollection);
            ((TextView) holder.getView(R.id.tvViewSavedCollection)).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    AppUtils.getDrawableCompat(R.drawable.ic_right_arrow_white, mContext), null);
            AppUtils.expand(savedCollectionLayout);
            // hide the saved collection hint again after three seconds
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.collapse(savedCollectionLayout);
                    item.setViewSavedCollection(false);
                }
            }, 3000L);
        }
    }

    /**
     * Fills a card's shared footer: reaction icons and count, comment count, the latest comment
     * with its newest reply, and click handlers for every footer view. Every view id used here
     * must exist in the layout of any type that calls it.
     */
    public final void setupReactions(BaseViewHolder holder, MainNewsFeed item) {
        int totalReaction = item.getTotalReaction();
        holder.setGone(R.id.layLikeCount, totalReaction > 0);
        // The comment preview shows only when comments are enabled and the item has a comment with
        // non-empty text.
        holder.setGone(R.id.viewComment, item.getIsCommentEnable() == 1 && item.getComment() != null
                && !AppUtils.isEmptyString(item.getComment().getComment().toString()));
        if (item.getComment() != null && !AppUtils.isEmptyString(item.getComment().getComment().toString())) {
            // On the card preview, the comment's own menu and reply controls are hidden.
            holder.setGone(R.id.imgMenu, false);
            holder.setGone(R.id.layReplay, false);
            NewsfeedComment comment = item.getComment();
            holder.setText(R.id.tvUserName, comment.getName());
            TextView commentView = (TextView) holder.getView(R.id.tvComment);
            Logger.log("card comment " + comment.getComment());
            commentView.setText(comment.getComment());
            commentView.setMovementMethod(LinkMovementMethod.getInstance());
            commentView.setTag(comment.getTaggedUsers());
            holder.setText(R.id.tvAgo, comment.getTimeAgo());
            AppUtils.loadImage(mContext, comment.getProfilePhoto(), (ImageView) holder.getView(R.id.ivProfile), true, true, -1, false, null, "s", "user_profile/");
            // The reply list shows only when the comment has replies; getComments must not be
            // null.
            holder.setGone(R.id.recyclerReply, comment.getComments().size() > 0);
            Logger.log("set replay adapter " + comment.getComments().size());
            if (comment.getComments().size() > 0) {
                Logger.log("set replay adapter 2   -  " + comment.getComments().size());
                // only the latest reply is shown on the card
                ArrayList<NewsfeedComment> replies = new ArrayList<>();
                // With replies [r1, r2, r3], only r3 is passed to the new adapter, and hideActions
                // is set on it.
                replies.add(comment.getComments().get(comment.getComments().size() - 1));
                Logger.log("set replay adapter user tag size " + replies.get(0).getTaggedUsers().size());
                NewsFeedCommentAdapter replyAdapter = new NewsFeedCommentAdapter(mContext, R.layout.raw_news_feed_comment_reply, replies, true);
                replyAdapter.hideActions = true;
                ((RecyclerView) holder.getView(R.id.recyclerReply)).setAdapter(replyAdapter);
            }
        }
        // Up to three icon slots show reaction kinds. getReactionIcons returns an array in which 0
        // marks a missing icon; empty slots are hidden and the remaining icons shift left. For
        // three slots with icons {0, A, B}, slot 1 shows A, slot 2 shows B and slot 3 is hidden.
        if (item.getTotalReaction() > 0) {
            if (item.getTotalReaction() > 2) {
                holder.setGone(R.id.ivLikes1, true);
                holder.setGone(R.id.ivLikes2, true);
                holder.setGone(R.id.ivLikes3, true);
                int[] icons = AppUtils.getReactionIcons(item, 3);
                if (icons[0] == 0) {
                    holder.setGone(R.id.ivLikes3, false);
                    if (icons[1] == 0) {
                        holder.setGone(R.id.ivLikes2, false);
                        holder.setImageResource(R.id.ivLikes1, icons[2]);
                    } else {
                        holder.setImageResource(R.id.ivLikes1, icons[1]);
                        holder.setImageResource(R.id.ivLikes2, icons[2]);
                    }
                } else if (icons[1] == 0) {
                    holder.setGone(R.id.ivLikes3, false);
                    holder.setImageResource(R.id.ivLikes1, icons[0]);
                    holder.setImageResource(R.id.ivLikes2, icons[2]);
                } else {
                    holder.setImageResource(R.id.ivLikes1, icons[0]);
                    holder.setImageResource(R.id.ivLikes2, icons[1]);
                    holder.setImageResource(R.id.ivLikes3, icons[2]);
                }
            } else if (item.getTotalReaction() > 1) {
                holder.setGone(R.id.ivLikes1, true);
                holder.setGone(R.id.ivLikes2, true);
                holder.setGone(R.id.ivLikes3, false);
                int[] icons = AppUtils.getReactionIcons(item, 2);
                if (icons[0] == 0) {
                    holder.setGone(R.id.ivLikes2, false);
                    holder.setImageResource(R.id.ivLikes1, icons[1]);
                } else if (icons[1] == 0) {
                    holder.setGone(R.id.ivLikes2, false);
                    holder.setImageResource(R.id.ivLikes1, icons[0]);
                } else {
                    holder.setImageResource(R.id.ivLikes1, icons[0]);
                    holder.setImageResource(R.id.ivLikes2, icons[1]);
                }
            } else {
                // A single reaction shows one icon in the first slot.
                holder.setGone(R.id.ivLikes1, true);
                holder.setGone(R.id.ivLikes2, false);
                holder.setGone(R.id.ivLikes3, false);
                holder.setImageResource(R.id.ivLikes1, AppUtils.getReactionIcons(item, 1)[0]);
            }
            holder.setText(R.id.tvLikes, mContext.getString(R.string.reactions, String.valueOf(item.getTotalReaction())));
        } else {
            // With no reactions the count text is emptied and all three icons are hidden.
            holder.setText(R.id.tvLikes, "");
            holder.setGone(R.id.ivLikes1, false);
            holder.setGone(R.id.ivLikes2, false);
            holder.setGone(R.id.ivLikes3, false);
        }
        if (item.getTotalComment() > 0) {
            holder.setText(R.id.tvComments, mContext.getString(R.string.comments, String.valueOf(item.getTotalComment())));
        } else {
            holder.setText(R.id.tvComments, "");
        }
        holder.setText(R.id.tvDateTime, item.getPublishedDate());
        TextView likeView = (TextView) holder.getView(R.id.tvLike);
        AppUtils.setReactionView(mContext, item, likeView);
        // The comment count hides at zero, the likes row always shows, and the comment button
        // shows only when comments are enabled.
        holder.setGone(R.id.tvComments, item.getTotalComment() > 0);
        holder.setGone(R.id.layLikes, true);
        holder.setGone(R.id.layComment, item.getIsCommentEnable() == 1);
        // A long press on the like button is reported to onReactionLongClick. Returning true
        // consumes the press, so no click fires after it.
        View.OnLongClickListener reactionLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                feedItemListener.onReactionLongClick(holder.getView(R.id.layLike), item, holder.getLayoutPosition());
                return true;
            }
        };
        setItemClick(holder.getView(R.id.layLike), item, holder);
        // The whole card becomes an item click here, which is how most card types get their card
        // tap.
        setItemClick(holder.itemView, item, holder);
        setItemClick(holder.getView(R.id.layComment), item, holder);
        setItemClick(holder.getView(R.id.tvComments), item, holder);
        setItemClick(holder.getView(R.id.layShare), item, holder);
        setItemClick(holder.getView(R.id.layLikes), item, holder);
        setItemClick(holder.getView(R.id.viewComment), item, holder);
        setItemClick(holder.getView(R.id.recyclerReply), item, holder);
        holder.getView(R.id.layLike).setOnLongClickListener(reactionLongClickListener);
        RecyclerView autoCommentView = (RecyclerView) holder.getView(R.id.recyclerViewAutoComment);
        // The auto-comment row shows only when suggestions exist. Its adapter lives on the item,
        // and taps on it are handled by the touch listener added at holder creation.
        if (autoCommentView != null) {
            holder.setGone(R.id.recyclerViewAutoComment, item.getAutoCommentSuggestions().size() > 0);
            autoCommentView.setAdapter(item.getAutoCommentSuggestionsAdapterKt());
        }
    }

    /**
     * Granularity 1 keeps one label per day, labels sit below the bars, and neither grid nor axis
     * line is drawn.
     */
    public final void styleXAxis(XAxis xAxis) {
        xAxis.setTypeface(typeface);
        xAxis.setTextSize(12f);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.color_72797f));
        xAxis.setAxisLineColor(mContext.getResources().getColor(R.color.dark_gray));
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
    }

    /**
     * The left axis is hidden, but its minimum of 0 still anchors bars at zero, and spaceTop of 15
     * leaves 15% headroom above the tallest bar.
     */
    public final void styleYAxis(YAxis yAxis) {
        yAxis.setTypeface(typeface);
        yAxis.setEnabled(false);
        yAxis.setLabelCount(8, false);
        yAxis.setTextSize(12f);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setSpaceTop(15f);
        yAxis.setGridColor(mContext.getResources().getColor(R.color.dark_gray));
        yAxis.setDrawGridLines(false);
        yAxis.setTextColor(mContext.getResources().getColor(R.color.color_72797f));
        yAxis.setAxisMinimum(0f);
        yAxis.setGranularity(1f);
        yAxis.setAxisLineColor(mContext.getResources().getColor(R.color.dark_gray));
        yAxis.setDrawAxisLine(false);

    }

    public final void styleChart(com.github.mikephil.charting.charts.Chart chart) {

        Paint p = chart.getPaint(Chart.PAINT_INFO);
        p.setTextSize(dpToPx(16f));
        p.setColor(mContext.getResources().getColor(R.color.color_72797f));
        p.setTypeface(typeface);
    }

    /**
     * Attaches the tap marker, turns each day into one runs bar and one wickets bar, and hands
     * both lists to setupBarData with the x axis starting at 1.
     */
    public final void setupLastWeekChart(BarChart barChart, SquaredImageView graphArrow, ArrayList<LastWeekPerformanceChartData> chartDatumForYous) {

        //setup tooltip

        MarkerView mv = new WormMarkerView(mContext);
        mv.setChartView(barChart);
        barChart.setMarker(mv);

        ArrayList<BarEntry> values = new ArrayList<>();
        ArrayList<BarEntry> values2 = new ArrayList<>();

        for (int i = 0; i < chartDatumForYous.size(); i++) {
            //x value start from 1 ,so the i+1
            values.add(new BarEntry(i + 1, chartDatumForYous.get(i).getTotalRuns(), "Runs : " + chartDatumForYous.get(i).getTotalRuns()));
            // Seven days give x values 1 through 7. Each entry also carries a text such as "Runs :
            // 45" as its data object.
            values2.add(new BarEntry(i + 1, chartDatumForYous.get(i).getTotalWickets(), "Wickets : " + chartDatumForYous.get(i).getTotalWickets()));
        }

        //set the xaxis Value (days)
        barChart.getXAxis().setValueFormatter(new LabelValueFormatter(chartDatumForYous));

        // The minimum x of 1 matches the first entry's x value.
        setupBarData(barChart, graphArrow, values, values2, 1f);

    }

    /**
     * The feed sets stable ids: each row keeps its own id, so a scrolled-in card is bound to its own post.
     */
    @Override
    public long getItemId(int position) {
        // Returns the position itself, so position 4 has id 4 whatever item occupies it.
        return position;
    }

    /**
     * Builds every row as a VideoViewHolder and attaches listeners that depend only on the view
     * type, so they survive rebinding; convert supplies the per-item data. The listeners look up
     * the item through holder.getLayoutPosition when they fire, not when they are attached.
     */
    @Override
    public VideoViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {

        // A type missing from layoutByItemType returns null, and unboxing that into an int throws
        // NullPointerException.
        int resLayout = layoutByItemType.get(viewType);

        final VideoViewHolder holder = new VideoViewHolder(getItemView(resLayout, parent), viewType);
        // The holder is stored as the row view's tag, so code that has only the view can get back
        // to its holder.
        holder.itemView.setTag(holder);
        try {

            // Layouts without a reply list get null here and skip that setup. The surrounding try
            // catches and prints any other failure, so creation continues to the type-specific
            // setup.
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerReply);
            final LinearLayout commentLayout = (LinearLayout) holder.getView(R.id.viewComment);
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.suppressLayout(false);
                // A tap on any reply is reported as a child click on the comment layout view, not
                // on the tapped reply.
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        final MainNewsFeed mainNewsFeed = getData().get(holder.getLayoutPosition());
                        feedItemListener.onFeedChildClick(commentLayout, mainNewsFeed, holder.getLayoutPosition());
                    }
                });
            }
            try {
                RecyclerView recyclerView1 = (RecyclerView) holder.getView(R.id.recyclerViewAutoComment);
                if (recyclerView1 != null) {
                    recyclerView1.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            final MainNewsFeed mainNewsFeed = getData().get(holder.getLayoutPosition());
                            // Passes the suggestion string at the tapped index of the item's
                            // auto-comment adapter.
                            listener.onAutoCommentSelected(holder.getLayoutPosition(), mainNewsFeed, mainNewsFeed.getAutoCommentSuggestionsAdapterKt().getData().get(position));
                        }
                    });
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        switch (viewType) {
            // Horizontal list with start-gravity snapping. The fling listener is cleared before
            // the snap helper attaches.
            case 10: { // suggested players

                final RecyclerView recyclerView1 = (RecyclerView) holder.getView(R.id.dataViewer);

                recyclerView1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerView1.setOnFlingListener(null);
                GravitySnapHelper helper = new GravitySnapHelper(Gravity.START, false);
                helper.attachToRecyclerView(recyclerView1);

                // View All passes the full player list stored on the adapter currently attached;
                // it does nothing until convert has set one.
                holder.getView(R.id.tvViewAll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (recyclerView1.getAdapter() != null) {
                            SuggestedPlayerAdapter suggestedPlayerAdapter = (SuggestedPlayerAdapter) recyclerView1.getAdapter();
                            listener.onViewAllPlayers((ArrayList<Player>) suggestedPlayerAdapter.getAllPlayerList());
                        }
                    }
                });

                ImageView imageView = (ImageView) holder.getView(R.id.ivInfo);
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.log("click 1");
                        if (listener != null) {
                            Logger.log("click 1-1");
                            listener.onViewAllClicked(10);
                        }
                    }
                });

                // Logged-out users get a login prompt instead of any follow or dismiss action.
                // Follow fires only for a player who is not yet followed, and the cross button
                // dismisses. The row position comes from the holder at tap time, and the player
                // position from the nested list.
                recyclerView1.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (NorviRex.getInstance().isLoggedOut()) {
                            AppUtils.showLoginPrompt(mContext);
                            return;
                        }

                        SuggestedPlayerAdapter suggestedPlayerAdapter = (SuggestedPlayerAdapter) adapter;
                        Player suggestSelectedPlayer = suggestedPlayerAdapter.getItem(position);

                        if (view.getId() == R.id.btnFollow && suggestSelectedPlayer.getIsFollow() == 0) {
                            listener.onFollowClicked(10, suggestSelectedPlayer, holder.getLayoutPosition(), position);
                        } else if (view.getId() == R.id.ivCross) {
                            listener.onPlayerDismissed(10, suggestSelectedPlayer, holder.getLayoutPosition(), position);
                        }
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SuggestedPlayerAdapter suggestedPlayerAdapter = (SuggestedPlayerAdapter) adapter;
                        Player suggestSelectedPlayer = (Player) adapter.getData().get(position);
                        listener.onPlayerClicked(suggestSelectedPlayer);
                    }
                });
            }
            break;

            case 13:
            // The player view observes the host lifecycle. If youTubeLifecycle is not set
            // beforehand, no observer is added.
            case 16: { // youtube videos follow the host lifecycle
                YouTubePlayerView youTubePlayerView = (YouTubePlayerView) holder.getView(R.id.youtubePlayerView);
                if (youTubeLifecycle != null) {
                    youTubeLifecycle.addObserver(youTubePlayerView);
                }
            }
            break;

            // Horizontal snapping list whose View All reports type 40. Item taps call an empty
            // handler.
            case 40: {
                final RecyclerView recyclerView1 = (RecyclerView) holder.getView(R.id.dataViewer);
                recyclerView1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerView1.setOnFlingListener(null);
                GravitySnapHelper helper = new GravitySnapHelper(Gravity.START, false);
                helper.attachToRecyclerView(recyclerView1);
                holder.setGone(R.id.tvViewAll, true);
                holder.getView(R.id.tvViewAll).setVisibility(View.VISIBLE);
                holder.getView(R.id.tvViewAll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onViewAllClicked(40);

                        }
                    }
                });
                recyclerView1.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });
            }
            break;

            // Three-column grid. The info icon reports onSectionAction, and both the View All and
            // empty-state action buttons report onViewAllClicked with 37.
            case 37: { // daily top performers grid
                final RecyclerView recyclerView1 = (RecyclerView) holder.getView(R.id.dataViewer);
                recyclerView1.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView1.setOnFlingListener(null);
                recyclerView1.setNestedScrollingEnabled(false);
                holder.getView(R.id.tvViewAll).setVisibility(View.GONE);
                View viewAllButton = (Button) holder.getView(R.id.btnViewAll);
                View actionButton = (Button) holder.getView(R.id.btnAction);
                viewAllButton.setVisibility(View.VISIBLE);
                ImageView infoView = (ImageView) holder.getView(R.id.ivInfo);
                infoView.setVisibility(View.VISIBLE);
                infoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onSectionAction(37);
                        }
                    }
                });
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onViewAllClicked(37);
                        }
                    }
                });
                viewAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onViewAllClicked(37);
                        }
                    }
                });
                // Follow requires a signed-in user and fires only for an unfollowed player. A
                // plain tap sends the tapped index together with the adapter's whole data list.
                recyclerView1.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (NorviRex.getInstance().isLoggedOut()) {
                            AppUtils.showLoginPrompt(mContext);
                        } else {
                            Player player = (Player) adapter.getItem(position);
                            if (view.getId() == R.id.btnFollow && player.getIsFollow() == 0) {
                                listener.onFollowClicked(37, player, holder.getLayoutPosition(), position);
                            }
                        }
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        listener.onPlayersSelected(position, (ArrayList) adapter.getData());
                    }
                });
            }
            break;

            // Horizontal tournament list; View All is hidden, and a tap passes the tapped
            // tournament.
            case 43: { // tournaments

                final RecyclerView recyclerView1 = (RecyclerView) holder.getView(R.id.dataViewer);
                holder.getView(R.id.tvViewAll).setVisibility(View.GONE);
                recyclerView1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerView1.setOnFlingListener(null);

                recyclerView1.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        listener.onTournamentClicked((TournamentModel) adapter.getData().get(position));
                    }
                });
            }
            break;

            // Horizontal snapping list of live streams. View All reports type 42, and a tap passes
            // the tapped stream.
            case 42: { // live stream videos
                final RecyclerView recyclerView1 = (RecyclerView) holder.getView(R.id.dataViewer);
                recyclerView1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerView1.setOnFlingListener(null);
                GravitySnapHelper helper = new GravitySnapHelper(Gravity.START, false);
                helper.attachToRecyclerView(recyclerView1);
                holder.setGone(R.id.tvViewAll, true);
                holder.getView(R.id.tvViewAll).setVisibility(View.VISIBLE);

                holder.getView(R.id.tvViewAll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onViewAllClicked(42);
                        }
                    }
                });
                recyclerView1.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        listener.onLiveStreamClicked((MatchLiveStreamModel) adapter.getData().get(position));
                    }
                });
            }
            break;

            // Horizontal snapping list of market ads. View All reports type 35, and a tap passes
            // the tapped ad.
            case 35: { // market place ads

                final RecyclerView recyclerView1 = (RecyclerView) holder.getView(R.id.dataViewer);
                recyclerView1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerView1.setOnFlingListener(null);
                GravitySnapHelper helper = new GravitySnapHelper(Gravity.START, false);
                helper.attachToRecyclerView(recyclerView1);

                holder.setGone(R.id.tvViewAll, true);
                holder.getView(R.id.tvViewAll).setVisibility(View.VISIBLE);

                holder.getView(R.id.tvViewAll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (listener != null) {
                            listener.onViewAllClicked(35);
                        }
                    }
                });
                recyclerView1.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        listener.onMarketAdClicked((RecentMarketPlaceAdsData) adapter.getData().get(position));

                    }
                });
            }
            break;

            // Vertical answers list with nested scrolling off. Answer taps go to
            // PollAnswerItemClickListener, which receives this adapter and the holder.
            case 22: { // poll answers

                RecyclerView recycleAnswersResult = (RecyclerView) holder.getView(R.id.recycleAnswersResult);

                recycleAnswersResult.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                recycleAnswersResult.setNestedScrollingEnabled(false);
                recycleAnswersResult.addOnItemTouchListener(new PollAnswerItemClickListener(this, holder));
            }
            break;

            case 30: {
                ViewPager viewPager = (ViewPager) holder.getView(R.id.imageViewPager);
            }

            break;

            // Vertical tips list with nested scrolling off; convert attaches a new adapter on each
            // bind.
            case 33: { // match tips list

                final RecyclerView dataViewer = (RecyclerView) holder.getView(R.id.dataViewer);
                dataViewer.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                dataViewer.setNestedScrollingEnabled(false);

            }
            break;

            // The story tap passes the tapped story's view from the layout manager, which is null
            // when that position is not laid out.
            case 38: { // stories

                final RecyclerView recyclerView1 = (RecyclerView) holder.getView(R.id.dataViewer);
                recyclerView1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerView1.setOnFlingListener(null);
                GravitySnapHelper helper = new GravitySnapHelper(Gravity.START, false);
                helper.attachToRecyclerView(recyclerView1);

                recyclerView1.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        listener.onStoryClicked((StoryHome) adapter.getData().get(position), position, recyclerView1.getLayoutManager().findViewByPosition(position));
                    }
                });
            }
            break;

            // typeface must be set before styleBarChart runs, because the axis styling reads it.
            // The chart is styled once here and only filled with data on bind.
            case 44: { // last week performance chart
                BarChart chart = (BarChart) holder.getView(R.id.chartLastWeekPerformance);
                typeface = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.font_sourcesans_pro_regular));
                styleBarChart(chart);
            }
            break;

            // Horizontal shortcut list. View All reports type 45, and a tap passes the tapped
            // shortcut.
            case 45: { // popular shortcuts
                final RecyclerView recyclerView1 = (RecyclerView) holder.getView(R.id.dataViewer);
                View viewAll = holder.getView(R.id.tvViewAll);
                viewAll.setVisibility(View.VISIBLE);
                viewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onViewAllClicked(45);
                        }
                    }
                });
                recyclerView1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerView1.setOnFlingListener(null);
                recyclerView1.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        listener.onShortcutClicked((PopularShortcutModel) adapter.getData().get(position));
                    }
                });
            }
            break;
        }

        return holder;
    }

    /**
     * When a video banner leaves the window, removes the preload task that convert added for its
     * first media URL. Any exception, for example from a position outside the data list, is caught
     * and printed, so it does not propagate.
     */
    @Override
    public void onViewDetachedFromWindow(@androidx.annotation.NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        try {
            if (holder instanceof VideoViewHolder) {
                int position = holder.getLayoutPosition();
                MainNewsFeed item = getData().get(position);
                if (holder.getItemViewType() == 30) {
                    if (item.getItemMediaType() != null && item.getItemMediaType().equalsIgnoreCase("VIDEOS")) {
                        PreloadManager.getInstance(mContext).removePreloadTask(item.getBannerOnly().getMediaList().get(0).getMediaUrl());
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Section-level callbacks: view events, View All per section type number, taps on nested list
     * items, and follow or dismiss actions on players.
     */
    public interface NewsFeedActionListener {

        void onFeedViewed(String feedId, String eventName, MainNewsFeed item);

        /**
         * Receives the section's view type number (10, 35, 37, 40, 42 or 45), not a row position.
         */
        void onViewAllClicked(int pos);
        void onSectionAction(int type);

        void onMarketAdClicked(RecentMarketPlaceAdsData adsData);

        void onTournamentClicked(TournamentModel tournament);

        void onStoryClicked(StoryHome storyHome, int pos, View itemView);

        void onLiveStreamClicked(MatchLiveStreamModel liveStreamModel);

        void onShortcutClicked(PopularShortcutModel shortcutModel);

        /**
         * type is the section view type (10 or 37), p the feed row position, and pos the player's
         * index in the nested list.
         */
        void onFollowClicked(int type, Player player, int p, int pos);

        void onPlayerClicked(Player player);

        void onAutoCommentSelected(int adapterPostion, MainNewsFeed model, String s);

        void onViewAllPlayers(ArrayList<Player> list);

        void onPlayersSelected(int selection, ArrayList<MVPPLayerModel> mvpPlayerList);

        void onPlayerDismissed(int type, Player player, int p, int pos);
    }

    /**
     * Row holder used for every type. Only types 13 and 16 look up a YouTube player view and track
     * its player, its state and the video to show.
     */
    public class VideoViewHolder extends BaseViewHolder {
        public YouTubePlayerView youTubePlayerView;
        public YouTubePlayer youTubePlayer;
        /**
         * Last state reported by onStateChange; playVideo reads it to decide whether to load.
         */
        public PlayerConstants.PlayerState playerState;
        /**
         * Id most recently passed to playVideo; onReady cues this id.
         */
        public String videoId;

        public VideoViewHolder(View view, int viewType) {
            super(view);

            if (viewType == 13 || viewType == 16) {
                youTubePlayerView = view.findViewById(R.id.youtubePlayerView);

                // Added once per holder and kept across rebinds, so it reads videoId and the
                // adapter position at the moment each event fires.
                youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                        super.onStateChange(youTubePlayer, state);
                        Logger.log("jsonObject stateeee " + state);
                        playerState = state;
                    }

                    @Override
                    public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                        VideoViewHolder.this.youTubePlayer = youTubePlayer;
                        VideoViewHolder.this.youTubePlayer.cueVideo(videoId, 0);
                        setMuted(muted);
                    }


                    @Override
                    public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
                        super.onCurrentSecond(youTubePlayer, second);

                        // Writes the current second onto the model at this holder's adapter
                        // position, after checking that the position lies inside the data list; -1
                        // means no bound position. Type 13 writes to the cricket tips object, type
                        // 16 to the cricket video object.
                        try {
                            if (viewType == 13) {
                                if (VideoViewHolder.this.getAdapterPosition() < getData().size() && VideoViewHolder.this.getAdapterPosition() > -1) {
                                    MainNewsFeed mainNewsFeed = getData().get(VideoViewHolder.this.getAdapterPosition());
                                    mainNewsFeed.getCricketTips().setCurrentTime(second);
                                }
                            } else if (viewType == 16) {
                                if (VideoViewHolder.this.getAdapterPosition() < getData().size() && VideoViewHolder.this.getAdapterPosition() > -1) {
                                    MainNewsFeed mainNewsFeed = getData().get(VideoViewHolder.this.getAdapterPosition());
                                    mainNewsFeed.getCricketVideo().setCurrentTime(second);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }


                });
            }

        }


        /**
         * Always records the id so onReady can cue it. A ready player loads the video starting at
         * seekToTime parsed as seconds, or at 0 when it is empty; a non-numeric string makes
         * parseFloat throw.
         */
        public void playVideo(String videoId, String seekToTime) {
            this.videoId = videoId;
            if (youTubePlayer == null) return;
            Logger.log("jsonObject stateeee while playing" + playerState + " ID " + videoId);

            if (playerState != PlayerConstants.PlayerState.PLAYING && playerState == PlayerConstants.PlayerState.UNSTARTED || playerState == PlayerConstants.PlayerState.UNKNOWN || playerState == PlayerConstants.PlayerState.VIDEO_CUED || playerState == PlayerConstants.PlayerState.PAUSED)
                youTubePlayer.loadVideo(videoId, AppUtils.isEmptyString(seekToTime) ? 0f : Float.parseFloat(seekToTime));
        }


        /**
         * Muting sets volume 0 and unmuting sets 70 out of 100. Before the player is ready nothing
         * changes, and onReady applies the flag later.
         */
        public void setMuted(boolean muted) {
            try {
                if (youTubePlayer == null) return;
                youTubePlayer.setVolume(muted ? 0 : 70);
                Logger.log("jsonObject muteUnmuteVolume" + playerState);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
