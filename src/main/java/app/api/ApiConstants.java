package app.api;

/**
 * Addresses and fixed ids of the app's server. The addresses are settings: the REST base URL is the
 * Java system property norvirex.api.url (default http://localhost:8080/), the MQTT broker
 * norvirex.mqtt.url (default tcp://localhost:1883).
 */
public class ApiConstants {

    /** REST base URL of the app's server (Retrofit base URL; ends in "/"). */
    public static final String API_BASE_URL = System.getProperty("norvirex.api.url", "http://localhost:8080/");

    /** The same server without the trailing "/", for web pages and media paths appended as "/...". */
    public static final String BASE_URL = API_BASE_URL.endsWith("/") ? API_BASE_URL.substring(0, API_BASE_URL.length() - 1) : API_BASE_URL;

    /** Base URL of the upload clients; the uploads themselves go to the signed URLs the server hands out. */
    public static final String UPLOAD_BASE_URL = API_BASE_URL;

    public static final String WEB_URL = BASE_URL;
    public static final String FAQ_URL = BASE_URL + "/static-content/faq";
    public static final String CRICKET_TIPS_URL = BASE_URL + "/static-content/cricket-tips";
    public static final String SCORING_HELP = BASE_URL + "/static-content/scoring-help";

    public static final String MQTT_MATCH_HOST = System.getProperty("norvirex.mqtt.url", "tcp://localhost:1883");
    public static final String MQTT_CHAT_HOST = MQTT_MATCH_HOST;
    public static final String MQTT_URL_SUFFIX = "";

    /** The association of this white-label edition. */
    public static final int ASSOCIATION_ID = 5;
    public static final int DEFAULT_ASSOCIATION_ID = ASSOCIATION_ID;
}
