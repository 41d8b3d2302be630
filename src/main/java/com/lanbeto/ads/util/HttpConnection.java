/*
 * Builds and sends one HTTPS request. The caller sets the URL, verb and headers; connect then
 * opens a Firebase Performance instrumented connection, applies the headers, writes an optional
 * body and hands the connection to HttpResponse to read. An IOException yields an unsuccessful
 * response with code 0 and the exception message as its body.
 */
package com.lanbeto.ads.util;

import com.lanbeto.lifecycle.LanbetoLogger;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public class HttpConnection {
    public static String GET = "GET";
    public String url;
    /**
     * Request headers keyed by name; adding an existing name replaces its value.
     */
    public Map<String, String> headers;
    public static String POST = "POST";
    public String verb = GET;

    public HttpConnection(String url) {
        this.url = url;
        headers = new HashMap<>();
    }

    /**
     * A null body sends nothing and leaves output disabled; text is encoded with the platform
     * default charset.
     */
    public final void writeBody(String body, HttpsURLConnection connection) throws IOException {
        if (body != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes());
        }
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public final void applyHeaders(HttpsURLConnection connection) {
        Set<Map.Entry<String, String>> entrySet = headers.entrySet();
        for (Map.Entry<String, String> e : entrySet)
            connection.setRequestProperty(e.getKey(), e.getValue());
    }

    public HttpResponse connect(String body) {
        HttpsURLConnection connection = null;
        try {
            connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument((new URL(url)).openConnection());
            connection.setRequestMethod(verb);
            // Headers must be set before writeBody opens the output stream, because request
            // properties cannot be changed once the connection is open.
            applyHeaders(connection);
            writeBody(body, connection);
            return new HttpResponse(connection);
        } catch (IOException e) {
            LanbetoLogger.getInstance().logException(e);
            return new HttpResponse(false, 0, e.getMessage());
        }
    }

    public void setVerb(String GETPOST) {
        verb = GETPOST;
    }
}
