/*
 * Hosts a two-page pager with a tab strip for following players and inviting contacts, and keeps
 * the opener's name from the intent for getSource. The pager's adapter builds each page fresh when
 * asked. A fragment lifecycle callback starts the player load whenever the follow page gets a
 * view.
 */
package com.norvirex.norvirex.user;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.R;

/**
 * Find friends: players to follow and contacts to invite, as two tabs (FollowPlayersFragment,
 * InviteContactsFragment). "isFromSource" names the screen it was opened from, for the events.
 */
public class ConnectionsActivityKt extends AppCompatActivity {

    public ViewPager pager;
    public TabLayout tabLayout;
    /**
     * Stays empty when the intent has no "isFromSource" extra.
     */
    public String source = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connections);
        if (getIntent().hasExtra("isFromSource")) {
            source = getIntent().getStringExtra("isFromSource");
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        pager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tabLayout);
        final String[] titles = {getString(R.string.follow), getString(R.string.invite)};
        // With this behaviour only the visible page reaches RESUMED. Pages the state adapter drops
        // are rebuilt through getItem.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gets the invite page; getCount limits positions to 0
                // and 1.
                return position == 0 ? new FollowPlayersFragment() : new InviteContactsFragment();
            }

            @Override
            public int getCount() {
                // Tied to titles, so getPageTitle never indexes past its two entries.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Builds one tab per page from getPageTitle and keeps tab and page selection in step both
        // ways.
        tabLayout.setupWithViewPager(pager);
        // Each tab loads its list once its view is made
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            // The false flag keeps this to fragments of this manager, not their children. It runs
            // each time a follow page's view is made, so the list loads again after the pager
            // rebuilds that page.
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                if (f instanceof FollowPlayersFragment) { // the invite tab loads its own contacts
                    ((FollowPlayersFragment) f).loadPlayers(null, null, false);
                }
            }
        }, false);
    }

    /** Shows the tab at the position (0 follow, 1 invite). */
    public void selectTab(int position) {
        // ViewPager clamps an out-of-range position to the last or first page, and the tab strip
        // follows.
        pager.setCurrentItem(position);
    }

    /** The screen this one was opened from ("isFromSource"). */
    public String getSource() {
        return source;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow enabled above arrives under this id and is handled as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
