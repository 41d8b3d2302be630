/*
 * Labels an axis with odd values only, rounded to whole numbers, and leaves even ones blank, e.g.
 * 3 gives "3" and 4 gives "".
 */
package com.norvirex.norvirex.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class BowlingPositionAxisValueFormatter implements IAxisValueFormatter {
  @Override
  public String getFormattedValue(float value, AxisBase axis) {

    if(value % 2 != 0)
      return String.valueOf(Math.round(value));
    else
      return "";


  }
}
