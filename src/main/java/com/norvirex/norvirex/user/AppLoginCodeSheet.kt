/*
 * Shows a bottom sheet with a one-time app login code fetched from the server, and lets the user
 * copy or share it. Once the view exists, fetchAppLoginCode requests the code using the device id
 * and access token. Its callback fills the title, description and code, and starts a
 * CountDownTimer when the expiry is still ahead. Each tick writes the remaining mm:ss, and the
 * finish dismisses the sheet. Copy and share read the code back from the displayed text, so they
 * see whatever the response wrote. All these callbacks share the nullable binding, which is
 * cleared together with the view.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.binding.AppCodeBottomSheetBinding
import app.api.ApiCallback
import app.api.ApiClient
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import logging.Logger
import utils.AppUtils
import java.util.concurrent.TimeUnit

class AppLoginCodeSheet : BottomSheetDialogFragment() {

    private var binding: AppCodeBottomSheetBinding? = null
    /**
     * Set only when the fetched expiry is still in the future, and cancelled in onDestroy.
     */
    var countDownTimer: CountDownTimer? = null
    var sourceTag = ""

    companion object {
        /**
         * Builds a new sheet and stores the caller's tag on it before it is shown.
         */
        fun create(sourceTag: String): AppLoginCodeSheet {
            return AppLoginCodeSheet().also {
                it.sourceTag = sourceTag
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.setOnShowListener { dialog ->
            // expand bottom sheet when it shows
            val shownDialog = dialog as BottomSheetDialog
            // The listener runs once the dialog is on screen, so the container can be found; if it
            // is absent, the sheet keeps its default collapsed state.
            val sheet: View? = shownDialog.findViewById(R.id.design_bottom_sheet)
            sheet?.let {
                val behavior =
                        BottomSheetBehavior.from(it)
                behavior.state =
                        BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = AppCodeBottomSheetBinding.inflate(inflater, container, false)
        return binding?.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts before the listeners are attached, and until the response arrives, copy
        // and share use whatever the code view holds from the layout.
        fetchAppLoginCode()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding?.btnShare?.setOnClickListener { shareLoginCode() }
        binding?.ivCopy?.setOnClickListener {
            try {
                // If activity is null, the cast throws and the catch below swallows it, so nothing
                // is copied and no toast appears.
                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE)
                        as ClipboardManager
                val clip = ClipData.newPlainText("Copied", binding?.tvAppCode?.text)
                clipboard.setPrimaryClip(clip)
                AppUtils.showToast(activity, getString(R.string.code_copied), 2, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun fetchAppLoginCode() {
        val call = NorviRex.apiService.getAppLoginCode(
                AppUtils.getDeviceId(activity),
            NorviRex.getInstance().accessToken2
        )

        ApiClient.enqueue("getAppLoginCode", call, object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // The progress bar is hidden on both error and success, before branching.
                binding?.progressBar?.visibility = View.GONE
                // On error only a log line is written: the texts stay as laid out and no timer
                // starts, so the sheet stays open until the user closes it.
                if (errorResponse != null) {
                    Logger.info("getAppLoginCode err $errorResponse")
                    return
                }

                try {
                    Logger.info("getAppLoginCode ${baseResponse?.jsonObject}")
                    val jsonObject = baseResponse?.jsonObject
                    binding?.tvTitle?.text = jsonObject?.optString("title")
                    binding?.tvDesc?.text = jsonObject?.optString("description")
                    binding?.tvAppCode?.text = jsonObject?.optString("app_code")
                    val millis = AppUtils.parseDateToMillis(
                            jsonObject?.optString("expiry_datetime"),
                            "yyyy-MM-dd'T'HH:mm:ss"
                    )
                    Logger.info("timer-----  ${System.currentTimeMillis()} $millis")
                    // Remaining lifetime in milliseconds: an expiry 90 seconds ahead gives about
                    // 90000 here, while a past expiry gives zero or less and no timer.
                    val timeDiff = millis - System.currentTimeMillis()
                    Logger.info("timer-----  $timeDiff")
                    if (timeDiff > 0) {
                        countDownTimer = createCountDownTimer(timeDiff)
                        countDownTimer?.start()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * Counts down to the code's expiry and closes the sheet when it runs out.
     */
    private fun createCountDownTimer(millisInFuture: Long) =
            object : CountDownTimer(millisInFuture, 1L) {
                // Splits the remaining milliseconds into whole minutes and leftover seconds, so
                // 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as "02:05". Minutes
                // are not wrapped at 60, so two hours shows "120:00".
                override fun onTick(millisUntilFinished: Long) {
                    var timeLeftFormatted = ""
                    val str = String.format(
                            "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(
                                        (TimeUnit.MILLISECONDS.toMinutes(
                                                millisUntilFinished
                                        ))
                                )
                    )

                    timeLeftFormatted += str
                    // The formatted time is inserted into the expires_in string, and that same
                    // substring is colored with red_link.
                    binding?.tvExpiresIn?.text = AppUtils.getColoredSpan(
                            activity,
                        getString(R.string.expires_in, timeLeftFormatted),
                        timeLeftFormatted,
                            ContextCompat.getColor(requireActivity(), R.color.red_link), 1f
                    )
                }

                override fun onFinish() {
                    // Dismissing the dialog also removes this DialogFragment, closing the sheet
                    // when the code expires.
                    dialog?.dismiss()
                }

            }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks so no tick or finish callback runs once the fragment is destroyed.
        countDownTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Callbacks arriving after the view is gone, such as a late API response or a timer tick,
        // find a null binding and skip their view updates.
        binding = null
    }

    private fun shareLoginCode() {

        try {
            // The share text embeds whatever the code view holds, so sharing before the response
            // arrives shares the layout's initial text.
            val text = getString(R.string.share_login_code_msg, binding?.tvAppCode?.text)
            val shareBottomSheetFragment = ShareBottomSheetFragment
                    .newInstance(null)

            val args = Bundle()
            args.putString("extra_share_type", "text/plain")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", text)
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", getString(R.string.app_code))
            args.putString("extra_share_content_name", getString(R.string.app_code))
            shareBottomSheetFragment.arguments = args
            // Shown through childFragmentManager, so the share sheet belongs to this sheet's
            // fragment hierarchy and is removed with it.
            shareBottomSheetFragment.show(childFragmentManager, shareBottomSheetFragment.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds the sheet in its own transaction committed with commitAllowingStateLoss, so calling
     * show after the host saved its state does not throw; such a commit can be lost if that saved
     * state is later restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
