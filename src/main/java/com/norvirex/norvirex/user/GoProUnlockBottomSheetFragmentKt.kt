/*
 * Shows a bottom sheet that promotes an upgrade. It fills a title, a description, two button
 * labels and a list of media items from a JSON object, and records each showing in app
 * preferences. The content comes in through newInstance. onCreate restores it from the arguments
 * when the field is empty. onCreateDialog builds a dialog that expands once shown, onCreateView
 * inflates the layout, and onViewCreated fills the views before wiring both buttons. Either button
 * closes the sheet, and the primary one first calls the host when that host is a NewsFeedActivity.
 */
package com.norvirex.norvirex.user

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProLearnMoreData
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.user.adapter.ProUnlockDialogAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class GoProUnlockBottomSheetFragmentKt : BottomSheetDialogFragment() {
    /**
     * Stays null when no content was given, and initData then leaves the inflated layout
     * untouched.
     */
    internal var jsonObject: JSONObject? = null
    internal var mediaList: ArrayList<ProLearnMoreData> = ArrayList()
    /**
     * Built in initData only while null, and attached to the RecyclerView at that moment.
     */
    internal var proUnlockDialogAdapter: ProUnlockDialogAdapter? = null

    companion object {
        /**
         * The content is held in this field and in the arguments, which onCreate reads back if the
         * sheet is recreated.
         */
        fun newInstance(goProContent: JSONObject?): GoProUnlockBottomSheetFragmentKt {
            val fragment = GoProUnlockBottomSheetFragmentKt()
            fragment.jsonObject = goProContent
            // Stored as a string because a Bundle cannot hold a JSONObject; null content stores a
            // null string.
            fragment.arguments = Bundle().apply { putString("go_pro_content", goProContent?.toString()) }
            return fragment
        }

        private fun onBecomeProClick(fragment: GoProUnlockBottomSheetFragmentKt, v: View) {
            // Any other host gets no upgrade call and the sheet just closes.
            if (fragment.activity is NewsFeedActivity) {
                (fragment.activity as NewsFeedActivity).goCricInsightsPro(
                        "UNLOCK_PRO_DIALOG",
                        "player"
                )
            }
            fragment.dismiss()
        }

        private fun onNotNowClick(fragment: GoProUnlockBottomSheetFragmentKt, v: View) {
            fragment.dismiss()
        }

        /**
         * The cast relies on onCreateDialog having built a BottomSheetDialog. If the Material
         * container view isn't found, the sheet keeps its default state.
         */
        private fun expandBottomSheet(dialogInterface: DialogInterface) {
            val d = dialogInterface as BottomSheetDialog
            val bottomSheet =
                    d.findViewById<View>(com.norvirex.norvirex.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Opens fully expanded instead of at the collapsed peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog exists, because onCreateDialog reads the resulting theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // After recreation the field starts as null, so the JSON is parsed again from the saved
        // string.
        if (jsonObject == null) {
            jsonObject = arguments?.getString("go_pro_content")?.let { JSONObject(it) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //Increase the height of bottomsheet
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Expansion waits for the show event, when the sheet's container view is in place.
        dialog.setOnShowListener { expandBottomSheet(it) }
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.go_pro_unlock_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps call requireView, which only works once the view exists, as it does from here
        // on.
        initData()
        setClickListeners()
    }

    fun initData() {
        // Every view creation stamps the current time and bumps the stored counter by one, so a
        // stored 2 becomes 3.
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                .putLong("key_last_pro_unlock_time", System.currentTimeMillis())
        val count = PreferenceUtil.getInstance(
                activity,
                AppConstants.APP_PREF
        ).getInteger("key_last_pro_unlock_limit")
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                .putInteger("key_last_pro_unlock_limit", count + 1)

        // With no content, or no media array or an empty one, the layout's own texts and an empty
        // list stay in place.
        jsonObject?.let { jsonObject ->
            if ((jsonObject.optJSONArray("media")?.length() ?: 0) > 0) {
                val gson = Gson()
                val jsonArray =
                        jsonObject.optJSONArray("media")
                val type =
                        object :
                                TypeToken<ArrayList<ProLearnMoreData?>?>() {}.type
                // Gson maps each array element onto a ProLearnMoreData by matching field names.
                mediaList = gson.fromJson(jsonArray.toString(), type)

                if (proUnlockDialogAdapter == null) {
                    proUnlockDialogAdapter =
                            ProUnlockDialogAdapter(
                                    R.layout.raw_unlock_pro_dialog_items,
                                    mediaList
                            )
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                            proUnlockDialogAdapter
                }

                // The title is fixed text, while the next three labels come from keys in the
                // content.
                requireView().findViewById<TextView>(R.id.tvTitle).text =
                        "Become a better cricketer."
                requireView().findViewById<TextView>(R.id.tvDescription).text =
                        jsonObject.optString("plan_note")
                requireView().findViewById<TextView>(R.id.tvBecomePro).text =
                        jsonObject.optString("primary_button_text")
                requireView().findViewById<TextView>(R.id.tvNotNow).text =
                        jsonObject.optString("secondary_button_text")
            }
        }
    }

    fun setClickListeners() {
        // The click handlers live in the companion, so the fragment passes itself in.
        requireView().findViewById<TextView>(R.id.tvBecomePro).setOnClickListener {
            onBecomeProClick(this, it)
        }

        requireView().findViewById<TextView>(R.id.tvNotNow).setOnClickListener {
            onNotNowClick(this, it)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun show(manager: FragmentManager, tag: String?) {
        // Committing with state loss allowed means calling this after the host saved its state
        // won't throw, but the added sheet can be lost on restore.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
