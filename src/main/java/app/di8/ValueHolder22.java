/*
 * Builds KoinModuleConfigurator(22) through Preconditions.requireModule once, at class
 * initialization.
 */
package app.di8;

import app.di10.DiModule;
import app.ui.compose9.Preconditions;

public abstract class ValueHolder22 {
   public static final DiModule value = Preconditions.requireModule(new KoinModuleConfigurator(22));
}
