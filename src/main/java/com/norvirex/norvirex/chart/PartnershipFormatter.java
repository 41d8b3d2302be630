/*
 * Labels a partnership bar chart where each bar stacks the two batters, the first on the negative
 * side and the second on the positive side. Value labels read the partnership at the entry's x and
 * show a batter's first name with runs and balls. Axis labels drop the sign.
 */
package com.norvirex.norvirex.chart;

import com.norvirex.norvirex.model.MatchGraphPartnership;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;

public class PartnershipFormatter implements IAxisValueFormatter, IValueFormatter {

    public ArrayList<MatchGraphPartnership> partnerships;

    public PartnershipFormatter(ArrayList<MatchGraphPartnership> partnerships) {
        this.partnerships = partnerships;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

        MatchGraphPartnership partnership = partnerships.get((int) entry.getX());
        String playerA = "";
        String playerB = "";
        // The entry must be a BarEntry with at least two stacked values; these are read only when
        // the drawn value is zero.
        float[] values = ((BarEntry) entry).getYVals();
        String parA = "";
        String parB = "";

        if (partnership.getPlayerNameA().contains(" ")) {
            parA = partnership.getPlayerNameA().split(" ")[0];
        } else {
            parA = partnership.getPlayerNameA();
        }

        if (partnership.getPlayerNameB().contains(" ")) {
            parB = partnership.getPlayerNameB().split(" ")[0];
        } else {
            parB = partnership.getPlayerNameB();
        }


        // E.g. the name "Ab Cd" with 45 runs off 30 balls gives "Ab 45(30)".
        playerA = parA + " " + partnership.getPlayerRunA() + "(" + partnership.getPlayerBallA() + ")";
        playerB = parB + " " + partnership.getPlayerRunB() + "(" + partnership.getPlayerBallB() + ")";

        if (value < 0) {
            return playerA;
        } else if (value > 0) {
            return playerB;
        } else if (value == 0 && values[0] == 0 && values[1] == 0) {
            return playerA + "  " + playerB;
        } else if (value == 0 && values[0] == 0) {
            return playerA;
        } else if (value == 0 && values[1] == 0) {
            return playerB;
        } else if (value < 0) {
            return playerA;
        } else {
            return playerB;
        }
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Mirrors the negative half so both sides read as positive, e.g. -20 gives "20.0".
        return Math.abs(value) + "";
    }
}
