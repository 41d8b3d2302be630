/*
 * Binds NotificationCategory rows in one of two modes chosen by showSwitch: name and description
 * with a switch bound to isActive, or category name with a photo or default image. Both a switch
 * change and toggleItem write isActive directly onto the shared category objects, which is how the
 * settings screen collects the user's choices. switchEnabled controls whether switches respond and
 * whether row toggles do anything.
 */
package com.norvirex.norvirex.notification

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.NotificationCategory
import utils.AppUtils

class NotificationSettingsAdapter(
    val notifications: List<NotificationCategory>,
    var showSwitch: Boolean
) : BaseQuickAdapter<NotificationCategory, BaseViewHolder>(
    R.layout.raw_notification_settings, notifications
) {
    /**
     * convert reads this only at bind time, and setSwitchEnabled does not notify, so a change
     * affects only rows bound afterwards.
     */
    private var switchEnabled: Boolean = true

    override fun convert(helper: BaseViewHolder, category: NotificationCategory) {
        if (showSwitch) {
            val switchView = helper.getView<SwitchCompat>(R.id.switchNotification)
            // Switch mode sets the switch, icon and arrow visibility the opposite way to the image
            // mode below.
            helper.setGone(R.id.switchNotification, true)
            helper.setGone(R.id.ivIcon, false)
            helper.setGone(R.id.ivArrow, false)
            helper.setText(R.id.tvNotificationType, category.subCategoryName)
            helper.setText(R.id.tvNotificationSubType, category.subCategoryDesc)
            switchView.isEnabled = switchEnabled
            switchView.isClickable = switchEnabled
            switchView.isChecked = category.isActive
            // The listener finds the row through the holder's current adapter position instead of
            // capturing category, so it still updates the right item after the holder is recycled.
            switchView.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                this.onSwitchChanged(
                    helper,
                    buttonView!!,
                    isChecked
                )
            }
        } else {
            helper.setGone(R.id.ivIcon, true)
            helper.setGone(R.id.ivArrow, true)
            val ivCity = helper.getView<SquaredImageView>(R.id.ivIcon)
            helper.setText(R.id.tvNotificationType, category.categoryName)
            helper.setText(R.id.tvNotificationSubType, category.subCategoryName)
            // An empty photo loads the default_player drawable; otherwise the photo URL is loaded
            // with -1 passed in that argument's place.
            if (AppUtils.isEmptyString(category.photo)) {
                AppUtils.loadImage(
                    mContext,
                    "",
                    ivCity,
                    true,
                    true,
                    R.drawable.default_player,
                    false,
                    null,
                    "",
                    ""
                )
            } else {
                AppUtils.loadImage(
                    mContext,
                    category.photo,
                    ivCity,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }
        }
    }


    private fun onSwitchChanged(
        helper: BaseViewHolder,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        val position = helper.adapterPosition
        val notification = data[position]
        notification.isActive = isChecked
    }

    /**
     * Does nothing while switches are disabled; otherwise notifyItemChanged rebinds the row so the
     * switch shows the flipped value.
     */
    fun toggleItem(position: Int) {
        if (switchEnabled) {
            val notification = data[position]
            notification.isActive = !notification.isActive
            notifyItemChanged(position)
        }
    }

    fun isSwitchEnabled(): Boolean {
        return switchEnabled
    }

    fun setSwitchEnabled(enabled: Boolean) {
        this.switchEnabled = enabled
    }
}
