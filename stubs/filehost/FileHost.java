// Stand-in for the file-sharing server the app downloads its config and images from: that server
// can't be reached here. Serves stubs/filehost/files/<id>.{json,png,html} over HTTPS on 127.0.0.1:443.
package filehost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class FileHost {
    // Relative to the working directory, which is the project root under Maven.
    private static final Path DIR = Paths.get("stubs", "filehost");
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final String[][] TYPES = {
            {".json", "application/json"},
            {".png", "image/png"},
            {".html", "text/html"},
    };

    // Marks the JVM as served. A system property rather than a static field, since Robolectric may
    // load this class once per sandbox class loader.
    private static final String STARTED = "filehost.started";

    public static synchronized void start() {
        if (System.getProperty(STARTED) != null) {
            return;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(DIR.resolve("files-example.p12").toFile())) {
                keyStore.load(in, PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);

            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/uc", FileHost::handle);
            s.start();
            System.setProperty(STARTED, "true");
        } catch (Exception e) {
            throw new IllegalStateException("FileHost could not start", e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String id = queryParam(exchange.getRequestURI().getRawQuery(), "id");
        Path file = null;
        String type = null;
        // Only plain names, so a request can't reach outside the files folder.
        if (id != null && id.matches("[A-Za-z0-9_-]+")) {
            for (String[] t : TYPES) {
                Path candidate = DIR.resolve("files").resolve(id + t[0]);
                if (Files.isRegularFile(candidate)) {
                    file = candidate;
                    type = t[1];
                    break;
                }
            }
        }
        if (file == null) {
            byte[] body = "Not found".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            exchange.sendResponseHeaders(404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            return;
        }
        byte[] body = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String queryParam(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    public static void main(String[] args) {
        start();
        System.out.println("FileHost serving " + DIR.resolve("files").toAbsolutePath() + " on https://127.0.0.1:443");
    }
}
