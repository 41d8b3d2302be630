/*
 * Chart marker that pops up over a highlighted point and shows the text of whatever object is
 * attached to that entry.
 */
package com.norvirex.norvirex.chart;

import android.content.Context;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.model.MatchGraphData;
import com.norvirex.zimbabwecricket.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;

public class WormMarkerView extends MarkerView {

    public TextView infoView;
    public ArrayList<MatchGraphData> data=new ArrayList<>();

    public WormMarkerView(Context context) {
        super(context, com.norvirex.norvirex.R.layout.worm_marker_view);
        infoView=findViewById(R.id.tvInfo);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker over the point and raises it by its full height, e.g. a 120 by 40
        // view gets the offset (-60, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // A null data object shows as "null". The text is set before the parent refresh, so that
        // refresh runs with the new content.
        infoView.setText(String.valueOf(entry.getData()));
        super.refreshContent(entry, highlight);
    }
}
