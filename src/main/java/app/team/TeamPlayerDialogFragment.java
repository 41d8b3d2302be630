/*
 * Shows a confirmation dialog for a single player or team and hands the confirmed object back to
 * the host activity. onViewCreated reads the "isPlayerOrTeam" argument and an id, dismisses when
 * the id is 0, and otherwise starts one of two API requests. Their callbacks fill the title, name
 * and picture from the JSON and store the parsed Player or Team. The positive button returns that
 * stored object as the activity result; the negative button only dismisses and may finish the
 * host. onStop cancels the requests and notes whether one was pending, so onStart can reissue it;
 * all view access goes through the nullable binding.
 */
package app.team;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.AddPlayerDialogBinding;
import logging.Logger;
import utils.AppUtils;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.User;


import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the user to confirm a player or team and returns the selection to the calling activity.
 */
public final class TeamPlayerDialogFragment extends DialogFragment {

    /**
     * Null before onCreateView and after onDestroyView; every view update checks it, so late
     * responses touch no views.
     */
    public AddPlayerDialogBinding binding;
    /**
     * Player or team id from the arguments; 0 means none was supplied and the dialog dismisses
     * itself.
     */
    public Integer entityId = 0;
    /**
     * Either "player" or "team"; any other value loads nothing and leaves the positive button
     * without effect.
     */
    public String playerOrTeam;
    /**
     * Filled only by a successful player response, so it is null until then.
     */
    public Player player;
    public boolean finishActivity;
    /**
     * Filled only by a successful team response; this is the object returned on confirm.
     */
    public Team selectedTeam;
    /**
     * Optional team passed under "team_name", used only to name the target team in the player
     * message.
     */
    public Team team;

    public static final Companion Companion = new Companion();

    public String imageUrl;
    /**
     * True when the dialog stopped while a request was still showing its spinner.
     */
    private boolean reloadOnStart;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Sets no arguments, so the caller must supply them before showing, since onViewCreated
         * calls requireArguments.
         */
        public final TeamPlayerDialogFragment newInstance() {
            return new TeamPlayerDialogFragment();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the default dialog window background so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        this.binding = AddPlayerDialogBinding.inflate(inflater, container, false);
        return this.binding != null ? this.binding.getRoot() : null;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding lets the response handlers detect that the views are gone.
        this.binding = null;
    }

    public void onStart() {
        super.onStart();
        if (reloadOnStart) {
            // Cleared before reloading so one stop/start pair triggers at most one reload.
            reloadOnStart = false;
            if ("player".equals(this.playerOrTeam)) {
                loadPlayerProfile();
            } else if ("team".equals(this.playerOrTeam)) {
                reloadTeamProfile();
            }
        }
    }

    public void onStop() {
        // Read before the cancels below: a visible spinner means a request is still pending, and
        // cancelling it means its response will never arrive.
        reloadOnStart = this.binding != null && this.binding.progressBar.getVisibility() == View.VISIBLE;
        // Uses the same tag strings passed to ApiClient.enqueue in loadPlayerProfile and
        // reloadTeamProfile.
        ApiClient.cancel("get_player_profile_mini");
        ApiClient.cancel("getTeamProfileInfo");
        super.onStop();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.playerOrTeam = requireArguments().getString("isPlayerOrTeam");
        if ("player".equals(this.playerOrTeam)) {
            // A missing "playerId" falls back to 0, which leads to dismissal instead of a request.
            this.entityId = Integer.valueOf(requireArguments().getInt("playerId", 0));
            if (requireArguments().containsKey("team_name")) {
                this.team = (Team) requireArguments().getParcelable("team_name");
            }
            Integer num = this.entityId;
            if (num != null && num.intValue() == 0) {
                getDialog().dismiss();
            } else {
                loadPlayerProfile();
            }
        } else if ("team".equals(this.playerOrTeam)) {
            Integer valueOf = Integer.valueOf(requireArguments().getInt("teamId", 0));
            this.entityId = valueOf;
            if (valueOf != null && valueOf.intValue() == 0) {
                getDialog().dismiss();
            } else {
                reloadTeamProfile();
            }
        }
        if (requireArguments().containsKey("isFinishActivity")) {
            this.finishActivity = requireArguments().getBoolean("isFinishActivity", false);
        }
        // Listeners are attached even when the dialog was just dismissed for a zero id.
        setClickListeners();
    }

    public final void setClickListeners() {
        View negativeButton;
        AddPlayerDialogBinding addPlayerDialogBinding = this.binding;
        if (!(addPlayerDialogBinding == null || (negativeButton = addPlayerDialogBinding.btnNegative) == null)) {
            // The lambdas route to static handlers that take this instance explicitly.
            negativeButton.setOnClickListener(view -> onNegativeClick(this, view));
        }
        AddPlayerDialogBinding addPlayerDialogBinding2 = this.binding;
        View positiveButton = addPlayerDialogBinding2 != null ? addPlayerDialogBinding2.btnPositive : null;
        if (positiveButton != null) {
            positiveButton.setOnClickListener(view -> onPositiveClick(this, view));
        }
    }

    public static final void onNegativeClick(TeamPlayerDialogFragment teamPlayerDialogFragment, View view) {
        teamPlayerDialogFragment.getDialog().dismiss();
        // Finishing the host is opt-in through the "isFinishActivity" argument.
        if (teamPlayerDialogFragment.finishActivity) {
            teamPlayerDialogFragment.requireActivity().finish();
        }
    }

    /**
     * Returns the selection with RESULT_OK and finishes the host; if the response
     * has not arrived yet, the extra carries a null player or team.
     */
    public static final void onPositiveClick(TeamPlayerDialogFragment teamPlayerDialogFragment, View view) {
        Intent intent = new Intent();
        if ("player".equals(teamPlayerDialogFragment.playerOrTeam)) {
            intent.putExtra("Selected Player", teamPlayerDialogFragment.player);
            teamPlayerDialogFragment.requireActivity().setResult(Activity.RESULT_OK, intent);
            teamPlayerDialogFragment.requireActivity().finish();
        } else if ("team".equals(teamPlayerDialogFragment.playerOrTeam)) {
            // The team goes back wrapped in a one-element list, so the receiver always reads a
            // list even for a single selection.
            ArrayList arrayList = new ArrayList();
            arrayList.add(teamPlayerDialogFragment.selectedTeam);
            intent.putExtra("Selected Team", arrayList);
            teamPlayerDialogFragment.requireActivity().setResult(Activity.RESULT_OK, intent);
            teamPlayerDialogFragment.requireActivity().finish();
        }
    }

    public final void loadPlayerProfile() {
        AddPlayerDialogBinding addPlayerDialogBinding = this.binding;
        View layContent = null;
        View progressBar = addPlayerDialogBinding != null ? addPlayerDialogBinding.progressBar : null;
        if (progressBar != null) {
            // The spinner shows and the content hides until the response handler swaps them back.
            progressBar.setVisibility(View.VISIBLE);
        }
        AddPlayerDialogBinding addPlayerDialogBinding2 = this.binding;
        if (addPlayerDialogBinding2 != null) {
            layContent = addPlayerDialogBinding2.layContent;
        }
        if (layContent != null) {
            layContent.setVisibility(View.GONE);
        }
        String header = AppUtils.getDeviceId(getActivity());
        String token = NorviRex.getInstance().getAccessToken2();
        Integer num = this.entityId;
        // Sends the device id, access token, player id and the app config's child association ids,
        // or null when no config is loaded; the response is routed to onPlayerProfileResponse.
        ApiClient.enqueue("get_player_profile_mini", NorviRex.apiService.getPlayerProfileMini(header, token, Integer.valueOf(num.intValue()), NorviRex.getInstance().getYourAppConfig() != null ? NorviRex.getInstance().getYourAppConfig().getChildAssociationIds() : null), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                onPlayerProfileResponse(TeamPlayerDialogFragment.this, errorResponse, baseResponse);
            }
        });
    }

    private static void onPlayerProfileResponse(TeamPlayerDialogFragment teamPlayerDialogFragment, ErrorResponse errorResponse, BaseResponse baseResponse) {
        AddPlayerDialogBinding addPlayerDialogBinding3 = teamPlayerDialogFragment.binding;
        CircleImageView view = null;
        // The spinner and content are swapped back before the isAdded check, so they are restored
        // on both error and success.
        View progressBar = addPlayerDialogBinding3 != null ? addPlayerDialogBinding3.progressBar : null;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        AddPlayerDialogBinding addPlayerDialogBinding4 = teamPlayerDialogFragment.binding;
        View layContent = addPlayerDialogBinding4 != null ? addPlayerDialogBinding4.layContent : null;
        if (layContent != null) {
            layContent.setVisibility(View.VISIBLE);
        }
        // A response arriving after the fragment left its activity is otherwise ignored.
        if (teamPlayerDialogFragment.isAdded()) {
            if (errorResponse != null) {
                Logger.log("err " + errorResponse);
                // On error the toast shows the server message, and any player stored earlier stays
                // unchanged.
                AppUtils.showToast(teamPlayerDialogFragment.getActivity(), errorResponse.getMessage(), 1, false);
                return;
            }
            try {
                JSONObject jsonObject = baseResponse.getJsonObject();
                Logger.log("getPlayerProfileApi " + jsonObject);
                teamPlayerDialogFragment.player = new Player(jsonObject);
                AddPlayerDialogBinding addPlayerDialogBinding5 = teamPlayerDialogFragment.binding;
                TextView tvTitle = addPlayerDialogBinding5 != null ? addPlayerDialogBinding5.tvTitle : null;
                if (tvTitle != null) {
                    // optString yields an empty string for a missing key; a player named Sam gives
                    // the title "Add Sam?  ".
                    tvTitle.setText("Add " + jsonObject.optString("name") + "?  ");
                }
                Team team3 = teamPlayerDialogFragment.team;
                String name = team3 != null ? team3.getName() : null;
                if (name == null) {
                    // With no team argument the message reads as adding Sam to "Team", with the
                    // player name highlighted.
                    name = "Team";
                }
                AddPlayerDialogBinding addPlayerDialogBinding6 = teamPlayerDialogFragment.binding;
                TextView tvMsg = addPlayerDialogBinding6 != null ? addPlayerDialogBinding6.tvMsg : null;
                if (tvMsg != null) {
                    tvMsg.setText(AppUtils.getHighlightedText(teamPlayerDialogFragment.getActivity(),
                            teamPlayerDialogFragment.getString(R.string.add_player_to_team_msg, jsonObject.optString("name"), name),
                            jsonObject.optString("name")));
                }
                AddPlayerDialogBinding addPlayerDialogBinding7 = teamPlayerDialogFragment.binding;
                TextView tvPlayerName = addPlayerDialogBinding7 != null ? addPlayerDialogBinding7.tvPlayerName : null;
                if (tvPlayerName != null) {
                    tvPlayerName.setText(jsonObject.optString("name"));
                }
                teamPlayerDialogFragment.imageUrl = jsonObject.optString("profile_photo");
                if (!NorviRex.getInstance().isLoggedOut()) {
                    User user = NorviRex.getInstance().getCurrentUser();
                    // The profile response also refreshes the signed-in user's pro and
                    // device-validity flags; optInt turns a missing field into 0, and the user is
                    // saved again.
                    user.setIsPro(jsonObject.optInt("is_pro"));
                    user.setIsValidDevice(jsonObject.optInt("is_valid_device"));
                    NorviRex.getInstance().saveCurrentUser(user.toJson());
                }
                // A non-empty photo URL is loaded into the icon with the "user_profile/" path
                // argument; otherwise the player placeholder is shown.
                if (!AppUtils.isEmptyString(teamPlayerDialogFragment.imageUrl)) {
                    FragmentActivity activity = teamPlayerDialogFragment.getActivity();
                    AddPlayerDialogBinding addPlayerDialogBinding8 = teamPlayerDialogFragment.binding;
                    AppUtils.loadImage(activity, teamPlayerDialogFragment.imageUrl, addPlayerDialogBinding8 != null ? addPlayerDialogBinding8.ivPlayerIcon : view, true, true, -1, false, null, "s", "user_profile/");
                } else {
                    AddPlayerDialogBinding addPlayerDialogBinding9 = teamPlayerDialogFragment.binding;
                    if (addPlayerDialogBinding9 != null) {
                        CircleImageView ivPlayerIcon = addPlayerDialogBinding9.ivPlayerIcon;
                        if (ivPlayerIcon != null) {
                            ivPlayerIcon.setImageResource(R.drawable.ic_placeholder_player);
                        }
                    }
                }
            } catch (JSONException e) {
                // A parse failure stops the remaining UI updates and only prints the stack trace.
                e.printStackTrace();
            }
        }
    }

    public final void reloadTeamProfile() {
        AddPlayerDialogBinding addPlayerDialogBinding = this.binding;
        View layContent = null;
        View progressBar = addPlayerDialogBinding != null ? addPlayerDialogBinding.progressBar : null;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        AddPlayerDialogBinding addPlayerDialogBinding2 = this.binding;
        if (addPlayerDialogBinding2 != null) {
            layContent = addPlayerDialogBinding2.layContent;
        }
        if (layContent != null) {
            layContent.setVisibility(View.GONE);
        }
        String header = AppUtils.getDeviceId(getActivity());
        String token = NorviRex.getInstance().getAccessToken2();
        Integer num = this.entityId;
        // Same flow as loadPlayerProfile, but the team id is sent as a string and the response
        // goes to onTeamProfileResponse.
        ApiClient.enqueue("getTeamProfileInfo", NorviRex.apiService.getTeamProfileInfo(header, token, String.valueOf(num.intValue()), -1), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                onTeamProfileResponse(TeamPlayerDialogFragment.this, errorResponse, baseResponse);
            }
        });
    }

    private static void onTeamProfileResponse(TeamPlayerDialogFragment teamPlayerDialogFragment, ErrorResponse errorResponse, BaseResponse baseResponse) {
        AddPlayerDialogBinding addPlayerDialogBinding3 = teamPlayerDialogFragment.binding;
        CircleImageView view = null;
        View progressBar = addPlayerDialogBinding3 != null ? addPlayerDialogBinding3.progressBar : null;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        AddPlayerDialogBinding addPlayerDialogBinding4 = teamPlayerDialogFragment.binding;
        View layContent = addPlayerDialogBinding4 != null ? addPlayerDialogBinding4.layContent : null;
        if (layContent != null) {
            layContent.setVisibility(View.VISIBLE);
        }
        if (teamPlayerDialogFragment.isAdded()) {
            if (errorResponse != null) {
                Logger.log("err " + errorResponse);
                AppUtils.showToast(teamPlayerDialogFragment.getActivity(), errorResponse.getMessage(), 1, false);
                return;
            }
            try {
                JSONObject jsonObject = baseResponse.getJsonObject();
                Logger.log("getTeamProfileInfo " + jsonObject);
                // The parsed team replaces any earlier selection, and this is what the positive
                // button returns.
                teamPlayerDialogFragment.selectedTeam = new Team(jsonObject);
                if (teamPlayerDialogFragment.selectedTeam != null) {
                    AddPlayerDialogBinding addPlayerDialogBinding5 = teamPlayerDialogFragment.binding;
                    TextView tvTitle = addPlayerDialogBinding5 != null ? addPlayerDialogBinding5.tvTitle : null;
                    if (tvTitle != null) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("Select ");
                        sb2.append(teamPlayerDialogFragment.selectedTeam.getName());
                        sb2.append("?");
                        // A team named Lions gives the title "Select Lions?".
                        tvTitle.setText(sb2.toString());
                    }
                    Team team3 = teamPlayerDialogFragment.team;
                    if (team3 != null) {
                        team3.getName();
                    }
                    AddPlayerDialogBinding addPlayerDialogBinding6 = teamPlayerDialogFragment.binding;
                    View tvMsg = addPlayerDialogBinding6 != null ? addPlayerDialogBinding6.tvMsg : null;
                    if (tvMsg != null) {
                        // Team mode has no explanatory message, so that text view is hidden.
                        tvMsg.setVisibility(View.GONE);
                    }
                    AddPlayerDialogBinding addPlayerDialogBinding7 = teamPlayerDialogFragment.binding;
                    TextView tvPlayerName = addPlayerDialogBinding7 != null ? addPlayerDialogBinding7.tvPlayerName : null;
                    if (tvPlayerName != null) {
                        // The team name reuses the player-name view, and the logo reuses the
                        // player icon below.
                        tvPlayerName.setText(teamPlayerDialogFragment.selectedTeam.getName());
                    }
                    teamPlayerDialogFragment.imageUrl = teamPlayerDialogFragment.selectedTeam.getTeamLogoUrl();
                    if (!AppUtils.isEmptyString(teamPlayerDialogFragment.imageUrl)) {
                        FragmentActivity activity = teamPlayerDialogFragment.getActivity();
                        AddPlayerDialogBinding addPlayerDialogBinding8 = teamPlayerDialogFragment.binding;
                        // The logo loads with the "team_logo/" path argument; an empty URL falls
                        // back to the player placeholder drawable.
                        AppUtils.loadImage(activity, teamPlayerDialogFragment.imageUrl, addPlayerDialogBinding8 != null ? addPlayerDialogBinding8.ivPlayerIcon : view, true, true, -1, false, null, "s", "team_logo/");
                    } else {
                        AddPlayerDialogBinding addPlayerDialogBinding9 = teamPlayerDialogFragment.binding;
                        if (addPlayerDialogBinding9 != null) {
                            CircleImageView ivPlayerIcon = addPlayerDialogBinding9.ivPlayerIcon;
                            if (ivPlayerIcon != null) {
                                ivPlayerIcon.setImageResource(R.drawable.ic_placeholder_player);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds the dialog through its own transaction instead of the base show method.
     */
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            // Committing with state loss avoids the exception a normal commit throws after the
            // host saved its state, at the cost that the add may not survive a recreation.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            // Any failure while adding is printed and swallowed, so the dialog simply does not
            // appear.
            e.printStackTrace();
        }
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    /**
     * Null until a team response has been parsed.
     */
    public final Team getSelectedTeam() {
        return selectedTeam;
    }

    public final Team getTeam() {
        return team;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setPlayer(Player player) {
        this.player = player;
    }

    public final void setSelectedTeam(Team selectedTeam) {
        this.selectedTeam = selectedTeam;
    }
}
