/*
 * Hosts AddOrSearchTeamFragment in a single container and swaps in AddTeamFragmentKt on the back
 * stack when the create-team button, or a search that found no team, asks for it. The button is
 * hidden while the form is on top and shown again when the back stack empties. On leaving,
 * RESULT_OK is set if a hosted screen flagged a new or added team.
 */
package com.norvirex.norvirex.matches;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.binding.MyMatchTeamSelectionBinding;

import com.norvirex.norvirex.BaseActivity;

/**
 * Adds a team or finds one to join (AddOrSearchTeamFragment), from the teams tabs (activity_title,
 * tournament_id). The hosted screens mark newTeamAdded / isTeamAdded when a team was created.
 */
public class MyMatchTeamSelection extends BaseActivity implements AddOrSearchTeamFragment.OnTeamSearchListener {
    public MyMatchTeamSelectionBinding binding;
    public int tournamentId;
    public boolean newTeamAdded;
    public boolean isTeamAdded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyMatchTeamSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getIntent().hasExtra("activity_title")) {
            setTitle(getIntent().getStringExtra("activity_title"));
        }
        tournamentId = getIntent().getIntExtra("tournament_id", 0);
        binding.fabStartMatch.setVisibility(View.GONE);
        binding.layoutNoInternet.getRoot().setVisibility(View.GONE);
        // The form goes on the back stack so Back returns to the search screen;
        // commitAllowingStateLoss lets the swap run even after the activity state was saved.
        binding.btnCreateTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.btnCreateTeam.setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction()
                        .replace(binding.fragmentContainer.getId(), new AddTeamFragmentKt())
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            }
        });
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // A count of 0 means the form was popped, so the button comes back.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    binding.btnCreateTeam.setVisibility(View.VISIBLE);
                }
            }
        });
        // On recreation the fragment manager restores the current fragment itself, so the first
        // screen is added only on a fresh start, avoiding a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.fragmentContainer.getId(), new AddOrSearchTeamFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onSearchQueryReceived(String name) {
        // SearchActivity found no team by that name: the create-team form is offered instead.
        binding.btnCreateTeam.performClick();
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
        // Without either flag the result stays at its default, telling the caller that no team was
        // created.
        if ((newTeamAdded || isTeamAdded)) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
}
