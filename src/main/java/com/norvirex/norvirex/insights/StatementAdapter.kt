/*
 * Binds TitleValueModel rows into one of two layouts, chosen by each item's view type: type 1 uses
 * raw_player_insights and type 2 uses raw_insights_statements, both registered in the init block.
 * Each row shows its text and value parsed as HTML. The description line comes from extraNote when
 * it is set; for type 1 only, it otherwise falls back to lastInningCount. convert reads
 * lastInningCount at bind time, so callers set it before rows bind.
 */
package com.norvirex.norvirex.insights

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

class StatementAdapter(context: Context, itemPlayer: List<TitleValueModel>) : BaseMultiItemQuickAdapter<TitleValueModel, BaseViewHolder>(itemPlayer) {

    private val typeface: Typeface

    /**
     * Read only for type-1 items without an extraNote, and a value of 0 or below hides the
     * description; rows that are already bound keep their old text until they bind again.
     */
    var lastInningCount = 0
    private val items: List<TitleValueModel> = itemPlayer
    /**
     * Reports the size of the constructor's list directly instead of using the base adapter's own
     * count.
     */
    override fun getItemCount(): Int {
        return items.size
    }


    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {

        holder.setText(R.id.tvTitle, Html.fromHtml(item.text))
        holder.setText(R.id.tvValue, Html.fromHtml(item.value))

        // Type-1 cards get 12dp start and bottom margins. In this library, setGone with true shows
        // a view and false hides it.
        if (holder.itemViewType == 1) {
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(mContext.resources.getDimensionPixelSize(R.dimen.dp_12),
                    0,
                    0,
                    mContext.resources.getDimensionPixelSize(R.dimen.dp_12))
            holder.getView<View>(R.id.cvPlayerStates).layoutParams = params

            // A note takes precedence over the inning count. For example, an empty extraNote with
            // lastInningCount 3 fills last_inning_count with "3".
            if (!Utils.isEmptyString(item.extraNote)) {

                holder.setGone(R.id.tvDescription, true)
                holder.setText(R.id.tvDescription, item.extraNote)
            } else {
                if (lastInningCount > 0) {
                    holder.setGone(R.id.tvDescription, true)
                    holder.setText(R.id.tvDescription, mContext.getString(R.string.last_inning_count, lastInningCount.toString() + ""))
                } else {
                    holder.setGone(R.id.tvDescription, false)
                }
            }
        } else if (holder.itemViewType == 2) {

            // The divider is shown only when the value is non-empty.
            if (Utils.isEmptyString(item.value)) {
                holder.setGone(R.id.ivDivider, false)
            } else {

                holder.setGone(R.id.ivDivider, true)
            }

            // Without a note the description is hidden (raw_insights_statements may have none).
            if (!Utils.isEmptyString(item.extraNote)) {

                holder.setGone(R.id.tvDescription, true)
                holder.setText(R.id.tvDescription, item.extraNote)
            } else {
                holder.getView<View>(R.id.tvDescription)?.visibility = View.GONE
            }

        }
    }

    init {
        addItemType(2, R.layout.raw_insights_statements)
        addItemType(1, R.layout.raw_player_insights)

        typeface = Typeface.createFromAsset(context.assets, context.getString(R.string.font_roboto_slab_bold))
    }
}
