package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.util.CustomLayoutManager;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.GlobalSearchActivityV1;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.ActionListener;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.PopularShortcutModel;
import com.norvirex.norvirex.model.QuizModel;
import com.norvirex.norvirex.quiz.AllLanvoDexActivityKt;
import com.norvirex.norvirex.quiz.PollAnswersAdapter;
import com.norvirex.norvirex.quiz.QuizActivity;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.norvirex.norvirex.user.ConnectionsActivityKt;
import com.norvirex.norvirex.user.UserProfileActivityKt;

import logging.Logger;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

import app.fragments.ChipSelectionListener;
import listeners.ClickListener;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Feed screen fragment: routes shortcut taps and card child-view clicks to screens, share, like,
 * bookmark, poll and video actions. Many branches cast getActivity() to NewsFeedActivity, so it
 * only works hosted there.
 */
public class NewsFeedFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, ChipSelectionListener, BaseQuickAdapter.RequestLoadMoreListener,
        NewsFeedAdapter.NewsFeedActionListener,
        ActionListener, ClickListener {

    public NewsFeedAdapter adapter;
    public String searchText;
    public View anchorView;
    public String feedKey;
    public int currentPosition;
    public boolean isRefreshing2;
    public int likeClicks;
    public int interactionClicks;
    public CustomLayoutManager layoutManager;
    @BindView(R.id.rvDashboard)
    RecyclerView recyclerViewNewsFeed;
    public VideoView videoView;
    public MainNewsFeed selectedFeed;

    /**
     * Dispatches a shortcut by its action string. Unknown actions open nothing, but every
     * shortcut, matched or not, still logs "feed_shortcut" with its action at the end.
     */
    @Override
    public void onShortcutClicked(PopularShortcutModel shortcut) {
        // Switch on a String throws NullPointerException if getAction() returns null, before the
        // analytics line is reached.
        switch (shortcut.getAction()) {
            // Analytics calls are wrapped so a tracking failure never stops navigation that
            // already started.
            case "start_a_match":
                ((NewsFeedActivity) getActivity()).openIfLoggedIn();
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("start_a_match", "source", "SHORTCUT");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "create_a_team":
                ((NewsFeedActivity) getActivity()).startNewMatch();
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("create_a_team", "tabName", "shortcut");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "add_a_tournament":
                ((NewsFeedActivity) getActivity()).openTournamentRegistration();
                break;
            case "looking":
                ((NewsFeedActivity) getActivity()).openLookingFor();
                break;
            case "my_matches":
                ((NewsFeedActivity) getActivity()).showMyCricketFirstTab();
                break;
            case "all_matches":
                ((NewsFeedActivity) getActivity()).openMatches();
                break;
            case "my_tournaments":
                ((NewsFeedActivity) getActivity()).showMyCricketSecondTab();
                break;
            case "all_tournaments":
                ((NewsFeedActivity) getActivity()).openTournaments();
                break;
            case "my_teams":
                ((NewsFeedActivity) getActivity()).showMyCricketThirdTab();
                break;
            case "cricket_associations":
                ((NewsFeedActivity) getActivity()).openAssociations();
                break;
            case "my_stats":
                ((NewsFeedActivity) getActivity()).openPlayerProfile();
                break;
            // Opened directly here rather than through the activity, so it bypasses any login
            // check the activity helpers might apply.
            case "challenge_a_team":
                startActivity(new Intent(getActivity(), ArrangeMatchActivityKt.class));
                AppUtils.applyActivityTransition(getActivity(), true);
                break;
            case "quizzes":
                ((NewsFeedActivity) getActivity()).openQuizPolls();
                break;
            case "polls":
                ((NewsFeedActivity) getActivity()).openLanvoDex();
                break;
            case "market":
                ((NewsFeedActivity) getActivity()).openMarket();
                break;
            case "ecosystem":
                ((NewsFeedActivity) getActivity()).openEcosystem();
                break;
            case "search":
                Intent intentSearch = new Intent(getActivity(), GlobalSearchActivityV1.class);
                intentSearch.putExtra("extra_search_type", "global");
                startActivity(intentSearch);
                AppUtils.applyAlternateOpenTransition(getActivity(), true);
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("global_search_visit", "type", "Shotcuts");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "pro_profile":
                ((NewsFeedActivity) getActivity()).goProLayout.callOnClick();
                break;
            case "my_performance":
                ((NewsFeedActivity) getActivity()).openPlayerInsights();
                break;

        }

        // Runs after the switch for every action, so "start_a_match", "create_a_team" and "search"
        // each log two events.
        try {
            AnalyticsTracker.getInstance(getActivity()).logEvent("feed_shortcut", "SHORTCUT", shortcut.getAction());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logged-out users get a toast and nothing else; logged-in users have the badge cleared to 0
     * before the chat screen opens.
     */
    public final void openChat() {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
        } else {

            try {
                AnalyticsTracker.getInstance(getActivity()).logEvent("chat_button_click", "userid", String.valueOf(NorviRex.getInstance().getCurrentUser().getUserId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            setCountLabel(0);
            startActivity(new Intent(getActivity(), ChatUserModulesActivity.class));
        }


    }

    /**
     * Handles clicks on views inside a feed card, keyed by the clicked view id. Returns early with
     * no adapter because most branches look up sibling views through it.
     */
    @Override
    public void onFeedChildClick(View view, MainNewsFeed newsFeed, int position) {
        if (adapter == null) {
            return;
        }
        // Kept in a field so later callbacks can tell which card started the action.
        selectedFeed = newsFeed;
        switch (view.getId()) {
            case R.id.btnViewMyPerformance: {
                //Check user is logged in or not
                if (NorviRex.getInstance().isLoggedOut()) {
                    ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                } else {
                    Intent intentInsights = new Intent(getActivity(), PlayerInsighsActivity.class);
                    intentInsights.putExtra("pro_from_tag", NewsFeedActivity.class.getSimpleName());
                    intentInsights.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());

                    startActivity(intentInsights);
                    AppUtils.applyActivityTransition(getActivity(), true);

                    try {

                        boolean isPro = NorviRex.getInstance().getCurrentUser().getIsPro() == 1;

                        AnalyticsTracker.getInstance(getActivity()).logEvent("my_performance_visit", "source", "news_feed", "is_pro", "" + isPro);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Brace-scoped cases keep local names such as intentInsights from clashing with other
            // cases.
            break;
            case R.id.btnViewAll:
                if (getActivity() != null && getActivity() instanceof NewsFeedActivity) {
                    ((NewsFeedActivity) getActivity()).openEcosystem();
                }
                break;
            case R.id.rtlSavedCollection: {
                if (NorviRex.getInstance().isLoggedOut()) {
                    ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                } else {
                    Intent intentProfile = new Intent(getActivity(), UserProfileActivityKt.class);
                    intentProfile.putExtra("myProfile", true);
                    intentProfile.putExtra("edit", true);
                    intentProfile.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
                    startActivity(intentProfile);

                    AppUtils.applyActivityTransition(getActivity(), true);
                }
                break;
            }
            case R.id.btnGoPro: {
                if (NorviRex.getInstance().isLoggedOut()) {
                    AppUtils.showLoginPrompt(getActivity());
                } else {
                    openProScreen("FOLLOWER_PRO_CARD", "", false);
                }
            }
            break;
            // Item type 13 reads from getCricketTips() and 16 from getCricketVideo(). Other types
            // send no video id, only the feed object.
            case R.id.ivFullScreen:

                Intent videoIntent = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                switch (newsFeed.getItemType()) {
                    case 13:
                        videoIntent.putExtra("extra_video_id", newsFeed.getCricketTips().getVideoId());
                        // Resumes from the player's current time when it is above 0, else from the
                        // card's preset seek time. For example, a current time of 42 sends "42"; 0
                        // sends getSeekToTime().
                        videoIntent.putExtra("video_seek_seconds", newsFeed.getCricketTips().getCurrentTime() > 0 ? String.valueOf(newsFeed.getCricketTips().getCurrentTime()) : newsFeed.getCricketTips().getSeekToTime());
                        break;
                    case 16:
                        videoIntent.putExtra("extra_video_id", newsFeed.getCricketVideo().getVideoId());
                        videoIntent.putExtra("video_seek_seconds", newsFeed.getCricketVideo().getCurrentTime() > 0 ? String.valueOf(newsFeed.getCricketVideo().getCurrentTime()) : newsFeed.getCricketVideo().getSeekToTime());
                        break;
                }
                videoIntent.putExtra("extra_news_feed_data", newsFeed);
                startActivity(videoIntent);
                AppUtils.applyActivityTransition(getActivity(), true);

                break;
            case R.id.ivSoundController:
                if (view instanceof SquaredImageView) {
                    toggleMute((SquaredImageView) view, position);
                }
                break;
            case R.id.btnStartQuiz:
                if (NorviRex.getInstance().isLoggedOut()) {
                    AppUtils.showLoginPrompt(getActivity());
                } else {
                    Intent intentQuiz = new Intent(getActivity(), QuizActivity.class);
                    intentQuiz.putExtra("extra_quiz_id", newsFeed.getTypeId());
                    intentQuiz.putExtra("extra_news_feed_id", newsFeed.getId());
                    startActivity(intentQuiz);
                    AppUtils.applyActivityTransition(getActivity(), true);
                }
                break;
            // Sets isRefreshing2 to true before the login check, so the flag changes even when a
            // logged-out user is stopped. layShare sets it to false, telling the two share paths
            // apart.
            case R.id.layAction:
                isRefreshing2 = true;
                if (NorviRex.getInstance().isLoggedOut()) {
                    AppUtils.showLoginPrompt(getActivity());
                    break;
                }
                logNewsFeedAction("Share Whatsapp Status", newsFeed, 0, "");

                anchorView = adapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.layCenterCard);
                // Reset so this share carries no link. The space replacement below then works on
                // an empty string.
                feedKey = "";
                TextView tvTitle = (TextView) adapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.tvTitle);
                if (tvTitle != null) {
                    searchText = tvTitle.getText().toString();
                }

                if (anchorView != null) {
                    AppUtils.animateView(getActivity(), view.findViewById(R.id.tvShare));
                    // Done only when the card view was found; a scrolled-off card yields null and
                    // nothing is shared.
                    feedKey = feedKey.replace(" ", "-");
                    shareView(anchorView, newsFeed.getItemType());
                }
                break;
            // Shares the card with a web link built from its item type, and counts toward the
            // rate-us threshold.
            case R.id.layShare:
                isRefreshing2 = false;
                logNewsFeedAction("Share", newsFeed, 0, "");
                // Cleared first because the link is built by appending; a left-over value from an
                // earlier share would otherwise be prefixed.
                feedKey = "";
                anchorView = adapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.layCenterCard);
                tvTitle = (TextView) adapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.tvTitle);
                if (tvTitle != null) {
                    searchText = tvTitle.getText().toString();
                }

                if (anchorView != null) {
                    AppUtils.animateView(getActivity(), view.findViewById(R.id.tvShare));
                    // Build the share link for the card type; other types share no link
                    switch (newsFeed.getItemType()) {

                        // Item type 8 is the only case that sets currentPosition.
                        // tvShareMyPerformance later reuses that value as the share type, so it
                        // holds whatever type was last shared as news.
                        case 8: {
                            // International news uses the localized "international" label as the
                            // city segment; other news uses the news city.
                            String city = newsFeed.getSubType().equalsIgnoreCase(getString(R.string.news_international)) ? getString(R.string.news_international) : newsFeed.getNews().getCityName();
                            feedKey = feedKey + "https://sportsapp.example/cricket-news/" + newsFeed.getTypeId() + "/" + city + "/" + newsFeed.getNews().getTitle();
                            currentPosition = 8;
                            break;
                        }
                        case 11:
                            feedKey = feedKey + "https://sportsapp.example/cricket-ground-detail/" + newsFeed.getTypeId() + "/" + newsFeed.getGround().getCityName() + "/" + newsFeed.getGround().getName();
                            break;
                        case 12:
                            feedKey = feedKey + "https://sportsapp.example/cricket-academy/" + newsFeed.getTypeId() + "/" + newsFeed.getAcademy().getCityName() + "/" + newsFeed.getAcademy().getCenterName();
                            break;
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 30:
                        case 33:
                        case 50:
                        case 51:
                            feedKey = feedKey + "https://sportsapp.example/cricketfeed/" + newsFeed.getId();
                            break;
                        case 28:
                        case 29:
                            // Like type 8, but falls back to the card type string when the city is
                            // empty, so the path never has an empty segment.
                            String city = newsFeed.getSubType().equalsIgnoreCase(getString(R.string.news_international)) ? getString(R.string.news_international) : newsFeed.getNews().getCityName();
                            if (AppUtils.isEmptyString(city)) {
                                city = newsFeed.getType();
                            }
                            feedKey = feedKey + "https://sportsapp.example/cricket-news/" + newsFeed.getTypeId() + "/" + city + "/" + newsFeed.getNews().getTitle();
                            break;
                    }

                    // currentPosition is only updated by item type 8, so for other types this logs
                    // a stale value.
                    Logger.log("Feed Type Is:" + currentPosition);
                    // Spaces become hyphens to form URL path segments. For example, "New Delhi"
                    // becomes "New-Delhi". Other characters are not encoded.
                    feedKey = feedKey.replace(" ", "-");
                    shareView(anchorView, newsFeed.getItemType());
                    // Rate-us eligibility needs at least 2 likes and 2 shares in this fragment's
                    // lifetime. Both counters only grow, so once met, every later like or share
                    // sets the flag and checks the prompt again.
                    interactionClicks++;
                    if (likeClicks >= 2 && interactionClicks >= 2) {
                        SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_APP).putBoolean(PrefKeys.KEY_RATE_US_ELIGIBLE, true);
                        checkRateUsPrompt();
                    }
                }

                break;

            // Uses a fixed landing link instead of a per-card one. The share type passed is
            // currentPosition, the last news type recorded, not this card's type.
            case R.id.tvShareMyPerformance: {
                feedKey = "https://launcherpage.example/explore/for-you";
                anchorView = adapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.layCenterCard);
                searchText = newsFeed.getHeaderTitle();

                if (anchorView != null) {
                    feedKey = feedKey.replace(" ", "-");

                    shareView(anchorView, currentPosition);

                }
            }
            break;

            // tvComments and layComment deliberately fall through into viewComment. Only
            // layComment plays the label animation first.
            case R.id.tvComments:
            case R.id.layComment:
                if (view.getId() == R.id.layComment) {
                    AppUtils.animateView(getActivity(), view.findViewById(R.id.tvCommentLabel));
                }
            case R.id.viewComment:
                if (NorviRex.getInstance().isLoggedOut()) {
                    AppUtils.showLoginPrompt(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), NewsFeedCommentActivity.class);
                    intent.putExtra("extra_auto_comment_data", newsFeed.getAutoCommentSuggestions());
                    intent.putExtra("extra_post_feed_id", newsFeed.getId());
                    intent.putExtra("activity_title", newsFeed.getHeaderTitle());
                    intent.putExtra("cardType", newsFeed.getType());
                    intent.putExtra("extra_card_sub_type", newsFeed.getSubType());
                    intent.putExtra("extra_is_card_promoted", newsFeed.getIsPromote());
                    intent.putExtra("extra_card_tags", newsFeed.getTags());
                    intent.putExtra("position", position);
                    // True only for tvComments, so the comment screen focuses input only when the
                    // comment count text is tapped.
                    intent.putExtra(PrefKeys.EXTRA_FOCUS_COMMENT, view.getId() == R.id.tvComments);
                    // Request code 6 identifies this comment screen's result when it returns to
                    // the fragment.
                    startActivityForResult(intent, 6);
                    AppUtils.applyAlternateOpenTransition(getActivity(), true);
                }
                break;
            case R.id.layLike:
                if (NorviRex.getInstance().isLoggedOut()) {
                    AppUtils.showLoginPrompt(getActivity());
                } else {
                    // Sends the opposite of the current state, so repeated taps toggle. The
                    // counter still rises whether the action was a like or an unlike.
                    likeUnlikePost(newsFeed, position, view, AppUtils.isFeedLiked(newsFeed) ? "unlike" : "like");

                    likeClicks++;


                    if (likeClicks >= 2 && interactionClicks >= 2) {
                        SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_APP).putBoolean(PrefKeys.KEY_RATE_US_ELIGIBLE, true);
                        checkRateUsPrompt();
                    }
                }
                break;

            case R.id.imgMuteUnMute:
                // This app-wide flag is used as the mute state. Toggling it here changes mute for
                // every player reading it, not just this card. The icon shows the new state.
                NorviRex.getInstance().initialized = !NorviRex.getInstance().initialized;
                ((AppCompatImageView) view).setImageResource(NorviRex.getInstance().initialized ? R.drawable.ic_mute_icon : R.drawable.ic_unmute_icon);
                // Assumes videoView was already assigned by an active player. A null videoView
                // here would throw.
                videoView.setMute(NorviRex.getInstance().initialized);

                break;

            case R.id.layLikes: {
                Logger.log("newsFeed.getTotalReaction() " + newsFeed.getTotalReaction());
                // The reactions list opens only when there is at least one reaction. Every
                // per-reaction count is passed along so the list can show tab totals without
                // refetching.
                if (newsFeed.getTotalReaction() > 0) {

                    Intent intentReactions = new Intent(getActivity(), ViewAllPlayerActivity.class);
                    intentReactions.putExtra("is_suggested", false);
                    intentReactions.putExtra("extra_news_feed_id", newsFeed.getId());
                    intentReactions.putExtra("extra_total_reaction", newsFeed.getTotalReaction());
                    intentReactions.putExtra("extra_total_like", newsFeed.getTotalLikes());
                    intentReactions.putExtra("extra_total_love", newsFeed.getTotalLove());
                    intentReactions.putExtra("extra_total_respect", newsFeed.getTotalRespect());
                    intentReactions.putExtra("extra_total_wellplay", newsFeed.getTotalWellplay());
                    intentReactions.putExtra("extra_total_wow", newsFeed.getTotalWow());
                    intentReactions.putExtra("extra_total_sad", newsFeed.getTotalSad());
                    intentReactions.putExtra("extra_is_news_feed", true);
                    startActivity(intentReactions);
                }
                break;
            }

            case R.id.btnAction: {
                logNewsFeedAction("CTA", newsFeed, 0, "");
                //Action button click (Action based on news feed type)
                Logger.log("Action click");

                switch (newsFeed.getItemType()) {
                    case 13:

                        handleFeedAction(newsFeed.getDataSubType(), newsFeed.getCricketTips().getRedirectUrl(), newsFeed);
                        break;
                    case 33:
                    case 50:
                    case 51:
                        // A type id of 0 or less means no match to open insights for, so the tap
                        // does nothing.
                        if (newsFeed.getTypeId() > 0) {
                            checkProAndOpenInsights(newsFeed.getTypeId(), "MATCH_TIPS", "match");
                        }
                        break;

                    case 16:

                        handleFeedAction(newsFeed.getDataSubType(), newsFeed.getCricketVideo().getRedirectUrl(), newsFeed);
                        break;
                    case 36:

                        if (!NorviRex.getInstance().isLoggedOut()) {
                            Intent intent1 = new Intent(getActivity(), ConnectionsActivityKt.class);
                            intent1.putExtra("isFromSource", "Feed");
                            startActivity(intent1);
                            AppUtils.applyActivityTransition(getActivity(), true);
                        } else {
                            AppUtils.showLoginPrompt(getActivity());
                        }
                        break;
                    // Other item types have no button action; only the "CTA" log above is
                    // recorded.
                    default:

                }
            }
            break;
            case R.id.btnVoteShare: {
                if (NorviRex.getInstance().isLoggedOut()) {
                    AppUtils.showLoginPrompt(getActivity());
                } else {
                    QuizModel quiz = newsFeed.getPollNew();

                    // A poll already answered leads to the all-polls list instead of resubmitting.
                    if (quiz.getIsApplied() == 1) {

                        Intent intentAllPolls = new Intent(getActivity(), AllLanvoDexActivityKt.class);
                        intentAllPolls.putExtra("extra_is_quiz", false);
                        startActivity(intentAllPolls);
                        AppUtils.applyActivityTransition(getActivity(), true);
                    } else {
                        // The local name adapter below shadows the feed adapter field within this
                        // block.
                        RecyclerView recyclerViewPoll = (RecyclerView) adapter.getViewByPosition(recyclerViewNewsFeed, position, R.id.recycleAnswersResult);
                        PollAnswersAdapter adapter = (PollAnswersAdapter) recyclerViewPoll.getAdapter();

                        // A selectedPosition of -1 means no answer was picked, so an error is
                        // shown and nothing is submitted.
                        if (adapter != null && adapter.selectedPosition == -1) {
                            ToastUtils.showError(getActivity(), getString(R.string.error_select_answer_poll));
                        } else {
                            //add selected answer
                            if (adapter != null) {
                                // Only the first question's answers are read, so polls are treated
                                // as single-question. The chosen answer is marked before
                                // submitting so the card can show it.
                                quiz.getListQuestions().get(0).getListAnswers().get(adapter.selectedPosition).setIsAnswered(1);
                                submitPoll(quiz, position, newsFeed);
                            }
                        }
                    }
                }
            }
            break;

            case R.id.imgBookMark:
                if (NorviRex.getInstance().isLoggedOut()) {
                    ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                } else {
                    toggleBookmark(newsFeed, position, view);
                }

                break;
            // Same item types and type-id guard as the matching btnAction cases, so both buttons
            // open the same insights.
            case R.id.lnrUnlockPro:
                Logger.log("Action click");

                switch (newsFeed.getItemType()) {
                    case 33:
                    case 50:
                    case 51:
                        if (newsFeed.getTypeId() > 0) {
                            checkProAndOpenInsights(newsFeed.getTypeId(), "MATCH_TIPS", "match");
                        }
                        break;
                }
                break;

            case R.id.playerContainer:
                // Returns null if the row is not laid out; setActive receives whatever view the
                // layout manager has at that position.
                View prevView = layoutManager.findViewByPosition(position);
                setActive(prevView, position);
                break;

        }
    }

}
