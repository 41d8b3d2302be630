package com.norvirex.norvirex.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.ArrayList;

import utils.AppUtils;

/**
 * The "sort by" list of the service directory tabs: shows the options passed in
 * "filter_data_list" under "dialog_title", marks the one whose value is "selectedFilter", and
 * hands the tapped option to the hosting fragment's (or activity's) OnSortSelectedListener.
 */
public class SortByDialogFragmentKt extends DialogFragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public SortByDialogFragmentKt newInstance() {
            return new SortByDialogFragmentKt();
        }
    }

    public interface OnSortSelectedListener {
        void onSortSelected(TitleValueModel titleValueModel);

        /**
         * The dialog was closed without a choice.
         */
        default void onSortDismissed() {
        }
    }

    public ArrayList<TitleValueModel> sortOptions = new ArrayList<>();
    public String selectedFilter = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_sort_by, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvInfoMsg = view.findViewById(R.id.tvInfoMsg);
        if (getArguments() != null) {
            tvTitle.setText(getArguments().getString("dialog_title", ""));
            ArrayList<TitleValueModel> options = getArguments().getParcelableArrayList("filter_data_list");
            if (options != null) {
                sortOptions = options;
            }
            selectedFilter = getArguments().getString("selectedFilter", "");
            String extraNote = getArguments().getString("filterExtraNote", "");
            if (!AppUtils.isEmptyString(extraNote)) {
                tvInfoMsg.setVisibility(View.VISIBLE);
                tvInfoMsg.setText(extraNote);
            }
        }
        RecyclerView rvFilters = view.findViewById(R.id.rvFilters);
        rvFilters.setLayoutManager(new LinearLayoutManager(getActivity()));
        BaseQuickAdapter<TitleValueModel, BaseViewHolder> adapter = new BaseQuickAdapter<TitleValueModel, BaseViewHolder>(R.layout.raw_filter_radio, sortOptions) {
            @Override
            protected void convert(BaseViewHolder helper, TitleValueModel item) {
                helper.setText(R.id.tvFilterName, item.getTitle());
                helper.setChecked(R.id.cbFilter, item.getValue() != null && item.getValue().equalsIgnoreCase(selectedFilter));
                helper.setGone(R.id.ivInfo, false);
            }
        };
        rvFilters.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View v, int position) {
                TitleValueModel selected = sortOptions.get(position);
                OnSortSelectedListener listener = getSortListener();
                if (listener != null) {
                    listener.onSortSelected(selected);
                }
                dismiss();
            }
        });
        rvFilters.setAdapter(adapter);
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnSortSelectedListener listener = getSortListener();
                if (listener != null) {
                    listener.onSortDismissed();
                }
                dismiss();
            }
        });
    }

    public final OnSortSelectedListener getSortListener() {
        if (getParentFragment() instanceof OnSortSelectedListener) {
            return (OnSortSelectedListener) getParentFragment();
        }
        if (getActivity() instanceof OnSortSelectedListener) {
            return (OnSortSelectedListener) getActivity();
        }
        return null;
    }
}
