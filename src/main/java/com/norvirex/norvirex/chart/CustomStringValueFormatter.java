/*
 * Maps chart x positions to text labels held in a list, for both axis ticks and value labels.
 */
package com.norvirex.norvirex.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class CustomStringValueFormatter implements IAxisValueFormatter, IValueFormatter {

    public ArrayList<String> labels;

    public CustomStringValueFormatter(ArrayList<String> labels) {
        this.labels=labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Axis positions out of range are left blank; in range, the float is truncated, e.g. 2.7
        // shows labels[2].
        if (value >= 0 && value < labels.size()) {
            return labels.get((int) value);
        }
        return "";
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                    ViewPortHandler viewPortHandler) {
        Logger.d("entry.getX() "+entry.getX()+"  ---  value "+value);
        // Uses the entry's x rather than the drawn value and has no range check, so every entry x
        // must be a valid label index.
        return labels.get((int)entry.getX());
    }
}
