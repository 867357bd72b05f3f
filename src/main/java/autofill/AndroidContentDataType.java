/*
 * Immutable wrapper around an integer autofill type; its equality, hash and text form all come
 * from that single int.
 */
package autofill;

import glance.modifiers.StringFormat;

public final class AndroidContentDataType {
    public final int androidAutofillType;

    public AndroidContentDataType(int i) {
        this.androidAutofillType = i;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal exactly when their ints match; null or any other type gives
        // false.
        if (!(obj instanceof AndroidContentDataType)) {
            return false;
        }
        if (this.androidAutofillType == ((AndroidContentDataType) obj).androidAutofillType) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.androidAutofillType);
    }

    @Override
    public final String toString() {
        // Produces text such as AndroidContentDataType(androidAutofillType=2) for a value of 2.
        return StringFormat.concatIntChar("AndroidContentDataType(androidAutofillType=", this.androidAutofillType, ')');
    }
}
