/*
 * Holds one shared PackDataStore, created once at class initialisation.
 */
package app.schedulers;

import app.schedulerimpl.PackDataStore;

public abstract class ComputationSchedulerHolder {
    public static final PackDataStore computation = new PackDataStore();
}
