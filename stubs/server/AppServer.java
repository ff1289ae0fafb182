// Stand-in for the app's own server, which can't be had: on this machine it serves the suggested-app
// JSON read from the given file at the path of suggested_applications_link, and records each address
// sent to send_email_link. Run: java stubs/server/AppServer.java stubs/apps.json
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppServer {

    public static final int PORT = 8765;

    public final List<String> emails = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public AppServer(final Path json) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/suggested_applications.json", exchange -> reply(exchange, Files.readAllBytes(json)));
        server.createContext("/email", exchange -> {
            String address = URLDecoder.decode(exchange.getRequestURI().getRawQuery().replaceFirst("^address=", ""), StandardCharsets.UTF_8);
            emails.add(address);
            System.out.println("email: " + address);
            reply(exchange, "OK".getBytes(StandardCharsets.UTF_8));
        });
        server.start();
    }

    private static void reply(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new AppServer(Paths.get(args[0]));
        System.out.println("serving " + args[0] + " on http://localhost:" + PORT);
    }
}
