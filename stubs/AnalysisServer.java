/*
 * Local stand-in for the two outside services the app talks to, neither of which can be had here:
 *  - the analysis server: key request, data request, product images and the completion notice;
 *  - the app store details page, from which the app reads the store version (VersionUtil).
 * Every reply is computed from the request and the files in DATA_DIR; nothing else is canned.
 *
 * Run (JDK 17, no build):  java stubs/AnalysisServer.java PORT DATA_DIR [STORE_VERSION]
 * and start the app with -Djanuslp.base_address=http://127.0.0.1:PORT/
 *                     and -Djanuslp.market=http://127.0.0.1:PORT/store/apps/details?id=
 *
 * DATA_DIR holds one measurement per code, <code>.json (code in lower case, 5 characters), and
 * the product images under Product/. Endpoints:
 *  POST /android_lp/request_key_lp.php    Token=<code>
 *       200 {"ServerTime":ms,"En_ServerTime":key,"En_Token":...}; unknown code 404.
 *       Each call starts a new delivery with its own key (hex, safe as a file and path name).
 *  POST /android_lp/request_datas_lp.php  En_ServerTime=<key>
 *       200 the measurement file with En_ServerTime and ServerTime put in; unknown key 404.
 *  GET  /tokens_lp/<key>/Product/<file>   the image DATA_DIR/Product/<file>; 404 when either is unknown.
 *  POST /android_lp/notify_complete_lp.php  Token, En_ServerTime, ServerTime
 *       200 when all three match a delivery made above; 404 otherwise.
 *  GET  /store/apps/details?id=<package>  HTML page with an element of class htlgb holding
 *       STORE_VERSION (default 1.0.0).
 * Missing form fields give 400, a wrong method 405. Form values are URL-decoded, as the app
 * encodes them (WebConnectUtil.getValuesString).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class AnalysisServer {
    /** A code the app accepts is 5 characters, lower-cased; only letters and digits name a file here. */
    static final Pattern CODE = Pattern.compile("[a-z0-9]{5}");
    /** The pattern VersionUtil matches the store text against. */
    static final Pattern APP_VERSION = Pattern.compile("^[0-9]{1}.[0-9]{1}.[0-9]{1}.*$");

    /** One answered key request: the code it was for and the values handed out with it. */
    record Delivery(String code, long serverTime, String enServerTime, String enToken) {}

    static final Map<String, Delivery> deliveries = new ConcurrentHashMap<>();
    static Path dataDir;
    static String storeVersion;

    public static void main(String[] args) throws IOException {
        if (args.length < 2 || args.length > 3) {
            System.err.println("usage: java AnalysisServer.java PORT DATA_DIR [STORE_VERSION]");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        dataDir = Path.of(args[1]).toAbsolutePath().normalize();
        storeVersion = args.length == 3 ? args[2] : "1.0.0";
        if (!Files.isDirectory(dataDir)) {
            System.err.println("not a directory: " + dataDir);
            System.exit(2);
        }
        if (!APP_VERSION.matcher(storeVersion).matches()) {
            System.err.println("warning: the app will not recognise store version '" + storeVersion + "' (it wants d.d.d...)");
        }

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", AnalysisServer::handle);
        server.start();
        System.out.println("serving " + dataDir + " on http://127.0.0.1:" + port + "/ (store version " + storeVersion + ")");
    }

    static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/android_lp/")) {
                if (!method.equals("POST")) {
                    send(ex, 405, "text/plain", "POST only");
                    return;
                }
                Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                switch (path) {
                    case "/android_lp/request_key_lp.php" -> requestKey(ex, form);
                    case "/android_lp/request_datas_lp.php" -> requestData(ex, form);
                    case "/android_lp/notify_complete_lp.php" -> notifyComplete(ex, form);
                    default -> send(ex, 404, "text/plain", "no such script");
                }
            } else if (path.startsWith("/tokens_lp/")) {
                if (!method.equals("GET")) {
                    send(ex, 405, "text/plain", "GET only");
                    return;
                }
                productImage(ex, path.substring("/tokens_lp/".length()));
            } else if (path.equals("/store/apps/details")) {
                if (!method.equals("GET")) {
                    send(ex, 405, "text/plain", "GET only");
                    return;
                }
                storePage(ex, parseForm(ex.getRequestURI().getRawQuery()).get("id"));
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "server error: " + e);
        }
    }

    /** Token=<code>: starts a delivery for a known code. */
    static void requestKey(HttpExchange ex, Map<String, String> form) throws IOException {
        String token = form.get("Token");
        if (token == null) {
            send(ex, 400, "text/plain", "Token missing");
            return;
        }
        String code = token.toLowerCase();
        if (!CODE.matcher(code).matches() || !Files.isRegularFile(measurementFile(code))) {
            send(ex, 404, "text/plain", "unknown code");
            return;
        }
        long serverTime = System.currentTimeMillis();
        String enServerTime = hex(code + ":" + serverTime).substring(0, 32);
        String enToken = hex("token:" + code).substring(0, 16);
        Delivery d = new Delivery(code, serverTime, enServerTime, enToken);
        deliveries.put(enServerTime, d);
        send(ex, 200, "application/json",
                "{\"ServerTime\":" + serverTime + ",\"En_ServerTime\":\"" + enServerTime + "\",\"En_Token\":\"" + enToken + "\"}");
    }

    /** En_ServerTime=<key>: the measurement of that delivery, with its key and time put in. */
    static void requestData(HttpExchange ex, Map<String, String> form) throws IOException {
        String key = form.get("En_ServerTime");
        if (key == null) {
            send(ex, 400, "text/plain", "En_ServerTime missing");
            return;
        }
        Delivery d = deliveries.get(key);
        if (d == null) {
            send(ex, 404, "text/plain", "unknown key");
            return;
        }
        String json = Files.readString(measurementFile(d.code()), StandardCharsets.UTF_8).strip();
        if (!json.startsWith("{") || !json.endsWith("}")) {
            send(ex, 500, "text/plain", "measurement file is not a JSON object");
            return;
        }
        String rest = json.substring(1).strip();
        String added = "\"En_ServerTime\":\"" + d.enServerTime() + "\",\"ServerTime\":" + d.serverTime();
        send(ex, 200, "application/json", "{" + added + (rest.startsWith("}") ? "" : ",") + rest);
    }

    /** <key>/Product/<file>: a product image, for a key this server handed out. */
    static void productImage(HttpExchange ex, String rest) throws IOException {
        String[] parts = rest.split("/", -1);
        if (parts.length != 3 || !parts[1].equals("Product") || !deliveries.containsKey(parts[0])) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        String name = parts[2];
        Path file = dataDir.resolve("Product").resolve(name);
        if (name.isEmpty() || name.startsWith(".") || name.contains("\\") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "no such product image");
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file));
    }

    /** Token, En_ServerTime and ServerTime must all belong to one delivery. */
    static void notifyComplete(HttpExchange ex, Map<String, String> form) throws IOException {
        String token = form.get("Token");
        String key = form.get("En_ServerTime");
        String time = form.get("ServerTime");
        if (token == null || key == null || time == null) {
            send(ex, 400, "text/plain", "Token, En_ServerTime and ServerTime are required");
            return;
        }
        Delivery d = deliveries.get(key);
        if (d == null || !d.code().equals(token.toLowerCase()) || !String.valueOf(d.serverTime()).equals(time)) {
            send(ex, 404, "text/plain", "no matching delivery");
            return;
        }
        send(ex, 200, "application/json", "{\"En_ServerTime\":\"" + d.enServerTime() + "\",\"Complete\":true}");
    }

    static void storePage(HttpExchange ex, String id) throws IOException {
        if (id == null || id.isEmpty()) {
            send(ex, 404, "text/plain", "no app id");
            return;
        }
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + escape(id) + "</title></head>\n<body>\n"
                + "<h1>" + escape(id) + "</h1>\n"
                + "<div>Current Version</div><div class=\"htlgb\">" + escape(storeVersion) + "</div>\n"
                + "</body></html>\n";
        send(ex, 200, "text/html", html);
    }

    static Path measurementFile(String code) {
        return dataDir.resolve(code + ".json");
    }

    /** URL-encoded name=value pairs joined by &. */
    static Map<String, String> parseForm(String body) {
        Map<String, String> map = new HashMap<>();
        if (body == null || body.isEmpty()) return map;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8).strip());
        }
        return map;
    }

    static String hex(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
