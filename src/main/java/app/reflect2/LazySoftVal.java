/*
 * Lazily computes a value through the initializer and keeps it behind a SoftReference, so the
 * garbage collector may clear it and the next invoke then recomputes it.
 */
package app.reflect2;

import java.lang.ref.SoftReference;

import kotlin.jvm.functions.Function0;

public final class LazySoftVal extends AgendaItemEntity implements Function0 {
    public volatile SoftReference cached = null;
    public final Function0 initializer;

    public LazySoftVal(Object initialValue, Function0 initializer) {
        if (initializer == null) {
            throw new IllegalArgumentException("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties$LazySoftVal.<init> must not be null");
        }
        super();
        this.initializer = initializer;
        // A non-null initialValue seeds the cache, so the first invoke skips the initializer.
        if (initialValue != null) {
            this.cached = new SoftReference(initialValue);
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object NULL_VALUE = AgendaItemEntity.NULL_VALUE;
        SoftReference cache = this.cached;
        if (cache != null) {
            Object value = cache.get();
            if (value != null) {
                // NULL_VALUE stands for a cached null result
                if (value == NULL_VALUE) {
                    return null;
                }
                return value;
            }
        }
        Object invoke = this.initializer.invoke();
        // A null result is stored as the NULL_VALUE sentinel, which lets later calls tell a cached
        // null from an absent or cleared reference.
        this.cached = new SoftReference(invoke != null ? invoke : NULL_VALUE);
        return invoke;
    }
}
