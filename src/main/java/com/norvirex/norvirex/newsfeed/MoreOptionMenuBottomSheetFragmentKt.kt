/*
 * Shows a bottom sheet listing menu options parsed from a JSON array string and hands the tapped
 * option to the hosting NewsFeedActivity. The JSON text reaches the sheet through newInstance,
 * which stores it both in the data field and in the arguments; onCreate reads the arguments back.
 * onViewCreated attaches the tap listener and then parses the options into listOptions. The
 * listener and the adapter share listOptions, so a tapped adapter position indexes straight into
 * it.
 */
package com.norvirex.norvirex.newsfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MoreOptionModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.more_option_menu_bottom_sheet_dialog.view.*
import org.json.JSONArray

class MoreOptionMenuBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * Entries are only ever appended here and never cleared, so list index and adapter position
     * stay equal.
     */
    var listOptions = arrayListOf<MoreOptionModel>()
    /**
     * Raw JSON array text; when it is null, loadOptions does nothing and no adapter is set.
     */
    internal var data: String? = null
    /**
     * loading options
     */
    fun loadOptions() {
        data?.let {
            // JSONArray throws JSONException on malformed text, and nothing here catches it.
            val jsonArray = JSONArray(it)

            val gson = Gson()
            for (item in 0 until jsonArray.length()) {
                // Each element is re-serialised to a string and mapped by Gson onto
                // MoreOptionModel; for example, an array of three objects yields three models.
                val model = gson.fromJson(jsonArray.getJSONObject(item).toString(), MoreOptionModel::class.java)
                listOptions.add(model)
            }

            // An empty array leaves the RecyclerView without an adapter, so the sheet shows no
            // rows.
            if (listOptions.size > 0) {
                val adapter = MoreOptionMenuAdapterKt(R.layout.raw_more_option, listOptions, activity)
                requireView().recyclerViewMenu.adapter = adapter
            }
        }
    }

    /**
     * Recyclerview menu Item click listener
     */
    fun setupItemClickListener() {
        requireView().recyclerViewMenu.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val item = listOptions[position]
                Logger.d("ITEM TYPE ${item.type}")
                // The choice is forwarded and the sheet dismissed only when the host is
                // NewsFeedActivity; under any other host a tap is just logged.
                if (activity != null && activity is NewsFeedActivity) {
                    (activity as NewsFeedActivity).moreOptionItemSelect(item)
                    dialog?.dismiss()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
        // Restores data from the arguments when the sheet is recreated and the field set by
        // newInstance is gone.
        arguments?.let { data = it.getString("data") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.more_option_menu_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener can be attached before the adapter exists because it reads listOptions only
        // when a tap happens.
        setupItemClickListener()
        loadOptions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         *
         * @param data JSON array of menu options
         * @return A new instance of fragment Bottom Sheet.
         */
        fun newInstance(data: String): MoreOptionMenuBottomSheetFragmentKt {
            val fragment = MoreOptionMenuBottomSheetFragmentKt()
            // data is kept in the field and in the arguments, which onCreate reads back if the
            // sheet is recreated; the sheet reads the field in onViewCreated.
            fragment.data = data
            fragment.arguments = Bundle().apply { putString("data", data) }
            return fragment
        }
    }
}
