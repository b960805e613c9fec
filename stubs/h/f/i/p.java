/*
 * Stand-in for RxHttp's request builder (RxHttp is not served by any registry): holds the OkHttp
 * client that NetworkInitializer gives it and the params of one request. A relative path resolves
 * against ApiConfig.baseUrl, or against the system property rxhttp.baseUrl where that points it at
 * another server (tests and the start set it to the config server on 127.0.0.1).
 */
package h.f.i;

import java.util.LinkedHashMap;
import java.util.Map;

import mobile.piano.simulator.entity.ApiConfig;
import okhttp3.OkHttpClient;

public class p {
    static OkHttpClient client = new OkHttpClient();
    static boolean debug;

    final String url;
    final Map<String, Object> params = new LinkedHashMap<>();

    p(String path) {
        this.url = path.startsWith("http://") || path.startsWith("https://") ? path
                : System.getProperty("rxhttp.baseUrl", ApiConfig.baseUrl) + path;
    }

    /** Sets the client that every request goes through. */
    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Turns request logging on or off; the second flag (segmented printing) changes nothing here. */
    public static void p(boolean debugLog, boolean segmentPrint) {
        debug = debugLog;
    }

    /** A form POST to the path. */
    public static r n(String path) {
        return new r(path);
    }

    /** Adds a param. */
    public p d(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
