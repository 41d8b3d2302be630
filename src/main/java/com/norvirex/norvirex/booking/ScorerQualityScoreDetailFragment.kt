/*
 * Shows a dialog with a scorer's quality score breakdown. In onViewCreated it reads the id, score,
 * name and a JSON array string from the arguments, then sets the title and subtitle. It then
 * parses each array element with Gson into ScorerLeaderboardDetails and hands the list to
 * ScorerSQSDetailsAdapter on the RecyclerView. show is overridden to add the dialog through a
 * transaction that allows state loss.
 */
package com.norvirex.norvirex.booking

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ScorerLeaderboardDetails
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.dialog_sqs_detail_fragment.*
import org.json.JSONArray
import org.json.JSONException

class ScorerQualityScoreDetailFragment : DialogFragment() {
    var serviceId = 0
    var sqsScore = ""
    var name = ""
    var json: String = ""
    /**
     * loadSqsDetails appends the parsed rows to this list.
     */
    var sqsDetails = java.util.ArrayList<ScorerLeaderboardDetails>()

    fun loadSqsDetails() {
        // Any parse failure is only printed, and the list is then left without an adapter.
        try {
            // json must hold a JSON array; the default empty string throws here and falls into the
            // catch, so no rows are shown.
            var jsonObject = JSONArray(json)
            Logger.d("getServicesDetails " + jsonObject)
            //loading json data
            val gson = Gson()
            for (i in 0 until jsonObject.length()) {
                // Each element is turned back into a string so that Gson can map it onto the model
                // class.
                val ecosystemDetail = gson.fromJson(jsonObject.getJSONObject(i).toString(), ScorerLeaderboardDetails::class.java)
                sqsDetails.add(ecosystemDetail)
            }

            // The adapter is attached only when at least one row was parsed.
            if (sqsDetails.size > 0) {
                val adapter = ScorerSQSDetailsAdapter(R.layout.raw_scorer_leaderboard_detail, sqsDetails)
                recycleView.adapter = adapter
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the title bar and applies the DialogStyle theme.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    companion object {
        fun newInstance(): ScorerQualityScoreDetailFragment {
            return ScorerQualityScoreDetailFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background lets the inflated layout define the dialog's visible
        // shape.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_sqs_detail_fragment, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the defaults remain: id 0 and empty strings, which produce no rows.
        if (arguments != null) {
            serviceId = requireArguments().getInt("ecosystemId")
            sqsScore = requireArguments().getString("extra_sqs_score", "")
            name = requireArguments().getString("extra_scorer_name", "")
            json = requireArguments().getString("json_data", "")
        }

        tvTitle.text = name
        tvSubTitle.text = getString(R.string.scorer_sqs_score, sqsScore)


        btnClose.setOnClickListener {
            val dialog = dialog
            dialog?.dismiss()
        }
        // This must run after the arguments are read, since json is filled above.
        loadSqsDetails()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Committing with state loss allowed means showing the dialog after the host has saved its
        // state does not throw, but the dialog may not be restored.
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
