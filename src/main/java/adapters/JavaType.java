/*
 * Implements ParameterizedType as an immutable value. The constructor checks the owner against the
 * raw class's enclosing class. It then canonicalizes the owner, the raw type and each argument. It
 * copies the argument array, so later changes to the caller's array do not reach this instance.
 * equals, hashCode and toString are all built from these three canonical parts.
 */
package adapters;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

import app.json.ParameterizedTypes;

public final class JavaType implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    /**
     * Parameters are the owner, the raw type, then the type arguments. The owner check runs only
     * when the raw type is a Class.
     */
    public JavaType(Type type, Type type2, Type... typeArr) {
        if (type2 instanceof Class) {
            Class<?> enclosingClass = ((Class) type2).getEnclosingClass();
            if (type != null) {
                // A non-null owner must erase exactly to the raw class's enclosing class. For
                // example, raw Map.Entry needs an owner whose raw type is Map.
                if (enclosingClass == null || ParameterizedTypes.getRawType(type) != enclosingClass) {
                    throw new IllegalArgumentException("unexpected owner type for " + type2 + ": " + type);
                }
            } else if (enclosingClass != null) {
                throw new IllegalArgumentException("unexpected owner type for " + type2 + ": null");
            }
        }
        this.ownerType = type == null ? null : AnnotationSet.canonicalize(type);
        this.rawType = AnnotationSet.canonicalize(type2);
        // Cloned so the caller's array cannot alias the stored arguments.
        this.typeArguments = (Type[]) typeArr.clone();
        // Each argument must be non-null and non-primitive. Any failure throws partway through the
        // loop, and the object is never constructed.
        for (int i = 0; i < this.typeArguments.length; i++) {
            Objects.requireNonNull(this.typeArguments[i]);
            AnnotationSet.checkNotPrimitive(this.typeArguments[i]);
            Type[] typeArr2 = this.typeArguments;
            typeArr2[i] = AnnotationSet.canonicalize(typeArr2[i]);
        }
    }

    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && ParameterizedTypes.typesEqual(this, (ParameterizedType) obj);
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type[] getActualTypeArguments() {
        // Returns a copy so callers cannot alter the stored arguments.
        return (Type[]) this.typeArguments.clone();
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getRawType() {
        return this.rawType;
    }

    public final int hashCode() {
        // A null owner contributes 0, so a top-level type hashes from its arguments and raw type
        // only.
        return Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode()
                ^ (this.ownerType != null ? this.ownerType.hashCode() : 0);
    }

    public final String toString() {
        Type[] type;
        // Reserves about 30 characters per part. For example, two arguments reserve (2 + 1) * 30 =
        // 90.
        StringBuilder sb = new StringBuilder(((type = this.typeArguments).length + 1) * 30);
        sb.append(AnnotationSet.typeToString(this.rawType));
        // A type with no arguments prints as the bare raw name, without angle brackets.
        if (type.length == 0) {
            return sb.toString();
        }
        sb.append("<");
        sb.append(AnnotationSet.typeToString(this.typeArguments[0]));
        for (int i = 1; i < this.typeArguments.length; i++) {
            sb.append(", ");
            sb.append(AnnotationSet.typeToString(this.typeArguments[i]));
        }
        return sb.append(">").toString();
    }
}
