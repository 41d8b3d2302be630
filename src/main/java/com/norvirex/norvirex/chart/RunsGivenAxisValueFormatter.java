/*
 * Labels an axis with each team's maximum runs conceded, taken from the list entry at the
 * truncated x position.
 */
package com.norvirex.norvirex.chart;

import com.norvirex.norvirex.model.TeamRunsGivenGraph;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

public class RunsGivenAxisValueFormatter implements IAxisValueFormatter {
    public ArrayList<TeamRunsGivenGraph> teamRuns;

    public RunsGivenAxisValueFormatter(ArrayList<TeamRunsGivenGraph> teamRunsGivenGraphArrayList) {
        teamRuns = teamRunsGivenGraphArrayList;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Positions at or beyond the list size show "0", e.g. with 4 entries, 2.0 shows entry 2
        // and 4.0 shows "0".
        if (value < teamRuns.size())
            return teamRuns.get((int) value).getMaximum();
        else
            return "0";
    }
}
