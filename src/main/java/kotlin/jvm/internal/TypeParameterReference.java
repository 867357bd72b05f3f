/*
 * Holds a type parameter's container and a lazily created descriptor, and defines identity for
 * these references. Two references are equal when both their name and their container match, and
 * the hash mixes the same two values. name is read through a cast to TypeParameterReferenceImpl,
 * so every instance must be of that subclass. toString delegates to the companion's renderer.
 */
package kotlin.jvm.internal;

import core.LazyHolder;
import core.LazyThreadSafetyMode;

import app.util5.KTypeParameter;

import app.cache2.MultiTaskFunction;

public abstract class TypeParameterReference implements KTypeParameter {
    public final Object container;
    public final Object lazyDescriptor;

    public TypeParameterReference(Object container) {
        Intrinsics.checkNotNullParameter(container, "container");
        this.container = container;
        this.lazyDescriptor = LazyHolder.create(LazyThreadSafetyMode.PUBLICATION, new MultiTaskFunction(20, this));
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TypeParameterReference) {
            TypeParameterReferenceImpl typeParameterReferenceImpl = (TypeParameterReferenceImpl) this;
            TypeParameterReferenceImpl typeParameterReferenceImpl2 = (TypeParameterReferenceImpl) ((TypeParameterReference) other);
            if (Intrinsics.areEqual(typeParameterReferenceImpl.name, typeParameterReferenceImpl2.name) && Intrinsics.areEqual(this.container, typeParameterReferenceImpl2.container)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a name hash h and a container hash c give h + 31 * c. Because it uses the same
        // fields as equals, equal references always share a hash.
        return ((TypeParameterReferenceImpl) this).name.hashCode() + (this.container.hashCode() * 31);
    }

    @Override
    public final String toString() {
        TypeParameterReferenceImpl.Companion.getClass();
        return TypeParameterReferenceCompanion.renderTypeParameter(this);
    }
}
