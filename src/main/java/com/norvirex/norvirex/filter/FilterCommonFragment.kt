/*
 * Shows one tab of a filter screen as a list of FilterModel items, with single or multiple
 * selection, and reports to the host FilterCommonActivity whether any item is checked. newInstance
 * stores the item list, onCreateView reads the tab position, selection mode and tab type from the
 * arguments, and onViewCreated calls setData to build the adapter over that list. Text in
 * edt_search swaps the adapter's data between the full list and a name-filtered copy, while the
 * source list itself is never changed. For the LOCATION type a second search watcher is added that
 * also resizes the index bar.
 */
package com.norvirex.norvirex.filter

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel
import kotlinx.android.synthetic.main.filter_fragment.*
import java.util.Locale

class FilterCommonFragment : Fragment(), View.OnClickListener {
    /**
     * Stays null until setData runs with a non-empty list, so every caller either null-checks it
     * or runs only after that point.
     */
    var filterAdapter: FilterAdapter? = null
    private var tabPosition: Int = 0
    private var filterType: FilterTabType? = null
    private var multipleSelection = true
    /**
     * Source list shared with the adapter by reference; search results are new lists built from
     * it.
     */
    var filteredModelList = ArrayList<FilterModel>()

    private fun initLocationSearch() {
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // A trimmed query shorter than two characters shows the full list: "a" restores
                // everything, while "ab" filters. The clear icon is enabled unless the trimmed
                // text is empty.
                if (edt_search.text.toString().trim { it <= ' ' }.length < 2) {
                    filterAdapter!!.setNewData(filteredModelList)
                    filterAdapter!!.notifyDataSetChanged()
                    recycle_filter.setIndexBarVisibility(filteredModelList.size > 25)
                    img_tool_cross.setImageResource(R.drawable.ic_clear_enabled)
                    if (edt_search.text.toString().trim { it <= ' ' }.isEmpty())
                        img_tool_cross.setImageResource(R.drawable.ic_clear_disabled)
                    return
                }

                // The filtering path refreshes the index bar from the match count; short queries
                // restore the full-list visibility.
                if (filterAdapter != null) {
                    // The query passed on is untrimmed, so surrounding spaces count in the
                    // substring match.
                    filterAdapter!!.setNewData(filterModelsByQuery(edt_search.text.toString()))
                    filterAdapter!!.notifyDataSetChanged()
                    // Filtered results show the index bar only above 40 matches, while the full
                    // list uses 25. For example, 30 matches hide the bar even though a full list
                    // of 30 would show it.
                    updateIndexBarVisibility()
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {

            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.filter_fragment, container, false)
        val bundle = arguments
        // Arguments must be present or this throws. Multiple selection defaults to true, and
        // filterType stays null when absent.
        tabPosition = bundle!!.getInt("position")
        multipleSelection = bundle.getBoolean("extra_is_multiple_selection", true)
        filterType = bundle.getSerializable("filterType") as FilterTabType?
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recycle_filter?.layoutManager = LinearLayoutManager(activity)
        img_tool_cross.setOnClickListener(this)


        setData()
    }

    fun setData() {
        if (filteredModelList.size == 0) {
            recycle_filter?.visibility = View.GONE
            emptyViewVisibility(true, "No filter data found")
        } else {

            emptyViewVisibility(false, "")

            recycle_filter?.visibility = View.VISIBLE

            // The click listener below relies on multipleSelection, so the adapter must be built
            // after onCreateView has read the arguments.
            filterAdapter = FilterAdapter(activity, R.layout.raw_filter, filteredModelList, multipleSelection, false)
            recycle_filter?.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color))
            recycle_filter.setIndexBarHighLightTextVisibility(true)
            recycle_filter.setIndexBarTextColor(getString(R.string.bar_text_color))
            recycle_filter.setIndexBarColor(getString(R.string.index_bar_color))
            // The alphabet index bar is only useful for long lists
            recycle_filter.setIndexBarVisibility(filteredModelList.size > 25)

            recycle_filter.adapter = filterAdapter

            recycle_filter.addOnItemTouchListener(object : OnItemClickListener() {
                // position indexes the adapter's current data, which may be a filtered subset of
                // filteredModelList.
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    if (multipleSelection)
                        filterAdapter!!.setCheckItem(position)
                    else
                        filterAdapter!!.setSingleCheckItem(position)

                    (activity as FilterCommonActivity).setActiveTab(tabPosition, !Utils.isEmptyString(filterAdapter!!.checkedList))
                }
            })

            // Only the LOCATION tab shows the search row and gets the watcher that updates the
            // index bar.
            if (filterType == FilterTabType.LOCATION) {
                rel_top.visibility = View.VISIBLE
                initLocationSearch()
            }

            // Reports the initial checked state after a one-second delay. updateActiveTab skips
            // the call if the fragment has been detached by then.
            Handler().postDelayed({ updateActiveTab(this) }, 1000)
        }


    }

    /**
     * Marks this fragment's tab as active in the activity when any item is checked
     */
    private fun updateActiveTab(fragment: FilterCommonFragment) {
        // Called only from setData's non-empty branch, so filterAdapter is set here.
        if (fragment.isAdded && fragment.activity != null) {
            (fragment.activity as FilterCommonActivity).setActiveTab(fragment.tabPosition, !Utils.isEmptyString(fragment.filterAdapter!!.checkedList))
        }
    }

    private fun updateIndexBarVisibility() {
        // Threshold 40 applies to whatever data the adapter currently holds.
        if (filterAdapter != null && filterAdapter!!.data.size > 40)
            recycle_filter.setIndexBarVisibility(true)
        else
            recycle_filter.setIndexBarVisibility(false)
    }

    override fun onClick(view: View) {
        when (view.id) {
            com.norvirex.zimbabwecricket.R.id.img_tool_cross -> {
                // Clearing the text fires the watchers, which restore the full list and switch to
                // the disabled icon.
                edt_search.setText("")
            }
        }
    }

    /**
     * true shows the empty card with message and hides the detail line; false only hides the
     * container.
     */
    fun emptyViewVisibility(visibility: Boolean, message: String) {
        if (!visibility) {
            viewEmpty.visibility = View.GONE
        } else {
            viewEmpty.visibility = View.VISIBLE
            ivImage.visibility = View.VISIBLE
            ivImage.setImageResource(R.drawable.tournament_match_empty_card)
            tvTitle.text = message
            tvDetail.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Attached for every tab type, after onViewCreated. On a LOCATION tab both this and
        // initLocationSearch's watcher run on each change, in the order they were added. The let
        // skips all work when the list was empty and no adapter exists.
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                filterAdapter?.let {
                    if (edt_search.text.toString().trim { it <= ' ' }.length < 2) {
                        filterAdapter!!.setNewData(filteredModelList)
                        filterAdapter!!.notifyDataSetChanged()
                        img_tool_cross.setImageResource(R.drawable.ic_clear_enabled)
                        if (edt_search.text.toString().trim { it <= ' ' }.isEmpty())
                            img_tool_cross.setImageResource(R.drawable.ic_clear_disabled)
                        return
                    }
                    filterAdapter!!.setNewData(filterModelsByQuery(edt_search.text.toString()))
                    filterAdapter!!.notifyDataSetChanged()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Filters the list of [FilterModel] object that contain [query] string in its name
     * @return returns the filtered list
     */
    private fun filterModelsByQuery(query: String): ArrayList<FilterModel> {
        // Case-insensitive substring match in the default locale that keeps the source order, so
        // an empty query returns every item.
        val filteredList = arrayListOf<FilterModel>()
        val matcher = query.toLowerCase(Locale.getDefault())
        for (model in filteredModelList) {
            if (model.name.toLowerCase(Locale.getDefault()).contains(matcher))
                filteredList.add(model)
        }

        return filteredList
    }

    /**
     * Clears isCheck on every source item, including ones hidden by a search, resets the adapter's
     * count and marks the tab inactive. Does nothing if no adapter was built.
     */
    fun deselectAll() {
        filterAdapter?.let {
            for (i in 0 until filteredModelList.size) {
                filteredModelList[i].isCheck = false
            }
            it.selectedCount = 0
            it.notifyDataSetChanged()
            (activity as FilterCommonActivity).setActiveTab(tabPosition, false)
        }
    }

    companion object {
        fun newInstance(filteredData: ArrayList<FilterModel>): FilterCommonFragment {
            val fragment = FilterCommonFragment()

            // The list is kept in a field rather than in the arguments bundle, and the fragment
            // keeps the caller's list object.
            fragment.filteredModelList = filteredData

            return fragment
        }
    }
}
