package stubs.server;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for the app's REST server (the host behind ApiConstants.API_BASE_URL, which cannot be
 * had). It answers each request from a folder of JSON files named after the request path:
 * GET association/get-associations-your-app-config-data/5 is answered from
 * {folder}/association/get-associations-your-app-config-data/5.json, else from
 * {folder}/association/get-associations-your-app-config-data.json (trailing path segments are
 * dropped one at a time, down to two segments), else with 404 and an error envelope. The query
 * string plays no part in the choice of file. Every request the app makes is recorded (method,
 * path, query, headers, body) so a run or a test can read what the app posted.
 * <p>
 * Use: {@code StandInServer server = new StandInServer(new File("stubs/server/data")); server.start();
 * server.useAsAppServer();} before the app starts (the base URL is read once, from the system
 * property norvirex.api.url). From the command line: {@code StandInServer <folder> [port]}.
 */
public class StandInServer {

    /** One request the app made. */
    public static class Call {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        public final String body;

        Call(String method, String path, String query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return method + " " + path + (query != null ? "?" + query : "") + (body.isEmpty() ? "" : " " + body);
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final File folder;
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());
    private volatile long delayMillis;

    public StandInServer(File folder) {
        this.folder = folder;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request).setHeadersDelay(delayMillis, TimeUnit.MILLISECONDS);
            }
        });
    }

    public void start() throws IOException {
        server.start();
    }

    public void start(int port) throws IOException {
        server.start(InetAddress.getByName("localhost"), port);
    }

    /**
     * Holds each answer for a while, as a network would: a device's first frame lays out a screen's pages long before
     * a server answers, and some screens hand an answer to pages made on that frame.
     */
    public void delayAnswers(long millis) {
        delayMillis = millis;
    }

    /** The base URL of the stand-in, ending in "/". */
    public String url() {
        return server.url("/").toString();
    }

    /** Points the app at this server: sets the system property norvirex.api.url. */
    public void useAsAppServer() {
        System.setProperty("norvirex.api.url", url());
    }

    /** Every request so far, oldest first. */
    public List<Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The latest request whose path starts with pathPrefix, or null. */
    public Call lastCall(String pathPrefix) {
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--) {
                if (calls.get(i).path.startsWith(pathPrefix)) {
                    return calls.get(i);
                }
            }
        }
        return null;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    MockResponse answer(RecordedRequest request) {
        String target = request.getPath();
        String path = target;
        String query = null;
        int q = target.indexOf('?');
        if (q >= 0) {
            path = target.substring(0, q);
            query = target.substring(q + 1);
        }
        path = path.replaceAll("^/+", "").replaceAll("/+$", "");
        Map<String, String> headers = new LinkedHashMap<>();
        Headers h = request.getHeaders();
        for (String name : h.names()) {
            headers.put(name, h.get(name));
        }
        calls.add(new Call(request.getMethod(), path, query, headers, request.getBody().readUtf8()));

        File file = fileFor(path);
        if (file == null) {
            return new MockResponse().setResponseCode(404)
                    .setHeader("Content-Type", "application/json")
                    .setBody("{\"status\": false, \"error\": {\"code\": 404, \"title\": \"Not found\", "
                            + "\"message\": \"No stand-in answer for " + request.getMethod() + " " + path + "\"}}");
        }
        try {
            return new MockResponse().setResponseCode(200)
                    .setHeader("Content-Type", "application/json")
                    .setBody(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody(e.toString());
        }
    }

    File fileFor(String path) {
        String[] segments = path.split("/");
        for (int n = segments.length; n >= Math.min(2, segments.length); n--) {
            File file = new File(folder, String.join("/", java.util.Arrays.copyOf(segments, n)) + ".json");
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "stubs/server/data"));
        if (args.length > 1) {
            server.start(Integer.parseInt(args[1]));
        } else {
            server.start(8080);
        }
        System.out.println("stand-in server at " + server.url() + " answering from " + server.folder);
        Thread.currentThread().join();
    }
}
