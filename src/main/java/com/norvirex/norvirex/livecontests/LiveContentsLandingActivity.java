/*
 * Shows the live-contests landing screen with a refer-and-earn card, a monthly-scorer card and a
 * contact button. On create it requests server flags under the tag "getLiveContentData" and hides
 * each card whose flag is not 1. An error response closes the screen. onStop cancels that request
 * and dismisses its progress dialog. onRestart repeats the request only while liveContentLoaded is
 * still false.
 */
package com.norvirex.norvirex.livecontests;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.LiveContestListBinding;

import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.login.ReferAndEarnActivityKt;
import com.norvirex.norvirex.premium.PremiumFeaturePaymentDetailsActivity;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.ToastUtils;

public final class LiveContentsLandingActivity extends BaseActivity {

  public LiveContestListBinding binding;
  /**
   * Set from the server's "is_refer_and_earn_start" flag: a value of 1 gives true, and a missing
   * key or any other value gives false.
   */
  public Boolean referAndEarnStart = false;
  public Boolean sqsEnabled = false;
  private Dialog progressDialog;
  /**
   * Becomes true only when a response arrives without error, and onRestart checks it to decide
   * whether to load again.
   */
  private boolean liveContentLoaded = false;

  @Override
  public void onBackPressed() {
    // Going back returns RESULT_OK to the caller, and so does the home button.
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = LiveContestListBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setTitle(getString(R.string.menu_live_contests));
    getSupportActionBar().setElevation(0f);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    AppUtils.loadImage(
            this, "https://media.app.example/android_resources/invite_win_contest_banner.png",
            binding.imgReferAndEarn, false, false, -1,
            false, null, "", ""
    );

    AppUtils.loadImage(
        this, "https://media.app.example/android_resources/monthly_scorer_contest_banner.png",
        binding.imgMonthlyScorer, false, false, -1,
        false, null, "", ""
    );

    // The click listeners below are set no matter what the flags say, because the flags only hide
    // cards after the response comes in.
    loadLiveContentData();

    binding.cardReferAndEarn.setOnClickListener(view -> {
      Intent intent = new Intent(LiveContentsLandingActivity.this, ReferAndEarnActivityKt.class);
      startActivity(intent);
      AppUtils.applyActivityTransition(LiveContentsLandingActivity.this, true);

      try {
        AnalyticsTracker.getInstance(LiveContentsLandingActivity.this).logEvent("invite_and_win_contest");
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    });

    binding.cardMonthlyScorer.setOnClickListener(view -> {
      Intent intent = new Intent(LiveContentsLandingActivity.this, MonthlyScorerContestActivity.class);
      startActivity(intent);
      AppUtils.applyActivityTransition(LiveContentsLandingActivity.this, true);

      try {
        AnalyticsTracker.getInstance(LiveContentsLandingActivity.this).logEvent("scoring_contest");
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    });

    binding.btnContact.setOnClickListener(view -> {
      try {
        Intent intent = new Intent(
            Intent.ACTION_DIAL, Uri.parse(
                "tel:" + getString(
                    R.string.cric_contact
                )
            )
        );
        // FLAG_ACTIVITY_NEW_TASK opens the dialer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
      } catch (Exception ex) {
        ex.printStackTrace();
        ToastUtils.showToast(LiveContentsLandingActivity.this, getString(R.string.error_device_not_supported));
      }
    });

    try {
      AnalyticsTracker.getInstance(this).logEvent("live_contests_page_visit");
    } catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == android.R.id.home) {
      setResult(RESULT_OK);
      finish();
      return true;
    } else if (itemId == R.id.action_payment_details) {
      startActivity(new Intent(this, PremiumFeaturePaymentDetailsActivity.class));
      AppUtils.applyActivityTransition(this, true);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onStop() {
    // The request is cancelled by its tag, and the dialog is dismissed before the window goes
    // away; nulling the field means a second onStop skips the dismiss.
    ApiClient.cancel("getLiveContentData");
    if (progressDialog != null) {
      AppUtils.dismissDialog(progressDialog);
      progressDialog = null;
    }
    super.onStop();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // This covers a load that was cancelled in onStop before a response arrived.
    if (!liveContentLoaded) {
      loadLiveContentData();
    }
  }

  public final void loadLiveContentData() {
    final Dialog dialog = AppUtils.showProgressDialog(this, true);
    // The dialog is kept in a field so onStop can dismiss it, while the callback dismisses the
    // local copy it captured.
    progressDialog = dialog;
    ApiClient.enqueue("getLiveContentData", NorviRex.apiService.getLiveContentData(
      AppUtils.getDeviceId(this),
      NorviRex.getInstance().getAccessToken2()
    ), new ApiCallback() {
      @Override
      public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
        AppUtils.dismissDialog(dialog);
        if (err != null) {
          finish();
        } else {
          // The flag is set before parsing, so even a JSONException below stops onRestart from
          // fetching again.
          liveContentLoaded = true;
          try {
            JSONObject json = baseResponse != null ? baseResponse.getJsonObject() : null;
            Logger.debug("getLiveContentData " + json);
            // optInt gives 0 for a missing key. For {"is_refer_and_earn_start":1,"is_sqs":0} the
            // refer card stays, and the scorer card and its divider are hidden.
            referAndEarnStart = json != null && json.optInt("is_refer_and_earn_start") == 1;
            sqsEnabled = json != null && json.optInt("is_sqs") == 1;
            // This code only hides cards and never shows them again, so a card stays gone once
            // hidden.
            if (!referAndEarnStart) {
              binding.cardReferAndEarn.setVisibility(View.GONE);
              binding.dividerInviteAndWin.setVisibility(View.GONE);
            }

            if (!sqsEnabled) {
              binding.cardMonthlyScorer.setVisibility(View.GONE);
              binding.dividerScorerContest.setVisibility(View.GONE);
            }
          } catch (JSONException ex) {
            ex.printStackTrace();
          }
        }
      }
    });
  }

}
