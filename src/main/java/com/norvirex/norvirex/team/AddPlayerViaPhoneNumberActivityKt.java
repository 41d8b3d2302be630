/*
 * Sets up a screen for adding a player. onCreate inflates the layout binding and calls setupView,
 * which enables the up arrow, picks a title from the signed-in user's country settings and places
 * an AddPlayerFragment in layContainer. Back navigation, from either the system back action or the
 * up arrow, goes through onBackPressed, which also hides the keyboard before finishing.
 */
package com.norvirex.norvirex.team;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Country;

import app.binding.MomentsOfMatchBinding;

import utils.AppUtils;

import com.norvirex.norvirex.matches.AddPlayerFragment;

public final class AddPlayerViaPhoneNumberActivityKt extends BaseActivity {
    public MomentsOfMatchBinding binding;

    @Override
    public void onBackPressed() {
        // super runs first, then the keyboard is hidden and the activity is finished through
        // AppUtils.
        super.onBackPressed();

        AppUtils.hideKeyboard(this);
        AppUtils.finishActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MomentsOfMatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed through onBackPressed so it gets the same keyboard-hiding exit;
        // the superclass result is still returned for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setupView() {
        Country country;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        final int DEFAULT_COUNTRY_ID = 1;

        if (NorviRex.getInstance().getCurrentUser() != null) {
            NorviRex.getInstance().getCurrentUser().getCountryCode();
        }
        // With no signed-in user the lookup falls back to country id 1.
        int countryId = DEFAULT_COUNTRY_ID;
        if (NorviRex.getInstance().getCurrentUser() != null) {
            countryId = NorviRex.getInstance().getCurrentUser().getCountryId();
        }

        country = NorviRex.getInstance().getLocalStore().getCountryById(countryId);

        // The phone-only title is used only when a country is found in the local store and its
        // email login flag is 0; a missing country or any other flag value gets the phone-or-email
        // title.
        if (country != null && country.getIsEmailLoginEnabled() == 0) {
            setTitle(getString(R.string.add_player_via_phone_number));
        } else {
            setTitle(getString(R.string.add_player_via_phone_number_email));
        }

        replaceFragment(new AddPlayerFragment());
    }

    public final void replaceFragment(Fragment fragment) {
        // A null fragment is ignored. Otherwise the fragment is tagged with its simple class name,
        // and commit schedules the swap rather than running it at once.
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.layContainer, fragment, fragment.getClass().getSimpleName()).commit();
        }
    }
}
