package app.compose;

import app.composelambda.ComposableLambda;

public abstract class FallbackCacheConfigHolder {
    public static final ComposableLambda fallbackCacheConfig;

    static {
        // The integer is the lambda's fixed key and must stay stable across compositions.
        fallbackCacheConfig = new ComposableLambda(EffectInvoker.INSTANCE, false, -1092249270);
    }
}
