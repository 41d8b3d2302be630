/*
 * Shows a team's expenses in pages of PAGE_SIZE from the "get_expense_list" request. The first
 * call passes null page and datetime and shows the spinner. Each response is kept in pageResponse,
 * and its page object supplies the next page and datetime that onLoadMoreRequested sends when the
 * adapter's load-more footer asks for more. The loading flag marks a request in flight. onStop
 * cancels the request, and onRestart reissues it if the flag is still set.
 */
package com.norvirex.norvirex.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.ExpenseModel;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import logging.Logger;
import utils.AppUtils;

/**
 * A team's CricPay expenses ("teamId", "team_name"): each expense with what the user owes; "Pay"
 * opens the payer's UPI QR (ViewCricPayUpiQRActivityKt).
 */
public class CricPayExpensesActivityKt extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Number of expenses requested per page.
     */
    public static final int PAGE_SIZE = 20;

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView txtError;
    public ExpensesAdapterKt adapter;
    /**
     * The list the adapter is built over; the Pay click indexes into it by row position.
     */
    public final ArrayList<ExpenseModel> expenses = new ArrayList<>();
    /**
     * The last successful response; its page object holds the next page number and datetime for
     * the following request.
     */
    public BaseResponse pageResponse;
    /**
     * True while a request is pending; it blocks duplicate load-more calls and tells onRestart
     * that a request may have been interrupted.
     */
    public boolean loading;
    public int teamId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cricpay_expenses);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getIntent().getStringExtra("team_name"));
        // Falls back to 0 when the caller sent no "teamId".
        teamId = getIntent().getIntExtra("teamId", 0);
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        txtError = findViewById(R.id.txtError);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Plain row taps do nothing; only a child click on btnPay opens the QR screen for that
        // row's expense.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.btnPay) {
                    Intent intent = new Intent(CricPayExpensesActivityKt.this, ViewCricPayUpiQRActivityKt.class);
                    intent.putExtra("expenseData", expenses.get(position));
                    startActivity(intent);
                }
            }
        });
        loadExpenses(null, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadExpenses(final Long page, Long datetime) {
        // When offline, the error text is shown and the method returns before loading is set, so
        // onRestart will not retry this call.
        if (!AppUtils.isNetworkAvailable(this)) {
            showError(getString(R.string.alert_no_internet_found));
            return;
        }
        loading = true;
        // A null page means the first load, so only that load shows the full-screen spinner; later
        // pages rely on the adapter's footer.
        if (page == null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ApiClient.enqueue("get_expense_list", NorviRex.apiService.getExpenseList(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), teamId, page, datetime, PAGE_SIZE), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // Cleared before the isFinishing check so that the flag is reset even when the
                // response is discarded.
                loading = false;
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                if (err != null) {
                    Logger.log("getExpenseList err " + err);
                    // An existing adapter means a later page failed, so the footer is switched to
                    // its failed state; with no adapter the first page failed and its message is
                    // shown instead.
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    } else {
                        showError(err.getMessage());
                    }
                    return;
                }
                pageResponse = response;
                ArrayList<ExpenseModel> list = new ArrayList<>();
                // Each array element is parsed with Gson; a JSONException ends parsing early, and
                // the items parsed before it are still used.
                try {
                    JSONArray array = response.getJsonArray();
                    Gson gson = new Gson();
                    for (int i = 0; i < array.length(); i++) {
                        list.add(gson.fromJson(array.getJSONObject(i).toString(), ExpenseModel.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The first successful page creates the adapter over expenses and registers the
                // load-more listener; every later page is appended and the footer is released.
                if (adapter == null) {
                    expenses.addAll(list);
                    adapter = new ExpensesAdapterKt(R.layout.raw_team_expense, expenses);
                    adapter.setEnableLoadMore(true);
                    recyclerView.setAdapter(adapter);
                    adapter.setOnLoadMoreListener(CricPayExpensesActivityKt.this, recyclerView);
                } else {
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                }
                // A response with no page object, or one whose page reports no next page, ends
                // load-more for good.
                if (!response.hasPage() || !response.getPage().hasNextPage()) {
                    adapter.loadMoreEnd(true);
                }
                // The no-data message appears only when nothing has loaded in total, not when a
                // later page is empty.
                if (expenses.isEmpty()) {
                    showError(getString(R.string.no_data));
                } else {
                    txtError.setVisibility(View.GONE);
                }
            }
        });
    }

    public void showError(String message) {
        txtError.setVisibility(View.VISIBLE);
        txtError.setText(message);
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is requested only when no call is pending and the last response says there
        // is another page; otherwise the footer is ended.
        if (!loading && pageResponse != null && pageResponse.hasPage() && pageResponse.getPage().hasNextPage()) {
            loadExpenses(pageResponse.getPage().getNextPage(), pageResponse.getPage().getDatetime());
        } else if (adapter != null) {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onStop() {
        // loading is not cleared here; onRestart reads it to reissue a request that was still
        // pending when the activity stopped.
        ApiClient.cancel("get_expense_list");
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The flag is reset before reloading so the guard in onLoadMoreRequested lets the retry
        // through. With no adapter the first page is fetched again; otherwise the stored
        // pageResponse decides the next page.
        if (loading) {
            loading = false;
            if (adapter == null) {
                loadExpenses(null, null);
            } else {
                onLoadMoreRequested();
            }
        }
    }
}
