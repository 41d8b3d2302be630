/*
 * Backs a searchable ground list in which each row shows the name, the match count and, when
 * present, the distance. Selected grounds get a green background and an active check icon. The
 * constructor keeps the passed-in list, which is also given to the base adapter, as the displayed
 * list and copies every ground into a separate source list. The filter rebuilds the displayed list
 * from that copy, matching the ground name by case-insensitive substring.
 */
package com.norvirex.norvirex.search

import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Ground
import java.util.ArrayList

class SearchGroundAdapter(private val context: Context, layoutResId: Int, data: ArrayList<Ground>,showCheckView: Boolean) : BaseQuickAdapter<Ground, BaseViewHolder>(layoutResId, data), Filterable{
    private var displayedGrounds: MutableList<Ground> = ArrayList()
    private var allGrounds: List<Ground> = ArrayList()
    /**
     * This is read on every bind, so a change shows only after the rows are rebound, for example
     * through notifyDataSetChanged.
     */
    var showCheckView  = false

    init {
        this.showCheckView = showCheckView
        displayedGrounds = data
        allGrounds = ArrayList(displayedGrounds)
    }

    override fun convert(holder: BaseViewHolder, item: Ground) {
        holder.setGone(R.id.ivCheckView, showCheckView)
        holder.setImageResource(R.id.ivCheckView,if(item.isSelected) R.drawable.player_selection_active else R.drawable.player_selection)
        holder.setBackgroundRes(R.id.layMain, if (item.isSelected) R.color.light_green else R.color.white)
        holder.setText(R.id.tvName,item.groundName)

        holder.setGone(R.id.tvMatches,true)
        holder.setText(R.id.tvMatches,item.matchCount.toString()+" Matches")
        // Both the distance container and the distance text follow whether distance is non-blank.
        // The shown text is that value plus a unit, so "4.2" appears as "4.2 Km".
        holder.setGone(R.id.lnrDistance,!item.distance.isNullOrBlank());
        holder.setGone(R.id.tvDistance,!item.distance.isNullOrBlank());
        holder.setText(R.id.tvDistance,item.distance+" Km");

    }
    override fun getFilter(): Filter {
        return groundFilter
    }
    private val groundFilter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredList: MutableList<Ground> = ArrayList<Ground>()
            if (constraint.isEmpty()) {
                filteredList.addAll(allGrounds)
            } else {
                val filterPattern: String = constraint.toString().lowercase().trim { it <= ' ' }
                for (ground in allGrounds) {
                    if (ground.groundName.lowercase().contains(filterPattern)) {
                        filteredList.add(ground)
                    }
                }
            }
            val results = FilterResults()
            results.values = filteredList
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            displayedGrounds.clear()
            displayedGrounds.addAll(results.values as Collection<Ground>)
            notifyDataSetChanged()
        }
    }
}
