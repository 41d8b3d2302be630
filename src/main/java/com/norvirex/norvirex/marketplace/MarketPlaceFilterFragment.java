/*
 * Shows one tab's filter list and toggles the checks in the very list object the host activity
 * holds, so the activity's Apply returns them without any copying. onCreateView reads the key and
 * tab index from the arguments, takes the host's list, and builds a FilterAdapter over it. Item
 * clicks check through the adapter, then report to the host whether anything is checked, so the
 * tab marker follows the selection. An empty list shows the empty view and returns before any
 * adapter or listener is created, leaving adapter null. The host must be
 * MarketPlaceFilterActivity, since every call to it is made through a cast.
 */
package com.norvirex.norvirex.marketplace;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.filter.FilterAdapter;
import com.norvirex.norvirex.model.FilterModel;

import java.util.ArrayList;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;
import utils.AppUtils;

/**
 * One tab of MarketPlaceFilterActivity: lists the activity's filter models of its "filterKey" and
 * checks them in place, so the activity's Apply returns the edited lists. The month list of the
 * weekly report takes one choice; the others take several.
 */
public class MarketPlaceFilterFragment extends Fragment implements View.OnClickListener {

    EditText edtSearch;
    IndexFastScrollRecyclerView recyclerView;
    TextView txtNote;
    TextView txt_error;
    ProgressBar progressBar;
    ImageView imgClear;
    View viewEmpty;
    TextView tvTitle;
    TextView tvDetail;
    ImageView ivImage;
    RelativeLayout rtlSearch;

    /**
     * Replaced in onCreateView by the host's own list, so setCheck calls on its items change the
     * activity's field.
     */
    public ArrayList<FilterModel> filterList = new ArrayList<>();
    /**
     * Tab index from the arguments, passed back to updateTabIcon.
     */
    public int position;
    /**
     * Stays null when the list is empty, which is why the activity checks it before calling
     * resetFilter.
     */
    public FilterAdapter adapter;

    public MarketPlaceFilterFragment() {
    }

    /**
     * Unchecks every item and turns the tab icon off.
     */
    public void resetFilter() {
        // Unchecks items across the full list, including any hidden by a search.
        for (int i = 0; i < filterList.size(); i++) {
            filterList.get(i).setCheck(false);
        }
        // Passing the full list also replaces a search result on screen, though the search text is
        // left as typed.
        adapter.setNewData(filterList);
        adapter.notifyDataSetChanged();
        ((MarketPlaceFilterActivity) getActivity()).updateTabIcon(position, false);
    }

    /**
     * Case-insensitive substring match that keeps list order, so "mum" matches "Mumbai". The
     * result holds the same item objects, so a check made in a search result also marks the full
     * list.
     */
    private ArrayList<FilterModel> filterByName(String name) {
        String lowerCase = name.toLowerCase();
        ArrayList<FilterModel> filteredNames = new ArrayList<>();
        for (FilterModel next : filterList) {
            if (next.getName().toLowerCase().contains(lowerCase)) {
                filteredNames.add(next);
            }
        }
        return filteredNames;
    }

    @Override
    public void onClick(View v) {
        // Emptying the field fires afterTextChanged, which puts the full list back.
        if (v.getId() == R.id.imgToolCross) {
            edtSearch.setText("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);
        progressBar.setVisibility(View.GONE);
        txtNote.setVisibility(View.GONE);
        // The arguments are set by the activity's createFilterArgs, so they are expected to be
        // present.
        String filterKey = getArguments().getString("filterKey");
        position = getArguments().getInt("position");

        MarketPlaceFilterActivity host = (MarketPlaceFilterActivity) getActivity();
        filterList = host.getFilters(filterKey);
        // The search bar shows only on the location tab, and only when that tab has items.
        rtlSearch.setVisibility(MarketPlaceFilterActivity.KEY_LOCATION.equals(filterKey) && filterList.size() > 0 ? View.VISIBLE : View.GONE);

        // The early return leaves adapter null with no click or search listener attached, and this
        // tab's marker is not updated.
        if (filterList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            txt_error.setVisibility(View.VISIBLE);
            txt_error.setText(getString(R.string.no_data));
            return view;
        }
        viewEmpty.setVisibility(View.GONE);
        txt_error.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The weekly-report month list takes a single choice; every other key allows several.
        boolean isMultiSelect = !MarketPlaceFilterActivity.KEY_WEEKLY_REPORT.equals(filterKey);
        adapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filterList, isMultiSelect, false);
        recyclerView.setIndexBarVisibility(false);
        recyclerView.setAdapter(adapter);
        // pos indexes the adapter's current data, which is the filtered list while a search is
        // active.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter a, View v, int pos) {
                if (isMultiSelect) {
                    adapter.setCheckItem(pos);
                } else {
                    adapter.setSingleCheckItem(pos);
                }
                // The tab is marked active whenever AppUtils.isEmptyString reports the adapter's
                // checked list as not empty.
                host.updateTabIcon(position, !AppUtils.isEmptyString(adapter.getCheckedList()));
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering starts at two non-blank characters, so "a" or " a " shows the full
                // list and "ab" filters it; the match itself uses the untrimmed text.
                if (edtSearch.getText().toString().trim().length() >= 2) {
                    adapter.setNewData(filterByName(edtSearch.getText().toString()));
                } else {
                    adapter.setNewData(filterList);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Sets the initial marker from the checks that came in with the Intent, so earlier choices
        // show as active when the screen opens.
        host.updateTabIcon(position, !AppUtils.isEmptyString(adapter.getCheckedList()));
        return view;
    }
}
