/*
 * Stand-in for the app's HTTP API (utils/StringUtils: https://www.flycenter.example/ and the file host),
 * which can't be had here. A small HTTP server on 127.0.0.1 that answers each request path from a file
 * in a data folder that the run or test supplies: /A/B.aspx is answered from DATA/A/B.aspx.json (JSON)
 * or DATA/A/B.aspx (any file, e.g. an image); 404 where the folder has no such file. Where the API
 * tells requests to one path apart by a query parameter (Type=...), DATA/A/B.aspx@Name=Value.json
 * answers the requests whose query holds Name=Value, before DATA/A/B.aspx.json; for a request with
 * no such query pair, a "Name":"Value" pair of its JSON body picks the file the same way. It keeps every
 * request it received (method, path, query, body) for the run to read.
 *
 * The app reaches it through the system properties that StringUtils reads: flycenter.host and
 * flycenter.filehost. The port is taken from flycenter.host when that names 127.0.0.1 (the build sets
 * it for the tests) and is free, else a free one is picked; both properties are then set.
 * Runs on the JVM only (com.sun.net.httpserver); it is not part of the app.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendStandIn {

    private static BackendStandIn shared;

    private final HttpServer server;
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private volatile File dataDir;

    /** One request as the stand-in received it. */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        /** A parameter of the query string or of a form body, decoded; null when absent. */
        public String param(String name) {
            for (String part : new String[]{query, body}) {
                if (part == null) {
                    continue;
                }
                for (String pair : part.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    if (decode(key).equals(name)) {
                        return eq < 0 ? "" : decode(pair.substring(eq + 1));
                    }
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body == null || body.isEmpty() ? "" : " " + body);
        }
    }

    private BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    /** The stand-in of this JVM, started on first use, serving from dataDir from now on. */
    public static synchronized BackendStandIn serve(File dataDir) throws IOException {
        if (shared == null) {
            String host = System.getProperty("flycenter.host", "");
            int port = 0;
            if (host.startsWith("http://127.0.0.1:")) {
                port = Integer.parseInt(host.replaceAll("^http://127\\.0\\.0\\.1:(\\d+).*$", "$1"));
            }
            try {
                shared = new BackendStandIn(port);
            } catch (java.net.BindException e) {
                // a test class with another Robolectric configuration runs in a sandbox of its own,
                // whose copy of this class starts its own stand-in: that one takes a free port
                shared = new BackendStandIn(0);
            }
            System.setProperty("flycenter.host", shared.url());
            System.setProperty("flycenter.filehost", shared.url());
        }
        shared.dataDir = dataDir;
        shared.requests.clear();
        return shared;
    }

    /** http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Every request received since the last serve(), oldest first. */
    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The requests whose path ends with the given suffix, e.g. "Zbts_Table_zbtstup_select.aspx". */
    public List<Request> requests(String pathSuffix) {
        List<Request> found = new ArrayList<>();
        for (Request request : requests) {
            if (request.path.endsWith(pathSuffix)) {
                found.add(request);
            }
        }
        return found;
    }

    private void answer(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        requests.add(new Request(exchange.getRequestMethod(), path, uri.getRawQuery(), body.toString("UTF-8")));

        File dir = dataDir;
        File json = variant(dir, path, uri.getRawQuery());
        if (json == null) {
            json = variant(dir, path, jsonPairs(body.toString("UTF-8")));
        }
        if (json == null) {
            json = new File(dir, path + ".json");
        }
        File plain = new File(dir, path);
        File file = json.isFile() ? json : plain.isFile() ? plain : null;
        if (dir == null || file == null || !file.getCanonicalPath().startsWith(dir.getCanonicalPath())) {
            byte[] notFound = ("no file for " + path).getBytes("UTF-8");
            exchange.sendResponseHeaders(404, notFound.length);
            OutputStream out = exchange.getResponseBody();
            out.write(notFound);
            out.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", file == json ? "application/json; charset=utf-8" : contentType(file.getName()));
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** DATA/A/B.aspx@Name=Value.json for the first Name=Value of the query that has such a file; else null. */
    private static File variant(File dir, String path, String query) {
        if (dir == null || query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            File file = new File(dir, path + "@" + decode(pair) + ".json");
            if (pair.indexOf('=') > 0 && file.isFile()) {
                return file;
            }
        }
        return null;
    }

    /** The "Name":"Value" (or number) pairs of a JSON body as a query string, for variant(); null for other bodies. */
    private static String jsonPairs(String body) {
        if (!body.trim().startsWith("{")) {
            return null;
        }
        StringBuilder pairs = new StringBuilder();
        java.util.regex.Matcher pair = java.util.regex.Pattern
                .compile("\"([^\"]+)\"\\s*:\\s*(?:\"([^\"]*)\"|(-?[0-9.]+))").matcher(body);
        while (pair.find()) {
            try {
                pairs.append(pairs.length() == 0 ? "" : "&").append(java.net.URLEncoder.encode(pair.group(1), "UTF-8")).append('=')
                        .append(java.net.URLEncoder.encode(pair.group(2) != null ? pair.group(2) : pair.group(3), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                return null;
            }
        }
        return pairs.toString();
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (lower.endsWith(".html") || lower.endsWith(".htm")) {
            return "text/html; charset=utf-8";
        }
        return "application/octet-stream";
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
