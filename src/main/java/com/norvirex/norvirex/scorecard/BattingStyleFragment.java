/*
 * Lets a user pick a player's batting hand in a dialog, then saves it to the server and to the
 * local user table. newInstance stores the player and list position as arguments, which onCreate
 * reads back. onCreateDialog binds the views, fills the left-hand and right-hand cards and wires
 * the buttons. Tapping a card sets battingHand and highlights that card, and OK calls
 * updateBattingHand once a hand is chosen. A successful response updates the local row, the Player
 * object and the host activity; the request is tagged "update_user" so that onStop can cancel it.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.Player;
import com.google.gson.JsonObject;

import app.database.UserMasterTable;
import logging.Logger;
import utils.AppUtils;
import util.CryptoUtils;
import app.api.ApiCallback;
import app.api.ApiClient;

public class BattingStyleFragment extends DialogFragment implements View.OnClickListener {

    public Context context;
    public View dialogView;
    public Player player;
    public int position;
    /**
     * Null until a hand card is tapped, then "LHB" or "RHB"; this is the value OK checks and
     * sends.
     */
    public String battingHand;
    @BindView(R.id.viewLeftHand)
    View viewLeftHand;

    @BindView(R.id.viewRightHand)
    View viewRightHand;

    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.btnOk)
    Button btnOk;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDesc)
    TextView tvDesc;

    public BattingStyleFragment() {

    }

    /**
     * Keeps the player and position in arguments so onCreate can restore them after recreation;
     * the keys must match the ones read there.
     */
    public static BattingStyleFragment newInstance(Player player, int position) {
        BattingStyleFragment frag = new BattingStyleFragment();
        Bundle args = new Bundle();
        args.putParcelable("Selected Player", player);
        args.putInt("position", position);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                getDialog().dismiss();
                break;

            case R.id.btnOk:
                // Without a chosen hand no request is made; a toast asks for a selection and the
                // dialog stays open.
                if (!AppUtils.isEmptyString(battingHand)) {
                    updateBattingHand();
                } else {
                    AppUtils.showToast(getActivity(), getString(R.string.error_select_batting_style), 1, true);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments player stays null and onCreateDialog fails on player.getName(), so the
        // fragment must be created through newInstance.
        if (getArguments() != null) {
            player = getArguments().getParcelable("Selected Player");
            position = getArguments().getInt("position");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.CustomAlertDialogStyle);

        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.raw_dialog_fragment_batting_style, null);
        Logger.log("onCreateDialog ");

        // Binding also hooks up the two @OnClick hand handlers, while OK and Cancel reach onClick
        // through the listeners set next.
        ButterKnife.bind(this, dialogView);
        tvTitle.setText(getString(R.string.title_batting_style));
        String desc = getString(R.string.desc_bowling_style,player.getName());
        tvDesc.setText(AppUtils.getHighlightedText(getActivity(),desc,player.getName()));
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Both cards start unselected, so battingHand stays null until the user taps one.
        setupHandViews();
        this.dialogView = dialogView;
        builder.setView(dialogView);

        return builder.create();
    }

    @OnClick(R.id.viewLeftHand)
    public void viewLeftHand(View v) {
        // The two cards act as a radio pair: choosing one highlights it and resets the other.
        battingHand = "LHB";
        selectHand(v);
        deselectHand(viewRightHand);
    }

    @OnClick(R.id.viewRightHand)
    public void viewRightHand(View v) {
        battingHand = "RHB";
        selectHand(v);
        deselectHand(viewLeftHand);
    }

    public final void deselectHand(View v) {
        // Both hand views are cast to CardView, so the bound views must be CardView roots; an
        // elevation of 4, against 10 when selected, marks the unselected card.
        CardView viewCard = (CardView) v;
        viewCard.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background_color));
        v.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        viewCard.setCardElevation(4);
    }

    public final void selectHand(View v) {
        CardView viewCard = (CardView) v;
        viewCard.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.green_background_color));
        v.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        viewCard.setCardElevation(10);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStop() {
        // The tag matches the one passed to ApiClient.enqueue in updateBattingHand, so this
        // cancels that request when the dialog stops.
        ApiClient.cancel("update_user");
        super.onStop();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction fragTransaction = manager.beginTransaction();
            fragTransaction.add(this, tag);
            fragTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public final void setupHandViews() {
        ImageView iv1 = viewLeftHand.findViewById(R.id.imgPlayer);
        ImageView iv2 = viewRightHand.findViewById(R.id.imgPlayer);

        TextView tvName1 = viewLeftHand.findViewById(R.id.tvPlayerName);
        TextView tv2 = viewRightHand.findViewById(R.id.tvPlayerName);

        tvName1.setText(getString(R.string.left_hand_bat));
        tv2.setText(getString(R.string.right_hand_bat));

        iv1.setImageResource(R.drawable.left_hand_bat);
        iv2.setImageResource(R.drawable.right_hand_bat);
    }

    public final void updateBattingHand() {
        JsonObject josnObject = new JsonObject();
        try {
            // Only the user_id key and value go through CryptoUtils.encrypt, and the other fields
            // are sent as plain text. If a property throws, the remaining ones are skipped and the
            // request still goes out with what was added.
            josnObject.addProperty(CryptoUtils.encrypt("user_id"), CryptoUtils.encrypt(String.valueOf(player.getPkPlayerId())));
            josnObject.addProperty("name", player.getName());
            josnObject.addProperty("city_id", String.valueOf(player.getFkCityId()));
            josnObject.addProperty("email", player.getEmail());
            josnObject.addProperty("batting_hand", battingHand);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress dialog is dismissed first in the callback, on both error and success.
        final Dialog dialog = AppUtils.showProgressDialog(getActivity(), true);
        ApiClient.enqueue("update_user",
                NorviRex.apiService.updateUser(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(),
                        josnObject),
                new ApiCallback() {
                    @Override
                    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                        AppUtils.dismissDialog(dialog);
                        if (error != null) {
                            Logger.log("err " + error);

                            // On error the batting dialog stays open, so the user can press OK
                            // again.
                            AppUtils.showToast(getActivity(), error.getMessage(), 1, false);
                        } else {
                            // If the fragment is no longer attached, nothing more happens: the
                            // local table, the Player object and the host are not updated.
                            if (isAdded()) {
                                if (getDialog() != null) {
                                    getDialog().dismiss();
                                }

                                JsonObject resp = (JsonObject) baseResponse.getData();
                                Logger.log("JSON " + resp);

                                // Updates the batting hand of the user row whose primary key
                                // equals the player id; the id is inlined into the where clause
                                // and no selection arguments are passed.
                                ContentValues values = new ContentValues();
                                values.put(UserMasterTable.battingHandColumn, battingHand);
                                NorviRex.getInstance(); NorviRex.localStore.updateRecords(UserMasterTable.tableName, values, UserMasterTable.pkUserIDColumn + "=='" + player.getPkPlayerId() + "'",
                                        null);

                                AppUtils.showToast(getActivity(), "Player profile successfully updated.", 2, false);
                                // The in-memory player changes only after the server has accepted
                                // the update, so the host receives the saved hand.
                                player.setBattingHand(battingHand);

                                // TeamPlayerActivity replaces the player at the position given to
                                // newInstance, and WagonWheelActivityKt takes the player as
                                // striker; any other host gets no callback.
                                if (getActivity() != null && getActivity() instanceof TeamPlayerActivity) {
                                    TeamPlayerActivity playerActivity = (TeamPlayerActivity) getActivity();
                                    playerActivity.updatePlayer(player, position);
                                } else if (getActivity() != null && getActivity() instanceof WagonWheelActivityKt) {
                                    WagonWheelActivityKt wagonWheelActivityKt = (WagonWheelActivityKt) getActivity();
                                    wagonWheelActivityKt.setStriker(player);
                                }


                            }
                        }
                    }
                });
    }
}
