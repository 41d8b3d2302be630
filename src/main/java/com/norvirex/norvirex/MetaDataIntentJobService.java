/*
 * Downloads master reference data, such as countries, states, cities, grounds and several type
 * lists, from the metadata API page by page and writes it into local tables as a background job.
 * onHandleWork works out the device id, the country and the last sync time, sends the first
 * request, then blocks on a latch. Each successful page is parsed and bulk-inserted by
 * MetaDataSyncTask. Its onPostExecute either requests the next page or ends the run: it stores the
 * server time when parsing succeeded, broadcasts intent_action_metadata_sync and releases the
 * latch. A failed request also broadcasts and releases the latch, but stores nothing.
 */
package com.norvirex.norvirex;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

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

import app.api.ApiCallback;
import app.api.ApiClient;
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

import app.database.BowlingTypeTable;
import app.database.CityMasterTable;
import app.database.CountryMasterTable;
import app.database.DismissTypeTable;
import app.database.ExtraTypeTable;
import app.database.GroundMasterTable;
import database.MatchNoteTypeTable;
import app.database.PlayingRoleTable;
import app.database.ShotTypeTable;
import app.database.StateMasterTable;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

/**
 * The whole sync chain runs inside one onHandleWork call. Work reaches it through enqueueSync.
 */
public class MetaDataIntentJobService extends JobIntentService {

    public Gson gson = new GsonBuilder().create();

    /**
     * A new latch is created at the start of each onHandleWork and shared with the request
     * callback and the sync task. Its single count signals that the chain of page requests has
     * ended.
     */
    private CountDownLatch syncLatch;

    /**
     * Counts the latch down once. The null check covers a call made before any onHandleWork has
     * created the latch.
     */
    private void releaseSync() {
        if (syncLatch != null) {
            syncLatch.countDown();
        }
    }

    /**
     * Runs on the JobIntentService worker thread. Blocking here on the latch is therefore allowed,
     * and it keeps the job open while the asynchronous requests and inserts continue.
     */
    @Override
    public void onHandleWork(@NonNull Intent intent) {
        Logger.log("MetaDataIntentJobServiceService Started!");
        // The user must be non-null here, because its country code is read unconditionally below.
        User user = NorviRex.getInstance().getCurrentUser();

        // A stored value of 0 means no earlier run saved a server time. It turns into a null
        // sdatetime, which triggers a full download with the master tables cleared first.
        long syncDateTime = SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getLong("sync_date_time", 0);
        Long sdatetime=null;
        int selectedCountry= SharedPrefs.getInstance(this, PrefKeys.PREF_NAME).getInt("pref_country_id");
        int countryId;

        // A country chosen in preferences takes priority. A value of 0 means none was chosen, so
        // the user's own country id is used.
        if(selectedCountry==0)
            countryId=user.getCountryId();
        else
            countryId=selectedCountry;

        if (syncDateTime != 0) {
            sdatetime = syncDateTime;
        }

        // The latch is created before the request, so even a callback that arrives quickly finds a
        // latch to count down.
        syncLatch = new CountDownLatch(1);
        // The first request has no page and no page datetime. The leading plus sign is stripped
        // from the country code, so "+44" is sent as "44".
        requestMetaData(AppUtils.getDeviceId(MetaDataIntentJobService.this), null, null, sdatetime, user.getCountryCode().replace("+", ""), countryId);
        try {
            syncLatch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag, and onHandleWork then returns without waiting for the
            // sync to finish.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Sends one page request. page and datetime come from the previous response's page object and
     * are null on the first call, while sdatetime stays the same for every page of one run. The
     * url parameter receives the device id from onHandleWork.
     */
    public final void requestMetaData(final String url, Long page, Long datetime, final Long sdatetime, String countryCode, int countryId) {

        // Only the first page of a run with no stored sync time clears the tables. Later pages
        // pass a page number, so their rows are added to those that earlier pages inserted.
        if (sdatetime == null && page == null) { //clear master data table before insert in case of first time sync
            NorviRex.getInstance().localStore.deleteAllMasterData();
        }

        // The request is enqueued under the tag get_metadata. The callback below decides whether
        // parsing starts or the run ends.
        ApiClient.enqueue("get_metadata", NorviRex.apiService.metadataNew(
                url,
                 page,
                 datetime,
                 sdatetime,
                 6000,
                 countryCode,
                 countryId
        ), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                // A failed request ends the run without changing the stored sync time. It sends
                // the same broadcast as a successful run, so listeners cannot tell the two apart
                // by the action alone.
                if(error != null) {
                    Intent intent = new Intent();
                    intent.setAction("intent_action_metadata_sync");
                    sendBroadcast(intent);
                    releaseSync();
                } else {
                    // Parsing and inserts run on the AsyncTask background thread. url, sdatetime
                    // and the country values are passed along so the task can request the
                    // following page.
                    new MetaDataSyncTask(response, MetaDataIntentJobService.this, url, sdatetime,countryCode, countryId).execute();
                }
            }
        });
    }

    /**
     * Handles one page. doInBackground parses the data and inserts rows, and onPostExecute decides
     * whether to fetch the next page or finish the run.
     */
    public class MetaDataSyncTask extends AsyncTask<String, String, String> {
        public BaseResponse response;
        public Context context;
        public Long syncDateTime;
        public String url,countryCode;
        public int countryId;
        /**
         * Set only when a JSONException stops parsing. It blocks both the next-page request and
         * the saving of the server time.
         */
        private boolean parseFailed;

        public MetaDataSyncTask(BaseResponse response, Context context, String url, Long sdatetime,String countryCode, int countryId) {
            this.response = response;
            this.context = context;
            this.url=url;
            this.syncDateTime=sdatetime;
            this.countryId=countryId;
            this.countryCode=countryCode;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(String... strings) {
            try {
                // The cast requires the response data to be a Gson JsonObject. It is then
                // serialised again so the org.json API can walk it.
                JsonObject payload = (JsonObject) response.getData();
                JSONObject mJsonObject = new JSONObject(payload.toString());

                // optJSONArray returns null for a missing key, so any list can be absent from a
                // page and is then skipped.
                JSONArray countryArray = mJsonObject.optJSONArray(CountryJsonKeys.KEY);
                JSONArray stateArray = mJsonObject.optJSONArray(StateJsonKeys.KEY);
                JSONArray cityArray = mJsonObject.optJSONArray(CityJsonKeys.KEY);
                JSONArray groundArray = mJsonObject.optJSONArray(GroundJsonKeys.KEY);
                JSONArray extraTypeArray = mJsonObject.optJSONArray(ExtraTypeJsonKeys.KEY);
                JSONArray bowlTypeArray = mJsonObject.optJSONArray(BowlingTypeJsonKeys.KEY);
                JSONArray playingRoleArray = mJsonObject.optJSONArray(PlayingRoleJsonKeys.KEY);
                JSONArray dismissTypeArray = mJsonObject.optJSONArray(DismissTypeJsonKeys.KEY);
                JSONArray skillTypeArray = mJsonObject.optJSONArray(SkillsJsonKeys.KEY);
                JSONArray matchNoteTypeArray = mJsonObject.optJSONArray(MatchNoteTypeJsonKeys.KEY);
                JSONArray shotArray = mJsonObject.optJSONArray(ShotTypeJsonKeys.KEY);

                // Skills are stored in preferences as raw JSON text rather than in a table,
                // replacing any earlier value. A page without this key leaves the stored text
                // unchanged.
                if (skillTypeArray != null) {
                    SharedPrefs.getInstance(MetaDataIntentJobService.this, PrefKeys.PREF_NAME).putString("skills", skillTypeArray.toString());
                }

                // Each block follows the same pattern: it builds one ContentValues row per JSON
                // object, then bulk-inserts the array into its table. An empty or missing list
                // inserts nothing. For example, three country objects produce a three-slot array
                // and a single insert call.
                if (countryArray != null && countryArray.length() > 0) {
                    int length = countryArray.length();
                    ContentValues[] contentValues = new ContentValues[length];

                    for (int i = 0; i < length; i++) {
                        Country country = new Country(countryArray.getJSONObject(i));
                        contentValues[i] = country.getContentValue();
                    }
                    NorviRex.getInstance().localStore.bulkInsert(CountryMasterTable.tableName, contentValues);
                }
                
                // The lists are inserted in this fixed order. If a later list throws, the tables
                // handled before it already hold this page's rows.
                if (stateArray != null && stateArray.length() > 0) {
                    int length = stateArray.length();
                    ContentValues[] contentValues = new ContentValues[length];

                    for (int i = 0; i < length; i++) {
                        State state = new State(stateArray.getJSONObject(i));
                        contentValues[i] = state.getContentValue();
                    }
                    NorviRex.getInstance().localStore.bulkInsert(StateMasterTable.tableName, contentValues);
                }

                if (cityArray != null && cityArray.length() > 0) {
                    int length = cityArray.length();
                    ContentValues[] contentValues = new ContentValues[length];

                    for (int i = 0; i < length; i++) {
                        City city = new City(cityArray.getJSONObject(i));
                        contentValues[i] = city.getContentValue();
                    }
                    NorviRex.getInstance().localStore.bulkInsert(CityMasterTable.tableName, contentValues);
                }

                if (groundArray != null && groundArray.length() > 0) {
                    int length = groundArray.length();
                    ContentValues[] contentValues = new ContentValues[length];

                    for (int i = 0; i < length; i++) {
                        Ground ground = new Ground(groundArray.getJSONObject(i));
                        contentValues[i] = ground.getContentValue();
                    }
                    NorviRex.getInstance().localStore.bulkInsert(GroundMasterTable.tableName, contentValues);
                }

                if (extraTypeArray != null && extraTypeArray.length() > 0) {
                    int length = extraTypeArray.length();
                    ContentValues[] contentValues = new ContentValues[length];

                    for (int i = 0; i < length; i++) {
                        ExtraType extraType = new ExtraType(extraTypeArray.getJSONObject(i));
                        contentValues[i] = extraType.getContentValue();
                    }
                    NorviRex.getInstance().localStore.bulkInsert(ExtraTypeTable.tableName, contentValues);
                }

                if (bowlTypeArray != null && bowlTypeArray.length() > 0) {
                    int length = bowlTypeArray.length();
                    ContentValues[] contentValues = new ContentValues[length];

                    for (int i = 0; i < length; i++) {
                        BowlingType bowlingType = new BowlingType(bowlTypeArray.getJSONObject(i));
                        contentValues[i] = bowlingType.getContentValue();
                    }
                    NorviRex.getInstance().localStore.bulkInsert(BowlingTypeTable.tableName, contentValues);
                }

                if (playingRoleArray != null && playingRoleArray.length() > 0) {
                    int length = playingRoleArray.length();
                    ContentValues[] contentValues = new ContentValues[length];

                    for (int i = 0; i < length; i++) {
                        PlayingRole playingRole = new PlayingRole(playingRoleArray.getJSONObject(i));
                        contentValues[i] = playingRole.getContentValue();
                    }
                    NorviRex.getInstance().localStore.bulkInsert(PlayingRoleTable.tableName, contentValues);
                }

                if (dismissTypeArray != null && dismissTypeArray.length() > 0) {
                    int length = dismissTypeArray.length();
                    ContentValues[] contentValues = new ContentValues[length];

                    for (int i = 0; i < length; i++) {
                        DismissType dismissType = new DismissType(dismissTypeArray.getJSONObject(i));
                        contentValues[i] = dismissType.getContentValue();
                    }
                    NorviRex.getInstance().localStore.bulkInsert(DismissTypeTable.tableName, contentValues);
                }

                if (matchNoteTypeArray != null && matchNoteTypeArray.length() > 0) {
                    int length = matchNoteTypeArray.length();
                    ContentValues[] contentValues = new ContentValues[length];

                    for (int i = 0; i < length; i++) {
                        MatchNoteType matchNoteType = new MatchNoteType(matchNoteTypeArray.getJSONObject(i));
                        contentValues[i] = matchNoteType.getContentValue();
                    }
                    NorviRex.getInstance().localStore.bulkInsert(MatchNoteTypeTable.tableName, contentValues);
                }

                if (shotArray != null && shotArray.length() > 0) {
                    int length = shotArray.length();
                    ContentValues[] contentValues = new ContentValues[length];

                    for (int i = 0; i < length; i++) {
                        ShotType shotType = new ShotType(shotArray.getJSONObject(i));
                        contentValues[i] = shotType.getContentValue();
                    }
                    NorviRex.getInstance().localStore.bulkInsert(ShotTypeTable.tableName, contentValues);
                }
            } catch (JSONException e) {
                // A malformed object stops the rest of this page. Rows already inserted remain,
                // and onPostExecute ends the run without saving a new sync time.
                parseFailed = true;
                e.printStackTrace();
            }
            // onPostExecute ignores this return value and reads parseFailed and the response
            // instead.
            return "";
        }

        @Override
        public void onPostExecute(String s) {
            // The run continues only when parsing succeeded and the page object reports another
            // page. The next request keeps the same sdatetime and takes the new page number and
            // datetime from this response. For example, a first run with page 2 pending calls
            // requestNextPage with page 2 and a null sdatetime, so the tables are not cleared a
            // second time.
            if (!parseFailed && response.hasPage() && response.getPage().hasNextPage()) {
                requestNextPage(MetaDataIntentJobService.this,
                        url,
                        response.getPage().getNextPage(),
                        response.getPage().getDatetime(),
                        syncDateTime,countryCode, countryId
                );
            } else {
                // The server's time is stored so the next run fetches only the changes after it,
                // when the response has a page object.
                if (!parseFailed && response.hasPage()) {
                    SharedPrefs.getInstance(MetaDataIntentJobService.this, PrefKeys.PREF_NAME).putLong("sync_date_time", response.getPage().getServerdatetime());
                }
                // This broadcast is sent whether the run finished normally or ended after a parse
                // failure.
                Intent intent = new Intent();
                intent.setAction("intent_action_metadata_sync");
                sendBroadcast(intent);
                MetaDataIntentJobService.this.stopSelf();
                // The countdown comes last, so the blocked onHandleWork returns only after the
                // broadcast has been sent.
                releaseSync();
            }
        }
    }

    /**
     * Static entry point that only forwards its arguments to the instance's requestMetaData.
     */
    public static void requestNextPage(MetaDataIntentJobService context, String url, Long page, Long dateTime, Long sdatetime,String countryCode, int countryId) {
        context.requestMetaData(url, page, dateTime, sdatetime, countryCode, countryId);
    }

    /**
     * Queues work for this service. JobIntentService requires the same job id, 33, on every
     * enqueue for this class.
     */
    public static void enqueueSync(Context context, Intent work) {
        JobIntentService.enqueueWork(context, MetaDataIntentJobService.class, 33, work);
    }
}
