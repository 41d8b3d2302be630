/*
 * Runs the chat inbox, with two tabs of the same fragment type, each told which list to show when
 * it is selected. The activity connects the user's chat client on create and disconnects it on
 * destroy. In between, it reloads the current tab whenever an MQTT message arrives on the user's
 * conversation-list topic.
 */
package com.norvirex.norvirex.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;

import app.adapter.TabPagerAdapter;
import app.binding.NewsListingBinding;
import utils.AppUtils;

/**
 * The player's chat inbox: a "conversation" tab and a "request" tab, each a ChatUserListFragment
 * loaded when its tab is shown. While open it listens on the user's conversationList- MQTT topic
 * and reloads the shown tab when a conversation changes.
 */
public class ChatUserModulesActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    public NewsListingBinding binding;
    public TabPagerAdapter pagerAdapter;
    /**
     * The current user's id; the receiver compares incoming topics against conversationListPrefix
     * + userId.
     */
    public long userId;

    private final BroadcastReceiver conversationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String topic = intent.getStringExtra(NorviRex.EXTRA_TOPIC);
            if (topic != null && topic.equals(NorviRex.getInstance().conversationListPrefix + userId)) {
                // Only the tab now shown is reloaded; the other tab loads when it is selected.
                loadTab(binding.pagerNews.getCurrentItem());
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewsListingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        setTitle(getString(R.string.title_chat));
        binding.layoutNoInternet.getRoot().setVisibility(View.GONE);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 2);
        pagerAdapter.addFragment(ChatUserListFragment.newInstance(), getString(R.string.chat_conversations));
        pagerAdapter.addFragment(ChatUserListFragment.newInstance(), getString(R.string.chat_requests));
        binding.pagerNews.setAdapter(pagerAdapter);
        binding.tabLayoutTournament.setupWithViewPager(binding.pagerNews);
        binding.tabLayoutTournament.addOnTabSelectedListener(this);
        // The pager attaches its fragments after this method returns, so the first tab is loaded
        // once they are there.
        new Handler().postDelayed(() -> loadTab(0), 500);

        // Assigned before the receiver is registered, so topic checks never compare against the
        // default 0.
        userId = NorviRex.getInstance().getCurrentUser().getUserId();
        LocalBroadcastManager.getInstance(this).registerReceiver(conversationReceiver, new IntentFilter(NorviRex.INTENT_FILTER_MQTT_DATA));
        // Connects the chat client with no conversation. A ChatActivity opened from here finds it
        // connected and subscribes its own topic on it instead of connecting separately.
        NorviRex.getInstance().connectChat(false, 0, userId);
    }

    public void loadTab(int position) {
        // The delayed first load can run after the activity has started finishing, so it stops
        // here.
        if (isFinishing()) {
            return;
        }
        Fragment fragment = pagerAdapter.getFragment(position);
        // Fragments not yet attached are skipped. Position 0 asks for "conversation" and any other
        // position for "request".
        if (fragment instanceof ChatUserListFragment && fragment.isAdded()) {
            ((ChatUserListFragment) fragment).setData(position == 0 ? "conversation" : "request");
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        loadTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(conversationReceiver);
        // Matches the connectChat call in onCreate, with the same conversation 0 and userId.
        NorviRex.getInstance().disconnectChatClient(0, userId);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        AppUtils.finishActivity(this);
    }
}
