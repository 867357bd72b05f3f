/*
 * Immutable value that holds five network flags, with equals, hashCode and toString all built from
 * those same five fields.
 */
package app.work5;

import app.image.HashUtils;
import app.text.StringFormatter;

public final class NetworkState {
    public final boolean isBlocked;
    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isValidated;

    /**
     * The argument order (connected, validated, metered, notRoaming, blocked) differs from the
     * field declaration order. Callers must pass the values positionally in this order.
     */
    public NetworkState(boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        this.isConnected = z;
        this.isValidated = z2;
        this.isMetered = z3;
        this.isNotRoaming = z4;
        this.isBlocked = z5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        // Two states are equal only when all five flags match. There is no partial match.
        return this.isConnected == networkState.isConnected && this.isValidated == networkState.isValidated && this.isMetered == networkState.isMetered && this.isNotRoaming == networkState.isNotRoaming && this.isBlocked == networkState.isBlocked;
    }

    @Override
    public final int hashCode() {
        // Every flag equals compares is folded into the hash, so equal states hash the same.
        return Boolean.hashCode(this.isBlocked) + HashUtils.combine(HashUtils.combine(HashUtils.combine(Boolean.hashCode(this.isConnected) * 31, 31, this.isValidated), 31, this.isMetered), 31, this.isNotRoaming);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkState(isConnected=");
        sb.append(this.isConnected);
        sb.append(", isValidated=");
        sb.append(this.isValidated);
        sb.append(", isMetered=");
        sb.append(this.isMetered);
        sb.append(", isNotRoaming=");
        sb.append(this.isNotRoaming);
        sb.append(", isBlocked=");
        // Output starts "NetworkState(isConnected=…". The last flag and the closing parenthesis
        // are handed to a helper.
        return StringFormatter.appendClosing(sb, this.isBlocked, ')');
    }
}
