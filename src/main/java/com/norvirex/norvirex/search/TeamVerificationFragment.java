/*
 * Shows a team's players in a dialog and, when isVerified is set, lets the user pick one player
 * and prove membership with the last five characters of that player's mobile number or with the
 * player's email. newInstance packs the team, the player list and the flag into arguments, and
 * onCreate reads them back. onCreateDialog then inflates and binds the views, attaches the player
 * adapter and wires the row taps. The row-tap listener and onClick share the adapter's
 * selectedPlayer. The tap shows the input that matches the player's login type, and Verify
 * validates that input and then compares it. On a match the host activity gets RESULT_OK with the
 * team and is finished. Without isVerified the dialog only lists the players under the team name.
 */
package com.norvirex.norvirex.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import utils.AppUtils;

public class TeamVerificationFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.ilCode)
    TextInputLayout ilCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.ilEmail)
    TextInputLayout ilEmail;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.btnResendCode)
    Button btnResendCode;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.recyclePlayers)
    RecyclerView recyclePlayers;
    @BindView(R.id.layNumber)
    LinearLayout layNumber;
    @BindView(R.id.tvSelectedPlayerInfo)
    TextView tvSelectedPlayerInfo;
    public Team team;
    public View dialogView;
    public Context context;
    /**
     * Holds the selection state (selectedPlayer) read by both onClick and the row-tap listener; it
     * is created in onCreateDialog.
     */
    public PlayerSelectionAdapter adapter;
    /**
     * The empty default is kept only when the fragment has no arguments, because onCreate
     * otherwise replaces it with the passed list.
     */
    public List<Player> players = new ArrayList<>();
    /**
     * Decides whether rows can be tapped and whether the description and Verify button are shown.
     */
    public boolean isVerified;

    /**
     * These argument keys must match the ones read in onCreate, and "Selected Team" is reused as
     * the result extra key.
     */
    public static TeamVerificationFragment newInstance(Team team, ArrayList<Player> players, boolean isVerified) {
        TeamVerificationFragment f = new TeamVerificationFragment();
        Bundle b = new Bundle();
        b.putParcelable("Selected Team", team);
        b.putParcelableArrayList("player_list", players);
        b.putBoolean("extra_is_verified", isVerified);
        f.setArguments(b);
        return f;
    }

    /**
     * Rejects empty or whitespace-only input by showing the hint as an error and refocusing the
     * field. Otherwise it clears any earlier error. The keyboard is hidden in both cases.
     */
    public final boolean validateEmail() {
        AppUtils.hideKeyboard(getActivity(), etEmail);

        if (etEmail.getText().toString().trim().isEmpty()) {
            ilEmail.setError(getString(R.string.hint_full_email));
            etEmail.requestFocus();
            return false;
        } else {
            ilEmail.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Only checks that something was entered, not that it is five characters long; an earlier
     * error is cleared on success.
     */
    public final boolean validateCode() {
        AppUtils.hideKeyboard(getActivity(), etCode);

        if (etCode.getText().toString().trim().isEmpty()) {
            ilCode.setError(getString(R.string.hint_code_last_5));
            etCode.requestFocus();
            return false;
        } else {
            ilCode.setErrorEnabled(false);
        }

        return true;

    }

    /**
     * Compares against the trimmed input, ignoring case. On a match it sets the result, dismisses
     * the dialog and finishes the host activity, so the caller receives the team with from_search
     * set to true. On a mismatch a toast is shown and the dialog stays open for another try.
     */
    public final void verifyByEmail(Player player) {
        if (player.getEmail().equalsIgnoreCase(etEmail.getText().toString().trim())) {
            Intent intent = new Intent();
            intent.putExtra("Selected Team", team);
            intent.putExtra("from_search", true);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getDialog().dismiss();
            getActivity().finish();
        } else {
            AppUtils.showToast(getActivity(), getString(R.string.error_player_verify_by_email), 1, false);
        }
    }

    public final void verifyByNumber(Player player) {
        // The entered code must match the last five characters of the player's mobile number
        if (player.getMobile().substring(player.getMobile().length() - 5, player.getMobile().length()).equalsIgnoreCase(etCode.getText().toString())) {
            Intent intent = new Intent();
            intent.putExtra("Selected Team", team);
            intent.putExtra("from_search", true);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getDialog().dismiss();
            getActivity().finish();
        } else {
            AppUtils.showToast(getActivity(), getString(R.string.error_player_verify_by_number), 1, true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnVerify:
                // Verify does nothing but show a toast until a player has been tapped in the list.
                if (adapter.selectedPlayer != null) {
                    // Login type 0 takes the mobile-code path and any other value takes the email
                    // path. Validation runs first, so an empty field stops before any comparison.
                    if (adapter.selectedPlayer.getPrimaryLoginType() == 0) {
                        if (validateCode()) {
                            verifyByNumber(adapter.selectedPlayer);
                        }
                    } else if (validateEmail()) {
                        verifyByEmail(adapter.selectedPlayer);
                    }
                } else {
                    AppUtils.showToast(getActivity(), getString(R.string.error_msg_please_select_any_player), 1, false);
                }
                break;
            case R.id.ivClose:
                // Closing dismisses without setting a result, so the host activity stays open.
                getDialog().dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle);

        // Without arguments the fields keep their defaults: a null team, an empty list and false.
        if (getArguments() != null) {
            team = getArguments().getParcelable("Selected Team");
            players = getArguments().getParcelableArrayList("player_list");
            isVerified = getArguments().getBoolean("extra_is_verified");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View rowView = getActivity().getLayoutInflater().inflate(R.layout.raw_dialog_fragment_add_team_verify, null);

        Logger.log("onCreateDialog ");

        // Fills the annotated view fields from rowView; it must come before the listeners and
        // adapter below touch those views.
        ButterKnife.bind(this, rowView);
        btnResendCode.setOnClickListener(this);
        btnVerify.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        adapter = new PlayerSelectionAdapter(getActivity(), R.layout.raw_verify_team_player, players, isVerified);
        recyclePlayers.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclePlayers.setAdapter(adapter);

        // Only in verified mode do row taps change the selection and reveal the input area.
        if (isVerified) {
            recyclePlayers.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TeamVerificationFragment.this.adapter.selectPlayer(position);
                    // selectedPlayer is read after selectPlayer updates it; when it is null the
                    // whole input area is hidden again.
                    if (TeamVerificationFragment.this.adapter.selectedPlayer != null) {
                        layNumber.setVisibility(View.VISIBLE);
                        // Only the input matching the player's login type is visible, and it gets
                        // focus so the user can type straight away.
                        if (TeamVerificationFragment.this.adapter.selectedPlayer.getPrimaryLoginType() == 0) {
                            ilCode.setVisibility(View.VISIBLE);
                            ilEmail.setVisibility(View.GONE);

                            etCode.requestFocus();
                            etCode.setFocusable(true);
                            tvSelectedPlayerInfo.setText(AppUtils.getLocalizedString(getActivity(), R.string.selected_player_info, TeamVerificationFragment.this.adapter.selectedPlayer.getName()));
                        } else {
                            ilCode.setVisibility(View.GONE);
                            ilEmail.setVisibility(View.VISIBLE);
                            etEmail.requestFocus();
                            etEmail.setFocusable(true);
                            tvSelectedPlayerInfo.setText(AppUtils.getLocalizedString(getActivity(), R.string.selected_player_info_email, TeamVerificationFragment.this.adapter.selectedPlayer.getName()));
                        }
                    } else {
                        layNumber.setVisibility(View.GONE);
                    }

                }
            });
            tvTitle.setText(getString(R.string.play_with_team, team.getName()));
            // Html.fromHtml renders the markup contained in the localized message.
            tvDesc.setText(Html.fromHtml(AppUtils.getLocalizedString(getActivity(), R.string.play_with_team_msg)));
        } else {
            // In unverified mode the list is shown for information only, so the description and
            // Verify button are hidden.
            tvTitle.setText(team.getName());
            tvDesc.setVisibility(View.GONE);
            btnVerify.setVisibility(View.GONE);
        }

        dialogView = rowView;
        alertDialogBuilder.setView(rowView);
        return alertDialogBuilder.create();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing with state loss lets the dialog be shown after the host has saved its state
        // without an IllegalStateException, though such a transaction may be lost on restore. Any
        // exception is printed and swallowed, so a failed show is silent.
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
}
