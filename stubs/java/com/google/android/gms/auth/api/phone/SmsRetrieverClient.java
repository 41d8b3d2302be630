// Stand-in for com.google.android.gms.auth.api.phone (SMS Retriever API): only the members the app calls.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Starts listening for a verification SMS. Starting succeeds; no SMS arrives unless something sends the broadcast. */
public class SmsRetrieverClient {
    private final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context;
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
