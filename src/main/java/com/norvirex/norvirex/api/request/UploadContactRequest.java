/*
 * Immutable payload that wraps a Gson JsonArray of contacts and rejects a null array.
 */
package com.norvirex.norvirex.api.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonArray;

public final class UploadContactRequest {
    private final JsonArray contacts;

    public UploadContactRequest(JsonArray contacts) {
        Intrinsics.checkNotNullParameter(contacts, "contacts");
        this.contacts = contacts;
    }
}
