/*
 * Holds one shared lazy value, created through LazyFactory with LazyMode.NONE and an SdkProvider.
 */
package util.lazy;

import app.sdk.providers.SdkProvider;

import lazyinit.LazyFactory;
import lazyinit.LazyMode;

public abstract class LazyHolder {
    public static final Object callbacks = LazyFactory.create(LazyMode.NONE,
        new SdkProvider(3));
}
