/*
 * Immutable value that records whether the user is subscribed, with equality, hash and text all
 * derived from that one flag.
 */
package app.deeplink;


public final class DeferredDeepLink implements DeepLinkMarker {

    public final boolean isUserSubscribed;

    public DeferredDeepLink(boolean isUserSubscribed) {
        this.isUserSubscribed = isUserSubscribed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Null or any other type is unequal; two instances match only when both flags agree.
        if (!(other instanceof DeferredDeepLink)) return false;
        return this.isUserSubscribed == ((DeferredDeepLink) other).isUserSubscribed;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isUserSubscribed);
    }

    @Override
    public final String toString() {
        return ("DeferredDeepLink(isUserSubscribed=" + this.isUserSubscribed + ")");
    }
}
