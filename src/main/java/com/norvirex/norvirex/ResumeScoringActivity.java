/*
 * Shows the resume-scoring screen and binds its no-internet panel with ButterKnife. When no
 * network is available at creation, loadNoInternetConnectionView switches the screen to that
 * panel. Both the back key and the toolbar's up arrow close the screen with
 * Utils.finishActivitySlide.
 */
package com.norvirex.norvirex;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.Utils;

public class ResumeScoringActivity extends MultiLingualBaseActivity {
    @BindView(R.id.layoutNoInternet)
    public LinearLayout layoutNoInternet;

    @Override
    public void onBackPressed() {
        Utils.finishActivitySlide(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_scoring);
        // Must follow setContentView, because binding looks up layoutNoInternet in the inflated
        // layout.
        ButterKnife.bind(this);


        // Hidden first, so it only shows when the network check below fails.
        layoutNoInternet.setVisibility(View.GONE);
        if (!Utils.isNetworkAvailable(ResumeScoringActivity.this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layoutForResumeScoring);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            Utils.finishActivitySlide(this);
        }
        return super.onOptionsItemSelected(item);
    }

    public void btnDoneClick(View view) {
    }
}
