/*
 * Named entry exposed as a shared constant, with its key string handed to NamedEntry. Any two
 * instances compare equal and share one fixed hash, and toString returns a readable label rather
 * than the key.
 */
package app.serialization;

import app.zenmetro.NamedEntry;

public final class ExtendedOpenAccessOffer extends NamedEntry {
    public static final ExtendedOpenAccessOffer EXTENDED_OPEN_ACCESS = new ExtendedOpenAccessOffer("OFFER-FF98B3");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtendedOpenAccessOffer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1123945192;
    }

    @Override
    public final String toString() {
        return "ExtendedOpenAccess";
    }

    public ExtendedOpenAccessOffer(String str) {
        super(str);
    }
}
