package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.badges.BadgeLederboardActivity;
import com.norvirex.norvirex.model.FilterModel;

import java.util.ArrayList;

/**
 * The badge leaderboard's filter ("isBadgesFilter"): ball types (given in "ball_type") and cities
 * (ticked in place in BadgeLederboardActivity.cityFilters). Apply returns the ball types as
 * "ball_type"; reset clears every tick.
 */
public class TournamentFilterActivity extends BaseActivity {

    public ArrayList<FilterModel> ballTypes = new ArrayList<>();
    public LinearLayout content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(this);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content);
        setContentView(scrollView);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getIntent().hasExtra("activity_title")) {
            setTitle(getIntent().getStringExtra("activity_title"));
        }
        if (getIntent().getParcelableArrayListExtra("ball_type") != null) {
            ballTypes = getIntent().getParcelableArrayListExtra("ball_type");
        }
        addSection(getString(R.string.tab_ball_type), ballTypes);
        if (getIntent().getBooleanExtra("isBadgesFilter", false)) {
            addSection(getString(R.string.hint_city_or_town), BadgeLederboardActivity.cityFilters);
        }

        Button btnApply = new Button(this);
        btnApply.setText(R.string.apply);
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("ball_type", ballTypes);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        content.addView(btnApply);

        Button btnReset = new Button(this);
        btnReset.setText(R.string.reset_filter);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (FilterModel filter : ballTypes) {
                    filter.setCheck(false);
                }
                for (FilterModel filter : BadgeLederboardActivity.cityFilters) {
                    filter.setCheck(false);
                }
                recreate();
            }
        });
        content.addView(btnReset);
    }

    /** A title and one check box a filter, ticking the filter in place. */
    public void addSection(String title, ArrayList<FilterModel> filters) {
        if (filters == null || filters.isEmpty()) {
            return;
        }
        TextView tvTitle = new TextView(this);
        tvTitle.setText(title);
        content.addView(tvTitle);
        for (final FilterModel filter : filters) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(filter.getName());
            checkBox.setChecked(filter.isCheck());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    filter.setCheck(isChecked);
                }
            });
            content.addView(checkBox);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
