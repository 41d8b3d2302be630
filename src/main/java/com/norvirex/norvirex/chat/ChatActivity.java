/*
 * Shows one conversation with another player and keeps it live. onCreate either takes the
 * conversation row from the intent or fetches it by player id. Both routes end in
 * bindConversation, which fills the header, either subscribes on an already connected chat client
 * or connects one, and loads the stored messages. Sent messages are published over MQTT and
 * appended locally at once, while chatReceiver appends only incoming messages from other senders
 * on this conversation's topic. onDestroy undoes whichever connection mode bindConversation chose.
 */
package com.norvirex.norvirex.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.adapter.ChatAdapter;
import com.norvirex.norvirex.chat.model.ChatMessage;
import com.norvirex.norvirex.chat.model.ChatUserMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.ChatActivityBinding;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * One chat with another player. Callers pass either the conversation row ("extra_player", a
 * ChatUserMessage) or the other player's id ("playerId"), whose conversation is then fetched;
 * "extra_message" pre-fills the text box. Messages are read from the server and sent and received
 * over the playerChat- MQTT topic of the conversation.
 */
public class ChatActivity extends BaseActivity {

    public ChatActivityBinding binding;
    public ChatUserMessage chatUser;
    public ChatAdapter adapter;
    public ArrayList<ChatMessage> messages = new ArrayList<>();
    /**
     * Set from the conversation row in bindConversation and 0 until then; a row with a null id
     * also gives 0. It names the MQTT topic (playerChatPrefix + conversationId) and the
     * conversation in the server calls.
     */
    public long conversationId;
    public int playerId;
    public int userId;
    public String isFromSource = "";
    /**
     * True when the chat client was already connected at the first bind. It decides both how the
     * topic is joined and how onDestroy lets go of it.
     */
    public boolean sharedChatClient;
    /**
     * Guards the first-bind choice, so a later rebind (such as after unblocking) keeps the mode
     * picked at the start instead of reading the connection state again.
     */
    private boolean chatBound;

    private final BroadcastReceiver chatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String topic = intent.getStringExtra(NorviRex.EXTRA_TOPIC);
            // Every MQTT data broadcast reaches this receiver, so anything not on this
            // conversation's topic is dropped here.
            if (topic == null || !topic.equals(NorviRex.getInstance().playerChatPrefix + conversationId)) {
                return;
            }
            ChatMessage message = new Gson().fromJson(intent.getStringExtra(NorviRex.EXTRA_MQTT_MSG), ChatMessage.class);
            // The own messages come back on the same topic; they are already on screen.
            if (message != null && message.getFromId() != null && message.getFromId() != userId) {
                message.setViewItemType(ChatMessage.Companion.getCHAT_OTHER_MSG());
                addMessage(message);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChatActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        binding.layoutEmptyView.getRoot().setVisibility(View.GONE);
        binding.layRequestView.setVisibility(View.GONE);
        binding.recycleChat.setLayoutManager(new LinearLayoutManager(this));

        // userId must be set before any bind, because the receiver, loadMessages and sendMessage
        // all compare against it or stamp it on messages.
        userId = NorviRex.getInstance().getCurrentUser().getUserId();
        if (getIntent().hasExtra("isFromSource")) {
            isFromSource = getIntent().getStringExtra("isFromSource");
        }
        if (getIntent().hasExtra("extra_message")) {
            binding.edtChat.setText(getIntent().getStringExtra("extra_message"));
        }
        // Registered here and unregistered in onDestroy, so it lives exactly as long as this
        // activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(chatReceiver, new IntentFilter(NorviRex.INTENT_FILTER_MQTT_DATA));

        binding.ivSend.setOnClickListener(v -> sendMessage());
        binding.ivClose.setOnClickListener(v -> onBackPressed());
        binding.btnUnBlock.setOnClickListener(v -> unblockUser());

        // With a conversation row the screen binds at once; otherwise the row is fetched for
        // playerId, which is 0 when that extra is absent too.
        if (getIntent().hasExtra("extra_player")) {
            chatUser = getIntent().getParcelableExtra("extra_player");
            bindConversation();
        } else {
            playerId = getIntent().getIntExtra("playerId", 0);
            loadConversation();
        }
    }

    /** Fetches the conversation with playerId (the server opens one when there is none yet). */
    public void loadConversation() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // On failure only a toast is shown and no conversation is bound, so sendMessage does
        // nothing while chatUser is still null.
        ApiClient.enqueue("get_single_conversation", NorviRex.apiService.getPlayerChatSingleConversation(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), playerId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                binding.progressBar.setVisibility(View.GONE);
                if (err != null) {
                    Logger.error("err " + err);
                    ToastUtils.showError(ChatActivity.this, err.getMessage());
                    return;
                }
                try {
                    JSONObject jsonObject = response.getJsonObject();
                    chatUser = new Gson().fromJson(jsonObject.toString(), ChatUserMessage.class);
                    bindConversation();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void bindConversation() {
        if (chatUser == null) {
            return;
        }
        // A row without a conversation id binds with 0, and the player id from the intent is kept
        // when the row has none.
        conversationId = chatUser.getConversationId() == null ? 0 : chatUser.getConversationId();
        if (chatUser.getPlayerId() != null) {
            playerId = chatUser.getPlayerId();
        }
        binding.tvPlayerName.setText(chatUser.getName());
        AppUtils.loadImage(this, chatUser.getProfilePhoto(), binding.imgPlayerLogo, true, true, -1, false, null, "s", "user_profile/");
        // Only an isBlock of exactly 1 counts as blocked. In that case the unblock controls show
        // and the text box hides, so nothing can be typed.
        boolean blocked = chatUser.getIsBlock() != null && chatUser.getIsBlock() == 1;
        binding.btnUnBlock.setVisibility(blocked ? View.VISIBLE : View.GONE);
        binding.tvUnblockInfo.setVisibility(blocked ? View.VISIBLE : View.GONE);
        binding.layChatEdit.setVisibility(blocked ? View.GONE : View.VISIBLE);
        // A new adapter is built on each bind over the same messages list, so loadMessages and
        // addMessage only need to change that list and notify.
        adapter = new ChatAdapter(this, messages, chatUser);
        binding.recycleChat.setAdapter(adapter);
        // Opened from the inbox the chat client is already connected (connectChat then returns at
        // once): the conversation's topic is subscribed on it.
        if (!chatBound) {
            sharedChatClient = NorviRex.getInstance().isChatConnected();
            chatBound = true;
        }
        if (sharedChatClient) {
            NorviRex.getInstance().subscribePlayerChat(conversationId);
        } else {
            NorviRex.getInstance().connectChat(true, conversationId, userId);
        }
        // The message history is fetched after the live topic has been joined.
        loadMessages();
    }

    public void loadMessages() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // A successful reply replaces the whole list; errors are only logged, leaving whatever is
        // already shown.
        ApiClient.enqueue("get_chat_messages", NorviRex.apiService.getPlayerChatListMessages(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), conversationId, null, null, 50), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                binding.progressBar.setVisibility(View.GONE);
                if (err != null) {
                    Logger.error("err " + err);
                    return;
                }
                try {
                    JSONArray jsonArray = response.getJsonArray();
                    messages.clear();
                    Gson gson = new Gson();
                    for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                        ChatMessage message = gson.fromJson(jsonArray.getJSONObject(i).toString(), ChatMessage.class);
                        // A message is marked as mine when its sender id equals userId and as the
                        // other side's otherwise; a null sender counts as the other side.
                        message.setViewItemType(message.getFromId() != null && message.getFromId() == userId
                                ? ChatMessage.Companion.getCHAT_MY_MSG() : ChatMessage.Companion.getCHAT_OTHER_MSG());
                        messages.add(message);
                    }
                    adapter.notifyDataSetChanged();
                    if (messages.size() > 0) {
                        // Scrolls to the newest message, which is the last one in the list.
                        binding.recycleChat.scrollToPosition(messages.size() - 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Publishes the typed text to the conversation; an empty box sends nothing. */
    public void sendMessage() {
        String text = binding.edtChat.getText().toString().trim();
        // The text is trimmed first, so whitespace alone sends nothing. Nothing is sent either
        // before a conversation is bound.
        if (AppUtils.isEmptyString(text) || chatUser == null) {
            return;
        }
        ChatMessage message = new ChatMessage();
        message.setConversationId(conversationId);
        message.setText(text);
        message.setToId(playerId);
        message.setFromId(userId);
        message.setName(NorviRex.getInstance().getCurrentUser().getName());
        // Stamped with the device's local time, with no zone offset and with English digits.
        message.setCreatedDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date()));
        message.setDeviceId(AppUtils.getDeviceId(this));
        message.setTopic(NorviRex.getInstance().playerChatPrefix + conversationId);
        // The message is shown right after publishing, without waiting for it to come back; the
        // receiver skips that echo because its sender is userId.
        NorviRex.getInstance().publishChatMessage(new Gson().toJson(message), conversationId);
        message.setViewItemType(ChatMessage.Companion.getCHAT_MY_MSG());
        addMessage(message);
        binding.edtChat.setText("");
    }

    public void addMessage(ChatMessage message) {
        messages.add(message);
        // Before the first bind there is no adapter. The message still joins the list, which the
        // adapter shows once it is created, unless loadMessages replaces the list first.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            binding.recycleChat.scrollToPosition(messages.size() - 1);
        }
    }

    public void unblockUser() {
        ApiClient.enqueue("unblock_chat_user", NorviRex.apiService.unBlockUser(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), playerId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    ToastUtils.showError(ChatActivity.this, err.getMessage());
                    return;
                }
                // Success clears the block flag locally and rebinds, which shows the text box
                // again, joins the topic once more and reloads the messages.
                chatUser.setIsBlock(0);
                bindConversation();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chatReceiver);
        // Undoes the mode chosen at the first bind. If no bind ever happened, sharedChatClient is
        // false, so the client is disconnected with conversationId 0.
        if (sharedChatClient) {
            NorviRex.getInstance().unsubscribePlayerChat(conversationId);
        } else {
            NorviRex.getInstance().disconnectChatClient(conversationId, userId);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK on every back press, including the toolbar home button, which routes
        // through here.
        setResult(RESULT_OK);
        AppUtils.finishActivity(this);
    }
}
