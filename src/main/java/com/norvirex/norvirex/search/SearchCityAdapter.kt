/*
 * Backs a searchable city list in which each row shows the city name beside a fixed location icon.
 * The filter narrows the rows to cities whose name contains the typed text, ignoring case. The
 * constructor keeps two lists. The passed-in list is the same one handed to the base adapter and
 * is what the rows display. A separate copy holds every city, so each filter pass starts from the
 * full set rather than from the previous result.
 */
package com.norvirex.norvirex.search

import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.City
import java.util.ArrayList

class SearchCityAdapter(private val context: Context,layoutResId: Int, data: ArrayList<City>) : BaseQuickAdapter<City, BaseViewHolder>(layoutResId, data), Filterable{
    private var displayedCities: MutableList<City> = ArrayList()
    private var allCities: List<City> = ArrayList()
    init {
        displayedCities = data
        allCities = ArrayList(displayedCities)
    }

    override fun convert(holder: BaseViewHolder, item: City) {

        holder.setText(R.id.tvName,item.cityName)
        holder.setImageResource(R.id.ivIcon,R.drawable.ic_location_icon)

    }
    override fun getFilter(): Filter {
        return cityFilter
    }
    private val cityFilter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredList: MutableList<City> = ArrayList<City>()
            if (constraint.isEmpty()) {
                filteredList.addAll(allCities);
            } else {
                // A constraint of only spaces, such as "  ", is not empty, so it reaches this
                // branch, trims to "" and then matches every city.
                val filterPattern: String = constraint.toString().lowercase().trim { it <= ' ' }
                for (city in allCities) {
                    if (city.cityName.lowercase().contains(filterPattern)) {
                        filteredList.add(city);
                    }
                }
            }
            val results = FilterResults()
            results.values = filteredList
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            displayedCities.clear()
            displayedCities.addAll(results.values as Collection<City>)
            notifyDataSetChanged()
        }
    }
}
