/*
 * Runs the startup sequence as a chain of network callbacks. fetchAppConfig stores the association
 * config, and then checkAppVersion may show a maintenance, forced or optional update dialog, or
 * else posts startFlowRunnable after one second. navigateNext then loads country metadata or
 * starts a background service. routeUser then sends the user to login, to profile completion or to
 * handleDeepLink, which opens a screen for a recognised link or else the association dashboard.
 * Network errors end at showErrorAndRetry, whose Retry button restarts the chain at
 * fetchAppConfig. Screens opened from a link return through onActivityResult, which clears the
 * link so the next pass opens the dashboard and finishes.
 */
package com.norvirex.norvirex;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.badges.BadgeDetailActivity;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.login.ProfileActivity;
import com.norvirex.norvirex.matches.MatchTeamActivity;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.model.YourAppConfig;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.quiz.AllLanvoDexActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import logging.Logger;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import app.api.ApiClient;
import app.api.ApiCallback;
import app.api.ApiConstants;
import app.database.CountryMasterTable;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Whether startup may move on to login, profile or link routing. routeUser sets it from fresh
     * metadata or from the saved metadata-loaded flag.
     */
    public boolean shouldLogin = false;
    /**
     * The link the activity was launched with. It is set to null before handleDeepLink is
     * re-entered, so that call falls through to the dashboard.
     */
    public Uri deepLinkUri;
    public ProgressBar progressBar;
    public Button retryButton;
    public TextView versionText;
    /**
     * The dialog kind from the version check: 1 is maintenance, 2 is a forced update and 3 is an
     * optional update, with -1 until a dialog is chosen. Kinds 1 and 2 close the app on cancel,
     * and kind 3 continues startup.
     */
    public int forceUpdateType = -1;
    /**
     * Set true only when the response needs neither maintenance nor a forced update.
     */
    public boolean updateChecked = false;
    /**
     * True while the version request is in flight. onStop cancels that request, so onRestart
     * repeats it if this is still set.
     */
    private boolean versionCheckPending = false;
    /**
     * Created with the activity on the main thread, so the delayed startFlowRunnable posts run
     * there.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AnalyticsTracker.init(this);

        // Read once here. handleDeepLink and routeUser work from this value and from the launch
        // intent.
        deepLinkUri = this.getIntent().getData();

        versionText = findViewById(R.id.splash_txt_version);
        retryButton = findViewById(R.id.btn_try);
        progressBar = findViewById(R.id.progressBarSync);
        showVersion();
        // here we call configuration
        fetchAppConfig();
        // Retry re-enters at fetchAppConfig only when a network is available. Otherwise it shows
        // the no-internet message and keeps Retry visible.
        retryButton.setOnClickListener((view) -> {
            if (AppUtils.isNetworkAvailable(SplashActivity.this)) {
                retryButton.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                fetchAppConfig();
            } else {
                progressBar.setVisibility(View.GONE);
                showErrorAndRetry(getResources().getString(R.string.alert_no_internet_found));

            }

        });
    }

    /**
     * The common end point for failures: it shows a toast and swaps the spinner for Retry, so the
     * user can restart from fetchAppConfig.
     */
    public final void showErrorAndRetry(String message) {
        AppUtils.showToast(this, message, 1, false);
        progressBar.setVisibility(View.INVISIBLE);
        retryButton.setVisibility(View.VISIBLE);
    }

    public final void checkAppVersion() {
        // accessToken here holds the device id, which is sent as the first credential of the
        // request.
        String accessToken, versionName = null, applicationId = null;
        accessToken = AppUtils.getDeviceId(this);

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionName = pInfo.versionName;
            // The last dot-separated part of the package name, so a package a.b.c sends c as the
            // application id.
            applicationId = this.getPackageName().split("\\.")[this.getPackageName().split("\\.").length - 1];
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Captured in a final local for the callback. It is also the suffix of the per-version Not
        // Now key.
        String finalVersionName = versionName;
        versionCheckPending = true;
        ApiClient.enqueue("version_check", NorviRex.apiService.checkVersion(accessToken, NorviRex.getInstance().getAccessToken2(), "android", finalVersionName, applicationId), new ApiCallback() {

            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Cleared on any response, so a later onRestart does not send the request again.
                versionCheckPending = false;
                if (errorResponse != null) {
                    showErrorAndRetry(errorResponse.getMessage());
                    Logger.debug("Error ", errorResponse.toString());
                    return;
                }

                Logger.debug("CHECK FOR VERSION", "response: " + baseResponse);
                try {
                    // The Gson payload is reparsed as org.json so that optString and optInt can
                    // supply defaults. A missing key reads as an empty string or 0, so a missing
                    // code takes the else branch that continues startup.
                    JSONObject jsonObjectVersion = new JSONObject(((JsonObject)baseResponse.getData()).toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The latest version is stored before any branching, so it is saved
                            // whichever path follows.
                            SharedPrefs.getInstance(SplashActivity.this, PrefKeys.PREF_NAME).putString("pref_new_app_version", jsonObjectVersion.optString("current_app_version"));
                            if (jsonObjectVersion.optInt("code") == 1) {
                                String title = jsonObjectVersion.optString("title");
                                // Maintenance is checked before the forced update, so a response
                                // with both flags set shows only the maintenance dialog.
                                if (jsonObjectVersion.optInt("is_maintenance") == 1) {
                                    String message = jsonObjectVersion.optString("maintenance_message");
                                    forceUpdateType = 1;
                                    showUpdateDialog(title, message, forceUpdateType);
                                    return;
                                }
                                if (jsonObjectVersion.optInt("is_force_update") == 1) {
                                    String message = jsonObjectVersion.optString("message");
                                    forceUpdateType = 2;
                                    showUpdateDialog(title, message, forceUpdateType);
                                    return;
                                }
                                updateChecked = true;
                                // If the user already chose Not Now for this installed
                                // versionName, the optional dialog is skipped. A different
                                // versionName uses a new key and asks again.
                                if (SharedPrefs.getInstance(SplashActivity.this, PrefKeys.PREF_NAME).getBoolean("update_app_not_now_" + finalVersionName, false)) {
                                    handler.postDelayed(startFlowRunnable, 1000);
                                    return;
                                }
                                forceUpdateType = 3;
                                String message = jsonObjectVersion.optString("message");
                                showUpdateDialog(title, message, forceUpdateType);
                            } else {
                                // A code other than 1 means no update prompt, and startup
                                // continues after the same one-second delay.
                                handler.postDelayed(startFlowRunnable, 1000);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The forceUpdateType parameter picks the buttons, while the cancel listener reads the field
     * of the same name. checkAppVersion sets both to the same value before calling.
     */
    public final void showUpdateDialog(String title, String message, int forceUpdateType) {

        DialogInterface.OnClickListener dialogInterface = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // Update opens the store listing and then closes the splash in every case,
                    // even when no app can handle the link.
                    case DialogInterface.BUTTON_POSITIVE:
                        dialog.dismiss();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.sportsapp")));
                        } catch (ActivityNotFoundException anfe) {
                            anfe.printStackTrace();
                        }
                        finish();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        // Cancel on maintenance or a forced update closes the app. Not Now on an
                        // optional update remembers the choice for this versionName and resumes
                        // startup.
                        if (forceUpdateType == 1 || forceUpdateType == 2) {
                            finish();
                        } else {
                            progressBar.setVisibility(View.VISIBLE);
                            String versionName = null;
                            try {
                                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                                versionName = pInfo.versionName;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            SharedPrefs.getInstance(SplashActivity.this, PrefKeys.PREF_NAME).putBoolean("update_app_not_now_" + versionName, true);
                            handler.postDelayed(startFlowRunnable, 1000);
                        }
                        break;
                }
            }
        };

        // Cancelling the dialog follows the same split as the negative button, but it does not
        // record a Not Now choice.
        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (SplashActivity.this.forceUpdateType == 1 || SplashActivity.this.forceUpdateType == 2) {
                    finish();
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    handler.postDelayed(startFlowRunnable, 1000);
                }
            }
        };

        switch (forceUpdateType) {
            // Maintenance passes an empty positive label, with CANCEL as the negative button.
            case 1:
                // Skipped once the activity is finishing, so a late response shows no dialog.
                if (!isFinishing()) {
                    AppUtils.showAlertDialog(this, title, message, "", "CANCEL", dialogInterface, true, cancelListener);
                }
                break;
            case 2:
                if (!isFinishing()) {
                    AppUtils.showAlertDialog(this, title, message, "UPDATE", "CANCEL", dialogInterface, true, cancelListener);
                }
                break;
            case 3:
                if (!isFinishing()) {
                    AppUtils.showAlertDialog(this, title, message, "UPDATE", "NOT NOW", dialogInterface, true, cancelListener);
                }
                break;
        }
    }

    /**
     * Shows the installed versionName. A lookup failure leaves the text as the layout set it.
     */
    public final void showVersion() {
        String versionName;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionName = pInfo.versionName;
            versionText.setText("Version " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of startup. It saves the association config and OTP skip URL, then starts the
     * version check. If parsing throws, the error is shown with Retry.
     */
    public final void fetchAppConfig() {
        // Requests the config for the fixed association id, sending the device id and the stored
        // second token.
        ApiClient.enqueue("get-associations-your-app-config-data", NorviRex.apiService.getAssociationAppConfig(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), ApiConstants.ASSOCIATION_ID), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    showErrorAndRetry(errorResponse.getMessage());
                    Logger.debug("getAppConfigData Error ", errorResponse.toString());
                    return;
                }
                try {
                    JSONObject response = baseResponse.getJsonObject();
                    Logger.log("getAppConfigData" + response);
                    if (response != null) {
                        // The whole response object is mapped to YourAppConfig and saved before
                        // the OTP skip URL is stored.
                        YourAppConfig config = new Gson().fromJson(baseResponse.getJsonObject().toString(), YourAppConfig.class);
                        NorviRex.getInstance().saveYourAppConfig(config);
                        SharedPrefs.getInstance(SplashActivity.this, PrefKeys.PREF_NAME).putString("pref_key_otp_skip_url", response.optString("otp_skip_url"));
                    }

                    // Runs even when the response object is null, so empty config does not block
                    // the version check.
                    checkAppVersion();

                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorAndRetry(String.valueOf(e.getMessage()));
                }
            }
        });
    }


    public final void handleDeepLink() {
        Logger.log("appLinkData " + deepLinkUri);
        // A null or empty link goes straight to the dashboard branch at the end.
        if (deepLinkUri != null && !AppUtils.isEmptyString(deepLinkUri.toString())) {
            String linkString = deepLinkUri.toString();
            if (linkString.contains("www")) {
                linkString = linkString.replace("www.", "");
            }
            List<String> pathSegments = deepLinkUri.getPathSegments();

            if (linkString.contains("https://sportsapp.example/scorecard/")) {
                // IDs come from path segment index 1. For example, "/scorecard/123/x" gives 123. A
                // listed punctuation character is stripped, so "12,3" becomes 123. A missing or
                // non-numeric segment opens the dashboard instead.
                int matchId;
                try {
                    matchId = Integer.parseInt(pathSegments.get(1).replaceAll("[-+.^:,]", ""));
                } catch (IndexOutOfBoundsException | NumberFormatException e) {
                    deepLinkUri = null;
                    handleDeepLink();
                    return;
                }
                // Opened for a result with request code 1 and without finishing, so returning here
                // reaches onActivityResult.
                Intent intent = new Intent(this, ScoreBoardActivity.class);
                intent.putExtra("showHeroes", true);
                intent.putExtra("fromMatch", true);
                intent.putExtra("match_id", matchId);
                intent.putExtra("extra_from_notification", true);
                startActivityForResult(intent, 1);
            } else if (linkString.contains("https://sportsapp.example/match-detail/") || linkString.contains("https://sportsapp.example/upcoming-match/")) {
                int matchId;
                try {
                    // This uses the last segment rather than index 1, so /match-detail/abc/456
                    // gives 456. A link with no path gives null, which is caught as a
                    // NullPointerException and routed to the dashboard.
                    matchId = Integer.parseInt(deepLinkUri.getLastPathSegment().replaceAll("[-+.^:,]", ""));
                } catch (NullPointerException | NumberFormatException e) {
                    deepLinkUri = null;
                    handleDeepLink();
                    return;
                }
                Intent intentMatchDetail = new Intent(SplashActivity.this, MatchTeamActivity.class);
                intentMatchDetail.putExtra("matchId", matchId);
                intentMatchDetail.putExtra("from_notification", true);
                startActivityForResult(intentMatchDetail, 1);

            } else if (linkString.contains("https://sportsapp.example/gamification/")) {
                int badgeId;
                try {
                    // Follows the same index-1 rule as the scorecard branch. The badge screen gets
                    // an empty list and position 0, and the id is passed separately.
                    badgeId = Integer.parseInt(pathSegments.get(1).replaceAll("[-+.^:,]", ""));
                } catch (IndexOutOfBoundsException | NumberFormatException e) {
                    deepLinkUri = null;
                    handleDeepLink();
                    return;
                }
                Intent intentBadgeDetail = new Intent(SplashActivity.this, BadgeDetailActivity.class);
                intentBadgeDetail.putExtra("position", 0);
                intentBadgeDetail.putExtra("my_badges", false);
                intentBadgeDetail.putExtra("extra_is_news_feed", true);
                intentBadgeDetail.putExtra("badges_list", new ArrayList<>());
                intentBadgeDetail.putExtra("gamification_id", badgeId);
                startActivityForResult(intentBadgeDetail, 1);
            } else if (linkString.contains("https://sportsapp.example/player-profile/")) {
                int playerId;
                try {
                    playerId = Integer.parseInt(pathSegments.get(1).replaceAll("[-+.^:,]", ""));
                } catch (IndexOutOfBoundsException | NumberFormatException e) {
                    deepLinkUri = null;
                    handleDeepLink();
                    return;
                }
                Intent intentBadgeDetail = new Intent(SplashActivity.this, PlayerProfileActivity.class);
                // myProfile is true only for a logged-in user whose id equals the link's player
                // id.
                if (!NorviRex.getInstance().isLoggedOut()) {
                    intentBadgeDetail.putExtra("myProfile", playerId == NorviRex.getInstance().getCurrentUser().getUserId());
                } else {
                    intentBadgeDetail.putExtra("myProfile", false);
                }
                intentBadgeDetail.putExtra("playerId", playerId);
                startActivityForResult(intentBadgeDetail, 1);

            } else if (linkString.contains("https://sportsapp.example/team-profile/")) {
                int teamId;
                try {
                    teamId = Integer.parseInt(pathSegments.get(1).replaceAll("[-+.^:,]", ""));
                } catch (IndexOutOfBoundsException | NumberFormatException e) {
                    deepLinkUri = null;
                    handleDeepLink();
                    return;
                }
                Intent intentTeamDetail = new Intent(SplashActivity.this, TeamDetailProfileActivity.class);
                // The team id is passed as a String extra, not an int.
                intentTeamDetail.putExtra("teamId", "" + teamId);
                startActivityForResult(intentTeamDetail, 1);

            } else if (linkString.contains("https://sportsapp.example/association-quiz")) {
                // Quiz and poll links open the same screen and are told apart by extra_is_quiz.
                // They read no id from the path.
                Intent intent1 = new Intent(SplashActivity.this, AllLanvoDexActivityKt.class);
                intent1.putExtra("extra_is_quiz", true);
                startActivityForResult(intent1, 1);
            } else if (linkString.contains("https://sportsapp.example/association-poll")) {
                Intent intent1 = new Intent(SplashActivity.this, AllLanvoDexActivityKt.class);
                intent1.putExtra("extra_is_quiz", false);
                startActivityForResult(intent1, 1);
            } else if (linkString.contains("https://sportsapp.example/cricket-news/")) {
                int newsId;
                try {
                    newsId = Integer.parseInt(pathSegments.get(1).replaceAll("[-+.^:,]", ""));
                } catch (IndexOutOfBoundsException | NumberFormatException e) {
                    deepLinkUri = null;
                    handleDeepLink();
                    return;
                }
                Intent newsDetail = new Intent(SplashActivity.this, NewsDetailActivity.class);
                newsDetail.putExtra("newsId", newsId);
                newsDetail.putExtra("isAssociationNews", true);
                startActivityForResult(newsDetail, 1);
            } else {
                // Unmatched links and the null case both open the dashboard with the launch
                // intent's extras and then finish, which ends the return-and-reroute loop.
                Intent iDashboard = new Intent(this, AssociationMainActivity.class);
                if (getIntent().getExtras() != null)
                    iDashboard.putExtras(getIntent().getExtras());
                startActivity(iDashboard);
                finish();
            }
        } else {
            Intent iDashboard = new Intent(this, AssociationMainActivity.class);
            if (getIntent().getExtras() != null)
                iDashboard.putExtras(getIntent().getExtras());
            startActivity(iDashboard);
            finish();
        }

    }

    public final void navigateNext() {
        SharedPrefs prefs = SharedPrefs.getInstance(this, PrefKeys.PREF_NAME);
        // The first-launch flag is cleared before seeding, so first-run data is initialised only
        // on the first pass.
        boolean isFirstRun = prefs.getBoolean(PrefKeys.KEY_FIRST_LAUNCH, true);
        if (isFirstRun) {
            prefs.putBoolean(PrefKeys.KEY_FIRST_LAUNCH, false);
            initFirstRunData();
        }
        SharedPrefs.getInstance(SplashActivity.this, PrefKeys.PREF_NAME).getBoolean("profile_flow_started", false);
        // Without a current user, metadata is fetched now. With one, a background service loads it
        // and routing uses the saved metadata flag.
        if (NorviRex.getInstance().getCurrentUser() == null) {
            fetchMetadata(AppUtils.getDeviceId(this));
        } else {
            startMetaDataService();
        }
    }

    public final void initFirstRunData() {
        NorviRex.getInstance();
        NorviRex.localStore.initFirstLaunchData();
    }

    public final void fetchMetadata(String accessToken) {
        // Downloads the country list, stores it and then routes. The device id is sent as the
        // access token.
        ApiClient.enqueue("get_metadata", NorviRex.apiService.getMetadata(accessToken), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {

                    // On failure, routing depends on whether an earlier launch saved metadata. If
                    // none did, Retry is shown.
                    routeUser(false);
                    return;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.debug("SplashActivity", "response: " + baseResponse);
                        try {
                            JsonArray jsonArrayCountry = (JsonArray) baseResponse.getData();
                            Logger.log("JSON " + jsonArrayCountry);
                            JSONArray jsonArray = new JSONArray(jsonArrayCountry.toString());
                            // An empty array inserts nothing but still marks metadata as loaded.
                            if (jsonArray.length() > 0) {
                                // Each JSON object becomes one Country row, and all rows go in one
                                // bulk insert.
                                ContentValues[] values = new ContentValues[jsonArray.length()];
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    Country country = new Country(jsonArray.getJSONObject(i));
                                    values[i] = country.getContentValue();
                                }
                                NorviRex.getInstance();
                                NorviRex.localStore.bulkInsert(CountryMasterTable.tableName, values);
                            }
                            SharedPrefs.getInstance(SplashActivity.this, PrefKeys.PREF_NAME).putBoolean(PrefKeys.KEY_METADATA_LOADED, true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Also reached after a parse failure, so routing proceeds as if metadata
                        // was fetched.
                        routeUser(true);
                    }
                });
            }
        });
    }

    /**
     * When shouldLogin ends up false, Retry is shown so startup can run again.
     */
    public final void routeUser(boolean metaDataFetched) {
        // Fresh metadata always allows routing. Otherwise the saved flag from an earlier
        // successful fetch decides.
        if (!metaDataFetched) {
            shouldLogin = SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getBoolean(PrefKeys.KEY_METADATA_LOADED, false);
        } else {
            shouldLogin = metaDataFetched;
        }
        boolean profileFlowStarted = SharedPrefs.getInstance(SplashActivity.this, PrefKeys.PREF_NAME).getBoolean("profile_flow_started", false);

        User user = NorviRex.getInstance().getCurrentUser();
        Logger.debug("User data: %s", user);
        if (shouldLogin) {
            if (NorviRex.getInstance().isLoggedOut()) {
                Intent iLogin = new Intent(SplashActivity.this, LoginActivity.class);
                // For a logged-out user opened by a link carrying waId, the id is forwarded to
                // login and the stored extra_deep_link_url is cleared.
                if (getIntent().getExtras() != null && getIntent().getData() != null) {
                    Logger.log("SIGN UP DATA " + getIntent().getData());
                    String waid = getIntent().getData().getQueryParameter("waId");
                    Logger.log("waid  " + waid);
                    if (!AppUtils.isEmptyString(waid)) {
                        SharedPrefs.getInstance(SplashActivity.this, PrefKeys.PREF_NAME).putString("extra_deep_link_url", "");
                        iLogin.putExtra("waid", waid);

                    }
                }
                startActivity(iLogin);
                finish();
            } else if (profileFlowStarted && user != null) {
                Intent iProfile = new Intent(SplashActivity.this, ProfileActivity.class);
                iProfile.putExtra("phone_no", user.getMobile());
                iProfile.putExtra("is_campaign_start", false);
                iProfile.putExtra("country_code", user.getCountryCode());
                startActivity(iProfile);
                finish();
            } else {
                // Otherwise the launch link, if any, decides the next screen.
                handleDeepLink();
            }
        } else {
            showErrorAndRetry(getResources().getString(R.string.alert_no_internet_found));
        }
    }

    // Define the code block to be executed
    public Runnable startFlowRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }
            navigateNext();
        }
    };

    public final void startMetaDataService() {
        Intent intent = new Intent(SplashActivity.this, MetaDataIntentService.class);

        // From Android O the service must be started as a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        // Routing does not wait for the service and uses the saved metadata flag instead.
        routeUser(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the result, clearing the link makes handleDeepLink open the dashboard and close
        // the splash.
        deepLinkUri = null;
        handleDeepLink();
    }

    @Override
    public void onStop() {
        // Cancels only the version request. The config and metadata calls keep running.
        ApiClient.cancel("version_check");
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Repeats the version check only if onStop interrupted it before a response arrived.
        if (versionCheckPending) {
            checkAppVersion();
        }
    }

}
