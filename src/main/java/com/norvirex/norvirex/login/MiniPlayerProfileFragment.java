/*
 * Shows a player's compact profile in a borderless dialog. The player id and optional association
 * values come from the fragment arguments, and one tagged network request fills the views from a
 * JSON payload. Click handlers then follow or unfollow, open the full profile, insights, chat, the
 * award page, the full photo or a share sheet. The followState field is set by the profile
 * response and flipped by each successful follow request, and the follow handler reads it to
 * decide between confirming an unfollow and following at once. Sharing renders the content layout
 * into a bitmap and stacks it between the app logo and a text footer.
 */
package com.norvirex.norvirex.login;

import android.annotation.SuppressLint;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.bumptech.glide.Glide;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.insights.InsightsAlertFragment;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.model.StatesModel;
import com.norvirex.norvirex.model.User;
import com.google.gson.JsonObject;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import utils.AppUtils;
import utils.PlayerPhotoTransformation;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;
import app.api.ApiCallback;
import app.api.ApiClient;

/**
 * ButterKnife binds the view fields below in onCreateView, so no handler or helper may touch them
 * before that call has run.
 */
public class MiniPlayerProfileFragment extends DialogFragment {


    @BindView(R.id.tvPlayerName)
    TextView tvPlayerName;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvBatterStyle)
    TextView tvBatterStyle;
    @BindView(R.id.tvBowlerStyle)
    TextView tvBowlerStyle;
    @BindView(R.id.tvSkills)
    TextView tvSkills;
    @BindView(R.id.tvAssociationTag)
    TextView tvAssociationTag;
    @BindView(R.id.ivProTag)
    ImageView ivProTag;
    @BindView(R.id.btnViewProfile)
    Button btnViewProfile;
    @BindView(R.id.btnViewInsights)
    LinearLayout btnViewInsights;
    @BindView(R.id.ivFollow)
    ImageView ivFollow;
    @BindView(R.id.ivPlayerPhoto)
    ImageView ivPlayerPhoto;
    @BindView(R.id.recycleStats)
    RecyclerView recycleStats;

    /**
     * Read from the arguments in onCreateView. Zero means no player, and the dialog then dismisses
     * itself without making a request.
     */
    public int playerId;
    /**
     * This field and the next are forwarded unchanged to the full profile screen, and only when
     * they are non-empty.
     */
    public String associationId;
    public String associationsYears;
    public String profilePhotoUrl;
    /**
     * When true, closing through the back button or by cancelling the dialog also finishes the
     * host activity.
     */
    public boolean finishActivityOnClose = false;
    /**
     * A value of 1 means the current user follows this player. It is set from is_follow in the
     * profile response and inverted after each successful follow or unfollow call.
     */
    private int followState;
    /**
     * True only when a logged-in user opens their own profile. It stays false for logged-out
     * users.
     */
    private boolean isOwnProfile = false;
    @BindView(R.id.ivChat)
    ImageView ivChat;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.layBadgeDetail)
    RelativeLayout layBadgeDetail;
    @BindView(R.id.layContent)
    LinearLayout layContent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivAwardLogo)
    AppCompatImageView ivAwardLogo;
    @BindView(R.id.ivBottomShadow)
    ImageView ivBottomShadow;


    private StatesAdapter statsAdapter;
    /**
     * Stats parsed from the statistics array and shown in a three-column grid. The adapter holds
     * this same list.
     */
    private List<StatesModel> statsList = new ArrayList<>();
    /**
     * Text taken from share_message and sent along with the shared image.
     */
    private String shareMessage;
    private String batterCategoryInfo;
    private boolean isAwardWinner;
    /**
     * Award page URL. It is opened only when the player is also flagged as an award winner.
     */
    private String awardsLink = "";


    public MiniPlayerProfileFragment() {
    }

    /**
     * Returns a fragment with no arguments. Callers must set arguments before showing it, because
     * onCreateView calls getArguments() without a null check.
     */
    public static MiniPlayerProfileFragment newInstance() {
        return new MiniPlayerProfileFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // rather than in onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public void onStop() {
        // Cancels the profile request by its tag so its callback does not run against a stopped
        // dialog. The tag must match the one used in fetchPlayerProfile.
        ApiClient.cancel("get_player_profile_mini");
        super.onStop();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the layout's own shape form the visible edges of
        // the dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.raw_dialog_mini_player_profile, container);
        ButterKnife.bind(this, view);

        // A missing key yields 0, which the check below treats as having no player.
        playerId = getArguments().getInt("playerId", 0);

        // Optional keys are read only when present, so otherwise the fields keep their defaults
        // (null or false).
        if (getArguments().containsKey("association_id"))
            associationId = getArguments().getString("association_id", null);

        if (getArguments().containsKey("associations_years"))
            associationsYears = getArguments().getString("associations_years", null);

        if (getArguments().containsKey("isFinishActivity"))
            finishActivityOnClose = getArguments().getBoolean("isFinishActivity", false);

        // Insights is visible only when the app config exists, has insights set to 1, a user is
        // logged in, and that user is pro. Every other combination hides it.
        if (NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingInsights() == 1) {
            if (NorviRex.getInstance().isLoggedOut() || NorviRex.getInstance().getCurrentUser().getIsPro() != 1) {
                btnViewInsights.setVisibility(View.GONE);
            } else {
                btnViewInsights.setVisibility(View.VISIBLE);
            }
        } else {
            btnViewInsights.setVisibility(View.GONE);
        }

        //call to api
        if (playerId != 0) {

            // Follow and chat are hidden for logged-out users and when viewing one's own profile.
            if (NorviRex.getInstance().isLoggedOut() || playerId == NorviRex.getInstance().getCurrentUser().getUserId()) {
                ivFollow.setVisibility(View.GONE);
                ivChat.setVisibility(View.GONE);
            }
            fetchPlayerProfile();
        } else {
            // With no player id there is nothing to load, so the dialog closes. The inflated view
            // is still returned.
            getDialog().dismiss();
        }

        if (!NorviRex.getInstance().isLoggedOut()) {
            isOwnProfile = playerId == NorviRex.getInstance().getCurrentUser().getUserId();
        }

        return view;
    }

    /**
     * Called after the profile loads and after each successful follow toggle, so that the icon
     * matches followState.
     */
    public void updateFollowUi() {
        ivFollow.setVisibility(View.GONE);
        NorviRex.getInstance().isLoggedOut();
        ivChat.setVisibility(View.GONE);

        // A value of 1 selects the following icon. Zero or any other value selects the follow
        // icon.
        if (followState == 1) {
            ivFollow.setImageResource(R.drawable.ic_following_circle);
        } else {
            ivFollow.setImageResource(R.drawable.ic_follow_circle);
        }
    }


    @SuppressLint("SetTextI18n")
    private void fetchPlayerProfile() {
        // The spinner stays up until the callback runs. It is hidden before the isAdded check, so
        // it clears whether or not the result is used.
        progressBar.setVisibility(View.VISIBLE);
        // The request carries the device id, the access token, the player id and, when the app
        // config exists, its child association ids (null otherwise). The tag lets onStop cancel
        // it.
        ApiClient.enqueue("get_player_profile_mini", NorviRex.apiService.getPlayerProfileMini(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), playerId, NorviRex.getInstance().getYourAppConfig() != null ? NorviRex.getInstance().getYourAppConfig().getChildAssociationIds() : null), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                progressBar.setVisibility(View.GONE);

                // A response that arrives after the fragment is detached is dropped, because
                // getActivity and getString need an attached fragment.
                if (!isAdded()) {
                    return;
                }

                // Errors are checked in order. An expired session closes the dialog and passes the
                // error to the shared handler. A deleted user closes it and shows an alert with a
                // no-op close listener. Anything else is logged and toasted. In every error case
                // the views stay unfilled.
                if (err != null) {
                    if (ToastUtils.isSessionExpired(getActivity(), err)) {
                        dismiss();
                        AppUtils.handleApiError(getActivity(), err, false);
                    } else if (ToastUtils.isUserDeleted(getActivity(), err)) {
                        dismiss();
                        View.OnClickListener onClose = view -> {
                        };
                        AppUtils.showAlertDialog(getActivity(), getString(R.string.title_user_deleted), err.getMessage(), "", false, 1, getString(R.string.btn_ok), "", onClose, false);
                    } else {
                        Logger.log("err " + err);
                        AppUtils.showToast(getActivity(), err.getMessage(), 1, false);
                    }

                    return;
                }
                try {
                    JSONObject jsonObject = response.getJsonObject();
                    Logger.log("getPlayerProfileApi " + jsonObject);
                    // For a missing key, optString returns an empty string rather than null.
                    awardsLink = jsonObject.optString("awards_link");
                    // Only the exact value 1 counts as a winner. A missing key gives 0.
                    isAwardWinner = (jsonObject.optInt("is_award_winner") == 1);

                    // Winners get a gold name, white city and skills text, a visible award logo
                    // and a dark badge background. Non-winners keep the layout defaults.
                    if (isAwardWinner) {
                        tvPlayerName.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_F1E379));
                        tvCity.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tvSkills.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        ivAwardLogo.setVisibility(View.VISIBLE);
                        layBadgeDetail.setBackgroundResource(R.color.dark_bold_text);
                    }

                    tvPlayerName.setText(jsonObject.optString("name"));
                    shareMessage = jsonObject.optString("share_message");
                    // The batter and bowler style tags are hidden on every successful response.
                    tvBatterStyle.setVisibility(View.GONE);
                    tvBowlerStyle.setVisibility(View.GONE);
                    batterCategoryInfo = jsonObject.optString("batter_category_info");

                    // A non-empty city is wrapped in parentheses, so a city_name of "Pune" is
                    // shown as "(Pune)".
                    if (AppUtils.isEmptyString(jsonObject.optString("city_name"))) {
                        tvCity.setText("");
                    } else {
                        tvCity.setText("(" + jsonObject.optString("city_name") + ")");
                    }

                    // A missing is_follow key counts as not following.
                    followState = jsonObject.optInt("is_follow", 0);
                    updateFollowUi();

                    // Joins role, batting hand and bowling style. Each separator is added based on
                    // the text accumulated so far, not on the part just added. For example,
                    // Batter, Right and Off spin give "Batter\nRight, Off spin".
                    StringBuilder skills = new StringBuilder();
                    skills.append(jsonObject.optString("playing_role"));

                    if (!AppUtils.isEmptyString(skills.toString())) {
                        skills.append("\n");
                    }

                    skills.append(jsonObject.optString("batting_hand"));

                    if (!AppUtils.isEmptyString(skills.toString())) {
                        skills.append(", ");
                    }

                    skills.append(jsonObject.optString("bowling_style"));

                    // When the combined text is empty the skills view is hidden. Otherwise its
                    // text is replaced.
                    if (AppUtils.isEmptyString(skills.toString())) {
                        tvSkills.setVisibility(View.GONE);
                    } else {
                        tvSkills.setText(skills.toString());
                    }

                    // The pro badge is shown only for is_player_pro equal to 1.
                    if (jsonObject.optInt("is_player_pro") == 1) {
                        ivProTag.setVisibility(View.VISIBLE);
                    } else {
                        ivProTag.setVisibility(View.GONE);
                    }


                    // A non-empty association tag is shown as it is. Otherwise the view is hidden
                    // and its text cleared, so no earlier text remains.
                    if (!AppUtils.isEmptyString(jsonObject.optString("association_tag"))) {
                        tvAssociationTag.setVisibility(View.VISIBLE);
                        tvAssociationTag.setText(jsonObject.optString("association_tag"));
                    } else {

                        tvAssociationTag.setVisibility(View.GONE);
                        tvAssociationTag.setText("");
                    }

                    // Kept in a field so the photo click handler can open it full size.
                    profilePhotoUrl = jsonObject.optString("profile_photo");


                    // update login response to store profile updated in local
                    if (!NorviRex.getInstance().isLoggedOut()) {
                        // save profile detail in local
                        User user = NorviRex.getInstance().getCurrentUser();
                        // Copies the pro and valid-device flags from this response into the stored
                        // user, then saves that user as JSON. These are the same flags the
                        // insights handler checks through getCurrentUser.
                        user.setIsPro(jsonObject.optInt("is_pro"));
                        user.setIsValidDevice(jsonObject.optInt("is_valid_device"));

                        NorviRex.getInstance().saveCurrentUser(user.toJson());
                    }

                    if (!AppUtils.isEmptyString(profilePhotoUrl)) {
                        // Glide loads the URL through the player photo transformation with the
                        // arguments 1.0 and 0.25. An empty URL shows the placeholder instead.
                        Glide.with(getActivity()).load(profilePhotoUrl).transform(new PlayerPhotoTransformation(getContext(), 1.0f, 0.25f)).into(ivPlayerPhoto);
                    } else {
                        ivPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player);
                    }


                    // A missing or empty statistics array hides the grid.
                    JSONArray jsonArray = jsonObject.optJSONArray("statistics");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        recycleStats.setVisibility(View.VISIBLE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                // A malformed entry is skipped and its stack trace printed, while
                                // the remaining entries are still added.
                                StatesModel statesModel = new StatesModel(jsonArray.getJSONObject(i));
                                statsList.add(statesModel);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The grid and adapter are set up only after the list has been filled.
                        setupStatsList();
                    } else {
                        recycleStats.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    private void setupStatsList() {
        // Three columns per row, so seven stats fill three rows of 3, 3 and 1.
        recycleStats.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The adapter inflates raw_player_states for each item and uses the same statsList
        // reference.
        statsAdapter = new StatesAdapter(getActivity(), R.layout.raw_player_states, statsList);
        recycleStats.setAdapter(statsAdapter);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling the dialog arrives here rather than at btnBack. Both paths finish the
        // activity when the flag is set.
        if (finishActivityOnClose)
            getActivity().finish();
    }

    @OnClick(R.id.btnBack)
    public void btnBack(View v) {
        // dismiss() does not call onCancel, so the activity finish has to be repeated here.
        getDialog().dismiss();
        if (finishActivityOnClose)
            getActivity().finish();
    }

    @OnClick(R.id.btnFollow)
    public void btnFollow(View v) {
        // With no player loaded there is nothing to follow.
        if (playerId == 0) {
            return;
        }
        // Taps from logged-out users do nothing.
        if (!NorviRex.getInstance().isLoggedOut()) {
            // Unfollowing asks for confirmation first. Only a tap on the dialog's btnAction
            // toggles and logs. Following happens at once.
            if (followState == 1) {
                View.OnClickListener onClickListener = view -> {
                    if (view.getId() == R.id.btnAction) {
                        toggleFollowPlayer();
                        try {
                            AnalyticsTracker.getInstance(getActivity()).logEvent("player_mini_profile_activity", "actionType", "UnFollow");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };

                // The confirmation text has the player's displayed name filled in.
                AppUtils.showAlertDialog(getActivity(), getString(R.string.following), getString(R.string.alert_msg_unfollow, tvPlayerName.getText().toString()), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onClickListener, false);

            } else {
                toggleFollowPlayer();
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("player_mini_profile_activity", "actionType", "Follow");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick(R.id.btnShare)
    public void btnShare(View view) {
        // Hides the share icon before the layout is captured. The share code restores it on both
        // success and failure.
        setShareVisibility(false);
        shareLayout();
        try {
            AnalyticsTracker.getInstance(getActivity()).logEvent("player_mini_profile_activity", "actionType", "Share");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the call from followState at the time of the call. A value of 0 sends followPlayer
     * and logs a global follow event. Any other value sends unFollowPlayer.
     */
    private void toggleFollowPlayer() {

        PlayerIdRequest request = new PlayerIdRequest(String.valueOf(playerId));

        Call<JsonObject> call;
        if (followState == 0) {
            call = NorviRex.apiService.followPlayer(AppUtils.getDeviceId(getActivity()),
                    NorviRex.getInstance().getAccessToken2(), request);
            try {
                AnalyticsTracker.getInstance(getActivity()).logEvent("global_follow_click", "destination", "player", "destinationId", String.valueOf(playerId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            call = NorviRex.apiService.unFollowPlayer(AppUtils.getDeviceId(getActivity()),
                    NorviRex.getInstance().getAccessToken2(), request);
        }

        // The state is flipped only after a response with a non-null body, so a failed call leaves
        // followState and the icon unchanged.
        ApiClient.enqueue("follow-player", call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (!isAdded()) {
                    return;
                }

                // Errors are only logged here. The follow state stays as it was.
                if (err != null) {
                    Logger.log("err " + err);
                    return;
                }

                JsonObject jsonObject = (JsonObject) response.getData();
                if (jsonObject != null) {
                    Logger.log("jsonObject " + jsonObject.toString());
                    // For example, 0 becomes 1 after a follow, and 1 becomes 0 after an unfollow.
                    followState = followState == 1 ? 0 : 1;
                    //setting for notification nudge
                    if (followState == 1) {
                        // Only a new follow shows the confirmation toast, plus the notification
                        // nudge when AppUtils allows it.
                        AppUtils.showToast(getActivity(), getString(R.string.follow_player_msg), 2, true);
                        if (AppUtils.shouldShowNotificationNudge(getActivity())) {
                            showFollowNotificationNudge();
                        }
                    }
                    updateFollowUi();
                }


            }
        });

    }

    @OnClick(R.id.btnViewInsights)
    public void btnViewInsights(View view) {

        // Logged-out users get a login toast and nothing opens.
        if (NorviRex.getInstance().isLoggedOut()) {
            AppUtils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
        } else {
            //check if pro
            User currentUser = NorviRex.getInstance().getCurrentUser();

            // A pro user on a valid device (both flags 1) opens insights. A pro user on any other
            // device gets the insights alert instead, and this dialog stays open. Non-pro users
            // also open insights.
            if (currentUser.getIsPro() == 1) {
                if (currentUser.getIsValidDevice() == 1) {
                    Intent in = new Intent(getActivity(), PlayerInsighsActivity.class);
                    in.putExtra("playerId", playerId);
                    in.putExtra("pro_from_tag", "MiniProfile");
                    startActivity(in);
                    // The dialog is dismissed only after the activity has been started.
                    getDialog().dismiss();
                } else {
                    // Using the child fragment manager shows the alert on top of this dialog and
                    // ties it to this fragment.
                    FragmentManager fm = getChildFragmentManager();
                    InsightsAlertFragment alertDialog = InsightsAlertFragment.Companion.newInstance();
                    alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    alertDialog.setCancelable(true);
                    alertDialog.show(fm, "fragment_alert");
                }
            } else {
                //start activity
                Intent in = new Intent(getActivity(), PlayerInsighsActivity.class);
                in.putExtra("playerId", playerId);
                in.putExtra("pro_from_tag", "MiniProfile");
                startActivity(in);
                getDialog().dismiss();
            }
        }

        // The analytics event is logged for every tap, including logged-out taps and the alert
        // path.
        try {
            AnalyticsTracker.getInstance(getActivity()).logEvent("player_mini_profile_activity", "actionType", "Insights");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btnViewProfile)
    public void btnViewProfile(View view) {
        // The dialog closes first, and then the full profile opens.
        getDialog().dismiss();
        Intent profileIntent = new Intent(getActivity(), PlayerProfileActivity.class);
        // myProfile is true only when a logged-in user opens their own id.
        if (!NorviRex.getInstance().isLoggedOut() && playerId == NorviRex.getInstance().getCurrentUser().getUserId()) {
            profileIntent.putExtra("myProfile", true);
        } else {
            profileIntent.putExtra("myProfile", false);
        }

        // Association extras are added only when non-empty, so the receiving screen sees no key
        // otherwise.
        if (!AppUtils.isEmptyString(associationId))
            profileIntent.putExtra("association_id", associationId);

        if (!AppUtils.isEmptyString(associationsYears))
            profileIntent.putExtra("associations_years", associationsYears);

        profileIntent.putExtra("playerId", playerId);
        startActivity(profileIntent);
        // The transition is applied after startActivity so that it affects the launch just made.
        AppUtils.applyActivityTransition(getActivity(), true);

        try {
            // The logged action is the button's current label text.
            AnalyticsTracker.getInstance(getActivity()).logEvent("player_mini_profile_activity", "actionType", btnViewProfile.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setShareVisibility(Boolean isVisible) {
        if (!NorviRex.getInstance().isLoggedOut()) {
            int loginPlayerId = NorviRex.getInstance().getCurrentUser().getUserId();
            if (playerId == loginPlayerId) {

            }
        }

        // True makes the share icon visible, and false removes it from the layout.
        ivShare.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void shareLayout() {
        // Captures the whole content layout, not only the visible badge.
        shareViewAsImage(layContent);
    }

    private void shareViewAsImage(View view) {
        try {
            // The bitmap uses the view's current size. If the view has not been laid out, its
            // width or height is 0, createBitmap throws, and the catch restores the share icon.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            Bitmap combinedBitmap = createShareBitmap(bitmap);

            ShareBottomSheetFragment shareFragment = ShareBottomSheetFragment.newInstance(combinedBitmap);
            Bundle bundle = new Bundle();
            // Tells the share sheet to send an image, with shareMessage as text and the displayed
            // player name as the content name.
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", shareMessage);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Player Min Profile share");
            bundle.putString("extra_share_content_name", tvPlayerName.getText().toString());
            shareFragment.setArguments(bundle);
            // Shown through the activity's fragment manager rather than this dialog's child
            // manager.
            shareFragment.show(getActivity().getSupportFragmentManager(), shareFragment.getTag());

            // The share icon comes back once the sheet has been requested.
            setShareVisibility(true);
        } catch (Exception e) {
            e.printStackTrace();
            setShareVisibility(true);
        }
    }

    /**
     * Stacks three layers on a white canvas as wide as the capture. The logo is centred at y=10,
     * the capture starts at logo height + 20, and the footer at logo height + capture height + 35.
     * For example, an 80-pixel logo and a 600-pixel capture give a 780-pixel image with the logo
     * at 10, the capture at 100 and the footer at 715.
     */
    private Bitmap createShareBitmap(Bitmap bmp) {
        Bitmap result = null, logo = null;
        try {
            logo = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);

            // The footer strip is a fixed 100 pixels high, whatever the capture size.
            final int logoHeight = 100;
            result = Bitmap.createBitmap(bmp.getWidth(), logoHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);

            // The font path comes from a string resource and is loaded from the assets.
            Typeface face = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint p = new Paint();
            p.setColor(ContextCompat.getColor(getActivity(), R.color.black_text));
            p.setTextAlign(Paint.Align.CENTER);
            p.setTypeface(face);
            p.setTextSize(40);
            canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            // With Align.CENTER and x at half the width, the text is centred horizontally. The
            // value 45 is its baseline.
            canvas.drawText(getString(R.string.website_link), (canvas.getWidth() / 2), 45, p);

            Bitmap combined = Bitmap.createBitmap(bmp.getWidth(), logo.getHeight() + bmp.getHeight() + result.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas comboImage = new Canvas(combined);
            comboImage.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
            comboImage.drawBitmap(logo, (bmp.getWidth() / 2) - (logo.getWidth() / 2), 10f, null);
            comboImage.drawBitmap(bmp, 0f, logo.getHeight() + 20f, null);
            comboImage.drawBitmap(result, 0f, logo.getHeight() + bmp.getHeight() + 35f, null);

            return combined;
        } catch (Exception e) {
            // On any failure the share icon is restored and null is returned.
            e.printStackTrace();
            setShareVisibility(true);
        }
        return null;
    }

    /**
     * Both the award logo and the bottom shadow route here.
     */
    @OnClick({R.id.ivAwardLogo, R.id.ivBottomShadow})
    public void ivAwardLogo(View v) {
        // Opens the link only for a winner that has a non-empty link. Otherwise the tap does
        // nothing.
        if (isAwardWinner && !AppUtils.isEmptyString(awardsLink)) {
            AppUtils.openUrl(getActivity(), awardsLink);
            try {
                AnalyticsTracker.getInstance(getActivity()).logEvent("award_landing_page_visit", "source", "player_mini_profile");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    @OnClick(R.id.ivChat)
    public void ivChat(View v) {
        // Logged-out users get a login toast and chat does not open.
        if (NorviRex.getInstance().isLoggedOut()) {
            AppUtils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
            return;
        }
        // The dialog closes before the chat screen starts.
        getDialog().dismiss();
        Intent chatAct = new Intent(getActivity(), ChatActivity.class);
        chatAct.putExtra("playerId", playerId);
        chatAct.putExtra("isFromSource", "mini_profile");
        startActivity(chatAct);

        try {
            AnalyticsTracker.getInstance(getActivity()).logEvent("player_mini_profile_chat", "actionType", "Chat");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ivPlayerPhoto})
    public void ivPlayerPhoto(View view) {
        // Opens the full image only once the profile response has supplied a non-empty URL.
        if (!AppUtils.isEmptyString(profilePhotoUrl)) {
            AppUtils.showFullImage(getActivity(), profilePhotoUrl);
        }
    }

    private void showFollowNotificationNudge() {

        // The positive button opens the notification settings. The negative button stores the
        // current time in the nudge preferences under the last-nudge key.
        View.OnClickListener onClickListener = view -> {
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.btnPositive:
                    AppUtils.openNotificationSettings(getActivity());
                    break;

                case R.id.btnNegative:
                    SharedPrefs.getInstance(getActivity(), PrefKeys.NUDGE_PREFS).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                    break;

            }
        };
        // The message includes the player's displayed name.
        AppUtils.showNudgeDialog(getActivity(), R.drawable.ic_notification_nudge, getString(R.string.get_notified), getString(R.string.notification_nudge_msg_follow_player, tvPlayerName.getText().toString()), getString(R.string.sure), getString(R.string.not_now), onClickListener);
    }

    @OnClick(R.id.tvBatterStyle)
    public void tvBatterStyle(View v) {
        // The target URL is read from the nudge preferences and opened as it is.
        String url = SharedPrefs.getInstance(getActivity(), PrefKeys.NUDGE_PREFS).getString("pref_key_batter_style_more_info_url");
        AppUtils.openUrl(getActivity(), url);
        try {
            AnalyticsTracker.getInstance(getActivity()).logEvent("batter_tag_redirect", "source", "PLAYER_MINI_PROFILE");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvBowlerStyle)
    public void tvBowlerStyle(View v) {
        String url = SharedPrefs.getInstance(getActivity(), PrefKeys.NUDGE_PREFS).getString("pref_key_batter_style_more_info_url");
        AppUtils.openUrl(getActivity(), url);
        try {
            // This handler logs under its own event name.
            AnalyticsTracker.getInstance(getActivity()).logEvent("bowler_tag_redirect", "source", "PLAYER_MINI_PROFILE");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
