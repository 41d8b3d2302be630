/*
 * Lets the user pick a bank from two lists passed in through the launch intent, and returns the
 * choice to the caller. onCreate calls loadBankLists, which builds a PaymentDataAdapterKt for each
 * non-empty list, and then wires the listeners. A SearchTextWatcher on the search field calls
 * filterBanks and swaps the full-list adapter's data, so it shares bankList and bankListAdapter
 * with this activity. Tapping a row in either list puts that bank in the result intent under
 * "selectedBank", sets RESULT_OK and finishes.
 */
package com.norvirex.norvirex.insights;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import app.binding.BankListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.PaymentDataAdapterKt;
import com.norvirex.norvirex.model.PaymentDataModel;

import java.util.ArrayList;
import java.util.Locale;

import utils.AppUtils;

public final class BankListActivity extends BaseActivity {

    public BankListBinding binding;

    /**
     * Both lists start empty, but loadBankLists replaces them with the intent extras, so either
     * may be null afterwards.
     */
    public ArrayList<PaymentDataModel> popularBankList = new ArrayList<>();
    public ArrayList<PaymentDataModel> bankList = new ArrayList<>();

    public PaymentDataAdapterKt popularBanksAdapter;
    /**
     * Stays null when bankList is missing or empty; SearchTextWatcher checks for that and then
     * does nothing.
     */
    public PaymentDataAdapterKt bankListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BankListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setElevation(0.0F);
        }
        ActionBar supportActionBar1 = getSupportActionBar();
        if (supportActionBar1 != null) {
            supportActionBar1.setDisplayHomeAsUpEnabled(true);
        }
        loadBankLists();

        setupListeners();
    }

    @Override
    public void onBackPressed() {
        AppUtils.finishActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setupListeners() {
        // The watcher gets this activity so it can call filterBanks and swap bankListAdapter's
        // data.
        binding.edtSearch.addTextChangedListener(new SearchTextWatcher(binding, this));

        binding.recyclerViewPopularBanks.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent resultIntent = new Intent();
                // The popular list is never filtered, so the tapped position indexes
                // popularBankList directly.
                resultIntent.putExtra("selectedBank", popularBankList != null ? popularBankList.get(position) : null);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });

        binding.recyclerViewAllBanks.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent resultIntent = new Intent();
                // the adapter may hold a filtered list, so take the item shown at this position
                resultIntent.putExtra("selectedBank", (PaymentDataModel) adapter.getItem(position));
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });
    }

    public final ArrayList<PaymentDataModel> filterBanks(String query) {
        // Matching is a case-insensitive substring test using Locale.ROOT; e.g. the query "Ba"
        // becomes "ba" and matches the title "North Bank", lowered to "north bank".
        String lowercaseQuery = query.toLowerCase(Locale.ROOT);
        ArrayList<PaymentDataModel> filteredList = new ArrayList<>();
        // Iterates the full bankList, not the adapter's current data, so each search starts again
        // from every bank.
        for (PaymentDataModel bankListItem : bankList) {
            String title = bankListItem.getTitle() != null ? bankListItem.getTitle().toLowerCase(Locale.ROOT) : null;
            if (String.valueOf(title).contains(lowercaseQuery)) {
                filteredList.add(bankListItem);
            }
        }
        return filteredList;
    }

    @SuppressWarnings("unchecked")
    public final void loadBankLists() {
        setTitle(getString(R.string.select_a_bank));

        // Getting the passed data via Intent
        Bundle extras = getIntent().getExtras();
        // Both extras are unchecked casts; a missing extra or a missing extras bundle leaves the
        // field null.
        popularBankList = (ArrayList<PaymentDataModel>) (extras != null ? extras.get("popularBankList") : null);
        Bundle extras1 = getIntent().getExtras();
        bankList = (ArrayList<PaymentDataModel>) (extras1 != null ? extras1.get("bankList") : null);

        // If popular bank list has data, populate the adapter, else hide the views
        if (popularBankList != null && !popularBankList.isEmpty()) {
            popularBanksAdapter = new PaymentDataAdapterKt(R.layout.raw_bank_item, popularBankList);
            binding.recyclerViewPopularBanks.setAdapter(popularBanksAdapter);
        } else {
            // Without popular banks, the heading and its list are hidden rather than shown empty.
            binding.tvPopularBank.setVisibility(View.GONE);
            binding.recyclerViewPopularBanks.setVisibility(View.GONE);
        }

        // If bank list has data, populate the adapter
        if (bankList != null && !bankList.isEmpty()) {
            bankListAdapter = new PaymentDataAdapterKt(R.layout.raw_bank_item, bankList);
            binding.recyclerViewAllBanks.setAdapter(bankListAdapter);
        }
    }
}
