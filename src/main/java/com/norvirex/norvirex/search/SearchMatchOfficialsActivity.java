/*
 * Searches for match officials of one type and returns the official the user taps to the calling
 * screen. The Find button runs searchOfficials, which decides from the query whether it is a
 * mobile number or an email. It then calls either the association search or the general search,
 * depending on a static flag in AssociationMainActivity. The response replaces the contents of the
 * shared officials list that the adapter draws from. Tapping a row packs that official together
 * with every extra the activity was started with into the result, then finishes the activity.
 */
package com.norvirex.norvirex.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.tournament.AssociationMainActivity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiConstants;
import app.binding.SearchLiveStreamerBinding;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Finds a match official of the "official_type" by mobile number or email (within the
 * association when its officials are enabled) and returns the one picked as "selected_official"
 * with the caller's extras ("position", "match_official_id", "official_type" ...) and "from_add"
 * false. An empty search is refused.
 */
public class SearchMatchOfficialsActivity extends BaseActivity {
    public SearchLiveStreamerBinding binding;
    /**
     * The adapter holds this same list, so clearing it, adding to it and calling
     * notifyDataSetChanged is the only way the rows change.
     */
    public ArrayList<MatchOfficials> officials = new ArrayList<>();
    public SearchMatchOfficialsAdapter adapter;
    public int officialType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchLiveStreamerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.title_match_official));
        // A caller that gives no type searches type 1.
        officialType = getIntent().getIntExtra("official_type", 1);
        binding.edtNumber.setHint(getString(R.string.add_via_phone_number_or_email));
        binding.btnAddAll.setVisibility(View.GONE);
        adapter = new SearchMatchOfficialsAdapter(R.layout.raw_player_search, officials, this, true);
        binding.rvPlayerList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPlayerList.setAdapter(adapter);
        // The position comes from the adapter, whose rows are the officials list itself, so it
        // indexes that list directly.
        binding.rvPlayerList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent data = new Intent();
                if (getIntent().getExtras() != null) {
                    // Copying the starting extras back lets the caller recognise which slot this
                    // result fills.
                    data.putExtras(getIntent().getExtras());
                }
                data.putExtra("selected_official", officials.get(position));
                data.putExtra("from_add", false);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        binding.btnFind.setOnClickListener(v -> searchOfficials());
    }

    public final void searchOfficials() {
        // Trimming first means a query of only spaces counts as empty and is refused.
        String query = binding.edtNumber.getText().toString().trim();
        if (AppUtils.isEmptyString(query)) {
            binding.edtNumber.setError(getString(R.string.error_enter_full_phone_number_email));
            return;
        }
        String searchBy = TextUtils.isDigitsOnly(query) ? "mobile" : "email";
        Dialog dialog = AppUtils.showProgressDialog(this, true);
        // The flag is read once per search, so switching the association mode takes effect on the
        // next search. The association variant also passes ApiConstants.ASSOCIATION_ID.
        ApiClient.enqueue("search_match_officials", AssociationMainActivity.matchOfficialsEnabled
                ? NorviRex.apiService.searchAssociationMatchOfficials(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(),
                ApiConstants.ASSOCIATION_ID, officialType, searchBy, query, null, null, 12)
                : NorviRex.apiService.searchMatchOfficials(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(),
                officialType, searchBy, query, null, null, 12), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The dialog is dismissed before the finishing check, so it is closed even when
                // the result is thrown away.
                AppUtils.dismissDialog(dialog);
                if (isFinishing()) {
                    return;
                }
                // The list is cleared before both branches, so a failed search shows an empty list
                // instead of the previous results.
                officials.clear();
                if (err != null) {
                    Logger.log("search_match_officials err " + err);
                    ToastUtils.showError(SearchMatchOfficialsActivity.this, err.getMessage());
                    adapter.notifyDataSetChanged();
                    return;
                }
                // If an element fails to parse, parsing stops there, and the officials already
                // added are still shown.
                try {
                    JSONArray array = response.getJsonArray();
                    for (int i = 0; i < array.length(); i++) {
                        officials.add(new MatchOfficials(array.getJSONObject(i)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow uses the same path as the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so AppUtils.finishActivity acts on an activity
        // that is already finishing.
        AppUtils.finishActivity(this);
    }
}
