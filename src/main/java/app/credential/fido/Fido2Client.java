/*
 * Defines a client for a single API definition, built once at class load from a new key and an
 * adapter, and passes every constructor argument unchanged to the base client.
 */
package app.credential.fido;

import app.apiclient.ApiClient;
import app.apiclient.ClientKey;
import app.apiclient.ClientOptions;
import app.apiclient.ClientSettings;
import app.apidef.ApiDefinition;
import app.core.CourseAdapter;

import android.content.Context;

public final class Fido2Client extends ApiClient {
    public static final ApiDefinition API;

    static {
        ClientKey clientKey = new ClientKey();
        API = new ApiDefinition("Fido.FIDO2_API", new CourseAdapter(13), clientKey);
    }

    public Fido2Client(Context context, ApiDefinition api, ClientOptions options, ClientSettings settings) {
        super(context, api, options, settings);
    }
}
