package com.brirera.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Replacement for the app's news server, which can't be had: serves "/featured" and "/latest"
 * paged by per_page and offset (the index of the first article), and "/advertisements", from a
 * JSON data file. A "/images/RRGGBB.png" value in the data becomes an absolute URL of a solid
 * placeholder PNG of that colour, which it serves itself. A list missing from the data answers 404
 * with a line of text.
 * Run on its own: java com.brirera.stubs.NewsServer [port [data file]], by default 8080 and
 * stubs/news.json, on this machine's loopback.
 */
public class NewsServer {

    /** The path and query of each request served, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private final HttpServer server;
    private final JsonObject data;

    private NewsServer(int port, JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static NewsServer start(int port, JsonObject data) throws IOException {
        return new NewsServer(port, data);
    }

    public static JsonObject read(String dataFile) throws IOException {
        return JsonParser.parseString(Files.readString(Paths.get(dataFile))).getAsJsonObject();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(query == null ? path : path + "?" + query);
        if (path.matches("/images/\\p{XDigit}{6}\\.png")) {
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            Graphics graphics = image.getGraphics();
            graphics.setColor(new Color(Integer.parseInt(path.substring(8, 14), 16)));
            graphics.fillRect(0, 0, 64, 48);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
            return;
        }
        JsonElement list = data.get(path.substring(1));
        if (list == null || !list.isJsonArray()) {
            send(exchange, 404, "text/plain", ("No list " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            params.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        JsonArray all = list.getAsJsonArray();
        int offset = Integer.parseInt(params.getOrDefault("offset", "0"));
        int perPage = Integer.parseInt(params.getOrDefault("per_page", "" + all.size()));
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + perPage); i++) {
            JsonObject item = all.get(i).getAsJsonObject().deepCopy();
            for (String key : item.keySet()) {
                if (item.get(key).getAsString().startsWith("/images/")) {
                    item.addProperty(key, base + item.get(key).getAsString());
                }
            }
            page.add(item);
        }
        send(exchange, 200, "application/json", new Gson().toJson(page).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        NewsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                read(args.length > 1 ? args[1] : "stubs/news.json"));
        System.out.println("News server at " + server.url());
    }
}
