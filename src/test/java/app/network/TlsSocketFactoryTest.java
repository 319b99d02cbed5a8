/*
 * Checks TlsSocketFactory on Robolectric's JVM. Sockets from the unconnected createSocket and from
 * the address-and-port createSocket both have TLS 1.2 enabled and nothing outside TLS 1.0 to 1.2.
 * The factory also finds a default trust manager with at least one accepted issuer.
 */
package app.network;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

@RunWith(RobolectricTestRunner.class)
public class TlsSocketFactoryTest {
    private static final List<String> TLS = Arrays.asList("TLSv1", "TLSv1.1", "TLSv1.2");

    // The factory asks for TLS 1.0 to 1.2; the JVM's provider keeps those it still allows.
    private static void assertTls10To12(SSLSocket socket) {
        List<String> enabled = Arrays.asList(socket.getEnabledProtocols());
        assertTrue(enabled.contains("TLSv1.2"));
        assertTrue(TLS.containsAll(enabled));
    }

    @Test
    public void socketsHaveTls10To12EnabledAndTheDefaultTrustManagerIsFound() throws Exception {
        TlsSocketFactory factory = new TlsSocketFactory();
        assertTls10To12((SSLSocket) factory.createSocket());
        // Port 0 picks a free loopback port and the backlog of 1 lets the connecting overload
        // complete its TCP connect. Try-with-resources closes the server socket.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Only the enabled protocols are read, so no TLS handshake takes place with the plain
            // server socket.
            SSLSocket socket = (SSLSocket) factory.createSocket(InetAddress.getLoopbackAddress(), server.getLocalPort());
            assertTls10To12(socket);
            socket.close();
        }
        // A non-empty issuer list shows the platform's CA set was loaded into the trust manager.
        assertTrue(factory.getDefaultTrustManager().getAcceptedIssuers().length > 0);
    }
}
