/*
 * Shows one list of followers or followed players and handles follow, unfollow, block and unblock
 * from its rows. onCreateView binds the views, reads the following flag from the arguments and
 * reads myProfile from the activity intent. onViewCreated then creates an empty FollowsAdapter and
 * the click handling, and the host fills it later through setData2. Each row action sends an API
 * call and, on success, flips the flag on that Player and redraws only its position. Unfollow and
 * block go through a confirmation dialog first, and a successful follow may offer a notification
 * nudge.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.InsightsDialogFragment;
import com.norvirex.norvirex.model.Player;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import retrofit2.Call;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiClient;

public class FollowsListFragment extends Fragment {

    @BindView(R.id.rvStates)
    RecyclerView recyclerFollows;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;

    /**
     * Null until onViewCreated runs; if data arrives before that, applyData only logs.
     */
    public FollowsAdapter adapter;
    /**
     * following selects which list and empty-state text this fragment shows. myProfile comes from
     * the activity intent's "myProfile" extra.
     */
    public boolean following = false, myProfile = false;


    /**
     * Sends the opposite of the current isBlock value, so a Player with isBlock 0 is sent 1. Local
     * state changes only after a successful response.
     */
    public final void toggleBlock(final Player item, final int position) {

        if (item == null)
            return;
        // Analytics failures are caught and printed so they cannot stop the block request.
        try {
            AnalyticsTracker.getInstance(getActivity()).logEvent("global_follow_click", "destination", "player",
                    "destinationId", "" + item.getPkPlayerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiCallback mApiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse jsonResponse) {
                // On an error the Player and its row stay unchanged; the error is only logged.
                if (err != null) {
                    Logger.log("err " + err);
                    return;
                }
                JsonObject jsonObject = (JsonObject) jsonResponse.getData();

                // getActivity is null once the fragment is detached, and in that case the response
                // is dropped without touching the row.
                if (jsonObject != null && getActivity() != null) {

                    Logger.log("jsonObject " + jsonObject.toString());
                    // Flips 1 to 0 and any other value to 1, then writes the Player back at the
                    // same position so only that row is rebound.
                    item.setIsBlock(item.getIsBlock() == 1 ? 0 : 1);
                    adapter.setData(position, item);
                    adapter.notifyItemChanged(position);

                    // Only a new block shows a toast; unblocking is silent.
                    if (item.getIsBlock() == 1) {
                        ToastUtils.showSuccessToast(getActivity(), "", getString(R.string.block_successfully_msg));
                    }
                }
            }
        };

        ApiClient.enqueue("follow-team",
                NorviRex.apiService.blockFollower(AppUtils.getDeviceId(getActivity()),
                        NorviRex.getInstance().getAccessToken2(), item.getPkPlayerId(), item.getIsBlock() == 0 ? 1 : 0), mApiCallback);
    }

    /**
     * When hidden, the message is ignored. When shown, the image and message are set and the
     * detail line is hidden.
     */
    public final void showEmptyState(boolean isShow, String errorMessage) {
        if (!isShow) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.connections_blank_stat);
            tvTitle.setText(errorMessage);
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * An isFollow of 0 sends a follow request and logs the analytics event; any other value sends
     * an unfollow request without it. The request carries the player id as a string.
     */
    public final void toggleFollow(final Player item, final int position) {

        if (item == null)
            return;
        final PlayerIdRequest request = new PlayerIdRequest(String.valueOf(item.getPkPlayerId()));

        Call<JsonObject> call;
        if (item.getIsFollow() == 0) {
            call = NorviRex.apiService.followPlayer(AppUtils.getDeviceId(getActivity()),
                    NorviRex.getInstance().getAccessToken2(), request);
            try {
                AnalyticsTracker.getInstance(getActivity()).logEvent("global_follow_click", "destination", "player",
                        "destinationId", "" + item.getPkPlayerId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            call = NorviRex.apiService.unFollowPlayer(AppUtils.getDeviceId(getActivity()),
                    NorviRex.getInstance().getAccessToken2(), request);
        }
        ApiCallback mApiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse jsonResponse) {
                if (err != null) {
                    Logger.log("err " + err);
                    return;
                }
                JsonObject jsonObject = (JsonObject) jsonResponse.getData();

                if (jsonObject != null && getActivity() != null) {

                    Logger.log("jsonObject " + jsonObject.toString());
                    // Same flip as in toggleBlock. After following, isFollow goes from 0 to 1, the
                    // success toast appears, and the notification nudge is shown with the player's
                    // name if AppUtils allows it.
                    item.setIsFollow(item.getIsFollow() == 1 ? 0 : 1);
                    adapter.setData(position, item);
                    adapter.notifyItemChanged(position);

                    if (item.getIsFollow() == 1) {
                        ToastUtils.showSuccessToast(getActivity(), "", getString(R.string.follow_player_msg));
                        if (AppUtils.shouldShowNotificationNudge(getActivity())) {
                            showNudge(item.getName());
                        }
                    }
                }
            }
        };

        // Enqueued under the tag that onStop passes to ApiClient.cancel.
        ApiClient.enqueue("follow-player", call, mApiCallback);
    }

    /**
     * Blocking asks first, and the alert dialog calls toggleBlock only when its btnAction view is
     * clicked. Unblocking skips the dialog. item must not be null here, since getIsBlock is read
     * before toggleBlock's null check.
     */
    public final void confirmBlock(final Player item, final int position) {

        if (item.getIsBlock() == 0) {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.btnAction) {
                        toggleBlock(item, position);
                    }
                }
            };
            AppUtils.showAlertDialog(getActivity(), getString(R.string.block_user),
                    getString(R.string.alert_msg_block, item.getName()), "", Boolean.TRUE, 1,
                    getString(R.string.btn_block), getString(R.string.btn_cancel), onClickListener, false);
        } else {
            toggleBlock(item, position);
        }
    }

    public void setData2(List<Player> mList) {
        Logger.log("setData", "call");
        applyData(mList);
    }

    /**
     * Hides the progress bar and replaces the adapter's data. An empty list shows the empty state
     * with the following or followers message, while a null list hides the empty state like a
     * non-empty one.
     */
    public final void applyData(List<Player> mList) {
        progressBar.setVisibility(View.GONE);
        if (adapter != null) {
            Logger.log("setData", "adapter");
            adapter.setNewData(mList);
            Logger.log("setData", "adapter size " + adapter.getData().size());
        } else {
            Logger.log("setData", "NULL");
        }

        if (mList != null && mList.size() == 0) {
            showEmptyState(true, getString(following ? R.string.no_following_connections : R.string.no_followers_connections));
        } else {
            showEmptyState(false, "");
        }
    }

    /**
     * The positive button opens notification settings. The negative one stores the current time
     * under the nudge preference key.
     */
    public final void showNudge(String name) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                switch (v.getId()) {
                    case R.id.btnPositive:
                        AppUtils.openNotificationSettings(getActivity());
                        break;
                    case R.id.btnNegative:
                        SharedPrefs.getInstance(getActivity(), PrefKeys.requestCodeRun).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;
                }
            }
        };

        AppUtils.showNudgeDialog(getActivity(), R.drawable.ic_notification_nudge, getString(R.string.get_notified),
                getString(R.string.notification_nudge_msg_follow_player, name), getString(R.string.sure),
                getString(R.string.not_now), onClickListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bind must run before any bound view is used, since showEmptyState below touches
        // viewEmpty.
        View view = inflater.inflate(R.layout.fragment_states_list, container, false);
        ButterKnife.bind(this, view);
        // The creator must supply an arguments bundle; a missing bundle throws here.
        following = getArguments().getBoolean("following", false);
        // Passing false hides the empty view, and the message argument is not used in that case.
        showEmptyState(false, getString(following ? R.string.no_following_connections : R.string.no_followers_connections));
        myProfile = getActivity().getIntent().getBooleanExtra("myProfile", false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels pending follow and unfollow calls tagged "follow-player" when the fragment
        // stops.
        ApiClient.cancel("follow-player");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerFollows.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerFollows.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A row tap opens that player's profile by id.
                Player player = (Player) baseQuickAdapter.getData().get(position);
                AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), player.getPkPlayerId(), null, null);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                final Player player = (Player) baseQuickAdapter.getData().get(position);
                if (view.getId() == R.id.btnFollow) {
                    // Logged-out users get an error toast and no request.
                    if (NorviRex.getInstance().isLoggedOut()) {
                        ToastUtils.showError(getActivity(), getString(R.string.please_login_msg));
                        return;
                    }
                    // Unfollowing goes through a confirmation dialog whose btnAction triggers
                    // toggleFollow; following is sent at once.
                    if (player.getIsFollow() == 1) {
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.btnAction) {
                                    toggleFollow(player, position);
                                }
                            }
                        };
                        AppUtils.showAlertDialog(getActivity(), getString(R.string.following), getString(R.string.alert_msg_unfollow, player.getName()),
                                "", Boolean.TRUE, 3,
                                getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onClickListener, false);
                    } else {
                        toggleFollow(player, position);
                    }
                } else if (view.getId() == R.id.tvBlock) {
                    if (NorviRex.getInstance().isLoggedOut()) {
                        ToastUtils.showError(getActivity(), getString(R.string.please_login_msg));
                        return;
                    }
                    // Blocking followers is a pro feature when enabled in the feature config
                    if (NorviRex.getInstance().getAppConfig() != null && NorviRex.getInstance().getAppConfig().getBlockerFollower() == 1) {
                        // A user who is not pro is shown the insights dialog with "block_follower"
                        // instead of blocking. Pro users, and every user when the config flag is
                        // off or missing, reach confirmBlock.
                        if (NorviRex.getInstance().isLoggedOut() || NorviRex.getInstance().getCurrentUser().getIsPro() != 1) {
                            InsightsDialogFragment dialogFrag = InsightsDialogFragment
                                    .Companion.newInstance("block_follower");
                            dialogFrag.show(getChildFragmentManager(), dialogFrag.getTag());
                        } else {
                            confirmBlock(player, position);
                        }
                    } else {
                        confirmBlock(player, position);
                    }
                } else if (view.getId() == R.id.ivPlayer) {
                    // An avatar tap shows the player's photo full size.
                    AppUtils.showFullImage(getActivity(), player.getPhoto());
                }
            }
        });
        // Starts empty; rows arrive later through applyData.
        adapter = new FollowsAdapter(getActivity(), R.layout.raw_player_follow, new ArrayList<Player>());
        // True only for the followers list on the user's own profile. For example, following false
        // and myProfile true gives true, while the following list always gives false.
        adapter.hideBlock = !following && myProfile;
        recyclerFollows.setAdapter(adapter);
    }
}
