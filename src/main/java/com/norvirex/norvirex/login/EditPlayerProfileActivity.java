/*
 * Lets the user edit one team player's name, phone number and email. onCreate reads the player and
 * team from the intent extras, fills the form, and wires the done button so that validateInputs
 * runs before updatePlayer. updatePlayer sends the edits as a one-element players array for that
 * team. Only on success does it copy the new values into the same Player object and return it as
 * the activity result. The request is queued under the tag "update_player_profile", which onStop
 * cancels, so leaving the screen drops an update still in flight.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.UpdatePlayerProfileInTeamRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;

import android.app.ProgressDialog;

import app.api.ApiCallback;
import app.api.ApiClient;
import logging.Logger;
import utils.AppUtils;

/**
 * Edits a team player's name, phone number and email. Started for a result with "Selected Player"
 * and "team_name" (the team); returns the edited player as "Selected Player".
 */
public class EditPlayerProfileActivity extends BaseActivity {

    /**
     * View fields used from onCreate onward; the layout is inflated and ButterKnife.bind runs
     * before any of them is touched.
     */
    public EditText edtPlayerName;
    public EditText etPhoneNumber;
    public EditText etEmail;
    public Button btnDone;
    public CircleImageView imgVPlayerProfilePicture;
    public TextInputLayout ilName;
    public TextInputLayout ilPhoneNumber;
    public TextInputLayout ilEmail;
    public TextView tvCountryCode;
    public LinearLayout rel_player;
    public RelativeLayout rel_team;
    public AppCompatSpinner spCountryPicker;
    public TextView tvWeWillSendSms;
    public ImageView ivCountryCode;

    /**
     * player comes from the "Selected Player" extra and team from "team_name". updatePlayer and
     * its callback read player without a null check, so the screen expects that extra.
     */
    public Player player;
    public Team team;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_player_profile);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.edit_player_profile));

        player = getIntent().getParcelableExtra("Selected Player");
        team = getIntent().getParcelableExtra("team_name");
        // The team row of the layout is hidden, because this screen edits only the player.
        rel_team.setVisibility(View.GONE);
        btnDone.setText(R.string.title_update);

        // Without a player extra, the form stays empty.
        if (player != null) {
            edtPlayerName.setText(player.getName());
            etPhoneNumber.setText(player.getMobile());
            etEmail.setText(player.getEmail());
            tvCountryCode.setText(player.getCountryCode());
            // The photo is requested only when the player has a non-empty photo value.
            if (!AppUtils.isEmptyString(player.getPhoto())) {
                AppUtils.loadImage(this, player.getPhoto(), imgVPlayerProfilePicture, true, true, -1, false, null, "m", "user_profile/");
            }
        }

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed check leaves the error on the field, and no request is sent.
                if (validateInputs()) {
                    updatePlayer();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears old errors, then checks the name for emptiness, then its format, then the email,
     * stopping at the first failure and focusing that field. The phone number is not checked.
     * Example: a name of three spaces trims to "", so it fails with the enter-name error.
     */
    public boolean validateInputs() {
        ilName.setError(null);
        ilEmail.setError(null);
        String name = edtPlayerName.getText().toString().trim();
        if (name.isEmpty()) {
            ilName.setError(getString(R.string.error_please_enter_name));
            edtPlayerName.requestFocus();
            return false;
        }
        if (!AppUtils.isValidName(name)) {
            ilName.setError(getString(R.string.error_please_valid_name));
            edtPlayerName.requestFocus();
            return false;
        }
        String email = etEmail.getText().toString().trim();
        // An empty email is allowed; only a non-empty one must be valid.
        if (!email.isEmpty() && !AppUtils.isValidEmail(email)) {
            ilEmail.setError(getString(R.string.error_please_enter_valid_email));
            etEmail.requestFocus();
            return false;
        }
        return true;
    }

    public void updatePlayer() {
        AppUtils.hideKeyboard(this);
        final String name = edtPlayerName.getText().toString().trim();
        final String mobile = etPhoneNumber.getText().toString().trim();
        final String email = etEmail.getText().toString().trim();

        // One player entry with the trimmed form values and the country code as displayed.
        JsonObject object = new JsonObject();
        object.addProperty("player_id", player.getPkPlayerId());
        object.addProperty("name", name);
        object.addProperty("mobile", mobile);
        object.addProperty("email", email);
        object.addProperty("country_code", tvCountryCode.getText().toString());
        JsonArray players = new JsonArray();
        players.add(object);
        // With no team extra, both the team id and the captain id are sent as null.
        UpdatePlayerProfileInTeamRequest request = new UpdatePlayerProfileInTeamRequest(
                team != null ? String.valueOf(team.getPk_teamID()) : null,
                team != null ? String.valueOf(team.getFk_captainID()) : null, players);

        final ProgressDialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("update_player_profile", NorviRex.apiService.updatePlayerProfileInTeam(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The dialog is dismissed first, so it closes on every outcome, even when the
                // activity is finishing.
                AppUtils.dismissDialog(dialog);
                if (isFinishing()) {
                    return;
                }
                // On error the message is shown and the screen stays open with the edits intact.
                if (err != null) {
                    Logger.log("err " + err);
                    AppUtils.showToast(EditPlayerProfileActivity.this, err.getMessage(), 1, false);
                    return;
                }
                // Only name, mobile and email are written back into the player the caller passed
                // in, and it is returned under the same extra key with RESULT_OK.
                player.setName(name);
                player.setMobile(mobile);
                player.setEmail(email);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("Selected Player", player);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
    }

    @Override
    public void onStop() {
        // Cancelling by tag stops a pending update from calling back after the screen is no longer
        // visible.
        ApiClient.cancel("update_player_profile");
        super.onStop();
    }
}
