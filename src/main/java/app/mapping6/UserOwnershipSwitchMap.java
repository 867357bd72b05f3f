/*
 * Switch table for OwnershipType in which only User's ordinal maps to case 1; every other constant
 * reads 0.
 */
package app.mapping6;

import app.ownership.OwnershipType;

public abstract class UserOwnershipSwitchMap {
    public static final int[] $SwitchMap$app$ownership$OwnershipType;

    static {
        int[] mapping = new int[OwnershipType.values().length];
        try {
            mapping[OwnershipType.User.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ownership$OwnershipType = mapping;
    }
}
