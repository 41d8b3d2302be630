/*
 * Shows the comments on one news-feed post, or the replies under one comment when opened with a
 * comment id, and lets the user post, reply, react, delete, report and @-mention other users.
 * setupViews reads the intent extras, wires the listeners and calls loadNewsFeed for the first
 * page. Older pages are prepended through onLoadMoreRequested, and older replies of a single
 * comment come through loadReplies, which stores the reply page back on that comment. postComment
 * first calls extractTaggedUsers to turn picked @names into @ids, using the users chosen from
 * searchPlayers results. The loads share the isLoading and canLoadMore flags and the
 * commentsResponse and repliesResponse page state, replyComment decides whether the next post is a
 * reply, and on back the feed position and resultComment go to the caller as the activity result.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.CommentActionListener;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.NewsfeedComment;
import com.norvirex.norvirex.model.UserMention;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.api.ApiCallback;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

import reaction.ReactionPopup;
import com.norvirex.android.util.CustomTypefaceSpan;
import logging.Logger;
import kotlin.jvm.functions.Function1;

/**
 * Top-level rows are handled by the OnItemClickListener set up in setupViews, which passes -1 as
 * parentPosition. Nested reply rows come back through the CommentActionListener methods with the
 * index of their top-level row as parentPosition and their index inside that row's replies as
 * position. Every action method below uses that pair to pick the right object.
 */
public class NewsFeedCommentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CommentActionListener {

    /**
     * Filled by loadNewsFeed and loadReplies, from the logged-in user when still 0 and otherwise
     * from the "pref_city_id" preference.
     */
    public int cityId;
    /**
     * Id of the post whose comments are shown; it is sent as newsfeed_id when posting, passed to
     * getFeedComments, and logged as cardId.
     */
    public String feedId;
    /**
     * Set only on the reply screen, where it is the comment whose replies getReplies fetches.
     */
    public String commentId;
    /**
     * Read only on the comments screen; it is sent as the card title in the comment, report and
     * delete analytics events.
     */
    public String activityTitle;
    public String cardType;
    public String cardSubType;
    /**
     * Read from "extra_card_tags" on the comments screen and joined with commas into the postTags
     * analytics value.
     */
    public ArrayList<String> cardTags;
    /**
     * Integer flag from the intent; 1 is logged as isSponsored "True" and any other value as
     * "False".
     */
    public int cardPromoted = 0;
    @BindView(R.id.recycleNotification)
    RecyclerView recycleFeed;
    @BindView(R.id.recyclerViewAutoComment)
    RecyclerView recyclerViewAutoComment;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.edtChat)
    EditText edtChat;
    @BindView(R.id.ivSend)
    ImageView ivSend;
    @BindView(R.id.tvLimit)
    TextView tvLimit;
    @BindView(R.id.layChat)
    LinearLayout layChat;
    @BindView(R.id.tvReceiveNotification)
    TextView tvReceiveNotification;
    @BindView(R.id.layoutEmptyView)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.recyclePlayer)
    RecyclerView recyclePlayer;
    @BindView(R.id.tvReplyTo)
    TextView tvReplyTo;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.layReplay)
    LinearLayout layReplay;
    /**
     * Backing list handed to each new NewsFeedCommentAdapter; it is cleared and refilled when a
     * first page or a pull-to-refresh page arrives.
     */
    public ArrayList<NewsfeedComment> commentList = new ArrayList<>();
    public NewsFeedCommentAdapter commentAdapter;
    public boolean isRefreshing = false;
    public int pageNo = 0;
    /**
     * On the reply screen this comes from "extra_reply_id"; it is passed to every NewsfeedComment
     * parsed by the load methods and stays "" otherwise.
     */
    public String replyId = "";
    public String commentText = "";
    public String replyText = "";
    /**
     * Cleared when a load starts and set again when its callback finishes, on success and on every
     * failure path; onLoadMoreRequested needs it true before asking for another page.
     */
    public boolean canLoadMore;
    /**
     * Null until the first successful page; loadNewsFeed uses that null to choose its first-page
     * branch, and the page object it holds supplies the next page number and datetime cursor.
     */
    public BaseResponse commentsResponse = null;
    /**
     * True while a comment or reply page request is in flight, so taps on the previous-comments
     * bar do not start a second load.
     */
    public boolean isLoading = false;
    /**
     * Last replies page received for any comment, not per comment; the tvPreviousReply handler
     * compares its page with the tapped comment's own reply page.
     */
    public BaseResponse repliesResponse = null;
    /**
     * Server time taken from the page info of each successful comments response.
     */
    public Long serverDateTime;
    public String feedType = "";
    public boolean isFirstLoad = true;
    public boolean isEditMode = false;
    public boolean isMySavedPost = false;
    public int totalComments = 0;
    public String sortType = "";
    /**
     * Index of the post in the caller's list, read from the "position" extra and sent back
     * unchanged in the activity result.
     */
    public int feedPosition;
    /**
     * Returned to the caller as "extra_feed_comment": the last top-level comment posted, the
     * parent comment after a reply is posted, or on the reply screen the first item of the latest
     * loaded page.
     */
    public NewsfeedComment resultComment = null;
    /**
     * Chosen in setupViews by whether the intent has "extra_comment_id"; it switches loadNewsFeed
     * to getReplies and stops onLoadMoreRequested from paging.
     */
    public boolean isReplyScreen = false;
    /**
     * Set after any successful post; onBackPressed then may show the notification nudge instead of
     * finishing at once.
     */
    public boolean isCommentPosted = false;
    /**
     * Texts offered as quick comments; each tap on a suggestion appends its text to the input.
     */
    public ArrayList<String> autoComments = new ArrayList<>();
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    /**
     * Built on the first non-empty player search and reused afterwards with setNewData.
     */
    public PlayerTagAdapter playerTagAdapter;
    /**
     * Comment the next post replies to; null means the next post is a new top-level comment. It is
     * set by the reply actions and cleared by cancel or by a successful reply post.
     */
    public NewsfeedComment replyComment;

    /**
     * Adapter index of the top-level comment that receives the posted reply; postComment refreshes
     * it with indexOf before using it.
     */
    public int replyPosition;

    /**
     * Created in setupViews only when the auto-comment extra holds at least one entry.
     */
    public AutoCommentSuggestionsAdapterKt autoCommentAdapter;

    /**
     * Every user picked from the tag list is added here and not removed in this class;
     * extractTaggedUsers keeps only those whose mention is still in the text.
     */
    public ArrayList<UserMention> taggedUsers = new ArrayList<>();
    public HashMap<String, String> taggedUserMapping = new HashMap<>();
    /**
     * User ids sent as tag_user with a post; replaced with a fresh array on each
     * extractTaggedUsers call, so only mentions still present in the text are sent.
     */
    public JsonArray taggedUserIds = new JsonArray();

    /**
     * Armed when the trimmed input ends with '@' and disarmed when a user is picked from the tag
     * list; while armed, typing after the last '@' triggers a player search.
     */
    public boolean isTagSearchEnabled = false;

    /**
     * 0 or 1 flag logged as isAutoCommentUsed; it becomes 1 when the input is prefilled from
     * "extra_auto_comment" or a tagged user is inserted.
     */
    public int autoCommentUsed = 0;

    /**
     * Setup UI elements
     */
    public final void setupViews() {

        // Runs from onCreate when the network is available, or later from the no-internet retry
        // button. It configures the list, installs the touch, text and click handlers, reads the
        // intent extras into fields and starts the first page load.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleFeed.setLayoutManager(linearLayoutManager);
        recycleFeed.setPadding(0, 0, 0, 0);
        recycleFeed.setBackgroundResource(R.color.recycle_bg);
        recycleFeed.setNestedScrollingEnabled(false);

        // With no item animator, notifyItemChanged after a reaction or a new reply redraws the row
        // without the default change animation.
        recycleFeed.setItemAnimator(null);
        // The swipe layout stays disabled, so no pull gesture reaches onRefresh.
        swipeLayout.setEnabled(false);
        swipeLayout.setBackgroundResource(R.color.recycle_bg);
        // Handles clicks on child views of top-level comment rows; position is the row's index in
        // commentAdapter's data, and the action methods get -1 as parentPosition.
        recycleFeed.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);
                if (commentAdapter == null) {
                    return;
                }

                // Closes the keyboard before the reaction popup appears.
                AppUtils.hideKeyboard(NewsFeedCommentActivity.this);

                NewsfeedComment comment = commentAdapter.getData().get(position);

                if (view.getId() == R.id.tvLike) {
                    final ReactionPopup popup = AppUtils.getReactionPopup(NewsFeedCommentActivity.this);
                    popup.setOnReactionListener(new Function1<Integer, Boolean>() {
                        @Override
                        public Boolean invoke(Integer integer) {
                            Logger.log("value " + integer);
                            // A negative index means the popup closed without a choice. Otherwise
                            // the index selects the reaction string from the reaction_value array
                            // resource, so index 2 sends the array's third entry to likeComment.
                            if (integer >= 0) {
                                likeComment(comment, -1, position, view, getResources().getStringArray(R.array.reaction_value)[integer]);
                            }
                            return null;
                        }

                    });

                    // Layout suppression keeps the list from scrolling or relaying out while the
                    // finger moves over the popup; the dismiss listener undoes it and removes the
                    // touch listener from the button.
                    recycleFeed.suppressLayout(true);
                    view.setOnTouchListener(popup);
                    popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            recycleFeed.suppressLayout(false);
                            view.setOnTouchListener(null);

                            AppUtils.hideKeyboard(NewsFeedCommentActivity.this);
                        }
                    });
                }

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                // Child clicks arrive only after the adapter exists; before the first page is set
                // there is nothing to act on.
                if (commentAdapter == null) {
                    return;
                }
                NewsfeedComment comment = commentAdapter.getData().get(position);
                switch (v.getId()) {
                    case R.id.tvLike: {
                        // Liking, replying and the menu are refused for a logged-out user with a
                        // login prompt; profile taps and the reactions list work without login.
                        if (NorviRex.getInstance().isLoggedOut()) {
                            ToastUtils.showMessage(NewsFeedCommentActivity.this, getString(R.string.please_login_msg));
                            return;
                        }

                        // A tap toggles: when AppUtils.isLiked reports the comment as reacted the
                        // request is "unlike", otherwise a plain "like".
                        likeComment(comment, -1, position, v, AppUtils.isLiked(comment) ? "unlike" : "like");
                        break;
                    }

                    case R.id.layLikes: {

                        Logger.log("likes " + comment.getTotalReaction());
                        // The list of people who reacted opens only when the comment has at least
                        // one reaction, passing each reaction count as a separate extra.
                        if (comment.getTotalReaction() > 0) {
                            AppUtils.hideKeyboard(NewsFeedCommentActivity.this);
                            // open screen with all the people who reacted to this comment
                            Intent intent = new Intent(NewsFeedCommentActivity.this, ViewAllPlayerActivity.class);
                            intent.putExtra("is_suggested", false);
                            intent.putExtra("extra_news_feed_id", comment.getId());
                            intent.putExtra("extra_total_reaction", comment.getTotalReaction());
                            intent.putExtra("extra_total_like", comment.getTotalLikes());
                            intent.putExtra("extra_total_love", comment.getTotalLove());
                            intent.putExtra("extra_total_respect", comment.getTotalRespect());
                            intent.putExtra("extra_total_wellplay", comment.getTotalWellplay());
                            intent.putExtra("extra_total_wow", comment.getTotalWow());
                            intent.putExtra("extra_total_sad", comment.getTotalSad());
                            intent.putExtra("extra_is_news_feed", false);
                            startActivity(intent);

                        }
                        break;
                    }
                    case R.id.tvPreviousReply: {

                        Logger.log("likes " + comment.getTotalReaction());

                        // Shows older replies of this comment; nothing happens when the comment
                        // has no reply page.
                        if (comment.getReplayPage() != null) {
                            AppUtils.hideKeyboard(NewsFeedCommentActivity.this);

                            // The comment's own reply page is used unless the last replies
                            // response holds that same page.
                            if (repliesResponse == null || repliesResponse.getPage() != comment.getReplayPage()) {
                                loadReplies(comment.getId(), comment.getReplayPage().getNextPage(), comment.getReplayPage().getDatetime(), position);
                            } else {
                                // The != above compares page objects by reference. loadReplies
                                // stores repliesResponse's page object on the comment, so after a
                                // load for this same comment this branch is taken and reads the
                                // same values.
                                loadReplies(comment.getId(), repliesResponse.getPage().getNextPage(), repliesResponse.getPage().getDatetime(), position);
                            }


                        }
                        break;
                    }
                    case R.id.tvUserName:
                    case R.id.ivProfile: {
                        // The profile screen takes the user id as an int, so the comment's Long id
                        // is narrowed with intValue.
                        AppUtils.openPlayerProfile(NewsFeedCommentActivity.this, comment.getUserId().intValue(), null, null);
                        break;
                    }
                    case R.id.tvReply: {
                        if (NorviRex.getInstance().isLoggedOut()) {
                            ToastUtils.showMessage(NewsFeedCommentActivity.this, getString(R.string.please_login_msg));
                            return;
                        }

                        // For a top-level row the reply target is the tapped comment itself, and
                        // its index is kept as the position to update after posting.
                        replyComment = comment;
                        replyPosition = position;
                        layReplay.setVisibility(View.VISIBLE);
                        String replyTo = getString(R.string.reply_to, comment.getName());
                        tvReplyTo.setText(AppUtils.getHighlightedText(NewsFeedCommentActivity.this, replyTo, comment.getName()));
                        AppUtils.showKeyboard(NewsFeedCommentActivity.this, edtChat);

                        break;
                    }

                    case R.id.imgMenu: {
                        if (NorviRex.getInstance().isLoggedOut()) {
                            ToastUtils.showMessage(NewsFeedCommentActivity.this, getString(R.string.please_login_msg));
                            return;
                        }

                        // -1 as parentPosition tells showCommentMenu and the delete path that this
                        // is a top-level row.
                        showCommentMenu(v, comment, -1, position);
                    }
                    break;
                    default:
                        break;
                }
            }
        });

        // Tapping a suggestion appends it to whatever is typed, with a single space between when
        // the field already has text; "Nice" plus "Great shot" becomes "Nice Great shot".
        recyclerViewAutoComment.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!AppUtils.isEmptyString(edtChat.getText().toString())) {
                    edtChat.append(" ");
                }
                edtChat.append(autoComments.get(position));
                try {
                    AnalyticsTracker.getInstance(NewsFeedCommentActivity.this).logEvent("auto_comment");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The reply screen only needs the post, comment and reply ids; the card fields used by
        // analytics are read only on the comments screen, so on the reply screen they stay null or
        // 0.
        if (getIntent().hasExtra("extra_comment_id")) {
            isReplyScreen = true;
            feedId = getIntent().getStringExtra("extra_post_feed_id");
            commentId = getIntent().getStringExtra("extra_comment_id");
            replyId = getIntent().getStringExtra("extra_reply_id");
            setTitle(getString(R.string.title_replies));
        } else {
            // Bundle.getInt returns 0 when the key is absent, so a missing position or promoted
            // flag becomes 0.
            feedPosition = getIntent().getExtras().getInt("position");
            feedId = getIntent().getStringExtra("extra_post_feed_id");
            activityTitle = getIntent().getStringExtra("activity_title");
            cardType = getIntent().getStringExtra("cardType");
            cardSubType = getIntent().getStringExtra("extra_card_sub_type");
            cardPromoted = getIntent().getExtras().getInt("extra_is_card_promoted");
            cardTags = getIntent().getStringArrayListExtra("extra_card_tags");
            Logger.debug("newfeedId >>>  " + feedId);
        }

        if (getIntent().hasExtra("extra_auto_comment_data")) {

            // The suggestion list replaces the field's empty list, and the suggestion row becomes
            // visible only when the list has entries.
            autoComments = getIntent().getExtras().getStringArrayList("extra_auto_comment_data");
            if (autoComments.size() > 0) {
                recyclerViewAutoComment.setVisibility(View.VISIBLE);
                autoCommentAdapter = new AutoCommentSuggestionsAdapterKt(NewsFeedCommentActivity.this, R.layout.raw_auto_comment_suggestions, autoComments);
                recyclerViewAutoComment.setAdapter(autoCommentAdapter);
            }
        }

        // A prefilled comment is put in the input with the cursor at its end, and the post is
        // counted as using an auto comment.
        if (getIntent().hasExtra("extra_auto_comment")) {
            String comment = getIntent().getExtras().getString("extra_auto_comment");
            edtChat.setText(comment);
            edtChat.setSelection(comment.length());
            autoCommentUsed = 1;
        }
        // Null page and datetime ask the server for the first page; commentsResponse is still
        // null, so loadNewsFeed takes its first-page branch.
        loadNewsFeed(null, null, false);
        layChat.setVisibility(View.VISIBLE);

        // Picking a user from the tag list. Everything from the last '@' onward is dropped and "
        // @" plus the display name without spaces is appended; "hi @jo" with a pick of "John
        // Smith" becomes "hi  @JohnSmith".
        recyclePlayer.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cancelling the pending search keeps a late response from reopening the tag list
                // after the pick.
                ApiClient.cancel("search_player");
                isTagSearchEnabled = false;
                UserMention user = playerTagAdapter.getData().get(position);
                taggedUsers.add(user);
                int atPos = edtChat.getText().toString().lastIndexOf("@");
                String newText = edtChat.getText().toString().substring(0, atPos);
                edtChat.setText(newText);
                // Spaces are removed so the mention stays one space-separated token, which is how
                // extractTaggedUsers later finds and matches it.
                edtChat.append(" @" + user.getDisplayName().replace(" ", ""));
                edtChat.setSelection(edtChat.getText().length());
                autoCommentUsed = 1;
                recyclePlayer.setVisibility(View.GONE);
                recycleFeed.setVisibility(View.VISIBLE);
                try {
                    AnalyticsTracker.getInstance(NewsFeedCommentActivity.this).logEvent("tag_user",
                            "taggedUserId", String.valueOf(user.getUserId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Drives the character counter and the @-mention search from the current input.
        edtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the untrimmed length against 280, so "hello" shows "5/280".
                tvLimit.setText(edtChat.length() + "/280");
                String text = edtChat.getText().toString().trim();
                // A blank input resets the counter text and brings the comment list back in place
                // of the tag list.
                if (text.length() == 0) {
                    tvLimit.setText(R.string.char_count);
                    recycleFeed.setVisibility(View.VISIBLE);
                    recyclePlayer.setVisibility(View.GONE);
                } else if (text.charAt(text.length() - 1) == '@') {
                    isTagSearchEnabled = true;
                } else if (isTagSearchEnabled && text.contains("@")) {
                    // The search word runs from the last '@' to the end of the trimmed text, '@'
                    // included.
                    int lastAt = text.lastIndexOf("@");
                    String word = text.substring(lastAt, text.length());
                    Logger.log("Search word " + word);
                    // A search runs only when the word has more than 2 characters and fewer than 3
                    // space-separated parts. "@jo" searches "jo"; "@j" and "@john smith doe" bring
                    // back the comment list.
                    if (!(word.length() > 2 && word.split(" ").length < 3)) {
                        recycleFeed.setVisibility(View.VISIBLE);
                        recyclePlayer.setVisibility(View.GONE);
                    } else {
                        //api call here
                        Logger.log("Do Search");
                        // Every '@' is stripped from the word before it is sent as the search
                        // query.
                        searchPlayers(word.replace("@", ""));
                    }
                } else {
                    recycleFeed.setVisibility(View.VISIBLE);
                    recyclePlayer.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (charSequence.toString().trim().length() == 0) {
                    tvLimit.setText(R.string.char_count);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Logger.log("charSequence " + charSequence);
            }

        });
        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty input shows an error toast instead of posting.
                if (!AppUtils.isEmptyString(edtChat.getText().toString())) {
                    postComment();
                } else {
                    AppUtils.showToast(NewsFeedCommentActivity.this, getString(R.string.error_add_comment), 1, true);
                }

            }
        });

        tvReceiveNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This bar is the "view previous comments" control, so a tap asks for the next
                // older page.
                onLoadMoreRequested();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling the reply clears the target, so the next post becomes a top-level
                // comment.
                layReplay.setVisibility(View.GONE);
                tvReplyTo.setText("");
                replyComment = null;
            }
        });

        // Bundle.getBoolean returns false for a missing key, so the keyboard opens unless the
        // caller asks to hide it.
        if (!getIntent().getExtras().getBoolean(PrefKeys.EXTRA_HIDE_KEYBOARD)) {
            AppUtils.showKeyboard(this, edtChat);
        }

    }

    /**
     * Sends the typed text as a new comment, or as a reply when replyComment is set. On success
     * the result is inserted into the list, and on error the text stays in the input.
     */
    public final void postComment() {

        AppUtils.hideKeyboard(this);

        // The send button stays disabled until the response arrives, so a second tap cannot queue
        // the same comment twice.
        ivSend.setEnabled(false);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("newsfeed_id", feedId);
        // extractTaggedUsers must run before tag_user is added, because it rebuilds taggedUserIds
        // from the mentions left in this text.
        String comment = extractTaggedUsers(edtChat.getText().toString());
        jsonObject.addProperty("comment", comment);
        // comment_id is the parent comment's id and is present only for replies.
        if (replyComment != null) {
            jsonObject.addProperty("comment_id", replyComment.getId());
        }
        jsonObject.add("tag_user", taggedUserIds);

        Logger.log("request " + jsonObject);

        ApiClient.enqueue("like-unlike-post",
                NorviRex.apiService.postNewsfeedComment(AppUtils.getDeviceId(NewsFeedCommentActivity.this), NorviRex.getInstance().getAccessToken2(), jsonObject),
                new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                        // The send button is re-enabled on both the error and the success path.
                        ivSend.setEnabled(true);

                        if (errorResponse != null) {
                            Logger.log("err " + errorResponse);
                            AppUtils.showToast(NewsFeedCommentActivity.this, errorResponse.getMessage(), 1, true);
                            // The input is kept when posting fails, so the typed text can be sent
                            // again.
                            return;
                        }

                        // remember whether this was a reply before the reply target is cleared below
                        boolean isReply = replyComment != null;

                        try {
                            // The input is cleared only after a successful post.
                            edtChat.setText("");
                            isCommentPosted = true;

                            JSONObject jsonObject = baseResponse.getJsonObject();
                            if (jsonObject != null) {
                                Logger.log("jsonObject " + jsonObject.toString());
                                NewsfeedComment comment = new NewsfeedComment(jsonObject, false, "");
                                if (commentAdapter != null) {

                                    // The parent is looked up again with indexOf, because older
                                    // pages prepended at index 0 since the reply was started shift
                                    // the stored position. When it is not found the stored
                                    // replyPosition is used.
                                    if (replyComment != null) {
                                        int index = commentAdapter.getData().indexOf(replyComment);
                                        if (index >= 0) {
                                            replyPosition = index;
                                        }
                                        // A new reply goes to the end of its parent's nested list,
                                        // and only the parent row is redrawn.
                                        commentAdapter.getData().get(replyPosition).getComments().add(comment);
                                        commentAdapter.notifyItemChanged(replyPosition);
                                        // After a reply the caller receives the parent comment,
                                        // with its new reply inside, rather than the reply itself.
                                        resultComment = commentAdapter.getData().get(replyPosition);
                                        replyComment = null;
                                        layReplay.setVisibility(View.GONE);
                                        tvReplyTo.setText("");
                                    } else {
                                        // A new top-level comment goes to the end of the list,
                                        // where the newest comments sit, and the list scrolls down
                                        // to it.
                                        resultComment = comment;
                                        commentAdapter.addData(comment);
                                        commentAdapter.notifyDataSetChanged();
                                        recycleFeed.smoothScrollToPosition(commentAdapter.getData().size() - 1);

                                    }

                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // comment_reply
                        if (isReply) {
                            // Logged only for replies, based on isReply captured before
                            // replyComment was cleared.
                            try {
                                AnalyticsTracker.getInstance(NewsFeedCommentActivity.this).logEvent("comment_reply",
                                        "userid", "" + NorviRex.getInstance().getCurrentUser().getUserId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // news_feed_card_action
                        try {
                            // The comment value logged here is the posted text after
                            // extractTaggedUsers, with picked mentions already turned into @ids;
                            // the parsed NewsfeedComment of the same name exists only inside the
                            // block above.
                            AnalyticsTracker.getInstance(NewsFeedCommentActivity.this).logEvent("news_feed_card_action",
                                    "actionType", "comment",
                                    "cardTitle", activityTitle,
                                    "cardId", feedId,
                                    "cardMainType", cardType,
                                    "cardType", cardSubType,
                                    "isSponsored", cardPromoted == 1 ? "True" : "False",
                                    "postTags", String.join(",", cardTags),
                                    "isAutoCommentUsed", String.valueOf(autoCommentUsed),
                                    "comment", comment);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public final String extractTaggedUsers(String comment) {

        String[] split = comment.split(" ");
        ArrayList<String> taggedUserList = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            if (split[i].startsWith("@")) {
                // Every '@' in the token is removed, so the result can be compared with display
                // names that have their spaces stripped.
                taggedUserList.add(split[i].replace("@", ""));
            }
        }

        // The ids and mapping are rebuilt from scratch, so a picked user whose mention was deleted
        // from the text is neither sent nor rewritten.
        taggedUserIds = new JsonArray();
        taggedUserMapping.clear();
        for (int i = 0; i < taggedUsers.size(); i++) {
            UserMention user = taggedUsers.get(i);
            // A picked user counts only when the text still holds their display name, without
            // spaces, as a whole token.
            if (taggedUserList.contains(user.getDisplayName().replace(" ", ""))) {
                taggedUserMapping.put("@" + user.getDisplayName().replace(" ", ""), "@" + user.getUserId());
                taggedUserIds.add(user.getUserId());
            }
        }

        Logger.log("taggedUserMapping " + taggedUserMapping);
        for (int i = 0; i < split.length; i++) {
            if (split[i].startsWith("@")) {
                Logger.log("words[i] " + split[i]);
                // Each '@' token is looked up in the mapping built above. A found id such as "@42"
                // replaces every occurrence of that token string in the text, because
                // String.replace is not limited to one match.
                String userId = taggedUserMapping.get(split[i]);
                if (!AppUtils.isEmptyString(userId)) {
                    comment = comment.replace(split[i], userId);
                }
            }
        }

        return comment;
    }

    /**
     * With show true, the list and the chat input are hidden and msg is shown as the empty view's
     * title, without image or detail; with show false, the list and input are shown again.
     */
    public final void showEmptyState(boolean show, String msg) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
            recycleFeed.setVisibility(View.VISIBLE);
            layChat.setVisibility(View.VISIBLE);
            return;
        }
        recycleFeed.setVisibility(View.GONE);
        layChat.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.VISIBLE);
        ivImage.setVisibility(View.GONE);
        tvTitle.setText(msg);
        tvDetail.setVisibility(View.GONE);
    }

    /**
     * Fetches one page of comments, or of replies on the reply screen. nextPage and dateTime form
     * the server's paging cursor and are null for the first page. The progress bar appears only
     * while no adapter exists yet, so older pages load without it.
     */
    public void loadNewsFeed(final Long nextPage, final Long dateTime, final boolean isPullToRefresh) {
        if (commentAdapter == null) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        // These flags make onLoadMoreRequested ignore taps until this callback has finished.
        canLoadMore = false;
        isLoading = true;
        // Once cityId is nonzero, later calls take the else branch and read it from preferences
        // again.
        if (cityId == 0 && !NorviRex.getInstance().isLoggedOut()) {
            cityId = NorviRex.getInstance().getCurrentUser().getCityId();
        } else {
            cityId = SharedPrefs.getInstance((Context) NewsFeedCommentActivity.this, PrefKeys.DEFAULT_PREFS).getInt("pref_city_id");
        }


        // Both page loads use the "get_news_feed" tag, and onDestroy cancels that tag.
        ApiClient.enqueue("get_news_feed",
                isReplyScreen ? NorviRex.apiService.getReplies(AppUtils.getDeviceId(NewsFeedCommentActivity.this), NorviRex.getInstance().getAccessToken2(), commentId, nextPage, dateTime)
                        : NorviRex.apiService.getFeedComments(AppUtils.getDeviceId(NewsFeedCommentActivity.this), NorviRex.getInstance().getAccessToken2(), feedId, nextPage, dateTime),
                new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                        if (errorResponse != null) {
                            canLoadMore = true;
                            isLoading = false;
                            progressBar.setVisibility(View.GONE);
                            Logger.log(errorResponse.getMessage());

                            // On error the list still gets an adapter over commentList, so it
                            // shows whatever was already loaded and later taps find a non-null
                            // commentAdapter.
                            commentAdapter = new NewsFeedCommentAdapter(NewsFeedCommentActivity.this, R.layout.raw_news_feed_comment, commentList, false);
                            commentAdapter.setHasStableIds(true);
                            recycleFeed.setAdapter(commentAdapter);
                            recycleFeed.setVisibility(View.VISIBLE);

                            // Only an empty reply screen switches to the empty view, with the
                            // server's error message as its text.
                            if (isReplyScreen && commentList.size() == 0) {
                                showEmptyState(true, errorResponse.getMessage());
                            }
                            return;
                        }

                        try {

                            ArrayList<NewsfeedComment> comments = new ArrayList<>();
                            JSONArray jsonArray = baseResponse.getJsonArray();

                            Logger.log(jsonArray.toString());

                            if (baseResponse.getPage() != null) {
                                serverDateTime = baseResponse.getPage().getServerdatetime();
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Each item is parsed with replyId, which is "" on the comments
                                // screen.
                                NewsfeedComment comment = new NewsfeedComment(jsonObject, false, replyId);
                                comments.add(comment);

                            }

                            // On the reply screen the first parsed item becomes the result
                            // returned to the caller.
                            if (isReplyScreen && comments.size() > 0) {
                                resultComment = comments.get(0);
                            }

                            // commentsResponse is still null only before the first successful
                            // page, so this branch builds the adapter and the other one adds to
                            // it.
                            if (commentsResponse == null) {
                                // first page
                                commentList.clear();
                                commentsResponse = baseResponse;

                                commentList.addAll(comments);
                                commentAdapter = new NewsFeedCommentAdapter(NewsFeedCommentActivity.this, R.layout.raw_news_feed_comment, commentList, false);
                                commentAdapter.setHasStableIds(true);
                                recycleFeed.setAdapter(commentAdapter);
                                recycleFeed.setVisibility(View.VISIBLE);
                                // The previous-comments bar is shown after the first page and
                                // hidden right away when the response carries no page info.
                                tvReceiveNotification.setVisibility(View.VISIBLE);
                                tvReceiveNotification.setText(R.string.view_previous_comments);

                                if (commentsResponse != null && !commentsResponse.hasPage()) {
                                    tvReceiveNotification.setVisibility(View.GONE);
                                }

                            } else {
                                // Later responses replace commentsResponse, so the next request
                                // continues from this page's cursor.
                                commentsResponse = baseResponse;
                                if (isPullToRefresh) {

                                    commentAdapter.getData().clear();
                                    commentList.clear();
                                    commentList.addAll(comments);
                                    commentAdapter.setNewData(comments);

                                } else {
                                    // Older comments go above the current ones at index 0, and the
                                    // list scrolls to the top so they come into view.
                                    commentAdapter.addData(0, comments);
                                    recycleFeed.smoothScrollToPosition(0);
                                }


                                // A next page of 0 marks the oldest page, so the bar that loads
                                // earlier comments is hidden.
                                if (commentsResponse != null && commentsResponse.hasPage() && commentsResponse.getPage().getNextPage() == 0) {
                                    tvReceiveNotification.setVisibility(View.GONE);
                                }
                            }

                            // The flags are reset here on success, and in the catch blocks when
                            // parsing throws.
                            canLoadMore = true;
                            isLoading = false;
                            progressBar.setVisibility(View.GONE);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            canLoadMore = true;
                            isLoading = false;
                            progressBar.setVisibility(View.GONE);
                            ToastUtils.showError(NewsFeedCommentActivity.this, getString(R.string.something_wrong));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            canLoadMore = true;
                            isLoading = false;
                            progressBar.setVisibility(View.GONE);
                            ToastUtils.showError(NewsFeedCommentActivity.this, getString(R.string.something_wrong));
                        }
                    }
                });
    }

    /**
     * Loads the next older page of replies for the top-level comment at position in
     * commentAdapter's data. They are prepended to that comment's nested list, and the page is
     * saved on the comment for the next tap. The progress bar is not shown for this load.
     */
    public void loadReplies(String commentId, Long nextPage, Long dateTime, int position) {
        // Shares the isLoading and canLoadMore flags with loadNewsFeed, so a previous-comments tap
        // is ignored while replies are loading.
        canLoadMore = false;
        isLoading = true;
        if (cityId == 0 && !NorviRex.getInstance().isLoggedOut()) {
            cityId = NorviRex.getInstance().getCurrentUser().getCityId();
        } else {
            cityId = SharedPrefs.getInstance(NewsFeedCommentActivity.this, PrefKeys.DEFAULT_PREFS).getInt("pref_city_id");
        }


        ApiClient.enqueue("get_news_feed",
                NorviRex.apiService.getReplies(AppUtils.getDeviceId(NewsFeedCommentActivity.this), NorviRex.getInstance().getAccessToken2(), commentId, nextPage, dateTime),
                new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                        if (errorResponse != null) {
                            canLoadMore = true;
                            isLoading = false;
                            Logger.log(errorResponse.getMessage());
                            return;
                        }

                        try {
                            ArrayList<NewsfeedComment> replies = new ArrayList<>();
                            JSONArray jsonArray = baseResponse.getJsonArray();
                            Logger.log(jsonArray.toString());
                            // repliesResponse is replaced before parsing, so it holds this
                            // response even when an item fails to parse.
                            repliesResponse = baseResponse;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                NewsfeedComment comment = new NewsfeedComment(jsonObject, false, replyId);
                                replies.add(comment);
                            }

                            // Older replies are inserted at the front of the nested list, above
                            // the replies already shown.
                            commentAdapter.getData().get(position).getComments().addAll(0, replies);
                            // The comment's reply page is overwritten with each new page, so the
                            // next tap on this comment continues from where this one ended.
                            if (repliesResponse != null && repliesResponse.hasPage()) {
                                commentAdapter.getData().get(position).setReplayPage(repliesResponse.getPage());
                            }
                            // Only the parent row is redrawn; nested replies are displayed inside
                            // it.
                            commentAdapter.notifyItemChanged(position);
                            canLoadMore = true;
                            isLoading = false;
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            canLoadMore = true;
                            isLoading = false;
                            progressBar.setVisibility(View.GONE);
                            ToastUtils.showError(NewsFeedCommentActivity.this, getString(R.string.something_wrong));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            canLoadMore = true;
                            isLoading = false;
                            progressBar.setVisibility(View.GONE);
                            ToastUtils.showError(NewsFeedCommentActivity.this, getString(R.string.something_wrong));
                        }

                    }
                });
    }

    /**
     * Called from the previous-comments bar. On the comments screen, with no load running and a
     * next page available, it loads the next older page. Otherwise the bar is hidden 1.5 seconds
     * later if canLoadMore is then still true.
     */
    @Override
    public void onLoadMoreRequested() {
        // The reply screen never pages through here, so there a tap only leads to the delayed hide
        // below.
        if (!isReplyScreen && !isLoading && canLoadMore) {
            if (commentsResponse != null && commentsResponse.hasPage() && commentsResponse.getPage().hasNextPage()) {
                loadNewsFeed(commentsResponse.getPage().getNextPage(), commentsResponse.getPage().getDatetime(), false);
                return;
            }
        }
        // A tap while a load is running is ignored; that load decides the bar's visibility.
        if (isLoading) {
            return;
        }
        // new Handler() attaches to this thread's looper, the main thread for a click, so the
        // delayed hide runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // canLoadMore is checked again after the delay, because a load started in the
                // meantime clears it and then decides the bar itself.
                if (canLoadMore) {
                    tvReceiveNotification.setVisibility(View.GONE);
                }
            }
        }, 1500);
    }


    @Override
    public void onCreate(Bundle state) {
        // The layout must be set and ButterKnife bound before any bound view is used.
        super.onCreate(state);
        setContentView(R.layout.activity_notification);
        AnalyticsTracker.getInstance(this);
        ButterKnife.bind(NewsFeedCommentActivity.this);

        layoutNoInternet.setVisibility(View.GONE);

        if (getIntent().hasExtra("extra_is_my_saved_post")) {
            isMySavedPost = getIntent().getExtras().getBoolean("extra_is_my_saved_post", false);
        }

        // Offline, the retry layout is shown and setupViews runs only when retry is pressed, so no
        // request or listener is set up until then.
        if (!AppUtils.isNetworkAvailable(NewsFeedCommentActivity.this)) {
            progressBar.setVisibility(View.GONE);
            setupRetryButton(R.id.layoutNoInternet, R.id.swipeLayout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setupViews();
                }
            });
        } else {
            setupViews();
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // isReplyScreen is decided inside setupViews, so when offline this first shows the
        // comments title; a later setupViews on the reply screen sets the replies title itself.
        setTitle(getString(isReplyScreen ? R.string.title_replies : R.string.title_comments));
    }

    @Override
    public void onStop() {
        ApiClient.cancel("get_news_feed_detail");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Cancels requests queued under "get_news_feed", which covers both comment pages and reply
        // pages.
        ApiClient.cancel("get_news_feed");
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * There are three exits. When this is the task's last activity, the splash screen starts and
     * no result is set. When a comment was posted and AppUtils allows the nudge, the nudge dialog
     * handles finishing. Otherwise RESULT_OK carries the position and the result comment.
     */
    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(NewsFeedCommentActivity.this);
        if (AppUtils.isLastActivity(NewsFeedCommentActivity.this)) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            AppUtils.finishActivity(NewsFeedCommentActivity.this);
        } else if (isCommentPosted && AppUtils.shouldShowNotificationNudge(NewsFeedCommentActivity.this)) {
            // The activity stays open while the nudge shows; each of its two buttons sets the same
            // result as the plain exit and finishes.
            showNotificationNudge();
        } else {
            Intent intent = new Intent();
            intent.putExtra("position", feedPosition);
            intent.putExtra("extra_feed_comment", resultComment);
            setResult(RESULT_OK, intent);
            AppUtils.finishActivity(NewsFeedCommentActivity.this);
        }
    }

    /**
     * Asks the user to turn on notifications after commenting. Both buttons return the feed
     * position and resultComment, then finish. Closing the dialog any other way leaves this screen
     * open with no result set.
     */
    public final void showNotificationNudge() {

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                switch (view.getId()) {
                    // "Not now" stores the current time under the nudge preference key before
                    // finishing.
                    case R.id.btnNegative:
                        // set the time when user has not enabled the notifications
                        SharedPrefs.getInstance(NewsFeedCommentActivity.this, PrefKeys.DEFAULT_PREFS).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        intent.putExtra("position", feedPosition);
                        intent.putExtra("extra_feed_comment", resultComment);
                        setResult(RESULT_OK, intent);
                        AppUtils.finishActivity(NewsFeedCommentActivity.this);
                        break;
                    case R.id.btnPositive:
                        // show notifications
                        AppUtils.openNotificationSettings(NewsFeedCommentActivity.this);
                        intent.putExtra("position", feedPosition);
                        intent.putExtra("extra_feed_comment", resultComment);
                        setResult(RESULT_OK, intent);
                        AppUtils.finishActivity(NewsFeedCommentActivity.this);

                        // turn_on_noti_comments
                        try {
                            AnalyticsTracker.getInstance(NewsFeedCommentActivity.this).logEvent("turn_on_noti_comments");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        AppUtils.showNudgeDialog(NewsFeedCommentActivity.this, R.drawable.ic_notification_nudge, getString(R.string.get_notified), getString(R.string.notification_nudge_msg_from_comment),
                getString(R.string.sure), getString(R.string.not_now), onClickListener);
    }

    /**
     * Opens the overflow menu of a comment or reply. parentPosition is -1 for a top-level row or
     * the index of the parent row for a nested reply, and both indexes go unchanged to the delete
     * and report calls.
     */
    public final void showCommentMenu(View view, NewsfeedComment comment, int parentPosition, int position) {
        PopupMenu popupMenu = new PopupMenu(NewsFeedCommentActivity.this, view);
        popupMenu.getMenuInflater().inflate(R.menu.comment_menu, popupMenu.getMenu());
        // When comment.getUserId() == the current user's id, delete is made visible; otherwise
        // report is.
        if (comment.getUserId() == NorviRex.getInstance().getCurrentUser().getUserId()) {
            popupMenu.getMenu().findItem(R.id.action_delete).setVisible(true);
        } else {
            popupMenu.getMenu().findItem(R.id.action_report).setVisible(true);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_delete) {
                    // Deleting needs a confirmation dialog, and only its btnAction button starts
                    // the delete request.
                    View.OnClickListener onClick = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.btnAction:
                                    deleteComment(comment, parentPosition, position);
                                    break;
                            }
                        }
                    };
                    AppUtils.showAlertDialog(NewsFeedCommentActivity.this, getString(R.string.title_confirm_delete),
                            getString(R.string.mgs_delete_comment), "", Boolean.TRUE, 1,
                            getString(R.string.btn_delete), getString(R.string.btn_cancel),
                            onClick, false);
                } else if (item.getItemId() == R.id.action_report) {
                    reportComment(comment, parentPosition, position);
                }
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Searches players for the @-mention list. Any earlier search under the same tag is cancelled
     * first, so only the latest query's results fill the list.
     */
    public final void searchPlayers(String userName) {

        ApiClient.cancel("search_player");
        ApiClient.enqueue("search_player",
                NorviRex.apiService.searchPlayers(AppUtils.getDeviceId(NewsFeedCommentActivity.this), NorviRex.getInstance().getAccessToken2(), userName),
                new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                        if (errorResponse != null) {
                            Logger.log("err " + errorResponse);
                            return;
                        }
                        Logger.log("Search player tag response: " + baseResponse);
                        // The response data is a Gson JsonArray and is parsed again as an org.json
                        // array so that UserMention can be built from JSONObject items.
                        JsonArray response = (JsonArray) baseResponse.getData();
                        Logger.log("JSON " + response);
                        try {
                            ArrayList<UserMention> players = new ArrayList<>();
                            JSONArray jsonArray = new JSONArray(response.toString());

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                UserMention userMention = new UserMention(jsonObject);
                                players.add(userMention);
                            }

                            Logger.log("PLayer size " + players.size());
                            // Results replace the comment list with the tag list on screen; the
                            // adapter is created on the first hit and refilled after that.
                            if (players.size() > 0) {
                                recycleFeed.setVisibility(View.GONE);
                                recyclePlayer.setVisibility(View.VISIBLE);
                                if (playerTagAdapter == null) {
                                    playerTagAdapter = new PlayerTagAdapter(R.layout.raw_player_tag, players);
                                    recyclePlayer.setAdapter(playerTagAdapter);

                                } else {
                                    playerTagAdapter.setNewData(players);
                                    playerTagAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Logger.log("else 2");
                                // An empty result clears the tag list's data but leaves both
                                // lists' visibility as it was.
                                if (playerTagAdapter != null) {
                                    playerTagAdapter.setNewData(players);
                                    playerTagAdapter.notifyDataSetChanged();
                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Reacts to a comment or a reply
     *
     * @param newsFeed - {@link NewsfeedComment}
     */
    public final void likeComment(NewsfeedComment newsFeed, int parentPosition, int position, View likeView, String reaction) {

        // The reaction request shares the "like-unlike-post" tag with postComment.
        AppUtils.hideKeyboard(this);
        Logger.log("is like " + newsFeed.getIsLike());
        ApiClient.enqueue("like-unlike-post",
                NorviRex.apiService.reactToComment(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), newsFeed.getId(), reaction), new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        // The response is dropped when the activity is already finishing, so no
                        // finished views are touched.
                        if (isFinishing()) {
                            return;
                        }
                        if (errorResponse != null) {
                            Logger.log("err " + errorResponse);
                            return;
                        }

                        try {
                            JSONObject jsonObject = baseResponse.getJsonObject();
                            if (jsonObject != null) {
                                Logger.log("pricingPlanPaymentKt " + jsonObject.toString());
                                Logger.log("POSITION  " + position);
                                Logger.log("Parent POSITION  " + parentPosition);
                                AppUtils.animateView(NewsFeedCommentActivity.this, likeView.findViewById(R.id.tvLike));
                                // A parentPosition of 0 or more means the reacted item is a reply
                                // inside that parent's nested list; otherwise position indexes a
                                // top-level row.
                                if (parentPosition >= 0) {


                                    NewsfeedComment oldComment = commentAdapter.getData().get(parentPosition).getComments().get(position);
                                    // The total is computed before the flags below change, because
                                    // AppUtils.isLiked must see the old state. From 5 reactions:
                                    // "unlike" gives 4, a new "love" gives 6, and switching an
                                    // existing reaction to "wow" keeps 5.
                                    commentAdapter.getData().get(parentPosition).getComments().get(position).setTotalReaction(reaction.equalsIgnoreCase("unlike") ? oldComment.getTotalReaction() - 1 : AppUtils.isLiked(oldComment) ? oldComment.getTotalReaction() : oldComment.getTotalReaction() + 1);
                                    // Exactly one flag is set to 1 for the chosen reaction and the
                                    // rest to 0; "unlike" matches none, so every flag becomes 0.
                                    commentAdapter.getData().get(parentPosition).getComments().get(position).setIsLike(reaction.equalsIgnoreCase("like") ? 1 : 0);
                                    commentAdapter.getData().get(parentPosition).getComments().get(position).setIsLove(reaction.equalsIgnoreCase("love") ? 1 : 0);
                                    commentAdapter.getData().get(parentPosition).getComments().get(position).setIsRespect(reaction.equalsIgnoreCase("respect") ? 1 : 0);
                                    commentAdapter.getData().get(parentPosition).getComments().get(position).setIsWellplay(reaction.equalsIgnoreCase("wellplay") ? 1 : 0);
                                    commentAdapter.getData().get(parentPosition).getComments().get(position).setIsWow(reaction.equalsIgnoreCase("wow") ? 1 : 0);
                                    commentAdapter.getData().get(parentPosition).getComments().get(position).setIsSad(reaction.equalsIgnoreCase("sad") ? 1 : 0);

                                    commentAdapter.notifyItemChanged(parentPosition);
                                } else {
                                    // Same rule as for replies, but the old state is read from the
                                    // passed newsFeed object rather than from the adapter item.
                                    commentAdapter.getData().get(position).setTotalReaction(reaction.equalsIgnoreCase("unlike") ? newsFeed.getTotalReaction() - 1 : AppUtils.isLiked(newsFeed) ? newsFeed.getTotalReaction() : newsFeed.getTotalReaction() + 1);
                                    commentAdapter.getData().get(position).setIsLike(reaction.equalsIgnoreCase("like") ? 1 : 0);
                                    commentAdapter.getData().get(position).setIsLove(reaction.equalsIgnoreCase("love") ? 1 : 0);
                                    commentAdapter.getData().get(position).setIsRespect(reaction.equalsIgnoreCase("respect") ? 1 : 0);
                                    commentAdapter.getData().get(position).setIsWellplay(reaction.equalsIgnoreCase("wellplay") ? 1 : 0);
                                    commentAdapter.getData().get(position).setIsWow(reaction.equalsIgnoreCase("wow") ? 1 : 0);
                                    commentAdapter.getData().get(position).setIsSad(reaction.equalsIgnoreCase("sad") ? 1 : 0);

                                    commentAdapter.notifyItemChanged(position);
                                }
                                AppUtils.hideKeyboard(NewsFeedCommentActivity.this);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            // The reaction is logged after any successful response, whether or not
                            // the response had a JSON object.
                            AnalyticsTracker.getInstance(NewsFeedCommentActivity.this).logEvent("comment_react",
                                    "reaction", reaction);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Reports a comment and shows the server's message. parentPosition and position are accepted
     * for symmetry with deleteComment, and the list is not changed.
     */
    public final void reportComment(NewsfeedComment comment, int parentPosition, int position) {
        // The report request shares the "delete_comment" tag with deleteComment.
        ApiClient.enqueue("delete_comment",
                NorviRex.apiService.reportComment(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), comment.getId()),
                new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                        if (errorResponse != null) {
                            Logger.log("err " + errorResponse);
                            ToastUtils.showError(NewsFeedCommentActivity.this, errorResponse.getMessage());
                            return;
                        }

                        try {
                            JSONObject jsonObject = baseResponse.getJsonObject();
                            if (jsonObject != null) {
                                Logger.log("jsonObject " + jsonObject.toString());
                                // optString returns "" when the response has no "message" field.
                                AppUtils.showToast(NewsFeedCommentActivity.this, jsonObject.optString("message"), 2, true);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure returns before the analytics event, so a report is
                            // logged only after a parsed response.
                            return;
                        }

                        // newsfeed_report_comment
                        try {
                            AnalyticsTracker.getInstance(NewsFeedCommentActivity.this).logEvent("newsfeed_report_comment",
                                    "reporter_userid", "" + NorviRex.getInstance().getCurrentUser().getUserId(),
                                    "reported_userid", "" + comment.getUserId(),
                                    "cardtitle", activityTitle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Deletes a comment on the server and removes it from the screen: a reply from its parent's
     * nested list, or a top-level row from the adapter. The indexes come from the time of the tap.
     */
    public final void deleteComment(NewsfeedComment comment, int parentPosition, int position) {
        ApiClient.enqueue("delete_comment",
                NorviRex.apiService.deleteComment(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), comment.getId()),
                new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                        if (errorResponse != null) {
                            Logger.log("err " + errorResponse);
                            ToastUtils.showError(NewsFeedCommentActivity.this, errorResponse.getMessage());
                            return;
                        }

                        try {
                            // The input is cleared after a successful delete, before the response
                            // body is read.
                            edtChat.setText("");

                            JSONObject jsonObject = baseResponse.getJsonObject();
                            if (jsonObject != null) {
                                Logger.log("jsonObject " + jsonObject.toString());
                                if (commentAdapter != null) {
                                    // A nested reply is removed from its parent's list and the
                                    // parent row is redrawn; a top-level row is removed through
                                    // the adapter, which also updates the list.
                                    if (parentPosition >= 0) {
                                        commentAdapter.getData().get(parentPosition).getComments().remove(position);
                                        commentAdapter.notifyItemChanged(parentPosition);


                                    } else {
                                        commentAdapter.remove(position);
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure returns before the analytics event, so only parsed
                            // deletes are logged.
                            return;
                        }

                        // newsfeed_delete_comment
                        try {
                            AnalyticsTracker.getInstance(NewsFeedCommentActivity.this).logEvent("newsfeed_delete_comment",
                                    "userid", "" + NorviRex.getInstance().getCurrentUser().getUserId(),
                                    "cardtitle", activityTitle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Titles get the Roboto Slab typeface span over their full length and are also passed to
     * AppUtils.setActionBarTitle. Without an action bar the plain Activity title is used.
     */
    @Override
    public void setTitle(CharSequence resId) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            SpannableString s = new SpannableString(resId);
            s.setSpan(new CustomTypefaceSpan(NewsFeedCommentActivity.this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            AppUtils.setActionBarTitle(s.toString(), getSupportActionBar(), NewsFeedCommentActivity.this);
        } else {
            super.setTitle(resId);
        }
    }

    /**
     * Callback from the adapter for nested reply rows, where parentPosition is the parent row's
     * index and position the reply's index inside it. It mirrors the top-level click handler,
     * except for how the reply target is chosen.
     */
    @Override
    public void onCommentAction(View view, NewsfeedComment comment, int parentPosition, int position) {
        switch (view.getId()) {
            case R.id.tvUserName:
            case R.id.ivProfile: {
                AppUtils.openPlayerProfile(NewsFeedCommentActivity.this, comment.getUserId().intValue(), null, null);
                break;
            }
            case R.id.tvLike: {
                if (NorviRex.getInstance().isLoggedOut()) {
                    ToastUtils.showMessage(NewsFeedCommentActivity.this, getString(R.string.please_login_msg));
                    return;
                }

                likeComment(comment, parentPosition, position, view, AppUtils.isLiked(comment) ? "unlike" : "like");
                break;
            }
            case R.id.layLikes: {

                Logger.log("likes " + comment.getTotalReaction());
                if (comment.getTotalReaction() > 0) {
                    AppUtils.hideKeyboard(NewsFeedCommentActivity.this);
                    // open screen with all the people who reacted to this comment
                    Intent intent = new Intent(NewsFeedCommentActivity.this, ViewAllPlayerActivity.class);
                    intent.putExtra("is_suggested", false);
                    intent.putExtra("extra_news_feed_id", comment.getId());
                    intent.putExtra("extra_total_reaction", comment.getTotalReaction());
                    intent.putExtra("extra_total_like", comment.getTotalLikes());
                    intent.putExtra("extra_total_love", comment.getTotalLove());
                    intent.putExtra("extra_total_respect", comment.getTotalRespect());
                    intent.putExtra("extra_total_wellplay", comment.getTotalWellplay());
                    intent.putExtra("extra_total_wow", comment.getTotalWow());
                    intent.putExtra("extra_total_sad", comment.getTotalSad());
                    intent.putExtra("extra_is_news_feed", false);
                    startActivity(intent);

                }
                break;
            }
            case R.id.tvReply: {
                if (NorviRex.getInstance().isLoggedOut()) {
                    ToastUtils.showMessage(NewsFeedCommentActivity.this, getString(R.string.please_login_msg));
                    return;
                }
                // Replying to a reply targets the parent top-level comment, so the new reply joins
                // the same thread, while the banner below names the author of the tapped reply.
                replyComment = commentAdapter.getItem(parentPosition);

                replyPosition = parentPosition;
                layReplay.setVisibility(View.VISIBLE);
                String replyTo = getString(R.string.reply_to, comment.getName());
                tvReplyTo.setText(AppUtils.getHighlightedText(NewsFeedCommentActivity.this, replyTo, comment.getName()));
                AppUtils.showKeyboard(NewsFeedCommentActivity.this, edtChat);
                break;
            }
            case R.id.imgMenu: {
                if (NorviRex.getInstance().isLoggedOut()) {
                    ToastUtils.showMessage(NewsFeedCommentActivity.this, getString(R.string.please_login_msg));
                    return;
                }

                showCommentMenu(view, comment, parentPosition, position);
                break;
            }
        }

    }

    /**
     * Opens the reaction picker on a like button inside a nested reply, passing both indexes so
     * likeComment updates the reply in its parent's list.
     */
    @Override
    public void onReactionTouch(View view, NewsfeedComment comment, int parentPosition, int position) {
        if (view.getId() == R.id.tvLike) {
            final ReactionPopup popup = AppUtils.getReactionPopup(NewsFeedCommentActivity.this);
            popup.setOnReactionListener(new Function1<Integer, Boolean>() {
                @Override
                public Boolean invoke(Integer integer) {
                    Logger.log("value " + integer);
                    if (integer >= 0) {
                        likeComment(comment, parentPosition, position, view, getResources().getStringArray(R.array.reaction_value)[integer]);
                    }
                    return null;
                }

            });

            // Scrolling is frozen while the popup is open; dismissing it restores scrolling and
            // detaches the popup, without closing the keyboard as the top-level handler does.
            recycleFeed.suppressLayout(true);
            view.setOnTouchListener(popup);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    recycleFeed.suppressLayout(false);
                    view.setOnTouchListener(null);
                }
            });

        }
    }

    /**
     * The swipe layout is disabled in setupViews, so no pull gesture calls this.
     */
    @Override
    public void onRefresh() {
    }
}
