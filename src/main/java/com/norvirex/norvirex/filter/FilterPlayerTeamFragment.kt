/*
 * Shows a searchable, checkable list of FilterModel entries in a fast-scroll recycler for one tab
 * of FilterPlayerTeamActivity, and tells that activity whether the tab has a selection.
 * newInstance hands in the source list, onCreateView reads the tab index from the arguments, and
 * onViewCreated runs setData to build the adapter. onActivityCreated then adds a search watcher
 * that swaps the adapter between filtered results and the full list. The adapter is only created
 * when the list is non-empty, so the search watcher and deselectAll do nothing for an empty tab.
 */
package com.norvirex.norvirex.filter

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.ApplyFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel
import com.orhanobut.logger.Logger
import `in`.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView
import java.util.ArrayList
import java.util.Locale

class FilterPlayerTeamFragment : Fragment(), View.OnClickListener {

    var filterAdapter: FilterAdapter? = null
    var applyFilter: ApplyFilter? = null
    /**
     * Read from the "position" argument in onCreateView and passed to setActiveTab so the activity
     * knows which tab to mark.
     */
    private var tabPosition = 0

    /**
     * The full, unfiltered source list. newInstance stores the caller's list object itself, so
     * isCheck changes made here appear in the caller's models too.
     */
    var filteredModelList = ArrayList<FilterModel>()

    companion object {

        // Arguments are not set here, yet onCreateView needs arguments holding "position". The
        // caller must supply them before the view is created.
        fun newInstance(filteredData: ArrayList<FilterModel>): FilterPlayerTeamFragment {

            val fragment = FilterPlayerTeamFragment()
            fragment.filteredModelList = filteredData

            return fragment
        }
    }

    private fun updateActiveTab(fragment: FilterPlayerTeamFragment) {
        // This runs from a delayed post, so the fragment may have been detached by then. Both
        // checks stop the activity cast on a gone host.
        if (fragment.isAdded && fragment.activity != null) {
            (fragment.activity as FilterPlayerTeamActivity?)!!.setActiveTab(
                fragment.tabPosition,
                !Utils.isEmptyString(fragment.filterAdapter!!.checkedList)
            )
        }
    }

    /**
     * Matches a case-insensitive substring in the default locale, so "ab" matches "Abbot". The
     * returned list is new, but it holds the same model objects, so checks made on filtered rows
     * still land in filteredModelList.
     */
    fun filterModelsByName(filterName: String): ArrayList<FilterModel> {
        val newList = ArrayList<FilterModel>()
        newList.addAll(filteredModelList.filter {
            it.name.lowercase(Locale.getDefault()).contains(filterName.lowercase(Locale.getDefault()))
        })

        return newList
    }

    /**
     * Clears isCheck on every model in the full list, not just the visible rows. It then resets
     * the adapter's count and reports the tab as inactive.
     */
    fun deselectAll() {
        if (filterAdapter != null) {
            val len = filteredModelList.size

            for (position in 0 until len) {
                filteredModelList[position].isCheck = false
            }

            filterAdapter!!.selectedCount = 0

            filterAdapter!!.notifyDataSetChanged()

            val filterPlayerTeamActivity = activity as FilterPlayerTeamActivity?
            filterPlayerTeamActivity!!.setActiveTab(tabPosition, false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<EditText>(R.id.edt_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (filterAdapter != null) {
                    val filterName = arrayOf(requireView().findViewById<EditText>(R.id.edt_search).text.toString())
                    // Filtering starts at two trimmed characters. The untrimmed text is what gets
                    // matched, so surrounding spaces take part in the search.
                    if (filterName[0].trim { it <= ' ' }.length >= 2) {
                        val filterModels = filterModelsByName(requireView().findViewById<EditText>(R.id.edt_search).text.toString())
                        filterAdapter!!.setNewData(filterModels)
                        filterAdapter!!.notifyDataSetChanged()
                    } else {
                        // With fewer than two characters the full list comes back. For "a" the
                        // clear icon stays enabled, and for "" or "  " it turns disabled. In the
                        // filtering branch the icon is left as it was.
                        filterAdapter!!.setNewData(filteredModelList)
                        filterAdapter!!.notifyDataSetChanged()
                        requireView().findViewById<ImageView>(R.id.img_tool_cross).setImageResource(R.drawable.ic_clear_enabled)
                        if (requireView().findViewById<EditText>(R.id.edt_search).text.toString().trim { it <= ' ' }.isEmpty())
                            requireView().findViewById<ImageView>(R.id.img_tool_cross).setImageResource(R.drawable.ic_clear_disabled)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the host does not implement ApplyFilter, the cast throws, the error is logged, and
        // applyFilter stays null.
        applyFilter = try {
            context as ApplyFilter?
        } catch (e: ClassCastException) {
            Logger.e("TAG", "must implement ApplyFilter")
            return
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            // Clearing the text fires the watcher, which restores the full list and disables the
            // clear icon.
            com.norvirex.zimbabwecricket.R.id.img_tool_cross -> requireView().findViewById<EditText>(R.id.edt_search).setText("")
            else -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.filter_fragment, container, false)
        tabPosition = arguments!!.getInt("position")
        return rootView
    }

    override fun onDetach() {
        // Drops the host reference so the fragment does not keep the detached activity.
        applyFilter = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<IndexFastScrollRecyclerView>(R.id.recycle_filter)?.layoutManager =
            LinearLayoutManager(activity)

        requireView().findViewById<ImageView>(R.id.img_tool_cross).setOnClickListener(this)

        setData()

    }

    fun resetAll() {
        // Needs onAttach to have found an ApplyFilter host, since applyFilter is null otherwise.
        applyFilter!!.onResetClick()
    }

    fun setData() {

        // An empty list returns before any adapter exists, so filterAdapter stays null for this
        // tab.
        if (filteredModelList.size == 0) {
            requireView().findViewById<IndexFastScrollRecyclerView>(R.id.recycle_filter)?.visibility = View.GONE
            emptyViewVisibility(true, "No filter data found")
            return
        } else {
            emptyViewVisibility(false, "")
            requireView().findViewById<IndexFastScrollRecyclerView>(R.id.recycle_filter)?.visibility = View.VISIBLE
        }
        filterAdapter = FilterAdapter(activity, R.layout.raw_filter, filteredModelList, true, false)
        requireView().findViewById<IndexFastScrollRecyclerView>(R.id.recycle_filter)?.setIndexbarHighLightTextColor(
            getString(R.string.bar_highlate_text_color))
        requireView().findViewById<IndexFastScrollRecyclerView>(R.id.recycle_filter).setIndexBarHighLightTextVisibility(true)
        requireView().findViewById<IndexFastScrollRecyclerView>(R.id.recycle_filter).setIndexBarTextColor(getString(R.string.bar_text_color))
        requireView().findViewById<IndexFastScrollRecyclerView>(R.id.recycle_filter).setIndexBarColor(getString(R.string.index_bar_color))

        // The alphabet index bar is only shown for lists of 25 or more entries.
        if (filteredModelList.size < 25) {
            requireView().findViewById<IndexFastScrollRecyclerView>(R.id.recycle_filter).setIndexBarVisibility(false)
        }
        requireView().findViewById<IndexFastScrollRecyclerView>(R.id.recycle_filter).adapter = filterAdapter
        requireView().findViewById<IndexFastScrollRecyclerView>(R.id.recycle_filter).addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // The adapter toggles the row, then the tab state is recomputed from the negation
                // of Utils.isEmptyString on the adapter's checked list.
                filterAdapter!!.setCheckItem(position)
                val filterPlayerTeamActivity = activity as FilterPlayerTeamActivity?

                filterPlayerTeamActivity!!.setActiveTab(
                    tabPosition,
                    !Utils.isEmptyString(filterAdapter!!.checkedList)
                )
            }
        })

        // Reports the starting tab state after one second on the main-thread looper, by which
        // point the adapter's checked list reflects any preselected models.
        Handler().postDelayed({ updateActiveTab(this@FilterPlayerTeamFragment) }, 1000)
    }

    /**
     * For true, shows the empty card image with msg as the title and hides the detail text. For
     * false, hides the whole empty view.
     */
    fun emptyViewVisibility(show: Boolean, msg: String) {
        if (show) {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE

            requireView().findViewById<ImageView>(R.id.ivImage).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.tournament_match_empty_card)

            requireView().findViewById<TextView>(R.id.tvTitle).text = msg

            requireView().findViewById<TextView>(R.id.tvDetail).visibility = View.GONE

        } else {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.GONE
        }
    }
}
