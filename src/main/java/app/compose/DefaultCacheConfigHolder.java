package app.compose;

import app.composelambda.ComposableLambda;

public abstract class DefaultCacheConfigHolder {
    public static final ComposableLambda defaultCacheConfig;

    static {
        // The integer is the lambda's fixed key and must stay stable across compositions.
        defaultCacheConfig = new ComposableLambda(StateSnapshotInvoker.INSTANCE, false, 127448943);
    }
}
