// Stand-in for the app's servers: a local HTTP server that serves the data files under stubs/data.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class LocalServer {
    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";
    private static final String PNG = "image/png";
    private static final String PROMO_PAGE = "<!DOCTYPE html><html><head><title>Promo</title></head><body><h1>Promo</h1></body></html>";

    private static boolean httpsHandlerInstalled;
    private static volatile int routedPort;

    private final HttpServer server;
    private final Path dataDir;
    private volatile String updateFile = "update_none.json";
    private volatile String configFile = "remote_config.json";
    private volatile boolean failing;

    private LocalServer(HttpServer server, Path dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    public static LocalServer start() throws IOException {
        return start(Paths.get("stubs", "data"));
    }

    public static LocalServer start(Path dataDir) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        LocalServer localServer = new LocalServer(httpServer, dataDir);
        httpServer.createContext("/", localServer::handle);
        httpServer.start();
        return localServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + port() + path;
    }

    public void stop() {
        server.stop(0);
    }

    public void setUpdateFile(String name) {
        this.updateFile = name;
    }

    public void setConfigFile(String name) {
        this.configFile = name;
    }

    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    /**
     * Sends every https URL opened in this JVM to the given server, keeping its path and query.
     * The handler is installed once; later calls only switch the target server.
     */
    public static synchronized void routeHttpsHere(LocalServer server) {
        routedPort = server.port();
        if (httpsHandlerInstalled) {
            return;
        }
        URL.setURLStreamHandlerFactory(protocol -> {
            if (!"https".equals(protocol)) {
                return null;
            }
            return new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    // The host is dropped, so any https URL, whatever its host, reaches this
                    // server over plain http, with no TLS as the real hosts would use.
                    return new URL("http", "127.0.0.1", routedPort, url.getFile()).openConnection();
                }
            };
        });
        httpsHandlerInstalled = true;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (failing) {
                exchange.sendResponseHeaders(500, -1);
                return;
            }
            String path = exchange.getRequestURI().getRawPath();
            String query = exchange.getRequestURI().getRawQuery();
            String pathAndQuery = query == null ? path : path + "?" + query;
            if (pathAndQuery.endsWith("com.smile.parkour.games")) {
                send(exchange, JSON, readData(updateFile));
            } else if (path.endsWith("7y4om-h2lmhgmbk-ctnon")) {
                send(exchange, JSON, readData("games.json"));
            } else if (path.equals("/remote-config")) {
                send(exchange, JSON, readData(configFile));
            } else if (path.endsWith(".png") && Files.isRegularFile(dataDir.resolve(path.substring(1)))) {
                send(exchange, PNG, Files.readAllBytes(dataDir.resolve(path.substring(1))));
            } else if (path.equals("/promo")) {
                send(exchange, HTML, PROMO_PAGE);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } finally {
            exchange.close();
        }
    }

    /** A data file, with {{base}} replaced by this server's address. */
    private String readData(String name) throws IOException {
        // Links inside the data files are rewritten to point back at this server rather than at
        // the real hosts.
        return Files.readString(dataDir.resolve(name), StandardCharsets.UTF_8).replace("{{base}}", url(""));
    }

    private static void send(HttpExchange exchange, String contentType, String body) throws IOException {
        send(exchange, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
