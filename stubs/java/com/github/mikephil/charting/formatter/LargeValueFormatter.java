// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): only the members the app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/** Large values shortened with a suffix: 1500 as "1.5k", 2000000 as "2m". */
public class LargeValueFormatter implements IValueFormatter, IAxisValueFormatter {
    private static final String[] SUFFIX = new String[]{"", "k", "m", "b", "t"};
    private final DecimalFormat mFormat = new DecimalFormat("###,##0.#");
    private String mText = "";

    public LargeValueFormatter() {
    }

    /** appendix is added after each formatted value. */
    public LargeValueFormatter(String appendix) {
        mText = appendix;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return makePretty(value) + mText;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return makePretty(value) + mText;
    }

    private String makePretty(double number) {
        int index = 0;
        double n = number;
        while (Math.abs(n) >= 1000 && index < SUFFIX.length - 1) {
            n /= 1000;
            index++;
        }
        return mFormat.format(n) + SUFFIX[index];
    }
}
