/*
 * Labels an axis with the value rounded to a whole number plus " Wkts", e.g. 2.6 gives "3 Wkts".
 */
package com.norvirex.norvirex.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class WicketsAxisValueFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        return Math.round(value)+" Wkts";
    }
}
