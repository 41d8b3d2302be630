/*
 * Shows a grid of stat rows for one stat category, or an empty-state panel when there are none.
 * newInstance stores the category in the arguments, and onCreateView binds the views, reads the
 * category back, sizes the grid for the screen and starts with the list visible. A host later
 * hands the rows to setStates, which builds a StatesAdapter and chooses between the list and the
 * empty panel. Tapping a row expands or collapses a tournament row's extra-data line, but only
 * while tournamentAdapter is set.
 */
package com.norvirex.norvirex.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StatesModel;
import com.norvirex.norvirex.model.TournamentWiseStatModel;

import java.util.List;

import logging.Logger;

import utils.AppUtils;

/**
 * This fragment shows a list of stats
 */


public class StatesListFragment extends Fragment {
    @BindView(R.id.rvStates)
    public RecyclerView recyclerBatsmen;

    @BindView(R.id.headerTab)
    LinearLayout headerTab;
    @BindView(R.id.llShare)
    LinearLayout llShare;

    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvCaptainRecordNote)
    TextView tvCaptainRecordNote;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.spinnerType)
    AppCompatSpinner spinnerType;
    @BindView(R.id.tvFirstColumn)
    TextView tvFirstColumn;
    @BindView(R.id.tvSecondColumn)
    TextView tvSecondColumn;
    @BindView(R.id.tvThirdColumn)
    TextView tvThirdColumn;
    @BindView(R.id.tvOthers)
    TextView tvOthers;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    /**
     * Category read from the "extra_type" argument in onCreateView; it stays null until then.
     */
    public StateFragment.StatCategory statType;

    public StatesAdapter adapter;

    /**
     * Only the row-tap listener consults this; while it is null, taps do nothing.
     */
    public TournamentWiseStatesAdapter tournamentAdapter;

    public TournamentWiseStatModel statModel = new TournamentWiseStatModel();

    public StatesListFragment() {
    }

    /**
     * Always create the fragment through this factory. onCreateView reads the category from these
     * arguments, and on a fragment built with the bare constructor getArguments() would return
     * null.
     */
    public static StatesListFragment newInstance(StateFragment.StatCategory statType) {
        StatesListFragment fragment = new StatesListFragment();
        Bundle b = new Bundle();
        b.putSerializable("extra_type", statType);
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_states_list, container, false);
        ButterKnife.bind(this, view);

        statType = (StateFragment.StatCategory) getArguments().getSerializable("extra_type");
        // The grid's span count is worked out from the current activity by AppUtils rather than
        // fixed, unlike the three columns TeamStatsFragment uses.
        recyclerBatsmen.setLayoutManager(new GridLayoutManager(getActivity(), AppUtils.getColumnCount(getActivity(), 120)));

        recyclerBatsmen.setNestedScrollingEnabled(true);

        // The fragment starts in the list state; the empty panel appears only once setStates
        // receives an empty list.
        showEmptyState(false, "No statistics found.");

        recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.log("POs " + position);
                if (tournamentAdapter != null) {
                    // Looks up the extra-data text view in the tapped row; the lookup returns null
                    // when that row is not currently laid out.
                    TextView tv = (TextView) tournamentAdapter.getViewByPosition(recyclerBatsmen, position, R.id.tvOtherData);
                    // toggle the extra data row when it has text
                    if (tv != null && !AppUtils.isEmptyString(tv.getText().toString())) {
                        // Rows with blank extra data are never toggled. Otherwise a GONE line is
                        // expanded and a visible one is collapsed, through AppUtils.expand and
                        // AppUtils.collapse.
                        if (tv.getVisibility() == View.GONE) {
                            AppUtils.expand(adapter.getViewByPosition(recyclerBatsmen, position, R.id.tvOtherData));
                        } else {
                            AppUtils.collapse(adapter.getViewByPosition(recyclerBatsmen, position, R.id.tvOtherData));
                        }
                    }

                }

            }
        });
        return view;
    }


    /**
     * Switches between the stats list and the empty panel. Hiding the panel only restores the
     * list, so the message is ignored when showEmpty is false. Showing it sets the placeholder
     * image and the message and hides the detail line.
     */
    public final void showEmptyState(boolean showEmpty, String message) {
        if (!showEmpty) {
            viewEmpty.setVisibility(View.GONE);
            recyclerBatsmen.setVisibility(View.VISIBLE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.player_stats_blank_state);
            tvTitle.setText(message);
            recyclerBatsmen.setVisibility(View.GONE);
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any previous adapter with a new one over the given list. Only a non-null empty list
     * shows the empty panel with the formatted error string. A null list takes the else branch and
     * shows the list view with no rows.
     */
    public void setStates(List<StatesModel> list) {
        rlMain.setBackgroundResource(R.color.white);
        this.adapter = new StatesAdapter(getActivity(), R.layout.raw_player_states, list);
        recyclerBatsmen.setAdapter(adapter);
        // The click handler registered here does nothing; row taps are handled by the listener
        // added in onCreateView.
        recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        if (list != null && list.size() == 0) {
            showEmptyState(true, getString(R.string.err_msg_stats, "Tournament"));
        } else {
            showEmptyState(false, "");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


}
