/*
 * Builds one tab of the tournament filter screen. It reads a filter type and tab position from its
 * arguments, asks the host FilterTournamentInsightsActivity for the matching ground or team list,
 * and shows it in an alphabet-indexed list or in an empty state. Taps check items through
 * FilterAdapter and tell the activity whether this tab has any checked item, so the activity can
 * mark the tab active. A text watcher, attached after the view exists, narrows the shown list by
 * name and always filters from the full models list.
 */
package com.norvirex.norvirex.filter;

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
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.FilterCallback;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;

import enums.FilterType;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;

import logging.Logger;

import utils.AppUtils;

/**
 * Fragment displays Filter screen for Tournaments
 *
 */
public class FilterTournamentInsightsFragment extends Fragment implements View.OnClickListener {

    /**
     * These view fields are set by ButterKnife.bind in onCreateView and are null before that call.
     */
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.recycleFilter)
    IndexFastScrollRecyclerView recyclerView;
    @BindView(R.id.txt_filter_error)
    TextView txt_error;
    @BindView(R.id.filter_progressBar)
    ProgressBar progressBar;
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

    /**
     * Read from the "filterType" argument; it picks which activity list is loaded and feeds the
     * boolean passed to FilterAdapter.
     */
    public FilterType filterType;
    public FilterAdapter adapter;
    public FilterCallback callback;
    /**
     * This tab's index, taken from the "position" argument and sent to the activity's
     * setTabActive.
     */
    public int position;

    /**
     * The full, unfiltered list; search results are built from it, and it is shown again when the
     * query gets shorter.
     */
    public ArrayList<FilterModel> models = new ArrayList<>();

    public FilterTournamentInsightsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_filter, container, false);

        // Binding must come before the lines below, which already use recyclerView and imgClear.
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);

        //initialize fragment view
        Bundle bundle = getArguments();
        // The arguments bundle must hold both keys; a null bundle or a null "filterType" makes
        // this line or the switch throw NullPointerException.
        filterType = (FilterType) bundle.getSerializable("filterType");
        position = bundle.getInt("position");


        //bind data to adapter
        models = new ArrayList<>();
        // Only GROUND and TEAMS load data; any other type leaves models empty, so no adapter is
        // created and adapter stays null.
        switch (filterType) {
            case GROUND:
                // The cast means the fragment only works when hosted by
                // FilterTournamentInsightsActivity, which owns the sorted lists.
                models = (((FilterTournamentInsightsActivity) getActivity()).sortCheckedGrounds());
                if (models.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No Grounds found");

                }
                break;
            case TEAMS:
                models = (((FilterTournamentInsightsActivity) getActivity()).sortCheckedTeams());
                if (models.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    showEmptyState(true, "No Teams found");

                }
                break;

            default:
                break;
        }


        // With an empty list all adapter setup is skipped, so search, clearSelection and the
        // initial tab-state report do nothing.
        if (models.size() > 0) {
            showEmptyState(false, "");
            recyclerView.setVisibility(View.VISIBLE);
            // The fourth argument is false only for GROUND; for example, TEAMS passes true.
            adapter = new FilterAdapter(getActivity(), R.layout.raw_filter, models, !filterType.equals(FilterType.GROUND), false);
            recyclerView.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color));
            recyclerView.setIndexBarHighLightTextVisibility(true);
            recyclerView.setIndexBarTextColor(getString(R.string.bar_text_color));
            recyclerView.setIndexBarColor(getString(R.string.index_bar_color));
            // Short lists hide the index bar: 24 items hides it, 25 keeps it.
            if (models.size() < 25)
                recyclerView.setIndexBarVisibility(false);

            recyclerView.setAdapter(adapter);

            if (filterType.equals(FilterType.STATUS)) {
                deselectChecked();
            }

            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Uses the outer adapter field, because the listener's own adapter parameter
                    // shadows it. After toggling, it reports active when the checked list is
                    // non-empty.
                    if (FilterTournamentInsightsFragment.this.adapter.isMultiSelect)
                        FilterTournamentInsightsFragment.this.adapter.setCheckItem(position);
                    else
                        FilterTournamentInsightsFragment.this.adapter.setSingleCheckItem(position);

                    ((FilterTournamentInsightsActivity) getActivity()).setTabActive(getFragmentPosition(FilterTournamentInsightsFragment.this), !AppUtils.isEmptyString(FilterTournamentInsightsFragment.this.adapter.getCheckedList()));

                }
            });


            ((FilterTournamentInsightsActivity) getActivity()).setTabActive(position, !AppUtils.isEmptyString(adapter.getCheckedList()));
        }

        return view;
    }

    /**
     * When isShow is false only the container is hidden and title is ignored; otherwise the fixed
     * empty image and title are shown and the detail text is hidden.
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
     * Passes only the first checked index to setSingleCheckItem and then stops; if nothing is
     * checked, nothing changes.
     */
    public final void deselectChecked() {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).isCheck()) {
                adapter.setSingleCheckItem(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //adding TextChangedListener to perform search filter by name
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (adapter != null) {
                    // The trimmed length picks the mode: "a" shows the full list, "ab" filters.
                    // The clear icon is enabled for one visible character and disabled for empty
                    // or whitespace-only text.
                    if (edtSearch.getText().toString().trim().length() >= 2) {

                        ArrayList<FilterModel> list = searchFragmentModels(FilterTournamentInsightsFragment.this, edtSearch.getText().toString());
                        adapter.setNewData(list);
                        adapter.notifyDataSetChanged();

                    } else {
                        adapter.setNewData(models);
                        adapter.notifyDataSetChanged();
                        imgClear.setImageResource(R.drawable.ic_clear_enabled);
                        if (edtSearch.getText().toString().trim().length() == 0) {
                            imgClear.setImageResource(R.drawable.ic_clear_disabled);
                        }
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    /**
     * Case-insensitive substring match that keeps list order, so "Ab" matches "Cabana". It returns
     * a new list and leaves models untouched; an empty name matches every model.
     */
    public final ArrayList<FilterModel> filterModelsByName(String name) {
        name = name.toLowerCase();
        ArrayList<FilterModel> filteredArrayList = new ArrayList<>();
        for (FilterModel model : models) {
            if (model.getName().toLowerCase().contains(name)) {
                filteredArrayList.add(model);
            }
        }
        return filteredArrayList;
    }

    /**
     * Unchecks every model in the full list, not just the filtered view, resets the adapter's
     * count and marks the tab inactive; it does nothing when no adapter was created.
     */
    public void clearSelection() {
        if (adapter != null) {
            for (int i = 0; i < models.size(); i++) {
                models.get(i).setCheck(false);
            }
            adapter.selectedCount = 0;
            adapter.notifyDataSetChanged();
            ((FilterTournamentInsightsActivity) getActivity()).setTabActive(position, false);
        }

    }

    public static int getFragmentPosition(FilterTournamentInsightsFragment fragment) {
        return fragment.position;
    }

    public static ArrayList searchFragmentModels(FilterTournamentInsightsFragment fragment, String query) {
        return fragment.filterModelsByName(query);
    }

    //connect fragment to activity
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement FilterCallback is only logged, and callback stays
            // null.
            callback = (FilterCallback) context;
        } catch (ClassCastException e) {
            Logger.error("TAG", "must implement ApplyFilter");
        }
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment no longer refers to the detached activity.
        callback = null;
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgToolCross) {
            // Setting empty text fires afterTextChanged, which shows the full list again and
            // disables the clear icon.
            edtSearch.setText("");
        }
    }
}
