/*
 * Collects a service listing, an umpire by default, and posts it as an AddUmpireRequest. Layout,
 * service type and title are public fields that subclasses replace in their constructors, which
 * run before onCreate, so one onCreate serves all three forms. onCreate binds the views, sets the
 * phone length limits from the user's country, fills the city list and prefills city and phone
 * from the current user. Done runs validateInput and then addService, which sends the request
 * under the tag "add_services" and closes with RESULT_OK on success. onStop cancels that tag.
 */
package com.norvirex.norvirex.booking;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.AddUmpireRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Registers the user as an umpire (service type 1) in the services directory: name, city, phone,
 * matches, per-day price and experience go to booking/add-services (AddUmpireRequest).
 * AddScorerActivityKt and AddCommentatorActivityKt are the same form for types 2 and 3.
 */
public class AddUmpireActivityKt extends BaseActivity {
    /**
     * onCreate reads these, so a subclass must set them before it runs; AddScorerActivityKt sets
     * type 2 and AddCommentatorActivityKt sets type 3.
     */
    public int layoutId = R.layout.activity_add_umpire;
    public int serviceType = 1;
    public int titleId = R.string.add_an_umpire;
    /**
     * Fallback phone limits of 10 digits, kept only when the country lookup below returns null.
     */
    public int mobileMaxLength = 10;
    public int mobileMinLength = 10;

    public EditText edtPlayerName;
    public TextInputLayout inputPlayerName;
    public AutoCompleteTextView atCity;
    public TextInputLayout ilCity;
    public EditText etPhoneNumber;
    public TextInputLayout ilPhoneNumber;
    public EditText edtMatches;
    public EditText edtDay;
    public EditText edtExp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0);
        }
        setTitle(getString(titleId));
        edtPlayerName = findViewById(R.id.edtPlayerName);
        inputPlayerName = findViewById(R.id.inputPlayerName);
        atCity = findViewById(R.id.atCity);
        ilCity = findViewById(R.id.ilCity);
        etPhoneNumber = findViewById(R.id.etPhoneNumber);
        ilPhoneNumber = findViewById(R.id.ilPhoneNumber);
        edtMatches = findViewById(R.id.edtMatches);
        edtDay = findViewById(R.id.edtDay);
        edtExp = findViewById(R.id.edtExp);

        // The phone limits are the user's country's; country 1 when no user is loaded.
        int countryId = NorviRex.getInstance().getCurrentUser() != null ? NorviRex.getInstance().getCurrentUser().getCountryId() : 1;
        Country country = NorviRex.getInstance().localStore.getCountryById(countryId);
        // With no stored country, the 10-digit defaults apply to both the input filter and the
        // validation.
        if (country != null) {
            mobileMaxLength = country.getMobileMaxLength();
            mobileMinLength = country.getMobileMinLength();
        }
        // The filter caps both typing and the prefilled mobile set below at the maximum length;
        // the minimum is enforced only in validateInput.
        etPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mobileMaxLength)});

        ArrayList<String> cityNames = new ArrayList<>();
        for (City city : NorviRex.getInstance().localStore.getActiveCities()) {
            cityNames.add(city.getCityName());
        }
        atCity.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, cityNames));
        // Prefill only: both values stay editable and are validated like typed input.
        if (NorviRex.getInstance().getCurrentUser() != null) {
            String cityName = NorviRex.getInstance().localStore.getCityName(NorviRex.getInstance().getCurrentUser().getCityId());
            // The city is prefilled only when the user's city id resolves to a name in the local
            // store.
            if (!AppUtils.isEmptyString(cityName)) {
                atCity.setText(cityName);
            }
            if (!AppUtils.isEmptyString(NorviRex.getInstance().getCurrentUser().getMobile())) {
                etPhoneNumber.setText(NorviRex.getInstance().getCurrentUser().getMobile());
            }
        }

        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateInput()) {
                    addService();
                }
            }
        });
        // Despite its id, this button only closes the form, with no validation and no request.
        findViewById(R.id.btnSaveAndAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Checks the name (present, then accepted by isValidName), then the city, then the phone, and
     * stops at the first failure by showing the error and focusing that field. The phone must pass
     * isValidMobile and fall within the country's bounds: with a minimum and maximum of 10, a
     * 9-digit number fails. Matches, price and experience are not checked.
     */
    public final boolean validateInput() {
        String name = edtPlayerName.getText().toString().trim();
        String mobile = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            inputPlayerName.setError(getString(R.string.error_please_enter_name));
            edtPlayerName.requestFocus();
            return false;
        } else if (!AppUtils.isValidName(name)) {
            inputPlayerName.setError(getString(R.string.error_please_valid_name));
            edtPlayerName.requestFocus();
            return false;
        } else if (NorviRex.getInstance().localStore.getCityIdByName(atCity.getText().toString().trim()) == 0) {
            ilCity.setError(getString(R.string.error_valid_city));
            atCity.requestFocus();
            return false;
        } else if (!AppUtils.isValidMobile(mobile) || mobile.length() > mobileMaxLength || mobile.length() < mobileMinLength) {
            ilPhoneNumber.setError(getString(R.string.error_please_enter_phone_number));
            etPhoneNumber.requestFocus();
            return false;
        }
        return true;
    }

    public final void addService() {
        // Looked up again from the text, which validateInput has just confirmed maps to a non-zero
        // id.
        int cityId = NorviRex.getInstance().localStore.getCityIdByName(atCity.getText().toString().trim());
        // Service id 0 marks a new entry.
        AddUmpireRequest request = new AddUmpireRequest(edtPlayerName.getText().toString().trim(), cityId, 0,
                etPhoneNumber.getText().toString().trim(), edtMatches.getText().toString().trim(), "",
                edtDay.getText().toString().trim(), edtExp.getText().toString().trim(), serviceType);
        // The callback dismisses this dialog first, on both paths.
        final android.app.Dialog dialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("add_services", NorviRex.apiService.addServices(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                if (errorResponse != null) {
                    Logger.log("addServices err " + errorResponse);
                    ToastUtils.showToast(AddUmpireActivityKt.this, errorResponse.getMessage());
                    return;
                }
                Logger.log("addServices " + baseResponse);
                // On success the server's message is shown only when it has text, and then the
                // caller gets RESULT_OK.
                if (!AppUtils.isEmptyString(baseResponse.getMessage())) {
                    ToastUtils.showToast(AddUmpireActivityKt.this, baseResponse.getMessage());
                }
                setResult(Activity.RESULT_OK);
                finish();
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

    @Override
    public void onStop() {
        // Uses the same tag as the enqueue in addService, so both strings must stay equal.
        ApiClient.cancel("add_services");
        super.onStop();
    }
}
