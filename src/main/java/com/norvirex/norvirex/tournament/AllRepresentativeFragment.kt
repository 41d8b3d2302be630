/*
 * Lists representatives in a vertical RecyclerView, using data passed in the fragment's arguments.
 * Tapping a row opens ServicesProfileActivity for that representative's service. The click path
 * does not go through an adapter callback: a BaseQuickAdapter item-touch listener reads the tapped
 * row straight from the adapter's data, and it acts only when that row has a positive service id.
 */
package com.norvirex.norvirex.tournament

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.model.RepresentativeListModel
import java.util.ArrayList

class AllRepresentativeFragment : Fragment() {

    var adapter: RepresentativesAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_all_representative, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.rvRepresentatives).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The fragment must be created with an arguments bundle, or the !! throws. If the bundle
        // has no "representativesData" list, the adapter stays null and the list shows nothing.
        val representativeList: ArrayList<RepresentativeListModel>? =
            arguments!!.getParcelableArrayList("representativesData")
        adapter =
            if (representativeList == null) null else
                RepresentativesAdapter(
                    R.layout.row_representatives,
                    representativeList,
                    activity!!
                )

        requireView().findViewById<RecyclerView>(R.id.rvRepresentatives).adapter = adapter
        // The listener works on touch events, so it receives whichever adapter is attached to the
        // RecyclerView. That is why the adapter is checked for null below.
        requireView().findViewById<RecyclerView>(R.id.rvRepresentatives).addOnItemTouchListener(object: OnItemClickListener(){
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // A row opens a profile only when there is data, the position is valid and
                // serviceId is present and positive. For example, serviceId 0 does nothing, while
                // serviceId 12 starts the activity.
                if(adapter!=null&&adapter.data.size>0&&position>=0&&!Utils.isEmptyString(
                        (adapter.data as ArrayList<RepresentativeListModel>)[position].serviceId.toString())
                    &&(adapter.data as ArrayList<RepresentativeListModel>)[position].serviceId!!>0){
                    val intent = Intent(activity, ServicesProfileActivity::class.java)
                    // The service id is passed under the key "ecosystemId", which is the key the
                    // profile screen is opened with here.
                    intent.putExtra("ecosystemId", (adapter.data as ArrayList<RepresentativeListModel>)[position].serviceId)
                    startActivity(intent)
                }
            }

        })
    }
}
