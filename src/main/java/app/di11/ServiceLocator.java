/*
 * Singleton holder with a mutable static ResultHolder slot, which stays null until something
 * assigns it.
 */
package app.di11;

import app.core5.ResultHolder;

public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    public static ResultHolder resultHolder;
}
