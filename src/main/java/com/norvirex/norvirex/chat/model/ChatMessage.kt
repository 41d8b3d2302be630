/*
 * Holds one chat message that Gson fills from JSON under the names given in the annotations.
 * Fields without an annotation use their own names. getItemType returns viewItemType, which tells
 * the multi-type adapter which row to draw.
 */
package com.norvirex.norvirex.chat.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

class ChatMessage : MultiItemEntity {
    @SerializedName("conversation_id")
    var conversationId: Long? = 0

    @SerializedName("text")
    var text: String? = ""

    @SerializedName("to_id")
    var toId: Int? = 0

    @SerializedName("from_id")
    var fromId: Int? = 0

    @SerializedName("created_date")
    var createdDate: String? = ""

    @SerializedName("_id")
    var id: String? = ""

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("profile_photo")
    var profilePhoto: String? = ""

    @SerializedName("is_deleted")
    var isDeleted: Int? = 0

    @SerializedName("is_read")
    var isRead: Int? = 0

    /**
     * Picks the row type. Set it to CHAT_MY_MSG or CHAT_OTHER_MSG; it stays 0 until something
     * assigns it.
     */
    var viewItemType = 0
    var deviceId: String = ""
    var ipAddress: String = ""
    var topic: String = ""
    var chatMessageType: String = "TEXT"

    override fun getItemType(): Int {
        return viewItemType
    }

    companion object {
        /**
         * Static chat type
         */
        var CHAT_MY_MSG = 1
        var CHAT_OTHER_MSG = 2
    }
}
