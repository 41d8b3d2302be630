/*
 * Names last week's days on a chart axis from a list of chart data items.
 */
package com.norvirex.norvirex.chart;

import com.norvirex.norvirex.model.LastWeekPerformanceChartData;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

public class LastWeeKPerformanceAxisValueFormatter implements IAxisValueFormatter {

    public ArrayList<LastWeekPerformanceChartData> items;

    public LastWeeKPerformanceAxisValueFormatter(ArrayList<LastWeekPerformanceChartData> lastWeekPerformanceChartData) {
        items = lastWeekPerformanceChartData;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        // Axis positions are 1-based: 1 shows items[0], 2.9 truncates to index 1, and 0 or
        // anything past the list gives a blank label.
        int vv = (int) (value - 1);
        if (vv > -1 && vv < items.size())
            return items.get(vv).getDayName();
        else
            return "";
    }
}
