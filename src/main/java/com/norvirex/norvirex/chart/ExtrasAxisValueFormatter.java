/*
 * Labels a bar axis: values that round to 1 show "Wide", values that round to 2 show "Noball", and
 * anything else is blank, e.g. 1.4 gives "Wide".
 */
package com.norvirex.norvirex.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class ExtrasAxisValueFormatter implements IAxisValueFormatter {
    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        switch (Math.round(value)) {
            case 1:
                return "Wide";
            case 2:
                return "Noball";
            default:
                return "";
        }

    }
}
