// Stand-in for the app's content server: serves a folder of this machine over HTTP, with
// ringtones.json computed from the folder's .mp3 files.
// Start: java stubs/server/ContentServer.java stubs/content 8765
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public final class ContentServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + args[0] + " at " + baseUrl(server));
    }

    public static String baseUrl(HttpServer server) {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            File file = new File(folder, name);
            byte[] body;
            if (name.equals("ringtones.json")) {
                body = ringtones(folder, baseUrl(server)).getBytes(StandardCharsets.UTF_8);
            } else if (!name.contains("/") && file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    // A JSON array of {"name", "url"}, one for each .mp3 file, in name order.
    static String ringtones(File folder, String baseUrl) {
        String[] files = folder.list((dir, name) -> name.endsWith(".mp3"));
        Arrays.sort(files);
        StringBuilder json = new StringBuilder("[");
        for (String file : files) {
            String name = file.substring(0, file.length() - 4);
            String url = baseUrl + URLEncoder.encode(file, StandardCharsets.UTF_8).replace("+", "%20");
            json.append(json.length() > 1 ? "," : "").append("{\"name\":\"").append(name.replace("\"", "\\\""))
                    .append("\",\"url\":\"").append(url).append("\"}");
        }
        return json.append("]").toString();
    }
}
