/*
 * Keeps a foreground service running that shows one custom notification with a match score and
 * refreshes it from JSON. A start intent carries the first JSON payload, and onStartCommand passes
 * it to updateViews. updateViews fills two RemoteViews through bindTeamData plus the batsmen,
 * bowler and result rows, then showNotification posts them under the id held in matchId.
 * onStartCommand also connects or subscribes to the match topic through NorviRex and registers
 * MqttDataReceiver, whose local broadcasts for that topic feed the same updateViews path.
 * bindTeamData sets matchId from each payload, and the notification id, close intents, topic name
 * and cancelNotification all read it; onDestroy unregisters the receiver, drops the match
 * connection or subscription and cancels the notification.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.notification.NotificationActionReceiver;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import utils.AppUtils;

public class MatchScoreNotificationService extends Service {

    /**
     * These views become the notification's collapsed and expanded content; updateViews replaces
     * both on every payload, while onCreate only prepares the collapsed one.
     */
    public RemoteViews collapsedView;
    public RemoteViews expandedView;
    /**
     * Holds the match id from the latest bound payload, written by bindTeamData; it is 0 before
     * any payload is bound, and optInt also gives 0 when match_id is missing.
     */
    public int matchId;
    /**
     * Null until the first start command registers it; later start commands replace it.
     */
    public MqttDataReceiver mMqttDataReceiver;

    public MatchScoreNotificationService() {
    }

    /**
     * Returning null means clients cannot bind, so the service runs only through start commands.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Parses one payload and rebuilds both views before posting them. A malformed string throws
     * JSONException, which is caught and printed, so nothing is posted and the previous
     * notification stays as it was.
     */
    public final void updateViews(String jsonString) {
        try {
            // Fresh RemoteViews are made on each call so that actions recorded for an earlier
            // payload, such as a striker icon or a visible row, are not replayed on top of the new
            // ones.
            collapsedView = new RemoteViews(getPackageName(), R.layout.raw_match_notification);
            expandedView = new RemoteViews(getPackageName(), R.layout.raw_match_notification);

            Logger.log("FLoting data " + jsonString);
            JSONObject jsonObject = new JSONObject(jsonString);

            // optInt gives 0 when "type" is absent, so such payloads hide the batsmen and bowler
            // rows and leave the result line untouched.
            int matchType = jsonObject.optInt("type");

            // Both views inflate the same layout, and the expand icon is what tells them apart: it
            // is shown only in the collapsed one.
            collapsedView.setViewVisibility(R.id.ivExpand, View.VISIBLE);
            expandedView.setViewVisibility(R.id.ivExpand, View.GONE);

            // bindTeamData also sets matchId, so it has to run before the close intent below reads
            // it.
            bindTeamData(collapsedView, jsonObject);
            bindTeamData(expandedView, jsonObject);

            // Tapping the close icon sends this broadcast to NotificationActionReceiver, with the
            // match id as "id".
            Intent intentClose = new Intent(getApplicationContext(), NotificationActionReceiver.class);
            intentClose.setAction("ACTION_CLOSE");
            intentClose.putExtra("id", matchId);


            PendingIntent launchCloseIntent;
            // From Build.VERSION_CODES.S a PendingIntent must state its mutability, so
            // FLAG_IMMUTABLE is added there; older versions get only FLAG_UPDATE_CURRENT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Request code 0 with FLAG_UPDATE_CURRENT makes each call reuse the same
                // PendingIntent and overwrite its "id" extra with the current matchId.
                launchCloseIntent = PendingIntent.getBroadcast(this, 0, intentClose, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                launchCloseIntent = PendingIntent.getBroadcast(this, 0, intentClose, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            collapsedView.setOnClickPendingIntent(R.id.ivClose, launchCloseIntent);

            expandedView.setOnClickPendingIntent(R.id.ivClose, launchCloseIntent);

            // Batsmen appear only for type 1 and only in the expanded view. Any other type, or a
            // missing batsmen object, hides the whole row.
            if (jsonObject.optJSONObject("batsmen") == null || matchType != 1) {
                expandedView.setViewVisibility(R.id.lnrBatsmenView, View.GONE);
            } else {
                expandedView.setViewVisibility(R.id.lnrBatsmenView, View.VISIBLE);
                JSONObject batsmenJsonObject = jsonObject.optJSONObject("batsmen");
                JSONObject playerASbJsonObject = batsmenJsonObject.optJSONObject("sb");
                JSONObject playerBnsbJsonObject = batsmenJsonObject.optJSONObject("nsb");

                // An empty JSON object serialises to "{}", which is two characters, so the length
                // check hides a slot whose object is present but empty.
                if (playerASbJsonObject != null && playerASbJsonObject.toString().trim().length() > 2) {
                    expandedView.setViewVisibility(R.id.tvPlayerAName, View.VISIBLE);
                    expandedView.setViewVisibility(R.id.tvPlayerAScore, View.VISIBLE);
                    // Status "SB", in any case, takes the name from "name" and sets the striker
                    // icon. Otherwise a "player_name" key supplies the name and sets the icon when
                    // is_out is 0, which optInt also returns when is_out is missing. With neither,
                    // only "name" is shown and no icon is set.
                    if (!AppUtils.isEmptyString(playerASbJsonObject.optString("status")) && playerASbJsonObject.optString("status").equalsIgnoreCase("SB")) {
                        expandedView.setTextViewText(R.id.tvPlayerAName, playerASbJsonObject.optString("name"));
                        expandedView.setImageViewResource(R.id.ivStrickerPlayerA, R.drawable.striker);
                    } else if (playerASbJsonObject.has("player_name")) {
                        expandedView.setTextViewText(R.id.tvPlayerAName, playerASbJsonObject.optString("player_name"));
                        if (playerASbJsonObject.optInt("is_out") == 0)
                            expandedView.setImageViewResource(R.id.ivStrickerPlayerA, R.drawable.striker);
                    } else {
                        expandedView.setTextViewText(R.id.tvPlayerAName, playerASbJsonObject.optString("name"));
                    }
                    // The score reads runs(balls): runs 34 and balls 20 give "34(20)". Missing
                    // keys give empty strings, which shows "()".
                    expandedView.setTextViewText(R.id.tvPlayerAScore, playerASbJsonObject.optString("runs") + "(" + playerASbJsonObject.optString("balls") + ")");
                } else {
                    expandedView.setViewVisibility(R.id.tvPlayerAName, View.GONE);
                    expandedView.setViewVisibility(R.id.tvPlayerAScore, View.GONE);
                }

                // The nsb slot follows the same rules as the sb slot, applied to the B views.
                if (playerBnsbJsonObject != null && playerBnsbJsonObject.toString().trim().length() > 2) {
                    expandedView.setViewVisibility(R.id.tvPlayerBName, View.VISIBLE);
                    expandedView.setViewVisibility(R.id.tvPlayerBScore, View.VISIBLE);
                    if (!AppUtils.isEmptyString(playerBnsbJsonObject.optString("status")) && playerBnsbJsonObject.optString("status").equalsIgnoreCase("SB")) {
                        expandedView.setTextViewText(R.id.tvPlayerBName, playerBnsbJsonObject.optString("name"));
                        expandedView.setImageViewResource(R.id.ivStrickerPlayerB, R.drawable.striker);
                    } else if (playerBnsbJsonObject.has("player_name")) {
                        expandedView.setTextViewText(R.id.tvPlayerBName, playerBnsbJsonObject.optString("player_name"));
                        if (playerBnsbJsonObject.optInt("is_out") == 0)
                            expandedView.setImageViewResource(R.id.ivStrickerPlayerB, R.drawable.striker);
                    } else {
                        expandedView.setTextViewText(R.id.tvPlayerBName, playerBnsbJsonObject.optString("name"));
                    }

                    expandedView.setTextViewText(R.id.tvPlayerBScore, playerBnsbJsonObject.optString("runs") + "(" + playerBnsbJsonObject.optString("balls") + ")");
                } else {
                    expandedView.setViewVisibility(R.id.tvPlayerBName, View.GONE);
                    expandedView.setViewVisibility(R.id.tvPlayerBScore, View.GONE);
                }
            }

            // The bowler row follows the same type-1 rule as the batsmen rows. It is also hidden
            // when the "sb" entry is missing.
            if (jsonObject.optJSONObject("bowlers") == null || jsonObject.optJSONObject("bowlers").optJSONObject("sb") == null || matchType != 1) {
                expandedView.setViewVisibility(R.id.lnrBowlerView, View.GONE);
            } else {
                expandedView.setViewVisibility(R.id.lnrBowlerView, View.VISIBLE);
                JSONObject bowlersJsonObject = jsonObject.optJSONObject("bowlers");
                JSONObject playerSBowlerJsonObject = bowlersJsonObject.optJSONObject("sb");

                // player_name takes precedence over name when present, as in the batsmen rows.
                if (playerSBowlerJsonObject.has("player_name")) {
                    expandedView.setTextViewText(R.id.tvBowlerName, playerSBowlerJsonObject.optString("player_name"));
                } else {
                    expandedView.setTextViewText(R.id.tvBowlerName, playerSBowlerJsonObject.optString("name"));
                }

                // Bowling figures read overs-maidens-runs-wickets: overs 4, maidens 0, runs 28 and
                // wickets 2 give "4-0-28-2".
                expandedView.setTextViewText(R.id.tvBowlerOver, playerSBowlerJsonObject.optString("overs") + "-" + playerSBowlerJsonObject.optString("maidens") + "-" + playerSBowlerJsonObject.optString("runs") + "-" + playerSBowlerJsonObject.optString("wickets"));
            }

            // Only type 3 touches the result line; for other types its visibility is left as the
            // layout defines it.
            if (matchType == 3) {
                JSONObject summaryJsonObject = jsonObject.optJSONObject("match_summary");
                String sportsmanspirit = jsonObject.optString("match_event");

                // The line is shown only when the trimmed summary is non-empty. Summary "Won by 5
                // runs" with match_event "X" gives "Won by 5 runs (X)", and an empty event adds
                // nothing.
                if (summaryJsonObject != null && !AppUtils.isEmptyString(summaryJsonObject.optString("summary").trim())) {
                    String msg = summaryJsonObject.optString("summary").trim() + (AppUtils.isEmptyString(sportsmanspirit) ? "" : " (" + sportsmanspirit + ")");
                    expandedView.setTextViewText(R.id.tvWinBy, msg);
                    expandedView.setViewVisibility(R.id.tvWinBy, View.VISIBLE);
                } else
                    expandedView.setViewVisibility(R.id.tvWinBy, View.GONE);
            }

            showNotification(matchType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts whatever collapsedView and expandedView hold, so updateViews must fill them first.
     * Tapping the notification opens ScoreBoardActivity, and dismissing it sends the close
     * broadcast.
     */
    public final void showNotification(int matchType) {
        String CHANNEL_ID = getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);

        Intent intent = new Intent(this,   ScoreBoardActivity.class);
        // With SINGLE_TOP, an instance already on top receives the intent instead of a second copy
        // being launched.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Type 1 opens the board as live without heroes; every other type opens it as not live
        // with heroes shown.
        if (matchType == 1) {
            intent.putExtra("isLiveMatch", true);
            intent.putExtra("showHeroes", false);
        } else {
            intent.putExtra("isLiveMatch", false);
            intent.putExtra("showHeroes", true);
        }
        intent.putExtra("fromMatch", true);
        intent.putExtra("match_id", matchId);
        PendingIntent pIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        mBuilder.setContentIntent(pIntent);
        mBuilder.setTicker(getResources().getString(R.string.score));
        mBuilder.setOngoing(true);
        mBuilder.setSmallIcon(R.drawable.ic_notification);
        mBuilder.setDefaults(4).setVibrate(new long[]{0L});

        Intent intentClose = new Intent(getApplicationContext(), NotificationActionReceiver.class);
        intentClose.setAction("ACTION_CLOSE");
        intentClose.putExtra("id", matchId);
        PendingIntent launchIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // This delete intent uses matchId as its request code, unlike the close icon's code 0,
            // so each match gets its own PendingIntent.
            launchIntent = PendingIntent.getBroadcast(this, matchId, intentClose, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            launchIntent = PendingIntent.getBroadcast(this, matchId, intentClose, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        mBuilder.setDeleteIntent(launchIntent);

        if (matchType == 1) {
            mBuilder.setOngoing(true);
        }

        Notification notification = mBuilder.build();
        // The custom layouts are set directly on the built Notification as its collapsed and
        // expanded content.
        notification.contentView = collapsedView;
        notification.bigContentView = expandedView;

        NotificationManager notificationManager
                = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // From O a notification posts only to an existing channel, so the channel named by
        // default_notification_channel_id is created before notify. Creating it again with the
        // same id on later updates does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.norvirex_noti_channel_name);
            String description = "Channel description";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(false);
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        mBuilder.setColor(getResources().getColor(R.color.colorPrimaryDark));
        // notificationID allows you to update the notification later on.
        if (notificationManager != null) {
            // cancelNotification removes this notification with the same id. A payload with a
            // different match_id posts a second notification beside this one.
            notificationManager.notify(matchId, notification);
        }
    }

    /**
     * Registers the channel for the foreground placeholder notification and returns its id.
     * Importance is changed to IMPORTANCE_NONE before createNotificationChannel, so that level is
     * what gets registered, not the HIGH passed to the constructor.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public final String createServiceChannel(NotificationManager notificationManager) {
        String channelId = "my_service_channelid";
        String channelName = "Pin Notification Service";
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        channel.setImportance(NotificationManager.IMPORTANCE_NONE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(channel);
        return channelId;
    }

    /**
     * Cancels only the notification for the current matchId; one posted under an earlier matchId
     * stays.
     */
    public final void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(matchId);
        }
    }

    /**
     * Makes the service foreground with a minimal placeholder notification before any match data
     * exists. The score notification is a separate one, posted later under matchId.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        try {
            collapsedView = new RemoteViews(getPackageName(),
                    R.layout.raw_match_notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NotificationManager notificationManager = (NotificationManager) this.
                getSystemService(Context.NOTIFICATION_SERVICE);
        // Below O channels do not exist, so the empty id is passed and the builder ignores it.
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createServiceChannel(notificationManager);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        Notification notification = notificationBuilder.setOngoing(true)
                .setSmallIcon(R.mipmap.app_logo)
                .setPriority(Notification.PRIORITY_MIN)
                .setCategory("service").build();

        startForeground(103, notification);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // This is wrapped so that a failure here is printed and does not stop the disconnect
            // and cancel steps below.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMqttDataReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When ScoreBoardActivity is reported running, only unsubscribeMatchNotification is called
        // and the match client is not disconnected; otherwise disconnectMatchClient(false) is
        // called.
        if (!AppUtils.isActivityRunning(this, "ScoreBoardActivity")) {
            NorviRex.getInstance().disconnectMatchClient(false);
        } else {
            NorviRex.getInstance().unsubscribeMatchNotification();
        }

        cancelNotification();
    }

    /**
     * Expects the payload under "json_data" inside the "bundle" extra. A null intent, a missing
     * bundle or an empty string skips both the update and the connection step, but the receiver is
     * still re-registered below.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            BaseBundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                Logger.log(bundle);
                String jsonString = bundle.getString("json_data");
                if (!AppUtils.isEmptyString(jsonString)) {
                    // updateViews runs first because it sets matchId, which the connect call and
                    // the topic name below use.
                    updateViews(jsonString);
                    // With no match connection, one is opened for this match; otherwise the
                    // existing one subscribes to the match topic, e.g. "matchnotification-42" for
                    // match id 42.
                    if (!NorviRex.getInstance().isMatchConnected()) {
                        NorviRex.getInstance().connect(NorviRex.ConnectionType.MATCH, matchId, true, -1);
                    } else {
                        NorviRex.getInstance().subscribeMatchTopic("matchnotification-" + matchId);
                    }
                }
            }

        }

        // A new receiver is registered on every start command, replacing the previous one, so
        // onDestroy unregisters the only one left.
        try {
            if (mMqttDataReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mMqttDataReceiver);
            }
            mMqttDataReceiver = new MqttDataReceiver();
            LocalBroadcastManager.getInstance(this).registerReceiver(mMqttDataReceiver, new IntentFilter("intent_filter_mqtt_data"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // START_REDELIVER_INTENT makes the system redeliver the last start intent if the process
        // is killed, so the stored JSON is rendered again on restart.
        return START_REDELIVER_INTENT;
    }

    /**
     * Fills team names and scores in one view and shows the batting side's score in green. It
     * reads current_inning, type, winning_team, match_id, team_a and team_b, and sets matchId as a
     * side effect. team_a and team_b are dereferenced without null checks, so both must be
     * present.
     */
    public final void bindTeamData(RemoteViews view, JSONObject jsonObject) {
        int currentInning = jsonObject.optInt("current_inning");
        int matchType = jsonObject.optInt("type");

        String winningTeam = jsonObject.optString("winning_team").trim();
        matchId = jsonObject.optInt("match_id");
        JSONObject jsonObjectTeamA = jsonObject.optJSONObject("team_a");
        JSONObject jsonObjectTeamB = jsonObject.optJSONObject("team_b");

        String teamAName = jsonObjectTeamA.optString("name").trim();
        String teamBName = jsonObjectTeamB.optString("name").trim();
        String teamAScore = jsonObjectTeamA.optString("summary").trim();
        String teamBScore = jsonObjectTeamB.optString("summary").trim();
        ArrayList<MatchInning> teamAInningArrayList = new ArrayList<>();
        ArrayList<MatchInning> teamBInningArrayList = new ArrayList<>();
        JSONArray teamAInningJsonArray = jsonObjectTeamA.optJSONArray("innings");
        JSONArray teamBInningJsonArray = jsonObjectTeamB.optJSONArray("innings");

        // Each innings entry becomes a MatchInning tagged with its team name. These lists serve
        // only to match an inning number and read its overs.
        if (teamAInningJsonArray != null && teamAInningJsonArray.length() > 0) {
            for (int i = 0; i < teamAInningJsonArray.length(); i++) {
                JSONObject inningJsonObject = teamAInningJsonArray.optJSONObject(i);
                teamAInningArrayList.add(new MatchInning(inningJsonObject, teamAName));
            }
        }

        //Team B innings
        if (teamBInningJsonArray != null && teamBInningJsonArray.length() > 0) {
            for (int i = 0; i < teamBInningJsonArray.length(); i++) {
                JSONObject inningJsonObject = teamBInningJsonArray.optJSONObject(i);
                teamBInningArrayList.add(new MatchInning(inningJsonObject, teamBName));
            }
        }

        view.setTextViewText(R.id.tvTeamAName, teamAName);
        view.setTextViewText(R.id.tvTeamBName, teamBName);

        view.setTextViewText(R.id.tvTeamAScore, teamAScore);

        // In the first innings, team B shows "-" and team A's score is green. Team A gets the
        // overs of its first listed innings appended unless its score reads "Yet to bat"; e.g.
        // "120/3" with getOverPlayed returning 15.2 shows "120/3 (15.2)".
        if (currentInning == 1) {
            view.setTextViewText(R.id.tvTeamBScore, "-");

            if (teamAInningArrayList.size() > 0 && !teamAScore.equalsIgnoreCase("Yet to bat")) {
                view.setTextViewText(R.id.tvTeamAScore, teamAScore + " (" + teamAInningArrayList.get(0).getOverPlayed() + ")");
            }
            view.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.green_background_color));

        } else {
            // In later innings both summaries are shown. Overs are appended, and the score
            // coloured green, for whichever team has an innings whose number equals
            // current_inning.
            view.setTextViewText(R.id.tvTeamBScore, teamBScore);

            if (!teamAScore.equalsIgnoreCase("Yet to bat")) {
                for (int i = 0; i < teamAInningArrayList.size(); i++) {
                    if (currentInning == teamAInningArrayList.get(i).getInning()) {
                        view.setTextViewText(R.id.tvTeamAScore, teamAScore + " (" + teamAInningArrayList.get(i).getOverPlayed() + ")");
                        view.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.green_background_color));
                        view.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.black_text));
                    }
                }
            }


            // Team B is checked after team A, so if both list an innings with the current number,
            // team B ends up green and team A black.
            if (!teamBScore.equalsIgnoreCase("Yet to bat")) {
                for (int i = 0; i < teamBInningArrayList.size(); i++) {
                    if (currentInning == teamBInningArrayList.get(i).getInning()) {
                        view.setTextViewText(R.id.tvTeamBScore, teamBScore + " (" + teamBInningArrayList.get(i).getOverPlayed() + ")");
                        view.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.black_text));
                        view.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.green_background_color));
                    }
                }
            }
        }


        // Type 3 overrides the inning colours: status reads past, both scores turn black and the
        // winner's name turns green. The winner is found by a case-insensitive match against team
        // A's name, so any other value, including an empty winning_team, marks team B.
        if (matchType == 3) {
            view.setTextViewText(R.id.tvMatchStatus, getString(R.string.past));
            view.setTextColor(R.id.tvMatchStatus, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.gray_text));

            view.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.black_text));
            view.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.black_text));
            if (teamAName.equalsIgnoreCase(winningTeam)) {
                view.setTextColor(R.id.tvTeamAName, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.green_background_color));
                view.setTextColor(R.id.tvTeamBName, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.gray_text));
            } else {
                view.setTextColor(R.id.tvTeamAName, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.gray_text));
                view.setTextColor(R.id.tvTeamBName, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.green_background_color));
            }
        } else {
            // For other types both names stay gray, and tvMatchStatus is not set here.
            view.setTextColor(R.id.tvTeamAName, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.gray_text));
            view.setTextColor(R.id.tvTeamBName, ContextCompat.getColor(MatchScoreNotificationService.this, R.color.gray_text));
        }

    }

    /**
     * Handles local broadcasts on "intent_filter_mqtt_data", with the topic in "extra_topic" and
     * the raw message in "extra_mqtt_msg".
     */
    public class MqttDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Logger.log("BroadcastReceiver data ");
                if (intent.hasExtra("extra_topic")) {
                    String topic = intent.getStringExtra("extra_topic");
                    String message = intent.getStringExtra("extra_mqtt_msg");

                    // Only handle messages for this match or the generic match topic
                    if (topic.equalsIgnoreCase("matchnotification-" + matchId) || topic.equalsIgnoreCase("matchnotification-")) {
                        // The message must be a JSON object whose "data" member is itself an
                        // object. That member is re-serialised and run through updateViews, and a
                        // message without it is ignored. Invalid JSON is caught below.
                        JSONObject jsonObject = new JSONObject(message);
                        jsonObject = jsonObject.optJSONObject("data");
                        if (jsonObject != null) {
                            updateViews(jsonObject.toString());
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
