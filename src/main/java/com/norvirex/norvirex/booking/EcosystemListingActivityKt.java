package com.norvirex.norvirex.booking;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;

import app.binding.MomentsOfMatchBinding;
import utils.AppUtils;

/**
 * The cricket ecosystem (academies, grounds, shops, umpires, scorers, commentators, organisers,
 * live stream providers and other services) as a screen of its own: it hosts BookingFragmentHome.
 * The "ecosystemType" extra (an EcoSystemModel typeText such as "UMPIRE" or "SCORER") opens that
 * type's list directly; without it the landing grid of all types is shown (tournament screens
 * open it so to find match officials).
 */
public class EcosystemListingActivityKt extends BaseActivity {
    public MomentsOfMatchBinding binding;
    public BookingFragmentHome bookingFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MomentsOfMatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.doneButton.setVisibility(View.GONE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0.0f);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.app_name));
        bookingFragment = new BookingFragmentHome();
        getSupportFragmentManager().beginTransaction()
                .replace(binding.containerLayout.getId(), bookingFragment, BookingFragmentHome.class.getSimpleName())
                .commitNow();
        // Applied after the fragment's views exist: the cached type list is shown and the type
        // opened at once, and again when the fresh list arrives.
        String type = getIntent().getStringExtra("ecosystemType");
        // The fragment's views exist only once this activity has started: setPendingType fills its grid.
        binding.getRoot().post(() -> bookingFragment.setPendingType(type == null ? "" : type));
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
        // A type's list is this screen's only content (grid taps open a new screen), so back
        // closes it rather than popping the fragment's child back stack.
        finish();
        AppUtils.finishActivity(this);
    }
}
