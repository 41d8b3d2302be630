/*
 * Shows a dialog with one top performer's profile, taken from a list of players passed in the
 * fragment arguments, and lets the user step through that list with arrows. onCreateView reads the
 * arguments and picks one of two loaders. Without a story, it requests the weekly, monthly or
 * daily player detail and fills the batting and bowling figures from the response. With a story,
 * it requests award help text and fills the figures from the player model itself. Both loaders
 * share one request tag, which onStop cancels, and write into the same bound views. Sharing
 * snapshots the content layout, adds a logo header and a text footer, and hands the bitmap to a
 * share sheet.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ApiCallback;
import app.api.ApiClient;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.DailyTopPerformersHelpModel;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import utils.AppUtils;

/**
 * The bound views stay null until ButterKnife.bind runs in onCreateView, so the loaders and arrow
 * handlers can only work after that point.
 */
public class MiniTopPerformerProfileFragment extends DialogFragment {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivPlayerPhoto)
    ImageView ivPlayerPhoto;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPlayerRole)
    TextView tvPlayerRole;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.tvMVPScore)
    TextView tvMVPScore;
    @BindView(R.id.tvMVPScoreTittle)
    TextView tvMVPScoreTittle;
    @BindView(R.id.layMVP)
    LinearLayout layMVP;
    @BindView(R.id.tvRun)
    TextView tvRun;
    @BindView(R.id.tvBall)
    TextView tvBall;
    @BindView(R.id.tvFour)
    TextView tvFour;
    @BindView(R.id.tvSix)
    TextView tvSix;
    @BindView(R.id.tvSR)
    TextView tvSR;
    @BindView(R.id.tvOver)
    TextView tvOver;
    @BindView(R.id.tvMaiden)
    TextView tvMaiden;
    @BindView(R.id.tvRunGiven)
    TextView tvRunGiven;
    @BindView(R.id.tvWickets)
    TextView tvWickets;
    @BindView(R.id.tvEconomy)
    TextView tvEconomy;
    @BindView(R.id.layBatting)
    LinearLayout layBatting;
    @BindView(R.id.layBowling)
    LinearLayout layBowling;
    @BindView(R.id.ivBadge)
    ImageView ivBadge;
    @BindView(R.id.tvPlayerName)
    TextView tvPlayerName;
    @BindView(R.id.tvTeamName)
    TextView tvTeamName;
    @BindView(R.id.ivPreviousArrow)
    ImageView ivPreviousArrow;
    @BindView(R.id.ivNextArrow)
    ImageView ivNextArrow;
    @BindView(R.id.layContent)
    LinearLayout layContent;
    @BindView(R.id.tvOrdinal)
    TextView tvOrdinal;
    @BindView(R.id.btnViewMatch)
    Button btnViewMatch;
    @BindView(R.id.tvTimeFilter)
    TextView tvTimeFilter;
    /**
     * Both closing paths read this flag: the close button and a cancel. When it is true, they also
     * finish the host activity. It is not read from the arguments, so the caller sets it on the
     * instance before showing.
     */
    public boolean finishActivityOnClose = false;
    /**
     * Only the photo tap handler reads this. While it is null or empty, tapping the photo does
     * nothing.
     */
    public String playerPhotoUrl;
    /**
     * Compared case-insensitively with the weekly and monthly strings. An empty value, or any
     * other text, falls through to the daily endpoint.
     */
    public String topPerformerType = "";

    /**
     * Returns a bare instance. The caller must set arguments holding the keys read in
     * onCreateView, because getArguments() is used there without a null check.
     */
    public static MiniTopPerformerProfileFragment newInstance() {
        MiniTopPerformerProfileFragment fragment = new MiniTopPerformerProfileFragment();

        return fragment;
    }

    @OnClick(R.id.btnClose)
    public void btnBack(View view) {
        // The dialog is always dismissed. The activity finishes only when finishActivityOnClose is
        // set.
        getDialog().dismiss();
        if (finishActivityOnClose)
            getActivity().finish();
    }

    @OnClick(R.id.btnViewMatch)
    public void btnViewMatch(View view) {
        // Opens the scoreboard for the selected player's match. The weekly and monthly branches of
        // loadPlayerProfile hide this button, so it stays reachable only for daily results.
        getDialog().dismiss();
        Intent matchDetailIntent = new Intent(getActivity(), ScoreBoardActivity.class);
        matchDetailIntent.putExtra("showHeroes", true);
        matchDetailIntent.putExtra("fromMatch", true);
        matchDetailIntent.putExtra("match_id", selectedPlayer.getMatchId());
        startActivity(matchDetailIntent);
    }

    /**
     * The players list and position together define the current player. After onCreateView and
     * after each arrow tap, selectedPlayer equals players.get(position).
     */
    public ArrayList<MVPPLayerModel> players = new ArrayList<>();
    public MVPPLayerModel selectedPlayer;
    public int position;
    /**
     * When true, loadPlayerProfile uses the daily endpoint whatever topPerformerType holds, and
     * the title is not rebuilt from the type.
     */
    public boolean isAwardDtp;
    /**
     * Filled from the loader's response and passed to the share sheet. It stays null until the
     * first successful response.
     */
    public String shareMessage;
    public DailyTopPerformersHelpModel helpData;
    /**
     * A non-null story sends the first load through loadStoryPerformerProfile instead of
     * loadPlayerProfile.
     */
    public StoryHome story = null;

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (finishActivityOnClose)
            getActivity().finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called in onCreate, before the dialog is built, for the no-title style to take
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The transparent window background lets the inflated layout's own shape and margins show
        // instead of the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.raw_dialog_mini_top_performer_profile, container);
        ButterKnife.bind(this, view);
        // position must be a valid index into the list; players.get throws otherwise.
        players = getArguments().getParcelableArrayList("extra_new_player_data");
        position = getArguments().getInt("position");
        isAwardDtp = getArguments().getBoolean("extra_is_award_dtp");
        topPerformerType = getArguments().getString("extra_top_performer_type", "");
        selectedPlayer = players.get(position);
        helpData = getArguments().getParcelable("extra_help_data");
        story = getArguments().getParcelable("extra_story");
        // The arrows are set from the initial position before any load, so the edge arrows are
        // hidden from the start.
        updateNavigationArrows();

        // A null entry at the given position closes the dialog without loading anything.
        if (selectedPlayer != null) {
            if (story == null)
                loadPlayerProfile();
            else
                loadStoryPerformerProfile();
        } else {
            getDialog().dismiss();
        }
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Picks the endpoint from the flags. For example, isAwardDtp false and topPerformerType
     * "WEEKLY" matching the weekly string gives the weekly call with location, year, week, ball
     * type, over slot and player id, and the filter label shows the week number. isAwardDtp true
     * always gives the daily call with player id and match id.
     */
    public final void loadPlayerProfile() {
        progressBar.setVisibility(View.VISIBLE);

        Call<JsonObject> call;
        if (!isAwardDtp && !AppUtils.isEmptyString(topPerformerType) && topPerformerType.equalsIgnoreCase(getString(R.string.weekly))) {
            call = NorviRex.apiService.getWeeklyTopPerformerDetail(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), selectedPlayer.countryId, selectedPlayer.stateId, selectedPlayer.cityId, selectedPlayer.year, selectedPlayer.weekMonth, selectedPlayer.ballType, selectedPlayer.overSlot, selectedPlayer.getPlayerId());
            tvTimeFilter.setText(getString(R.string.week_number, String.valueOf(selectedPlayer.weekMonth)));
            btnViewMatch.setVisibility(View.GONE);
        } else if (!isAwardDtp && !AppUtils.isEmptyString(topPerformerType) && topPerformerType.equalsIgnoreCase(getString(R.string.monthly))) {
            call = NorviRex.apiService.getMonthlyTopPerformersPlayerDetail(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), selectedPlayer.countryId, selectedPlayer.stateId, selectedPlayer.cityId, selectedPlayer.year, selectedPlayer.weekMonth, selectedPlayer.ballType, selectedPlayer.overSlot, selectedPlayer.getPlayerId());
            tvTimeFilter.setText(getString(R.string.month_name, AppUtils.getMonthName(selectedPlayer.weekMonth - 1)));// zero-based month index
            btnViewMatch.setVisibility(View.GONE);
        } else {
            call = NorviRex.apiService.getDailyPerformerPlayerProfile(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), selectedPlayer.getPlayerId(), selectedPlayer.getMatchId());
        }

        // The player is captured at request time because the arrows can change selectedPlayer
        // before the response arrives. The identity check then drops any response that does not
        // belong to the current selection, so only the latest player fills the views.
        final MVPPLayerModel requestedPlayer = selectedPlayer;
        ApiClient.enqueue("get_top_performer_profile_mini", call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (requestedPlayer != selectedPlayer)
                    return;
                progressBar.setVisibility(View.GONE);
                // getString and getActivity below need an attached fragment, so responses that
                // arrive after detaching stop here.
                if (!isAdded())
                    return;
                // On error, only a toast is shown, and the views keep whatever they displayed
                // before.
                if (err != null) {
                    Logger.log("err " + err);
                    AppUtils.showToast(getActivity(), err.getMessage(), 1, false);
                    return;
                }
                try {
                    // For example, a type of "Weekly" is formatted into the top_performers string.
                    // If helpData is present, it replaces this title further down.
                    if (!isAwardDtp && !AppUtils.isEmptyString(topPerformerType)) {
                        tvTitle.setText(getString(R.string.top_performers, topPerformerType));
                    }
                    JSONObject responseBody = baseResponse.getJsonObject();
                    Logger.log("getPlayerProfileApi " + responseBody);
                    // Name, rank, ordinal, score, role and team come from the list model, not the
                    // response. Only the share message and the batting and bowling figures are
                    // read from the response. Html.fromHtml renders any markup in the rank and
                    // ordinal strings.
                    tvPlayerName.setText(selectedPlayer.getName());
                    tvRank.setText(Html.fromHtml(selectedPlayer.getRank().toString()));
                    tvOrdinal.setText(Html.fromHtml(selectedPlayer.getOrdinal()));
                    tvMVPScore.setText(selectedPlayer.getTotal());


                    if (AppUtils.isEmptyString(selectedPlayer.getPlayerRole())) {
                        tvPlayerRole.setVisibility(View.GONE);
                    } else {
                        tvPlayerRole.setVisibility(View.VISIBLE);
                        tvPlayerRole.setText(selectedPlayer.getPlayerRole());
                    }

                    // The else branch clears the team label so a previous player's team does not
                    // linger after paging.
                    if (!AppUtils.isEmptyString(selectedPlayer.getTeamName()))
                        tvTeamName.setText("(" + selectedPlayer.getTeamName() + ")");
                    else
                        tvTeamName.setText("");

                    // optString returns an empty string when share_message is absent.
                    shareMessage = responseBody.optString("share_message");
                    JSONObject battingObj = responseBody.optJSONObject("batting");
                    JSONObject bowlingObj = responseBody.optJSONObject("bowling");

                    // optJSONObject returns null when the key is absent or not an object. Then
                    // an empty object is used, so the defaults below are shown.
                    if (battingObj == null)
                        battingObj = new JSONObject();
                    if (bowlingObj == null)
                        bowlingObj = new JSONObject();
                    // Every figure falls back to "0" when its key is missing and is otherwise
                    // shown exactly as the server's text.
                    tvRun.setText(battingObj.optString("runs", "0"));
                    tvBall.setText(battingObj.optString("balls", "0"));
                    tvFour.setText(battingObj.optString("4s", "0"));
                    tvSix.setText(battingObj.optString("6s", "0"));
                    tvSR.setText(battingObj.optString("striker_rate", "0"));

                    tvOver.setText(bowlingObj.optString("overs", "0"));
                    tvMaiden.setText(bowlingObj.optString("maidens", "0"));
                    tvRunGiven.setText(bowlingObj.optString("runs", "0"));
                    tvWickets.setText(bowlingObj.optString("wickets", "0"));
                    tvEconomy.setText(bowlingObj.optString("economy_rate", "0"));

                    // Resetting to the placeholder matters when paging, because otherwise the last
                    // player's photo would remain.
                    if (!AppUtils.isEmptyString(selectedPlayer.getProfilePhoto())) {
                        AppUtils.loadImage(getActivity(), selectedPlayer.getProfilePhoto(), ivPlayerPhoto, false, false, -1, false, null, "m", "user_profile/");
                    } else {
                        ivPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player);
                    }
                    // With help data, the badge and its title replace the MVP score heading, and
                    // only one of the batting or bowling sections stays visible. Nothing in this
                    // class makes these views visible again.
                    if (helpData != null) {
                        tvTitle.setText(helpData.getTitle());
                        AppUtils.loadImage(getActivity(), helpData.getIcon(), ivBadge, false, false, -1, false, null, "m", "gamification_icon/");
                        ivBadge.setVisibility(View.VISIBLE);
                        tvMVPScoreTittle.setVisibility(View.GONE);

                        // type code 25 is the bowling performer
                        if (story != null && story.getTypeCode() == 25) {
                            layBatting.setVisibility(View.GONE);
                        } else
                            layBowling.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Advances only while a later player exists. For example, with 3 players at position 1, one
     * tap moves to 2, reloads, and hides the next arrow.
     */
    @OnClick(R.id.ivNextArrow)
    public void ivNextArrow(View view) {
        if (position < players.size() - 1) {
            position++;
            selectedPlayer = players.get(position);
            loadPlayerProfile();
            updateNavigationArrows();
        }
    }

    /**
     * Steps back only while position is above zero, then reloads the profile and refreshes the
     * arrows.
     */
    @OnClick(R.id.ivPreviousArrow)
    public void ivPreviousArrow(View view) {
        if (position > 0) {
            position--;
            selectedPlayer = players.get(position);
            loadPlayerProfile();
            updateNavigationArrows();
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the arrows' space, so the header does not shift at the
     * ends. With a single player, position 0 is both the first and last index, so both arrows are
     * hidden.
     */
    public final void updateNavigationArrows() {
        if (position == 0) {
            ivPreviousArrow.setVisibility(View.INVISIBLE);
        } else {
            ivPreviousArrow.setVisibility(View.VISIBLE);
        }

        if (position == players.size() - 1) {
            ivNextArrow.setVisibility(View.INVISIBLE);
        } else {
            ivNextArrow.setVisibility(View.VISIBLE);
        }
    }

    public final void shareContent() {
        shareViewAsImage(layContent);
    }

    /**
     * Draws the view at its current laid-out size. A width or height of zero makes
     * Bitmap.createBitmap throw IllegalArgumentException, which the catch prints, and then no
     * share sheet appears.
     */
    public final void shareViewAsImage(View view) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(
                    view.getWidth(),
                    view.getHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);

            Bitmap finalImage = appendWatermark(bitmap);
            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(finalImage);
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            // Holds the message from the last completed load, or null if no load has finished yet.
            bundle.putString("extra_share_text", shareMessage);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Player Min Profile share");
            // The content name is read from the label on screen, so it matches the player visible
            // at the moment of sharing.
            bundle.putString("extra_share_content_name", tvPlayerName.getText().toString());
            shareBottomSheetFragment.setArguments(bundle);
            shareBottomSheetFragment.show(getActivity().getSupportFragmentManager(), shareBottomSheetFragment.getTag());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Stacks the logo, the snapshot and a 100-pixel text strip on a canvas as wide as the
     * snapshot. For example, a logo 80 high and a snapshot 600 high give a result 780 high, with
     * the logo drawn at y 10 and the snapshot at y 100. The strip's top is at logo height plus
     * snapshot height plus 35.
     */
    public final Bitmap appendWatermark(Bitmap image) {
        Bitmap overlayImage = null;
        try {
            Bitmap result;
            overlayImage = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            // The strip's text uses a baseline at y 45 and is centred horizontally, since
            // Align.CENTER anchors it at the strip's width / 2.
            int extraHeight = 100;
            Bitmap extraImage = Bitmap.createBitmap(image.getWidth(), extraHeight, Bitmap.Config.ARGB_8888);

            Canvas extraCanvas = new Canvas(extraImage);
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.black_text));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(typeface);
            paint.setTextSize(40);
            extraCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            extraCanvas.drawText(getString(R.string.website_link), extraCanvas.getWidth() / 2, 45, paint);

            result = Bitmap.createBitmap(image.getWidth(), image.getHeight() + overlayImage.getHeight() + extraImage.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(result);
            // The white fill shows in the gaps around the centred logo and between the stacked
            // parts.
            canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
            canvas.drawBitmap(overlayImage, image.getWidth() / 2 - overlayImage.getWidth() / 2, 10, null);
            canvas.drawBitmap(image, 0f, overlayImage.getHeight() + 20, null);
            canvas.drawBitmap(extraImage, 0f, overlayImage.getHeight() + image.getHeight() + 35, null);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onStop() {
        // Both loaders enqueue under this tag, so cancelling it here stops whichever request is in
        // flight once the dialog is no longer visible.
        ApiClient.cancel("get_top_performer_profile_mini");
        super.onStop();
    }

    @OnClick(R.id.btnShare)
    public void btnShare(View view) {
        shareContent();
    }

    @OnClick(R.id.ivPlayerPhoto)
    public void ivPlayerPhoto(View view) {

        // Opens the full image only when playerPhotoUrl holds a non-empty value.
        if (!AppUtils.isEmptyString(playerPhotoUrl))
            AppUtils.showFullImage(getActivity(), playerPhotoUrl);
    }

    /**
     * Requests the help text for the story's type code and the player's match. The parsed model is
     * checked for null and supplies only the share message. Title and badge come from the helpData
     * argument, and the figures come from selectedPlayer, so helpData must be passed along with a
     * story.
     */
    public final void loadStoryPerformerProfile() {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue("get_top_performer_profile_mini", NorviRex.apiService.getDailyTopPerformersAwardHelpText(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), story.getTypeCode(), selectedPlayer.getMatchId()), new ApiCallback() {

            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // The progress bar is hidden first, so it clears on both the error and the success
                // outcome.
                progressBar.setVisibility(View.GONE);
                if (err != null) {
                    Logger.log("err " + err);
                    AppUtils.showToast(getActivity(), err.getMessage(), 1, false);
                    return;
                }
                try {

                    JSONObject jsonObject = baseResponse.getJsonObject();

                    Logger.log("getDailyTopPerformersHelpText: " + jsonObject.toString());
                    // Gson maps the response JSON onto the help model's fields by name.
                    DailyTopPerformersHelpModel dailyTopPerformersHelpModel = new Gson().fromJson(jsonObject.toString(), DailyTopPerformersHelpModel.class);

                    if (dailyTopPerformersHelpModel != null) {
                        tvTitle.setText(helpData.getTitle());

                        ivBadge.setVisibility(View.VISIBLE);
                        AppUtils.loadImage(getActivity(), helpData.getIcon(), ivBadge, false, false, -1, false, null, "m", "gamification_icon/");
                        // This path shows no MVP score block at all.
                        layMVP.setVisibility(View.GONE);
                        tvPlayerName.setText(selectedPlayer.getName());
                        tvRank.setText(Html.fromHtml(selectedPlayer.getRank().toString()));
                        tvOrdinal.setText(Html.fromHtml(selectedPlayer.getOrdinal()));

                        shareMessage = dailyTopPerformersHelpModel.getShareMessage();

                        if (!AppUtils.isEmptyString(selectedPlayer.getTeamName()))
                            tvTeamName.setText("(" + selectedPlayer.getTeamName() + ")");

                        // type code 25 is the bowling performer
                        if (story.getTypeCode() == 25) {
                            // Bowling figures come straight from the player model. String.valueOf
                            // turns the maiden and wicket counts into text before display.
                            layBatting.setVisibility(View.GONE);
                            tvOver.setText(selectedPlayer.getOvers());
                            tvMaiden.setText(String.valueOf(selectedPlayer.getMaiden()));
                            tvRunGiven.setText(selectedPlayer.getRuns());
                            tvWickets.setText(String.valueOf(selectedPlayer.getWickets()));
                            tvEconomy.setText(selectedPlayer.getEconomyRate());
                        } else {
                            // The batting path hides bowling and fills runs, balls, fours, sixes
                            // and strike rate from the same model. String.valueOf turns the
                            // boundary counts into text.
                            layBowling.setVisibility(View.GONE);
                            tvRun.setText(selectedPlayer.getRuns());
                            tvBall.setText(selectedPlayer.getBalls());
                            tvFour.setText(String.valueOf(selectedPlayer.getFours()));
                            tvSix.setText(String.valueOf(selectedPlayer.getSixes()));
                            tvSR.setText(selectedPlayer.getStrikeRate());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
