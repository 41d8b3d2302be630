package com.norvirex.norvirex.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;

import java.util.ArrayList;

/**
 * Narrows a generated schedule: the teams ("teams"), cities ("extra_location"), grounds
 * ("extraGroundList"), groups ("extra_groups") and date-times ("extra_date_times") the caller
 * passes, each a FilterModel list to tick. Apply returns the same lists with their ticks under
 * the same keys (RESULT_OK); reset clears every tick.
 */
public class FilterAutoScheduleActivity extends BaseActivity {
    public static final String[] KEYS = {"teams", "extra_location", "extraGroundList", "extra_groups", "extra_date_times"};
    public static final int[] TITLES = {R.string.teams, R.string.location, R.string.grounds, R.string.group, R.string.date};
    public ArrayList<ArrayList<FilterModel>> lists = new ArrayList<>();
    public ArrayList<CheckBox> checkBoxes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.filter));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content);
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        for (int i = 0; i < KEYS.length; i++) {
            ArrayList<FilterModel> list = getIntent().getParcelableArrayListExtra(KEYS[i]);
            if (list == null) {
                list = new ArrayList<>();
            }
            lists.add(list);
            if (list.isEmpty()) {
                continue;
            }
            TextView title = new TextView(this);
            title.setText(TITLES[i]);
            content.addView(title);
            for (FilterModel model : list) {
                CheckBox checkBox = new CheckBox(this);
                checkBox.setText(model.getName());
                checkBox.setChecked(model.isCheck());
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> model.setCheck(isChecked));
                checkBoxes.add(checkBox);
                content.addView(checkBox);
            }
        }

        LinearLayout buttons = new LinearLayout(this);
        Button reset = new Button(this);
        reset.setText(R.string.reset_filter);
        reset.setOnClickListener(v -> {
            for (CheckBox checkBox : checkBoxes) {
                checkBox.setChecked(false);
            }
        });
        Button apply = new Button(this);
        apply.setText(R.string.apply);
        apply.setOnClickListener(v -> {
            Intent data = new Intent();
            for (int i = 0; i < KEYS.length; i++) {
                data.putParcelableArrayListExtra(KEYS[i], lists.get(i));
            }
            setResult(Activity.RESULT_OK, data);
            finish();
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        });
        buttons.addView(reset, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(apply, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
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
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }
}
