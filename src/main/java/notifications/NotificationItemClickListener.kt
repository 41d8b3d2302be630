/*
 * Handles taps on notification rows. It reads the tapped row from the fragment's adapter data and
 * ignores headers. An unread notification is marked read through the fragment, which opens its
 * target after the server answers; for a read one it builds the deep-link intent itself, with the
 * same type-specific extras, and opens it.
 */
package notifications

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.model.NotificationSection

import utils.AppUtils

class NotificationItemClickListener(private val fragment: NotificationFragment) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Positions with no data are ignored.
        if (fragment.adapter?.data?.get(position) == null) {
            return
        }

        val notificationSection = fragment.adapter?.data?.get(position) as NotificationSection
        if (notificationSection.isHeader) return

        val notificationModel = (fragment.adapter?.data?.get(position) as NotificationSection).t

        // The status is set to READ locally and the list redrawn at once, without waiting for
        // markAsRead's response.
        if (notificationModel.status.equals("UNREAD", true)) {
            // we have to mark this item as read
            fragment.markAsRead(notificationModel)
            notificationModel.status = "READ"
            fragment.adapter?.notifyDataSetChanged()
        } else {
            // The extras match markAsRead: ids for feed replies, the raw URL for dressing-room
            // orders, and a prefixed URL for dressing-room items when one is present.
            val intent = AppUtils.getDeepLinkIntent(fragment.activity, notificationModel.type, notificationModel.subType, notificationModel.id, notificationModel.mappingId, true, false, notificationModel.url)
            intent?.let {
                if (notificationModel.type.equals("REPLY_FEED_COMMENT", true)) {
                    it.putExtra("extra_post_feed_id", notificationModel.newsfeedId)
                    it.putExtra("extra_reply_id", notificationModel.replyId)

                } else if (notificationModel.type.equals("DRESSING_ROOM_ORDER", true)) {
                    it.putExtra("extra_url", notificationModel.url)
                } else if (notificationModel.type.equals("DRESSING_ROOM", true)) {
                    if (!AppUtils.isEmptyString(notificationModel.url))
                        it.putExtra("extra_url", AppUtils.getUrlWithPrefix(notificationModel.url))
                }

                fragment.startActivity(it)
                AppUtils.applyActivityTransition(fragment.activity, true)
            }
        }
    }

}
