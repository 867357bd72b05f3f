/*
 * Concrete type-parameter reference whose name is always "PluginConfigT" and whose variance is
 * always INVARIANT, whatever container it is given. Its upper bounds are built on first request
 * and then cached.
 */
package kotlin.jvm.internal;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import app.util5.KVariance;

public final class TypeParameterReferenceImpl extends TypeParameterReference {
    @NotNull
    public static final TypeParameterReferenceCompanion Companion = new TypeParameterReferenceCompanion(null);
    public volatile List upperBounds;
    public final String name;
    public final KVariance variance;

    public TypeParameterReferenceImpl(Object container) {
        KVariance kVariance = KVariance.INVARIANT;
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter("PluginConfigT", "name");
        Intrinsics.checkNotNullParameter(kVariance, "variance");
        super(container);
        this.name = "PluginConfigT";
        this.variance = kVariance;
    }

    @Override
    public final KVariance getVariance() {
        return this.variance;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final List getUpperBounds() {
        // Lazy cache on a volatile field: concurrent first callers may each build a list, and the
        // last write is kept. The list holds one Object type, created with no arguments and the
        // flag true.
        List list = this.upperBounds;
        if (list == null) {
            ReflectionFactory reflectionFactory = Reflection.factory;
            list = CollectionsKt.listOf(reflectionFactory.typeOf(reflectionFactory.getOrCreateKotlinClass(Object.class), Collections.EMPTY_LIST, true));
            this.upperBounds = list;
        }
        return list;
    }
}
