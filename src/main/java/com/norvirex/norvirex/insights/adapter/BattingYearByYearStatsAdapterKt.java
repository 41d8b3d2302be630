/*
 * Lays out a year-by-year stats table for either batting or bowling, chosen by the type given at
 * construction. convert fills ten columns for batting or fifteen for bowling from a
 * YearByYearStatsData row, pairing some counts as "a/b". It then styles the row by position: the
 * last row gets semibold text, and the row before it gets the win_team background.
 * applyFontToColumns sets the font on every filled column. convert calls it for each row so that a
 * recycled row loses styling left over from its previous position.
 */
package com.norvirex.norvirex.insights.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.YearByYearStatsData;

import java.util.List;

import utils.AppUtils;

public final class BattingYearByYearStatsAdapterKt  extends BaseQuickAdapter<YearByYearStatsData, BaseViewHolder> {
    public static final int TYPE_BATTING = 0;
    public static final Companion Companion = new Companion();
    public static final int TYPE_BOWLING = 1;
    /**
     * Holds TYPE_BATTING or TYPE_BOWLING; any other value leaves columns three onward without
     * text.
     */
    public int type;

    /**
     * Recyclerview adapter for year-by-year batting or bowling stats, chosen by type
     */
    public BattingYearByYearStatsAdapterKt(int layoutResId, List<YearByYearStatsData> data, int type) {
        super(layoutResId, data);
        this.type = type;

    }

    /**
     * Applies one font to columns one to ten, and to columns eleven to fifteen only for bowling,
     * matching the extra columns convert fills in that mode. It takes type as a parameter instead
     * of reading the field; convert passes the field.
     */
    public final void applyFontToColumns(BaseViewHolder holder, String fontPath, int type) {
        AppUtils.setTypeface(mContext, (TextView) holder.getView(R.id.tvColumnOne), fontPath);
        AppUtils.setTypeface(mContext, (TextView) holder.getView(R.id.tvColumnTwo), fontPath);
        AppUtils.setTypeface(mContext, (TextView) holder.getView(R.id.tvColumnThree), fontPath);
        AppUtils.setTypeface(mContext, (TextView) holder.getView(R.id.tvColumnFour), fontPath);
        AppUtils.setTypeface(mContext, (TextView) holder.getView(R.id.tvColumnFive), fontPath);
        AppUtils.setTypeface(mContext, (TextView) holder.getView(R.id.tvColumnSix), fontPath);
        AppUtils.setTypeface(mContext, (TextView) holder.getView(R.id.tvColumnSeven), fontPath);
        AppUtils.setTypeface(mContext, (TextView) holder.getView(R.id.tvColumnEight), fontPath);
        AppUtils.setTypeface(mContext, (TextView) holder.getView(R.id.tvColumnNine), fontPath);
        AppUtils.setTypeface(mContext, (TextView) holder.getView(R.id.tvColumnTen), fontPath);

        if (type == TYPE_BOWLING) {
            AppUtils.setTypeface(mContext, (TextView) holder.getView(R.id.tvColumnEleven), fontPath);
            AppUtils.setTypeface(mContext, (TextView) holder.getView(R.id.tvColumnTwelve), fontPath);
            AppUtils.setTypeface(mContext, (TextView) holder.getView(R.id.tvColumnThirteen), fontPath);
            AppUtils.setTypeface(mContext, (TextView) holder.getView(R.id.tvColumnFourteen), fontPath);
            AppUtils.setTypeface(mContext, (TextView) holder.getView(R.id.tvColumnFifteen), fontPath);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, YearByYearStatsData yearByYearStatsData) {
        // Year and innings fill the first two columns in both modes.
        holder.setText(R.id.tvColumnOne, yearByYearStatsData.getYear());
        holder.setText(R.id.tvColumnTwo, yearByYearStatsData.getInnings());
        if (type == TYPE_BATTING) {
            holder.setText(R.id.tvColumnThree, yearByYearStatsData.getNotOut());
            holder.setText(R.id.tvColumnFour, yearByYearStatsData.getRuns());
            holder.setText(R.id.tvColumnFive, yearByYearStatsData.getHighestRuns());
            holder.setText(R.id.tvColumnSix, yearByYearStatsData.getAverage());
            holder.setText(R.id.tvColumnSeven, yearByYearStatsData.getSr());
            holder.setText(R.id.tvColumnEight, yearByYearStatsData.getThirties());
            // Fifties and hundreds share one cell, so 4 and 1 give "4/1"; fours and sixes share
            // the next cell the same way.
            holder.setText(R.id.tvColumnNine, yearByYearStatsData.getFifties() + "/" + yearByYearStatsData.getHundreds());
            holder.setText(R.id.tvColumnTen, yearByYearStatsData.getFours() + "/" + yearByYearStatsData.getSixes());
        } else if (type == TYPE_BOWLING) {
            holder.setText(R.id.tvColumnThree, yearByYearStatsData.getOvers());
            holder.setText(R.id.tvColumnFour, yearByYearStatsData.getMaidens());
            holder.setText(R.id.tvColumnFive, yearByYearStatsData.getWickets());
            holder.setText(R.id.tvColumnSix, yearByYearStatsData.getRuns());
            holder.setText(R.id.tvColumnSeven, yearByYearStatsData.getFours() + "/" + yearByYearStatsData.getSixes());
            holder.setText(R.id.tvColumnEight, yearByYearStatsData.getBestBowling());
            holder.setText(R.id.tvColumnNine, yearByYearStatsData.getEconomy());
            // Three-wicket and five-wicket hauls share one cell in the same "a/b" form.
            holder.setText(R.id.tvColumnTen, yearByYearStatsData.getThreeWickets() + "/" + yearByYearStatsData.getFiveWickets());
            holder.setText(R.id.tvColumnEleven, yearByYearStatsData.getSr());
            holder.setText(R.id.tvColumnTwelve, yearByYearStatsData.getAverage());
            holder.setText(R.id.tvColumnThirteen, yearByYearStatsData.getWides());
            holder.setText(R.id.tvColumnFourteen, yearByYearStatsData.getNoBalls());
            holder.setText(R.id.tvColumnFifteen, yearByYearStatsData.getDotBalls());
        }

        // Position decides the styling. With five rows, position 4 gets dark_bold_text with
        // semibold font, position 3 gets win_team with regular font, and positions 0 to 2 get
        // dark_bold_text with regular font. With one row, position 0 is the last and is styled
        // semibold, and no row takes the win_team colour.
        int position = holder.getAdapterPosition();
        if (position == getData().size() - 1) {
            holder.setBackgroundColor(R.id.lnrRawItem, ContextCompat.getColor(mContext, R.color.dark_bold_text));
            String fontPath = mContext.getString(R.string.font_sourcesans_pro_semibold);
            applyFontToColumns(holder, fontPath, type);
        } else if (position == getData().size() - 2) {
            holder.setBackgroundColor(R.id.lnrRawItem, ContextCompat.getColor(mContext, R.color.win_team));
            String fontPath = mContext.getString(R.string.font_sourcesans_pro_regular);
            applyFontToColumns(holder, fontPath, type);
        } else {
            // Ordinary rows also get an explicit background and font, which resets a recycled view
            // that last showed a highlighted row.
            holder.setBackgroundColor(R.id.lnrRawItem, ContextCompat.getColor(mContext, R.color.dark_bold_text));
            String fontPath = mContext.getString(R.string.font_sourcesans_pro_regular);
            applyFontToColumns(holder, fontPath, type);
        }
    }

    /**
     * Gives instance access to TYPE_BATTING and TYPE_BOWLING for callers that go through the
     * Companion field.
     */
    public static final class Companion {
        public Companion() {
        }

        public final int getBattingType() {
            return BattingYearByYearStatsAdapterKt.TYPE_BATTING;
        }

        public final int getBowlingType() {
            return BattingYearByYearStatsAdapterKt.TYPE_BOWLING;
        }
    }
}
