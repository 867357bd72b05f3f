/*
 * Immutable value holder for three boolean connection flags, with value-based equality, a matching
 * hash and a readable text form. Instances are built once through the constructor and never
 * change, so they can serve as map keys.
 */
package app.auth3;

import app.image.HashUtils;

public final class ConnectionParams {
    public final boolean isExistingUser;
    public final boolean isConnected;
    public final boolean isEnrolledInOptimizedLanding;

    public ConnectionParams(boolean isExistingUser, boolean isConnected, boolean isEnrolledInOptimizedLanding) {
        this.isExistingUser = isExistingUser;
        this.isConnected = isConnected;
        this.isEnrolledInOptimizedLanding = isEnrolledInOptimizedLanding;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ConnectionParams)) {
            return false;
        }
        // The class is final, so instanceof matches exactly this type and the cast cannot fail.
        if(this.isExistingUser != ((ConnectionParams)other).isExistingUser) {
            return false;
        }
        // All three flags must match: a differing isConnected short-circuits to false before
        // isEnrolledInOptimizedLanding is compared.
        return this.isConnected == ((ConnectionParams)other).isConnected ? this.isEnrolledInOptimizedLanding == ((ConnectionParams)other).isEnrolledInOptimizedLanding : false;
    }

    @Override
    public final int hashCode() {
        int v = Boolean.hashCode(this.isExistingUser);
        // Only the three flags vary here, so equal objects always hash equally. The constant false
        // passed into the inner combine affects every hash the same way.
        return Boolean.hashCode(this.isEnrolledInOptimizedLanding) + HashUtils.combine(HashUtils.combine(v * 0x1F, 0x1F, false), 0x1F, this.isConnected);
    }

    @Override
    public final String toString() {
        // The label is "Params", and the entry isTokenLoginAvailable=false is fixed text with no
        // backing field.
        return new StringBuilder("Params(isExistingUser=").append(this.isExistingUser).append(", isTokenLoginAvailable=false, isConnected=").append(this.isConnected).append(", isEnrolledInOptimizedLanding=").append(this.isEnrolledInOptimizedLanding).append(")").toString();
    }
}
