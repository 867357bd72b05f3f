/*
 * Holds the option values for the auth Api: an enabled flag and an optional label. Both are read
 * from a MultiTypeHolder, whose primary slot must hold a Boolean and whose secondary slot a String
 * or null. DEFAULT is built once with primary set to false. equals and hashCode go by these
 * values, so two options with the same flag and label are interchangeable.
 */
package app.auth4;

import java.util.Arrays;

import apiclient.ApiOptions;
import app.parcel5.ObjectHelper;
import webbridge.MultiTypeHolder;

public final class AuthOptions implements ApiOptions {
    public static final AuthOptions DEFAULT;

    public final boolean enabled;

    public final String label;

    static {
        MultiTypeHolder multiTypeHolder = new MultiTypeHolder(27, false);
        multiTypeHolder.primary = Boolean.FALSE;
        DEFAULT = new AuthOptions(multiTypeHolder);
    }

    public AuthOptions(MultiTypeHolder multiTypeHolder) {
        // Unboxing throws NullPointerException if primary is null, and the casts throw
        // ClassCastException if either slot holds another type.
        this.enabled = ((Boolean) multiTypeHolder.primary).booleanValue();
        this.label = (String) multiTypeHolder.secondary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AuthOptions)) {
            return false;
        }
        AuthOptions authOptions = (AuthOptions) obj;
        return ObjectHelper.areEqual(null, null) && this.enabled == authOptions.enabled && ObjectHelper.areEqual(this.label, authOptions.label);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.enabled), this.label});
    }
}
