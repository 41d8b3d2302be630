/*
 * Lists statistics as title and value rows, with an optional second column taken by position from
 * a parallel compare list. clearData empties the adapter's data and reports the removed range,
 * while getItemCount reads the list passed to the constructor.
 */
package com.norvirex.norvirex.insights.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.List;

public class StatisticsAdapter extends BaseQuickAdapter<TitleValueModel, com.chad.library.adapter.base.BaseViewHolder> {

	public List<TitleValueModel> items;
	public List<TitleValueModel> compareItems;
	public boolean showValues;

	public StatisticsAdapter(int layoutResId, List<TitleValueModel> data, List<TitleValueModel> compareData, boolean showValues) {
		super(layoutResId, data);
		this.items = data;
		this.compareItems = compareData;
		this.showValues = showValues;
	}

	public void clearData() {
		// The size is read before clearing so that the removal notice covers the old rows; with 5
		// rows it reports positions 0 to 4.
		int size = this.getData().size();
		getData().clear();
		notifyItemRangeRemoved(0, size);
	}

	@Override
	public void convert(BaseViewHolder holder, TitleValueModel item) {
		holder.setText(R.id.tvTitle, item.getTitle());
		holder.setText(R.id.tvPlayerA, item.getValue());
		// The compare list is read by adapter position, so it must line up with the data index for
		// index and be at least as long, or get throws IndexOutOfBoundsException; an empty or null
		// list hides the second column.
		if (compareItems != null && compareItems.size() > 0) {
			holder.setText(R.id.tvPlayerB, compareItems.get(holder.getAdapterPosition()).getValue());
			holder.setGone(R.id.tvPlayerB, true);
		} else {
			holder.setGone(R.id.tvPlayerB, false);
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
