/*
 * Gathers a new tournament's details in a form, checks them and posts them as one request.
 * onCreate sets associationId, prefills the organizer name and wires the listeners. The city
 * search returns through onActivityResult, which sets cityId. The date pickers write yyyy-MM-dd
 * text into the date views, and that text is both what the user sees and what gets sent. The
 * register button runs isValid and then registerTournament. The request is queued under the tag
 * "create_tournament", and onDestroy cancels that same tag.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.TournamentRegistrationRequest;
import com.norvirex.norvirex.search.CityGroundSearchActivityKt;

import java.util.Calendar;
import java.util.Locale;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiConstants;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Registers a tournament: name, city, start and end dates and the organizer's name and number,
 * sent to tournament/create-tournament for the "association_id" of the intent. On success the new
 * tournament opens and the caller gets RESULT_OK.
 */
public class TournamentRegistrationActivity extends BaseActivity {
    /**
     * Request code for the city search; onActivityResult only accepts a result that carries this
     * code.
     */
    public static final int REQUEST_CITY = 1;
    public EditText edtTournamentName;
    public TextView tvCity;
    public TextView tvStartDate;
    public TextView tvEndDate;
    public EditText edtOrganizerName;
    public EditText edtOrganizerNumber;
    public Button btnRegister;
    /**
     * Taken from the intent; if the extra is absent, ApiConstants.ASSOCIATION_ID is turned into a
     * string. Sent unchanged in the request.
     */
    public String associationId;
    /**
     * Stays 0 until a city comes back from the search. isValid rejects 0 or below, so a tournament
     * cannot be sent without a picked city.
     */
    public int cityId;
    /**
     * Kept as a field so the API callback, which runs later, can dismiss it.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_registration);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.register));
        associationId = getIntent().hasExtra("association_id") ? getIntent().getStringExtra("association_id") : ApiConstants.ASSOCIATION_ID + "";
        edtTournamentName = findViewById(R.id.edtTournamentName);
        tvCity = findViewById(R.id.tvCity);
        tvStartDate = findViewById(R.id.tvStartDate);
        tvEndDate = findViewById(R.id.tvEndDate);
        edtOrganizerName = findViewById(R.id.edtOrganizerName);
        edtOrganizerNumber = findViewById(R.id.edtOrganizerNumber);
        btnRegister = findViewById(R.id.btnRegister);
        // The name is only prefilled when a user is logged in, and the field stays editable.
        if (!NorviRex.getInstance().isLoggedOut()) {
            edtOrganizerName.setText(NorviRex.getInstance().getCurrentUser().getName());
        }

        tvCity.setOnClickListener(v -> {
            Intent intent = new Intent(this, CityGroundSearchActivityKt.class);
            // The result is read back in onActivityResult under REQUEST_CITY.
            intent.putExtra("extra_is_city_search", true);
            startActivityForResult(intent, REQUEST_CITY);
        });
        tvStartDate.setOnClickListener(v -> pickDate(tvStartDate));
        tvEndDate.setOnClickListener(v -> pickDate(tvEndDate));
        btnRegister.setOnClickListener(v -> {
            if (isValid()) {
                registerTournament();
            }
        });
    }

    /**
     * Dates are kept as yyyy-MM-dd, the form the server takes.
     */
    public final void pickDate(TextView target) {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        // The month in the DatePickerDialog callback is zero-based, hence month + 1, so month 0,
        // day 7 gives "-01-07". Locale.ENGLISH keeps the digits ASCII, so the string comparison in
        // isValid stays valid.
        new DatePickerDialog(this, (view, year, month, day) ->
                target.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Checks run in form order and return at the first failure, so only one error is shown at a
     * time.
     */
    public final boolean isValid() {
        if (AppUtils.isEmptyString(edtTournamentName.getText().toString().trim())) {
            edtTournamentName.setError(getString(R.string.error_please_enter_name));
            edtTournamentName.requestFocus();
            return false;
        }
        if (cityId <= 0) {
            ToastUtils.showError(this, getString(R.string.error_valid_city));
            return false;
        }
        // Comparing plain strings orders these dates correctly because they are fixed-width and
        // zero-padded yyyy-MM-dd: "-09-30" sorts before "-10-01". An end date equal to the start
        // date passes (compareTo is 0); if either date is empty, the check fails.
        if (AppUtils.isEmptyString(tvStartDate.getText().toString()) || AppUtils.isEmptyString(tvEndDate.getText().toString())
                || tvEndDate.getText().toString().compareTo(tvStartDate.getText().toString()) < 0) {
            ToastUtils.showError(this, getString(R.string.enter_valid_expiry_date));
            return false;
        }
        if (AppUtils.isEmptyString(edtOrganizerName.getText().toString().trim())) {
            edtOrganizerName.setError(getString(R.string.error_please_enter_name));
            edtOrganizerName.requestFocus();
            return false;
        }
        if (AppUtils.isEmptyString(edtOrganizerNumber.getText().toString().trim())) {
            edtOrganizerNumber.setError(getString(R.string.error_please_enter_phone_number));
            edtOrganizerNumber.requestFocus();
            return false;
        }
        return true;
    }

    public final void registerTournament() {
        // The text fields are trimmed, but the dates are sent exactly as the pickers wrote them.
        TournamentRegistrationRequest request = new TournamentRegistrationRequest(edtTournamentName.getText().toString().trim(),
                cityId, tvStartDate.getText().toString(), tvEndDate.getText().toString(),
                edtOrganizerName.getText().toString().trim(), edtOrganizerNumber.getText().toString().trim(), associationId);
        progressDialog = AppUtils.showProgressDialog(this, false);
        // The tag must match the one cancelled in onDestroy.
        ApiClient.enqueue("create_tournament", NorviRex.apiService.tournamentRegistration(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The dialog is dismissed before the finishing check, so it is closed even when
                // the activity is going away.
                AppUtils.dismissDialog(progressDialog);
                // Stops before touching views or starting screens on an activity that is already
                // finishing.
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    Logger.log("create_tournament err " + err);
                    ToastUtils.showError(TournamentRegistrationActivity.this, err.getMessage());
                    return;
                }
                // Data that is not a JsonObject is treated as null. In that case no tournament
                // screen opens, but the activity still finishes with RESULT_OK.
                JsonObject data = response.getData() instanceof JsonObject ? (JsonObject) response.getData() : null;
                Logger.log("create_tournament " + data);
                if (!AppUtils.isEmptyString(response.getMessage())) {
                    ToastUtils.showSuccessToast(TournamentRegistrationActivity.this, "", response.getMessage());
                }
                // Opens the matches screen only when the server returned a "tournament_id". The
                // screen title is the trimmed name the user entered.
                if (data != null && data.has("tournament_id")) {
                    Intent intent = new Intent(TournamentRegistrationActivity.this, TournamentMatchesActivity.class);
                    intent.putExtra("tournamentId", data.get("tournament_id").getAsInt());
                    intent.putExtra("title", edtTournamentName.getText().toString().trim());
                    startActivity(intent);
                }
                // Set whether or not a tournament_id came back, so the caller cannot rely on
                // RESULT_OK meaning a screen was opened.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Under the key "city_id" the result holds a whole City parcelable, not just an id. Both
        // the id and the display name are taken from it.
        if (requestCode == REQUEST_CITY && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("city_id")) {
            City city = data.getParcelableExtra("city_id");
            if (city != null) {
                cityId = city.getPkCityId();
                tvCity.setText(city.getCityName());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.finishActivity(this);
    }

    @Override
    public void onDestroy() {
        // Cancels the request that registerTournament queued under this same tag.
        ApiClient.cancel("create_tournament");
        super.onDestroy();
    }
}
