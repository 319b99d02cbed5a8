/*
 * SSLSocketFactory that hands every socket creation to the default factory of a TLS SSLContext. On
 * Jelly Bean and later, it sets the enabled protocols of each returned SSLSocket to TLSv1, TLSv1.1
 * and TLSv1.2. Cipher suite queries pass straight to the delegate. HttpClientFactory gives it to
 * OkHttp together with the trust manager from getDefaultTrustManager.
 */
package app.network;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * okhttp3 {@link SSLSocketFactory} for tls support
 */
public class TlsSocketFactory extends SSLSocketFactory {
    private static final HostnameVerifier hv = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            return defaultVerifier.verify(hostname, session);
        }
    };
    private SSLSocketFactory delegate;

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        // With null key managers, trust managers and random source, the context uses the
        // platform's default key and trust managers and a default SecureRandom.
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, null, null);
        delegate = context.getSocketFactory();
    }

    private Socket enableTls(Socket socket) {
        // Null, non-SSL sockets and older API levels pass through unchanged. setEnabledProtocols
        // replaces the whole list, so a changed socket has exactly these three versions enabled,
        // whatever the platform enabled by default.
        if (socket != null && (socket instanceof SSLSocket) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1", "TLSv1.1", "TLSv1.2"});
        }
        return socket;
    }

    @Override
    public Socket createSocket() throws IOException {
        // Every createSocket overload follows the same pattern, delegate and then enableTls, so no
        // creation path returns a socket without the protocol change.
        Socket socket = delegate.createSocket();
        return enableTls(socket);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the already connected socket s; autoClose decides whether closing the
        // returned SSL socket also closes s.
        Socket socket = delegate.createSocket(s, host, port, autoClose);
        return enableTls(socket);

    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        return enableTls(socket);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        return enableTls(socket);
    }


    /**
     * @return The single default {@link X509TrustManager} from {@link TrustManagerFactory#getTrustManagers()}.
     */
    public X509TrustManager getDefaultTrustManager() throws KeyStoreException, NoSuchAlgorithmException {
        // A null KeyStore makes the factory use the system's default trusted certificates. The
        // result is paired with this factory in OkHttp, so anything but exactly one
        // X509TrustManager is rejected with IllegalStateException, which HttpClientFactory does
        // not catch.
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);

        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
        }
        return (X509TrustManager) trustManagers[0];
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        return enableTls(socket);

    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        return enableTls(socket);

    }
}
