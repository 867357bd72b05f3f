/*
 * Holds a shared DiModule built once, at class load, from ServiceModule(3).
 */
package app.di.factories;

import app.di10.DiModule;
import app.di9.ServiceModule;
import app.providers.ProviderFactory;

public abstract class ConstantKey3 {
    public static final DiModule value = ProviderFactory.create(new ServiceModule(3));
}
