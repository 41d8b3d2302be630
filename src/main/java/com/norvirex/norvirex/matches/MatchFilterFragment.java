/*
 * Shows one tab of a match filter screen: a searchable, checkable list of FilterModel entries for
 * the FilterType given in the fragment arguments. onCreateView reads the type and tab position,
 * takes the matching list from the hosting MatchFilterActivity, and either shows an empty state or
 * builds a FilterAdapter over that list. Row clicks change checks in the adapter and tell the
 * activity, through updateTabIcon, whether this tab now has any selection. The search box, wired
 * in onActivityCreated after the views are bound, swaps the adapter's data between name matches
 * and the full list. The host must be a MatchFilterActivity and the arguments must hold
 * "filterType" and "position".
 */
package com.norvirex.norvirex.matches;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.FilterCallback;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.filter.FilterAdapter;
import com.norvirex.norvirex.model.FilterModel;

import enums.FilterType;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.ListIterator;

import logging.Logger;

import utils.AppUtils;

public class MatchFilterFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.recycleFilter)
    IndexFastScrollRecyclerView recyclerView;

    @BindView(R.id.txt_filter_error)
    TextView txt_error;

    @BindView(R.id.filter_progressBar)
    ProgressBar progressBar;

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @BindView(R.id.imgToolCross)
    ImageView imgClear;

    @BindView(R.id.viewEmpty)
    View viewEmpty;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.relTop)
    RelativeLayout rtlSearch;

    /**
     * The full list for this tab; onCreateView replaces it with whatever list the activity getter
     * returns. Search results hold the same FilterModel objects, so a check set while filtering is
     * seen in this list too.
     */
    public ArrayList<FilterModel> filterList = new ArrayList<FilterModel>();

    /**
     * Tab index read from the arguments and passed back to updateTabIcon so the activity knows
     * which tab to mark.
     */
    public int position;
    /**
     * Set in onAttach only when the host implements FilterCallback; otherwise it stays null.
     */
    public FilterCallback filterListener;

    public FilterAdapter adapter;
    /**
     * Chooses which activity list is loaded, and STATUS alone gets single-selection handling in
     * onCreateView.
     */
    public FilterType filterType;

    /**
     * Unchecks every entry of the full list and reports no selection for this tab. Nothing happens
     * while adapter is null, which is the case before onCreateView and whenever the loaded list
     * was empty.
     */
    public void clearSelection() {
        if (adapter != null) {
            for (int i = 0; i < filterList.size(); i++) {
                filterList.get(i).setCheck(false);
            }
            adapter.notifyDataSetChanged();
            ((MatchFilterActivity)getActivity()).updateTabIcon(position,false);
        }
    }

    /**
     * Showing sets the fixed empty-card image and the given title and hides the detail line;
     * hiding only hides the container and leaves its children as they were.
     */
    public final void showEmptyState(boolean isShow, String title) {
        if (!isShow) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);

            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.tournament_match_empty_card);

            tvTitle.setText(title);
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; data
     * arrives through the arguments instead.
     */
    public MatchFilterFragment() {
    }

    /**
     * Case-insensitive substring match on each name, keeping list order. Example: "ban" matches
     * both "Bangalore" and "Durban". The result is a new list, so filterList itself is never
     * shortened.
     */
    public final ArrayList<FilterModel> filterByName(String name) {
        String firstLetterLowerCase = name.toLowerCase();
        ArrayList<FilterModel> filteredNames = new ArrayList<>();
        ListIterator<FilterModel> namesIterator = filterList.listIterator();
        while (namesIterator.hasNext()) {
            FilterModel next = namesIterator.next();
            if (next.getName().toLowerCase().contains(firstLetterLowerCase)) {
                filteredNames.add(next);
            }
        }
        return filteredNames;
    }

    // Single-select lists: mark the first item that is already checked
    public final void selectFirstChecked(){
        // Stops at the first checked index, so only that one is handed to setSingleCheckItem; if
        // nothing is checked the adapter is left unchanged.
        for (int i=0;  i<filterList.size(); i++){
            FilterModel model=filterList.get(i);
            if(model.isCheck()){
                adapter.setSingleCheckItem(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }

    }

    /**
     * Counts the adapter's current data, not the full list: 41 search results show the index bar,
     * 40 hide it.
     */
    public final void updateIndexBarVisibility() {
        if (adapter != null && adapter.getData().size() > 40) {
            recyclerView.setIndexBarVisibility(true);
        } else {
            recyclerView.setIndexBarVisibility(false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Added here rather than in onCreateView, which bound the views earlier; the search row
        // itself is only made visible for LOCATION.
        edtSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering needs at least two non-space characters. The untrimmed text is what
                // gets matched, so " a " passes this check yet still searches with its spaces.
                if (edtSearch.getText().toString().trim().length() >= 2) {
                    if (adapter != null)
                    {
                        ArrayList<FilterModel> searchResults = filterByName(edtSearch.getText().toString());
                        adapter.setNewData(searchResults);
                        adapter.notifyDataSetChanged();
                        updateIndexBarVisibility();
                    }
                } else {
                    // Fewer than two characters restores the full list; the index bar then shows
                    // from 25 entries, not the 40 used in updateIndexBarVisibility. The clear icon
                    // ends up enabled for one character and disabled for empty or blank text.
                    adapter.setNewData(filterList);
                    adapter.notifyDataSetChanged();
                    recyclerView.setIndexBarVisibility(filterList.size() >= 25);
                    imgClear.setImageResource(R.drawable.ic_clear_enabled);
                    if (edtSearch.getText().toString().trim().length() == 0) {
                        imgClear.setImageResource(R.drawable.ic_clear_disabled);
                    }
                }
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement FilterCallback is only logged, and filterListener stays
        // null.
        try {
            filterListener = (FilterCallback) context;
        } catch (ClassCastException e) {
            Logger.log("TAG", "must implement ApplyFilter");
        }
    }

    @Override
    public void onClick(View v) {
        // Setting empty text fires afterTextChanged, which restores the full list and disables the
        // clear icon.
        if(v.getId()==R.id.imgToolCross) {
            edtSearch.setText("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and bound first, because every view field used below is null
        // until ButterKnife.bind runs.
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);
        // Arguments must be present; a null filterType makes the switch below throw
        // NullPointerException.
        filterType = (FilterType) getArguments().getSerializable("filterType");
        position = getArguments().getInt("position");

        // The search row starts hidden, and only the LOCATION case with a non-empty list shows it.
        rtlSearch.setVisibility(View.GONE);
        // Each case replaces this with the activity's list for its type; a type with no case keeps
        // it empty, so no adapter is built and no empty state is shown.
        filterList = new ArrayList<>();
        switch (filterType) {
            case LOCATION:
                filterList = ((MatchFilterActivity) getActivity()).getLocationList();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No cities found");
                    rtlSearch.setVisibility(View.GONE);
                }else
                    rtlSearch.setVisibility(View.VISIBLE);


                break;

            case TOURNAMENT:
                filterList = ((MatchFilterActivity) getActivity()).getTournamentList();

                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No tournament found");

                }

                break;

            case MATCH_TYPE:
                filterList = ((MatchFilterActivity) getActivity()).getMatchTypeList();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No match inning found");

                }

                break;

            case BALL_TYPE:
                filterList = ((MatchFilterActivity) getActivity()).getBallTypeList();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No ball type found");

                }

                break;
            case STATUS:
                filterList = ((MatchFilterActivity) getActivity()).getStatusList();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No match status found");

                }

                break;

            case TEAMS:
                filterList = ((MatchFilterActivity) getActivity()).getTeamList();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No team found");

                }

                break;

            case OTHERS:
                filterList = ((MatchFilterActivity) getActivity()).getOtherFilterList();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No data found");

                }

                break;
            case CHILD_ASSOCIATION:
                filterList = ((MatchFilterActivity) getActivity()).getAssociationList();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No data found");

                }

                break;
        }


        // With at least one entry the empty state is hidden and the adapter built; the fourth
        // argument is false only for STATUS.
        if (filterList.size() > 0) {
            showEmptyState(false, "");
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filterList,
                    !filterType.equals(FilterType.STATUS), false);

            // Index bar colors are read as strings from resources.
            recyclerView.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color));
            recyclerView.setIndexBarHighLightTextVisibility(true);
            recyclerView.setIndexBarTextColor(getString(R.string.bar_text_color));
            recyclerView.setIndexBarColor(getString(R.string.index_bar_color));

            // Under 25 entries the bar is hidden; at 25 or more it keeps the view's own default
            // visibility.
            if (filterList.size() < 25) {
                recyclerView.setIndexBarVisibility(false);
            }

            recyclerView.setAdapter(adapter);

            // For STATUS the adapter is told up front which entry is already checked, before any
            // click.
            if (filterType.equals(FilterType.STATUS)){
                selectFirstChecked();
            }

            // The callback parameters named adapter and position hide the fields, so the fields
            // are reached through MatchFilterFragment.this.
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    // Only the info icon reacts; the note comes from the adapter's current data,
                    // so position refers to the filtered list while a search is active.
                    if (view.getId() == R.id.ivInfo) {
                        AppUtils.showTooltip(getActivity(), view, MatchFilterFragment.this.adapter.getData().get(position).getNote(), null);

                    }
                }

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // isMultiSelect picks toggling one row or selecting a single row. After
                    // either, the tab icon is updated from whether AppUtils.isEmptyString finds
                    // the checked list empty.
                    if (MatchFilterFragment.this.adapter.isMultiSelect) {
                        MatchFilterFragment.this.adapter.setCheckItem(position);

                    } else {
                        MatchFilterFragment.this.adapter.setSingleCheckItem(position);
                    }

                    ((MatchFilterActivity) getActivity()).updateTabIcon(MatchFilterFragment.this.position, !AppUtils.isEmptyString(MatchFilterFragment.this.adapter.getCheckedList()));
                }

            });

            ((MatchFilterActivity) getActivity()).updateTabIcon(position, !AppUtils.isEmptyString(adapter.getCheckedList()));

        }




        // The same view is returned whether or not an adapter was created.
        return view;
    }

    @Override
    public void onDetach() {
        // Dropping the host reference on detach keeps the fragment from holding the activity.
        filterListener = null;
        super.onDetach();
    }
}
