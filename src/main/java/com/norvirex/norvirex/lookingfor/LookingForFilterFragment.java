/*
 * Lists one category of filter models taken from the hosting LookingForFilterActivity and lets the
 * user toggle them. It keeps the host's tab icon in step with whether anything is checked.
 * onCreateView reads the category and tab position from the arguments and picks the host's list.
 * It then either shows an empty message or builds the adapter, click handling and search. Search
 * narrows the adapter's data with filterByName, and resetFilter undoes both the checks and the
 * narrowing.
 */
package com.norvirex.norvirex.lookingfor;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.filter.FilterAdapter;
import com.norvirex.norvirex.model.FilterModel;

import java.util.ArrayList;

import enums.FilterType;
import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;
import utils.AppUtils;

/**
 * One tab of LookingForFilterActivity (location, match type or ball type): lists the activity's
 * filter models and checks them in place, so the activity's Apply returns the edited lists.
 */
public class LookingForFilterFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.recycleFilter)
    IndexFastScrollRecyclerView recyclerView;
    @BindView(R.id.txt_filter_error)
    TextView txtError;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.imgToolCross)
    ImageView imgClear;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.relTop)
    RelativeLayout rtlSearch;

    /**
     * Replaced in onCreateView by the host's list for this tab; search always narrows from this
     * full list, not from the adapter's current data.
     */
    public ArrayList<FilterModel> filterList = new ArrayList<>();
    /**
     * Tab index passed back to the host's updateTabIcon.
     */
    public int position;
    /**
     * Stays null when the list is empty, which makes resetFilter do nothing for that tab.
     */
    public FilterAdapter adapter;
    public FilterType filterType;

    public LookingForFilterFragment() {
    }

    /**
     * Unchecks every item and turns the tab icon off.
     */
    public void resetFilter() {
        if (adapter != null) {
            // Every model is unchecked, including ones hidden by an active search, and the adapter
            // goes back to the full list.
            for (int i = 0; i < filterList.size(); i++) {
                filterList.get(i).setCheck(false);
            }
            adapter.setNewData(filterList);
            adapter.notifyDataSetChanged();
            ((LookingForFilterActivity) getActivity()).updateTabIcon(position, false);
        }
    }

    public final ArrayList<FilterModel> filterByName(String name) {
        // Case-insensitive substring match: "mu" keeps both "Mumbai" and "Jammu".
        String lowerCase = name.toLowerCase();
        ArrayList<FilterModel> filteredNames = new ArrayList<>();
        for (FilterModel next : filterList) {
            if (next.getName().toLowerCase().contains(lowerCase)) {
                filteredNames.add(next);
            }
        }
        return filteredNames;
    }

    private void showEmptyState(boolean isShow, String title) {
        viewEmpty.setVisibility(isShow ? View.VISIBLE : View.GONE);
        txtError.setVisibility(isShow ? View.VISIBLE : View.GONE);
        txtError.setText(title);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgToolCross) {
            // Clearing the text fires afterTextChanged, which puts the full list back.
            edtSearch.setText("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);
        // The creator must supply both arguments; with no argument bundle this line throws.
        filterType = (FilterType) getArguments().getSerializable("filterType");
        position = getArguments().getInt("position");

        LookingForFilterActivity host = (LookingForFilterActivity) getActivity();
        // Search is hidden by default and shown only for a non-empty location list.
        rtlSearch.setVisibility(View.GONE);
        String emptyText;
        switch (filterType) {
            case LOCATION:
                filterList = host.getSortedLocationFilters();
                emptyText = "No cities found";
                if (filterList.size() > 0) {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;
            case MATCH_TYPE:
                filterList = host.getCardTypeFilters();
                emptyText = "No type found";
                break;
            // Any category other than location or match type reads the ball-type list.
            default:
                filterList = host.getBallTypeFilters();
                emptyText = "No ball type found";
                break;
        }

        // An empty list returns before the adapter, click listener and search listener are
        // created.
        if (filterList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            showEmptyState(true, emptyText);
            return view;
        }
        showEmptyState(false, "");
        recyclerView.setVisibility(View.VISIBLE);
        adapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filterList, true, false);
        recyclerView.setIndexBarVisibility(false);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter a, View v, int pos) {
                // pos indexes the adapter's current data, which is the filtered list while a
                // search is active.
                adapter.setCheckItem(pos);
                // The icon is on while the checked list is non-empty and off otherwise.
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
                // Fewer than two non-space characters shows the full list: "a" keeps everything,
                // while "pu" narrows it.
                if (edtSearch.getText().toString().trim().length() >= 2) {
                    adapter.setNewData(filterByName(edtSearch.getText().toString()));
                } else {
                    adapter.setNewData(filterList);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Sets the icon once when the view opens, so items already checked in the host's models
        // show at once.
        host.updateTabIcon(position, !AppUtils.isEmptyString(adapter.getCheckedList()));
        return view;
    }
}
