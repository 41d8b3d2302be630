/*
 * Represents one card of a news feed: a post, news item, sponsor, quiz, poll, story strip,
 * suggested players, top performers or another kind, each in its own nullable field, with itemType
 * choosing the row layout through MultiItemEntity. The JSON constructor lets Gson fill the
 * non-transient fields, then rebuilds suggested players and news from the raw JSONObject; the
 * Parcel constructor mirrors writeToParcel field by field. Transient fields hold adapters and a
 * ListItem delegate that UI code attaches; Gson and Parcel skip them, and the three ListItem
 * methods forward to the delegate when it is present.
 */
package com.norvirex.norvirex.model;

import android.content.Context;
import com.google.gson.Gson;
import org.json.JSONObject;
import android.os.Parcel;
import android.view.View;
import android.os.Parcelable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.volokh.danylo.visibility_utils.items.ListItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.newsfeed.AutoCommentSuggestionsAdapterKt;
import com.norvirex.norvirex.newsfeed.NewsFeedTopPerformersAdapter;
import com.norvirex.norvirex.newsfeed.SuggestedPlayerAdapter;
import com.norvirex.norvirex.story.StoryAvatarAdapterKt;
import com.norvirex.norvirex.marketplace.model.RecentMarketPlaceAdsData;
import java.util.ArrayList;
import java.util.List;

/**
 * Model of MainNewsFeed, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class MainNewsFeed implements Parcelable, MultiItemEntity, ListItem {
    /**
     * String identifier, parcelled first; setId lets locally built cards carry one.
     */
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * The JSON constructor replaces Gson's value with Player objects built by players(); it is
     * null when the key is absent.
     */
    @Expose
    @SerializedName("suggested_player_list")
    private List<Player> suggestedPlayerList;
    @Expose
    @SerializedName("suggested_player_list_all")
    private List<Player> suggestedPlayerListAll;
    @Expose
    @SerializedName("is_promote")
    private int isPromote;
    @Expose
    @SerializedName("ground")
    private BookGroundModel ground;
    @Expose
    @SerializedName("academy")
    private BookCoachModel academy;
    @Expose
    @SerializedName("cricket_tips")
    private CricketTips cricketTips;
    @Expose
    @SerializedName("header_title")
    private String headerTitle;
    @Expose
    @SerializedName("sub_type")
    private String subType;
    /**
     * The JSON constructor swaps Gson's value for a NewsFeed.News built from the raw object
     * whenever the news key holds an object.
     */
    @Expose
    @SerializedName("news")
    private NewsFeed.News news;
    @Expose
    @SerializedName("sponsor")
    private NewsfeedCommonType sponsor;
    @Expose
    @SerializedName("announcement")
    private NewsfeedCommonType announcement;
    /**
     * Shares the CricketTips type with cricketTips but comes from its own key.
     */
    @Expose
    @SerializedName("cricket_video")
    private CricketTips cricketVideo;
    @Expose
    @SerializedName("quiz")
    private NewsfeedCommonType quiz;
    /**
     * Unlike quiz, which uses NewsfeedCommonType, the poll uses QuizModel and can be replaced
     * through setPollNew.
     */
    @Expose
    @SerializedName("poll_new")
    private QuizModel pollNew;
    @Expose
    @SerializedName("trivia")
    private NewsfeedCommonType trivia;
    @Expose
    @SerializedName("rule")
    private NewsfeedCommonType rule;
    @Expose
    @SerializedName("follower_pro")
    private NewsfeedCommonType followerPro;
    @Expose
    @SerializedName("banner_only")
    private NewsfeedCommonType bannerOnly;
    @Expose
    @SerializedName("item_media_type")
    private String itemMediaType;
    @Expose
    @SerializedName("related_feed_title")
    private String relatedFeedTitle;
    @Expose
    @SerializedName("birthday_data")
    private NewsfeedCommonType birthdayData;
    @Expose
    @SerializedName("match_tips")
    private NewsfeedCommonType matchTips;
    @Expose
    @SerializedName("market_place_ads_list")
    private List<RecentMarketPlaceAdsData> marketPlaceAdsList;
    @Expose
    @SerializedName("find_friends")
    private NewsfeedCommonType findFriends;
    @Expose
    @SerializedName("rate_app")
    private NewsfeedCommonType rateApp;
    @Expose
    @SerializedName("story_home_array_list")
    private ArrayList<StoryHome> storyHomeArrayList;
    @Expose
    @SerializedName("story_avatar_adapter_kt")
    private transient StoryAvatarAdapterKt storyAvatarAdapterKt;
    @Expose
    @SerializedName("comment")
    private NewsfeedComment comment;
    @Expose
    @SerializedName("daily_top_performers")
    private List<MVPPLayerModel> dailyTopPerformers;
    /**
     * Only a setter exists in this class; like the other transient fields it is not parcelled, but
     * the copy constructor carries it over.
     */
    @Expose
    @SerializedName("news_feed_top_performers_adapter")
    private transient NewsFeedTopPerformersAdapter newsFeedTopPerformersAdapter;
    @Expose
    @SerializedName("live_stream_video_list")
    private List<MatchLiveStreamModel> liveStreamVideoList;
    /**
     * Wildcard list: callers can read TournamentModel elements but cannot add to it through this
     * type; the Parcel constructor restores it with an unchecked cast.
     */
    @Expose
    @SerializedName("tournaments_list")
    private List<? extends TournamentModel> tournamentsList;
    @Expose
    @SerializedName("last_week_performance")
    private LastWeekPerformance lastWeekPerformance;
    @Expose
    @SerializedName("popular_shortcut_models")
    private List<PopularShortcutModel> popularShortcutModels;
    @Expose
    @SerializedName("book_a_ground")
    private NewsfeedCommonType bookAGround;
    @Expose
    @SerializedName("cricket_star")
    private NewsfeedCommonType cricketStar;
    @Expose
    @SerializedName("banner_with_web_view")
    private NewsfeedCommonType bannerWithWebView;
    @Expose
    @SerializedName("head_to_head")
    private NewsfeedCommonType headToHead;
    /**
     * Returned by getItemType for MultiItemEntity, so the multi-type adapter chooses the row
     * layout from it; setItemType sets it for cards built locally.
     */
    @Expose
    @SerializedName("item_type")
    private int itemType;
    @Expose
    @SerializedName("is_book_mark")
    private int isBookMark;
    /**
     * Two flags read from two separate keys; setViewSavedCollection writes both, while
     * isViewSavedCollection() returns only this one.
     */
    @Expose
    @SerializedName("is_view_saved_collection")
    private boolean isViewSavedCollection;
    @Expose
    @SerializedName("view_saved_collection")
    private boolean viewSavedCollection;
    /**
     * Held as an int, while the per-reaction totals further down are strings.
     */
    @Expose
    @SerializedName("total_reaction")
    private int totalReaction;
    @Expose
    @SerializedName("is_comment_enable")
    private int isCommentEnable;
    @Expose
    @SerializedName("total_comment")
    private int totalComment;
    @Expose
    @SerializedName("published_date")
    private String publishedDate;
    /**
     * Source strings for the suggestion adapter; they are parcelled, but the adapter is not.
     */
    @Expose
    @SerializedName("auto_comment_suggestions")
    private ArrayList<String> autoCommentSuggestions;
    /**
     * Built by the JSON constructor from autoCommentSuggestions and the given Context; a card
     * rebuilt from a Parcel keeps the strings but has no adapter.
     */
    @Expose
    @SerializedName("auto_comment_suggestions_adapter_kt")
    private transient AutoCommentSuggestionsAdapterKt autoCommentSuggestionsAdapterKt;
    /**
     * This flag and the five after it are added together by hasReacted, and any positive sum
     * counts as a reaction.
     */
    @Expose
    @SerializedName("is_like")
    private int isLike;
    @Expose
    @SerializedName("is_love")
    private int isLove;
    @Expose
    @SerializedName("is_respect")
    private int isRespect;
    @Expose
    @SerializedName("is_wellplay")
    private int isWellplay;
    @Expose
    @SerializedName("is_wow")
    private int isWow;
    @Expose
    @SerializedName("is_sad")
    private int isSad;
    @Expose
    @SerializedName("data_sub_type")
    private String dataSubType;
    @Expose
    @SerializedName("type_id")
    private int typeId;
    @Expose
    @SerializedName("redirect_id")
    private String redirectId;
    /**
     * Integer switch whose title, description and button text sit in the next three fields; all
     * four are parcelled and have getters only.
     */
    @Expose
    @SerializedName("is_disclaimer_enabled")
    private int isDisclaimerEnabled;
    @Expose
    @SerializedName("disclaimer_title")
    private String disclaimerTitle;
    @Expose
    @SerializedName("disclaimer_desc")
    private String disclaimerDesc;
    @Expose
    @SerializedName("disclaimer_btn_text")
    private String disclaimerBtnText;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("tags")
    private String tags;
    /**
     * Set by UI code through setPlayerAdapter; the copy constructor and the Parcel constructor
     * both leave it null.
     */
    @Expose
    @SerializedName("player_adapter")
    private transient SuggestedPlayerAdapter playerAdapter;
    /**
     * Transient, so Gson and Parcel leave it null; getVisibilityPercents, setActive and deactivate
     * forward to it only when it is set.
     */
    @Expose
    @SerializedName("list_item")
    /** The feed screen that plays this card's video when the card becomes the active row. */
    private transient ListItem listItem;
    @Expose
    @SerializedName("is_sponsored")
    private int isSponsored;
    @Expose
    @SerializedName("position")
    private int position;
    /**
     * Kept as strings as received, unlike totalReaction, and no setter changes them.
     */
    @Expose
    @SerializedName("total_likes")
    private String totalLikes;
    @Expose
    @SerializedName("total_love")
    private String totalLove;
    @Expose
    @SerializedName("total_respect")
    private String totalRespect;
    @Expose
    @SerializedName("total_wellplay")
    private String totalWellplay;
    @Expose
    @SerializedName("total_wow")
    private String totalWow;
    @Expose
    @SerializedName("total_sad")
    private String totalSad;

    /**
     * A card of the feed from its JSON object (snake_case keys, read by Gson). The context builds
     * the card's auto-comment suggestions adapter.
     */
    public MainNewsFeed(Context context, JSONObject json) {
        // A constructor cannot assign this, so Gson parses the JSON text into a temporary instance
        // whose fields the private copy constructor copies over. A plain Gson ignores @Expose and
        // skips transient fields, so every other field is matched by its @SerializedName key and
        // the adapters stay null. A null json throws NullPointerException at toString.
        this(new Gson().fromJson(json.toString(), MainNewsFeed.class));
        // The feed card's suggestion chips list (NewsFeedAdapter binds it and reads its data).
        if (autoCommentSuggestions != null) {
            // Skipped when the key is absent, which leaves getAutoCommentSuggestionsAdapterKt()
            // returning null.
            autoCommentSuggestionsAdapterKt = new AutoCommentSuggestionsAdapterKt(context, R.layout.raw_auto_comment_suggestions, autoCommentSuggestions);
        }
        // Suggested players have snake_case keys (player_id, is_follow) Gson does not map onto Player: Player reads them.
        suggestedPlayerList = players(json.optJSONArray("suggested_player_list"));
        // Both lists are rebuilt from the raw JSON: an absent key gives null and an empty array
        // gives an empty list.
        suggestedPlayerListAll = players(json.optJSONArray("suggested_player_list_all"));
        // So has the news (news_id, city_name, media_url): News reads them.
        if (json.optJSONObject("news") != null) {
            // Replaced only when news is a JSON object; otherwise the value Gson produced stays.
            news = new NewsFeed.News(json.optJSONObject("news"));
        }
    }

    /**
     * Maps a JSON array to Players in array order. A null input gives null rather than an empty
     * list, so callers of the suggested-player getters must handle null; an array of three objects
     * gives three Players, index for index.
     */
    private static List<Player> players(org.json.JSONArray array) {
        if (array == null) {
            return null;
        }
        List<Player> players = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // optJSONObject returns null for an entry that is not an object, and that null is
            // passed on to Player unchanged.
            players.add(new Player(array.optJSONObject(i)));
        }
        return players;
    }

    /**
     * Shallow copy used by the JSON constructor: lists and nested objects are shared, not cloned,
     * and playerAdapter and listItem are not copied. A new field must be added here too, or JSON
     * parsing drops it.
     */
    private MainNewsFeed(MainNewsFeed other) {
        this.id = other.id;
        this.suggestedPlayerList = other.suggestedPlayerList;
        this.suggestedPlayerListAll = other.suggestedPlayerListAll;
        this.isPromote = other.isPromote;
        this.ground = other.ground;
        this.academy = other.academy;
        this.cricketTips = other.cricketTips;
        this.headerTitle = other.headerTitle;
        this.subType = other.subType;
        this.news = other.news;
        this.sponsor = other.sponsor;
        this.announcement = other.announcement;
        this.cricketVideo = other.cricketVideo;
        this.quiz = other.quiz;
        this.pollNew = other.pollNew;
        this.trivia = other.trivia;
        this.rule = other.rule;
        this.followerPro = other.followerPro;
        this.bannerOnly = other.bannerOnly;
        this.itemMediaType = other.itemMediaType;
        this.relatedFeedTitle = other.relatedFeedTitle;
        this.birthdayData = other.birthdayData;
        this.matchTips = other.matchTips;
        this.marketPlaceAdsList = other.marketPlaceAdsList;
        this.findFriends = other.findFriends;
        this.rateApp = other.rateApp;
        this.storyHomeArrayList = other.storyHomeArrayList;
        this.storyAvatarAdapterKt = other.storyAvatarAdapterKt;
        this.comment = other.comment;
        this.dailyTopPerformers = other.dailyTopPerformers;
        this.newsFeedTopPerformersAdapter = other.newsFeedTopPerformersAdapter;
        this.liveStreamVideoList = other.liveStreamVideoList;
        this.tournamentsList = other.tournamentsList;
        this.lastWeekPerformance = other.lastWeekPerformance;
        this.popularShortcutModels = other.popularShortcutModels;
        this.bookAGround = other.bookAGround;
        this.cricketStar = other.cricketStar;
        this.bannerWithWebView = other.bannerWithWebView;
        this.headToHead = other.headToHead;
        this.itemType = other.itemType;
        this.isBookMark = other.isBookMark;
        this.isViewSavedCollection = other.isViewSavedCollection;
        this.viewSavedCollection = other.viewSavedCollection;
        this.totalReaction = other.totalReaction;
        this.isCommentEnable = other.isCommentEnable;
        this.totalComment = other.totalComment;
        this.publishedDate = other.publishedDate;
        this.autoCommentSuggestions = other.autoCommentSuggestions;
        this.autoCommentSuggestionsAdapterKt = other.autoCommentSuggestionsAdapterKt;
        this.isLike = other.isLike;
        this.isLove = other.isLove;
        this.isRespect = other.isRespect;
        this.isWellplay = other.isWellplay;
        this.isWow = other.isWow;
        this.isSad = other.isSad;
        this.dataSubType = other.dataSubType;
        this.typeId = other.typeId;
        this.redirectId = other.redirectId;
        this.isDisclaimerEnabled = other.isDisclaimerEnabled;
        this.disclaimerTitle = other.disclaimerTitle;
        this.disclaimerDesc = other.disclaimerDesc;
        this.disclaimerBtnText = other.disclaimerBtnText;
        this.type = other.type;
        this.tags = other.tags;
        this.isSponsored = other.isSponsored;
        this.position = other.position;
        this.totalLikes = other.totalLikes;
        this.totalLove = other.totalLove;
        this.totalRespect = other.totalRespect;
        this.totalWellplay = other.totalWellplay;
        this.totalWow = other.totalWow;
        this.totalSad = other.totalSad;
    }

    /**
     * Empty card for Gson and for code that fills a card through setters such as setId,
     * setItemType and setStoryHomeArrayList.
     */
    public MainNewsFeed() {
    }

    public String getId() {
        return id;
    }

    public List<Player> getSuggestedPlayerList() {
        return suggestedPlayerList;
    }

    public List<Player> getSuggestedPlayerListAll() {
        return suggestedPlayerListAll;
    }

    public int getIsPromote() {
        return isPromote;
    }

    public BookGroundModel getGround() {
        return ground;
    }

    public BookCoachModel getAcademy() {
        return academy;
    }

    public CricketTips getCricketTips() {
        return cricketTips;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public String getSubType() {
        return subType;
    }

    public NewsFeed.News getNews() {
        return news;
    }

    public NewsfeedCommonType getSponsor() {
        return sponsor;
    }

    public NewsfeedCommonType getAnnouncement() {
        return announcement;
    }

    public CricketTips getCricketVideo() {
        return cricketVideo;
    }

    public NewsfeedCommonType getQuiz() {
        return quiz;
    }

    public QuizModel getPollNew() {
        return pollNew;
    }

    public NewsfeedCommonType getTrivia() {
        return trivia;
    }

    public NewsfeedCommonType getRule() {
        return rule;
    }

    public NewsfeedCommonType getFollowerPro() {
        return followerPro;
    }

    public NewsfeedCommonType getBannerOnly() {
        return bannerOnly;
    }

    public String getItemMediaType() {
        return itemMediaType;
    }

    public String getRelatedFeedTitle() {
        return relatedFeedTitle;
    }

    public NewsfeedCommonType getBirthdayData() {
        return birthdayData;
    }

    public NewsfeedCommonType getMatchTips() {
        return matchTips;
    }

    public List<RecentMarketPlaceAdsData> getMarketPlaceAdsList() {
        return marketPlaceAdsList;
    }

    public NewsfeedCommonType getFindFriends() {
        return findFriends;
    }

    public NewsfeedCommonType getRateApp() {
        return rateApp;
    }

    public ArrayList<StoryHome> getStoryHomeArrayList() {
        return storyHomeArrayList;
    }

    public void setStoryAvatarAdapterKt(StoryAvatarAdapterKt storyAvatarAdapterKt) {
        this.storyAvatarAdapterKt = storyAvatarAdapterKt;
    }

    public NewsfeedComment getComment() {
        return comment;
    }

    public List<MVPPLayerModel> getDailyTopPerformers() {
        return dailyTopPerformers;
    }

    public void setNewsFeedTopPerformersAdapter(NewsFeedTopPerformersAdapter newsFeedTopPerformersAdapter) {
        this.newsFeedTopPerformersAdapter = newsFeedTopPerformersAdapter;
    }

    public List<MatchLiveStreamModel> getLiveStreamVideoList() {
        return liveStreamVideoList;
    }

    public List<? extends TournamentModel> getTournamentsList() {
        return tournamentsList;
    }

    public LastWeekPerformance getLastWeekPerformance() {
        return lastWeekPerformance;
    }

    public List<PopularShortcutModel> getPopularShortcutModels() {
        return popularShortcutModels;
    }

    public NewsfeedCommonType getBookAGround() {
        return bookAGround;
    }

    public NewsfeedCommonType getCricketStar() {
        return cricketStar;
    }

    public NewsfeedCommonType getBannerWithWebView() {
        return bannerWithWebView;
    }

    public NewsfeedCommonType getHeadToHead() {
        return headToHead;
    }

    public int getItemType() {
        return itemType;
    }

    public int getIsBookMark() {
        return isBookMark;
    }

    /**
     * Returns only isViewSavedCollection; viewSavedCollection has no getter in this class.
     */
    public boolean isViewSavedCollection() {
        return isViewSavedCollection;
    }

    /**
     * Keeps the two saved-collection flags equal, which Gson parsing does not, since they come
     * from separate keys.
     */
    public void setViewSavedCollection(boolean viewSavedCollection) {
        this.viewSavedCollection = viewSavedCollection;
        this.isViewSavedCollection = viewSavedCollection;
    }

    public int getTotalReaction() {
        return totalReaction;
    }

    public int getIsCommentEnable() {
        return isCommentEnable;
    }

    public int getTotalComment() {
        return totalComment;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public ArrayList<String> getAutoCommentSuggestions() {
        return autoCommentSuggestions;
    }

    /**
     * Null when suggestions were absent from the JSON, when the card was built another way, or
     * when it came from a Parcel.
     */
    public AutoCommentSuggestionsAdapterKt getAutoCommentSuggestionsAdapterKt() {
        return autoCommentSuggestionsAdapterKt;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsBookMark(int isBookMark) {
        this.isBookMark = isBookMark;
    }

    /**
     * The reaction setters below do not update this count, so code that toggles a reaction must
     * set the total separately.
     */
    public void setTotalReaction(int totalReaction) {
        this.totalReaction = totalReaction;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setIsLove(int isLove) {
        this.isLove = isLove;
    }

    public void setIsRespect(int isRespect) {
        this.isRespect = isRespect;
    }

    public void setIsWellplay(int isWellplay) {
        this.isWellplay = isWellplay;
    }

    public void setIsWow(int isWow) {
        this.isWow = isWow;
    }

    public void setIsSad(int isSad) {
        this.isSad = isSad;
    }

    /** Whether the user gave the post any of the six reactions. */
    public boolean hasReacted() {
        // Example: isLike 1 and the other five 0 gives a sum of 1, which is greater than 0, so the
        // result is true; all six at 0 gives false.
        return isLike + isLove + isRespect + isWellplay + isWow + isSad > 0;
    }

    public String getDataSubType() {
        return dataSubType;
    }

    public void setDataSubType(String dataSubType) {
        this.dataSubType = dataSubType;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getRedirectId() {
        return redirectId;
    }

    public int getIsDisclaimerEnabled() {
        return isDisclaimerEnabled;
    }

    public String getDisclaimerTitle() {
        return disclaimerTitle;
    }

    public String getDisclaimerDesc() {
        return disclaimerDesc;
    }

    public String getDisclaimerBtnText() {
        return disclaimerBtnText;
    }

    public String getType() {
        return type;
    }

    public String getTags() {
        return tags;
    }

    /**
     * Null until setStoryAvatarAdapterKt is called on this instance.
     */
    public StoryAvatarAdapterKt getStoryAvatarAdapterKt() {
        return storyAvatarAdapterKt;
    }

    public void setComment(NewsfeedComment comment) {
        this.comment = comment;
    }

    public SuggestedPlayerAdapter getPlayerAdapter() {
        return playerAdapter;
    }

    public void setPlayerAdapter(SuggestedPlayerAdapter playerAdapter) {
        this.playerAdapter = playerAdapter;
    }

    /**
     * Attaches the delegate that receives visibility callbacks; a card without one is inert to
     * them.
     */
    public void setListItem(ListItem listItem) {
        this.listItem = listItem;
    }

    @Override
    public int getVisibilityPercents(View view) {
        // Reports 0 when no delegate is attached, so such a card counts as not visible.
        return listItem == null ? 0 : listItem.getVisibilityPercents(view);
    }

    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
        // No-op without a delegate; deactivate below follows the same rule.
        if (listItem != null) {
            listItem.setActive(newActiveView, newActiveViewPosition);
        }
    }

    @Override
    public void deactivate(View currentView, int position) {
        if (listItem != null) {
            listItem.deactivate(currentView, position);
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setStoryHomeArrayList(ArrayList<StoryHome> storyHomeArrayList) {
        this.storyHomeArrayList = storyHomeArrayList;
    }

    public int getIsSponsored() {
        return isSponsored;
    }

    public int getPosition() {
        return position;
    }

    public String getTotalLikes() {
        return totalLikes;
    }

    public String getTotalLove() {
        return totalLove;
    }

    public String getTotalRespect() {
        return totalRespect;
    }

    public String getTotalWellplay() {
        return totalWellplay;
    }

    public String getTotalWow() {
        return totalWow;
    }

    public String getTotalSad() {
        return totalSad;
    }

    /**
     * Replaces the poll object in place; the card's other fields are untouched.
     */
    public void setPollNew(QuizModel pollNew) {
        this.pollNew = pollNew;
    }

    public void setTotalComment(int totalComment) {
        this.totalComment = totalComment;
    }

    /**
     * Restores fields in exactly the order writeToParcel wrote them. The transient adapters and
     * listItem are not in the parcel and stay null; autoCommentSuggestionsAdapterKt is not rebuilt
     * because no Context is available here.
     */
    protected MainNewsFeed(Parcel in) {
        id = in.readString();
        // readValue uses this class loader to find the CREATOR of each Parcelable element. The
        // generic cast is unchecked, so a wrong element type only surfaces when an element is
        // used.
        suggestedPlayerList = (List<Player>) in.readValue(getClass().getClassLoader());
        suggestedPlayerListAll = (List<Player>) in.readValue(getClass().getClassLoader());
        isPromote = in.readInt();
        ground = (BookGroundModel) in.readValue(getClass().getClassLoader());
        academy = (BookCoachModel) in.readValue(getClass().getClassLoader());
        cricketTips = (CricketTips) in.readValue(getClass().getClassLoader());
        headerTitle = in.readString();
        subType = in.readString();
        news = (NewsFeed.News) in.readValue(getClass().getClassLoader());
        sponsor = (NewsfeedCommonType) in.readValue(getClass().getClassLoader());
        announcement = (NewsfeedCommonType) in.readValue(getClass().getClassLoader());
        cricketVideo = (CricketTips) in.readValue(getClass().getClassLoader());
        quiz = (NewsfeedCommonType) in.readValue(getClass().getClassLoader());
        pollNew = (QuizModel) in.readValue(getClass().getClassLoader());
        trivia = (NewsfeedCommonType) in.readValue(getClass().getClassLoader());
        rule = (NewsfeedCommonType) in.readValue(getClass().getClassLoader());
        followerPro = (NewsfeedCommonType) in.readValue(getClass().getClassLoader());
        bannerOnly = (NewsfeedCommonType) in.readValue(getClass().getClassLoader());
        itemMediaType = in.readString();
        relatedFeedTitle = in.readString();
        birthdayData = (NewsfeedCommonType) in.readValue(getClass().getClassLoader());
        matchTips = (NewsfeedCommonType) in.readValue(getClass().getClassLoader());
        marketPlaceAdsList = (List<RecentMarketPlaceAdsData>) in.readValue(getClass().getClassLoader());
        findFriends = (NewsfeedCommonType) in.readValue(getClass().getClassLoader());
        rateApp = (NewsfeedCommonType) in.readValue(getClass().getClassLoader());
        // Raw cast: the element type is not checked here at all.
        storyHomeArrayList = (ArrayList) in.readValue(getClass().getClassLoader());
        comment = (NewsfeedComment) in.readValue(getClass().getClassLoader());
        dailyTopPerformers = (List<MVPPLayerModel>) in.readValue(getClass().getClassLoader());
        liveStreamVideoList = (List<MatchLiveStreamModel>) in.readValue(getClass().getClassLoader());
        tournamentsList = (List<? extends TournamentModel>) in.readValue(getClass().getClassLoader());
        lastWeekPerformance = (LastWeekPerformance) in.readValue(getClass().getClassLoader());
        popularShortcutModels = (List<PopularShortcutModel>) in.readValue(getClass().getClassLoader());
        bookAGround = (NewsfeedCommonType) in.readValue(getClass().getClassLoader());
        cricketStar = (NewsfeedCommonType) in.readValue(getClass().getClassLoader());
        bannerWithWebView = (NewsfeedCommonType) in.readValue(getClass().getClassLoader());
        headToHead = (NewsfeedCommonType) in.readValue(getClass().getClassLoader());
        itemType = in.readInt();
        isBookMark = in.readInt();
        // Booleans are stored as one byte each: 1 for true, 0 for false.
        isViewSavedCollection = in.readByte() != 0;
        viewSavedCollection = in.readByte() != 0;
        totalReaction = in.readInt();
        isCommentEnable = in.readInt();
        totalComment = in.readInt();
        publishedDate = in.readString();
        autoCommentSuggestions = (ArrayList<String>) in.readValue(getClass().getClassLoader());
        isLike = in.readInt();
        isLove = in.readInt();
        isRespect = in.readInt();
        isWellplay = in.readInt();
        isWow = in.readInt();
        isSad = in.readInt();
        dataSubType = in.readString();
        typeId = in.readInt();
        redirectId = in.readString();
        isDisclaimerEnabled = in.readInt();
        disclaimerTitle = in.readString();
        disclaimerDesc = in.readString();
        disclaimerBtnText = in.readString();
        type = in.readString();
        tags = in.readString();
        isSponsored = in.readInt();
        position = in.readInt();
        totalLikes = in.readString();
        totalLove = in.readString();
        totalRespect = in.readString();
        totalWellplay = in.readString();
        totalWow = in.readString();
        totalSad = in.readString();
    }

    /**
     * Wire format for the Parcel constructor: any field added, removed or reordered here must
     * change there at the same position. Adapter fields and listItem are left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // writeValue tags each value with its type, so null lists and objects come back as null;
        // every list element must be a type Parcel can write, or writing throws.
        dest.writeValue(suggestedPlayerList);
        dest.writeValue(suggestedPlayerListAll);
        dest.writeInt(isPromote);
        dest.writeValue(ground);
        dest.writeValue(academy);
        dest.writeValue(cricketTips);
        dest.writeString(headerTitle);
        dest.writeString(subType);
        dest.writeValue(news);
        dest.writeValue(sponsor);
        dest.writeValue(announcement);
        dest.writeValue(cricketVideo);
        dest.writeValue(quiz);
        dest.writeValue(pollNew);
        dest.writeValue(trivia);
        dest.writeValue(rule);
        dest.writeValue(followerPro);
        dest.writeValue(bannerOnly);
        dest.writeString(itemMediaType);
        dest.writeString(relatedFeedTitle);
        dest.writeValue(birthdayData);
        dest.writeValue(matchTips);
        dest.writeValue(marketPlaceAdsList);
        dest.writeValue(findFriends);
        dest.writeValue(rateApp);
        dest.writeValue(storyHomeArrayList);
        dest.writeValue(comment);
        // MVPPLayerModel is Parcelable, so each top performer is written through its own
        // writeToParcel.
        dest.writeValue(dailyTopPerformers);
        dest.writeValue(liveStreamVideoList);
        dest.writeValue(tournamentsList);
        dest.writeValue(lastWeekPerformance);
        dest.writeValue(popularShortcutModels);
        dest.writeValue(bookAGround);
        dest.writeValue(cricketStar);
        dest.writeValue(bannerWithWebView);
        dest.writeValue(headToHead);
        dest.writeInt(itemType);
        dest.writeInt(isBookMark);
        // Written as 1 or 0 to match the readByte() != 0 test on the reading side.
        dest.writeByte((byte) (isViewSavedCollection ? 1 : 0));
        dest.writeByte((byte) (viewSavedCollection ? 1 : 0));
        dest.writeInt(totalReaction);
        dest.writeInt(isCommentEnable);
        dest.writeInt(totalComment);
        dest.writeString(publishedDate);
        dest.writeValue(autoCommentSuggestions);
        dest.writeInt(isLike);
        dest.writeInt(isLove);
        dest.writeInt(isRespect);
        dest.writeInt(isWellplay);
        dest.writeInt(isWow);
        dest.writeInt(isSad);
        dest.writeString(dataSubType);
        dest.writeInt(typeId);
        dest.writeString(redirectId);
        dest.writeInt(isDisclaimerEnabled);
        dest.writeString(disclaimerTitle);
        dest.writeString(disclaimerDesc);
        dest.writeString(disclaimerBtnText);
        dest.writeString(type);
        dest.writeString(tags);
        dest.writeInt(isSponsored);
        dest.writeInt(position);
        dest.writeString(totalLikes);
        dest.writeString(totalLove);
        dest.writeString(totalRespect);
        dest.writeString(totalWellplay);
        dest.writeString(totalWow);
        dest.writeString(totalSad);
    }

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Public static field Android looks up by name to rebuild cards from a Parcel, including cards
     * nested in lists.
     */
    public static final Creator<MainNewsFeed> CREATOR = new Creator<MainNewsFeed>() {
        @Override
        public MainNewsFeed createFromParcel(Parcel in) {
            return new MainNewsFeed(in);
        }

        @Override
        public MainNewsFeed[] newArray(int size) {
            return new MainNewsFeed[size];
        }
    };
}
