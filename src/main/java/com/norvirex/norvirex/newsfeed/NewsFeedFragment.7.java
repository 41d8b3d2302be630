package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.ActionListener;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.NewsDetailActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.booking.BookGroundDetailActivity;
import com.norvirex.norvirex.booking.LiveStreamProviderDetailsActivityKt;
import com.norvirex.norvirex.booking.OtherServiceProviderDetailsActivityKt;
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt;
import com.norvirex.norvirex.cricketstar.CricketStarLandingActivityKt;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.marketplace.MarketBrandDetailsActivityKt;
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.MatchLiveStreamModel;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.QuizAnswer;
import com.norvirex.norvirex.model.QuizModel;
import com.norvirex.norvirex.model.QuizQuestion;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.story.StoryDetailActivityKt;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.yearlyinnings.PlayerYearlyInningsActivityKt;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import threading.MainThreadRunner;

import mk.ApiService;

import listeners.ClickListener;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiClient;

import app.fragments.ChipSelectionListener;

public class NewsFeedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        ChipSelectionListener, BaseQuickAdapter.RequestLoadMoreListener,
        NewsFeedAdapter.NewsFeedActionListener, ActionListener, ClickListener {
    public TextView notificationCountView;
    public RelativeLayout layoutContainer;
    public TextView chatCountView;
    public ArrayList<StoryHome> storyList;
    public int badgeCount;
    public int pageOffset;
    public int feedPosition;
    public MainNewsFeed selectedFeed;
    public Location location;
    public NewsFeedAdapter adapter;
    public boolean isRefreshing2;
    public boolean cameraPermissionGranted;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    public int clickedPosition;
    public String couponCode;
    public long lastLoadTime;
    public final ApiService adsManager;


    @Override
    public void onStoryClicked(StoryHome storyHome, int position, View v) {
        if (NorviRex.getInstance().isLoggedOut()) {
            AppUtils.showLoginPrompt(getActivity());
        } else {
            Intent storyIntent = null;
            ArrayList<StoryHome> storyHomeArraylist = new ArrayList<>();
            // The list starts with the tapped story and keeps only unviewed stories after it;
            // stories before the position are never included. Example: 5 stories, tap index 2,
            // story 3 viewed, story 4 not, so the list holds indexes 2 and 4.
            for (int i = position; i < storyList.size(); i++) {
                if (i == position) {
                    storyHomeArraylist.add(storyList.get(i));
                } else {
                    if (storyList.get(i).isViewed() == 0) {
                        storyHomeArraylist.add(storyList.get(i));
                    }
                }
            }
            // Type codes 1–4, 6 and 22–31 open the story viewer; codes outside these and the 8–20
            // range below leave the intent null, and the tap then does nothing.
            switch (storyHome.getTypeCode()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                    storyIntent = new Intent(getActivity(), StoryDetailActivityKt.class);
                    storyIntent.putExtra("extra_story", storyHomeArraylist);
                    storyIntent.putExtra("extra_from_scource", "feed");
                    break;
            }

            // This range check runs after the switch and reuses the same extras, so 8–20 behaves
            // like the switch cases; 21 alone goes to the yearly innings screen.
            if (storyHome.getTypeCode() >= 8 && storyHome.getTypeCode() <= 20) {
                storyIntent = new Intent(getActivity(), StoryDetailActivityKt.class);
                storyIntent.putExtra("extra_story", storyHomeArraylist);
                storyIntent.putExtra("extra_from_scource", "feed");
            } else if (storyHome.getTypeCode() == 21) {
                storyIntent = new Intent(getActivity(), PlayerYearlyInningsActivityKt.class);
                // Type 21 always opens the signed-in user's own innings, whichever story was
                // tapped; the year comes from the story's type string.
                storyIntent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
                storyIntent.putExtra("year", storyHome.getType());
                storyIntent.putExtra("extra_from_scource", "story");
            }

            // Analytics failure is caught so it can never block opening the story.
            if (storyIntent != null) {
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("view_story", "categories", storyHome.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivityForResult(storyIntent, 9);
                // Marks the tapped story viewed in the first adapter row, which is assumed to hold
                // the story strip; the index is the tap position in storyList, so both lists must
                // share ordering. An empty adapter list makes get(0) throw.
                if (adapter.getData() != null && adapter.getData().get(0).getStoryHomeArrayList() != null) {
                    adapter.getData().get(0).getStoryHomeArrayList().get(position).setViewed(1);
                }
            }

        }


    }

    /**
     * Routes a media tap by redirect type, matched without regard to case. Most types need a
     * non-zero redirect id; when the id is zero the chain falls through to handleFeedAction.
     * OFFER_POST, GROUND, marketplace_brand and RR_CRICKET_STAR are matched without the id check.
     * A null redirect type throws.
     */
    public final void handleRedirect(Media media, String itemType, MainNewsFeed item) {
        if (media.getRedirectType().equalsIgnoreCase("player") && media.getRedirectId() != 0) {
            Intent i = new Intent(getActivity(), PlayerProfileActivity.class);
            // The profile opens in own-profile mode only when a user is signed in and the id is
            // theirs; the logged-out check comes first so getCurrentUser is not reached for a
            // guest.
            if (!NorviRex.getInstance().isLoggedOut() && (media.getRedirectId() == NorviRex.getInstance().getCurrentUser().getUserId())) {
                i.putExtra("myProfile", true);
            } else {
                i.putExtra("myProfile", false);
            }
            i.putExtra("playerId", media.getRedirectId());
            startActivity(i);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (media.getRedirectType().equalsIgnoreCase("player_state") && media.getRedirectId() != 0) {
            Intent i = new Intent(getActivity(), PlayerProfileActivity.class);
            if (!NorviRex.getInstance().isLoggedOut() && (media.getRedirectId() == NorviRex.getInstance().getCurrentUser().getUserId())) {
                i.putExtra("myProfile", true);
            } else {
                i.putExtra("myProfile", false);
            }
            // Position picks the profile tab: 1 for player_state, 2 for awards, 3 for badges;
            // plain "player" sends none.
            i.putExtra("position", 1);
            i.putExtra("playerId", media.getRedirectId());
            startActivity(i);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (media.getRedirectType().equalsIgnoreCase("player_awards") && media.getRedirectId() != 0) {
            Intent i = new Intent(getActivity(), PlayerProfileActivity.class);
            if (!NorviRex.getInstance().isLoggedOut() && (media.getRedirectId() == NorviRex.getInstance().getCurrentUser().getUserId())) {
                i.putExtra("myProfile", true);
            } else {
                i.putExtra("myProfile", false);
            }
            i.putExtra("position", 2);
            i.putExtra("playerId", media.getRedirectId());
            startActivity(i);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (media.getRedirectType().equalsIgnoreCase("player_badges") && media.getRedirectId() != 0) {
            Intent i = new Intent(getActivity(), PlayerProfileActivity.class);
            if (!NorviRex.getInstance().isLoggedOut() && (media.getRedirectId() == NorviRex.getInstance().getCurrentUser().getUserId())) {
                i.putExtra("myProfile", true);
            } else {
                i.putExtra("myProfile", false);
            }
            i.putExtra("position", 3);
            i.putExtra("playerId", media.getRedirectId());
            startActivity(i);
            AppUtils.applyActivityTransition(getActivity(), true);

        } else if (media.getRedirectType().equalsIgnoreCase("team") && media.getRedirectId() != 0) {
            Intent i = new Intent(getActivity(), TeamDetailProfileActivity.class);
            // Team and association ids are sent as strings, while the other screens receive the
            // numeric id.
            i.putExtra("teamId", String.valueOf(media.getRedirectId()));
            startActivity(i);
            AppUtils.applyActivityTransition(getActivity(), true);

        } else if (media.getRedirectType().equalsIgnoreCase("team_challenge_match") && media.getRedirectId() != 0) {

            Intent i = new Intent(getActivity(), TeamDetailProfileActivity.class);
            i.putExtra("teamId", String.valueOf(media.getRedirectId()));
            i.putExtra("isArrangeMatch", true);
            startActivity(i);
            AppUtils.applyActivityTransition(getActivity(), true);

        } else if (media.getRedirectType().equalsIgnoreCase("tournament") && media.getRedirectId() != 0) {

            Intent tournamentIntent = new Intent(getActivity(), TournamentMatchesActivity.class);
            tournamentIntent.putExtra("tournamentId", media.getRedirectId());
            startActivity(tournamentIntent);
            AppUtils.applyActivityTransition(getActivity(), true);

        } else if (media.getRedirectType().equalsIgnoreCase("match") && media.getRedirectId() != 0) {

            openMatchInsights(media.getRedirectId(), false);

        } else if (media.getRedirectType().equalsIgnoreCase("marketpost") && media.getRedirectId() != 0) {

            Intent tournamentIntent = new Intent(getActivity(), MarketPlacePostDetailActivity.class);
            tournamentIntent.putExtra("market_place_id", media.getRedirectId());
            startActivity(tournamentIntent);
            AppUtils.applyActivityTransition(getActivity(), true);

        } else if (((media.getRedirectType().equalsIgnoreCase("association")) || (media.getRedirectType().equalsIgnoreCase("club"))) && media.getRedirectId() != 0) {

            Intent tournamentIntent = new Intent(getActivity(), AssociationDetailActivity.class);
            tournamentIntent.putExtra("association_id", String.valueOf(media.getRedirectId()));
            startActivity(tournamentIntent);
            AppUtils.applyActivityTransition(getActivity(), true);

        } else if ((media.getRedirectType().equalsIgnoreCase("tournament_organiser")) && media.getRedirectId() != 0) {
            Intent tournamentIntent = new Intent(getActivity(), TournamentOrganizersDetailsActivityKt.class);
            tournamentIntent.putExtra("ecosystemId", media.getRedirectId());
            startActivity(tournamentIntent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if ((media.getRedirectType().equalsIgnoreCase("LIVE_STREAM_PROVIDER")) && media.getRedirectId() != 0) {
            Intent tournamentIntent = new Intent(getActivity(), LiveStreamProviderDetailsActivityKt.class);
            tournamentIntent.putExtra("ecosystemId", media.getRedirectId());
            startActivity(tournamentIntent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if ((media.getRedirectType().equalsIgnoreCase("OTHER_SERVICE_PROVIDER")) && media.getRedirectId() != 0) {
            Intent tournamentIntent = new Intent(getActivity(), OtherServiceProviderDetailsActivityKt.class);
            tournamentIntent.putExtra("ecosystemId", media.getRedirectId());
            startActivity(tournamentIntent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if ((media.getRedirectType().equalsIgnoreCase("NEWS")) && media.getRedirectId() != 0) {
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("newsId", media.getRedirectId());
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if ((media.getRedirectType().equalsIgnoreCase("OFFER_POST"))) {
            // The coupon code is kept on the fragment so the pro screen flow opened next can read
            // it.
            couponCode = media.getCouponCode();
            openProScreen("OFFER_POST", "", false);
        } else if (media.getRedirectType().equalsIgnoreCase("GROUND")) {
            Intent intent = new Intent(getActivity(), BookGroundDetailActivity.class);
            intent.putExtra("groundId", media.getRedirectId());
            intent.putExtra("title", "");
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (media.getRedirectType().equalsIgnoreCase("marketplace_brand")) {
            Intent intent = new Intent(getActivity(), MarketBrandDetailsActivityKt.class);
            intent.putExtra("market_place_brand_id", media.getRedirectId());
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else if (media.getRedirectType().equalsIgnoreCase("RR_CRICKET_STAR")) {

            // Cricket Star needs a signed-in user; guests get the login dialog instead.
            if (!NorviRex.getInstance().isLoggedOut()) {
                Intent intent = new Intent(getActivity(), CricketStarLandingActivityKt.class);
                intent.putExtra("isFromSource", "FEED_BANNER");
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
            } else {
                AppUtils.showLoginPrompt(getActivity());
            }

        } else {
            // Any redirect type not listed, or a listed one with id zero, falls back to the feed
            // item's own subtype action.
            handleFeedAction(item.getDataSubType(), itemType, item);
        }

    }

    /**
     * Sends the user's poll choice and replaces the item's poll with the server's version. Only
     * the first question is sent, so a poll with no questions throws. The progress bar is shown
     * before the request and hidden only in the callback.
     */
    public final void submitPoll(QuizModel quizModel, int position, MainNewsFeed item) {
        progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonData = new JSONObject();
        JSONArray jsonArrayQuestion = new JSONArray();
        try {
            QuizQuestion question = quizModel.getListQuestions().get(0);

            JSONObject questionJSONObject = new JSONObject();
            questionJSONObject.put("question_id", question.getQuestionId());
            questionJSONObject.put("question", question.getQuestion());
            questionJSONObject.put("photo", question.getPhoto());

            JSONArray jsonArrayAnswer = new JSONArray();
            // If no answer is marked answered, answer_id goes out as 0; with several marked, the
            // last one wins.
            int answerId = 0;
            for (int j = 0; j < question.getListAnswers().size(); j++) {
                QuizAnswer ans = question.getListAnswers().get(j);

                JSONObject answerJsonObject = new JSONObject();
                answerJsonObject.put("question_id", question.getQuestionId());
                answerJsonObject.put("question", question.getQuestion());
                answerJsonObject.put("photo", question.getPhoto());
                answerJsonObject.put("answer", ans.getAnswer());
                answerJsonObject.put("answer_id", ans.getAnswerId());
                answerJsonObject.put("isCorrect", ans.getIsCorrect());
                answerJsonObject.put("isAnswered", ans.getIsAnswered());

                if (ans.getIsAnswered() == 1) {
                    answerId = ans.getAnswerId();
                }
                jsonArrayAnswer.put(answerJsonObject);
            }

            questionJSONObject.put("answers", jsonArrayAnswer);
            jsonArrayQuestion.put(questionJSONObject);

            jsonData.put("user_survey_id", quizModel.getUserEngagementId());
            jsonData.put("type", "POLL");
            jsonData.put("answer_id", answerId);
            jsonData.put("question_id", question.getQuestionId());
            jsonData.put("answers", jsonArrayQuestion);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Logger.debug(jsonData.toString());
        String inputRequest = jsonData.toString();
        // The org.json payload is reparsed into a Gson JsonObject because the API call takes that
        // type.
        JsonObject jsonObject = new GsonBuilder()
                .create()
                .fromJson(inputRequest, JsonObject.class);

        ApiCallback mApiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                // The callback can arrive after the fragment is detached, so it returns before
                // touching views or the activity.
                if (!isAdded())
                    return;

                progressBar.setVisibility(View.GONE);

                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                } else {
                    try {
                        JSONObject responseObject = baseResponse.getJsonObject();
                        Logger.log("jsonObject " + responseObject.toString());
                        QuizModel newQuizModel = new QuizModel(responseObject, true, getActivity());
                        item.setPollNew(newQuizModel);
                        // Writes back at the position captured when the poll was submitted; if the
                        // list changed meanwhile, a different row is replaced.
                        getAdapter(NewsFeedFragment.this).getData().set(position, item);
                        getAdapter(NewsFeedFragment.this).notifyItemChanged(position);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        };
        ApiClient.enqueue("submit-quiz_data", NorviRex.apiService.submitQuizData(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), jsonObject), mApiCallback);
    }

    @Override
    public void deactivate(View view, int position) {
        Logger.log("------deactivate" + position);
        handleItemDeactivated();
    }

    @Override
    public void onLiveStreamClicked(MatchLiveStreamModel model) {
        Intent intent = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
        intent.putExtra("extra_video_id", model.getVideoId());
        intent.putExtra("extra_facebook_video_url", model.getFacebookUrl());
        intent.putExtra("extra_video_status", model.getStatus());
        intent.putExtra("extra_video_ids", model.getYoutubeId());
        intent.putExtra("match_id", model.getMatchId());
        intent.putExtra("tournament_id", model.getTournamentId());
        intent.putExtra("extra_is_live", true);
        intent.putExtra("extra_show_score_link", true);
        startActivity(intent);
    }

    public void setCountLabel(final int count) {
        // The count is stored even when no badge view exists yet, and the view update is posted to
        // the main thread because this may be called from elsewhere.
        badgeCount = count;
        if (chatCountView != null) {
            MainThreadRunner.post(new Runnable() {
                @Override
                public void run() {
                    // Zero hides the badge instead of showing "0".
                    if (count == 0) {
                        chatCountView.setVisibility(View.GONE);
                    } else {
                        chatCountView.setVisibility(View.VISIBLE);
                        chatCountView.setText(String.valueOf(count));
                    }
                }
            });
        }
    }

    /**
     * Empty data does nothing. Text without "http" or "www" is dialled after a confirm dialog;
     * Play Store links open directly; other links may pass a disclaimer first.
     */
    public final void handleCallOrLink(String data, MainNewsFeed item) {
        if (!AppUtils.isEmptyString(data)) {
            // Anything that is not a web link is treated as a phone number
            if (!(data.contains("http") || data.contains("www"))) {
                View.OnClickListener onClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id = view.getId();

                        if (id == R.id.btnCancel) {
                            // Call confirm and cancel are tracked only for item type 30.
                            if (item.getItemType() == 30) {
                                trackCallAction(NewsFeedFragment.this, item.getId(), "FEED_CALL_NO", item);
                            }
                        } else if (id == R.id.btnAction) {
                            if (item.getItemType() == 30) {
                                trackCallAction(NewsFeedFragment.this, item.getId(), "FEED_CALL_YES", item);
                            }

                            // Devices with no dialer throw here, so the error is shown as a toast
                            // instead of crashing.
                            try {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showError(getActivity(), getString(R.string.error_device_not_supported));
                            }
                        }
                    }
                };

                AppUtils.showAlertDialog(getActivity(), getString(R.string.call_now), getString(R.string.title_call_person), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel)
                        , onClick, false);
            } else {
                if (data.contains("play.google")) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(data)));
                } else {
                    // When the disclaimer is on, the link opens only from the dialog's action
                    // button; cancelling does nothing.
                    if (item.getIsDisclaimerEnabled() == 1) {
                        View.OnClickListener onClick1 = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int id = view.getId();

                                if (id == R.id.btnAction) {
                                    openUrl(data);
                                }
                            }
                        };
                        AppUtils.showAlertDialog(getActivity(), item.getDisclaimerTitle(), item.getDisclaimerDesc(), "", true, 3, item.getDisclaimerBtnText(), "", onClick1, false);
                    } else {
                        openUrl(data);
                    }
                }


            }
        }
    }

    public void setAnimatedCount(final int count) {
        // The notification count is stored in pageOffset, and the view update is posted to the
        // main thread.
        pageOffset = count;
        if (notificationCountView != null) {

            MainThreadRunner.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Zero hides the badge; any other count shows it and shakes the container.
                        // Errors, for example a detached activity during loadAnimation, are caught
                        // and logged.
                        if (count == 0) {
                            notificationCountView.setVisibility(View.GONE);
                        } else {
                            notificationCountView.setVisibility(View.VISIBLE);
                            notificationCountView.setText(Integer.toString(count));
                            Animation animShake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_view);
                            layoutContainer.startAnimation(animShake);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}
