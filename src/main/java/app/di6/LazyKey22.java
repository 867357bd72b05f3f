/*
 * Holds one DiModule, built once at class load by passing ModuleInitializer(22) to createModule.
 */
package app.di6;

import app.cache.koin.ModuleInitializer;

import app.di10.DiModule;

import app.ui.compose9.Preconditions;

public abstract class LazyKey22 {

    public static final DiModule lazyKey = Preconditions.createModule(new ModuleInitializer(22));
}
