/*
 * Fetches a tournament's hero players from the API and shows each one as a card page in a
 * ViewPager, with an empty-state panel when no players come back or the call fails. The host must
 * let onCreateView run first, because that is where the views are bound and the pager is found;
 * after that it calls loadHeroes, which stores the tournament id and permission flag and calls
 * loadMatches. loadMatches parses the JSON array into the shared players list, and the inner
 * HeroesPagerAdapter reads that list by position to inflate and bind each card. Tapping a card's
 * like area posts an endorsement and rebinds the visible card's like button from the reply.
 * Tapping share draws the card into a bitmap, adds a title, logo and text footer, and passes the
 * result to a share bottom sheet.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CardPageTransformer;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.request.EndorsePlayerRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.ToastUtils;

import logging.Logger;

import app.api.ApiCallback;
import app.api.ApiClient;

/**
 * Card pager fragment for tournament heroes. It also implements the adapter library's load-more
 * callback, which requests the next page only when the last response reported one.
 */
public class TournamentHeroesFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The empty-state views are bound by ButterKnife in onCreateView, so they are null until that
     * has run.
     */
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;

    /**
     * Progress overlay. loadMatches shows it only when no earlier load has completed, and every
     * API callback hides it.
     */
    @BindView(R.id.rel_progress)
    RelativeLayout rel_progress;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * Set by loadHeroes. It is sent with the heroes request, passed to the hero-change screen and
     * put into the share address.
     */
    public int tournamentId;
    public ViewPager heroesPager;
    /**
     * The last successful response, kept so onLoadMoreRequested can read its paging data (next
     * page and datetime).
     */
    public BaseResponse lastResponse;
    /**
     * Starts false, so only the first load shows the progress overlay. It is set back to true on
     * every kind of response, including errors and JSON parse failures.
     */
    public boolean isLoadComplete = false;
    /**
     * The share click on a card sets these fields just before shareHeroView runs. heroesTitle is
     * drawn as the caption of the shared image.
     */
    public String shareText = "", shareMessage = "", shareUrl = "",heroesTitle="";
    /**
     * Backing list for the pager adapter and the endorse flow. It is cleared and refilled in place
     * on each successful load.
     */
    public List<Player> players = new ArrayList<>();
    /**
     * Guards onLoadMoreRequested so that a second page request is not started while one is still
     * pending.
     */
    public boolean isRequestInProgress = false;
    /**
     * Set from loadHeroes. It decides whether the empty state offers the button that opens the
     * hero-change screen.
     */
    public boolean canChangeHeroes = false;
    public View currentPageView;
    public View rootView;
    /**
     * Recreated on every successful load. endorsePlayer uses whichever instance is current to
     * rebind the like button.
     */
    public HeroesPagerAdapter pagerAdapter;

    public TournamentHeroesFragment() {
    }

    /**
     * Must run after rootView is inflated, because the pager is looked up from it. onCreateView
     * calls it straight after binding.
     */
    public final void setupPager() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        heroesPager = rootView.findViewById(R.id.overlap_pager);

        heroesPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // onPageScrolled fires many times during a drag, so this keeps replacing
                // currentPageView with the child at that index among the pager's attached
                // children.
                currentPageView = heroesPager.getChildAt(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Hiding only sets the panel to GONE. Showing it fills in the title with the given message,
     * sets the fixed blank-state image and hides the detail line.
     */
    public final void showEmptyState(boolean isShow, String emptyMsg) {
        if (!isShow) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            viewEmpty.setBackgroundResource(R.color.white);
            tvTitle.setText(emptyMsg);
            ivImage.setImageResource(R.drawable.heroes_blank_state);

            tvDetail.setVisibility(View.GONE);


            // The hero-change button is offered only when changing is allowed, the host is
            // TournamentMatchesActivity and that activity's own pager has more than five pages.
            // Otherwise the button keeps whatever visibility it already had.
            if (canChangeHeroes && getActivity()instanceof TournamentMatchesActivity && ((TournamentMatchesActivity) getActivity()).pagerAdapter.getCount() > 5) {
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(AppUtils.getLocalizedString(getActivity(), R.string.set_tournament_heroes));
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), TournamentHeroesChangeActivityKt.class);
                        intent.putExtra("tournament_id", tournamentId);
                        // Request code 5 is the value onActivityResult checks before reloading.
                        startActivityForResult(intent, 5);
                    }
                });
            }
        }

    }

    /**
     * Builds the request from the player at pos. A match or tournament id of zero or below is sent
     * as the string "0", so an id of -1 goes out as "0" and an id of 12 goes out as "12".
     */
    public final void endorsePlayer(int pkPlayerId, int isEndorsed, int pos, View viewClicked) {
        int matchId = (players.get(pos).getMatchId() > 0) ? players.get(pos).getMatchId() : 0;
        int tournamentId = (players.get(pos).getTournamentId() > 0) ? players.get(pos).getTournamentId() : 0;
        EndorsePlayerRequest endorsePlayerRequest = new EndorsePlayerRequest(matchId > 0 ? String.valueOf(matchId) : "0", tournamentId > 0 ? String.valueOf(tournamentId) : "0", String.valueOf(players.get(pos).getType()), pkPlayerId, isEndorsed);
        ApiClient.enqueue("endorse-player", NorviRex.apiService.endorsePlayer(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), endorsePlayerRequest), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, final BaseResponse baseResponse) {
                rel_progress.setVisibility(View.GONE);
                // On error the reply is only logged, so the like button keeps its earlier state.
                if (err == null ) {
                    // The Gson tree is turned into an org.json object through its string form, so
                    // optInt returns 0 for any missing count or flag.
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    if (jsonObject != null) {

                        Logger.log("jsonObject " + jsonObject.toString());
                        JSONObject jsonObject1 = null;
                        try {
                            jsonObject1 = new JSONObject(jsonObject.toString());
                            players.get(pos).setEndorse(jsonObject1.optInt("total_endorse_count"));
                            players.get(pos).setIsEndorsed(jsonObject1.optInt("is_loggedin_endorse"));
                            // Cards are tagged with their position in instantiateItem, so looking
                            // up the current item's tag finds the visible card. The like button is
                            // then rebound in place, without rebuilding the adapter.
                            View currentView = heroesPager.findViewWithTag(heroesPager.getCurrentItem());
                            TextView btnEndorse = currentView.findViewById(R.id.btnEndorseRaw);
                            ImageView btnLike = currentView.findViewById(R.id.btnLikeRaw);
                            pagerAdapter.bindLikeButton(btnEndorse, btnLike, players.get(heroesPager.getCurrentItem()).getEndorse(), players.get(heroesPager.getCurrentItem()).getIsEndorsed());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Logger.log("err " + err);
                }
            }
        });


    }

    /**
     * Stacks three layers on a white canvas: the logo centred at y=30, the source image at y=logo
     * height+50, and an 80px strip with the website text at y=logo height+source height+10. The
     * canvas height is source+logo+80, so a 500px source with a 100px logo gives 680px. Any
     * exception is printed and the method returns null.
     */
    public Bitmap addWatermark(Bitmap myBitmap) {

        try {

            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);

            int textSize = AppUtils.dpToPx(getActivity(), 14);
            Bitmap bitmapWatermark = Bitmap.createBitmap(myBitmap.getWidth(), 80, Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvasw = new android.graphics.Canvas(bitmapWatermark);

            Typeface tfItalicText = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));

            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.gray_text));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(tfItalicText);
            paint.setTextSize(textSize);
            canvasw.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color_old));
            // The text is centred horizontally by the CENTER alignment, with its baseline 50px
            // down the 80px strip.
            canvasw.drawText(getString(R.string.website_link), canvasw.getWidth() / 2, 50, paint);

            Bitmap bitmap = Bitmap.createBitmap(myBitmap.getWidth(), myBitmap.getHeight() + logo.getHeight() + bitmapWatermark.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
            canvas.drawBitmap(logo, myBitmap.getWidth() / 2 - logo.getWidth() / 2, 30, null);
            canvas.drawBitmap(myBitmap, 0, logo.getHeight() + 50, null);
            canvas.drawBitmap(bitmapWatermark, 0, logo.getHeight() + myBitmap.getHeight() + 10, null);

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Loads the heroes for tournamentId. nextPage and datetime are null on first load and on
     * reload. The callback replaces the players list and installs a new adapter; it does not
     * append to the old one.
     */
    public void loadMatches(final Long nextPage, final Long datetime, final boolean isReload) {
        if (!isLoadComplete) {
            rel_progress.setVisibility(View.VISIBLE);
        }
        // The flags are reset before the request is queued, so onLoadMoreRequested stays idle
        // until the callback sets them again.
        isLoadComplete = false;
        isRequestInProgress = true;
        showEmptyState(false, "");
        ApiClient.enqueue("get_matches", NorviRex.apiService.getTournamentHeroes(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), tournamentId, nextPage, datetime), new ApiCallback() {
            @Override
            public void onApiResponse(final ErrorResponse err, final BaseResponse baseResponse) {
                // The reply can arrive after the fragment has been detached. Returning early here
                // avoids touching views and resources that no longer have a host.
                if (getActivity() == null || !isAdded()) {
                    return;
                }

                rel_progress.setVisibility(View.GONE);

                if (err == null) {
                    lastResponse = baseResponse;
                    List<Player> newList = new ArrayList<>();
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();
                    try {
                        showEmptyState(false, "");
                        JSONArray jsonArray1 = new JSONArray(jsonArray.toString());
                        Logger.log("getLiveMatches " + isReload + " >" + jsonArray);

                        // The list is cleared before parsing, so a reply that fails to parse
                        // part-way leaves only the players read before the failure.
                        players.clear();
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject jsonObject = jsonArray1.getJSONObject(i);
                            // Each Player is built from its JSON object plus the "name" field, and
                            // the "is_match_heroes" flag, which defaults to false.
                            newList.add(new Player(jsonObject, jsonObject.optString("name"), jsonObject.optBoolean("is_match_heroes", false)));
                        }
                        players.addAll(newList);
                        Logger.log("activity not null");

                        pagerAdapter = new HeroesPagerAdapter(false);
                        heroesPager.setAdapter(pagerAdapter);
                        // Setting the offscreen limit to the player count keeps every card
                        // inflated and attached. Their tags and bound views then stay available
                        // while the user swipes.
                        heroesPager.setOffscreenPageLimit(players.size());
                        heroesPager.setClipToPadding(false);

                        // Padding is 35dp on the sides and 25dp on top and bottom, scaled by
                        // screen density; at density 3 that is 105px and 75px. With clipToPadding
                        // off, neighbouring cards show inside that padding.
                        heroesPager.setPadding((int) ((AppUtils.getScreenDensity(getActivity())) * (35f)), (int) ((AppUtils.getScreenDensity(getActivity())) * (25f)), (int) ((AppUtils.getScreenDensity(getActivity())) * (35f)), (int) ((AppUtils.getScreenDensity(getActivity())) * (25f)));
                        if (getActivity() != null) {
                            heroesPager.setPageTransformer(false,
                                    new CardPageTransformer(getActivity(), true));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                    isLoadComplete = true;

                    // An empty array, or a parse that added nobody, shows the "no heroes
                    // generated" message.
                    if (players.size() == 0) {
                        showEmptyState(true, getString(R.string.error_no_tournament_heroes_geneated));
                    }
                    isRequestInProgress = false;
                } else {
                    isLoadComplete = true;
                    isRequestInProgress = false;
                    Logger.log("getLiveMatches err " + err);
                    // A failed request shows the error's own message in the empty state.
                    showEmptyState(true, err.getMessage());
                }

            }
        });
    }

    /**
     * Writes one line for each batting entry: runs, fours and sixes, each passed through
     * AppUtils.getColoredSpan together with a coloured run of four non-breaking spaces, and then
     * the strike rate. The whole string is parsed as HTML at the end. The caller only uses this
     * when the batting list is non-empty.
     */
    public final void bindBattingStats(Player player, TextView tvBatValue) {
        StringBuilder sbBat = new StringBuilder();

        tvBatValue.setVisibility(View.VISIBLE);
        tvBatValue.setText("");
        for (int i = 0; i < player.getHeroesBattingInfo().size(); i++) {
            if (i > 0) {
                sbBat.append("\n");
            }

            sbBat
                    .append(AppUtils.getColoredSpan(getActivity(), player.getHeroesBattingInfo().get(i).getBatRun() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1f))

                    .append(AppUtils.getColoredSpan(getActivity(), player.getHeroesBattingInfo().get(i).getBatFour() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1f))

                    .append(AppUtils.getColoredSpan(getActivity(), player.getHeroesBattingInfo().get(i).getBatSix() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1f))

                    .append(player.getHeroesBattingInfo().get(i).getStrikeRate());

        }

        tvBatValue.setText(Html.fromHtml(sbBat.toString()));

    }

    /**
     * Same HTML layout as batting, with overs, maidens, runs, wickets and then economy. The runs
     * cell is skipped when the runs string is empty, so that entry has one cell fewer.
     */
    public final void bindBowlingStats(Player player, TextView tvBowlValue) {
        StringBuilder sbBowl = new StringBuilder();

        tvBowlValue.setVisibility(View.VISIBLE);
        tvBowlValue.setText("");
        for (int i = 0; i < player.getHeroesBowlingInfo().size(); i++) {
            if (i > 0) {
                sbBowl.append("\n");
            }

            sbBowl
                    .append(AppUtils.getColoredSpan(getActivity(), player.getHeroesBowlingInfo().get(i).getBowlOver() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1f))

                    .append(AppUtils.getColoredSpan(getActivity(), player.getHeroesBowlingInfo().get(i).getMaidenOvers() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1f));

            if (!AppUtils.isEmptyString(player.getHeroesBowlingInfo().get(i).getBowlRun())) {
                sbBowl.append(AppUtils.getColoredSpan(getActivity(), player.getHeroesBowlingInfo().get(i).getBowlRun() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1f));
            }

            sbBowl.append(AppUtils.getColoredSpan(getActivity(), player.getHeroesBowlingInfo().get(i).getBowlWicket() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1f))
                    .append(player.getHeroesBowlingInfo().get(i).getBowlEco());
        }

        tvBowlValue.setText(Html.fromHtml(sbBowl.toString()));

    }


    /**
     * Writes a single row with no loop: catches, run outs, stumpings and runs saved as separated
     * cells, then brilliant catches. It needs getScoreInfoField to be non-null, which the adapter
     * checks first.
     */
    public final void bindFieldingStats(Player player, TextView tvFieldingValue) {
        StringBuilder sbField = new StringBuilder();
        tvFieldingValue.setVisibility(View.VISIBLE);
        tvFieldingValue.setText("");

        sbField.append(AppUtils.getColoredSpan(getActivity(), player.getScoreInfoField().getCathches() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1f))

                .append(AppUtils.getColoredSpan(getActivity(), player.getScoreInfoField().getRunOuts() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1f))
                .append(AppUtils.getColoredSpan(getActivity(), player.getScoreInfoField().getStumpings() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1f))
                .append(AppUtils.getColoredSpan(getActivity(), player.getScoreInfoField().getRunSaved() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1f))
                .append(player.getScoreInfoField().getBrilliantCatches());


        tvFieldingValue.setText(Html.fromHtml(sbField.toString()));

    }

    /**
     * Entry point for the host; it needs the view to exist already. It stores the id, the change
     * permission and the caption used in share images, then starts a first load with no page data.
     */
    public void loadHeroes(int tournamentId, boolean isAdmin,String heroesTite,boolean canChange) {
        this.tournamentId = tournamentId;
        canChangeHeroes = canChange;
        heroesTitle=heroesTite;
        loadMatches(null, null, false);
    }

    /**
     * Draws the view at its current size. The view must already be laid out, because a zero width
     * or height makes createBitmap throw, and the catch here only prints the error.
     */
    public void shareHeroView(View view) {
        if (view == null) {
            return;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            view.draw(c);


            Bitmap bitmapWithBG = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvasBG = new Canvas(bitmapWithBG);
            canvasBG.drawColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
            canvasBG.drawBitmap(bitmap, 0, 0, null);

            //bitmap with heroes title
            int textSize = AppUtils.dpToPx(getActivity(), 12);
            // Title strip 30dp tall, with the caption centred and its baseline 20dp down.
            Bitmap bitmapTitle = Bitmap.createBitmap(bitmap.getWidth(), AppUtils.dpToPx(getActivity(), 30), Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvasTitle = new android.graphics.Canvas(bitmapTitle);

            Typeface tfItalicText = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_italic));

            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.white));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(tfItalicText);
            paint.setTextSize(textSize);
            canvasTitle.drawColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
            canvasTitle.drawText(heroesTitle, canvasTitle.getWidth() / 2, AppUtils.dpToPx(getActivity(),20), paint);

            //bitmap merge main + title

            Bitmap bitmapFinal = Bitmap.createBitmap(bitmap.getWidth()+120, bitmap.getHeight() + bitmapTitle.getHeight()+90, Bitmap.Config.ARGB_8888);
            Canvas canvasFinal = new Canvas(bitmapFinal);
            canvasFinal.drawColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
            canvasFinal.drawBitmap(bitmap, 60, bitmapTitle.getHeight()+20, null);
            canvasFinal.drawBitmap(bitmapTitle, (bitmap.getWidth() / 2 - bitmapTitle.getWidth() / 2)+50, 10, null);

            Bitmap resultBitmap = addWatermark(bitmapFinal);

            // For a TournamentMatchesActivity host, the share address is built from the tournament
            // id and the host's tournamentName, with spaces replaced by hyphens.
            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                shareUrl = "https://scoreapp.example/tournament/" + tournamentId + "/"+((TournamentMatchesActivity) getActivity()).tournamentName;
                shareUrl = shareUrl.replace(" ", "-");
            }

            // The watermarked bitmap goes to the sheet's factory method, and the share type, text
            // and labels go in as arguments. getActivity must be non-null here for the fragment
            // manager.
            ShareBottomSheetFragment quickShareDialog = ShareBottomSheetFragment.newInstance(resultBitmap);
            Bundle b = new Bundle();
            b.putString("extra_share_type", "image/*");
            b.putString("dialog_title", "Share via");
            b.putString("extra_share_text", shareText);
            b.putBoolean("extra_is_share", true);
            b.putString("extra_share_content_type", "Player stats share");
            b.putString("extra_share_content_name", "Hero of tournament");
            quickShareDialog.setArguments(b);
            quickShareDialog.show(getActivity().getSupportFragmentManager(), quickShareDialog.getTag());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only when the hero-change screen, started with request code 5, returns
        // RESULT_OK. Cancelling leaves the current cards in place.
        if (resultCode == getActivity().RESULT_OK && requestCode == 5) {
            loadMatches(null, null, true);
        }
    }

    /**
     * Creates one card view per entry in players. Each view is its own page key, so
     * isViewFromObject is a plain identity check.
     */
    public class HeroesPagerAdapter extends PagerAdapter {

        public boolean isNewMatch = false;

        public HeroesPagerAdapter(boolean isNewMatch) {
            this.isNewMatch = isNewMatch;
        }

        @Override
        public View instantiateItem(final ViewGroup container, final int position) {

            // Inflated without attaching, because ViewPager expects instantiateItem itself to add
            // the page; that happens just before the return.
            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.raw_heroes_new_match, container, false);

            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            // The position tag is what endorsePlayer uses to find the visible card again.
            view.setTag(position);

            TextView tvPlayerName = (TextView) view.findViewById(R.id.tvPlayerName);
            TextView tvTeamName = (TextView) view.findViewById(R.id.tvTeamName);

            TextView tvBatValue = view.findViewById(R.id.tvBatValue);
            TextView tvBowlValue = view.findViewById(R.id.tvBowlValue);
            ImageView ivDivider = view.findViewById(R.id.ivDivider);
            final ImageView ivProTag = view.findViewById(R.id.ivProTag);
            ImageView ivPlayer = view.findViewById(R.id.ivPlayer);
            LinearLayout rlMain = (LinearLayout) view.findViewById(R.id.rlMain);
            RelativeLayout layShare = view.findViewById(R.id.layShare);
            LinearLayout llBottom = view.findViewById(R.id.llBottom);
            LinearLayout llMainData = view.findViewById(R.id.llMainData);
            TextView tvTeamRunOrWicket = view.findViewById(R.id.tvTeamRunOrWicket);
            TextView tvRunWicketStatus = view.findViewById(R.id.tvRunWicketStatus);
            ImageView ivBottomVertical = view.findViewById(R.id.ivBottomVertical);
            ImageView imgDividerOne = view.findViewById(R.id.imgDividerOne);
            RelativeLayout layEndorse=view.findViewById(R.id.layEndorseRaw);
            TextView btnEndorse=view.findViewById(R.id.btnEndorseRaw);
            ImageView btnLike=view.findViewById(R.id.btnLikeRaw);
            // The endorse area is set to GONE here, and the binding below never makes it visible.
            layEndorse.setVisibility(View.GONE);


            final Player player = players.get(position);
            tvTeamName.setText(player.getTeamName());

            // The pro badge shows only when the flag is exactly 1.
            ivProTag.setVisibility(player.getIsPlayerPro() == 1 ? View.VISIBLE : View.GONE);

            if (AppUtils.isEmptyString(player.getPhoto())) {
                ivPlayer.setImageResource(R.drawable.default_player);
            } else {
                AppUtils.loadImage(getContext(), player.getPhoto(), ivPlayer, false, false, -1, false, null, "sq", "user_profile/");
            }
            tvPlayerName.setText(player.getPlayerName());
            tvTitle.setText(player.getHeroesType());

            // A null or empty batting list hides both the batting text and the divider.
            if (player.getHeroesBattingInfo() != null && player.getHeroesBattingInfo().size() > 0) {

                bindBattingStats(player, tvBatValue);
            } else {
                tvBatValue.setVisibility(View.GONE);
                ivDivider.setVisibility(View.GONE);
            }

            if (player.getHeroesBowlingInfo() != null && player.getHeroesBowlingInfo().size() > 0) {
                bindBowlingStats(player, tvBowlValue);
            } else {
                tvBowlValue.setVisibility(View.GONE);
                ivDivider.setVisibility(View.GONE);
            }

            // When fielding data is present it is written into the bowling text view, which
            // replaces any bowling text set above, and the batting line and divider are hidden.
            if (player.getScoreInfoField() != null) {
                bindFieldingStats(player, tvBowlValue);
                tvBatValue.setVisibility(View.GONE);
                ivDivider.setVisibility(View.GONE);
            }

            // Colour strings must be in a form Color.parseColor accepts, such as "#RRGGBB". An
            // empty value leaves the layout's own background.
            if (!AppUtils.isEmptyString(player.getTitleColor())) {
                rlMain.setBackgroundColor(Color.parseColor(player.getTitleColor()));
                llMainData.setBackgroundColor(Color.parseColor(player.getTitleColor()));
            }

            if (AppUtils.isNotEmptyString(player.getStatsBgColor())) {
                llBottom.setBackgroundColor(Color.parseColor(player.getStatsBgColor()));
            }

            // Type 4 and any type other than 5 or 6 hide the run/wicket summary. Type 5 shows
            // first-innings runs with "R". Type 6 shows first-innings wickets with "W" and forces
            // the bowling line visible.
            if (player.getType() == 4) {
                tvRunWicketStatus.setVisibility(View.GONE);
                tvTeamRunOrWicket.setVisibility(View.GONE);
                imgDividerOne.setVisibility(View.GONE);
            } else if (player.getType() == 5) {

                ivBottomVertical.setImageResource(R.color.white_50_opacity);
                tvTeamRunOrWicket.setText(player.getScoreInfoBat1st().getOnlyRuns());
                tvRunWicketStatus.setText("R");
            } else if (player.getType() == 6) {
                ivBottomVertical.setImageResource(R.color.white_50_opacity);
                tvBowlValue.setVisibility(View.VISIBLE);
                tvTeamRunOrWicket.setText(player.getScoreInfoBowl1st().getOnlyWickets());
                tvRunWicketStatus.setText("W");
            } else {
                ivBottomVertical.setImageResource(R.color.white_50_opacity);
                tvRunWicketStatus.setVisibility(View.GONE);
                tvTeamRunOrWicket.setVisibility(View.GONE);
                imgDividerOne.setVisibility(View.GONE);
            }

            bindLikeButton(btnEndorse, btnLike, player.getEndorse(), player.getIsEndorsed());

            // Logged-out users only get a toast. Otherwise the endorsement is toggled, sending 0
            // when the player is already endorsed and 1 when not, for the pager's current item
            // rather than this card's captured position.
            layEndorse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NorviRex.getInstance().isLoggedOut()) {
                        ToastUtils.showToast(getActivity(), getString(R.string.please_login_msg));
                    } else {
                        endorsePlayer(players.get(heroesPager.getCurrentItem()).getPkPlayerId(), players.get(heroesPager.getCurrentItem()).getIsEndorsed() == 1 ? 0 : 1, heroesPager.getCurrentItem(), view);
                    }
                }
            });

            ivPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.showFullImage(getActivity(), player.getPhoto());
                }
            });


            layShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Needs the host to be TournamentMatchesActivity, because of the unchecked
                    // cast used for the tournament name. rlMain is the part that gets drawn into
                    // the shared image.
                    shareText = players.get(position).getShareText();
                    shareMessage = "match between " + players.get(position).getTeamName() + " and " + players.get(position).getOppositeTeamName();
                    shareUrl = "https://scoreapp.example/scorecard/" + tournamentId + "/individual/"+((TournamentMatchesActivity) getActivity()).tournamentName;
                    shareUrl = shareUrl.replace(" ", "-");
                    currentPageView = rlMain;
                    shareHeroView(rlMain);
                }
            });

            container.addView(view);

            return view;
        }

        /**
         * Shows the white icon when isEndorsed is 1 and the plain icon otherwise. A count of 3
         * reads "LIKE (3)", and a count of 0 reads just "LIKE".
         */
        public void bindLikeButton(TextView btnEndorse,ImageView btnLike,int endorseCount,int isEndorsed){

            if(isEndorsed==1){
                btnLike.setImageResource(R.drawable.like_white);
            }else{
                btnLike.setImageResource(R.drawable.like);
            }

            btnEndorse.setText(endorseCount!=0?"LIKE (" + endorseCount + ")":"LIKE");
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page view returned by instantiateItem, so removing it is enough to
            // release the page.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Reads the live players list, so the count always matches whatever the last load put
            // in it.
            return players.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binding must come before showEmptyState, which touches the bound views.
        // setupPager then finds the pager in the same rootView.
        rootView = inflater.inflate(R.layout.fragment_heroes, container, false);
        ButterKnife.bind(this, rootView);
        showEmptyState(false, "");
        setupPager();
        return rootView;
    }

    @Override
    public void onLoadMoreRequested() {

        // Pages onward only when nothing is pending, the last load finished and its response
        // reports a next page. The next page number and datetime are taken from that response.
        if (!isRequestInProgress && isLoadComplete && lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
            loadMatches(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false);
        } else {
            // Otherwise it waits 1.5s on the current thread's looper and logs the end of paging if
            // loading has finished.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isLoadComplete) {
                        Logger.log("END LOAD MORE");
                    }
                }
            }, 1500);
        }
    }
}
