/*
 * Opens the PIN step of a mobile sign-in for the number and country code passed by the caller. On
 * first creation it resolves that code against the stored active countries and hands a
 * LoginFlowData to PinVerificationFragment.
 */
package com.norvirex.norvirex.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.pin.PinVerificationFragment;
import app.binding.LoginBinding;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.LoginFlowData;

import utils.AppUtils;

/**
 * Sign in with the PIN of a mobile number: hosts PinVerificationFragment for the "phone_no" and
 * "country_code" it is started with.
 */
public class SignInWithPinActivity extends AppCompatActivity {

    public LoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Only on first creation; after recreation the fragment manager restores the fragment, and
        // adding it again would push a second back-stack entry.
        if (savedInstanceState == null) {
            LoginFlowData loginFlowData = new LoginFlowData();
            loginFlowData.setLoginType(AppUtils.LoginType.MOBILE);
            loginFlowData.setMobile(getIntent().getStringExtra("phone_no"));
            String countryCode = getIntent().getStringExtra("country_code");
            for (Country country : NorviRex.localStore.getActiveCountries()) {
                // The first active country with an equal code wins; countries with no code are
                // skipped.
                if (country.getCountryCode() != null && country.getCountryCode().equals(countryCode)) {
                    loginFlowData.setCountry(country);
                    break;
                }
            }
            // With no match, a Country carrying only the passed code is used, and that code is
            // null if the extra was absent.
            if (loginFlowData.getCountry() == null) {
                Country country = new Country();
                country.setCountryCode(countryCode);
                loginFlowData.setCountry(country);
            }

            PinVerificationFragment fragment = new PinVerificationFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_login_data", loginFlowData);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layContainer, fragment)
                    .addToBackStack("root")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        // The PIN screen is the only one here: back closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
