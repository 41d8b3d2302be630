/*
 * Rounded axis positions 1 to 6 label the run categories Dots, 1s, 2s, 3s, 4s and 6s in that
 * order, and any other value is blank.
 */
package com.norvirex.norvirex.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class RunsTypeAxisValueFormatter implements IAxisValueFormatter {
  @Override
  public String getFormattedValue(float value, AxisBase axis) {

    switch (Math.round(value)) {
      case 1:
        return "Dots";
      case 2:
        return "1s";
      case 3:
        return "2s";
      case 4:
        return "3s";
      case 5:
        return "4s";
      case 6:
        return "6s";
      default:
        return "";
    }

  }
}
