// Stand-in for the map data server https://geodata.example/: an HTTPS file server on port 443 of
// this machine. The JVM settings in pom.xml resolve geodata.example to this machine and trust the
// key that the build makes for it (target/geodata.p12).
package geodata;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class GeoDataServer {
  /**
   * Serves the files under root from now on. The folder is kept in a system property, so that one
   * server serves every class loader of the JVM.
   */
  public static synchronized void serve(Path root) throws Exception {
    boolean started = System.getProperty("geodata.root") != null;
    System.setProperty("geodata.root", root.toAbsolutePath().normalize().toString());
    if (started) {
      return;
    }
    char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
      keys.load(in, password);
    }
    KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keyManagers.init(keys, password);
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(keyManagers.getKeyManagers(), null, null);
    HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(ssl));
    server.createContext("/", exchange -> {
      Path file = Paths.get(System.getProperty("geodata.root"), exchange.getRequestURI().getPath()).normalize();
      if (file.startsWith(System.getProperty("geodata.root")) && Files.isRegularFile(file)) {
        byte[] body = Files.readAllBytes(file);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
      } else {
        exchange.sendResponseHeaders(404, -1);
      }
      exchange.close();
    });
    server.start();
  }
}
