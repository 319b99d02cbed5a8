/*
 * Builds the app's OkHttpClient. Every client gets 20-second connect, read and write timeouts, and
 * gets the logging interceptor only when loggingEnabled is set. A TlsSocketFactory is attached
 * with the platform's default trust manager when both can be created. A failure while setting up
 * TLS is printed and skipped, so the client falls back to OkHttp's own socket factory rather than
 * failing to build.
 */
package app.network;

import app.extends_.Logger;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.CacheControl;

public class HttpClientFactory {

    /**
     * Logs the outgoing request's URL, headers and query string, passes the request on, then logs
     * the response URL, its headers and the elapsed time.
     */
    private final Interceptor loggingInterceptor = new Interceptor() {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();

            // nanoTime is used only as a difference: (t2 - t1) / 1e6 turns nanoseconds into
            // milliseconds, so 12,345,678 ns is logged as 12.3ms.
            long t1 = System.nanoTime();
            Logger.debug(String.format("Sending request %s on %s%n%s", request.url(), chain.connection(), request.headers()));
            Logger.debug("query params : " + request.url().query());

            if ("POST".equals(request.method())) {
                Logger.debug("query params : " + request.body().toString());
            }


            // Everything before proceed runs on the way out, so the measured time includes the
            // network round trip and any interceptors further down the chain.
            Response response = chain.proceed(request);

            long t2 = System.nanoTime();
            Logger.debug(String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s", response.request().url(), (t2 - t1) / 1e6d, response.headers()));

            return response;
        }
    };

    private final Interceptor cachingControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            if (!isCacheDisabled()) {
                Request.Builder builder = request.newBuilder();
                builder.cacheControl(CacheControl.FORCE_NETWORK);
                request = builder.build();

            }
            Response originalResponse = chain.proceed(request);
            if (isCacheDisabled()) {
                Response.Builder builder = originalResponse.newBuilder();
                builder.header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24);
                builder.removeHeader("Pragma");
                return builder.build();
            } else {
                String cacheControl = request.cacheControl().toString();
                Response.Builder builder = originalResponse.newBuilder();
                builder.header("Cache-Control", cacheControl);
                builder.removeHeader("Pragma");

                return builder.build();
            }
        }
    };


    public static HttpClientFactory create() {
        return new HttpClientFactory();
    }


    public OkHttpClient buildClient() {

        // The TLS factory is created first because its constructor can throw; on failure this
        // stays null and the socket factory step below is skipped.
        TlsSocketFactory sslSocketFactory = null;
        try {
            sslSocketFactory = new TlsSocketFactory();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        OkHttpClient.Builder clientBuilder = null;
        // Both branches set the same timeouts and differ only in the logging interceptor.
        // loggingEnabled is read at build time, so changing it affects only clients built
        // afterwards, not the one ClientHolder already cached.
        if (loggingEnabled) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(20, TimeUnit.SECONDS);
            builder.readTimeout(20, TimeUnit.SECONDS);
            builder.writeTimeout(20, TimeUnit.SECONDS);

            builder.addInterceptor(loggingInterceptor);
            clientBuilder = builder;
        } else {
            OkHttpClient.Builder builderRelease = new OkHttpClient.Builder();
            builderRelease.connectTimeout(20, TimeUnit.SECONDS);
            builderRelease.readTimeout(20, TimeUnit.SECONDS);
            builderRelease.writeTimeout(20, TimeUnit.SECONDS);

            clientBuilder = builderRelease;
        }

        // OkHttp takes the socket factory together with a trust manager. If getDefaultTrustManager
        // throws either checked exception, the builder keeps its default SSL setup.
        if (sslSocketFactory != null) {
            try {
                clientBuilder.sslSocketFactory(sslSocketFactory, sslSocketFactory.getDefaultTrustManager());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            }
        }

        return clientBuilder.build();
    }

    public static boolean isCacheDisabled() {
        return false;
    }

    // When true, built clients get the logging interceptor.
    public static boolean loggingEnabled = true;

}
