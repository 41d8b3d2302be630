/*
 * Builds a searchable, selectable list for one filter tab. onCreateView reads the tab position and
 * filter type from the arguments and asks the hosting AssociationFilterActivity for the matching
 * sorted list. It then either shows an empty state or sets up a FilterAdapter in an index-scroll
 * list. Typing in the search box swaps the adapter between a name-filtered copy and the full list.
 * Each item tap, and each clearSelection call, reports back through updateTabStyle so the tab can
 * reflect whether anything is checked. The host must be an AssociationFilterActivity, and the
 * fragment must be given the "position" and "filterType" arguments.
 */
package com.norvirex.norvirex.association;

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
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.FilterCallback;
import com.norvirex.norvirex.filter.FilterAdapter;
import com.norvirex.norvirex.model.FilterModel;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;

import logging.Logger;

import utils.AppUtils;

public class AssociationFilterFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.recycleFilter)
    IndexFastScrollRecyclerView recyclerView;

    @BindView(R.id.filter_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imgToolCross)
    ImageView imgClear;
    @BindView(R.id.relTop)
    RelativeLayout rtlSearch;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;


    /**
     * Stays null when the loaded list is empty, which is why clearSelection and the search watcher
     * check it before use.
     */
    public FilterAdapter filterAdapter;
    @BindView(R.id.txt_filter_error)
    TextView txt_error;

    /**
     * Full unfiltered list for this tab; search results are new lists holding the same model
     * objects, so a check flag set on an item in a result is also set in this list.
     */
    public ArrayList<FilterModel> filterList = new ArrayList<>();
    /**
     * Set from the host context in onAttach and cleared in onDetach; it stays null if the host
     * does not implement FilterCallback.
     */
    public FilterCallback applyFilterListener;
    /**
     * Tab index read from the "position" argument and passed to every updateTabStyle call.
     */
    public int position;
    public enums.FilterType filterType;

    public AssociationFilterFragment() {

    }

    /**
     * Unchecks every model in the full list, not just the visible search results, then refreshes
     * the adapter and passes false to updateTabStyle for this tab; it does nothing when no adapter
     * was built.
     */
    public void clearSelection() {
        if (filterAdapter != null) {
            for (int i = 0; i < filterList.size(); i++) {
                filterList.get(i).setCheck(false);
            }

            filterAdapter.notifyDataSetChanged();
            ((AssociationFilterActivity) getActivity()).updateTabStyle(position, false);
        }
    }

    /**
     * Only the title follows the message; the image is always the same drawable and the detail
     * line is hidden, while hiding toggles just the container.
     */
    public final void showEmptyState(boolean show, String message) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.tournament_match_empty_card);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
        }
    }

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
                // Filter only once at least two characters are typed, otherwise show the full list
                if (edtSearch.getText().toString().trim().length() >= 2) {
                    if (filterAdapter != null) {
                        // The untrimmed text is the query, so spaces count: " ab" passes the
                        // trimmed length check but only matches names containing " ab".
                        ArrayList<FilterModel> arrayList = filterByName(edtSearch.getText().toString());
                        filterAdapter.setNewData(arrayList);
                        filterAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (filterAdapter != null) {
                        // Restores the full list, so a one-character query such as "a" shows every
                        // item.
                        filterAdapter.setNewData(filterList);
                        filterAdapter.notifyDataSetChanged();
                    }
                    imgClear.setImageResource(R.drawable.ic_clear_enabled);
                    // Empty or whitespace-only text shows the disabled clear icon, and any other
                    // short text keeps the enabled one.
                    if (edtSearch.getText().toString().trim().length() == 0) {
                        imgClear.setImageResource(R.drawable.ic_clear_disabled);
                    }
                }
            }
        });
    }

    /**
     * Case-insensitive substring match over the full list using the default locale, keeping source
     * order; for example "ind" matches both "India" and "Windies", and an empty query matches
     * every item.
     */
    public final ArrayList<FilterModel> filterByName(String query) {
        String cl = query.toLowerCase();
        ArrayList<FilterModel> searchList = new ArrayList<>();
        for (FilterModel match : filterList) {
            if (match.getName().toLowerCase().contains(cl)) {
                searchList.add(match);
            }
        }
        return searchList;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host without FilterCallback only produces a log entry, leaving the listener null
            // instead of failing the attach.
            applyFilterListener = (FilterCallback) context;
        } catch (ClassCastException e) {
            Logger.log("TAG", "must implement ApplyFilter");
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgToolCross) {
            // Clearing the text fires the watcher, which restores the full list and shows the
            // disabled clear icon.
            edtSearch.setText("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);

        // Binding must come before any bound view is used below.
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);

        Bundle bundle = getArguments();
        // Both arguments are read here; the switch below picks the activity's data source by
        // filterType.
        position = bundle.getInt("position");
        filterType = (enums.FilterType) bundle.getSerializable("filterType");
        filterList = new ArrayList<>();
        // Each case loads its list from the activity and, if it is empty, hides the list and shows
        // a message. Only the tournament, category, ground and child association types make the
        // search bar visible when they have items.
        switch (filterType) {
            case TOURNAMENT:
                filterList = ((AssociationFilterActivity) getActivity()).sortTournamentFilters();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No tournament found");
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;

            case CATEGORY:
                filterList = ((AssociationFilterActivity) getActivity()).sortCategoryFilters();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No category found");
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;
            case GROUND:
                filterList = ((AssociationFilterActivity) getActivity()).sortYearFilters();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No ground found");
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;

            case STATUS:
                filterList = ((AssociationFilterActivity) getActivity()).sortStatusFilters();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No data found");
                }
                break;
            case YEARS:
                filterList = ((AssociationFilterActivity) getActivity()).sortYearFiltersDescending();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No years found");
                }
                break;
            case OVERS:
                filterList = ((AssociationFilterActivity) getActivity()).sortOversFilters();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No data found");
                }
                break;
            case WIN_PER:
                filterList = ((AssociationFilterActivity) getActivity()).sortWinPerFilters();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No data found");
                }
                break;
            case CHILD_ASSOCIATION:
                filterList = ((AssociationFilterActivity) getActivity()).sortAssociationFilters();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No data found");
                } else {
                    rtlSearch.setVisibility(View.VISIBLE);
                }
                break;
            case BALL_TYPE:
                filterList = ((AssociationFilterActivity) getActivity()).sortBallTypeFilters();
                if (filterList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No data found");
                }
                break;
        }

        // Shared by every type that has data: it clears any empty state, builds the adapter over
        // the full list and styles the alphabet index bar.
        if (filterList.size() > 0) {
            showEmptyState(false, "");
            recyclerView.setVisibility(View.VISIBLE);
            filterAdapter = new FilterAdapter(getActivity(), R.layout.raw_filter, filterList, true, false);


            recyclerView.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color));
            recyclerView.setIndexBarHighLightTextVisibility(true);
            recyclerView.setIndexBarTextColor(getString(R.string.bar_text_color));
            recyclerView.setIndexBarColor(getString(R.string.index_bar_color));
            // Short lists drop the index bar; for example 24 items hide it, while 25 or more keep
            // it.
            if (filterList.size() < 25) {
                recyclerView.setIndexBarVisibility(false);
            }

            recyclerView.setAdapter(filterAdapter);
            // pos is a position in the adapter's current data, which may be a filtered list. After
            // the toggle, the tab style follows whether any item is still selected.
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int pos) {
                    filterAdapter.setCheckItem(pos);

                    ((AssociationFilterActivity) getActivity()).updateTabStyle(position, !AppUtils.isEmptyCollection(filterAdapter.getSelectedItems()));
                }

            });


            ((AssociationFilterActivity) getActivity()).updateTabStyle(position, !AppUtils.isEmptyCollection(filterAdapter.getSelectedItems()));
        } else {
            // With no items the search bar is hidden for every type, including those whose case
            // never touched it.
            rtlSearch.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDetach() {
        // Drops the host reference once the fragment is detached.
        applyFilterListener = null;
        super.onDetach();
    }
}
