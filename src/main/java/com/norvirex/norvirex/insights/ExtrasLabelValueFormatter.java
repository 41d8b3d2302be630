package com.norvirex.norvirex.insights;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Writes each extras slice's category label instead of its value. The pie draws its values in
 * entry order, so the n-th value drawn in a pass belongs to the n-th label.
 */
public class ExtrasLabelValueFormatter implements IValueFormatter {
    private final List<String> labels;
    private int next;

    public ExtrasLabelValueFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if (labels.isEmpty()) {
            return "";
        }
        String label = labels.get(next);
        next = (next + 1) % labels.size();
        return label;
    }
}
