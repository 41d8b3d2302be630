/*
 * Fetches statistics for one ground and shows them in two grids of StatesAdapter cards, one for
 * the "stats" array and one for "average_score". setData stores the id and starts the request. The
 * callback hides the progress dialog, then either shows the error or parses the response's data as
 * JSON. Because the callback writes into the fragment's view, setData must be called after
 * onCreateView has inflated the layout.
 */
package com.norvirex.norvirex.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.StatesAdapter
import com.norvirex.norvirex.model.StatesModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONObject

class GroundStatsFragmentKt: Fragment() {
    /**
     * Last id passed to setData; only written in this class.
     */
    var groundId=0

    fun getAssociationGrounds(id:Int) {
        // The dialog is kept in this variable so the callback can hide it on both the error path
        // and the success path.
        var pDialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "get-award-list",
            NorviRex.apiService.getGroundStatistics(Utils.udid(activity),NorviRex.getInstance().getAccessToken2(),id),
            object : CallbackAdapter(){
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Hidden first so that an early return on error, or an exception while
                    // parsing, never leaves the dialog showing.
                    Utils.hideProgress(pDialog)
                    err?.let{
                        Logger.d("err $it")
                        activity?.showBottomErrorBar(it.message)
                        return
                    }
                    try{
                        // Expects data to serialise to an object that holds a "statistics" object;
                        // a null response or a missing key throws and goes to the catch.
                        val jsonObject= JSONObject(response!!.data.toString()).getJSONObject("statistics")
                        Logger.d("JSON DATA:${jsonObject}")
                        // getJSONArray throws when the key is absent, so the null check below
                        // never sees null; a missing "stats" array skips both grids.
                        val jsonArrayStates=jsonObject.getJSONArray("stats")
                        val gson = Gson()
                        val listTeamData = ArrayList<StatesModel>()
                        if (jsonArrayStates != null && jsonArrayStates.length() > 0) {
                            for (i in 0 until jsonArrayStates.length()) {
                                val jsonObject1 = jsonArrayStates.getJSONObject(i)
                                // Each array element is turned back into a string and mapped to
                                // StatesModel by Gson.
                                val teamList = gson.fromJson(
                                    jsonObject1.toString(),
                                    StatesModel::class.java
                                )
                                listTeamData.add(teamList)
                                Logger.e("Stat Data is:$jsonObject1")
                            }
                        }

                        val gridLayoutManager: GridLayoutManager
                        // The column count comes from Utils.calculateNoOfColumns with 120, and
                        // both grids use it.
                        gridLayoutManager = GridLayoutManager(activity, Utils.calculateNoOfColumns(activity,120))
                        // view is read when the response arrives; if the fragment's view is gone
                        // by then, this throws and the catch reports it.
                        view!!.findViewById<RecyclerView>(R.id.rvStats).setLayoutManager(gridLayoutManager);
                        val mAdapter = StatesAdapter(activity, R.layout.raw_player_states, listTeamData)
                        view!!.findViewById<RecyclerView>(R.id.rvStats).setAdapter(mAdapter)


                        // The stats grid is already attached by now, so if "average_score" is
                        // missing the stats still show and the error bar reports the exception.
                        val jsonArrayAverageScore = jsonObject.getJSONArray("average_score")
                        val listAvgScoreData = ArrayList<StatesModel>()
                        if (jsonArrayAverageScore != null && jsonArrayAverageScore.length() > 0) {
                            for (i in 0 until jsonArrayAverageScore.length()) {
                                val jsonObject1 = jsonArrayAverageScore.getJSONObject(i)
                                val teamList = gson.fromJson(
                                    jsonObject1.toString(),
                                    StatesModel::class.java
                                )
                                listAvgScoreData.add(teamList)
                                Logger.e("Average Score Data is:$jsonObject1")
                            }
                        }

                        val gridLayoutManagerAvgScore  = GridLayoutManager(activity,Utils.calculateNoOfColumns(activity,120))
                        view!!.findViewById<RecyclerView>(R.id.rvAverageScore).setLayoutManager(gridLayoutManagerAvgScore);
                        val mAdapterAvg = StatesAdapter(activity, R.layout.raw_player_states, listAvgScoreData)
                        view!!.findViewById<RecyclerView>(R.id.rvAverageScore).setAdapter(mAdapterAvg)
                    }
                    catch (e:Exception) {
                        e.printStackTrace()
                        activity?.showBottomErrorBar(e.message ?: e.toString())
                    }
                }
            }
        )
        
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ground_stats, container, false)
    }

    fun setData(groundId: Int) {
        this.groundId=groundId
        // Each call sends a new request for the given id.
        getAssociationGrounds(groundId)
    }

}
