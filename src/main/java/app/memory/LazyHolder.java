/*
 * Holds two LazyValue instances that LazyFactory creates from ProviderFactory(21) and
 * ProviderFactory(22).
 */
package app.memory;

import app.functions.ProviderFactory;

import base.LazyFactory;
import base.LazyValue;

public abstract class LazyHolder {
    public static final LazyValue lazyFirst = LazyFactory.create(new ProviderFactory(21));
    public static final LazyValue lazySecond = LazyFactory.create(new ProviderFactory(22));
}
