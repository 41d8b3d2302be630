/*
 * Shows a dialog where the user picks a bowling style for one player from a two-column grid, then
 * sends that choice to the server. On success, it saves the choice to the local user table and
 * hands the updated player back to the hosting activity. newInstance stores the player and list
 * position as arguments, and onCreate reads them back. onCreateDialog binds the views and fills
 * the grid, and the OK button calls updatePlayerProfile only once the adapter holds a selection.
 * The request runs under the tag "update_user", which onStop cancels.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BowlingType;
import com.norvirex.norvirex.model.Player;
import com.google.gson.JsonObject;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.database.UserMasterTable;
import logging.Logger;
import utils.AppUtils;
import util.CryptoUtils;

import java.util.ArrayList;

/**
 * Display edit dialog to edit player's bowling style.
 */
public class BowlingStyleFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.recycle_bowling_style)
    RecyclerView recycleBowlingStyle;

    public Player player;


    public Context context;
    public View rootView;
    public BowlingStyleAdapter adapter;
    public int position;

    /**
     * The argument keys must match the ones onCreate reads, and going through arguments lets the
     * player and position survive the fragment being recreated.
     */
    public static BowlingStyleFragment newInstance(Player player, int position) {
        BowlingStyleFragment fragment = new BowlingStyleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Selected Player", player);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // player and position are set only from the arguments, so a fragment built without
        // newInstance leaves player null, and onCreateDialog reads player's name.
        if (getArguments() != null) {
            player = getArguments().getParcelable("Selected Player");
            position = getArguments().getInt("position");
            Logger.log("CITY " + player.getFkCityId());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                R.style.CustomAlertDialogStyle);
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.raw_dialog_fragment_bowling_style, null);
        Logger.log("onCreateDialog ");

        // Fills the @BindView fields from dialogLayout, so it has to run before any of those views
        // are used below.
        ButterKnife.bind(this, dialogLayout);

        tvTitle.setText(getString(R.string.title_bowling_style));

        String desc = getString(R.string.desc_bowling_style, player.getName());
        // The player's name appears inside desc and is passed again so that AppUtils can highlight
        // that part of the text.
        tvDesc.setText(AppUtils.getHighlightedText(getActivity(), desc, player.getName()));

        ArrayList<BowlingType> bowlingList = NorviRex.getInstance().localStore.getBowlingTypes(false);
        adapter = new BowlingStyleAdapter(getActivity(), R.layout.raw_bowling_style, bowlingList);
        recycleBowlingStyle.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycleBowlingStyle.setAdapter(adapter);
        // The listener's own adapter parameter shadows the field, so the field is reached through
        // BowlingStyleFragment.this; toggleSelection updates adapter.selectedType, which onClick
        // and updatePlayerProfile read.
        recycleBowlingStyle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                BowlingStyleFragment.this.adapter.toggleSelection(position);
            }
        });

        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);


        rootView = dialogLayout;
        builder.setView(dialogLayout);


        return builder.create();
    }


    /**
     * Commits with commitAllowingStateLoss, so showing after the host's state is saved does not
     * throw; any other exception is only printed and the dialog does not appear.
     */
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

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                // OK does nothing but show a toast until a style is selected, so
                // updatePlayerProfile can rely on adapter.selectedType being set.
                if (adapter != null && adapter.selectedType != null)
                    updatePlayerProfile();
                else
                    AppUtils.showToast(getActivity(), getString(R.string.error_select_bowling_style), 1, true);
                break;

            case R.id.btnCancel:
                getDialog().dismiss();
                break;
        }
    }


    /**
     * Builds the update request from the player's current fields plus the selected bowling type
     * id. Only the user id key and value go through CryptoUtils.encrypt, and ids are sent as
     * strings. If building throws, the error is printed and the request is still sent with
     * whatever properties were added before the failure.
     */
    public final void updatePlayerProfile() {
        JsonObject updatePlayerRequest = new JsonObject();

        try {
            updatePlayerRequest.addProperty(CryptoUtils.encrypt("user_id"), CryptoUtils.encrypt(String.valueOf(player.getPkPlayerId())));
            updatePlayerRequest.addProperty("name", player.getName());
            updatePlayerRequest.addProperty("city_id", String.valueOf(player.getFkCityId()));
            updatePlayerRequest.addProperty("email", player.getEmail());

            updatePlayerRequest.addProperty("batting_hand", player.getBattingHand());
            updatePlayerRequest.addProperty("batting_hand", player.getBattingHand());

            updatePlayerRequest.addProperty("bowling_type_id", String.valueOf(adapter.selectedType.getPkBowlingTypeId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.log("updatePlayerRequest " + updatePlayerRequest);

        // The progress dialog opens before the call is queued, and the callback dismisses it first
        // on both the error and the success path.
        final Dialog dialog = AppUtils.showProgressDialog(getActivity(), true);


        ApiClient.enqueue("update_user",
                NorviRex.apiService.updateUser(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), updatePlayerRequest), new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                        AppUtils.dismissDialog(dialog);
                        // On error the bowling dialog stays open, so the user can pick again or
                        // cancel.
                        if (err != null) {
                            Logger.log("err " + err);
                            AppUtils.showToast(getActivity(), err.getMessage(), 1, false);
                        } else//no error
                        {
                            // The response data is cast to a JsonObject and only logged; the saved
                            // value comes from the local selection, not from the server reply.
                            JsonObject updatePlayerJson = (JsonObject) baseResponse.getData();
                            Logger.log("JSON " + updatePlayerJson);
                            ContentValues values = new ContentValues();
                            // Updates the in-memory player and the local row whose user id column
                            // equals the player's primary id, so later local reads see the new
                            // bowling type.
                            if (adapter.selectedType != null) {
                                player.setFkBowlingTypeId(adapter.selectedType.getPkBowlingTypeId());

                                values.put(UserMasterTable.fkBowlingTypeIDColumn, adapter.selectedType.getPkBowlingTypeId());
                                NorviRex.getInstance().localStore.updateRecords(UserMasterTable.tableName, values, UserMasterTable.pkUserIDColumn + "=='" + player.getPkPlayerId() + "'", null);
                            }
                            AppUtils.showToast(getActivity(), "Player profile successfully updated.", 2, false);

                            // Only these two host types get the updated player, along with the
                            // position given to newInstance; any other host receives no callback.
                            if (getActivity() != null && getActivity() instanceof TeamPlayerActivity) {
                                ((TeamPlayerActivity) getActivity()).updatePlayer(player, position);

                            } else if (getActivity() != null && getActivity() instanceof MatchScoreCardActivity) {
                                ((MatchScoreCardActivity) getActivity()).onPlayerSelected(player, position);
                            }
                            // getDialog can be null if the fragment has already lost its dialog by
                            // the time the response arrives.
                            if (getDialog() != null)
                                getDialog().dismiss();
                        }
                    }
                });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * The tag must match the one used in ApiClient.enqueue, so a stopped dialog stops waiting on
     * its update call.
     */
    @Override
    public void onStop() {
        ApiClient.cancel("update_user");
        super.onStop();
    }
}
