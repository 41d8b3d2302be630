// Stand-in for com.deepakkumardk.kontactpickerlib.KontactPicker: only the member the app calls
// (getAllKontacts: the phone's contacts with a number, read from ContactsContract).
package com.deepakkumardk.kontactpickerlib;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.deepakkumardk.kontactpickerlib.model.MyContacts;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KontactPicker {

    private KontactPicker() {
    }

    /** Reads every contact that has a phone number and hands the list to onKontactsReceived. */
    public static void getAllKontacts(Context context, Function1<? super List<MyContacts>, Unit> onKontactsReceived) {
        List<MyContacts> contacts = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    contacts.add(new MyContacts(cursor.getString(0), cursor.getString(1)));
                }
            }
        } catch (SecurityException e) {
            // Without the contacts permission the list stays empty.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        onKontactsReceived.invoke(contacts);
    }
}
