/*
 * A stateless singleton whose equality and hash ignore instance contents: hashCode hashes an array
 * whose contents never change, so every instance gets the same value.
 */
package app.auth5;

import java.util.Arrays;

import app.api.DomainMapper;
import app.parcel.CompletionScreenItem;

public final class EmptyOptions implements DomainMapper {
    public static final EmptyOptions INSTANCE = new EmptyOptions();

    @Override
    public final boolean equals(Object obj) {
        // Returns true for the same reference and false for anything that is not an EmptyOptions;
        // otherwise the result is five comparisons of null with null, so it never depends on
        // either object's state.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyOptions)) {
            return false;
        }
        return CompletionScreenItem.areEqual(null, null) && CompletionScreenItem.areEqual(null, null) && CompletionScreenItem.areEqual(null, null) && CompletionScreenItem.areEqual(null, null) && CompletionScreenItem.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        Boolean valueOf = Boolean.valueOf(false);
        Object[] objArr = new Object[9];
        objArr[0] = valueOf;
        objArr[1] = valueOf;
        objArr[2] = (Object) null;
        objArr[3] = valueOf;
        objArr[4] = valueOf;
        objArr[5] = (Object) null;
        objArr[6] = (Object) null;
        objArr[7] = (Object) null;
        objArr[8] = (Object) null;
        return Arrays.hashCode(objArr);
    }
}
