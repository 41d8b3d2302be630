/*
 * Shows a searchable, checkable list of FilterModel entries for one filter tab of
 * ScorerLeaderBoardFilterActivity. onCreateView reads the tab type and position from the arguments
 * and, for LOCATION only, takes the list from the host activity. It then either shows the empty
 * card or builds a FilterAdapter over that list, and reports check state through setActiveTab.
 * onActivityCreated, which runs after onCreateView, hooks the search box so the adapter shows name
 * matches once two trimmed characters are typed. filterList is the master list shared by search,
 * restoreCheckedItem and deselectAll. resetAll forwards to the ApplyFilter host captured in
 * onAttach.
 */
package com.norvirex.norvirex.livecontests;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.ApplyFilter;
import com.norvirex.norvirex.filter.FilterAdapter;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.zimbabwecricket.R;
import com.orhanobut.logger.Logger;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;

public class ScorerLeaderBoardFilterFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.edt_search)
    public EditText edtSearch;
    @BindView(R.id.recycle_filter)
    public IndexFastScrollRecyclerView recyclerView;
    @BindView(com.norvirex.norvirex.R.id.txtNote)
    public TextView txtNote;
    @BindView(com.norvirex.norvirex.R.id.txt_filter_error)
    public TextView txt_error;
    @BindView(com.norvirex.norvirex.R.id.filter_progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.img_tool_cross)
    public ImageView imgClear;
    @BindView(R.id.viewEmpty)
    public View viewEmpty;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvDetail)
    public TextView tvDetail;
    @BindView(R.id.ivImage)
    public ImageView ivImage;

    /**
     * Master list for this tab, replaced in onCreateView by the activity's list; searching never
     * changes it, it only hands the adapter subsets of it.
     */
    public ArrayList<FilterModel> filterList = new ArrayList<>();
    public FilterAdapter adapter;
    /**
     * Read from the "filterType" argument; only LOCATION loads any data.
     */
    public ScorerLeaderBoardFilterFragment.FilterTabType filterType;
    public ApplyFilter listener;
    /**
     * Read from the "position" argument and passed to setActiveTab so the activity knows which tab
     * has checked items.
     */
    public int tabPosition;

    public enum FilterTabType {LOCATION, SERVICES, PRODUCTS}

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering needs at least two non-blank characters, but the untrimmed text is
                // what gets matched, so "ha " searches for "ha " with its trailing space; typing
                // just "h" shows the full list again.
                if (edtSearch.getText().toString().trim().length()>=2) {
                    if (adapter!=null) {
                        ArrayList<FilterModel> list = filterByName(edtSearch.getText().toString());
                        // Replaces only the adapter's data with the match list; filterList keeps
                        // every entry for the next search.
                        adapter.setNewData(list);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (adapter != null) {
                        adapter.setNewData(filterList);
                        adapter.notifyDataSetChanged();
                    }
                    // Below two trimmed characters the clear icon is enabled, then switched to
                    // disabled when the box is empty; in the filtering branch the icon keeps its
                    // previous state.
                    imgClear.setImageResource(com.norvirex.norvirex.R.drawable.ic_clear_enabled);
                    if (ScorerLeaderBoardFilterFragment.this.edtSearch.getText().toString().trim().length() == 0) {
                        imgClear.setImageResource(com.norvirex.norvirex.R.drawable.ic_clear_disabled);
                    }
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement ApplyFilter the cast failure is only logged and
            // listener stays null.
            listener = (ApplyFilter) context;
        } catch (ClassCastException e) {
            Logger.e("TAG", "must implement ApplyFilter");
        }
    }

    @Override
    public void onDetach() {
        // Dropped so the fragment no longer holds the activity once detached.
        listener = null;
        super.onDetach();
    }

    /**
     * Case-insensitive substring match over filterList in its original order; for example "HAR"
     * matches "Harare". An empty query matches every entry.
     */
    public final ArrayList<FilterModel> filterByName(String name) {
        ArrayList<FilterModel> listFilter = new ArrayList<>();
        String lowerCaseQuery = name.toLowerCase();
        for (FilterModel filter : filterList) {
            if (filter.getName().toLowerCase().contains(lowerCaseQuery)) {
                listFilter.add(filter);
            }
        }
        return listFilter;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_tool_cross:
                // Clearing the text fires afterTextChanged, which restores the full list and sets
                // the disabled clear icon.
                edtSearch.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.norvirex.norvirex.R.layout.filter_fragment, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);
        Bundle data = getArguments();
        // Arguments must be set and hold "filterType"; switching on a null enum throws
        // NullPointerException.
        filterType = (ScorerLeaderBoardFilterFragment.FilterTabType) data.getSerializable("filterType");
        tabPosition = data.getInt("position");
        txtNote.setVisibility(View.GONE);

        // Reset first so SERVICES and PRODUCTS tabs end with an empty list; no adapter is then
        // built and adapter stays null, which the text watcher and deselectAll check for.
        filterList = new ArrayList<>();
        switch (filterType) {
            case LOCATION:
                filterList = ((ScorerLeaderBoardFilterActivity) getActivity()).getFilterData();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyViewVisibility(true, "No data found");
                }
                break;
        }

        if (filterList.size() > 0) {
            emptyViewVisibility(false,"");
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new FilterAdapter(getActivity(), com.norvirex.norvirex.R.layout.raw_filter, filterList, false, false);
            recyclerView.setIndexbarHighLightTextColor(getString(com.norvirex.norvirex.R.string.bar_highlate_text_color));
            recyclerView.setIndexBarHighLightTextVisibility(true);
            recyclerView.setIndexBarTextColor(getString(com.norvirex.norvirex.R.string.bar_text_color));
            recyclerView.setIndexBarColor(getString(com.norvirex.norvirex.R.string.index_bar_color));
            // Fewer than 25 entries hides the alphabet index bar: 24 entries hide it, 25 show it.
            if (filterList.size() < 25)
                recyclerView.setIndexBarVisibility(false);
            recyclerView.setAdapter(adapter);

            // Must run after the adapter exists, since restoreCheckedItem calls into it.
            restoreCheckedItem();

            recyclerView.addOnItemTouchListener(new OnItemClickListener() {

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter1, View view1, int position) {
                    // position indexes the adapter's current data, which may be a search result
                    // rather than filterList.
                    if (adapter.isMultiSelect)
                        adapter.setCheckItem(position);
                    else
                        adapter.setSingleCheckItem(position);
                }
            });
            ((ScorerLeaderBoardFilterActivity) getActivity()).setActiveTab(tabPosition, !Utils.isEmptyString(adapter.getCheckedList()));


        }

        return view;
    }


    /**
     * Restores only the first checked entry, at the lowest index, as a single check; any later
     * checked entries are skipped once the loop breaks.
     */
    public final void restoreCheckedItem() {
        for (int i = 0; i < filterList.size(); i++) {
            if (filterList.get(i).isCheck()) {
                adapter.setSingleCheckItem(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }

    }

    /**
     * Clears the flag on every entry in filterList, redraws, and marks the tab inactive; does
     * nothing when no adapter was built.
     */
    public void deselectAll() {
        if (adapter!=null) {
            for (int i = 0; i < filterList.size(); i++) {
                filterList.get(i).setCheck(false);
            }
            adapter.notifyDataSetChanged();
            ((ScorerLeaderBoardFilterActivity) getActivity()).setActiveTab(tabPosition, false);
        }
    }

    /**
     * true shows the empty card with msg as its title and the detail text hidden; false only hides
     * the container.
     */
    public final void emptyViewVisibility(boolean visibility, String msg) {
        if (visibility) {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(com.norvirex.norvirex.R.drawable.tournament_match_empty_card);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    public void resetAll() {
        listener.onResetClick();
    }


}
