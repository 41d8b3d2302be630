/*
 * Holds the result of an HTTPS call, built either directly from a status, code and text, or from a
 * live connection whose code and body it reads once before disconnecting. A 2xx code marks success
 * and the body comes from the input stream; any other code reads the error stream. isSucess,
 * statusCode, responseString and responseObject expose the stored result, and responseObject
 * parses the body as JSON with Gson.
 */
package com.lanbeto.ads.util;

import com.lanbeto.lifecycle.LanbetoLogger;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import javax.net.ssl.HttpsURLConnection;

public class HttpResponse {


    public String body;
    public boolean success;
    public int responseCode;
    public HttpsURLConnection connection;

    public HttpResponse(boolean success, int code, String body) {
        this.success = success;
        this.responseCode = code;
        this.body = body;
    }

    public final String readStream(InputStream stream) {
        StringBuilder sb = new StringBuilder();
        if (stream == null) return sb.toString();
        // The \A delimiter matches only at the start of input, so the whole stream comes back as
        // one token.
        Scanner reader = new Scanner(stream).useDelimiter("\\A");
        while (reader.hasNext())
            sb.append(reader.next());
        reader.close();
        return sb.toString();
    }

    public final void readResponse() throws IOException {
        int responseCode = connection.getResponseCode();

        //got success code
        if (responseCode >= 200 && responseCode <= 299) {
            success = true;
        } else success = false;

        // getErrorStream may return null when the server sent no error body; readStream then
        // returns an empty string.
        String response = readStream(success ? connection.getInputStream()
                : connection.getErrorStream());
        body = response;
        this.responseCode = responseCode;
    }


    public boolean isSucess() {
        return success;
    }

    public <T> T responseObject(Class<T> cls){
        Gson gson = new Gson();
        return gson.fromJson(body,cls);
    }
    public String responseString() {
        return body;
    }
    public int statusCode() {
        return responseCode;
    }
    public HttpResponse(HttpsURLConnection connection) {
        this.connection = connection;
        try {
            readResponse();
        } catch (IOException e) {
            LanbetoLogger.getInstance().logException(e);
            success = false;
            responseCode = 0;
        } finally {
            connection.disconnect();
        }
    }
}
