/*
 * Shows a title and a list of insight cards read from a JSON object, then asks for confirmation.
 * Yes calls saveSettings on the host WagonWheelActivityKt, and No unchecks the given checkbox;
 * both then dismiss the sheet. newInstance passes the card data and checkbox directly and also
 * saves them in the arguments, which onViewCreated reads when the checkbox field is empty. The
 * dialog opens fully expanded, and show commits without a state check.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.DisableWagonInfoBottomSheetBinding
import com.norvirex.android.view.CheckBox
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.InsightVideos
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import org.json.JSONObject
import java.util.ArrayList

class InsightCardsBottomSheet : BottomSheetDialogFragment() {

    private var binding: DisableWagonInfoBottomSheetBinding? = null
    private var cardData: JSONObject? = null
    private var checkBox: CheckBox? = null
    /**
     * renderCards clears this list first, so rendering again does not add duplicates.
     */
    private val insightCards = ArrayList<InsightVideos>()

    companion object {
        // Both values are held in plain fields; the arguments keep the card JSON and the box's id, so
        // a sheet the system recreates reads them back.
        fun newInstance(cardData: JSONObject?, checkBox: CheckBox): InsightCardsBottomSheet {
            val fragment = InsightCardsBottomSheet()
            fragment.setCardData(cardData)
            fragment.setCheckBox(checkBox)
            fragment.arguments = Bundle().apply {
                putString("card_data", cardData?.toString())
                putInt("check_box_id", checkBox.id)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // On show, the sheet is expanded to full height instead of its peek height.
        dialog.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialogInterface)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DisableWagonInfoBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field is empty when the sheet was recreated without newInstance's setters. In that
        // case the JSON is parsed again and the box is looked up by id in the activity. If the id
        // is not in the current layout, No only dismisses.
        if (checkBox == null) {
            cardData = arguments?.getString("card_data")?.let { JSONObject(it) }
            checkBox = requireActivity().findViewById(requireArguments().getInt("check_box_id"))
        }
        renderCards()
        setupListeners()
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        // design_bottom_sheet is the Material BottomSheetDialog's container, whose behavior
        // controls the expanded state.
        val bottomSheet = (dialogInterface as BottomSheetDialog)
            .findViewById<View>(R.id.design_bottom_sheet)

        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    fun setupListeners() {
        binding?.btnYes?.setOnClickListener {
            (activity as WagonWheelActivityKt).saveSettings()
            dismiss()
        }
        binding?.btnNo?.setOnClickListener{
            checkBox?.isChecked = false
            dismiss()
        }
    }

    fun renderCards() {
        // A missing "title" gives an empty string; with no card data the title is set to null.
        binding?.tvTitle?.text = cardData?.optString("title")
        insightCards.clear()
        val cards = cardData?.optJSONArray("cards")
        if (cards != null && cards.length() > 0) {
            val gson = Gson()
            for (i in 0 until cards.length()) {
                // Each array element is turned into a string and parsed by Gson into an
                // InsightVideos object.
                val cardStr = cards.get(i).toString()
                val insightcards = gson.fromJson(cardStr, InsightVideos::class.java)
                insightCards.add(insightcards)
            }
            // If "cards" is missing or empty, no adapter is attached here.
            if(insightCards.isNotEmpty()) {
                val adapter = DisableWagonWheelInfoAdapter(R.layout.raw_image,insightCards)
                binding?.recyclerView?.adapter = adapter
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this,tag)
        // commitAllowingStateLoss lets the sheet be shown after the host has saved its state, but
        // the transaction can then be lost when the state is restored.
        ft.commitAllowingStateLoss()
    }

    fun setCheckBox(checkBox: CheckBox?) {
        this.checkBox = checkBox
    }

    fun setCardData(cardData: JSONObject?) {
        this.cardData = cardData
    }

}
