/*
 * Represents an array type whose element type is stored in canonical form. Equality, hashing and
 * printing all work from that single component.
 */
package adapters;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

import app.json.ParameterizedTypes;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        this.componentType = AnnotationSet.canonicalize(type);
    }

    /**
     * Matches any GenericArrayType through the shared type comparison, not only instances of this
     * class.
     */
    public final boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && ParameterizedTypes.typesEqual(this, (GenericArrayType) obj);
    }

    @Override // java.lang.reflect.GenericArrayType
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    public final int hashCode() {
        return this.componentType.hashCode();
    }

    /**
     * Prints the component's type name followed by brackets, for example List<String>[].
     */
    public final String toString() {
        return AnnotationSet.typeToString(this.componentType) + "[]";
    }
}
