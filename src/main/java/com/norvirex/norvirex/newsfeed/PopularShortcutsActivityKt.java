/*
 * Loads a list of shortcuts from the server, shows them in a list the user can reorder by
 * dragging, and sends the first four back when Done is pressed. onCreate sets up the views, starts
 * the asynchronous fetch and wires the Done button. The fetch callback replaces `shortcuts` and
 * builds the draggable adapter over that list. Both drag start and Done check the premium setting
 * and may open the PRO dialog. Saving needs at least four entries, sets RESULT_OK and closes on
 * success. A one-time tip points at the drag handle of the first row, and a shared-preferences
 * flag records that it was shown.
 */
package com.norvirex.norvirex.newsfeed;

import org.json.JSONException;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChooseCategoryBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.InsightsDialogFragment;
import com.norvirex.norvirex.model.PopularShortcutModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import logging.Logger;

import app.api.ApiCallback;
import app.api.ApiClient;

import org.json.JSONArray;

import retrofit2.Call;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

public final class PopularShortcutsActivityKt extends ScreenCaptureActivity {
    /**
     * Progress dialog for the fetch; each exit path of the fetch callback dismisses it.
     */
    private Dialog progressDialog;
    /**
     * Compared in onActivityResult; a RESULT_OK result carrying this code makes this screen also
     * return RESULT_OK and close.
     */
    private final int requestCode = 561;
    private ChooseCategoryBinding binding;
    private PopularShortcutsAdapterKt popularAdapter;
    /**
     * Replaced as a whole by each fetch; getRequest reads its first four entries in their current
     * order.
     */
    private ArrayList<PopularShortcutModel> shortcuts = new ArrayList<>();
    /**
     * The tip currently on screen; it is hidden before a new one replaces it.
     */
    private ShowcaseViewBuilder showCase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChooseCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.configure_shortcuts));


        // The layout manager is set here, while the adapter comes later from the asynchronous
        // fetch. Done works before data arrives, but saving returns early until four entries
        // exist.
        setupViews();
        fetchPopularActions();
        setupClickListeners();
    }

    public final void fetchPopularActions() {
        // The call is built from the device id and the second access token, and the progress
        // dialog is shown before it is enqueued.
        Call<JsonObject> call = NorviRex.apiService.getPopularAction(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2());
        progressDialog = AppUtils.showProgressDialog(this, true);
        ApiClient.enqueue("getPopularAction", call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The inline progress bar is hidden on error, success and exception alike.
                binding.progressBar.setVisibility(View.GONE);
                if (err != null) {
                    Logger.debug("err " + err);
                    ToastUtils.showToast(PopularShortcutsActivityKt.this, err.getMessage());
                    AppUtils.dismissDialog(progressDialog);
                    return;
                }

                // A null response or a missing array becomes the string "null", which Gson turns into a
                // null list, so it is replaced by an empty list before the size check below.
                try {
                // getJsonArray is called only when the data is a JsonArray; any other shape falls
                // through as null.
                JSONArray jsonArray = response != null && response.getData() instanceof JsonArray ? response.getJsonArray() : null;
                Logger.debug("getPopularAction " + jsonArray);

                Gson gson = new Gson();
                Type userListType = new TypeToken<ArrayList<PopularShortcutModel>>() {}.getType();
                shortcuts = gson.fromJson(String.valueOf(jsonArray), userListType);
                if (shortcuts == null) {
                    shortcuts = new ArrayList<>();
                }


                // With an empty list no adapter is set, so the list stays blank and no drag tip is
                // scheduled.
                if (shortcuts.size() > 0) {
                    popularAdapter = new PopularShortcutsAdapterKt(R.layout.raw_popular_shortcut, shortcuts);
                    // The swipe-and-drag callback reads and reorders the adapter, and
                    // ItemTouchHelper feeds it the touch events from the recycler view.
                    ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(popularAdapter);
                    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
                    itemTouchHelper.attachToRecyclerView(binding.categoryList);

                    // enable drag
                    popularAdapter.enableDragItem(itemTouchHelper, R.id.ivDrag, false);
                    // Gates drag start behind the PRO check and refreshes the rows when the drag
                    // ends.
                    popularAdapter.setOnItemDragListener(dragListener);

                    binding.categoryList.setAdapter(popularAdapter);

                    try {
                        // Waits 300 ms so the first row can be laid out; showDragHelpIfNeeded then
                        // adds another 100 ms before looking for it.
                        new Handler().postDelayed(() -> showDragHelpIfNeeded(), 300L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                AppUtils.dismissDialog(progressDialog);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppUtils.dismissDialog(progressDialog);
                }
            }
        });
    }

    /**
     * Listener shared by the adapter. Only the start and end callbacks do more than log.
     */
    private final OnItemDragListener dragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            Logger.debug("onItemDragStart ");
            if (NorviRex.getInstance().getPremiumFeaturesSettings() != null) {
                Integer popularAction = NorviRex.getInstance().getPremiumFeaturesSettings().getPopularAction();
                if (popularAction != null && popularAction == 1) {
                    // isLoggedOut is checked first, so getCurrentUser is read only for a logged-in
                    // user.
                    if (NorviRex.getInstance().isLoggedOut() || NorviRex.getInstance().getCurrentUser().getIsPro() != 1) {
                        // Show PRO screen
                        InsightsDialogFragment insightsDialogFragment =
                                InsightsDialogFragment.Companion.newInstance("popular_action");
                        insightsDialogFragment.show(getSupportFragmentManager(), insightsDialogFragment.getTag());

                        return;
                    }
                }
            }
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from,
                RecyclerView.ViewHolder target, int to) {
            Logger.debug("onItemDragMoving ");
        }


        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            Logger.debug("onItemDragEnd ");
            if (popularAdapter != null) {
                // Rebinds every row so the adapter recomputes the numbers and the highlight of the
                // top four for the new order. For example, dragging row 5 to the top makes it "1."
                // with a green border.
                popularAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            AppUtils.finishActivity(this);
        } else if (itemId == R.id.action_info) {
            showInfoDialog();
        }
        // super is still called for every item, handled or not.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The parameter shadows the field, so this.requestCode is needed to compare against 561.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            // The font span covers the whole title. The same text is then passed as a plain string
            // to AppUtils.setActionBarTitle.
            SpannableString mTitle = new SpannableString(title);
            mTitle.setSpan(
                    ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_slab_regular),
                    0,
                    mTitle.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            getSupportActionBar().setTitle(mTitle);

            AppUtils.setActionBarTitle(mTitle.toString(), getSupportActionBar(), this);
        } else {
            // Without an action bar the title goes to the default activity title.
            super.setTitle(title);
        }
    }

    /**
     * Builds {"action":[{"name":…,"action":…}, …]} from exactly entries 0–3. For example, with six
     * shortcuts A–F only A, B, C and D are sent. savePopularActions checks the size before calling
     * this.
     */
    public final JsonObject getRequest() {
        JsonObject request = new JsonObject();
        JsonArray jArray = new JsonArray();

        for (int i = 0; i < 4; i++) {
            JsonObject player = new JsonObject();
            player.addProperty("name", shortcuts.get(i).getName());
            player.addProperty("action", shortcuts.get(i).getAction());
            jArray.add(player);
        }


        request.add("action", jArray);
        Logger.debug("Request  " + request);
        return request;
    }

    public final void showInfoDialog() {
        // Only the OK label comes from string resources; the other arguments are passed as given.
        AppUtils.showAlertDialog(this, "2131889838",
                "2131886259",
                "", true, 4, getString(R.string.btn_ok), "", null, true);
    }

    public final void setupViews() {
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.bottomLayout.setVisibility(View.VISIBLE);
        binding.btnCancel.setVisibility(View.GONE);
        binding.btnNext.setText(getString(R.string.btn_done));
        binding.titleText.setText(getString(R.string.shortcuts_title));
        binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppUtils.getDrawableCompat(R.drawable.side_menu_pro_tag, this), null);
        binding.categoryLimitText.setText(getString(R.string.maximum_shortcuts_allowed_msg));
        binding.mainLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        binding.categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.categoryList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(
                    BaseQuickAdapter<?, ?> adapter,
                    View view,
                    int position
            ) {
            }
        });
    }

    public final void setupClickListeners() {
        // Done is blocked only when the premium popularAction setting is 1 and the user is logged
        // out or not pro. In that case the PRO dialog opens and nothing is saved. In every other
        // case the list is saved.
        binding.btnNext.setOnClickListener(view -> {
            if (NorviRex.getInstance().getPremiumFeaturesSettings() != null) {
                Integer popularAction = NorviRex.getInstance().getPremiumFeaturesSettings().getPopularAction();
                if (popularAction != null && popularAction == 1) {
                    if (NorviRex.getInstance().isLoggedOut() || NorviRex.getInstance().getCurrentUser().getIsPro() != 1) {
                        // Show PRO screen
                        InsightsDialogFragment insightsDialogFragment =
                                InsightsDialogFragment.Companion.newInstance("popular_action");
                        insightsDialogFragment.show(getSupportFragmentManager(), insightsDialogFragment.getTag());

                        return;
                    }
                }
            }
            savePopularActions();
        });
    }

    public final void savePopularActions() {
        // A null list or fewer than four entries returns without a request or any message.
        if (shortcuts == null || shortcuts.size() < 4) {
            return;
        }
        Call<JsonObject> call = NorviRex.apiService.setPopularAction(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), getRequest()
        );
        // Local dialog, separate from the fetch's progressDialog field.
        Dialog dialog = AppUtils.showProgressDialog(this, true);

        // On error the message is shown and the screen stays open. On success the screen sets
        // RESULT_OK and finishes.
        ApiClient.enqueue("set-match-scoring-settings", call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    Logger.debug("err " + err);
                    AppUtils.dismissDialog(dialog);
                    ToastUtils.showToast(PopularShortcutsActivityKt.this, err.getMessage());
                    return;
                }

                // The response data is only logged. Success is decided solely by err being null.
                Logger.debug("set match settings " + String.valueOf(response != null ? response.getData() : null));

                setResult(RESULT_OK);
                AppUtils.dismissDialog(dialog);
                finish();
            }
        });
    }

    private void showDragHelpForFirstItem() {
        // findViewByPosition(0) is null while the first row is not laid out. Then no tip is shown
        // and the flag stays unset, so a later visit can try again.
        if (binding.categoryList != null && binding.categoryList.getLayoutManager() != null &&
                binding.categoryList.getLayoutManager().findViewByPosition(0) != null) {
            View firstItem = binding.categoryList.getLayoutManager().findViewByPosition(0);
            // Anchors the tip to the drag handle inside the first row, not to the row itself.
            showDragHelpTour(firstItem != null ? firstItem.findViewById(R.id.ivDrag) : null);
        }
    }

    public final void showDragHelpIfNeeded() {
        // showDragHelpTour sets this flag, so once a tip has been shown this returns at once on
        // every later call.
        if (SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME)
                .getBoolean("pref_kay_popular_action_drag_help", false)) {
            return;
        }

        try {
            new Handler().postDelayed(() -> showDragHelpForFirstItem(), 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void dismissShowCase() {
        if (showCase != null) {
            showCase.hide();
        }
    }

    /**
     * A null view returns before the flag is written. Otherwise the flag is set before the tip
     * appears, so it counts as seen even if the user leaves at once.
     */
    public final void showDragHelpTour(View view) {
        if (view == null)
            return;

        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME)
                .putBoolean("pref_kay_popular_action_drag_help", true);

        // The library passes the clicked view id as nextCount, and handleShowCaseClick compares it
        // against known ids.
        ShowcaseListener showcaseListener = (nextCount, top) -> handleShowCaseClick(
                view, nextCount, top);

        // Hides any existing tip first so two overlays never stack.
        if (showCase != null) {
            showCase.hide();
        }

        showCase = new ShowcaseViewBuilder(this, view);
        showCase.setShowcaseShape(1).setTitle(AppUtils.getLocalizedString(this, R.string.popular_action_drag_title))
                .setDescription(AppUtils.getLocalizedString(this, R.string.popular_action_drag_help))
                .setLanguage(AppUtils.getLocalizedString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                .setHideOnTargetClick(view.getId(), showcaseListener)
                .setShowcaseMargin(AppUtils.dpToPx(this, 4));
        showCase.show();
    }

    /**
     * A click on the language label opens language selection and rebuilds the tip on the same
     * anchor. A click on the target closes the tip, and other ids are ignored.
     */
    private void handleShowCaseClick(View view, int nextCount, View top) {
        if (nextCount == R.id.tvShowCaseLanguage) {
            AppUtils.showLanguageSelection(this);
            dismissShowCase();
            showDragHelpTour(view);
        } else if (nextCount == view.getId()) {
            dismissShowCase();
        }
    }

    /**
     * Accessors over the fields above.
     */
    public final Dialog getProgressDialog() {
        return progressDialog;
    }

    public final OnItemDragListener getDragListener() {
        return dragListener;
    }

    public final PopularShortcutsAdapterKt getPopularAdapter() {
        return popularAdapter;
    }

    public final void setPopularAdapter(PopularShortcutsAdapterKt popularAdapter) {
        this.popularAdapter = popularAdapter;
    }

    public final ArrayList<PopularShortcutModel> getShortcuts() {
        return shortcuts;
    }

    public final void setShortcuts(ArrayList<PopularShortcutModel> shortcuts) {
        this.shortcuts = shortcuts;
    }
}
