/*
 * Stand-in for the fixtures server and the flag images host, which can't be had here: a small
 * HTTP server on this machine. It answers POST /asiacup/api/fixture/all with
 * {"status": true, "data": [...]}, one object per row of <folder>/fixtures.tsv (its header row
 * names the JSON keys), and GET /asiacup/<name> with <folder>/images/<name>.
 * No fixtures.tsv answers status false; a row with another number of columns than the header, HTTP 500.
 * The app's URLs stay as they are: useAsProxy() points the JVM's HTTP proxy settings here, so
 * OkHttp sends the requests for both hosts to this server.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FixturesServer {

    public static final String FIXTURES_PATH = "/asiacup/api/fixture/all";

    private final File folder;
    private final HttpServer server;
    /** Each request as "<method> <path>", in the order they came. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public FixturesServer(File folder) throws IOException {
        this.folder = folder;
        // Port 0 makes the system pick a free loopback port, which port() reads back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/asiacup/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        requests.add(method + " " + path);
        // Only the path is read, never the host, so proxied requests for both hosts end up here.
        String name = path.substring("/asiacup/".length());
        if (method.equals("POST") && path.equals(FIXTURES_PATH)) {
            answerFixtures(exchange);
        } else if (method.equals("GET") && !name.contains("/") && new File(folder, "images/" + name).isFile()) {
            // Every image goes out as image/png, whatever the file holds.
            send(exchange, 200, "image/png", Files.readAllBytes(new File(folder, "images/" + name).toPath()));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void answerFixtures(HttpExchange exchange) throws IOException {
        File data = new File(folder, "fixtures.tsv");
        JsonObject body = new JsonObject();
        JsonArray matches = new JsonArray();
        body.addProperty("status", data.isFile());
        body.add("data", matches);
        if (data.isFile()) {
            List<String> lines = Files.readAllLines(data.toPath(), StandardCharsets.UTF_8);
            String[] keys = lines.get(0).split("\t");
            for (String line : lines.subList(1, lines.size())) {
                // split drops trailing empty fields, so a row ending in empty cells counts as
                // short and gets the 500.
                String[] values = line.split("\t");
                if (values.length != keys.length) {
                    send(exchange, 500, "text/plain", ("bad row: " + line).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                JsonObject match = new JsonObject();
                for (int i = 0; i < keys.length; i++)
                    match.addProperty(keys[i], values[i]);
                matches.add(match);
            }
        }
        send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
