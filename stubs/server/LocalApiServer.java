package server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's own server (app.api.ApiService), for runs and tests on this machine. It
 * listens on 127.0.0.1 and answers from the requests it gets:
 * - GET  10202be9 (settings: the trial terms) is refused (403): this server grants no trial.
 * - POST 101f8798 (feedback) answers the server time the request arrived at, {"time": ms}.
 * - POST ml/upload (app.api.MachineLearningService: one labelled spam sample, the query's text,
 *   score and label) keeps the sample in uploads and answers how many it holds, {"samples": n};
 *   without text, or with a score or label that is not a number, it answers 400.
 * - GET  101f4cd2 (order detail) answers the paid time of the order its order_id names,
 *   {"remainDuration": ms, "purchaseTimestamp": ms}: an order sold through sell(), which only a
 *   test's own call does, or else none (0, 0).
 * - GET  _version.n (VersionApi, the update check) answers the releases this server knows:
 *   {"newestVersion": code, "minAvailableVersion": code}. It knows none (0, 0) until publish()
 *   tells it of one.
 * Any other path is 404. Point the app at it with the setting nq.api.base = baseUrl().
 */
public final class LocalApiServer {
    private final HttpServer server;
    public volatile int requests;
    /** The order detail requests (GET 101f4cd2) it has answered. */
    public volatile int orderChecks;
    /** The samples uploaded to ml/upload, in the order they came: text, score, label. */
    public final List<Sample> uploads = new CopyOnWriteArrayList<>();

    public static final class Sample {
        public final String text;
        public final float score;
        public final float label;

        Sample(String text, float score, float label) {
            this.text = text;
            this.score = score;
            this.label = label;
        }
    }
    /** The orders sold, by order id: purchase time and paid duration (every server of the process). */
    private static final Map<String, long[]> paidOrders = new java.util.concurrent.ConcurrentHashMap<>();

    /** An order is paid for: its purchase time and how long the payment lasts from then. */
    public static void sell(String orderId, long purchaseTimestamp, long remainDuration) {
        paidOrders.put(orderId, new long[]{purchaseTimestamp, remainDuration});
    }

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
        } else if (path.equals("/ml/upload") && method.equals("POST")) {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            try {
                String text = query.get("text");
                if (text == null) {
                    throw new IllegalArgumentException("text missing");
                }
                uploads.add(new Sample(text, Float.parseFloat(query.get("score")), Float.parseFloat(query.get("label"))));
                send(exchange, 200, new JSONObject().fluentPut("samples", uploads.size()));
            } catch (RuntimeException e) {
                send(exchange, 400, new JSONObject().fluentPut("error", String.valueOf(e.getMessage())));
            }
        } else if (path.equals("/101f4cd2") && method.equals("GET")) {
            orderChecks++;
            String orderId = query(exchange.getRequestURI().getRawQuery()).get("order_id");
            long[] order = orderId == null ? null : paidOrders.get(orderId);
            send(exchange, 200, new JSONObject().fluentPut("remainDuration", order == null ? 0L : order[1])
                    .fluentPut("purchaseTimestamp", order == null ? 0L : order[0]));
        } else if (path.equals("/_version.n") && method.equals("GET")) {
            send(exchange, 200, new JSONObject().fluentPut("newestVersion", newestVersion).fluentPut("minAvailableVersion", minAvailableVersion));
        } else {
            send(exchange, 404, new JSONObject().fluentPut("error", "unknown path " + path));
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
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
