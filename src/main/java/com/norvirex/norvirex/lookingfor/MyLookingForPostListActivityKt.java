/*
 * Shows a paged list of the signed-in user's looking-for posts and lets each one be edited or
 * removed. The posts list is shared by the adapter and both network callbacks, and each change to
 * it is followed by notifyDataSetChanged. lastResponse keeps the paging cursor of the latest
 * successful load. loadPosts(null, null) starts from the first page, and the adapter's load-more
 * callback continues from lastResponse. The add button and the edit menu item both open the post
 * screen through postLauncher.
 */
package com.norvirex.norvirex.lookingfor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.lookingfor.adapter.MyLookingForAdapter;
import com.norvirex.norvirex.lookingfor.model.LookingFor;

import org.json.JSONArray;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.ActivityCoachesBinding;
import logging.Logger;
import utils.AppUtils;

/**
 * The user's own looking-for posts (looking/get-my-looking-for-feed, paged). A row's menu edits
 * the post (LookingForPostActivity with "looking_for_id") or removes it; the add button opens a
 * new post. A post saved from here is handed back to the caller as this screen's result.
 */
public class MyLookingForPostListActivityKt extends BaseActivity {
    public ActivityCoachesBinding binding;
    public MyLookingForAdapter adapter;
    /**
     * Backs the adapter directly; it is cleared only by a successful first-page load and shrinks
     * only when a removal succeeds.
     */
    public final ArrayList<LookingFor> posts = new ArrayList<>();
    /**
     * Latest successful feed response; a failed load leaves it unchanged, so the next load-more
     * asks again for the same next page.
     */
    public BaseResponse lastResponse;

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires.
     * Only RESULT_OK is forwarded to this screen's caller, with the child's data, and this screen
     * then closes; a cancelled add or edit leaves the list as it was.
     */
    private final ActivityResultLauncher<Intent> postLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    setResult(RESULT_OK, result.getData());
                    finish();
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCoachesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.looking_my_post_title));
        binding.layBottom.setVisibility(View.GONE);
        binding.lnrBtm.setVisibility(View.GONE);
        binding.btnFloatingAction.setVisibility(View.VISIBLE);
        binding.btnFloatingAction.setOnClickListener(v -> {
            postLauncher.launch(new Intent(this, LookingForPostActivity.class));
            AppUtils.applyActivityTransition(this, true);
        });
        binding.rvCoaches.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyLookingForAdapter(R.layout.raw_my_looking_for, posts);
        // Pages on only while the last response reports a next page, passing its next page number
        // and datetime; before any successful load, or on the last page, load-more is closed
        // instead.
        adapter.setOnLoadMoreListener(() -> {
            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
                loadPosts(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime());
            } else {
                adapter.loadMoreEnd(true);
            }
        }, binding.rvCoaches);
        binding.rvCoaches.setAdapter(adapter);
        // Only the menu icon inside a row reacts; taps elsewhere on a row do nothing.
        binding.rvCoaches.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.imgMenu) {
                    showPostMenu(view, position);
                }
            }
        });
        loadPosts(null, null);
    }

    /**
     * A null page means a first load: the full progress bar is shown and, on success, the list is
     * replaced. A non-null page appends to the list, so loadPosts(2, t) keeps the rows of page 1
     * and adds page 2 below them.
     */
    public final void loadPosts(Long page, Long datetime) {
        if (page == null) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        binding.viewEmpty.getRoot().setVisibility(View.GONE);
        ApiClient.enqueue("get_my_looking_for_feed", NorviRex.apiService.getMyLookingForFeed(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), page, datetime, 12), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                binding.progressBar.setVisibility(View.GONE);
                // On failure the load-more footer is marked failed. The empty state with the
                // server message appears only when nothing is listed yet, so rows that are already
                // loaded stay visible.
                if (err != null) {
                    Logger.log("get_my_looking_for_feed err " + err);
                    adapter.loadMoreFail();
                    if (posts.isEmpty()) {
                        showEmptyState(err.getMessage());
                    }
                    return;
                }
                lastResponse = response;
                // Rows parsed before a bad item stay in the list; the exception is only printed,
                // and the adapter is refreshed either way.
                try {
                    if (page == null) {
                        posts.clear();
                    }
                    JSONArray data = response.getJsonArray();
                    if (data != null) {
                        for (int i = 0; i < data.length(); i++) {
                            posts.add(new LookingFor(data.getJSONObject(i)));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                // Closes load-more when the response has no page info or no next page.
                if (!response.hasPage() || !response.getPage().hasNextPage()) {
                    adapter.loadMoreEnd(true);
                }
                if (posts.isEmpty()) {
                    // This also runs after a successful first page that came back empty.
                    showEmptyState(getString(R.string.looking_for_blank_stat));
                }
            }
        });
    }

    private void showEmptyState(String message) {
        binding.viewEmpty.getRoot().setVisibility(View.VISIBLE);
        binding.viewEmpty.tvTitle.setText(message);
        binding.viewEmpty.ivImage.setImageResource(R.drawable.relevant_post_blank_stat);
    }

    private void showPostMenu(View anchor, int position) {
        // The post is taken when the menu opens, so the chosen action targets that object even if
        // the list changes before the tap.
        LookingFor post = posts.get(position);
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        // Item ids 1 and 2 tell the two actions apart; any id other than 1 counts as remove.
        popupMenu.getMenu().add(0, 1, 0, getString(R.string.edit_post));
        popupMenu.getMenu().add(0, 2, 1, getString(R.string.remove));
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                Intent intent = new Intent(this, LookingForPostActivity.class);
                intent.putExtra("looking_for_id", post.getLookingForId());
                postLauncher.launch(intent);
                AppUtils.applyActivityTransition(this, true);
            } else {
                removePost(post);
            }
            return true;
        });
        popupMenu.show();
    }

    private void removePost(LookingFor post) {
        // The dialog stays up until the call returns, whether it succeeds or fails.
        android.app.Dialog dialog = AppUtils.showProgressDialog(this, getString(R.string.please_wait), false);
        ApiClient.enqueue("remove_looking_for", NorviRex.apiService.removeLookingForPost(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), post.getLookingForId()), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                AppUtils.dismissDialog(dialog);
                // On error the post stays listed and only a toast shows the message.
                if (err != null) {
                    AppUtils.showToast(MyLookingForPostListActivityKt.this, err.getMessage());
                    return;
                }
                // The post is removed as the object captured from the menu, not by its position.
                posts.remove(post);
                adapter.notifyDataSetChanged();
                if (posts.isEmpty()) {
                    showEmptyState(getString(R.string.looking_for_blank_stat));
                }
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
    public void onDestroy() {
        // Both request tags used by this screen are cancelled before the activity is torn down.
        ApiClient.cancel("get_my_looking_for_feed");
        ApiClient.cancel("remove_looking_for");
        super.onDestroy();
    }
}
