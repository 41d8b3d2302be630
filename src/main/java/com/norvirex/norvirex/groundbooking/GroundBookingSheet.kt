/*
 * Shows a bottom sheet that offers three ways to add a status to a ground slot: available slots,
 * text or photos. The slot and story settings are set through newInstance or the setters. Once the
 * view exists, the title, description and note are filled from the settings. On confirm, the
 * checked option opens a SlotBookingBottomSheet or calls the hosting BookAGroundListActivityKt,
 * and then the sheet closes. If no option is checked, the sheet highlights the options and stays
 * open. The binding exists only between onCreateView and onDestroyView, so every use of it goes
 * through a safe call.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AddStorySettingForGround
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.BookGroundAddStatusBottomSheetBinding
import logging.Logger
import utils.AppUtils
import animation.AnimationUtils2

class GroundBookingSheet : BottomSheetDialogFragment() {

    private var binding: BookGroundAddStatusBottomSheetBinding? = null
    /**
     * Held only in fields; this class never writes slot or storySetting to fragment arguments or
     * saved state.
     */
    private var slot: SlotPerDayData? = null
    private var storySetting: AddStorySettingForGround? = null

    companion object {
        fun newInstance(
            slot: SlotPerDayData?,
            storySetting: AddStorySettingForGround?
        ): GroundBookingSheet = GroundBookingSheet().apply {
            setSlot(slot)
            setStorySetting(storySetting)
        }
    }

    fun setStorySetting(storySetting: AddStorySettingForGround?) {
        this.storySetting = storySetting
    }

    fun setSlot(slot: SlotPerDayData?) {
        this.slot = slot
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog runs, so that the theme passed to
        // BottomSheetDialog is this bottom-sheet style.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Expansion waits for the show event, because the sheet's container view is only found
        // once the dialog is shown.
        dialog.setOnShowListener { expandBottomSheet(it) }
        return dialog
    }

    // Opens the sheet fully expanded once the dialog is shown
    private fun expandBottomSheet(di: DialogInterface) {
        // design_bottom_sheet is the container id that Material's BottomSheetDialog uses; if it is
        // not found, the sheet keeps its default state.
        val designInformation =
            (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        designInformation?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BookGroundAddStatusBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding?.nextButton?.setOnClickListener { view-> onConfirmClicked(view) }
        binding?.cancelButton?.setOnClickListener { view-> onCancelClick(view) }
    }

    private fun bindTexts() {
        binding?.apply {
            titleText.text = storySetting?.title
            // A null description or note becomes an empty string, so the text view is cleared
            // rather than given null HTML.
            descriptionText.text = Html.fromHtml(storySetting?.description ?: "")
            noteText.text = Html.fromHtml(storySetting?.note ?: "")
        }
    }



    /**
     * This replaces the default show so that the commit does not throw when state is already
     * saved; the transaction can then be lost if the activity is restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    private fun onConfirmClicked(view: View) {
        // Checks run in a fixed order (slots, then text, then photos), and only the first checked
        // option acts.
        if (binding?.availableSlotsRadio?.isChecked == true) {
            val dialog =
                SlotBookingBottomSheet.newInstance(
                    slot,
                    storySetting,
                    SlotBookingBottomSheet.ContainerContentType.PUBLISH_STORE
                )
            dialog.isCancelable = true
            activity?.supportFragmentManager?.let { dialog.show(it, "fragment_alert") }
        } else if (binding?.textRadio?.isChecked == true) {
            // If the host is not a BookAGroundListActivityKt, the text option does nothing, yet
            // the sheet is still dismissed below.
            if (activity is BookAGroundListActivityKt) {
                (activity as BookAGroundListActivityKt).openAddTextStatus(slot, storySetting)
            }
        } else if (binding?.photosRadio?.isChecked == true) {
            if (activity is BookAGroundListActivityKt) {
                (activity as BookAGroundListActivityKt).openAddPhotoStatus(slot, storySetting)
            }
        } else {
            // Nothing selected: highlight and shake the options
            AppUtils.setColors(binding?.ballTypeGroup, ContextCompat.getColor(requireActivity(),R.color.orange_dark), ContextCompat.getColor(requireActivity(),R.color.white))
            // The group shakes for 500 ms, and the return skips dismiss so the user can still
            // choose.
            binding?.ballTypeGroup?.let { AnimationUtils2.startAnimation(it, "ATTENTION_SHAKE", 500L, null) }
            return
        }
        dismiss()

    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * The launcher is registered when the fragment is constructed, which meets the rule that
     * registration happens before the fragment is created.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResult(result)
        }

    private fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK is logged; any other result code is ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            Logger.log("here--- received ")
        }
    }

}
