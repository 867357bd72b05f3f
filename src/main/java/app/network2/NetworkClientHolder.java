/*
 * Builds a single OkHttpClient when constructed. It uses 15-second connect and read timeouts, and
 * every other builder setting stays at the library default.
 */
package app.network2;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public final class NetworkClientHolder {
    public final OkHttpClient client;

    public NetworkClientHolder() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(15L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(15L, TimeUnit.SECONDS);
        this.client = clientBuilder.build();
    }
}
