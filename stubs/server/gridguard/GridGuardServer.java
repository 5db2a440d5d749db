// Part of the stand-in for the app's backend ("GridGuardServer"): the HTTP server on 127.0.0.1:8185 that routes
// /GridGuardServer/<path> to the registered Api and wraps its result in the app's {"code","message","data"} envelope.
package gridguard;

import com.google.gson.GsonBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

public final class GridGuardServer {
    private static final String ROOT = "/GridGuardServer/";
    private static final Map<String, Api> APIS = new ConcurrentHashMap<>();
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static HttpServer server;

    private GridGuardServer() {
    }

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        Accounts.register();
        Content.register();
        Patrols.register();
        Events.register();
        Population.register();
        Overviews.register();
        Calendar.register();
        Store.get();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8185), 0);
        } catch (IOException e) {
            throw new IllegalStateException("GridGuardServer: port 8185 is taken", e);
        }
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "GridGuardServer");
            t.setDaemon(true);
            return t;
        }));
        server.createContext(ROOT, GridGuardServer::serve);
        server.start();
        log("listening on 127.0.0.1:8185");
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        new CountDownLatch(1).await();
    }

    static void on(String path, Api api) {
        APIS.put(path, api);
    }

    static void log(String text) {
        System.out.println("[GridGuardServer] " + text);
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(ROOT.length());
        try {
            if (path.startsWith("files/")) {
                File f = Store.get().uploadFile(path.substring(6));
                if (f == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
                }
                return;
            }
            JsonObject page = path.endsWith(".html") ? Store.get().find("pages", "path", path) : null;
            if (page != null) {
                String title = page.get("title").getAsString();
                send(ex, 200, "text/html;charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h3>" + title + "</h3><p>" + page.get("body").getAsString()
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer = new JsonObject();
            Api api = APIS.get(path);
            if (api == null) {
                answer.addProperty("code", "404");
                answer.addProperty("message", "no such path: " + path);
                answer.add("data", null);
            } else {
                try {
                    Object data = api.handle(new Call(ex));
                    answer.addProperty("code", "0");
                    answer.addProperty("message", "success");
                    answer.add("data", GSON.toJsonTree(data));
                } catch (Fail f) {
                    answer.addProperty("code", f.code);
                    answer.addProperty("message", f.getMessage());
                    answer.add("data", null);
                }
            }
            log(ex.getRequestMethod() + " " + path + " -> " + answer.get("code").getAsString());
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
