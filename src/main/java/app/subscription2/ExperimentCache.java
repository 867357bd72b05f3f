package app.subscription2;

import app.util.optional.AccountApi;

// Injectable constant for the external subscription cancel URL

public final class ExperimentCache implements AccountApi {

    @Override
    public final Object getValue() {
        // Returns the same fixed String on every call. Nothing here overrides it.
        return "https://dynamic.service.example/external-subscription/cancel";
    }
}
