/*
 * Downloads master reference data from the server and stores it in the local database, running as
 * a foreground service. onCreate shows an ongoing notification, and onHandleIntent reads the last
 * sync time and a country id from shared preferences before calling fetchMetadata. A full sync
 * first clears every master table, while a delta sync keeps the existing rows. Each successful
 * response is passed to MetaDataSyncTask, which writes every section in the background and then
 * either requests the next page through fetchMetadata or records the sync time. It then sets the
 * loaded flag, sends the "intent_action_metadata_sync" broadcast and stops the service.
 */
package com.norvirex.norvirex;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BowlingType;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.DismissType;
import com.norvirex.norvirex.model.ExtraType;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.MatchNoteType;
import com.norvirex.norvirex.model.PlayingRole;
import com.norvirex.norvirex.model.ShotType;
import com.norvirex.norvirex.model.State;
import com.norvirex.norvirex.model.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import app.database.BowlingTypeTable;
import app.database.CityMasterTable;
import app.database.CountryMasterTable;
import app.database.DismissTypeTable;
import app.database.ExtraTypeTable;
import app.database.GroundMasterTable;
import app.database.StateMasterTable;
import database.MatchNoteTypeTable;
import app.database.PlayingRoleTable;
import app.database.ShotTypeTable;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

import app.api.ApiClient;
import app.api.ApiCallback;
import app.api.BowlingTypeJsonKeys;
import app.api.CityJsonKeys;
import app.api.CountryJsonKeys;
import app.api.DismissTypeJsonKeys;
import app.api.ExtraTypeJsonKeys;
import app.api.GroundJsonKeys;
import app.api.MatchNoteTypeJsonKeys;
import app.api.PlayingRoleJsonKeys;
import app.api.ShotTypeJsonKeys;
import app.api.SkillsJsonKeys;
import app.api.StateJsonKeys;

/**
 * This is the metadata sync service.
 */
public class MetaDataIntentService extends IntentService {

    public Gson gson = new GsonBuilder().create();

    public MetaDataIntentService() {

        // The class name passed here becomes the name IntentService gives its worker thread, on
        // which onHandleIntent runs.
        super(MetaDataIntentService.class.getName());

    }

    /**
     * Available from API 26 only, so onCreate checks the SDK level before calling it. The channel
     * is built at high importance but set to none before it is registered, so it is registered at
     * IMPORTANCE_NONE. The returned id is the one the notification builder needs.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final String createServiceChannel(NotificationManager notificationManager){
        String channelId = "my_service_channelid";
        String channelName = "My Foreground Service";
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_NONE);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(notificationChannel);
        return channelId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager notificationManager= (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // Below API 26 the empty id is harmless, because NotificationCompat does not use channels
        // on those versions.
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId=createServiceChannel(notificationManager);
        }
        else {
            channelId="";
        }
        Notification notification = new NotificationCompat.Builder(this,channelId).setOngoing(true).setSmallIcon(R.mipmap.app_logo)
                .setPriority(NotificationCompat.PRIORITY_MIN).setCategory(Notification.CATEGORY_SERVICE).build();
        // Moving to the foreground in onCreate, before any intent is handled, keeps the ongoing
        // notification up for the whole sync, including later pages and background inserts. The id
        // 101 belongs to that notification.
        startForeground(101, notification);

    }

    /**
     * Runs on the IntentService worker thread and only starts the first request; the remaining
     * work happens in the API callback and in MetaDataSyncTask. A stored sync time of 0 means no
     * sync has completed yet, so null is sent and a full sync is done. Any other value asks for a
     * delta. A stored country id of 0 falls back to the current user's country id.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        Logger.log("MetaDataIntentService","Service Started!");
        NorviRex norviRex=NorviRex.getInstance();
        User user = norviRex.getCurrentUser();
        long serverDateTime = SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getLong("sync_date_time",0);

        int pref_country_id= SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getInt("pref_country_id");
        if(pref_country_id==0)
            pref_country_id= user.getCountryId();

        // The device id is what is passed as the requestUrl argument of fetchMetadata.
        String requestUrl= AppUtils.getDeviceId(this);
        // The "+" is removed from the user's country code, so "+44" is sent as "44". Page and
        // datetime start as null, which marks this as the first request.
        fetchMetadata(requestUrl, null, null, serverDateTime == 0? null:Long.valueOf(serverDateTime), user.getCountryCode().replace("+",""), pref_country_id);


    }
    /**
     * Called once from onHandleIntent and again from onPostExecute for each further page. The same
     * syncDateTime is passed through every page, and page and datetime come from the previous
     * response. Example: a full sync has syncDateTime null; page 1 is requested with page null,
     * which clears the tables, and page 2 carries a page number, so the rows from page 1 are kept.
     */
    public final void  fetchMetadata(final String requestUrl,final Long page,final Long datetime,final Long syncDateTime,String countryCode,int countryId){
        //delete metadata in case of full sync (no sync date time passed) and not any paging request.
        if(syncDateTime==null && page==null){
            NorviRex.getInstance();
            NorviRex.localStore.deleteAllMasterData();

        }

        // The fixed value 6000 is sent on every request. On an error, the same sync broadcast as
        // on success is sent, but neither the sync time nor the loaded flag is written, so the
        // next run repeats the same kind of sync.
        ApiClient.enqueue("get_metadata", NorviRex.apiService.metadataNew(requestUrl,page,datetime,syncDateTime,
                6000,countryCode,countryId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                if(error!=null) {
                    Intent broadcastIntent = new Intent();
                    broadcastIntent.setAction("intent_action_metadata_sync");
                    sendBroadcast(broadcastIntent);
                }
                else {
                    // Parsing and database inserts run in an AsyncTask rather than in the
                    // callback. The request arguments are passed along so that onPostExecute can
                    // ask for the next page with the same url, sync time and country.
                    new MetaDataSyncTask(response,MetaDataIntentService.this,requestUrl,syncDateTime,countryCode,countryId).execute();
                }
            }
        });
    }

    /**
     * A non-static inner class, so it can call fetchMetadata, sendBroadcast and stopSelf on the
     * enclosing service. One instance handles exactly one response page, and its fields keep the
     * arguments of the request that produced it.
     */
    public class MetaDataSyncTask extends AsyncTask<String, String, String> {

        public Context context;
        public BaseResponse response;
        public String requestUrl;
        public Long syncDateTime;
        public String countryCode;
        public int countryId;
        public MetaDataSyncTask(BaseResponse response, Context context, String requestUrl, Long syncDateTime ,String countryCode,int countryId) {
            this.response =  response;
            this.context = context;
            this.requestUrl = requestUrl;
            this.syncDateTime = syncDateTime;
            this.countryCode=countryCode;
            this.countryId=countryId;
        }

        @Override
        public void onPreExecute() {

        }

        /**
         * Parses each metadata section from the response and bulk inserts it into its local table.
         * A missing or empty array leaves that table untouched. A JSONException stops the
         * remaining sections, but sections already inserted stay in place. The returned string is
         * null after a JSONException, so the sync is not marked complete.
         */
        @Override
        public String doInBackground(String... params) {


            // The Gson tree is converted to org.json through its string form, so that optJSONArray
            // can return null for a missing section instead of throwing.
            JsonObject object = (JsonObject) response.getData();
            Logger.log("JSON " + object);
            try {
                JSONObject object1 = new JSONObject(object.toString());
                JSONArray countryArray = object1.optJSONArray(CountryJsonKeys.KEY);
                JSONArray stateArray = object1.optJSONArray(StateJsonKeys.KEY);
                JSONArray cityArray = object1.optJSONArray(CityJsonKeys.KEY);
                JSONArray groundArray = object1.optJSONArray(GroundJsonKeys.KEY);
                JSONArray extraTypeArray = object1.optJSONArray(ExtraTypeJsonKeys.KEY);
                JSONArray bowlingTypeArray = object1.optJSONArray(BowlingTypeJsonKeys.KEY);
                JSONArray playingRoleArray = object1.optJSONArray(PlayingRoleJsonKeys.KEY);
                JSONArray dismissTypeArray = object1.optJSONArray(DismissTypeJsonKeys.KEY);
                JSONArray skillsArray = object1.optJSONArray(SkillsJsonKeys.KEY);
                JSONArray matchNoteTypeArray = object1.optJSONArray(MatchNoteTypeJsonKeys.KEY);
                JSONArray shotTypeArray = object1.optJSONArray(ShotTypeJsonKeys.KEY);

                // Skills are kept as a raw JSON string in shared preferences rather than in a
                // table. The check is only for null, so an empty array also overwrites the stored
                // value.
                if (skillsArray != null)
                    SharedPrefs.getInstance(MetaDataIntentService.this, PrefKeys.PREF_NAME).putString("skills", skillsArray.toString());
                // Countries are written through bulkInsertCountries, while every other section
                // uses the generic bulkInsert with its table name. Sections are written in a fixed
                // order: countries, states, cities, grounds, then the remaining types.
                if (countryArray != null && countryArray.length() > 0) {
                    ContentValues[] countryContentValue = new ContentValues[countryArray.length()];
                    Logger.log("countryArray " + countryArray);
                    for (int i = 0; i < countryArray.length(); i++) {
                        // getJSONObject throws a JSONException when an element is not an object.
                        // That exception jumps straight to the catch block, so no further sections
                        // are written.
                        Country country = new Country(countryArray.getJSONObject(i));
                        countryContentValue[i] = country.getContentValue();
                    }
                    NorviRex.getInstance();
                    NorviRex.localStore.bulkInsertCountries(CountryMasterTable.tableName, countryContentValue);
                }

                if (stateArray != null && stateArray.length() > 0) {
                    ContentValues[] stateContentValue = new ContentValues[stateArray.length()];
                    for (int i = 0; i < stateArray.length(); i++) {
                        State state = new State(stateArray.getJSONObject(i));
                        stateContentValue[i] = state.getContentValue();
                    }
                    NorviRex.getInstance();
                    NorviRex.localStore.bulkInsert(StateMasterTable.tableName, stateContentValue);
                }

                if (cityArray != null && cityArray.length() > 0) {
                    ContentValues[] cityContentValue = new ContentValues[cityArray.length()];
                    for (int i = 0; i < cityArray.length(); i++) {
                        City city = new City(cityArray.getJSONObject(i));
                        cityContentValue[i] = city.getContentValue();
                    }
                    NorviRex.getInstance();
                    NorviRex.localStore.bulkInsert(CityMasterTable.tableName, cityContentValue);
                }
                if (groundArray != null && groundArray.length() > 0) {
                    ContentValues[] groundContentValue = new ContentValues[groundArray.length()];
                    for (int i = 0; i < groundArray.length(); i++) {
                        Ground ground = new Ground(groundArray.getJSONObject(i));
                        groundContentValue[i] = ground.getContentValue();
                    }
                    NorviRex.getInstance();
                    NorviRex.localStore.bulkInsert(GroundMasterTable.tableName, groundContentValue);
                }
                if (extraTypeArray != null && extraTypeArray.length() > 0) {
                    ContentValues[] extraTypeContentValue = new ContentValues[extraTypeArray.length()];
                    for (int i = 0; i < extraTypeArray.length(); i++) {
                        ExtraType extraType = new ExtraType(extraTypeArray.getJSONObject(i));
                        extraTypeContentValue[i] = extraType.getContentValue();
                    }
                    NorviRex.getInstance();
                    NorviRex.localStore.bulkInsert(ExtraTypeTable.tableName, extraTypeContentValue);
                }
                if (bowlingTypeArray != null && bowlingTypeArray.length() > 0) {
                    ContentValues[] bowlingTypeContentValue = new ContentValues[bowlingTypeArray.length()];
                    for (int i = 0; i < bowlingTypeArray.length(); i++) {
                        BowlingType bowlingType = new BowlingType(bowlingTypeArray.getJSONObject(i));
                        bowlingTypeContentValue[i] = bowlingType.getContentValue();
                    }
                    NorviRex.getInstance();
                    NorviRex.localStore.bulkInsert(BowlingTypeTable.tableName, bowlingTypeContentValue);
                }
                if (playingRoleArray != null && playingRoleArray.length() > 0) {
                    ContentValues[] playingRoleContentValue = new ContentValues[playingRoleArray.length()];
                    for (int i = 0; i < playingRoleArray.length(); i++) {
                        PlayingRole role = new PlayingRole(playingRoleArray.getJSONObject(i));
                        playingRoleContentValue[i] = role.getContentValue();
                    }
                    NorviRex.getInstance();
                    NorviRex.localStore.bulkInsert(PlayingRoleTable.tableName, playingRoleContentValue);
                }
                if (dismissTypeArray != null && dismissTypeArray.length() > 0) {
                    ContentValues[] dismissTypeContentValue = new ContentValues[dismissTypeArray.length()];
                    for (int i = 0; i < dismissTypeArray.length(); i++) {
                        DismissType dismissType = new DismissType(dismissTypeArray.getJSONObject(i));
                        dismissTypeContentValue[i] = dismissType.getContentValue();
                    }
                    NorviRex.getInstance();
                    NorviRex.localStore.bulkInsert(DismissTypeTable.tableName, dismissTypeContentValue);
                }
                if (matchNoteTypeArray != null && matchNoteTypeArray.length() > 0) {
                    ContentValues[] matchNoteTypeContentValue = new ContentValues[matchNoteTypeArray.length()];
                    for (int i = 0; i < matchNoteTypeArray.length(); i++) {
                        MatchNoteType type = new MatchNoteType(matchNoteTypeArray.getJSONObject(i));
                        matchNoteTypeContentValue[i] = type.getContentValue();
                    }
                    NorviRex.getInstance();
                    NorviRex.localStore.bulkInsert(MatchNoteTypeTable.tableName, matchNoteTypeContentValue);
                }
                if (shotTypeArray != null && shotTypeArray.length() > 0) {
                    ContentValues[] shotTypeContentValue = new ContentValues[shotTypeArray.length()];
                    for (int i = 0; i < shotTypeArray.length(); i++) {
                        ShotType shotType=new ShotType(shotTypeArray.getJSONObject(i));
                        shotTypeContentValue[i]=shotType.getContentValue();
                    }
                    NorviRex.getInstance();
                    NorviRex.localStore.bulkInsert(ShotTypeTable.tableName,shotTypeContentValue);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return "";
        }

        @Override
        public void onPostExecute(String result) {

            // Paging continues only when parsing succeeded and the response reports another page.
            // The next page's datetime comes from this response's page object, while syncDateTime
            // stays as it was. After a JSONException the result is null, so paging stops even when
            // more pages remain.
            if(result!=null && response.hasPage() && response.getPage().hasNextPage()){
                fetchMetadata(requestUrl,response.getPage().getNextPage(),response.getPage().getDatetime(),syncDateTime,countryCode,countryId);
            }else {
                // The stored server time becomes the syncDateTime for the next run, which turns it
                // into a delta sync. It is written only after the last page, so an interrupted
                // paged sync leaves the old value in place. A response without a page object stores
                // no time.
                if(result!=null) {
                    if (response.hasPage())
                        SharedPrefs.getInstance(MetaDataIntentService.this, PrefKeys.PREF_NAME).putLong("sync_date_time", response.getPage().getServerdatetime());
                    // Set on both full and delta syncs, and also when the response has no page
                    // object and so no time was stored.
                    SharedPrefs.getInstance(MetaDataIntentService.this, PrefKeys.PREF_NAME).putBoolean(PrefKeys.KEY_METADATA_LOADED, true);
                }
                // The broadcast is sent after a JSONException as well as after success, so
                // listeners must check the loaded flag or the stored time to tell the two cases
                // apart.
                Intent broadcastIntent = new Intent();
                broadcastIntent.setAction("intent_action_metadata_sync");
                sendBroadcast(broadcastIntent);
                // Reached only on this final branch. While more pages remain, the service keeps
                // running and the next response creates a new task.
                MetaDataIntentService.this.stopSelf();
            }
        }

    }


}
