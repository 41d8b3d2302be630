/*
 * Opens an AssociationFragment inside a screen titled with the cricket clubs string, then asks it
 * to show category 4 half a second later. The up arrow closes the screen.
 */
package com.norvirex.norvirex.association;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;

import app.binding.MomentsOfMatchBinding;

public final class ClubsActivityKt extends BaseActivity {
    public MomentsOfMatchBinding binding;

    /**
     * The isAdded check skips the call when the fragment is not attached yet or was already
     * removed, for example if the screen closed during the delay.
     */
    public static final void selectClubsCategory(AssociationFragment fragment) {
        if (fragment.isAdded()) {
            fragment.selectCategory(4);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MomentsOfMatchBinding layout is reused here, and its containerLayout hosts the
        // fragment.
        this.binding = MomentsOfMatchBinding.inflate(this.getLayoutInflater());

        this.setContentView(this.binding.getRootView());
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(0.0F);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.setTitle(this.getString(R.string.cricket_clubs));
        AssociationFragment fv = new AssociationFragment();
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fm = fragmentManager.beginTransaction();

        fm.add(this.binding.containerLayout.getId(), fv);
        // commit runs asynchronously, so the fragment is not attached right away; this is why the
        // category switch below is delayed.
        fm.commit();
        // Open the clubs category once the fragment has been attached
        (new Handler()).postDelayed(() -> {
            // Runs after 500 ms. If the fragment is still not added by then, the category is never
            // selected, because nothing retries.
            ClubsActivityKt.selectClubsCategory(fv);
        }, 500L);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish closes the screen, but the event still passes to super.
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
