// Stand-in for the app maker's server for this project: not the real server; a small replacement
// on the JDK's built-in HTTP server, bound to 127.0.0.1. Run: java stubs/server/AppServer.java <port> <dataDir>
// Paths: GET ad/config, POST feedback, GET agreement/<channel>/{user,privacy}.html, GET pages/<name>.html.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppServer {
    private static final Pattern SAFE_NAME = Pattern.compile("[A-Za-z0-9_-][A-Za-z0-9_.-]*");
    private static final String[] AD_PARAMS = {"packetSha", "versionNum", "channel", "deviceNum", "startTime"};

    private final HttpServer server;
    private final Path dataDir;

    private AppServer(HttpServer server, Path dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        start(port, data);
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port) serving files from dataDir. */
    public static AppServer start(int port, Path dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        AppServer app = new AppServer(http, dataDir);
        http.createContext("/", app::handle);
        http.start();
        System.out.println("stub server on " + app.baseUrl());
        return app;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.equals("/ad/config")) {
                if (!method.equals("GET")) send(ex, 405, "application/json", envelope(405, "method not allowed", null));
                else adConfig(ex);
            } else if (path.equals("/feedback")) {
                if (!method.equals("POST")) send(ex, 405, "application/json", envelope(405, "method not allowed", null));
                else feedback(ex);
            } else if (path.startsWith("/agreement/") || path.startsWith("/pages/")) {
                page(ex, path);
            } else {
                send(ex, 404, "application/json", envelope(404, "not found", null));
            }
        } catch (RuntimeException | IOException e) {
            try {
                send(ex, 500, "application/json", envelope(500, "server error", null));
            } catch (IOException | RuntimeException ignored) {
                // headers were already sent; the connection is closed below
            }
        } finally {
            ex.close();
        }
    }

    private void adConfig(HttpExchange ex) throws IOException {
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        for (String name : AD_PARAMS) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) {
                send(ex, 200, "application/json", envelope(400, "missing " + name, null));
                return;
            }
        }
        String sha = query.get("packetSha");
        Path file = SAFE_NAME.matcher(sha).matches() ? dataDir.resolve("apps").resolve(sha + ".json") : null;
        if (file == null || !Files.isRegularFile(file)) {
            send(ex, 200, "application/json", envelope(404, "unknown app", null));
            return;
        }
        String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim();
        send(ex, 200, "application/json", envelope(200, "ok", json));
    }

    private void feedback(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (!body.startsWith("{") || !body.endsWith("}")) {
            send(ex, 200, "application/json", "{\"code\":400,\"msg\":\"body is not a JSON object\"}");
            return;
        }
        String appId = field(body, "appId");
        String content = field(body, "content");
        String error = appId == null || appId.isEmpty() ? "missing appId"
                : content == null || content.trim().isEmpty() ? "missing content" : null;
        if (error != null) {
            send(ex, 200, "application/json", "{\"code\":400,\"msg\":\"" + error + "\"}");
            return;
        }
        String line = body.replaceAll("\\s*[\\r\\n]+\\s*", " ") + "\n";
        synchronized (this) {
            Files.createDirectories(dataDir);
            Files.write(dataDir.resolve("feedback.jsonl"), line.getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        send(ex, 200, "application/json", "{\"code\":200,\"msg\":\"ok\"}");
    }

    private void page(HttpExchange ex, String path) throws IOException {
        String[] parts = path.substring(1).split("/", -1);
        boolean ok = parts.length > 1 && parts[parts.length - 1].endsWith(".html")
                && (parts[0].equals("pages") ? parts.length == 2
                : parts.length == 3 && (parts[2].equals("user.html") || parts[2].equals("privacy.html")));
        for (String p : parts) ok &= SAFE_NAME.matcher(p).matches() && !p.contains("..");
        Path file = ok ? dataDir.resolve(String.join("/", parts)) : null;
        if (file == null || !Files.isRegularFile(file) || !ex.getRequestMethod().equals("GET")) {
            send(ex, 404, "text/html", "<html><body>404 not found</body></html>");
            return;
        }
        send(ex, 200, "text/html", new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    /** The string (or bare number/boolean) value of "name" in a flat JSON object, unescaped; null if absent. */
    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name)
                + "\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|(-?[0-9][0-9.eE+-]*|true|false))").matcher(json);
        if (!m.find()) return null;
        if (m.group(2) != null) return m.group(2);
        StringBuilder sb = new StringBuilder();
        String s = m.group(1);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 >= s.length()) {
                sb.append(c);
                continue;
            }
            char n = s.charAt(++i);
            switch (n) {
                case 'n': sb.append('\n'); break;
                case 't': sb.append('\t'); break;
                case 'r': sb.append('\r'); break;
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'u':
                    if (i + 4 < s.length()) {
                        sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                        i += 4;
                    }
                    break;
                default: sb.append(n);
            }
        }
        return sb.toString();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(k, v);
        }
        return map;
    }

    private static String envelope(int code, String msg, String dataJson) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg.replace("\\", "\\\\").replace("\"", "\\\"")
                + "\",\"data\":" + (dataJson == null ? "null" : dataJson) + "}";
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
