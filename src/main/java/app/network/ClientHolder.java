/*
 * Lazily builds one shared OkHttpClient through HttpClientFactory on the first call, using
 * double-checked locking on a volatile field, and returns that same instance to every later
 * caller.
 */
package app.network;

import okhttp3.OkHttpClient;

public class ClientHolder {

    private static volatile OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (ClientHolder.class) {
                if (client == null) {
                    client = HttpClientFactory.create().buildClient();
                }
            }
        }
        return client;
    }


}
