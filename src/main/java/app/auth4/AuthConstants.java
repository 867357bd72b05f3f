/*
 * Builds the shared Api handle named "Auth.GOOGLE_SIGN_IN_API" once, when the class loads, from a
 * new ClientKey and a ClientBuilder.
 */
package app.auth4;

import api.Api;
import apiclient.ClientKey;
import app.core.ClientBuilder;

public abstract class AuthConstants {
    public static final Api GOOGLE_SIGN_IN_API;

    static {
        ClientKey clientKey = new ClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(19);
        GOOGLE_SIGN_IN_API = new Api("Auth.GOOGLE_SIGN_IN_API", clientBuilder, clientKey);
    }
}
