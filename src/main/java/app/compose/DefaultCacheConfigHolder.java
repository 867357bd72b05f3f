/*
 * Holds one static ComposableLambda, created once when the class initializes, that wraps
 * StateSnapshotInvoker.INSTANCE with a fixed key and tracking turned off.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;



public abstract class DefaultCacheConfigHolder {
    public static final ComposableLambda defaultCacheConfig;

    static {
        defaultCacheConfig = ComposableLambdaKt.composableLambdaInstance(127448943, false, StateSnapshotInvoker.INSTANCE);
    }
}
