package com.norvirex.norvirex.filter;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a filter list (raw_filter: a check box; raw_filter_radio: a radio button), one a
 * FilterModel, whose isCheck flag is the selection. With isMultiSelect a tap toggles the row
 * (setCheckItem); else it selects that row alone (setSingleCheckItem). The sections of the index
 * bar are the first letters of the names.
 */
public class FilterAdapter extends BaseQuickAdapter<FilterModel, BaseViewHolder> implements SectionIndexer {

    public boolean isMultiSelect;
    /** The row checked last by setSingleCheckItem; -1 when none is. */
    public int selectionIndex = -1;
    public int selectedCount;
    private final boolean showInfo;
    private final List<String> sections = new ArrayList<>();

    public FilterAdapter(Context context, int layoutResId, List<FilterModel> data, boolean isMultiSelect, boolean showInfo) {
        super(layoutResId, data);
        this.mContext = context;
        this.isMultiSelect = isMultiSelect;
        this.showInfo = showInfo;
        for (FilterModel model : getData()) {
            if (model.isCheck()) {
                selectedCount++;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterModel item) {
        helper.setText(R.id.tvFilterName, item.getName());
        CompoundButton cbFilter = helper.getView(R.id.cbFilter);
        cbFilter.setChecked(item.isCheck());
        helper.setGone(R.id.ivInfo, showInfo || !Utils.isEmptyString(item.getNote()));
        helper.addOnClickListener(R.id.ivInfo);
    }

    /** Toggles the row at this position. */
    public void setCheckItem(int position) {
        FilterModel model = getData().get(position);
        model.setCheck(!model.isCheck());
        selectedCount += model.isCheck() ? 1 : -1;
        notifyDataSetChanged();
    }

    /** Checks the row at this position and unchecks every other. */
    public void setSingleCheckItem(int position) {
        for (FilterModel model : getData()) {
            model.setCheck(false);
        }
        if (position >= 0 && position < getData().size()) {
            getData().get(position).setCheck(true);
            selectionIndex = position;
            selectedCount = 1;
        } else {
            selectionIndex = -1;
            selectedCount = 0;
        }
        notifyDataSetChanged();
    }

    public List<FilterModel> getSelectedItems() {
        List<FilterModel> selected = new ArrayList<>();
        for (FilterModel model : getData()) {
            if (model.isCheck()) {
                selected.add(model);
            }
        }
        return selected;
    }

    /** The ids of the checked rows, comma separated in list order ("" when none is checked). */
    public String getCheckedList() {
        StringBuilder sb = new StringBuilder();
        for (FilterModel model : getSelectedItems()) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(model.getId());
        }
        return sb.toString();
    }

    @Override
    public Object[] getSections() {
        sections.clear();
        for (FilterModel model : getData()) {
            String section = sectionOf(model);
            if (!sections.contains(section)) {
                sections.add(section);
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sectionIndex < 0 || sectionIndex >= sections.size()) {
            return 0;
        }
        String section = sections.get(sectionIndex);
        for (int i = 0; i < getData().size(); i++) {
            if (sectionOf(getData().get(i)).equals(section)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= getData().size()) {
            return 0;
        }
        return Math.max(0, sections.indexOf(sectionOf(getData().get(position))));
    }

    private static String sectionOf(FilterModel model) {
        String name = model.getName();
        return Utils.isEmptyString(name) ? "#" : name.substring(0, 1).toUpperCase();
    }
}
