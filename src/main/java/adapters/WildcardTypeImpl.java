/*
 * Implements WildcardType with at most one lower bound and exactly one upper bound, both stored in
 * canonical form. A lower bound is accepted only when the upper bound is Object. This covers the
 * three forms ?, ? extends T and ? super T.
 */
package adapters;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

import app.json.ParameterizedTypes;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    /**
     * The first array holds upper bounds and the second holds lower bounds. Throws
     * IllegalArgumentException for more than one lower bound, or for any number of upper bounds
     * other than one.
     */
    public WildcardTypeImpl(Type[] typeArr, Type[] typeArr2) {
        if (typeArr2.length > 1) {
            throw new IllegalArgumentException();
        }
        if (typeArr.length != 1) {
            throw new IllegalArgumentException();
        }
        // This is the ? super T form: the upper bound must be exactly Object, and T is stored as
        // the lower bound.
        if (typeArr2.length == 1) {
            Objects.requireNonNull(typeArr2[0]);
            AnnotationSet.checkNotPrimitive(typeArr2[0]);
            if (typeArr[0] != Object.class) {
                throw new IllegalArgumentException();
            }
            this.lowerBound = AnnotationSet.canonicalize(typeArr2[0]);
            this.upperBound = Object.class;
            return;
        }
        Objects.requireNonNull(typeArr[0]);
        AnnotationSet.checkNotPrimitive(typeArr[0]);
        // With no lower bound the field stays null, and getLowerBounds reports an empty array
        // instead.
        this.lowerBound = null;
        this.upperBound = AnnotationSet.canonicalize(typeArr[0]);
    }

    public final boolean equals(Object obj) {
        return (obj instanceof WildcardType) && ParameterizedTypes.typesEqual(this, (WildcardType) obj);
    }

    @Override // java.lang.reflect.WildcardType
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        return type != null ? new Type[]{type} : AnnotationSet.EMPTY_TYPE_ARRAY;
    }

    @Override // java.lang.reflect.WildcardType
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    public final int hashCode() {
        Type type = this.lowerBound;
        // An absent lower bound hashes as 1, and a present one as its hash plus 31. Either value
        // is XORed with the upper bound's hash plus 31.
        return (type != null ? type.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
    }

    public final String toString() {
        Type type = this.lowerBound;
        if (type != null) {
            return "? super " + AnnotationSet.typeToString(type);
        }
        Type type2 = this.upperBound;
        // An Object upper bound with no lower bound is the unbounded wildcard, printed as a bare
        // question mark.
        if (type2 == Object.class) {
            return "?";
        }
        return "? extends " + AnnotationSet.typeToString(type2);
    }
}
