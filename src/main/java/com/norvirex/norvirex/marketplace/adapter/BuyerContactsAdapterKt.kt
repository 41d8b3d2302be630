/*
 * Binds a list of buyer contact methods. Each row has a radio button and a detail area whose
 * fields depend on the row's key. Edits flow back into the backing items: the website box writes
 * selectionData on every keystroke and the spinner writes selectedActionIndex. convert then reads
 * those same items on each bind. selectPosition keeps a single row selected by flagging one item
 * and redrawing every row, while clicks on the title and radio are passed to the host as child
 * clicks.
 */
package com.norvirex.norvirex.marketplace.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.spinner.MaterialSpinner
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.BuyerContactTypeData
import logging.Logger
import utils.AppUtils

class BuyerContactsAdapterKt(layoutResId: Int, data: MutableList<BuyerContactTypeData>) :
    BaseQuickAdapter<BuyerContactTypeData, BaseViewHolder>(
        layoutResId,
        data
    ) {
    /**
     * Listeners are attached once per created holder rather than in convert, so a recycled view
     * does not pile up extra listeners. Each listener reads the holder's current adapter position
     * when it fires.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        val spinner = viewHolder.getView<MaterialSpinner>(R.id.spinnerActionButton)
        // Storing the index and redrawing the row lets convert apply it to the spinner and the
        // tvActionButton text.
        spinner.setOnItemSelectedListener { view, position, id, item ->
            data[viewHolder.adapterPosition].selectedActionIndex = position
            notifyItemChanged(viewHolder.adapterPosition)
        }

        val etWebsite = viewHolder.getView<EditText>(R.id.etWebsite)
        etWebsite.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // The typed text is copied into selectionData of the row now bound to this holder; a
            // negative position means the holder is not bound, so nothing is written. The setText
            // on etWebsite in convert also triggers this, copying the bound value back into the
            // same item.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val position = viewHolder.adapterPosition
                if (position < 0) return
                data[position].selectionData = etWebsite.text.toString()
            }

        })

        return viewHolder
    }

    override fun convert(holder: BaseViewHolder, item: BuyerContactTypeData?) {
        // item and isSelected are force-unwrapped here and below, so a null item or a null
        // isSelected throws.
        holder.setText(R.id.tvContactType, item!!.title)

        holder.setChecked(R.id.radioContactType, item.isSelected!!)
        // The country code is shown but can never be edited in this list.
        holder.setEnabled(R.id.etCountryCode, false)
        holder.addOnClickListener(R.id.tvContactType)
        holder.addOnClickListener(R.id.radioContactType)

        val spinner = holder.getView<MaterialSpinner>(R.id.spinnerActionButton)
        Logger.debug("Key ${item.key} Is Selected ${item.isSelected!!}")

        // A key not listed below changes none of the detail views' visibility.
        when (item.key) {
            "WHATSAPP_ME" -> {
                // In this adapter library setGone shows the view when the flag is true and removes
                // it when false. The details and phone layout therefore appear only while this row
                // is selected, and email, website and info text stay hidden.
                holder.setGone(R.id.lnrDetails, item.isSelected!!)
                holder.setGone(R.id.layoutPhoneNumber, item.isSelected!!)
                holder.setGone(R.id.ilEmail, false)
                holder.setGone(R.id.lnrWebsite, false)
                holder.setGone(R.id.tvInfoText, false)

                // Prefill order: a non-empty saved countryCode wins, together with the saved
                // number. Otherwise the signed-in user's country code is shown and the number
                // falls back to the user's mobile when selectionData is blank. For example,
                // countryCode "" with selectionData " " shows the user's code and mobile.
                // countryCode!! throws if it is null while a user exists.
                val currentUser = NorviRex.getInstance().currentUser
                if (currentUser != null) {
                    if (item.countryCode!!.isNotEmpty()) {
                        holder.setText(R.id.etCountryCode, item.countryCode)
                        holder.setText(R.id.etPhoneNumber, item.selectionData)
                    } else {
                        holder.setText(R.id.etCountryCode, currentUser.countryCode)
                        holder.setText(
                            R.id.etPhoneNumber, if (item.selectionData.isNullOrBlank()) {
                                currentUser.mobile
                            } else {
                                item.selectionData
                            }
                        )
                    }
                } else {
                    holder.setText(R.id.etCountryCode, item.countryCode)
                    holder.setText(R.id.etPhoneNumber, item.selectionData)
                }
            }

            "CHAT" -> {
                // CHAT has no input fields; only the info text follows selection.
                holder.setGone(R.id.lnrDetails, false)
                holder.setGone(R.id.tvInfoText, item.isSelected!!)
            }

            "CALL_ME" -> {
                // Same visibility and phone prefill rules as WHATSAPP_ME.
                holder.setGone(R.id.lnrDetails, item.isSelected!!)
                holder.setGone(R.id.layoutPhoneNumber, item.isSelected!!)
                holder.setGone(R.id.ilEmail, false)
                holder.setGone(R.id.lnrWebsite, false)
                holder.setGone(R.id.tvInfoText, false)

                val currentUser = NorviRex.getInstance().currentUser
                if (currentUser != null) {
                    if (item.countryCode!!.isNotEmpty()) {
                        holder.setText(R.id.etCountryCode, item.countryCode)
                        holder.setText(R.id.etPhoneNumber, item.selectionData)
                    } else {
                        holder.setText(R.id.etCountryCode, currentUser.countryCode)
                        holder.setText(
                            R.id.etPhoneNumber, if (item.selectionData.isNullOrBlank()) {
                                currentUser.mobile
                            } else {
                                item.selectionData
                            }
                        )
                    }
                } else {
                    holder.setText(R.id.etCountryCode, item.countryCode)
                    holder.setText(R.id.etPhoneNumber, item.selectionData)
                }

            }

            "EMAIL_ME" -> {
                holder.setGone(R.id.lnrDetails, item.isSelected!!)
                holder.setGone(R.id.ilEmail, item.isSelected!!)
                holder.setGone(R.id.layoutPhoneNumber, false)
                holder.setGone(R.id.lnrWebsite, false)
                holder.setGone(R.id.tvInfoText, false)
                holder.setText(R.id.etEmail, item.selectionData)
            }

            "WEBSITE" -> {
                holder.setGone(R.id.lnrDetails, item.isSelected!!)
                holder.setGone(R.id.lnrWebsite, item.isSelected!!)
                holder.setGone(R.id.layoutPhoneNumber, false)
                holder.setGone(R.id.tvInfoText, false)
                holder.setGone(R.id.ilEmail, false)
                // The spinner is refilled on every bind. The stored index is applied to the
                // spinner and the label only when it lies inside the list: an index of 3 with two
                // buttons skips both.
                spinner.setItems(item.actionButtons!!)
                if (item.selectedActionIndex!! < item.actionButtons!!.size) {
                    spinner.selectedIndex = item.selectedActionIndex!!
                    holder.setText(R.id.tvActionButton, item.actionButtons!![item.selectedActionIndex!!])
                }
                holder.setText(R.id.etWebsite, item.selectionData)
            }
        }

        // With no photo, imgIcon is left as it is.
        if (!item.photo.isNullOrEmpty()) {
            AppUtils.loadImage(
                mContext, item.photo, holder.getView<View>(R.id.imgIcon) as AppCompatImageView,
                true, true, -1, false, null, "", ""
            )
        }
    }

    /**
     * Makes position the only selected row and redraws every row so each one re-evaluates its
     * detail visibility. A position outside the list throws.
     */
    fun selectPosition(position: Int) {
        data[position].isSelected = true
        for (i in 0 until data.size) {
            if (i != position) {
                data[i].isSelected = false
            }
        }
        notifyDataSetChanged()
    }
}
