/*
 * Lets the user pick a language from a RecyclerView list. On Apply it saves the chosen id under
 * pref_key_app_guide_language in shared preferences and returns the name under the same key as a
 * RESULT_OK extra. setupLanguages must run before clicks and Apply, because it builds the list and
 * sets the initial selection. Cancel, back and the up arrow finish without setting a result.
 */
package com.norvirex.norvirex.association;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;

import app.binding.MultiLanguageBinding;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

public final class MultiLangWhiteLabelActivityKt extends BaseActivity {
    public MultiLanguageBinding binding;
    public MultiLangAdapterKt adapter;
    /**
     * Never assigned in this class, so the initial selection is index 0.
     */
    public int selectedPosition;
    public FilterModel selectedLanguage;
    public ArrayList<FilterModel> languages = new ArrayList<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes through the app's finish helper after the default back handling has run.
        AppUtils.finishActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = MultiLanguageBinding.inflate(this.getLayoutInflater());

        this.setContentView(this.binding.getRoot());
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setElevation(0.0F);
        actionBar = this.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.setTitle(this.getString(R.string.title_select_language));
        this.setupLanguages();

        this.binding.btnApplyFilter.setOnClickListener((view) -> {
            MultiLangWhiteLabelActivityKt.onApplyClick(this, view);
        });

        this.binding.btnCancel.setOnClickListener((view) -> {
            MultiLangWhiteLabelActivityKt.onCancelClick(this, view);
        });

        // Taps are caught by a touch listener on the RecyclerView rather than on the adapter, and
        // the adapter position is passed in.
        this.binding.rvLanguage.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MultiLangAdapterKt languageAdapter = MultiLangWhiteLabelActivityKt.this.adapter;
                if (languageAdapter != null) {
                    // The adapter highlight is updated first, and then the matching model is
                    // stored as the current choice.
                    languageAdapter.setSelectedPosition(position);
                }

                FilterModel language;
                BaseQuickAdapter currentAdapter = MultiLangWhiteLabelActivityKt.this.adapter;
                List data;
                // Falls back to null when no adapter or data exists.
                if (currentAdapter != null && (data = currentAdapter.getData()) != null) {
                    language = (FilterModel) data.get(position);
                } else {
                    language = null;
                }

                MultiLangWhiteLabelActivityKt.this.setSelectedLanguage(language);
                FilterModel selected = MultiLangWhiteLabelActivityKt.this.getSelectedLanguage();
                Logger.debug("Language is:-" + selected.getName());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    public final void setupLanguages() {
        ArrayList<FilterModel> languageList = this.languages;
        FilterModel language;
        // Builds a single entry. When the current language code is "en" (case ignored) it gets id
        // "en" and is pre-checked. Otherwise it gets id "1" and is unchecked.
        if ("en".equalsIgnoreCase(AppUtils.getCurrentLanguageCode(this))) {
            String english = this.getString(R.string.english);
            language = new FilterModel("en", english, true);
        } else {
            String english = this.getString(R.string.english);
            language = new FilterModel("1", english, false);
        }

        languageList.add(language);

        this.binding.rvLanguage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.adapter = new MultiLangAdapterKt(R.layout.raw_selelct_multi_language, this.languages, this);
        // The adapter and selectedLanguage both start at selectedPosition, so Apply works even if
        // the user never taps a row.
        this.adapter.setSelectedPositionSilently(this.selectedPosition);
        this.selectedLanguage = this.languages.get(this.selectedPosition);

        RecyclerView recyclerView = this.binding.rvLanguage;
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }

    }

    public static final void onApplyClick(MultiLangWhiteLabelActivityKt activity, View view) {
        // Saving happens only with a choice in hand; otherwise a toast asks the user to pick a
        // language and the screen stays open.
        if (activity.selectedLanguage != null) {
            Intent returnIntent = new Intent();
            SharedPrefs prefs = SharedPrefs.getInstance(activity, PrefKeys.PREF_FILE);
            FilterModel language = activity.selectedLanguage;
            // The preference stores the id, such as "en" or "1", while the extra below carries the
            // display name.
            prefs.putString("pref_key_app_guide_language", language != null ? language.getId() : null);
            returnIntent.putExtra("pref_key_app_guide_language", activity.selectedLanguage.getName());
            activity.setResult(RESULT_OK, returnIntent);
            AppUtils.finishActivity(activity);
        } else {
            ToastUtils.showToast(activity, activity.getString(R.string.error_select_language));
        }

    }

    public static final void onCancelClick(MultiLangWhiteLabelActivityKt activity, View view) {
        // Because no result is set, the caller receives the default cancelled result.
        AppUtils.finishActivity(activity);
    }

    public final FilterModel getSelectedLanguage() {
        return this.selectedLanguage;
    }

    public final void setSelectedLanguage(FilterModel selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }
}
