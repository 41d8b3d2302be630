package app.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.norvirex.norvirex.model.LastWeekPerformanceChartData;

import java.util.List;

/**
 * Labels the x axis of the last-week performance bar chart with the day names. Entries are
 * numbered from 1, so x value 1 is the first day of the list; values outside it get no label.
 */
public class LabelValueFormatter implements IAxisValueFormatter {

    private final List<LastWeekPerformanceChartData> chartData;

    public LabelValueFormatter(List<LastWeekPerformanceChartData> chartData) {
        this.chartData = chartData;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value) - 1;
        if (chartData == null || index < 0 || index >= chartData.size()) {
            return "";
        }
        return chartData.get(index).getDayName();
    }
}
