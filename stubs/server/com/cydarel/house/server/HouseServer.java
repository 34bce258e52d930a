/*
 * Server stand-in (test sources) for the app's server: a small HTTP server that answers the
 * app's calls from the state in Store. A call names itself with the form fields service and
 * method; the answer is the envelope {"error": false, "results": ...}, or {"error": true,
 * "msg": ...} for a refused call. Uploaded files are served back under /files/, the pages the app
 * opens (config "pages") under /page/<name>.html, also below the test address's /test/.
 * Run on its own: mvn -q test-compile exec:java -Dexec.classpathScope=test
 *   -Dexec.mainClass=com.cydarel.house.server.HouseServer [-Dexec.args=PORT]
 */
package com.cydarel.house.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class HouseServer {
    public interface Handler {
        Object handle(Req req);
    }

    public final Store store = new Store();
    private final Map<String, Handler> calls = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    public HouseServer() {
        AccountCalls.register(this);

        DetailCalls.register(this);

        ListCalls.register(this);

        PublishCalls.register(this);

        MineCalls.register(this);

        HomeCalls.register(this);
    }

    public void on(String service, String method, Handler handler) {
        calls.put(service + "." + method, handler);
    }

    public HouseServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] file = store.uploads.get(path.substring("/files/".length()));
                send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }
            int pages = path.indexOf("/page/"); // under the test address too (server_url_test)
            if (pages >= 0 && path.endsWith(".html")) {
                JsonObject page = store.config.getAsJsonObject("pages").getAsJsonObject(
                        path.substring(pages + "/page/".length(), path.length() - ".html".length()));
                String html = page == null ? "" : "<html><head><meta charset=\"utf-8\"><title>" + page.get("title").getAsString()
                        + "</title></head><body><h3>" + page.get("title").getAsString() + "</h3><p>"
                        + page.get("body").getAsString() + "</p></body></html>";
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(store, ex.getRequestHeaders().getFirst("Host"));
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type != null && type.startsWith("multipart/form-data")) {
                Multipart.parse(type, body, req);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), req);
                if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery(), req);
            }
            JsonObject answer = new JsonObject();
            Handler handler = calls.get(req.get("service") + "." + req.get("method"));
            try {
                if (handler == null) throw new Refusal("未知的接口：" + req.get("service") + "." + req.get("method"));
                Object result;
                synchronized (store) {
                    result = handler.handle(req);
                }
                answer.addProperty("error", false);
                answer.add("results", gson.toJsonTree(result == null ? new JsonObject() : result));
            } catch (Refusal r) {
                answer.addProperty("error", true);
                answer.addProperty("msg", r.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseForm(String body, Req req) throws IOException {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            req.fields.put(k, v);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new HouseServer().start(port);
        System.out.println("[server] listening on http://127.0.0.1:" + port + "/");
    }
}
