/*
 * Holds one API definition as a constant, built when the class loads from a new key and an
 * adapter.
 */
package app.credential.restore;

import app.apiclient.ApiClient;
import app.apiclient.ClientKey;
import app.apiclient.ClientOptions;
import app.apiclient.ClientSettings;
import app.apidef.ApiDefinition;
import app.core.CourseAdapter;

import android.content.Context;

public final class RestoreCredentialClient extends ApiClient {
    public static final ApiDefinition API;

    static {
        ClientKey clientKey = new ClientKey();
        CourseAdapter courseAdapter = new CourseAdapter(21);
        API = new ApiDefinition("RestoreCredential.API", courseAdapter, clientKey);
    }

    /**
     * The definition used here comes from the caller, not from the static constant, and every
     * argument goes straight to the base client.
     */
    public RestoreCredentialClient(Context context, ApiDefinition api, ClientOptions options, ClientSettings settings) {
        super(context, api, options, settings);
    }
}
