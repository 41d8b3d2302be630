/*
 * Binds chat messages into a list through BaseMultiItemQuickAdapter, using a right-hand layout for
 * the user's own messages and a left-hand layout for the other side's. For every row, convert sets
 * the text and a time label. It then turns messages tagged with a phone number, e-mail or web
 * address into span text with a click listener. Next it restyles deleted messages, and last it
 * dims the row when the shared chatUser record is blocked. Later steps overwrite what earlier
 * steps set on the same view, so their order decides what shows.
 */
package com.norvirex.norvirex.chat.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.SpannableString;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.chat.model.ChatUserMessage;

import androidx.core.content.ContextCompat;

import kotlin.text.StringsKt;

import java.util.List;

import utils.AppUtils;

import com.norvirex.norvirex.chat.model.ChatMessage;

public final class ChatAdapter extends BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder> {
    public final Context context;
    /**
     * Same list reference that is passed to super(data).
     */
    public final List<ChatMessage> items;
    /**
     * Conversation partner record, read again on every bind, so a new value or a changed isBlock
     * flag shows only after rows are bound again; null leaves rows at full opacity.
     */
    public ChatUserMessage chatUser;

    public ChatAdapter(Context context, List<ChatMessage> data, ChatUserMessage chatUser) {
        super(data);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");

        this.chatUser = chatUser;

        ChatMessage.Companion messageType = ChatMessage.Companion;
        // Registers the two view types, and getItemViewType in convert returns one of these values
        // to pick the branch that fills the row.
        addItemType(messageType.getCHAT_MY_MSG(), R.layout.raw_chat_right);
        addItemType(messageType.getCHAT_OTHER_MSG(), R.layout.raw_chat_left);

        this.items = data;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ChatMessage item) {
        ChatMessage.Companion messageType = ChatMessage.Companion;

        // Both branches do the same work: when isValidDate accepts the parsed createdDate, the
        // label shows hour:minute with AM/PM (a stamp at 14:05 shows as 02:05 PM); otherwise it
        // shows day/month.
        if (helper.getItemViewType() == messageType.getCHAT_OTHER_MSG()) {
            helper.setText(R.id.tvMsg, item != null ? item.getText() : null);

            if (AppUtils.isValidDate(AppUtils.parseDate(item != null ? item.getCreatedDate() : null, "yyyy-MM-dd'T'HH:mm:ss"))) {
                helper.setText(R.id.tvTime, AppUtils.formatDate(item != null ? item.getCreatedDate() : null, "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a"));
            } else {
                helper.setText(R.id.tvTime, AppUtils.formatDate(item != null ? item.getCreatedDate() : null, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM"));
            }

        } else if (helper.getItemViewType() == messageType.getCHAT_MY_MSG()) {
            helper.setText(R.id.tvMsg, item != null ? item.getText() : null);
            if (AppUtils.isValidDate(AppUtils.parseDate(item != null ? item.getCreatedDate() : null, "yyyy-MM-dd'T'HH:mm:ss"))) {
                helper.setText(R.id.tvTime, AppUtils.formatDate(item != null ? item.getCreatedDate() : null, "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a"));
            } else {
                helper.setText(R.id.tvTime, AppUtils.formatDate(item != null ? item.getCreatedDate() : null, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM"));
            }
        }

        // Messages containing a phone number, e-mail or web link get a clickable span
        boolean isPhoneNumerOrEmailOrWebUrl = !AppUtils.isEmptyString(item != null ? item.getChatMessageType() : null) && ((item != null ? item.getChatMessageType() : null).contains("MOBILE_NUMBER") || (item != null ? item.getChatMessageType() : null).contains("EMAIL_ADDRESS") || (item != null ? item.getChatMessageType() : null).contains("WEBSITE"));
        if (isPhoneNumerOrEmailOrWebUrl) {
            // Splits on single spaces. One-word messages, or messages whose type only contains a
            // tag rather than equalling it, fall to the last branch, which spans the whole text;
            // for example, one word gives a list of size 1, so every word.size() > 1 test fails.
            List<String> word = StringsKt.split(item.getText(), new String[]{" "}, false, 0);
            com.norvirex.android.view.TextView textView = (com.norvirex.android.view.TextView) helper.getView(R.id.tvMsg);
            if (word.size() > 1 && item.getChatMessageType().equals("MOBILE_NUMBER")) {
                SpannableString spannableString = AppUtils.getSpanText(context, item.getText(), AppUtils.getMobileNumbers(word), 1f);
                textView.setText(spannableString);
            } else if (word.size() > 1 && item.getChatMessageType().equals("EMAIL_ADDRESS")) {
                SpannableString spannableString = AppUtils.getSpanText(context, item.getText(), AppUtils.getEmailAddresses(word), 1f);
                textView.setText(spannableString);
            } else if (word.size() > 1 && item.getChatMessageType().equals("WEBSITE")) {
                SpannableString spannableString = AppUtils.getSpanText(context, item.getText(), AppUtils.getWebUrls(word), 1f);
                textView.setText(spannableString);
            } else {
                SpannableString spannableString = AppUtils.getSpanText(context, item.getText(), item.getText(), 1f);
                textView.setText(spannableString);
            }

            // Registers tvMsg for the library's child click callback so taps on the spanned text
            // can be handled.
            helper.addOnClickListener(R.id.tvMsg);
        }

        // Runs after the span step so the deleted placeholder replaces any message text. The else
        // branch resets typeface and colour because recycled row views may still carry deleted
        // styling. Only a value of exactly 1 counts as deleted.
        boolean isDeleted = item != null && item.isDeleted() != null && item.isDeleted() == 1;
        if (isDeleted) {
            helper.setText(R.id.tvMsg, mContext.getString(R.string.msg_deleted));
            helper.setTextColor(R.id.tvMsg, ContextCompat.getColor(mContext, R.color.color_72797f));
            AppUtils.setTypeface(mContext, (com.norvirex.android.view.TextView) helper.getView(R.id.tvMsg), mContext.getString(R.string.font_sourcesans_pro_italic));

        } else {
            AppUtils.setTypeface(mContext, (com.norvirex.android.view.TextView) helper.getView(R.id.tvMsg), mContext.getString(R.string.font_sourcesans_pro_regular));
            helper.setTextColor(R.id.tvMsg, ContextCompat.getColor(mContext, R.color.dark_black_text));
        }

        // Both branches set alpha explicitly for the same recycling reason; an isBlock of exactly
        // 1 halves the opacity of the message and the time.
        boolean isUserBlock = this.chatUser != null && this.chatUser.getIsBlock() != null && this.chatUser.getIsBlock() == 1;
        if (isUserBlock) {
            helper.setAlpha(R.id.tvMsg, 0.5f);
            helper.setAlpha(R.id.tvTime, 0.5f);
        } else {
            helper.setAlpha(R.id.tvMsg, 1.0f);
            helper.setAlpha(R.id.tvTime, 1.0f);
        }

    }
}
