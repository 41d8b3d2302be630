/*
 * Handles the fielding wagon wheel API reply for MatchFieldingInsightFragment, writing parsed data
 * and view state straight into the fragment. The progress dialog is hidden first, whatever the
 * outcome. An API error and a failure while parsing both end in the same empty state: filter and
 * share icons hidden, the empty view shown and the ground drawing cleared. On success the JSON is
 * parsed into PlayerWagonWheelData and stored on the fragment, then used for the title, the
 * drawing and the insight view log.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.android.view.WagonWheelImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PlayerWagonWheelData
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * The dialog arrives wrapped in an ObjectRef, so the callback hides whatever dialog the reference
 * holds when the reply comes in.
 */
class WagonWheelDataCallback(private val dialog: Ref.ObjectRef<Dialog>,
                             private val fragment: MatchFieldingInsightFragment,
) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog.element)
        if (err != null) {
            Logger.d("getFieldingWagonWheelData err $err")
            fragment.requireView().findViewById<SquaredImageView>(R.id.ivFilterWagonWheel).visibility=View.GONE
            fragment.requireView().findViewById<SquaredImageView>(R.id.ivShareWagonWheel).visibility=View.GONE
            fragment.requireView().findViewById<LinearLayout>(R.id.layEmptyView).visibility=View.VISIBLE

            // An empty draw list and clearWagonData are both applied, so the ground shows no shots
            // left over from an earlier load.
            if(fragment.requireView().findViewById<WagonWheelImageView>(R.id.ivGround)!=null) {

                fragment.requireView().findViewById<WagonWheelImageView>(R.id.ivGround).setDrawDataAll(
                        ArrayList()
                )
                fragment.requireView().findViewById<WagonWheelImageView>(R.id.ivGround)
                        .clearWagonData()
            }
            return
        }
        try {
            fragment.gson = Gson()
            val data: Any = response!!.data
            Logger.d("getFieldingWagonWheelData $data")
            response!!.getJsonObject()
            // The parsed object is kept on the fragment and then passed to populateWagonWheelData
            // and logInsightView.
            fragment.playerWagonWheelData =
                    fragment.gson.fromJson(response.jsonObject.toString(), PlayerWagonWheelData::class.java)
            fragment.requireView().findViewById<TextView>(R.id.tvWagonWheel).text = fragment.playerWagonWheelData?.title
            fragment.populateWagonWheelData(fragment.playerWagonWheelData)

            fragment.logInsightView(fragment.playerWagonWheelData?.title)


        } catch (je: Exception) {
            je.printStackTrace()
            // This fallback reads the nullable view through safe calls, so it does nothing when
            // the fragment no longer has a view or a target view is absent.
            fragment.view?.let { v ->
                v.findViewById<SquaredImageView>(R.id.ivFilterWagonWheel)?.visibility=View.GONE
                v.findViewById<SquaredImageView>(R.id.ivShareWagonWheel)?.visibility=View.GONE
                v.findViewById<LinearLayout>(R.id.layEmptyView)?.visibility=View.VISIBLE
                v.findViewById<WagonWheelImageView>(R.id.ivGround)?.let { ground ->
                    ground.setDrawDataAll(ArrayList())
                    ground.clearWagonData()
                }
            }
        }
    }

}
