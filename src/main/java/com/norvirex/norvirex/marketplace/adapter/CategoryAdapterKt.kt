/*
 * Shows categories, each with a chip cloud of subcategories, and keeps the selection in the
 * isSelected flags of the data items. Chip events from a holder's cloud update the item at the
 * holder's position minus the header count, then report to the listener. Picking a chip in a
 * category other than the one recorded in selectedCategoryId clears all other categories through
 * clearSelectionExcept. convert rebuilds the chips from the items on each bind, so those flags are
 * what the user sees.
 */
package com.norvirex.norvirex.marketplace.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.norvirex.android.chipcloud.ChipSelectionListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.chipcloud.ChipCloud
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.CategoryData
import com.norvirex.norvirex.marketplace.model.SubCategoryData
import com.norvirex.norvirex.model.Round
import utils.AppUtils

class CategoryAdapterKt(
    var listener: CategoryListener?,
    layoutResId: Int,
    data: MutableList<CategoryData>,
    var selectionLimit: Int
) :
    BaseQuickAdapter<CategoryData, BaseViewHolder>(layoutResId, data) {

    /**
     * -1 means no category has been picked, so the first chip selection only records the id and
     * clears nothing.
     */
    private var selectedCategoryId: Int = -1
    var rounds = ArrayList<Round>()
    override fun convert(holder: BaseViewHolder, item: CategoryData?) {
        holder.setText(R.id.tvCategoryName, item!!.categoryName)

        val ipCloud = holder.getView<ChipCloud>(R.id.chipCloud)
        // Chips are rebuilt from subCategoryData on every bind, marked as their data holds. A null
        // list is passed through as null.
        ipCloud.addChips(item.subCategoryData as ArrayList<*>?)
        item.subCategoryData?.forEachIndexed { i, sub -> if (sub.isSelected == true) ipCloud.markChip(i) }

        if (!item.categoryPhoto.isNullOrEmpty()) {
            AppUtils.loadImage(
                mContext, item.categoryPhoto, holder.getView<View>(R.id.ivIcon) as ImageView,
                true, true, -1, false, null, "", ""
            )
        }
        // The divider is shown only on the row at adapter position 1 + headerLayoutCount, the
        // second data row, and only when selectionLimit is not 1. With one header, that is
        // position 2.
        holder.setGone(R.id.lnrDivider, selectionLimit != 1 && holder.adapterPosition == 1 + headerLayoutCount)
    }

    interface CategoryListener {
        fun onSelectionLimitReached()
        fun onSubCategorySelected(subCategoryData: SubCategoryData?)
        fun onSubCategoryDeselected(subCategoryData: SubCategoryData?)
    }

    /**
     * Clears every category whose categoryMasterId is null or differs, together with all of its
     * subcategory flags, and redraws each row at its index shifted by the header count.
     * subCategoryData!! throws for a cleared category with a null list.
     */
    fun clearSelectionExcept(selectedCategoryId: Int) {
        for (i in 0 until data.size) {
            if (data[i].categoryMasterId == null || data[i].categoryMasterId != selectedCategoryId) {
                data[i].isSelected = false
                for (j in 0 until data[i].subCategoryData!!.size)
                    data[i].subCategoryData!![j].isSelected = false
            }
            notifyItemChanged(i + headerLayoutCount)
        }
    }

    /**
     * The chip limit is read from selectionLimit when the holder is created, so a later change to
     * selectionLimit reaches only holders created afterwards.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        val chipCloud = viewHolder.getView<ChipCloud>(R.id.chipCloud)
        chipCloud.setChipSelectionLimit(selectionLimit)
        chipCloud.setChipListener(object : ChipSelectionListener {
            override fun onChipSelected(index: Int) {
                // The holder's adapter position minus headerLayoutCount gives the index into data.
                data[viewHolder.adapterPosition - headerLayoutCount].subCategoryData!![index].isSelected = true
                data[viewHolder.adapterPosition - headerLayoutCount].isSelected = true
                // Picking a chip in another category clears the selections of the other categories
                if (getSelectedCategoryId() != -1 && (getSelectedCategoryId() != data[viewHolder.adapterPosition - headerLayoutCount].categoryMasterId)) {
                    setSelectedCategoryId(
                        data[viewHolder.adapterPosition - headerLayoutCount].categoryMasterId!!
                    )
                    clearSelectionExcept(data[viewHolder.adapterPosition - headerLayoutCount].categoryMasterId!!)
                } else {
                    setSelectedCategoryId(
                        data[viewHolder.adapterPosition - headerLayoutCount].categoryMasterId!!
                    )
                }
                listener?.onSubCategorySelected(data[viewHolder.adapterPosition - headerLayoutCount].subCategoryData!![index])
            }

            // Deselecting leaves the category's own isSelected and selectedCategoryId unchanged.
            override fun onChipDeselected(index: Int) {
                data[viewHolder.adapterPosition - headerLayoutCount].subCategoryData!![index].isSelected = false
                listener?.onSubCategoryDeselected(data[viewHolder.adapterPosition - headerLayoutCount].subCategoryData!![index])
            }

            override fun onChipSelectionLimitReached() {
                listener?.onSelectionLimitReached()
            }

        })
        return viewHolder
    }

    fun getSelectedCategoryId(): Int {
        return selectedCategoryId
    }

    fun setSelectedCategoryId(selectedCategoryId: Int) {
        this.selectedCategoryId = selectedCategoryId
    }
}
