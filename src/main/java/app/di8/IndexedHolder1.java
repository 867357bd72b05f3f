/*
 * Builds AppModules(1) through Preconditions.requireModule once, at class initialization.
 */
package app.di8;

import app.di10.DiModule;
import app.ui.compose9.Preconditions;

public abstract class IndexedHolder1 {
   public static final DiModule value = Preconditions.requireModule(new AppModules(1));
}
