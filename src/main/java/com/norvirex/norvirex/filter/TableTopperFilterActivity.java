package com.norvirex.norvirex.filter;

import android.content.Intent;
import android.widget.Spinner;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;

import java.util.ArrayList;

/**
 * Filters of the table toppers: year, month, over slot, period and type, each a list the caller
 * passes ("year", "extra_months", "overSlot", "extra_time_filter", "extra_type_filter") with its
 * current choice ("yearSelected", "extra_selected_month", "overSlotSelected",
 * "extra_selected_time", "extra_selected_type"), and the location of TopPerformerFilterActivity.
 * The choices come back under the same "selected" keys with RESULT_OK.
 */
public class TableTopperFilterActivity extends TopPerformerFilterActivity {
    public Spinner spinnerYear;
    public Spinner spinnerMonth;
    public Spinner spinnerOvers;
    public Spinner spinnerType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_table_topper_filter;
    }

    @Override
    public void setupOptions() {
        spinnerYear = findViewById(R.id.spinnerYear);
        spinnerMonth = findViewById(R.id.spinnerMonth);
        spinnerOvers = findViewById(R.id.spinnerOvers);
        spinnerTime = findViewById(R.id.spinnerTime);
        spinnerType = findViewById(R.id.spinnerType);
        fill(spinnerYear, "year", "yearSelected");
        fill(spinnerMonth, "extra_months", "extra_selected_month");
        fill(spinnerOvers, "overSlot", "overSlotSelected");
        fill(spinnerTime, "extra_time_filter", "extra_selected_time");
        fill(spinnerType, "extra_type_filter", "extra_selected_type");
    }

    /**
     * Fills one spinner from the list extra and selects the chosen item (by id).
     */
    public final void fill(Spinner spinner, String listKey, String selectedKey) {
        ArrayList<FilterModel> items = getIntent().getParcelableArrayListExtra(listKey);
        if (items == null) {
            items = new ArrayList<>();
        }
        FilterModel selected = getIntent().getParcelableExtra(selectedKey);
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            if (selected != null && items.get(i).getId() != null && items.get(i).getId().equals(selected.getId())) {
                position = i;
            }
        }
        setSpinner(spinner, items, position);
    }

    @Override
    public void putResult(Intent data) {
        data.putExtra("yearSelected", (FilterModel) spinnerYear.getSelectedItem());
        data.putExtra("extra_selected_month", (FilterModel) spinnerMonth.getSelectedItem());
        data.putExtra("overSlotSelected", (FilterModel) spinnerOvers.getSelectedItem());
        data.putExtra("extra_selected_time", (FilterModel) spinnerTime.getSelectedItem());
        data.putExtra("extra_selected_type", (FilterModel) spinnerType.getSelectedItem());
    }

    @Override
    public void resetFilter() {
        spinnerYear.setSelection(0);
        spinnerMonth.setSelection(0);
        spinnerOvers.setSelection(0);
        spinnerType.setSelection(0);
        super.resetFilter();
    }
}
