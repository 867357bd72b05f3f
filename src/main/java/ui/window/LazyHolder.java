/*
 * Statically holds what LazyFactory.create returns for mode NONE and LazyInitializers.initializer,
 * built at class initialization.
 */
package ui.window;

import lazy.LazyFactory;
import lazy.LazyMode;

public abstract class LazyHolder {
   public static final Object lazyValue = LazyFactory.create(LazyMode.NONE, LazyInitializers.initializer);
}
