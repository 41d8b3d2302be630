/*
 * Formats positive chart values as short numbers with a thousand-step suffix, such as k or m,
 * followed by an optional appendix. Zero and negative values give an empty label. The same
 * abbreviate routine serves both axis labels and value labels.
 */
package com.norvirex.norvirex.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class CustomNonZeroValueFormatter implements IAxisValueFormatter, IValueFormatter {

    /**
     * Static, so setSuffix on any instance changes the suffixes for all of them; index i covers
     * exponents 3i to 3i+2.
     */
    public static String[] suffixes = {"", "k", "m", "b", "t"};
    public String appendix = "";
    public DecimalFormat decimalFormat = new DecimalFormat("###E00");

    public CustomNonZeroValueFormatter() {
    }

    public CustomNonZeroValueFormatter(String appendix) {
        this();
        this.appendix = appendix;
    }

    public int getDecimalDigits() {
        return 0;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return value > 0 ? abbreviate(value) + appendix : "";
    }


    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                    ViewPortHandler viewPortHandler) {
        return value > 0 ? abbreviate(value) + appendix : "";
    }

    public final String abbreviate(double value) {
        // Fractions below 1 skip the suffix logic and keep up to three decimals, e.g. 0.25 gives
        // "0.25".
        if (value > 0 && value < 1) {
            return new DecimalFormat("0.###").format(value);
        }
        String asString = decimalFormat.format(value);
        String last = asString.charAt(asString.length() - 1) + "";
        String beforeLast = asString.charAt(asString.length() - 2) + "";

        // the two exponent digits select the suffix (every 3 powers of ten)
        String suffixDigitString = "" + beforeLast + last;
        // The last two characters of the formatted text are the exponent digits, e.g. "E06" yields
        // 6, and 6 / 3 selects suffixes[2], "m".
        int suffixDigits = Character.getNumericValue(suffixDigitString.charAt(suffixDigitString.length() - 1));
        suffixDigits += Character.getNumericValue(suffixDigitString.charAt(suffixDigitString.length() - 2)) * 10;

        String string = asString.replaceAll("E[0-9][0-9]", "" + suffixes[suffixDigits / 3]);
        // Drops the character before the suffix until the text is at most five characters and no
        // dot sits right before the suffix, e.g. "5.821k" becomes "5.82k" and then "5.8k".
        while (string.length() > 5 || string.matches("[0-9]+\\.[a-z]")) {
            string = string.substring(0, string.length() - 2) + string.substring(string.length() - 1);
        }
        return string;

    }

    public void setAppendix(String appendix) {
        this.appendix = appendix;
    }

    public void setSuffix(String[] suff) {
        suffixes = suff;
    }


}
