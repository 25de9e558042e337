package app.network;

import static org.junit.Assert.*;

import com.sun.net.httpserver.*;
import http.HttpResponse;
import java.io.*;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.net.ssl.*;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpGetRequestTest {
    private final Map<String, String> params = new LinkedHashMap<>();
    private final SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    private HttpsServer server;

    @Before
    public void startServer() throws Exception {
        params.put("a", "1");
        // A null value is expected to appear as an empty value, "b=", in the built URL.
        params.put("b", null);
        // self-signed key for 127.0.0.1, made now with the JDK's keytool
        File store = File.createTempFile("key", ".p12");
        // The file must not exist, because keytool would try to load the existing empty file as a
        // keystore.
        store.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "secret", "-alias", "k",
                "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2")
                .inheritIO().start();
        // A non-zero exit means no key was made, so the test fails here rather than later in
        // ks.load.
        assertEquals(0, keytool.waitFor());
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            ks.load(in, "secret".toCharArray());
        }
        store.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "secret".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The client trusts the same store, so it accepts the self-signed certificate.
        tmf.init(ks);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // This is JVM-wide so HttpGetRequest's own connections trust the test server; stopServer
        // restores the saved factory for later tests.
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());

        // Port 0 picks a free port, which the test reads back from getAddress.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            // Every path but /echo answers 404 with the same body, to drive the error path.
            boolean found = exchange.getRequestURI().getPath().equals("/echo");
            byte[] body = ("query " + exchange.getRequestURI().getRawQuery()).getBytes("UTF-8");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
    }

    @Test
    public void buildUrlJoinsParamsToAnyQuery() {
        // The URL given here is not used; buildUrl takes its base as an argument.
        HttpGetRequest request = new HttpGetRequest("unused", params);
        assertEquals("https://h/p?a=1&b=", request.buildUrl("https://h/p", params));
        assertEquals("https://h/p?x=2&a=1&b=", request.buildUrl("https://h/p?x=2", params));
        // A trailing "&" must not be doubled.
        assertEquals("https://h/p?x=2&a=1&b=", request.buildUrl("https://h/p?x=2&", params));
    }

    @Test
    public void executeReturnsCodeAndBodyAndThrowsOnErrorStatus() throws Exception {
        String base = "https://127.0.0.1:" + server.getAddress().getPort();
        HttpResponse response = new HttpGetRequest(base + "/echo?x=2", params).execute();
        assertEquals(200, response.code);
        assertEquals("query x=2&a=1&b=", response.body);
        // A 404 must surface as an IOException rather than as a response with code 404.
        try {
            new HttpGetRequest(base + "/missing", params).execute();
            fail("404 must throw");
        } catch (IOException expected) {
        }
    }
}
