/*
 * Acts as the process-wide Application object that holds shared state for the app's screens: one
 * MQTT client for match topics, one for chat topics, a Bluetooth serial link, an OTP countdown
 * timer and settings objects cached in memory and as JSON in shared preferences. Each MQTT message
 * that arrives, each chat publish result, each timer tick and each Bluetooth status change is sent
 * out as a LocalBroadcastManager intent under one of the INTENT_FILTER constants. Screens listen
 * for those intents instead of holding the clients. Match connections first store matchId,
 * matchStatus and connectionType in fields, and the connect callbacks read them later to pick
 * topics. The settings getters load lazily from preferences and usually write back through the
 * matching save method. Bluetooth goes from connectBluetooth to BluetoothConnectThread, which
 * opens the static socket and then hands it to BluetoothConnectedThread for writes.
 */
package com.norvirex.norvirex;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.ParcelUuid;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import app.api.ApiConstants;
import com.norvirex.norvirex.api.NorviRexClient;
import app.api.RequestInterceptor;
import com.norvirex.norvirex.api.ServiceGeneratorNew;
import app.database.MatchDataStore;

import com.norvirex.norvirex.model.AppAdsSettings;
import com.norvirex.norvirex.model.AppConfigModel;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.CricketStarSettings;
import com.norvirex.norvirex.model.HelpVideos;
import com.norvirex.norvirex.model.PremiumFeaturesSettings;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.model.YourAppConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.truecaller.android.sdk.TrueProfile;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

import logging.LogLevel;
import logging.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.json.JSONException;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import startup.AppInitializer;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class NorviRex extends Application {

    /**
     * Status codes stored in matchStatus. The connect callbacks choose a topic set from them, and
     * they also branch on a raw status of 3, which has no constant here.
     */
    public static final int UNPUBLISHED = -1;
    public static final int LIVE = 0;
    public static final int FINISHED = 1;
    public static final int UPCOMING = 2;
    /**
     * Action strings for local broadcasts. A receiver gets the data only if it registers an
     * IntentFilter with the same string.
     */
    public static final String INTENT_FILTER_MQTT_DATA = "intent_filter_mqtt_data";
    public static final String INTENT_FILTER_MQTT_PUBLISH_NOTIFY = "intent_filter_mqtt_publish_notify";
    public static final String INTENT_FILTER_TIMER_DATA = "intent_filter_timer_data";
    public static final String INTENT_FILTER_BLUETOOTH_DATA = "intent_filter_bluetooth_data";
    /**
     * Extra keys. EXTRA_TIME_STAMP holds the milliseconds left on the OTP timer, EXTRA_TOPIC and
     * EXTRA_MQTT_MSG hold an arriving topic and its decoded payload, EXTRA_STATUS holds a chat
     * publish result, and the Bluetooth extra holds the static bluetoothConnected flag.
     */
    public static final String EXTRA_TIME_STAMP = "extra_time_stamp";
    public static final String EXTRA_TOPIC = "extra_topic";
    public static final String EXTRA_MQTT_MSG = "extra_mqtt_msg";
    public static final String EXTRA_STATUS = "extra_status";
    public static final String EXTRA_BLUETOOTH_CONNECTION_STATUS = "extra_bluetooth_connection_status";

    public CricketStarSettings cricketStarSettings;
    /**
     * Topic prefixes. A full topic is a prefix plus an id, so "scorecard-" with match 42 gives
     * "scorecard-42". Subscribe and unsubscribe build the string the same way, so a prefix must
     * not change between the two or the unsubscribe will miss the topic.
     */
    public final String pinScorePrefix = "pinscore-";
    public final String matchNotificationPrefix = "matchnotification-";
    public final String miniScorecardPrefix = "miniscorecard-";
    public final String scorecardPrefix = "scorecard-";
    public final String viewerCountPrefix = "viewercount-";
    public final String matchInsightsPrefix = "matchinsights-";
    public final String matchEventPrefix = "matchevent-";
    public final String lastSyncPrefix = "lastsync_android-";
    public final String scoringRequestPrefix = "scoringrequest-";
    /**
     * Unlike the prefixes above, these four are not final. The chat pair is combined with a
     * conversation id or a user id rather than a match id.
     */
    public String matchScorerAlertPrefix = "matchScorerAlert-";
    public String scorerNotificationPrefix = "scorernotification-";
    public String playerChatPrefix = "playerChat-";
    public String conversationListPrefix = "conversationList-";
    /**
     * Ball statistics keyed by over number. onCreate seeds key 0 with an empty list.
     */
    public Map<Integer, List<BallStatistics>> ballStatsByOver = new HashMap<>();
    /**
     * Written by connect, subscribeMatchTopics and subscribeMatchEventTopics. The connect
     * callbacks read it through getMatchStatus when they fire, not when connect is called, so a
     * later change alters which topics an automatic reconnect subscribes.
     */
    public int matchStatus = UNPUBLISHED;
    public String matchVideoPrefix = "matchvideo-";
    /**
     * Reused by publishMatchMessage and disconnectMatchClient when they call connect again, so it
     * has to reflect the last connection's type.
     */
    public ConnectionType connectionType = ConnectionType.MATCH;
    /**
     * These static fields are shared by the whole process. apiService is built in onCreate.
     */
    public static NorviRexClient apiService;
    public static NorviRex instance;
    public static MatchDataStore localStore;
    /**
     * Assigned in the BluetoothConnectThread constructor, so each connectBluetooth call replaces
     * it. The connected thread wraps this same socket.
     */
    public static BluetoothSocket bluetoothSocket;
    public static BluetoothConnectedThread bluetoothConnectedThread;
    public static BluetoothConnectThread bluetoothConnectThread;
    /**
     * Set true or false by BluetoothConnectThread.run through setBluetoothConnected. onCreate and
     * resetBluetooth set it to false.
     */
    public static boolean bluetoothConnected;
    /**
     * Set to "" in onCreate, to the caller's values in connectBluetooth, and to null in
     * resetBluetooth. isBluetoothReady checks the name.
     */
    public static String bluetoothName;
    public static String bluetoothAddress;
    public boolean initialized = false;
    /**
     * A new id is generated on every connect or connectChat call, so a broker session is kept only
     * across the automatic reconnects of one client object.
     */
    public String clientId;
    public String chatClientId;
    public String clientIdPrefix = "cha";
    public String chatClientIdPrefix = "chat-a";
    /**
     * chatClient is set to null after a disconnect. matchClient keeps its reference after a
     * disconnect and only has its resources unregistered.
     */
    public MqttAndroidClient matchClient;
    public MqttAndroidClient chatClient;
    public User currentUser;
    public AppConfigModel appConfig;
    public YourAppConfig yourAppConfig;
    public AppAdsSettings appAdsSettings;
    public TrueProfile trueProfile;
    public PremiumFeaturesSettings premiumFeaturesSettings;
    public int matchId;

    /**
     * Broker URIs are built once, when the field is initialised, from ApiConstants host and suffix
     * values.
     */
    public String clientUrl = ApiConstants.MQTT_MATCH_HOST + ApiConstants.MQTT_URL_SUFFIX;
    public String chatUrl = ApiConstants.MQTT_CHAT_HOST + ApiConstants.MQTT_URL_SUFFIX;
    public boolean publishing = false;
    public boolean notificationsEnabled = true;
    public boolean soundEnabled = true;
    public boolean vibrationEnabled = true;
    public boolean autoSubscribe = true;
    // Whether videos play muted; one choice for every player screen.
    public boolean isVideoMute = false;
    public int screenMode;
    public HelpVideos helpVideos;
    /**
     * Holds null whenever no countdown is running. startOtpTimer creates a timer only in that
     * state, and cancelOtpTimer returns the field to it.
     */
    public CountDownTimer otpTimer = null;
    /**
     * Default OTP waits in seconds: 60 for India, 120 elsewhere. They are used only when the
     * preference has no stored value.
     */
    public final long indiaOtpTimeout = 1 * 60;
    public final long outsideIndiaOtpTimeout = 2 * 60;

    /**
     * The system creates this object, so storing it here lets the static helpers and getInstance
     * reach the live application.
     */
    public NorviRex() {
        instance = this;
    }

    /**
     * Returns the stored application. If none is stored yet, it builds one and runs onCreate on it
     * directly.
     */
    public static NorviRex getInstance() {
        if (instance == null || !(instance instanceof NorviRex)) {
            instance = new NorviRex();
            instance.onCreate();
        }

        return instance;
    }

    /**
     * Lazy loader. With no cached value, it reads "your_app_settings". A blank string returns a
     * fresh default that is not cached. Otherwise it parses the JSON and saves it, which fills the
     * field. A parse failure is swallowed, so the method can still return null.
     */
    public YourAppConfig getYourAppConfig() {
        if (yourAppConfig == null) { // in case if yourAppConfig is null and its data is in SharedPreferences
            String yourAppConfigData = SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).getString("your_app_settings");

            Logger.logFormat("Raw user data from preference: '%s'", yourAppConfigData);

            // Trimming makes a preference that holds only whitespace count as empty.
            if (yourAppConfigData.trim().length() == 0)
                return new YourAppConfig();

            try {
                // saveYourAppConfig writes the same JSON back to the same key and sets the field,
                // so the next call skips the preference read.
                saveYourAppConfig(new Gson().fromJson(yourAppConfigData, YourAppConfig.class));
            } catch (Exception e) {

            }
        }
        return yourAppConfig;
    }

    /**
     * Opens the match connection. While a connected client exists it returns at once and ignores
     * the new matchId, status and type. The arguments are stored in fields before the client is
     * built because the callbacks read those fields later.
     */
    public void connect(final ConnectionType type, final int matchId, final boolean isWidget,
                        final int matchStatus) {
        try {
            // Any exception from this check also skips the connection attempt.
            if (matchClient != null && matchClient.isConnected()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // From here on every callback works from these fields rather than from the arguments.
        this.matchId = matchId;
        this.matchStatus = matchStatus;
        this.connectionType = type;

        // nextInt(101) yields 0 to 100 inclusive. A result of 57 gives "cha-57-" followed by the
        // current epoch milliseconds.
        clientId = clientIdPrefix + "-" + new Random().nextInt(100 + 1) + "-" +
                System.currentTimeMillis();

        Logger.log("clientId " + clientId + " URL " + clientUrl);
        // A new client object replaces any earlier reference. The old object is neither
        // disconnected nor unregistered here.
        matchClient = new MqttAndroidClient(getApplicationContext(), clientUrl, clientId);

        // The callback is set before connect so that connectComplete and messageArrived already
        // apply to the first connection.
        matchClient.setCallback(new MqttCallbackExtended() {
            @Override
            public void deliveryComplete(IMqttDeliveryToken cause) {
                // nothing
            }

            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                // called after the connectivity to MQTT server is established
                logMessage(NorviRex.this, "connectComplete");

                // reconnect is true only for an automatic reconnect, and topics are subscribed
                // again here. The first connection subscribes in onSuccess instead, so both places
                // hold the same topic table and must be changed together.
                if (reconnect) {
                    if (type.equals(ConnectionType.MATCH)) {
                        logMessage(NorviRex.this, getString(R.string.reconnect_to) + serverURI);

                        Logger.log("isWidget " + isWidget);

                        // Topic table: LIVE gets event, mini scorecard, scorecard, viewer count
                        // and last sync. UNPUBLISHED gets the last four, or pin score and match
                        // notification for a widget. UPCOMING gets event. FINISHED gets event and
                        // insights. Status 3 gets scorer alert and scorer notification. For
                        // example, match 42 LIVE subscribes "matchevent-42" first.
                        if (getMatchStatus(NorviRex.this) == LIVE) {
                            subscribeMatchTopic(matchEventPrefix + getMatchId(NorviRex.this));
                            subscribeMatchTopic(miniScorecardPrefix + getMatchId(NorviRex.this));
                            subscribeMatchTopic(scorecardPrefix + getMatchId(NorviRex.this));
                            subscribeMatchTopic(viewerCountPrefix + getMatchId(NorviRex.this));
                            subscribeMatchTopic(lastSyncPrefix + getMatchId(NorviRex.this));
                        } else if (getMatchStatus(NorviRex.this) == UNPUBLISHED) {
                            if (!isWidget) {
                                subscribeMatchTopic(miniScorecardPrefix + getMatchId(NorviRex.this));
                                subscribeMatchTopic(scorecardPrefix + getMatchId(NorviRex.this));
                                subscribeMatchTopic(viewerCountPrefix + getMatchId(NorviRex.this));
                                subscribeMatchTopic(lastSyncPrefix + getMatchId(NorviRex.this));
                            } else {
                                // pin score
                                subscribeMatchTopic(pinScorePrefix + getMatchId(NorviRex.this));
                                subscribeMatchTopic(matchNotificationPrefix + getMatchId(NorviRex.this));
                            }
                        } else if (getMatchStatus(NorviRex.this) == UPCOMING) {
                            subscribeMatchTopic(matchEventPrefix + getMatchId(NorviRex.this));
                        } else if (getMatchStatus(NorviRex.this) == FINISHED) {
                            subscribeMatchTopic(matchEventPrefix + getMatchId(NorviRex.this));
                            subscribeMatchTopic(matchInsightsPrefix + getMatchId(NorviRex.this));
                        } else if (getMatchStatus(NorviRex.this) == 3) {
                            // scorer alerts and notifications
                            subscribeMatchTopic(matchScorerAlertPrefix + getMatchId(NorviRex.this));
                            subscribeMatchTopic(scorerNotificationPrefix + getMatchId(NorviRex.this));
                        }
                    } else if (type.equals(ConnectionType.SCORING_REQUEST)) {
                        subscribeMatchTopic(scoringRequestPrefix + getMatchId(NorviRex.this));
                    }


                } else {
                    // On the first connection this only logs. Subscriptions are made in the
                    // connect listener's onSuccess.
                    logMessage(NorviRex.this, getString(R.string.connect_to) + serverURI);
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                // The connection to the server has been lost.
                logMessage(NorviRex.this, getString(R.string.connection_lost));
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                // called when a message has been received from the server
                logMessage(NorviRex.this, getString(R.string.message_arrived));
                // new String(byte[]) decodes with the platform default charset, which is UTF-8 on
                // Android, matching the UTF-8 encoding used when publishing. The topic and text go
                // out as an INTENT_FILTER_MQTT_DATA broadcast.
                forwardMqttMessage(NorviRex.this, topic, new String(message.getPayload()));
            }
        });

        // With automatic reconnect on, the client reconnects by itself and calls connectComplete
        // with reconnect set to true. With clean session off, the broker keeps this client id's
        // session across those reconnects.
        MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
        mqttConnectOptions.setAutomaticReconnect(true);
        mqttConnectOptions.setCleanSession(false);

        try {
            // connect is asynchronous: this method returns before the link is up, and the topics
            // are subscribed only when onSuccess runs.
            matchClient.connect(mqttConnectOptions, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    // successfully connected to the server
                    logMessage(NorviRex.this, " connect onSuccess");

                    if (type.equals(ConnectionType.MATCH)) {
                        Logger.log("isWidget " + isWidget);
                        // Same topic table as the reconnect branch above, read from the fields
                        // stored before connecting.
                        if (getMatchStatus(NorviRex.this) == LIVE) {
                            subscribeMatchTopic(matchEventPrefix + getMatchId(NorviRex.this));
                            subscribeMatchTopic(miniScorecardPrefix + getMatchId(NorviRex.this));
                            subscribeMatchTopic(scorecardPrefix + getMatchId(NorviRex.this));
                            subscribeMatchTopic(viewerCountPrefix + getMatchId(NorviRex.this));
                            subscribeMatchTopic(lastSyncPrefix + getMatchId(NorviRex.this));
                        } else if (getMatchStatus(NorviRex.this) == UNPUBLISHED) {
                            if (!isWidget) {
                                subscribeMatchTopic(miniScorecardPrefix + getMatchId(NorviRex.this));
                                subscribeMatchTopic(scorecardPrefix + getMatchId(NorviRex.this));
                                subscribeMatchTopic(viewerCountPrefix + getMatchId(NorviRex.this));
                                subscribeMatchTopic(lastSyncPrefix + getMatchId(NorviRex.this));
                            } else {
                                // pin score
                                subscribeMatchTopic(pinScorePrefix + getMatchId(NorviRex.this));
                                subscribeMatchTopic(matchNotificationPrefix + getMatchId(NorviRex.this));
                            }
                        } else if (getMatchStatus(NorviRex.this) == UPCOMING) {
                            subscribeMatchTopic(matchEventPrefix + getMatchId(NorviRex.this));
                        } else if (getMatchStatus(NorviRex.this) == FINISHED) {
                            subscribeMatchTopic(matchEventPrefix + getMatchId(NorviRex.this));
                            subscribeMatchTopic(matchInsightsPrefix + getMatchId(NorviRex.this));
                        } else if (getMatchStatus(NorviRex.this) == 3) {
                            // scorer alerts and notifications
                            subscribeMatchTopic(matchScorerAlertPrefix + getMatchId(NorviRex.this));
                            subscribeMatchTopic(scorerNotificationPrefix + getMatchId(NorviRex.this));
                        }
                    } else if (type.equals(ConnectionType.SCORING_REQUEST)) {
                        subscribeMatchTopic(scoringRequestPrefix + getMatchId(NorviRex.this));
                    }
                }

                // A failed connection is only logged. Nothing here retries, but a later connect or
                // publishMatchMessage call tries again.
                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // the connection failed
                    logMessage(NorviRex.this, " connect onFailure");
                    Logger.log(exception.getMessage());
                    exception.printStackTrace();
                    logMessage(NorviRex.this, getString(R.string.failed_to_connect) + clientUrl);
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the chat connection. If a connected chat client exists, the new ids are ignored.
     * isConversation chooses between one conversation's topic, keyed by conversationId, and the
     * user's conversation list, keyed by userId.
     */
    public void connectChat(final boolean isConversation, final long conversationId, final long userId) {
        try {
            if (chatClient != null && chatClient.isConnected()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Same id scheme as the match client, with the "chat-a" prefix, for example "chat-a-12-"
        // followed by epoch milliseconds.
        chatClientId = chatClientIdPrefix + "-" + new Random().nextInt(100 + 1) + "-" + System.currentTimeMillis();

        logMqtt("clientIdChat " + chatClientId);

        chatClient = new MqttAndroidClient(getApplicationContext(), chatUrl, chatClientId);

        chatClient.setCallback(new MqttCallbackExtended() {
            @Override
            public void deliveryComplete(IMqttDeliveryToken cause) {
                // nothing
            }

            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                // called after the connectivity to MQTT server is established
                if (reconnect) {
                    logMessage(NorviRex.this, getString(R.string.reconnect_to) + serverURI);

                    // On an automatic reconnect, the one topic chosen by the captured arguments is
                    // unsubscribed and then subscribed again. Both calls are asynchronous, and the
                    // second is not made to wait for the first.
                    if (isConversation) {
                        logMessage(NorviRex.this, "conversationId  " + conversationId);
                        unsubscribePlayerChat(conversationId);
                        subscribePlayerChat(conversationId);
                    } else {
                        logMessage(NorviRex.this, "User ID  " + userId);
                        unsubscribeConversationList(userId);
                        subscribeConversationList(userId);
                    }
                } else {
                    logMessage(NorviRex.this, getString(R.string.connect_to) + serverURI);
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                // The connection to the server has been lost.
                logMessage(NorviRex.this, getString(R.string.connection_lost));
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                // called when a message has been received from the server
                logMessage(NorviRex.this, "Chat Message: " + topic + " : " + new String(message.getPayload()));
                logMessage(NorviRex.this, getString(R.string.message_arrived));
                forwardMqttMessage(NorviRex.this, topic, new String(message.getPayload()));
            }
        });

        MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
        mqttConnectOptions.setAutomaticReconnect(true);
        mqttConnectOptions.setCleanSession(false);

        try {
            // The first successful connection subscribes only the single topic chosen by
            // isConversation.
            chatClient.connect(mqttConnectOptions, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    // successfully connected to the server

                    if (isConversation) {
                        logMessage(NorviRex.this, "conversationId  " + conversationId);
                        subscribePlayerChat(conversationId);
                    } else {
                        logMessage(NorviRex.this, "User ID  " + userId);
                        subscribeConversationList(userId);
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // the connection failed
                    Logger.log(exception.getMessage());
                    exception.printStackTrace();
                    // Only logged; nothing retries until the next connectChat or
                    // publishChatMessage call.
                    logMessage(NorviRex.this, getString(R.string.failed_to_connect) + chatUrl);
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports false when the client is null or when the connection check throws.
     */
    public boolean isMatchConnected() {
        try {
            return matchClient != null && matchClient.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean isChatConnected() {
        try {
            return chatClient != null && chatClient.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The raw JSON goes into "current_user", and the parsed User's mobile number goes into
     * "pref_key_my_number". getCurrentUser also loads through this method, so every reload
     * rewrites both entries.
     */
    public void saveCurrentUser(JsonObject currentUser) {
        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME)
                .putString("current_user", currentUser.toString());
        this.currentUser = User.fromJson(currentUser);
        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).putString("pref_key_my_number", this.currentUser.getMobile());
    }

    /**
     * After this, getCurrentUser finds no stored user and returns null, so isLoggedOut reports
     * true. The feed caches are set to "" rather than removed. The true profile, the stored number
     * and both MQTT clients are left as they are.
     */
    public void logout() {
        this.currentUser = null;
        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).remove("current_user");
        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).putString("my_player_ids", "");
        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).putString("pref_looking_feed_data", "");
        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).putString("pref_home_screen_menu_data", "");
        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).putString("pref_looking_feed_filter_data", "");
        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).putString("pref_news_feed_data", "");
        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).putString("pref_market_feed_data", "");
        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).putString("pref_my_matches_data", "");
        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).putString("pref_tournament_data", "");
    }

    /**
     * Only the chat publish path in this file sends this broadcast.
     */
    public final void broadcastPublishStatus(boolean success) {
        Intent intent = new Intent(INTENT_FILTER_MQTT_PUBLISH_NOTIFY);
        intent.putExtra(EXTRA_STATUS, success);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Publishes msg to "matchvideo-" plus the matchId field. When the client is missing or not
     * connected, it calls connect with the stored fields instead. The message is not kept for
     * sending after that connection is made.
     */
    public void publishMatchMessage(String msg) {
        try {
            Logger.log("CHVA:  " + msg);
            byte[] encodedPayload;

            logMqtt(msg);
            MqttMessage message;
            try {
                // If encoding fails, message stays null. The else branch then calls connect, which
                // returns at once if the client is already connected, so nothing is sent.
                encodedPayload = msg.getBytes("UTF-8");
                message = new MqttMessage(encodedPayload);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                message = null;
            } catch (Exception e) {
                e.printStackTrace();
                message = null;
            }

            // publish when connected, otherwise (re)connect to the match server
            if (matchClient != null && matchClient.isConnected() && message != null) {
                matchClient.publish(matchVideoPrefix + matchId, message, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        logMessage(NorviRex.this, getString(R.string.published) + matchVideoPrefix + getMatchId(NorviRex.this));
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        logMessage(NorviRex.this, getString(R.string.publish_fail) + matchVideoPrefix);
                        exception.printStackTrace();
                    }
                });
            } else {
                // The reconnect always passes isWidget as false, so a widget connection that drops
                // here comes back with the non-widget topics.
                connect(connectionType, matchId, false, matchStatus);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Publishes to "playerChat-" plus conversationId, and the outcome reaches the screens as an
     * INTENT_FILTER_MQTT_PUBLISH_NOTIFY broadcast with EXTRA_STATUS true or false.
     */
    public void publishChatMessage(String msg, final long conversationId) {
        try {
            Logger.log("Chat Data Send:  " + msg);
            byte[] encodedPayload;

            logMqtt(msg);

            MqttMessage message;
            try {
                encodedPayload = msg.getBytes("UTF-8");
                message = new MqttMessage(encodedPayload);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                message = null;
            } catch (Exception e) {
                e.printStackTrace();
                message = null;
            }

            // publish when connected, otherwise (re)connect to the chat server
            if (chatClient != null && chatClient.isConnected() && message != null) {
                chatClient.publish(playerChatPrefix + conversationId, message, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        logMessage(NorviRex.this, getString(R.string.published) + playerChatPrefix + conversationId);
                        broadcastPublishStatus(true);
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        logMessage(NorviRex.this, getString(R.string.publish_fail) + playerChatPrefix + conversationId);
                        broadcastPublishStatus(false);
                        exception.printStackTrace();
                    }
                });
            } else {
                // When chat is disconnected, the reconnect is made for conversation mode with user
                // id 0, and the unsent message is discarded with a failure status broadcast.
                broadcastPublishStatus(false);
                connectChat(true, conversationId, 0);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * time holds the milliseconds left on each tick, and 0 together with isFinishActivity set to
     * true once the countdown ends.
     */
    public final void broadcastTimerData(boolean isFinish, Long time) {
        Intent intent = new Intent(INTENT_FILTER_TIMER_DATA);
        intent.putExtra("isFinishActivity", isFinish);
        intent.putExtra(EXTRA_TIME_STAMP, time);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public final void broadcastMqttData(String topic, String mqttMessage) {
        Intent intent = new Intent(INTENT_FILTER_MQTT_DATA);
        intent.putExtra(EXTRA_TOPIC, topic);
        intent.putExtra(EXTRA_MQTT_MSG, mqttMessage);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Static so the Bluetooth threads can call it. The flag is read when the broadcast is built,
     * and getInstance supplies the context.
     */
    public static void broadcastBluetoothStatus() {
        Intent intent = new Intent(INTENT_FILTER_BLUETOOTH_DATA);
        intent.putExtra(EXTRA_BLUETOOTH_CONNECTION_STATUS, bluetoothConnected);
        LocalBroadcastManager.getInstance(getInstance()).sendBroadcast(intent);
    }

    /**
     * Writes on the caller's thread through the connected thread's output stream. It does nothing
     * when the message is empty or no connected thread exists, and it does not check
     * bluetoothConnected.
     */
    public void sendBluetoothMessage(String msg) {
        if (!AppUtils.isEmptyString(msg) && bluetoothConnectedThread != null) {
            bluetoothConnectedThread.sendMessage(msg);
        }
    }

    /**
     * Starts only when no timer is running, so a second call with another country code is ignored
     * until cancelOtpTimer. With no stored preference, "+91" gives 60 seconds: ticks roughly every
     * 1000 ms broadcast the remaining milliseconds, then onFinish broadcasts true and 0.
     */
    public void startOtpTimer(String countryCode) {
        if (otpTimer == null) {
            int timerMS = 0;
            if (countryCode.equalsIgnoreCase("+91")) {
                timerMS = SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).getInt("key_otp_timer_india", (int) indiaOtpTimeout);
            } else {
                timerMS = SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).getInt("key_otp_timer_outside_india", (int) outsideIndiaOtpTimeout);
            }
            // timerMS holds seconds. Multiplying by 1000L makes the product a long, so 120 becomes
            // 120000 ms without any int arithmetic.
            otpTimer = new CountDownTimer(timerMS * 1000L, 1000L) {

                @Override
                public void onTick(long millisUntilFinished) {
                    broadcastTimerData(false, millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    broadcastTimerData(true, 0L);
                    // Clearing the field on finish lets the next startOtpTimer call create a fresh
                    // countdown.
                    cancelOtpTimer();
                }
            }.start();
        }
    }

    /**
     * The second argument is stored as bluetoothAddress and later passed to getRemoteDevice as the
     * device's hardware address.
     */
    public void connectBluetooth(String name, String uuid) {
        bluetoothName = name;
        bluetoothAddress = uuid;

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // The old thread is cancelled before the new one is built. The new constructor replaces
        // the static socket, so cancelling afterwards would close the new socket instead of the
        // old one.
        if (bluetoothConnectThread != null) {
            bluetoothConnectThread.cancel();
        }

        bluetoothConnectThread = new BluetoothConnectThread(bluetoothAdapter, bluetoothAddress);
        bluetoothConnectThread.start();
    }

    /**
     * Each save method serialises with Gson, writes under a fixed key and updates the field. The
     * matching getter reads the same key, so the two strings must stay identical.
     */
    public void saveAppAdsSettings(AppAdsSettings appAdsSettings) {

        Gson gson = new Gson();
        String json = gson.toJson(appAdsSettings);
        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).putString("app_ads_settings", json);
        this.appAdsSettings = appAdsSettings;

    }

    public void saveAppConfig(AppConfigModel appConfig) {

        Gson gson = new Gson();
        String json = gson.toJson(appConfig);
        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).putString("app_config", json);
        this.appConfig = appConfig;

    }

    public void saveHelpVideos(HelpVideos helpVideos) {

        Gson gson = new Gson();
        String json = gson.toJson(helpVideos);
        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).putString("key_help_videos", json);
        this.helpVideos = helpVideos;

    }

    public void savePremiumFeaturesSettings(PremiumFeaturesSettings premiumFeaturesSettings) {

        Gson gson = new Gson();
        String json = gson.toJson(premiumFeaturesSettings);
        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).putString("premium_feature_settings", json);
        this.premiumFeaturesSettings = premiumFeaturesSettings;

    }

    public void saveTrueProfile(TrueProfile trueProfile) {

        Gson gson = new Gson();
        String json = gson.toJson(trueProfile);
        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).putString("true_profile", json);
        this.trueProfile = trueProfile;

    }

    public void saveYourAppConfig(YourAppConfig yourAppConfig) {

        Gson gson = new Gson();
        String json = gson.toJson(yourAppConfig);
        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).putString("your_app_settings", json);
        this.yourAppConfig = yourAppConfig;

    }

    /**
     * Topic names use the argument, while only matchStatus is stored. The matchId field stays as
     * it was, and unsubscribeMatchTopics builds its names from that field.
     */
    public void subscribeMatchTopics(int matchId, int matchStatus) {
        this.matchStatus = matchStatus;
        subscribeMatchTopic(miniScorecardPrefix + matchId);
        subscribeMatchTopic(scorecardPrefix + matchId);
        subscribeMatchTopic(viewerCountPrefix + matchId);
        subscribeMatchTopic(lastSyncPrefix + matchId);
    }

    /**
     * MultiDex.install runs right after the base context is attached, before onCreate, so classes
     * in secondary dex files can load on platforms without native multidex. Failures are printed
     * and startup continues.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            MultiDex.install(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the matchId field, so connect or a direct assignment must have set it first.
     */
    public void subscribeMatchEventTopics(int matchStatus) {
        this.matchStatus = matchStatus;
        subscribeMatchTopic(matchInsightsPrefix + matchId);
        subscribeMatchTopic(matchEventPrefix + matchId);
    }

    /**
     * Subscribes with QoS 0. With no client it only logs. Any exception from subscribe is printed
     * and dropped, and the listener only logs, so a failed subscription is never retried here.
     */
    public void subscribeMatchTopic(final String topic) {
        try {
            if (matchClient == null) {
                Logger.log(" subscribe return");
                return;
            }
            matchClient.subscribe(topic, 0, null, new IMqttActionListener() {

                public void onSuccess(IMqttToken asyncActionToken) {

                    logMessage(NorviRex.this, getString(R.string.subscribed) + topic);
                }

                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    logMessage(NorviRex.this, getString(R.string.subscribed_fail) + topic);
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chat counterpart of subscribeMatchTopic, also QoS 0, with the same log-only failure
     * handling.
     */
    public void subscribeChatTopic(final String topic) {
        try {
            if (chatClient == null) {
                Logger.log(" subscribe return");
                return;
            }

            chatClient.subscribe(topic, 0, null, new IMqttActionListener() {

                public void onSuccess(IMqttToken asyncActionToken) {
                    logMessage(NorviRex.this, getString(R.string.subscribed) + topic);
                }

                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    logMessage(NorviRex.this, getString(R.string.subscribed_fail) + topic);
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the four topics that subscribeMatchTopics adds, built from the matchId field.
     */
    public void unsubscribeMatchTopics() {
        unsubscribeMatchTopic(miniScorecardPrefix + matchId);
        unsubscribeMatchTopic(scorecardPrefix + matchId);
        unsubscribeMatchTopic(viewerCountPrefix + matchId);
        unsubscribeMatchTopic(lastSyncPrefix + matchId);
    }

    public void unsubscribeMatchEventTopics() {
        unsubscribeMatchTopic(matchInsightsPrefix + matchId);
        unsubscribeMatchTopic(matchEventPrefix + matchId);
    }


    /**
     * Safe to call repeatedly. The second call finds null and does nothing.
     */
    public void cancelOtpTimer() {
        if (otpTimer != null) {
            otpTimer.cancel();
            otpTimer = null;
        }
    }

    /**
     * Clears only the in-memory copy. The preference remains, so the next getCurrentUser call
     * loads the user again.
     */
    public void clearCurrentUser() {
        this.currentUser = null;
    }

    /**
     * Clears both the cached profile and its stored JSON, so getTrueProfile returns null
     * afterwards.
     */
    public void clearTrueProfile() {
        this.trueProfile = null;
        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).remove("true_profile");
    }

    public void resetBluetooth() {
        // A pending connect thread is always cancelled; the rest is cleared only when the
        // connection is ready.
        if (bluetoothConnectThread != null) {
            bluetoothConnectThread.cancel();
        }

        // bluetoothConnectedThread wraps the same socket the connect thread opened, so its cancel
        // closes that connection.
        if (isBluetoothReady()) {
            if (bluetoothConnectedThread != null) {
                bluetoothConnectedThread.cancel();
            }

            bluetoothName = null;
            bluetoothAddress = null;
            bluetoothConnected = false;
        }
    }

    /**
     * Unsubscribes six match topics and then disconnects. The unsubscribes are asynchronous and
     * not waited on. Pin score, notification, scorer and scoring request topics are not in this
     * list. Either disconnect outcome unregisters the client and, if asked, reconnects with the
     * stored type, id and status and isWidget set to false.
     */
    public void disconnectMatchClient(final boolean isReconnect) {
        try {

            unsubscribeMatchTopic(miniScorecardPrefix + matchId);
            unsubscribeMatchTopic(scorecardPrefix + matchId);
            unsubscribeMatchTopic(viewerCountPrefix + matchId);
            unsubscribeMatchTopic(matchInsightsPrefix + matchId);
            unsubscribeMatchTopic(matchEventPrefix + matchId);
            unsubscribeMatchTopic(lastSyncPrefix + matchId);

            if (matchClient != null) {
                matchClient.disconnect().setActionCallback(new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        logMessage(NorviRex.this, getString(R.string.successfully_disconnected));
                        if (matchClient != null) {
                            matchClient.unregisterResources();
                        }
                        if (isReconnect) {
                            connect(connectionType, matchId, false, matchStatus);
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken token, Throwable exception) {
                        logMessage(NorviRex.this, getString(R.string.disconnected_anyway));
                        if (matchClient != null) {
                            matchClient.unregisterResources();
                        }
                        if (isReconnect) {
                            connect(connectionType, matchId, false, matchStatus);
                        }
                    }
                });
            }
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter holds the topic name. If matchClient is null the call throws
     * NullPointerException, which the generic catch prints.
     */
    public void unsubscribeMatchTopic(final String msg) {
        try {
            matchClient.unsubscribe(msg, null, new IMqttActionListener() {

                public void onSuccess(IMqttToken asyncActionToken) {
                    logMessage(NorviRex.this, getString(R.string.unsubscribed) + msg);
                }

                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    logMessage(NorviRex.this, getString(R.string.unsubscribed_fail) + msg);
                    if (exception != null)
                        exception.printStackTrace();
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both chat topics are unsubscribed whichever mode was used. Either disconnect outcome
     * unregisters the client and sets it to null, so the next connectChat builds a fresh client.
     */
    public void disconnectChatClient(long conversationId, long userId) {
        try {
            unsubscribeChatTopic(playerChatPrefix + conversationId);
            unsubscribeChatTopic(conversationListPrefix + userId);

            if (chatClient != null) {
                chatClient.disconnect().setActionCallback(new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        logMessage(NorviRex.this, getString(R.string.successfully_disconnected));

                        if (chatClient != null) {
                            chatClient.unregisterResources();
                            chatClient = null;
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken token, Throwable exception) {
                        logMessage(NorviRex.this, getString(R.string.disconnected_anyway));
                        if (chatClient != null) {
                            chatClient.unregisterResources();
                            chatClient = null;
                        }
                    }
                });
            }
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unsubscribeChatTopic(final String msg) {
        try {
            chatClient.unsubscribe(msg, null, new IMqttActionListener() {

                public void onSuccess(IMqttToken asyncActionToken) {
                    logMessage(NorviRex.this, getString(R.string.unsubscribed) + msg);
                }

                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    logMessage(NorviRex.this, getString(R.string.unsubscribed_fail) + msg);
                    if (exception != null)
                        exception.printStackTrace();
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Work before the try block always runs. A failure inside it is printed and skips the later
     * steps of that block, but the video player is still configured.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        setInitialized(true);

        // The interceptor is given this application as its context.
        apiService = ServiceGeneratorNew.createService(NorviRexClient.class, new RequestInterceptor(this));

        bluetoothConnected = false;
        bluetoothName = "";
        bluetoothAddress = "";
        // Seeds over 0 with an empty list so code looking up that key finds a list.
        ballStatsByOver.put(0, new ArrayList<BallStatistics>());
        try {
            // If this throws, localStore stays null and getLocalStore tries again on its next
            // call.
            localStore = new MatchDataStore(getApplicationContext());

            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            // Stores the system-created object again, replacing any instance that getInstance made
            // earlier.
            instance = this;

            AppInitializer.initialize(this);

            com.facebook.appevents.AppEventsLogger.activateApp(this);
            Logger.init(getString(R.string.app_name)).setLogLevel(LogLevel.FULL);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sets a process-wide player configuration so every VideoView uses the Exo player factory.
        VideoViewConfig config = VideoViewConfig.newBuilder()
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build();

        VideoViewManager.setConfig(config);


    }

    /**
     * Lazily builds the store if onCreate failed to. It can still return null when construction
     * throws again.
     */
    public MatchDataStore getLocalStore() {
        if (localStore == null) {
            try {
                localStore = new MatchDataStore(getApplicationContext());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return localStore;
    }

    /**
     * Reading the current user may reload it from preferences. When none is stored, the method
     * returns null and does not touch the token.
     */
    public String getAccessToken2() {
        if (isLoggedOut()) {
            return null;
        } else {
            return getCurrentUser().getAccessToken();
        }
    }

    /**
     * Never returns null. A blank preference or a failed parse gives a default object that is
     * neither cached nor saved, so the next call reads the preference again.
     */
    public AppAdsSettings getAppAdsSettings() {
        if (appAdsSettings == null) { // in case if appAdsSettings is null and its data is in SharedPreferences
            String appAdsSettingsData = SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).getString("app_ads_settings");

            Logger.logFormat("Raw user data from preference: '%s'", appAdsSettingsData);

            if (appAdsSettingsData.trim().length() == 0)
                return new AppAdsSettings();

            try {
                saveAppAdsSettings(new Gson().fromJson(appAdsSettingsData, AppAdsSettings.class));
            } catch (Exception e) {

            }
        }

        if (appAdsSettings == null) {
            return new AppAdsSettings();
        }

        return appAdsSettings;
    }

    /** The screen the user is on (2: upcoming match insights). */
    public void setScreenMode(int screenMode) {
        this.screenMode = screenMode;
    }

    /** Keeps the country code the user signs in with. */
    public void saveCountryCode(String countryCode) {
        SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).putString("pref_country_code", countryCode);
    }

    /**
     * Same contract as getAppAdsSettings: a default AppConfigModel replaces a missing or
     * unreadable value, and a parsed value is cached and written back.
     */
    public AppConfigModel getAppConfig() {
        if (appConfig == null) { // in case if appConfig is null and its data is in SharedPreferences
            String appConfigData = SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).getString("app_config");

            Logger.logFormat("Raw user data from preference: '%s'", appConfigData);

            if (appConfigData.trim().length() == 0)
                return new AppConfigModel();

            try {
                saveAppConfig(new Gson().fromJson(appConfigData, AppConfigModel.class));
            } catch (Exception e) {

            }
        }

        if (appConfig == null) {
            return new AppConfigModel();
        }

        return appConfig;
    }


    /**
     * There is no save method for these settings in this file, so a parsed value is assigned
     * directly and not written back. Missing or unreadable data gives a default object.
     */
    public CricketStarSettings getCricketStarSettings() {
        if (cricketStarSettings == null) { // in case if cricketStarSettings is null and its data is in SharedPreferences
            String cricketStarSettingsData = SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).getString("cricket_star_settings");

            Logger.logFormat("Raw user data from preference: '%s'", cricketStarSettingsData);

            if (cricketStarSettingsData.trim().length() == 0)
                return new CricketStarSettings();

            try {
                cricketStarSettings = new Gson().fromJson(cricketStarSettingsData, CricketStarSettings.class);
            } catch (Exception e) {

            }
        }

        if (cricketStarSettings == null) {
            return new CricketStarSettings();
        }

        return cricketStarSettings;
    }

    /**
     * Returns null when nothing is stored. This getter has no try block, so malformed stored JSON
     * throws to the caller instead of being ignored.
     */
    public User getCurrentUser() {
        if (currentUser == null) { // in case if currentUser is null and user data is in SharedPreferences
            String userData = SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).getString("current_user");

            if (userData.trim().length() == 0) {
                return null;
            }
            saveCurrentUser(new Gson().fromJson(userData, JsonObject.class));
        }

        return currentUser;
    }

    /**
     * Unlike the ads and config getters, this returns null when the preference is blank or fails
     * to parse. The premium and true profile getters below follow the same rule.
     */
    public HelpVideos getHelpVideos() {
        if (helpVideos == null) { // in case if helpVideos is null and its data is in SharedPreferences
            String helpVideosData = SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).getString("key_help_videos");

            Logger.logFormat("Raw user data from preference: '%s'", helpVideosData);

            if (helpVideosData.trim().length() == 0)
                return null;

            try {
                saveHelpVideos(new Gson().fromJson(helpVideosData, HelpVideos.class));
            } catch (Exception e) {

            }
        }

        return helpVideos;
    }

    public PremiumFeaturesSettings getPremiumFeaturesSettings() {
        if (premiumFeaturesSettings == null) { // in case if premiumFeaturesSettings is null and its data is in SharedPreferences
            String premiumFeatureSettingsData = SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).getString("premium_feature_settings");

            Logger.logFormat("Raw user data from preference: '%s'", premiumFeatureSettingsData);

            if (premiumFeatureSettingsData.trim().length() == 0)
                return null;

            try {
                savePremiumFeaturesSettings(new Gson().fromJson(premiumFeatureSettingsData, PremiumFeaturesSettings.class));
            } catch (Exception e) {

            }
        }

        return premiumFeaturesSettings;
    }

    public TrueProfile getTrueProfile() {
        if (trueProfile == null) { // in case if trueProfile is null and its data is in SharedPreferences
            String trueProfileData = SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME).getString("true_profile");

            Logger.logFormat("Raw user data from preference: '%s'", trueProfileData);

            if (trueProfileData.trim().length() == 0)
                return null;

            try {
                saveTrueProfile(new Gson().fromJson(trueProfileData, TrueProfile.class));
            } catch (Exception e) {

            }
        }

        return trueProfile;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * Builds "playerChat-" plus the id, the same name that disconnectChatClient and
     * publishChatMessage use.
     */
    public void subscribePlayerChat(long conversationId) {
        subscribeChatTopic(playerChatPrefix + conversationId);
    }

    /**
     * Builds "conversationList-" plus the user id.
     */
    public void subscribeConversationList(long userId) {
        subscribeChatTopic(conversationListPrefix + userId);
    }

    public void unsubscribePlayerChat(long conversationId) {
        unsubscribeChatTopic(playerChatPrefix + conversationId);
    }

    public void unsubscribeConversationList(long userId) {
        unsubscribeChatTopic(conversationListPrefix + userId);
    }

    /*  Helper methods  */

    public boolean isBluetoothReady() {
        // Ready only when all three hold: the flag is set, a device name is stored and a connected
        // thread exists.
        return (bluetoothConnected && !AppUtils.isEmptyString(bluetoothName) && bluetoothConnectedThread != null);
    }

    public boolean isLoggedOut() {
        // May load the user from preferences as a side effect through getCurrentUser.
        return getCurrentUser() == null ? true : false;
    }

    public final void logMqtt(String msg) {
        Logger.log("MQTT LOG: " + msg);
    }

    /**
     * These static wrappers take the application explicitly and forward to its members. Each one
     * reads the field when it is called.
     */
    public static void logMessage(NorviRex norviRex, String msg) {
        norviRex.logMqtt(msg);
    }

    public static int getMatchStatus(NorviRex norviRex) {
        return norviRex.matchStatus;
    }

    public static int getMatchId(NorviRex norviRex) {
        return norviRex.matchId;
    }

    public static void forwardMqttMessage(NorviRex norviRex, String topic, String mqttMessage) {
        norviRex.broadcastMqttData(topic, mqttMessage);
    }

    public static String getMatchVideoPrefix(NorviRex norviRex) {
        return norviRex.matchVideoPrefix;
    }

    public static ConnectionType getConnectionType(NorviRex norviRex) {
        return norviRex.connectionType;
    }

    public static void forwardTimerData(NorviRex norviRex, boolean isFinishActivity, Long time) {
        norviRex.broadcastTimerData(isFinishActivity, time);
    }

    public static void forwardPublishStatus(NorviRex norviRex, boolean success) {
        norviRex.broadcastPublishStatus(success);
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setBluetoothConnected(boolean bluetoothConnected) {
        return NorviRex.bluetoothConnected = bluetoothConnected;
    }

    public void subscribeMatchEvent() {
        subscribeMatchTopic(matchEventPrefix + matchId);
    }

    /**
     * Widget topics are removed only here and in unsubscribePinScore, because
     * disconnectMatchClient does not unsubscribe them.
     */
    public void unsubscribeMatchNotification() {
        unsubscribeMatchTopic(matchNotificationPrefix + matchId);
    }

    public void unsubscribePinScore() {
        unsubscribeMatchTopic(pinScorePrefix + matchId);
    }

    /**
     * Concatenating with "" turns the returned File into its path string.
     */
    public String getPicturesDirectory() {
        return getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "";
    }

    /**
     * In connect, only MATCH and SCORING_REQUEST lead to subscriptions. allTypes builds a new
     * array each call, in declaration order.
     */
    public enum ConnectionType {
        MATCH,
        MARKETPLACE,
        SCORING_REQUEST;

        public static ConnectionType[] allTypes() {
            return new ConnectionType[]{MATCH, MARKETPLACE, SCORING_REQUEST};
        }
    }

    /**
     * Wraps an already-connected socket for writing. The streams are fetched once in the
     * constructor, and an IOException there leaves the stream fields null.
     */
    public static class BluetoothConnectedThread extends Thread {
        public final BluetoothSocket socket;
        public final InputStream inputStream;
        public final OutputStream outputStream;

        public BluetoothConnectedThread(BluetoothSocket socket) {
            this.socket = socket;
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                inputStream = socket.getInputStream();
                outputStream = socket.getOutputStream();
            } catch (IOException e) {
                // nothing
            }

            this.inputStream = inputStream;
            this.outputStream = outputStream;
        }

        public void sendMessage(String msg) {
            try {
                // getBytes() uses the platform default charset. The write is not flushed here, and
                // write errors are logged rather than rethrown.
                byte[] msgBuffer = msg.getBytes();

                Logger.log("Bluetooth score " + msg);
                outputStream.write(msgBuffer);
            } catch (IOException e) {
                Log.e("Send Error", "Unable to send message", e);
            }
        }

        public void cancel() {
            try {
                // Closing the socket also closes the streams taken from it.
                socket.close();
            } catch (IOException e) {
                // nothing
            }
        }
    }

    /**
     * The constructor runs on the caller's thread and only creates the socket. The blocking
     * connect happens in run, on this thread.
     */
    public static class BluetoothConnectThread extends Thread {
        public BluetoothConnectThread(BluetoothAdapter bluetoothAdapter, String address) {
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
            BluetoothSocket tmp = null;
            // Only the first UUID the remote device advertises is used. If getUuids() returns null
            // or an empty array (none cached yet), the standard serial port UUID is used.
            ParcelUuid[] uuids = device.getUuids();
            UUID uuid = uuids != null && uuids.length > 0 ? uuids[0].getUuid() : UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

            try {
                // The insecure RFCOMM variant does not require an authenticated link key, so it
                // can connect to devices paired without one.
                tmp = device.createInsecureRfcommSocketToServiceRecord(uuid);
            } catch (IOException e) {
                Log.e("ContentValues", "Socket's create() method failed", e);
            }
            // Writing the static field makes this the socket that cancel, run and resetBluetooth
            // act on. If creation failed, the field is set to null.
            bluetoothSocket = tmp;
        }

        /**
         * Closes whatever socket the static field holds at the moment of the call. That is why
         * connectBluetooth cancels the old thread before building the next one.
         */
        public void cancel() {
            try {
                bluetoothSocket.close();
            } catch (IOException e) {
                Log.e("ContentValues", "Could not close the client socket", e);
            }
        }

        @Override
        public void run() {
            // Device discovery is stopped before connecting because an ongoing scan slows the
            // connection attempt.
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery();

            try {
                // This blocks until the device accepts or the attempt fails. On failure the socket
                // is closed, the flag is set to false and broadcast, and the thread ends.
                bluetoothSocket.connect();
                Log.e("Status", "Device connected");
                setBluetoothConnected(true);
                broadcastBluetoothStatus();
            } catch (IOException connectException) {
                connectException.printStackTrace();
                try {
                    bluetoothSocket.close();
                    Log.e("Status", "Cannot connect to device");
                    setBluetoothConnected(false);
                    broadcastBluetoothStatus();
                } catch (IOException closeException) {
                    Log.e("ContentValues", "Could not close the client socket", closeException);
                }
                return;
            }
            // Stored statically so sendBluetoothMessage can write through this socket after the
            // connection is up.
            bluetoothConnectedThread = new BluetoothConnectedThread(bluetoothSocket);
            bluetoothConnectedThread.run();
        }
    }

}
