/*
 * Shows badges fetched from the API, either a player's paged badges in a three-column grid
 * (loadBadges, continued by onLoadMoreRequested) or a match's badges in a single list
 * (loadMatchBadges). Both responses are parsed into Gamification objects kept in gamifications,
 * which the adapters display and the click handlers index by adapter position. Both requests use
 * the "get_badges" tag that onDestroy cancels. The loading and canLoadMore flags gate paging so
 * that only one page request runs at a time. Taps open badge details, the leaderboard or a share
 * sheet, depending on the hosting activity; sharing builds one bitmap from the tapped row's view
 * plus logo, title and footer layers.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.badges.BadgeDetailActivity;
import com.norvirex.norvirex.badges.BadgeLederboardActivity;
import com.norvirex.norvirex.badges.BadgesAdapter;
import com.norvirex.norvirex.insights.InsightsDialogFragment;
import com.norvirex.norvirex.model.Gamification;
import com.norvirex.norvirex.model.PlayerData;
import com.norvirex.norvirex.scorecard.MatchBadgesAdapter;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.WhatsAppPopupFragment;
import com.google.gson.JsonArray;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import com.norvirex.android.util.AppConstants;
import utils.PrefKeys;
import utils.SharedPrefs;

import app.api.ApiCallback;
import app.api.ApiClient;

public class BadgesFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Shared by both adapters and the click handlers, which read it by position; the first
     * response's badges are added here before an adapter is built on this list.
     */
    public ArrayList<Gamification> gamifications = new ArrayList<>();
    /**
     * While a player-badge request is in flight, loading is true and canLoadMore is false.
     * canLoadMore is also false before the first request, which is how loadBadges tells the first
     * load from a later page.
     */
    public boolean loading = false, canLoadMore = false;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    public BadgesAdapter badgesAdapter;
    /**
     * Last successful response of either request; its page info decides whether
     * onLoadMoreRequested asks for another page and when load-more is ended.
     */
    public BaseResponse pageResponse;
    /**
     * Set from the tapped badge just before createShareImage reads it as the share text.
     */
    public String shareMessage;
    public View shareView;
    /**
     * Not assigned in this class; loadBadges requests this player's badges, and the WhatsApp popup
     * appears only when it equals the logged-in user's id.
     */
    public int playerId;
    /**
     * Only read for the detail screen's extras; when null they fall back to empty strings and 0.
     */
    public PlayerData player;
    public MatchBadgesAdapter matchBadgesAdapter;

    /**
     * Show whats app popup
     */
    public final void showWhatsAppPopup() {

        /*allow user to share data on whats app*/

        if (!NorviRex.getInstance().isLoggedOut() && NorviRex.getInstance().getCurrentUser().getUserId() == playerId) {
            // The popup is offered only when the viewer is logged in and is the player shown, this
            // stored count is 0 and WhatsApp is installed; in every other case nothing happens.
            int popupCount = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).getInt("pref_key_user_whatsapp_permission");
            if (popupCount == 0) {

                // The stored string is passed on unparsed as the dialog's "json_data" argument.
                String configMessage = SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).getString("pref_key_user_whatsapp_popup_badges");
                if (AppUtils.isWhatsAppInstalled(getActivity())) {
                    WhatsAppPopupFragment whatsAppPopup = WhatsAppPopupFragment.Companion.create();
                    // Back presses and outside touches cannot dismiss the dialog, so it must close
                    // itself.
                    whatsAppPopup.setCancelable(false);
                    whatsAppPopup.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    Bundle bundle = new Bundle();
                    bundle.putString("json_data", configMessage);
                    whatsAppPopup.setArguments(bundle);
                    whatsAppPopup.show(getActivity().getSupportFragmentManager(), "Dialog Fragmenft");
                }
            }
        }
    }

    /**
     * With isShow false only the empty view is hidden. With true it shows the blank-badge image
     * with text as the title and hides the detail text and action button; callers pass either the
     * server's error message or the no-badges string.
     */
    public final void showEmptyState(boolean isShow, String text) {
        if (!isShow) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.badge_blank_stat);
            tvTitle.setText(text);
            tvDetail.setVisibility(View.GONE);
            viewEmpty.findViewById(R.id.btnAction).setVisibility(View.GONE);
        }
    }

    /**
     * Later pages pass the next page number and datetime taken from pageResponse by
     * onLoadMoreRequested.
     */
    public final void loadBadges(final Long page, Long datetime) {

        // canLoadMore is false only before the first response or while a request is running, so
        // the full progress bar shows for the first load; later pages rely on the adapter's
        // load-more footer.
        if (!canLoadMore)
            progressBar.setVisibility(View.VISIBLE);
        // Clearing canLoadMore and setting loading blocks onLoadMoreRequested from starting a
        // second request until this one answers.
        canLoadMore = false;
        loading = true;
        txt_error.setVisibility(View.GONE);

        ApiClient.enqueue("get_badges", NorviRex.apiService.getPlayerBadges(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), playerId, page, datetime), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {

                // The response can arrive after the fragment has left its activity. Touching views
                // or calling getString then would fail, so the response is dropped.
                if (!isAdded()) {
                    //Fragment is not active
                    return;
                }

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // On error both flags are reset so a later load-more can retry, and loadMoreFail
                // lets the adapter show its failure state. If badges are already listed they stay
                // and the method returns; otherwise the message fills the empty view.
                if (err != null) {
                    canLoadMore = true;
                    loading = false;

                    Logger.debug("getPlayerTeams err " + err);

                    if (badgesAdapter != null)
                        badgesAdapter.loadMoreFail();

                    //show error in empty view
                    if (gamifications.size() > 0) {
                        return;
                    }

                    showEmptyState(true, err.getMessage());
                    recyclerView.setVisibility(View.GONE);

                } else {
                    pageResponse = baseResponse;
                    ArrayList<Gamification> playersList = new ArrayList<>();
                    // The data arrives as a Gson JsonArray. It is serialized and re-parsed with
                    // org.json because Gamification is built from a JSONObject. A payload that is
                    // not an array fails at this cast, outside the try.
                    JsonArray object = (JsonArray) baseResponse.getData();
                    try {
                        JSONArray jsonArray = new JSONArray(object.toString());
                        Logger.debug("getPlayerBadges " + object);

                        // With no activity nothing is parsed or added, but the flags below are
                        // still reset.
                        if (getActivity() != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Gamification playerTeamsModel = new Gamification(jsonObject);
                                playersList.add(playerTeamsModel);
                            }

                            // A null adapter means this is the first page, so the grid and its
                            // adapter are built on gamifications.
                            if (badgesAdapter == null) {
                                gamifications.addAll(playersList);

                                //set badges adapter
                                badgesAdapter = new BadgesAdapter(getActivity(), R.layout.raw_badge_item, gamifications);
                                badgesAdapter.setEnableLoadMore(true);
                                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                                recyclerView.setAdapter(badgesAdapter);
                                // The load-more listener is registered only after the adapter is
                                // attached to the RecyclerView.
                                badgesAdapter.setOnLoadMoreListener(BadgesFragment.this, recyclerView);
                                //no paging info, so nothing more to load
                                if (pageResponse != null && !pageResponse.hasPage()) {
                                    badgesAdapter.loadMoreEnd(true);
                                }

                                /*show WhatsApp popup*/

                                showWhatsAppPopup();
                            } else {
                                // Later pages are appended through the adapter. A next page of 0
                                // marks the last page and ends load-more.
                                badgesAdapter.addData(playersList);
                                badgesAdapter.loadMoreComplete();

                                if (pageResponse != null && pageResponse.hasPage()) {
                                    if (pageResponse.getPage().getNextPage() == 0) {
                                        badgesAdapter.loadMoreEnd(true);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Reached after success and after a parse failure alike, so paging is never
                    // left blocked.
                    canLoadMore = true;
                    // An empty list after a successful response shows the no-badges message in the
                    // empty view.
                    if (gamifications.size() == 0) {
                        if (getActivity() != null) {
                            showEmptyState(true, getString(R.string.no_badges_found));
                        }
                    }
                    loading = false;
                }
            }
        });
    }

    /**
     * The pro check applies only when the premium setting for this leaderboard is 1. In that case
     * logged-out or non-pro users get the upsell dialog and nothing opens, and an empty badge list
     * also stops here. When the setting is null or not 1, the leaderboard opens directly.
     */
    public final void openLeaderboard(int gamificationId) {

        if (NorviRex.getInstance().getPremiumFeaturesSettings() != null && NorviRex.getInstance().getPremiumFeaturesSettings().getPlayerWithThisBadgeLeaderboard() == 1) {
            if (NorviRex.getInstance().isLoggedOut() || (NorviRex.getInstance().getCurrentUser().getIsPro() != 1)) {

                //show pro users popup
                InsightsDialogFragment insightsDialogFragment = InsightsDialogFragment.Companion.newInstance("players_with_badge");
                insightsDialogFragment.show(getChildFragmentManager(), insightsDialogFragment.getTag());
                return;
            }
            if (gamifications.size() == 0) {
                return;
            }
        }
        // The leaderboard screen receives only the badge's gamification id.
        Intent intentLeaderboard = new Intent(getActivity(), BadgeLederboardActivity.class);
        intentLeaderboard.putExtra("gamification_id", gamificationId);
        startActivity(intentLeaderboard);
        AppUtils.applyActivityTransition(getActivity(), true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_player_matches, container, false);
        // Binding must run before any view field is used below.
        ButterKnife.bind(this, view);

        // A placeholder grid; loadBadges and loadMatchBadges each set their own layout manager
        // when they build an adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 3));
        // The listener sits on the RecyclerView, so it serves whichever adapter is attached later.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Child clicks act only inside ScoreBoardActivity, where the match list is shown,
                // which is why the share row is looked up through matchBadgesAdapter.
                if (getActivity() != null && getActivity() instanceof ScoreBoardActivity) {
                    if (view.getId() == R.id.layLeaderboard) {
                        openLeaderboard(gamifications.get(position).getGamificationId());
                    } else if (view.getId() == R.id.layShare) {
                        shareMessage = gamifications.get(position).getShareMessage();
                        shareView = matchBadgesAdapter.getViewByPosition(recyclerView, position, R.id.layShareView);
                        shareBadgeImage(shareView);

                    }
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.debug("PLayer Id " + playerId);
                // Row taps act only inside PlayerProfileActivity, opening the detail screen with
                // the tapped position and the full list.
                if (getActivity() != null && getActivity() instanceof PlayerProfileActivity) {

                    Intent intentPlayerBadges = new Intent(getActivity(), BadgeDetailActivity.class);

                    intentPlayerBadges.putExtra("position", position);
                    intentPlayerBadges.putExtra("playerId", playerId);
                    intentPlayerBadges.putExtra("my_badges", false);
                    intentPlayerBadges.putExtra("Selected Player", player != null ? player.getName() : "");
                    intentPlayerBadges.putExtra("photo_url", player != null ? player.getProfilePhoto() : "");
                    intentPlayerBadges.putExtra("extra_is_pro_user", player != null ? player.getIsPlayerPro() : 0);
                    // The ArrayList travels as a Serializable extra.
                    intentPlayerBadges.putExtra("badges_list", gamifications);

                    startActivity(intentPlayerBadges);
                    AppUtils.applyActivityTransition(getActivity(), true);
                }
            }
        });

        return view;
    }

    @Override
    public void onLoadMoreRequested() {
        // This log checks for page info the same way as the condition below.
        Logger.debug("LOAD MORE " + (pageResponse != null && pageResponse.hasPage() && pageResponse.getPage().hasNextPage()));
        // The next page is requested only when no request is running, the previous one has
        // finished, and the last response announces a next page.
        if (!loading && canLoadMore) {
            if (pageResponse != null && pageResponse.hasPage() && pageResponse.getPage().hasNextPage()) {
                loadBadges(pageResponse.getPage().getNextPage(), pageResponse.getPage().getDatetime());
                return;
            }
        }
        // Otherwise load-more is ended after 1.5 s if canLoadMore is still true. While a request
        // is running canLoadMore is false, so the pending call does nothing. The no-argument
        // Handler posts to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //enabling when page is the last
                if (canLoadMore) {
                    badgesAdapter.loadMoreEnd(true);
                }
            }
        }, 1500);
    }

    @Override
    public void onDestroy() {
        // Cancels both the player and match requests, since they share this tag; the fragment loads
        // only once, so a request is not cancelled while the user is merely away.
        ApiClient.cancel("get_badges");
        super.onDestroy();
    }

    /**
     * Match badges come in one response with no paging; the adapter is built only on the first
     * successful response, and loading and canLoadMore are left untouched.
     */
    public void loadMatchBadges(int matchId) {
        ApiClient.enqueue("get_badges", NorviRex.apiService.getMatchBadges(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), matchId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {

                if (!isAdded()) {
                    //Fragment is not active
                    return;
                }

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                if (err != null) {
                    Logger.debug("getPlayerTeams err " + err);

                    //show error in empty view
                    showEmptyState(true, err.getMessage());
                    // This cast requires viewEmpty's parent to be a RelativeLayout. The rule
                    // centers the error message in it.
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                    param.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    viewEmpty.setLayoutParams(param);
                    recyclerView.setVisibility(View.GONE);

                } else {
                    pageResponse = baseResponse;
                    ArrayList<Gamification> playersList = new ArrayList<>();
                    JsonArray object = (JsonArray) baseResponse.getData();
                    try {
                        JSONArray jsonArray = new JSONArray(object.toString());
                        Logger.debug("getPlayerBadges " + object);

                        if (getActivity() != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Gamification playerTeamsModel = new Gamification(jsonObject);
                                playersList.add(playerTeamsModel);
                            }

                            if (matchBadgesAdapter == null) {
                                gamifications.addAll(playersList);

                                //set match badges adapter
                                matchBadgesAdapter = new MatchBadgesAdapter(getActivity(), R.layout.raw_match_gamification, gamifications);
                                // Match badges use a dark background and a single vertical list
                                // instead of the player grid.
                                recyclerView.setBackgroundResource(R.color.color_434D55);
                                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                recyclerView.setAdapter(matchBadgesAdapter);
                                /*show WhatsApp popup*/
                                showWhatsAppPopup();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void setWhatsappPermissionsNotNow() {
        // Stores the current time in epoch milliseconds under the WhatsApp not-now key.
        SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).putLong(AppConstants.PREF_USER_WHATSAPP_PERMISSION_NOT_NOW_LAST_NUDGE, System.currentTimeMillis());
    }

    public void saveBadgesViewTime() {
        //save badge' last activity time
        SharedPrefs.getInstance(getActivity(), PrefKeys.PREFS_NAME).putLong(PrefKeys.KEY_BADGES_VIEW_TIME, System.currentTimeMillis());
    }

    /**
     * The share image is stacked top to bottom: logo band, title with a clap image at each end, a
     * snapshot of shareView, then a footer carrying the website text. Every step sits in one try,
     * so any failure only prints a trace and no sheet appears. For example, Bitmap.createBitmap
     * throws when shareView has zero width or height.
     */
    public final void createShareImage(View shareView) {
        try {
            Bitmap bmLogo = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            // The band is 20 px taller than the logo, and the logo is drawn at y = 10, leaving 10
            // px above and below. It is centered horizontally: a 600 px view and a 150 px logo
            // give x = 300 − 75 = 225.
            Bitmap bmLogoMargin = Bitmap.createBitmap(shareView.getWidth(), bmLogo.getHeight() + 20, Bitmap.Config.ARGB_8888);
            Canvas canvasLogoMargin = new Canvas(bmLogoMargin);
            canvasLogoMargin.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
            canvasLogoMargin.drawBitmap(bmLogo, (shareView.getWidth() / 2) - (bmLogo.getWidth() / 2), 10, null);


            Bitmap bmBg = BitmapFactory.decodeResource(getResources(), R.drawable.badge_share_bg);

            Bitmap bmOverlay = Bitmap.createBitmap(shareView.getWidth(), shareView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvasOverlay = new Canvas(bmOverlay);

            // Renders the row's current appearance, at its own size, into the overlay bitmap.
            shareView.draw(canvasOverlay);

            Bitmap clapLeft = BitmapFactory.decodeResource(getResources(), R.drawable.left_clap);
            // The right clap is the left one mirrored.
            Bitmap clapRight = AppUtils.flipHorizontal(clapLeft);


            Bitmap btmTitle = AppUtils.createTitleBitmap(getActivity(), shareView.getWidth(), AppUtils.dpToPx(getActivity(), 100), R.color.white, R.color.dark_gray, AppUtils.dpToPx(getActivity(), 65), getString(R.string.congratulations), AppUtils.dpToPx(getActivity(), 28), "");

            Bitmap bmRightMargin = Bitmap.createBitmap(shareView.getWidth(), AppUtils.dpToPx(getActivity(), 40), Bitmap.Config.ARGB_8888);
            Canvas canvasMargin = new Canvas(bmRightMargin);

            Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));

            Paint myPaint = new Paint();
            myPaint.setColor(ContextCompat.getColor(getActivity(), R.color.color_72797f));
            myPaint.setTextAlign(Paint.Align.CENTER);
            myPaint.setTypeface(myTypeface);
            myPaint.setTextSize(AppUtils.dpToPx(getActivity(), 14));
            canvasMargin.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color_old));

            // The website text is centered on the footer's midline, with its baseline at 20 dp.
            canvasMargin.drawText(getString(R.string.website_link), canvasMargin.getWidth() / 2, AppUtils.dpToPx(getActivity(), 20), myPaint);

            // Height is the logo band (logo height plus its 20 px padding) and the other layers.
            Bitmap bmOverall = Bitmap.createBitmap(bmOverlay.getWidth(), (bmOverlay.getHeight() + bmLogo.getHeight() + 20) + btmTitle.getHeight() + bmRightMargin.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvasFinal = new Canvas(bmOverall);
            canvasFinal.drawColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
            canvasFinal.drawBitmap(bmLogoMargin, 0f, 0f, null);
            canvasFinal.drawBitmap(btmTitle, 0f, bmLogo.getHeight() + 20, null);
            canvasFinal.drawBitmap(clapLeft, 0f, bmLogo.getHeight() + 20, null);
            // The right clap is placed 70 dp in from the right edge, at the top of the title
            // layer.
            canvasFinal.drawBitmap(clapRight, bmOverlay.getWidth() - AppUtils.dpToPx(getActivity(), 70), bmLogo.getHeight() + 20, null);
            // Starts under the logo band and the title.
            canvasFinal.drawBitmap(bmOverlay, 0f, bmLogo.getHeight() + 20 + btmTitle.getHeight(), null);
            // The footer goes below the snapshot; in the example above it starts at 100 + 200 +
            // 400 = 700.
            canvasFinal.drawBitmap(bmRightMargin, 0f, bmLogo.getHeight() + 20 + btmTitle.getHeight() + bmOverlay.getHeight(), null);
            canvasFinal.drawBitmap(bmBg, 0f, bmLogo.getHeight() + 20, null);

            //share badge image
            ShareBottomSheetFragment f = ShareBottomSheetFragment.newInstance(bmOverall);
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", shareMessage);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Badges share");
            bundle.putString("extra_share_content_name", "");
            f.setArguments(bundle);
            f.show(getChildFragmentManager(), f.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The child-click handler calls this with the tapped row's share view.
     */
    public final void shareBadgeImage(View view) {
        createShareImage(view);
    }
}
