/*
 * Creates, once at class initialization, the ComposableLambda around EffectInvoker.INSTANCE that
 * each ContentNode stores as its defaultConfig.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;



public abstract class FallbackCacheConfigHolder {
    public static final ComposableLambda fallbackCacheConfig;

    static {
        fallbackCacheConfig = ComposableLambdaKt.composableLambdaInstance(-1092249270, false, EffectInvoker.INSTANCE);
    }
}
