/*
 * Lets the user attach a YouTube or Facebook streaming link to a match. onCreate reads the match
 * id from the launching intent, loads both teams' names and logos from the API, and then wires the
 * submit button and the source radio group. readMatchId must come first because the other two use
 * matchId, which is otherwise still -1. Submitting checks the URL format, then posts the match id,
 * source type and URL and shows the server's message. Leaving by back or by the up arrow returns
 * RESULT_OK.
 */
package com.norvirex.norvirex.premium;

import org.json.JSONException;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.MatchStreamingVideoLinkBinding;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.google.gson.JsonObject;

import logging.Logger;

import org.json.JSONObject;

import retrofit2.Call;

import utils.AppUtils;
import util.CryptoUtils;
import utils.ToastUtils;

public final class MapStreamingVideoLinkWithMatchActivityKt extends BaseActivity {
    public MatchStreamingVideoLinkBinding binding;
    /**
     * Stays -1 unless readMatchId finds a match_id extra; in that case the team request and the
     * submit body both carry -1.
     */
    public int matchId = -1;
    /**
     * The team request's progress dialog, kept in a field so its callback can dismiss it.
     */
    public Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MatchStreamingVideoLinkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Enable back button
        setTitle(getString(R.string.add_your_video_link));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        readMatchId();
        loadTeams();
        setupListeners();

    }

    /**
     * Called from the button's click lambda. A URL that fails AppUtils.isValidUrl only shows an
     * error toast and sends nothing.
     */
    public static final void onSubmitClick(MapStreamingVideoLinkWithMatchActivityKt activity, View v) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        if (AppUtils.isValidUrl(String.valueOf(activity.binding.edtYoutubeLink.getText()))) {
            activity.submitStreamingUrl();
        } else {
            ToastUtils.showError(activity, "Enter valid youtube link");
        }
    }

    public final void setupListeners() {
        // Runs after readMatchId, so the parsed id is displayed rather than -1.
        binding.tvMatchId.setText(getString(R.string.match_id_value, String.valueOf(matchId)));
        binding.btnAdd.setOnClickListener(view -> onSubmitClick(this, view));
        binding.rgYoutubeFb.setOnCheckedChangeListener((group, checkedId) -> onSourceChanged(this, group, checkedId));
    }

    public static final void onSourceChanged(MapStreamingVideoLinkWithMatchActivityKt activity, RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullParameter(activity, "activity");

            // Any checked id other than rbYoutube is treated as Facebook. Only the icon and hint
            // change here; the source that gets sent is read from rbYoutube at submit time.
            if (checkedId == R.id.rbYoutube) {// YouTube selected
                activity.binding.edtYoutubeLink.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_youtube_red, 0, 0, 0);
                activity.binding.edtYoutubeLink.setHint(R.string.youtube_hint_text);
            } else { // Facebook selected
                activity.binding.edtYoutubeLink.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_facebook_blue, 0, 0, 0);
                activity.binding.edtYoutubeLink.setHint(R.string.facebook_hint_text);
            }


    }

    public final void loadTeams() {
        // The match id is sent as a string along with the device id and access token. The dialog
        // is shown after the call is built and is closed first in the callback, on both success
        // and error.
        Call<JsonObject> call = NorviRex.apiService.getMatchTeamsData(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), String.valueOf(matchId));
        progressDialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("get-power-pramote-data", call, (ApiCallback) (new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse apiResponse) {
                AppUtils.dismissDialog(progressDialog);
                if (err != null) {
                    Logger.log("err " + err);
                    ToastUtils.showError(MapStreamingVideoLinkWithMatchActivityKt.this, err.getMessage());
                    AppUtils.dismissDialog(progressDialog);
                    return;
                }

                Logger.log(apiResponse);

                // A null response with no error leaves the team views untouched. A JSONException
                // while reading the body is only printed, so the user sees no message.
                if (apiResponse != null) {
                    try {
                    JSONObject objData = apiResponse.getJsonObject();
                    JSONObject teamA = objData.optJSONObject("team_a");
                    JSONObject teamB = objData.optJSONObject("team_b");
                    String teamAName = teamA.optString("name");
                    String teamBName = teamB.optString("name");

                    String teamALogo = teamA.optString("logo");
                    String teamBLogo = teamB.optString("logo");

                    binding.tvTeamAName.setText(teamAName);
                    binding.tvTeamBName.setText(teamBName);

                    AppUtils.loadImage(MapStreamingVideoLinkWithMatchActivityKt.this, teamALogo, binding.ivTeamALogo, true, true, -1,
                            false, null, "s", "team_logo/");
                    AppUtils.loadImage(MapStreamingVideoLinkWithMatchActivityKt.this, teamBLogo, binding.ivTeamBLogo, true, true, -1, false, null, "s", "team_logo/");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
                    }));
    }


    /**
     * Takes the match_id string extra, decrypts it with CryptoUtils and parses it as an int. A
     * null decrypt result fails checkNotNullExpressionValue, and a non-numeric one makes parseInt
     * throw NumberFormatException, so a malformed extra throws out of onCreate.
     */
    public final void readMatchId() {
        if (getIntent().hasExtra("match_id")) {
            Bundle extras = getIntent().getExtras();
            String id = CryptoUtils.decrypt(extras != null ? extras.getString("match_id") : null);
            Intrinsics.checkNotNullExpressionValue(id, "decrypt(id)");
            matchId = Integer.parseInt(id);
        }
    }

    /**
     * Reports RESULT_OK to the caller whether or not a link was submitted.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        // The toolbar up arrow takes the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the body {match_id, url_type, url}. url_type is "youtube" when rbYoutube is checked
     * and "facebook" otherwise, so match 42 with Facebook chosen sends
     * {"match_id":42,"url_type":"facebook","url":...}.
     */
    public final void submitStreamingUrl() {
        JsonObject request = new JsonObject();
        request.addProperty("match_id", matchId);
        request.addProperty("url_type", binding.rbYoutube.isChecked() ? "youtube" : "facebook");
        request.addProperty("url", String.valueOf(binding.edtYoutubeLink.getText()));

        Call<JsonObject> call = NorviRex.apiService.setMatchSocialMediaStreamingUrl(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), request);
        Dialog dialog = AppUtils.showProgressDialog(this, true);

        ApiClient.enqueue("setMatchSocialMediaStreamingURL", call, (ApiCallback) (new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse apiResponse) {
                AppUtils.dismissDialog(dialog);
                // On error the dialog is already closed, and the message is shown with an OK
                // button; nothing is retried.
                if (err != null) {
                    ToastUtils.showError(MapStreamingVideoLinkWithMatchActivityKt.this, err.getMessage(), getString(R.string.btn_ok));
                    Logger.log(" setMatchSocialMediaStreamingURLerr " + err);
                    return;
                }

                try {
                JSONObject objData = apiResponse != null ? apiResponse.getJsonObject() : null;
                Logger.log("setMatchSocialMediaStreamingURL" + apiResponse);

                // The success toast shows the message field of the response body.
                ToastUtils.showSuccessToast(MapStreamingVideoLinkWithMatchActivityKt.this, String.valueOf(objData != null ? objData.optString("message") : null));
                AppUtils.dismissDialog(dialog);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
                    }));
    }

    public final Dialog getProgressDialog() {
        return progressDialog;
    }
}
