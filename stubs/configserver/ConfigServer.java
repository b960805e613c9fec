/*
 * Stand-in for the config server behind ApiConfig.baseUrl (the maker's server: not to be had here).
 * A small HTTP server on 127.0.0.1 that answers from a JSON data file (configs.json beside this
 * file): api/queryConfigByKey looks up "key" in its configs, api/getPolicyInfo looks up "umengid"
 * in its policy pages. A known key answers code 200; an unknown one another code and a msg. Params
 * are read from the query string and from a form body. Tests and the start run it in-process.
 */
package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class ConfigServer implements AutoCloseable {
    public static final File DATA_FILE = new File("stubs/configserver/configs.json");
    private static final int NOT_FOUND = 0;

    private final HttpServer server;
    private final JsonObject data;

    private ConfigServer(String json) throws IOException {
        data = new Gson().fromJson(json, JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/m/api/queryConfigByKey", exchange -> answer(exchange, queryConfig(params(exchange))));
        server.createContext("/m/api/getPolicyInfo", exchange -> answer(exchange, policyInfo(params(exchange))));
        server.start();
    }

    /** Starts a server answering from the given JSON data. */
    public static ConfigServer start(String json) throws IOException {
        return new ConfigServer(json);
    }

    /** Starts a server answering from configs.json. */
    public static ConfigServer start() throws IOException {
        return start(new String(Files.readAllBytes(DATA_FILE.toPath()), StandardCharsets.UTF_8));
    }

    /** The base URL that relative API paths resolve against. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/m/";
    }

    private JsonObject queryConfig(Map<String, String> params) {
        JsonObject configs = data.getAsJsonObject("configs");
        String key = params.get("key");
        if (key == null || configs == null || !configs.has(key)) {
            return error("no config for key " + key);
        }
        JsonObject answer = configs.getAsJsonObject(key).deepCopy();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "ok");
        return answer;
    }

    private JsonObject policyInfo(Map<String, String> params) {
        JsonObject policies = data.getAsJsonObject("policies");
        String umengId = params.get("umengid");
        if (umengId == null || policies == null || !policies.has(umengId)) {
            return error("no policy page for " + umengId);
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("pageUrl", policies.get(umengId).getAsString());
        obj.addProperty("channelId", params.get("channelId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "ok");
        answer.add("obj", obj);
        return answer;
    }

    private static JsonObject error(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", NOT_FOUND);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void answer(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
