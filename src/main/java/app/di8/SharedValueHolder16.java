/*
 * Wraps ModuleInitializer(16) with EagerFactory.eager into one DeferredValue, built once when the
 * class first initializes.
 */
package app.di8;

import app.di10.DeferredValue;
import app.di7.ModuleInitializer;
import app.ui.compose9.EagerFactory;

public abstract class SharedValueHolder16 {
   public static final DeferredValue value = EagerFactory.eager(new ModuleInitializer(16));
}
