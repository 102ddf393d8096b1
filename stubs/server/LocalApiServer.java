package server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's own server (app.api.ApiService), for runs and tests on this machine. It
 * listens on 127.0.0.1 and answers from the requests it gets:
 * - GET  10202be9 (settings: the trial terms) is refused (403): this server grants no trial.
 * - POST 101f8798 (feedback) answers the server time the request arrived at, {"time": ms}.
 * - GET  _version.n (VersionApi, the update check) answers the releases this server knows:
 *   {"newestVersion": code, "minAvailableVersion": code}. It knows none (0, 0) until publish()
 *   tells it of one.
 * Any other path is 404. Point the app at it with the setting nq.api.base = baseUrl().
 */
public final class LocalApiServer {
    private final HttpServer server;
    public volatile int requests;
    /** The newest release's version code, and the lowest version code still allowed to run. */
    private volatile int newestVersion;
    private volatile int minAvailableVersion;

    public LocalApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A release becomes known: its version code, and whether every older version must update. */
    public void publish(int versionCode, boolean required) {
        newestVersion = Math.max(newestVersion, versionCode);
        if (required) {
            minAvailableVersion = Math.max(minAvailableVersion, versionCode);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests++;
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (path.equals("/10202be9") && method.equals("GET")) {
            send(exchange, 403, new JSONObject().fluentPut("error", "no trial"));
        } else if (path.equals("/101f8798") && method.equals("POST")) {
            send(exchange, 200, new JSONObject().fluentPut("time", System.currentTimeMillis()));
        } else if (path.equals("/_version.n") && method.equals("GET")) {
            send(exchange, 200, new JSONObject().fluentPut("newestVersion", newestVersion).fluentPut("minAvailableVersion", minAvailableVersion));
        } else {
            send(exchange, 404, new JSONObject().fluentPut("error", "unknown path " + path));
        }
    }

    private static void send(HttpExchange exchange, int code, JSONObject body) throws IOException {
        byte[] bytes = body.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
