package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RateMatchOfficialBottomSheetBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.GiveRating
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.MatchEcoSystemRateModel
import com.norvirex.norvirex.model.MatchOfficials
import com.orhanobut.logger.Logger
import utils.AppUtils

/**
 * The "rate here" sheet of the scorecard summary: the ground of the match (rating, comment,
 * submit) and the match officials, each rated through WriteReviewFromScorecardFragment.
 *
 * Shown with the summary's child fragment manager, so the parent fragment (a ReviewListener)
 * hears about a successful rating and drops its cached model.
 */
class RateMatchOfficialBottomSheetFragmentKt : BottomSheetDialogFragment(), ReviewListener {

    companion object {
        private const val ARG_MATCH_ID = "match_id"

        /** The model is kept on the instance (it is not Parcelable); a null model shows an empty sheet. */
        @JvmStatic
        fun newInstance(matchId: Int, model: MatchEcoSystemRateModel?): RateMatchOfficialBottomSheetFragmentKt {
            val fragment = RateMatchOfficialBottomSheetFragmentKt()
            val bundle = Bundle()
            bundle.putInt(ARG_MATCH_ID, matchId)
            fragment.arguments = bundle
            fragment.model = model
            return fragment
        }
    }

    private var binding: RateMatchOfficialBottomSheetBinding? = null
    private var model: MatchEcoSystemRateModel? = null
    private var matchId = -1
    private var officialsAdapter: MatchOfficialsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = RateMatchOfficialBottomSheetBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        matchId = arguments?.getInt(ARG_MATCH_ID, -1) ?: -1
        // After process death the model is gone; there is nothing to rate then.
        if (model == null) {
            dismissAllowingStateLoss()
            return
        }
        bindGround()
        bindOfficials()
    }

    private fun bindGround() {
        val b = binding ?: return
        val data = model ?: return
        if (data.groundId <= 0) {
            b.lnrGround.visibility = View.GONE
            return
        }
        b.lnrGround.visibility = View.VISIBLE
        b.tvName.text = data.groundName ?: ""
        Utils.setImageFromUrl(activity, data.groundPhoto, b.ivImage, false, false, R.drawable.background_gray_fill, false, null, "", "")
        if (data.userRating > 0)
            b.ratingBar.rating = data.userRating
        if (!data.userComment.isNullOrEmpty())
            b.edtComment.setText(data.userComment)
        b.btnSubmit.setOnClickListener { submitGroundRating() }
    }

    private fun bindOfficials() {
        val b = binding ?: return
        val officials: MutableList<MatchOfficials> = model?.matchOfficials ?: ArrayList()
        if (officials.isEmpty()) {
            b.recyclerView.visibility = View.GONE
            return
        }
        b.recyclerView.visibility = View.VISIBLE
        b.recyclerView.layoutManager = LinearLayoutManager(activity)
        val adapter = MatchOfficialsAdapter(R.layout.raw_match_official, officials, activity)
        // Shows the rate / edit button of each official.
        adapter.isEditable = true
        b.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(a: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            }

            override fun onItemChildClick(a: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(a, view, position)
                if (view?.id == R.id.tvRate && position >= 0 && position < officials.size)
                    openOfficialReview(officials[position])
            }
        })
        officialsAdapter = adapter
        b.recyclerView.adapter = adapter
    }

    private fun openOfficialReview(official: MatchOfficials) {
        if (NorviRex.getInstance().isLoggedOut) {
            activity.showBottomWarningBar(getString(R.string.please_login_msg))
            return
        }
        val dialog = WriteReviewFromScorecardFragment.newInstance("")
        val bundle = Bundle()
        bundle.putParcelable("extra_popup_data", official)
        bundle.putString("dialog_title", getString(R.string.rate_and_review))
        bundle.putInt("match_id", matchId)
        bundle.putBoolean("is_tournament_edit", official.userRatingId > 0)
        dialog.arguments = bundle
        dialog.isCancelable = false
        // Shown from this sheet's child manager, so the dialog reports back here.
        dialog.show(childFragmentManager, "fragment_alert")
    }

    private fun submitGroundRating() {
        val b = binding ?: return
        val data = model ?: return
        if (NorviRex.getInstance().isLoggedOut) {
            activity.showBottomWarningBar(getString(R.string.please_login_msg))
            return
        }
        if (b.ratingBar.rating <= 0f) {
            activity.showBottomWarningBar(getString(R.string.rate_and_review))
            return
        }
        val request = GiveRating(b.ratingBar.rating, data.groundServiceType, data.groundId,
                data.userRatingId, b.edtComment.text?.toString()?.trim() ?: "", matchId)
        val progress = AppUtils.showProgressDialog(activity, true)
        b.btnSubmit.isEnabled = false
        ApiCallManager.enqueue("giveGroundRate", NorviRex.apiService.giveRating(Utils.udid(requireContext()),
                NorviRex.getInstance().accessToken2, request), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                try {
                    progress?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (!isAdded)
                    return
                binding?.btnSubmit?.isEnabled = true
                if (err != null) {
                    Logger.d("giveGroundRate err $err")
                    activity.showBottomErrorBar(err.message ?: "")
                    return
                }
                Logger.d("giveGroundRate $response")
                onSuccessfulReview()
            }
        })
    }

    /** A rating went through (the ground here, or an official's dialog): tell the summary and close. */
    override fun onSuccessfulReview() {
        (parentFragment as? ReviewListener)?.onSuccessfulReview()
        if (isAdded)
            dismissAllowingStateLoss()
    }

    override fun onSuccessfulReply() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
