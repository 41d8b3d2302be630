package com.norvirex.norvirex.booking;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;

import app.adapter.TabPagerAdapter;
import app.binding.BookSlotMainBinding;
import app.booking.slot.BookSlotFragment;

/**
 * Books a ground slot: one BookSlotFragment a team (team A, and team B for a single slot), each
 * reading the slot from this screen's extras (extra_all_slot_data, extra_slot_data,
 * extra_ground_details, extra_is_all_day_book). Booking the full slot for team A closes the team B
 * page. A booking made from a page sets RESULT_OK on this screen and finishes it.
 */
public class BookSlotActivityMainKt extends BaseActivity {
    public BookSlotMainBinding binding;
    public TabPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BookSlotMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        boolean allDayBook = getIntent().getBooleanExtra("extra_is_all_day_book", false);

        adapter = new TabPagerAdapter(getSupportFragmentManager(), allDayBook ? 1 : 2);
        BookSlotFragment teamAFragment = new BookSlotFragment();
        teamAFragment.setTeamA(true);
        adapter.addFragment(teamAFragment, getString(R.string.team) + " A");
        if (!allDayBook) {
            BookSlotFragment teamBFragment = new BookSlotFragment();
            teamBFragment.setTeamA(false);
            adapter.addFragment(teamBFragment, getString(R.string.team) + " B");
        }
        binding.pager.setAdapter(adapter);
        binding.pager.setOffscreenPageLimit(adapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.pager);
        binding.tabLayout.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * A full-slot booking is made by team A alone, so the team B page can no longer be reached.
     */
    public void setFullSlotBooked(boolean fullSlotBooked) {
        binding.pager.setCurrentItem(0);
        binding.pager.setPagingEnabled(!fullSlotBooked);
        TabLayout.Tab teamBTab = binding.tabLayout.getTabAt(1);
        if (teamBTab != null) {
            teamBTab.view.setEnabled(!fullSlotBooked);
            teamBTab.view.setAlpha(fullSlotBooked ? 0.4f : 1f);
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
}
