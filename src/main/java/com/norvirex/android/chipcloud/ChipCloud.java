package com.norvirex.android.chipcloud;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapping row of selectable chips, one per item (labelled with the item's toString()). Tapping a
 * chip selects or deselects it and tells the listener its index; with a selection limit above 0,
 * selecting beyond it is refused and reported instead.
 */
public class ChipCloud extends FlexboxLayout {

    private static final int SELECTED_BACKGROUND = Color.rgb(66, 66, 66);
    private static final int UNSELECTED_BACKGROUND = Color.rgb(224, 224, 224);

    private final List<TextView> chips = new ArrayList<>();
    private final List<Boolean> selected = new ArrayList<>();
    private ChipSelectionListener chipListener;
    private int selectionLimit;

    public ChipCloud(Context context) {
        super(context);
        setFlexWrap(FlexWrap.WRAP);
    }

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setChipListener(ChipSelectionListener chipListener) {
        this.chipListener = chipListener;
    }

    /** Most chips that may be selected at once; 0 or less means no limit. */
    public void setChipSelectionLimit(int selectionLimit) {
        this.selectionLimit = selectionLimit;
    }

    /** Replaces the chips with one per item; a null list leaves no chips. */
    public void addChips(List<?> items) {
        removeAllViews();
        chips.clear();
        selected.clear();
        if (items == null) {
            return;
        }
        for (Object item : items) {
            addChip(String.valueOf(item));
        }
    }

    /** Replaces the chips with one per label; a null array leaves no chips. */
    public void addChips(String[] labels) {
        addChips(labels == null ? null : java.util.Arrays.asList(labels));
    }

    private void addChip(String label) {
        float density = getResources().getDisplayMetrics().density;
        TextView chip = new TextView(getContext());
        chip.setText(label);
        int h = (int) (12 * density);
        int v = (int) (6 * density);
        chip.setPadding(h, v, h, v);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = (int) (4 * density);
        params.setMargins(margin, margin, margin, margin);
        final int index = chips.size();
        chip.setOnClickListener(view -> toggle(index));
        chips.add(chip);
        selected.add(false);
        style(index);
        addView(chip, params);
    }

    /** Marks the chip at index alone (none when index is out of range), without telling the listener. */
    public void setSelectedChip(int index) {
        for (int i = 0; i < chips.size(); i++) {
            selected.set(i, i == index);
            style(i);
        }
    }

    /** Marks the chip at index too, leaving the others as they are, without telling the listener. */
    public void markChip(int index) {
        selected.set(index, true);
        style(index);
    }

    private void toggle(int index) {
        if (selected.get(index)) {
            selected.set(index, false);
            style(index);
            if (chipListener != null) {
                chipListener.onChipDeselected(index);
            }
            return;
        }
        int count = 0;
        for (Boolean isSelected : selected) {
            if (isSelected) {
                count++;
            }
        }
        if (selectionLimit > 0 && count >= selectionLimit) {
            if (chipListener != null) {
                chipListener.onChipSelectionLimitReached();
            }
            return;
        }
        selected.set(index, true);
        style(index);
        if (chipListener != null) {
            chipListener.onChipSelected(index);
        }
    }

    private void style(int index) {
        boolean isSelected = selected.get(index);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(16 * getResources().getDisplayMetrics().density);
        background.setColor(isSelected ? SELECTED_BACKGROUND : UNSELECTED_BACKGROUND);
        TextView chip = chips.get(index);
        chip.setBackground(background);
        chip.setTextColor(isSelected ? Color.WHITE : Color.rgb(33, 33, 33));
        chip.setSelected(isSelected);
    }
}
