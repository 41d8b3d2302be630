package com.norvirex.norvirex.api;

import app.api.ApiCallback;
import app.api.ApiClient;

import com.google.gson.JsonObject;

import retrofit2.Call;

/**
 * Runs tagged server calls through ApiClient; cancelCall(tag) cancels the call kept under tag.
 */
public class ApiCallManager {

    public static void enqueue(String tag, Call<JsonObject> call, ApiCallback callback) {
        ApiClient.enqueue(tag, call, callback);
    }

    public static void cancelCall(String tag) {
        ApiClient.cancel(tag);
    }
}
