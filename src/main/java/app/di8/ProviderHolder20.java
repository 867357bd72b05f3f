/*
 * Builds ModuleInitializer(20) through Preconditions.requireModule once, when the class first
 * initializes, and shares the result.
 */
package app.di8;

import app.di10.DiModule;
import app.di7.ModuleInitializer;
import app.ui.compose9.Preconditions;

public abstract class ProviderHolder20 {
   public static final DiModule value = Preconditions.requireModule(new ModuleInitializer(20));
}
