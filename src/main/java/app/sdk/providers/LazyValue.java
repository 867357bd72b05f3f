/*
 * Pairs a mutable value with the Function0 given at construction; nothing here calls the
 * initializer or updates the value.
 */
package app.sdk.providers;

import kotlin.jvm.functions.Function0;

public final class LazyValue {
    public final Function0 initializer;
    public Object value;

    public LazyValue(Object value, Function0 initializer) {
        this.initializer = initializer;
        this.value = value;
    }
}
