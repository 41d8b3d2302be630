/*
 * Binds FilterModel rows, drawing the checked row in highlight colours, and serves as a
 * SectionIndexer keyed by the first letter of each name. selectItem leaves at most one item
 * checked and redraws the list. getSections builds both the letter list and the sectionPositions
 * that getPositionForSection reads, so getSections must run first.
 */
package com.norvirex.norvirex.user.adapter;

import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class ChooseLanguageAdapter extends BaseQuickAdapter<FilterModel, BaseViewHolder> implements SectionIndexer {
    public int selectedPosition = 0;
    public int lastPosition = 0;
    /**
     * Null until getSections fills it. Entry k is the list index of the first item in section k.
     */
    public ArrayList<Integer> sectionPositions;

    public List<FilterModel> filterItems;

    public ChooseLanguageAdapter(int layoutResId, ArrayList<FilterModel> data) {
        super(layoutResId, data);
        // filterItems is the same list object handed to the base adapter, so the sections follow
        // the adapter's data.
        this.filterItems = data;
    }

    @Override
    public void convert(BaseViewHolder holder, FilterModel item) {
        holder.setText(R.id.tvTitle, item.getName());
        holder.setText(R.id.tvNote, item.getNote());

        // Row colours come from the item's isCheck flag, not from selectedPosition.
        if (item.isCheck()) {
            holder.setBackgroundRes(R.id.lnrMain, R.drawable.border_background_14b393);
            holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.tvNote, ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.setBackgroundRes(R.id.lnrMain, R.drawable.border_background_e7e8ea);
            holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.pie_text));
            holder.setTextColor(R.id.tvNote, ContextCompat.getColor(mContext, R.color.pie_text));
        }
    }

    public void selectItem(int position) {
        // A position outside the list, such as -1, unchecks every item, yet selectedPosition still
        // stores it.
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                getData().get(i).setCheck(true);
            } else {
                getData().get(i).setCheck(false);
            }
        }

        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public Object[] getSections() {
        ArrayList<String> sections = new ArrayList<>(26);
        sectionPositions = new ArrayList<>(26);
        for (int i = 0, size = filterItems.size(); i < size; i++) {
            if (filterItems.get(i).getName().length() > 0) {
                // Only the first character is uppercased. For "apple", "Avocado", "banana" this
                // yields sections A and B with positions 0 and 2, and names of length 0 are
                // skipped. With unsorted names, a letter maps to its first occurrence only.
                String section = String.valueOf(filterItems.get(i).getName().charAt(0)).toUpperCase();
                if (!sections.contains(section)) {
                    sections.add(section);
                    sectionPositions.add(i);
                }
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Throws if getSections has not run yet, or if sectionIndex is outside the section count.
        return sectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }
}
