/*
 * Collects every phone contact as a name and mobile pair and uploads them in one blocking request.
 * The work runs on IntentService's worker thread, so the synchronous execute is allowed there.
 * Nothing is sent when the user is logged out or no contacts are found.
 */
package com.norvirex.norvirex.user;

import android.app.IntentService;
import android.content.Intent;

import com.deepakkumardk.kontactpickerlib.KontactPicker;
import com.deepakkumardk.kontactpickerlib.model.MyContacts;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.api.request.UploadContactRequest;

import kotlin.Unit;
import logging.Logger;
import utils.AppUtils;

/**
 * Uploads the phone's contacts (user/upload-contact) in the background, so that contacts already
 * on the app can be found when adding players; AddPlayerViaContactsActivityKt checks whether it is
 * still running.
 */
public class SyncContactsIntentService extends IntentService {

    public SyncContactsIntentService() {
        super("SyncContactsIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The upload needs the user's access token, so a logged-out user sends nothing.
        if (NorviRex.getInstance().isLoggedOut()) {
            return;
        }
        final JsonArray contacts = new JsonArray();
        // The size check below relies on this callback having added every contact before
        // getAllKontacts returns.
        KontactPicker.getAllKontacts(this, list -> {
            for (MyContacts contact : list) {
                JsonObject object = new JsonObject();
                object.addProperty("name", contact.getContactName());
                object.addProperty("mobile", contact.getContactNumber());
                contacts.add(object);
            }
            return Unit.INSTANCE;
        });
        // With no contacts there is no request, so the server never receives an empty list.
        if (contacts.size() == 0) {
            return;
        }
        try {
            // execute runs the call on this worker thread and waits for it; the response is not
            // read.
            NorviRex.apiService.uploadContacts(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(),
                    new UploadContactRequest(contacts)).execute();
        } catch (Exception e) {
            // Failures are only logged, and there is no retry; the next start of the service sends
            // the full list again.
            Logger.log("upload contacts failed " + e);
        }
    }
}
