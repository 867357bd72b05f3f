/*
 * Maps OwnershipType ordinals to switch case numbers, User 1, Internal 2 and Shared 3; any other
 * constant keeps 0, and one that fails to resolve is passed over by its NoSuchFieldError catch.
 */
package app.mapping6;

import app.ownership.OwnershipType;

public abstract class OwnershipSwitchMap {
    public static final int[] $SwitchMap$app$ownership$OwnershipType;

    static {
        int[] mapping = new int[OwnershipType.values().length];
        try {
            mapping[OwnershipType.User.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OwnershipType.Internal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OwnershipType.Shared.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ownership$OwnershipType = mapping;
    }
}
