/*
 * Builds a Response that also implements ScreenLifecycle, passing the PackDataStore to the base
 * class and keeping the shared fallback composable as defaultConfig plus a SaveStateRegistry of
 * its own.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;

import app.util5.PackDataStore;

import app.compat.SaveStateRegistry;

import app.navigation9.Response;
import app.navigation9.ScreenLifecycle;

public final class ContentNode extends Response implements ScreenLifecycle {
    public final ComposableLambda defaultConfig;
    public final SaveStateRegistry saveStateRegistry;

    public ContentNode(PackDataStore dataStore) {
        super(dataStore);
        // Reading this static final field runs the initializer of FallbackCacheConfigHolder on
        // first use, so every ContentNode holds the same lambda instance.
        ComposableLambda fallback = FallbackCacheConfigHolder.fallbackCacheConfig;
        SaveStateRegistry registry = new SaveStateRegistry(7);
        this.saveStateRegistry = registry;
        this.defaultConfig = fallback;
    }
}
