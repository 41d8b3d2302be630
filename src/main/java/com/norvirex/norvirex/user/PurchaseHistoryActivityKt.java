/*
 * Lists the signed-in user's purchases in pages of twelve, appending each page to one list. The
 * first page loads from onCreate with no cursor and shows a blocking progress dialog. Each later
 * page is requested by the adapter's load-more listener, using the page number and datetime saved
 * from the previous response. A failed load, or a response without a next page, ends loading. The
 * pending call is cancelled when the activity stops.
 */
package com.norvirex.norvirex.user;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.PurchaseHistoryModel;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * The user's purchases (payment/get-user-purchase-history), a page at a time: each row shows the
 * feature, its description and price, when it was bought and when it expires, and opens the
 * receipt's download link when there is one.
 */
public class PurchaseHistoryActivityKt extends BaseActivity {

    /**
     * The same list object is handed to the adapter, so addData grows it; the empty-state check
     * reads it directly.
     */
    private final ArrayList<PurchaseHistoryModel> purchases = new ArrayList<>();
    private BaseQuickAdapter<PurchaseHistoryModel, BaseViewHolder> adapter;
    /**
     * The latest successful response; its page info is the cursor for the next load-more request.
     * It stays null until the first page arrives.
     */
    private BaseResponse lastResponse;
    /**
     * Shown only when the list is still empty after a successful load; it is not changed on error.
     */
    private View tvEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_history);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.purchase_history));
        tvEmpty = findViewById(R.id.tvEmpty);
        RecyclerView rvPurchaseHistory = findViewById(R.id.rvPurchaseHistory);
        rvPurchaseHistory.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<PurchaseHistoryModel, BaseViewHolder>(R.layout.raw_purchase_history, purchases) {
            @Override
            protected void convert(BaseViewHolder helper, PurchaseHistoryModel item) {
                helper.setText(R.id.tvFeatureName, item.getFeatureName());
                helper.setText(R.id.tvDescription, item.getDescription());
                helper.setText(R.id.tvPriceSummary, item.getPriceSummary());
                // Server times come in with date, time and seconds, and are shown as day, short
                // month name and year; the time of day is dropped.
                helper.setText(R.id.tvPurchaseDate, AppUtils.formatDate(item.getPurchaseDatetime(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy"));
                helper.setText(R.id.tvExpiryDate, AppUtils.formatDate(item.getExpiryDatetime(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy"));
                helper.setText(R.id.tvNote, item.getNote());
                // The download label is visible only when the purchase has a link; a row without
                // one hides it.
                helper.setGone(R.id.tvDownload, !AppUtils.isEmptyString(item.getDownloadLink()));
                // The listener is set on every bind, because rows are recycled and must open the
                // link of the item they now show.
                helper.getView(R.id.tvDownload).setOnClickListener(v ->
                        AppUtils.openUrlIntent(PurchaseHistoryActivityKt.this, AppUtils.getUrlIntent(item.getDownloadLink())));
            }
        };
        adapter.setOnLoadMoreListener(() -> {
            // Asks for the next page only when the last response says there is one; otherwise
            // loading is closed without a footer.
            if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
                loadPurchaseHistory(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime());
            } else {
                adapter.loadMoreEnd(true);
            }
        }, rvPurchaseHistory);
        rvPurchaseHistory.setAdapter(adapter);
        // Null page and datetime mean the first page; this is the only call that shows the
        // progress dialog.
        loadPurchaseHistory(null, null);
    }

    private void loadPurchaseHistory(Long page, Long datetime) {
        // Later pages use the adapter's load-more footer instead of a dialog, so the dialog is
        // null and the dismiss helper receives null.
        final Dialog dialog = page == null ? AppUtils.showProgressDialog(this, true) : null;
        // Page size is fixed at 12, and page and datetime are passed exactly as the previous
        // response gave them.
        ApiClient.enqueue("get_user_purchase_history", NorviRex.apiService.getUserPurchaseHistory(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), page, datetime, 12), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                AppUtils.dismissDialog(dialog);
                if (error != null) {
                    Logger.error("err " + error);
                    ToastUtils.showToast(PurchaseHistoryActivityKt.this, error.getMessage());
                    // An error ends paging for good, and the load-more listener will not fire
                    // again on scroll.
                    adapter.loadMoreEnd(true);
                    return;
                }
                // Saved before parsing, so the next load-more reads this response's page info.
                lastResponse = response;
                // The data is expected to be a JSON array; each element is turned into a
                // PurchaseHistoryModel with Gson, in server order.
                JsonArray data = (JsonArray) response.getData();
                Logger.debug("getUserPurchaseHistory " + data);
                ArrayList<PurchaseHistoryModel> page = new ArrayList<>();
                Gson gson = new Gson();
                for (int i = 0; i < data.size(); i++) {
                    page.add(gson.fromJson(data.get(i), PurchaseHistoryModel.class));
                }
                adapter.addData(page);
                // Checked after addData, so the empty view reflects all pages loaded so far, not
                // just this one.
                tvEmpty.setVisibility(purchases.isEmpty() ? View.VISIBLE : View.GONE);
                if (response.hasPage() && response.getPage().hasNextPage()) {
                    // loadMoreComplete re-arms the listener for the next page; loadMoreEnd(true)
                    // stops paging and hides the footer.
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd(true);
                }
            }
        });
    }

    @Override
    protected void onStop() {
        // Cancelling the tagged call means no callback runs for it after the activity has stopped.
        ApiClient.cancel("get_user_purchase_history");
        super.onStop();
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
