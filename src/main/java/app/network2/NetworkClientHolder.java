package app.network2;

import app.dispatch2.CallFactory;
import app.dispatch2.HttpClientBuilder;

import java.util.concurrent.TimeUnit;

public final class NetworkClientHolder {
    public final CallFactory client;

    /**
     * Each holder builds its own client with 15-second connect and read timeouts.
     */
    public NetworkClientHolder() {
        HttpClientBuilder clientBuilder = new HttpClientBuilder();
        clientBuilder.connectTimeout(15L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(15L, TimeUnit.SECONDS);
        this.client = new CallFactory(clientBuilder);
    }
}
