/*
 * AccountApi holder that returns one fixed client-id string from getValue. It has no state, so
 * equality is by class and hashCode is a constant.
 */
package app.home.state;

import app.util.optional.AccountApi;

public final class SignInTokenInjectablePrimitive implements AccountApi {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SignInTokenInjectablePrimitive);
    }

    @Override
    public final Object getValue() {
        return "YOUR_CLIENT_ID.apps.googleusercontent.com";
    }

    @Override
    public final int hashCode() {
        return 2010395892;
    }

    /**
     * The text inside the brackets repeats the getValue string, so a change to one must be made to
     * the other as well.
     */
    @Override
    public final String toString() {
        return "SignInTokenInjectablePrimitive(value=YOUR_CLIENT_ID.apps.googleusercontent.com)";
    }
}
