/*
 * Builds a lookup table from PurchaseType ordinals to small case numbers, for switching over that
 * enum.
 */
package app.billing2;

import app.quotes.PurchaseType;

public abstract class PurchaseTypeMap {
    public static final int[] $SwitchMap$ji0$PurchaseType;

    static {
        int[] iArr = new int[PurchaseType.values().length];
        // Each entry sits in its own try, so a constant missing at run time leaves its slot at
        // zero instead of failing the class load.
        try {
            iArr[PurchaseType.InAppExternal.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PurchaseType.InAppInternal.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$ji0$PurchaseType = iArr;
    }
}
