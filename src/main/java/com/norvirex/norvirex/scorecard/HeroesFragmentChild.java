/*
 * Shows a match's heroes (player of the match, best batter, best bowler) in a list. The list is
 * loaded from the match-heroes API each time onTabVisible runs. Each row lets the user endorse the
 * hero, share an image built from the row, open the photo, or pick a replacement hero. The
 * replacement comes back through onActivityResult, is confirmed in showChangeHeroDialog and sent
 * by updateHero, which then reloads the list. players and heroTypeIndexes are parallel lists that
 * loadMatchHeroes rebuilds together and that endorsement and sharing read. The host activity is
 * cast to ScoreBoardActivity for its matchKey, team names and heroChangePending flag.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.request.EndorsePlayerRequest;
import com.norvirex.norvirex.api.request.UpdateNorviRexRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.MatchTeamActivity;
import com.norvirex.norvirex.model.Player;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;
import logging.Logger;
import app.api.ApiCallback;
import app.api.ApiClient;
import utils.AppUtils;

public class HeroesFragmentChild extends Fragment implements View.OnClickListener {
    @BindView(R.id.rel_progress)
    RelativeLayout rel_progress;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * Built anew by every load that parses and finds the fragment still attached, and null before
     * the first such load.
     */
    public MatchHeroesAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Sent as-is as the team id in every endorsement request.
     */
    public int teamId;
    public boolean showHeroes;

    /**
     * Row view captured when its share button is tapped; prepareShare copies it to coreView and it
     * is rendered into the shared bitmap.
     */
    public View shareView;
    public View coreView;
    /**
     * Set only when a response contains a player of the match and never cleared, so a later
     * response without one leaves the previous player here. It is the "current" card in the
     * change-hero dialog.
     */
    public Player playerOfTheMatch;
    public View rootView;

    public boolean fromMatch;
    public int matchId;
    public String matchKey;
    /**
     * Index into players of the row being shared, used to pick that hero's type label for the
     * share text.
     */
    public int selectedPosition;
    public String shareUrl;
    public List<Player> players = new ArrayList<>();
    /**
     * For each entry of players at the same index, its hero type: 0 player of the match, 1 best
     * batter, 2 best bowler. Both lists are cleared and filled together, so they always have the
     * same length.
     */
    private final List<Integer> heroTypeIndexes = new ArrayList<>();
    /**
     * Kept so the next load can detach it before attaching a new one.
     */
    private OnItemClickListener heroesItemClickListener;
    /**
     * The positive button sends an update only while this is false, and tapping the second card
     * sets it to false.
     */
    public boolean heroChangePending = false;

    /**
     * Builds a confirm dialog showing the current hero on the first card and the proposed player
     * on the second. Its positive button dismisses the dialog and, when heroChangePending is
     * false, sends changePlayer's id through updateHero.
     */
    public final void showChangeHeroDialog(Player currentPlayer, Player changePlayer) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.CustomAlertDialogStyle);
        View dialogLayout = getActivity().getLayoutInflater().inflate(R.layout.raw_dialog_strike_change, null);
        alertDialogBuilder.setView(dialogLayout);
        AlertDialog alertDialogLeaveContest = alertDialogBuilder.create();
        alertDialogLeaveContest.setCancelable(true);
        TextView tvTitle = (TextView) dialogLayout.findViewById(R.id.tvTitle);
        TextView tvDesc = dialogLayout.findViewById(R.id.tvDesc);
        tvTitle.setText(getString(R.string.title_change_hero));
        tvDesc.setVisibility(View.VISIBLE);
        tvDesc.setText(getString(R.string.title_change_hero_desc));
        View viewBatsman1 = dialogLayout.findViewById(R.id.viewBatsman1);
        View viewBatsman2 = dialogLayout.findViewById(R.id.viewBatsman2);


        LinearLayout llStrikeHint = dialogLayout.findViewById(R.id.layHeroTag);
        llStrikeHint.setVisibility(View.VISIBLE);

        // Only the second card gets a listener, so the first card cannot be chosen.
        viewBatsman2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heroChangePending = false;
                selectCard(viewBatsman2);
                deselectCard(viewBatsman1);
            }
        });

        ImageView imgPlayer1 = viewBatsman1.findViewById(R.id.imgPlayer);
        ImageView imgPlayer2 = viewBatsman2.findViewById(R.id.imgPlayer);
        TextView tvPlayer1 = viewBatsman1.findViewById(R.id.tvPlayerName);
        TextView tvPlayer2 = viewBatsman2.findViewById(R.id.tvPlayerName);
        tvPlayer1.setText(currentPlayer.getPlayerName());
        tvPlayer2.setText(changePlayer.getName());

        AppUtils.loadImage(getContext(), currentPlayer.getPhoto(), imgPlayer1, false, false, -1, false, null, "m", "user_profile/");
        AppUtils.loadImage(getContext(), changePlayer.getPhoto(), imgPlayer2, false, false, -1, false, null, "m", "user_profile/");


        // the newly selected player starts out as the chosen card
        viewBatsman2.callOnClick();
        //on No button click
        dialogLayout.findViewById(R.id.btnNegative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogLeaveContest.dismiss();
            }
        });

        //on Yes button click
        dialogLayout.findViewById(R.id.btnPositive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogLeaveContest.dismiss();
                // callOnClick above has already run the card listener, so at this point the flag
                // is false unless something else set it later.
                if (!heroChangePending) {
                    updateHero(changePlayer.getPkPlayerId());
                }
            }
        });


        alertDialogLeaveContest.show();
    }

    /**
     * v must be a CardView (the cast fails otherwise) containing imgSelected and
     * cvSelectedBackground. This undoes selectCard: white background, both selection marks hidden
     * and elevation back from 10 to 4.
     */
    public final void deselectCard(View v) {
        CardView cardPlayer1 = (CardView) v;
        cardPlayer1.setCardBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        v.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardPlayer1.setCardElevation(4);
    }

    /**
     * With status true, shows the white blank-state panel with msg as its title and hides the
     * detail line. With status false, only hides the panel, so msg is ignored.
     */
    public final void showEmptyState(boolean status, String msg) {
        if (status) {
            viewEmpty.setVisibility(View.VISIBLE);
            viewEmpty.setBackgroundResource(R.color.white);
            ivImage.setImageResource(R.drawable.matchcricheroes_blankstate);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the logged-in user's endorsement for the hero at pos. The request sends the hero's
     * type (1 player of the match, 2 best batter, 3 best bowler), whichever heroes are missing. The
     * card is refreshed in place from the returned totals, and the
     * share button is animated only after a successful parse.
     */
    public final void endorsePlayer(final int pkPlayerId, int endorseVal, final int pos, final View shareBtnView) {
        final Player endorsedPlayer = players.get(pos);
        // The hero type is heroTypeIndexes at pos plus 1. For example, if the response had no best
        // batter, players is [match, bowler] and heroTypeIndexes is [0, 2], so tapping position 1
        // sends type "3", not "2".
        final EndorsePlayerRequest endorsePlayerRequest = new EndorsePlayerRequest(String.valueOf(matchId),
                String.valueOf(teamId), String.valueOf(heroTypeIndexes.get(pos) + 1), pkPlayerId, endorseVal);

        ApiClient.enqueue("endorse-player", NorviRex.apiService.endorsePlayer(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), endorsePlayerRequest), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The spinner is hidden before checking the outcome, so it goes away on error as
                // well. An error is only logged, and the card keeps its old counts.
                rel_progress.setVisibility(View.GONE);
                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                    return;
                }

                // A null data object leaves the card unchanged and skips the share-button
                // animation.
                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                if (jsonObject != null) {
                    Logger.log("jsonObject " + jsonObject);
                    Logger.log("API CALLED" + jsonObject.get("total_endorse_count"));
                    try {
                        JSONObject json = new JSONObject(jsonObject.toString());
                        AppUtils.animateView(getActivity(), shareBtnView);
                        // The reply is matched to the hero that was tapped, wherever it now sits.
                        // If a reload dropped that hero, the counts are not applied.
                        int index = players.indexOf(endorsedPlayer);
                        if (index >= 0) {
                            players.get(index).setEndorse(json.optInt("total_endorse_count"));
                            players.get(index).setIsEndorsed(json.optInt("is_loggedin_endorse"));
                            adapter.notifyItemChanged(index);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Stacks the app logo (drawn 10px from the top), then b (drawn at logo height + 20), then a
     * 90px footer with the website text. The result is b's width and logo height + b's height + 110
     * tall. The footer is drawn at logo height + b's height + 20, right below b. Returns null on
     * any failure.
     */
    public final Bitmap addFooter(Bitmap b) {
        try {
            Bitmap image = BitmapFactory.decodeResource(getResources(),
                    R.drawable.norvirex_logo);
            int mFooterHeight = 90;
            int c = 20;
            int cWidth = b.getWidth();// give ur image width
            int cHeight = b.getHeight();// give ur image height
            Bitmap footerBitmap = Bitmap.createBitmap(cWidth, mFooterHeight,
                    Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(footerBitmap);

            Typeface tfGoogleMediumTypeface;
            tfGoogleMediumTypeface = Typeface.createFromAsset(getActivity().getAssets(),
                    getString(R.string.font_sourcesans_pro_regular));
            Paint mPaint = new Paint();
            mPaint.setColor(ContextCompat.getColor(getActivity(), R.color.gray_text));
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTypeface(tfGoogleMediumTypeface);
            mPaint.setTextSize(AppUtils.dpToPx(getActivity(), 14));
            mCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color_old));
            // The text is centred horizontally, with its baseline 50px down the 90px strip.
            mCanvas.drawText(getString(R.string.website_link), mCanvas.getWidth() / 2, 50, mPaint);

            // Worked example: with b 600x400 and a logo 100 tall, the result is 600x610. The logo
            // is at y=10, b is at y=120, and the footer runs from y=520 to 610.
            int bottomHeight = image.getHeight();
            Bitmap result = null;
            result = Bitmap
                    .createBitmap(cWidth, (cHeight + bottomHeight + mFooterHeight + c),
                            Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
            // Centres the logo horizontally over b's width.
            canvas.drawBitmap(image, b.getWidth() / 2 - image.getWidth() / 2, 10, null);
            canvas.drawBitmap(b, 0, bottomHeight + 20, null);
            canvas.drawBitmap(footerBitmap, 0, bottomHeight + cHeight + c, null);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shows the spinner and fetches the heroes for matchId. It then rebuilds players,
     * heroTypeIndexes and the adapter, and reattaches the row click listener. Errors and empty
     * data show the blank state instead.
     */
    public final void loadMatchHeroes() {
        rel_progress.setVisibility(View.VISIBLE);

        ApiClient.enqueue("get_match_heroes", NorviRex.apiService.getMatchHeroes(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), matchId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                rel_progress.setVisibility(View.GONE);
                if (errorResponse != null) {
                    // The server's message becomes the blank-state title.
                    showEmptyState(true, errorResponse.getMessage());
                    return;
                }
                showEmptyState(false, "");
                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                // A success with no data is treated like an empty list.
                if (jsonObject == null) {
                    showEmptyState(true, getActivity().getString(R.string.match_heroes_mesg));
                    return;
                }
                Logger.log("jsonObject " + jsonObject);
                try {
                    JSONObject json = new JSONObject(jsonObject.toString());
                    // Both lists are cleared before refilling so their indexes stay aligned. If
                    // parsing throws here, they stay empty and the old adapter keeps the old list
                    // object.
                    players.clear();
                    heroTypeIndexes.clear();

                    // Heroes are added in a fixed order (match, batter, bowler), skipping any that
                    // are absent or empty. heroTypeIndexes records which type each slot holds.
                    if (json.optJSONObject("player_of_the_match") != null && !AppUtils.isEmptyString(json.optJSONObject("player_of_the_match").toString())) {
                        playerOfTheMatch = new Player(json.optJSONObject("player_of_the_match"), "Player Of The Match", true, 1);
                        players.add(playerOfTheMatch);
                        heroTypeIndexes.add(0);
                    }
                    if (json.optJSONObject("best_batsman") != null && !AppUtils.isEmptyString(json.optJSONObject("best_batsman").toString())) {
                        Player player = new Player(json.optJSONObject("best_batsman"), "Best Batter", true, 2);
                        players.add(player);
                        heroTypeIndexes.add(1);
                    }
                    if (json.optJSONObject("best_bowler") != null && !AppUtils.isEmptyString(json.optJSONObject("best_bowler").toString())) {
                        Player player = new Player(json.optJSONObject("best_bowler"), "Best Bowler", true, 3);
                        players.add(player);
                        heroTypeIndexes.add(2);
                    }

                    // With no heroes the blank state is shown, but an empty adapter is still
                    // attached below.
                    if (players.size() == 0) {
                        showEmptyState(true, getActivity().getString(R.string.match_heroes_mesg));
                    }
                    if (getActivity() != null) {
                        // The adapter shares the players list itself, so changes made to players
                        // by endorsePlayer show up after notifyItemChanged.
                        adapter = new MatchHeroesAdapter(R.layout.raw_heroes_new_match, players, ((ScoreBoardActivity) getActivity()).heroChangePending);
                        recyclerView.setAdapter(adapter);
                    }
                    // Each load replaces the listener added by the previous load, so one tap
                    // triggers a single handler.
                    if (heroesItemClickListener != null) {
                        recyclerView.removeOnItemTouchListener(heroesItemClickListener);
                    }
                    heroesItemClickListener = new OnItemClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            super.onItemChildClick(adapter, view, position);
                            // Child clicks are dispatched by view id. Taps on any other id do
                            // nothing.
                            if (view.getId() == R.id.rlChangeHeroes) {
                                Intent intent = new Intent(getActivity(), MatchTeamActivity.class);
                                intent.putExtra("changeHero", true);
                                intent.putExtra("matchId", matchId);
                                // Request code 3 is the one onActivityResult accepts to open the
                                // change-hero dialog.
                                startActivityForResult(intent, 3);
                            } else if (view.getId() == R.id.layShare) {
                                // The rendered row root is captured before prepareShare, which
                                // reads it through shareView.
                                shareView = HeroesFragmentChild.this.adapter.getViewByPosition(HeroesFragmentChild.this.recyclerView, position, R.id.rlMain);
                                selectedPosition = position;
                                prepareShare(position);
                            } else if (view.getId() == R.id.layEndorseRaw) {
                                // Sends 0 when the user has already endorsed (is-endorsed flag 1),
                                // otherwise 1, so repeated taps alternate.
                                endorsePlayer(players.get(position).getPkPlayerId(), players.get(position).getIsEndorsed() == 1 ? 0 : 1, position, view);
                            } else if (view.getId() == R.id.ivPlayer) {
                                AppUtils.showFullImage(getActivity(), players.get(position).getPhoto());
                            }

                        }

                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                        }
                    };
                    recyclerView.addOnItemTouchListener(heroesItemClickListener);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Resets the blank state and reads match_id (0 when absent), fromMatch and showHeroes from the
     * host activity's intent. The rootView argument is not read.
     */
    public final void readIntentExtras(View rootView) {
        showEmptyState(false, "");
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);
        fromMatch = getActivity().getIntent().getBooleanExtra("fromMatch", false);
        showHeroes = getActivity().getIntent().getBooleanExtra("showHeroes", false);
        Logger.log("getActivity", "= " + showHeroes);
    }

    /**
     * Marks v, which must be a CardView, as chosen: green background, selection marks shown and
     * elevation raised to 10.
     */
    public final void selectCard(View v) {
        CardView cardPlayer1 = (CardView) v;
        cardPlayer1.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.green_background_color));
        v.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardPlayer1.setCardElevation(10);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_match_heroes_child, container, false);
        // Binding must happen before readIntentExtras, because showEmptyState there uses the bound
        // viewEmpty. No data is loaded here; loading waits for onTabVisible.
        ButterKnife.bind(this, rootView);
        readIntentExtras(rootView);


        return rootView;
    }

    @Override
    public void onStop() {
        // Cancels the pending calls by their tags so that their callbacks do not update this
        // fragment's views after it stops.
        ApiClient.cancel("update_match_heroes");
        ApiClient.cancel("get_match_heroes");
        ApiClient.cancel("get_tournament_heroes");
        ApiClient.cancel("endorse-player");
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Reloads the heroes on every call. It first refreshes matchKey and showHeroes from the host,
     * because prepareShare reads matchKey through the activity.
     */
    public void onTabVisible() {
        matchKey = ((ScoreBoardActivity) getActivity()).matchKey;
        showHeroes = getActivity().getIntent().getBooleanExtra("showHeroes", false);
        Logger.log("showHeroes", "= " + showHeroes);
        loadMatchHeroes();
        // Analytics errors are caught so they cannot stop the tab from loading.
        try {
            AnalyticsTracker.getInstance(getActivity()).logEvent("Match_Heroes_Tab_Visits");
        } catch (
                Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Needs shareView set to the row's view first. The link is built from matchId and the
     * activity's matchKey, with spaces turned into hyphens, so a key "a b" yields
     * ".../individual/a-b".
     */
    public final void prepareShare(int position) {
        shareUrl = "https://scorely.example/scorecard/" + matchId + "/individual/" + ((ScoreBoardActivity) getActivity()).matchKey;
        shareUrl = shareUrl.replace(" ", "-");
        this.coreView = shareView;
        shareImage(coreView, players.get(position).getPlayerName());
    }

    /**
     * Renders shareView at its current size, adds a header with the player's name, and passes the
     * result through addFooter. The caption and image go to a share sheet. If anything throws,
     * including a view with zero width or height, the exception is caught and printed, and no
     * sheet appears.
     */
    public final void shareImage(View shareView, String playerName) {

        try {
            Bitmap coreBitmap = Bitmap.createBitmap(shareView.getWidth(),
                    shareView.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(coreBitmap);
            shareView.draw(canvas); // draws view on the canvas

            Bitmap shareBitmap = Bitmap.createBitmap(coreBitmap.getWidth(),
                    coreBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas coreCanvas = new Canvas(shareBitmap);
            coreCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
            coreCanvas.drawBitmap(coreBitmap, 0, 0, null);

            // The header is 30dp tall, converted to pixels, and as wide as the snapshot. The
            // name's baseline sits at 20dp.
            int headerHeight = 30;
            Bitmap coreHeader = Bitmap.createBitmap(coreBitmap.getWidth(),
                    AppUtils.dpToPx(getActivity(), headerHeight), Bitmap.Config.ARGB_8888);

            Canvas coreHeaderCanvas = new Canvas(coreHeader);
            Typeface tfBold;
            tfBold = Typeface.createFromAsset(getActivity().getAssets(),
                    getString(R.string.font_sourcesans_pro_italic));
            Paint mPaint = new Paint();
            mPaint.setColor(ContextCompat.getColor(getActivity(), R.color.white));
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTypeface(tfBold);
            mPaint.setTextSize(AppUtils.dpToPx(getActivity(), 12));
            coreHeaderCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
            coreHeaderCanvas.drawText(playerName, coreHeaderCanvas.getWidth() / 2, AppUtils.dpToPx(getActivity(), 20), mPaint);

            int bottomHeight = 90;
            //then create masterImage whose height will be sum of bitmaps(Bitmap drawable and Bitmap)
            // which merges these bitmaps
            Bitmap masterImage = Bitmap
                    .createBitmap(coreBitmap.getWidth() + 120,
                            (coreBitmap.getHeight() + coreHeader.getHeight() + bottomHeight),
                            Bitmap.Config.ARGB_8888);
            // Worked example: with a 500x300 snapshot and a 90px header, the canvas is 620x480.
            // The snapshot is drawn at (60, 110) and the header at (50, 10), because the header
            // and the snapshot have equal widths.
            Canvas canvas2 = new Canvas(masterImage);
            canvas2.drawColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
            canvas2.drawBitmap(coreBitmap, 60, coreHeader.getHeight() + 20, null);
            // The header has the snapshot's width, so the centring terms cancel and the header's x
            // is always 50.
            canvas2.drawBitmap(coreHeader, coreBitmap.getWidth() / 2 - coreHeader.getWidth() / 2 + 50, 10, null);

            // The padded image then gets the logo on top and the website footer below.
            Bitmap bitmap = addFooter(masterImage);
            String message;
            String titleShare = "";
            // The title stays empty unless the host is a ScoreBoardActivity.
            if (getActivity() instanceof ScoreBoardActivity) {
                titleShare = ((ScoreBoardActivity) getActivity()).teamOneName + " and " + ((ScoreBoardActivity) getActivity()).teamTwoName;
                Logger.log("TITLE " + titleShare);
            }
            // The deep-link message also names the hero type, taken from match_heroes_type_array
            // through heroTypeIndexes.
            if (AppUtils.isEmptyString(shareUrl)) {
                message = getString(R.string.share_crichero_msg, playerName, titleShare) + " " + getString(R.string.share_via_app);
            } else {
                // selectedPosition indexes players; heroTypeIndexes maps it to the matching entry
                // of match_heroes_type_array, so a missing hero does not shift the label.
                message = getString(R.string.share_crichero_msg_deep_link, getResources().getStringArray(R.array.match_heroes_type_array)[heroTypeIndexes.get(selectedPosition)], playerName, titleShare, shareUrl) + " " + getString(R.string.share_via_app);
            }
            ShareBottomSheetFragment shareWith = ShareBottomSheetFragment.newInstance(bitmap);
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", message);

            bundle.putBoolean("extra_is_share", true);

            bundle.putString("extra_share_content_type", "Scorely share");
            bundle.putString("extra_share_content_name", titleShare);


            shareWith.setArguments(bundle);
            shareWith.show(getActivity().getSupportFragmentManager(), shareWith.getTag());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shares the first row, if a list has been loaded. It does nothing before the first load has
     * built the adapter.
     */
    public void prepareDefaultShare() {
        if (adapter != null) {
            shareView = adapter.getViewByPosition(recyclerView, 0, R.id.rlMain);
            selectedPosition = 0;
            prepareShare(0);
        }
    }

    /**
     * Sends matchId and the new hero's id, with two fixed "0" values, as strings. A successful,
     * parseable reply makes loadMatchHeroes refetch the list so the new hero appears.
     */
    public final void updateHero(int pkPlayerId) {
        rel_progress.setVisibility(View.VISIBLE);
        UpdateNorviRexRequest updateNorviRexRequest = new UpdateNorviRexRequest(matchId+"",  pkPlayerId+"", "0", "0");
        Logger.log("request " + updateNorviRexRequest.toString());
        ApiClient.enqueue("update_match_heroes", NorviRex.apiService.updateMatchHeroes(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), updateNorviRexRequest), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                rel_progress.setVisibility(View.GONE);
                // On error the host activity's heroChangePending is left as it was, and the list
                // is not reloaded.
                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                    return;
                }
                ((ScoreBoardActivity) getActivity()).heroChangePending = false;


                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                Logger.log("jsonObject " + jsonObject.toString());
                try {
                    // The reply is parsed only as a check. A JSONException skips the reload.
                    new JSONObject(jsonObject.toString());
                    loadMatchHeroes();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check which request we're responding to
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        // Make sure the request was successful

        if (resultCode == Activity.RESULT_OK && requestCode == 3) {

            // The picked player replaces playerOfTheMatch in the dialog, and the dialog's positive
            // button sends the update.
            if (data != null) {
                if (data.hasExtra("Selected Player")) {
                    Player playerB = data.getParcelableExtra("Selected Player");
                    showChangeHeroDialog(playerOfTheMatch, playerB);

                }
            }

        }
    }

}
