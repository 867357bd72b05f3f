/*
 * Implements AccountApi by always returning the fixed string content.
 */
package app.search;

import app.util.optional.AccountApi;

public final class ContentKey implements AccountApi {
    @Override // app.util.optional.AccountApi
    public final Object getValue() {
        return "content";
    }
}
