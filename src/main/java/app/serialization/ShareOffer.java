/*
 * Named entry exposed as the shared SHARE constant. Any two instances are equal with one fixed
 * hash, and toString gives Share, not the stored key.
 */
package app.serialization;

import app.zenmetro.NamedEntry;

public final class ShareOffer extends NamedEntry {
    public static final ShareOffer SHARE = new ShareOffer("SHARE");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareOffer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1462399602;
    }

    @Override
    public final String toString() {
        return "Share";
    }

    public ShareOffer(String str) {
        super(str);
    }
}
