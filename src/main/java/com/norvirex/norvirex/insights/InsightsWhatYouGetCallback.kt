/*
 * Handles the response of the insights "what you get" request for the AB-testing pro screen. It
 * hides the progress dialog, parses the returned JSON array into the activity's learn-more list,
 * and keeps only the entries whose type is "PLAYER". On the first non-empty response it builds the
 * list adapter and attaches a child-click handler to the RecyclerView. Later responses only swap
 * the adapter's data. In the handler, the go-pro button forwards to the activity's payment button,
 * and the sample button opens a sample insights screen picked by the entry's type.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.ProLearnMoreData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import java.lang.reflect.Type
import java.util.Locale

class InsightsWhatYouGetCallback(
    private val dialog: Dialog,
    private val activity: GoProABTestingActivityKtV2
) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
        // Runs before the error check, so the dialog is dismissed on both failure and success.
        Utils.hideProgress(dialog)
        if (err != null) {
            // Errors are only logged, so the list and adapter keep their previous contents.
            Logger.d("getInsightsWhatYouGetData err $err")
        } else {
            // On this path the code expects result to be present whenever err is null.
            Logger.d("getInsightsWhatYouGetData ${result!!.data}")
            try {
                val jsonArray: JSONArray? = result.jsonArray
                // A null or empty array skips everything below, so the screen keeps whatever it
                // showed before.
                if (jsonArray != null && jsonArray.length() > 0) {
                    val gson = Gson()
                    activity.learnMoreList.clear()
                    // The TypeToken keeps the generic element type, so Gson builds
                    // ProLearnMoreData objects instead of generic maps.
                    val questionsType: Type = object : TypeToken<ArrayList<ProLearnMoreData?>?>() {}.type
                    activity.learnMoreList = gson.fromJson(jsonArray.toString(), questionsType)

                    val filteredItems = ArrayList<ProLearnMoreData>()
                    for (item in activity.learnMoreList) {
                        // The match is exact and case-sensitive: "PLAYER" is kept, while "player"
                        // or "Player" is dropped.
                        if (item.type.equals("PLAYER")) {
                            filteredItems.add(item)
                        }
                    }



                    // The adapter is null only before the first successful response. The touch
                    // listener is therefore added just once, and later calls take the setNewData
                    // branch instead.
                    if (activity.proLearnMoreAdapterKt == null) {
                        activity.proLearnMoreAdapterKt =
                            LearnMoreABTestingAdapter(
                                activity,
                                R.layout.raw_learnmore_main_ab_testing,
                                filteredItems
                            )
                        activity.findViewById<RecyclerView>(R.id.rvList).adapter = activity.proLearnMoreAdapterKt

                        activity.findViewById<RecyclerView>(R.id.rvList).addOnItemTouchListener(object : OnItemClickListener() {
                            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                                super.onItemChildClick(adapter, view, position)
                                // The cast runs before the clicked view is checked, so it happens
                                // for every child click.
                                val data: ProLearnMoreData = adapter?.getItem(position) as ProLearnMoreData

                                if (view != null && view.id == R.id.btnGoPro) {
                                    // Reuses whatever the payment button's click handler does,
                                    // rather than starting payment here.
                                    activity.findViewById<Button>(R.id.btnMakePayment).callOnClick()
                                } else if (view?.id == R.id.btnSample) {

                                    // Lowercasing makes the checks below case-insensitive, e.g.
                                    // "PLAYER" becomes "player" and matches the first branch.
                                    val type: String = data.type.toString().lowercase(Locale.getDefault())
                                    // These four types all open the same player screen, keyed by
                                    // playerId.
                                    if (type == "batting" || type == "bowling" || type == "compare" || type == "player") {
                                        val i = Intent(activity, PlayerInsighsActivity::class.java)
                                        i.putExtra("playerId", data.id)

                                        i.putExtra("pro_from_tag", "Sample")
                                        i.putExtra("isSample", true)
                                        activity.startActivity(i)
                                        Utils.activityChangeAnimationSlide(activity, true)

                                    } else if (type == "team") {
                                        val i = Intent(activity, TeamInsighsActivity::class.java)
                                        // The team id is sent as a String, while the other
                                        // branches put data.id in directly.
                                        i.putExtra("teamId", data.id.toString())
                                        i.putExtra("pro_from_tag", "Sample")
                                        i.putExtra("isSample", true)
                                        activity.startActivity(i)
                                        Utils.activityChangeAnimationSlide(activity, true)

                                    } else if (type == "past_match" || type == "match") {
                                        val i = Intent(activity, PastMatchInsightActivityKT::class.java)
                                        i.putExtra("match_id", data.id)
                                        i.putExtra("isSample", true)
                                        i.putExtra("pro_from_tag", "Sample")
                                        activity.startActivity(i)
                                        Utils.activityChangeAnimationSlide(activity, true)

                                    } else if (type == "tournament") {
                                        val i = Intent(activity, TournamentInsightsActivityKt::class.java)
                                        i.putExtra("isSample", true)
                                        i.putExtra("tournament_id", data.id)
                                        i.putExtra("title", "Tournament Insights")
                                        i.putExtra("pro_from_tag", "Sample")
                                        activity.startActivity(i)
                                        Utils.activityChangeAnimationSlide(activity, true)

                                    } else if (type == "GROUND".lowercase(Locale.getDefault())) {
                                        val i = Intent(activity, GroundInsightsActivityKt::class.java)
                                        i.putExtra("isSample", true)
                                        i.putExtra("extra_ground_id", data.id)
                                        i.putExtra("extra_ground_name", "Ground Insights")
                                        i.putExtra("pro_from_tag", "Sample")
                                        activity.startActivity(i)
                                        Utils.activityChangeAnimationSlide(activity, true)
                                    }
                                }
                            }

                            // Left empty, so tapping a row itself has no effect and only child
                            // views react.
                            override fun onSimpleItemClick(
                                adapter: BaseQuickAdapter<*, *>,
                                view: View,
                                position: Int
                            ) {
                            }
                        })
                    } else {
                        // Later responses replace the adapter's rows with the newly filtered list.
                        activity.proLearnMoreAdapterKt?.setNewData(filteredItems)
                    }



                }
            } catch (e: JSONException) {
                // A JSONException is only printed, so the screen is left as it was when the
                // exception was thrown.
                e.printStackTrace()
            }
        }
    }
}
