/*
 * Holds one DiModule built at class load from CacheModuleDefinitions(17).
 */
package app.di6;

import app.di10.DiModule;

import app.ui.compose9.Preconditions;

public abstract class LazyKeyZ17 {

    public static final DiModule lazyKey = Preconditions.createModule(new CacheModuleDefinitions(17));
}
