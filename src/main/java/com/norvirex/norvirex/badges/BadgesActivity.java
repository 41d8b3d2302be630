/*
 * Shows the current user's badges by hosting a BadgesFragment in this screen's badges container.
 * onCreate builds the toolbar, creates the fragment, gives it the user's id when someone is signed
 * in and commits it. onStart then asks the fragment to load its badges, once per activity
 * instance. The up arrow closes the screen.
 */
package com.norvirex.norvirex.badges;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.login.BadgesFragment;

/**
 * The signed-in user's own badges, opened from the profile: the badges grid of the player
 * profile (BadgesFragment) for the current user, loaded once its views are up.
 */
public class BadgesActivity extends BaseActivity {

    private BadgesFragment badgesFragment;
    /**
     * Set on the first onStart, so coming back to the screen later does not load the badges again.
     */
    private boolean isLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badges);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.badges));
        badgesFragment = new BadgesFragment();
        if (!NorviRex.getInstance().isLoggedOut()) {
            // When logged out this is skipped, and the fragment gets no player id from here.
            badgesFragment.playerId = NorviRex.getInstance().getCurrentUser().getUserId();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.badgesContainer, badgesFragment).commit();
    }

    @Override
    protected void onStart() {
        // super.onStart runs first, so the fragment committed in onCreate is attached and started
        // before loadBadges reaches it.
        super.onStart();
        if (!isLoaded) {
            isLoaded = true;
            badgesFragment.loadBadges(null, null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
