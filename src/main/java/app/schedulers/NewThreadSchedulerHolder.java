/*
 * Holds one shared CollectionAdapter, created once at class initialisation.
 */
package app.schedulers;

import app.schedulerimpl.CollectionAdapter;

public abstract class NewThreadSchedulerHolder {
    public static final CollectionAdapter newThread = new CollectionAdapter();
}
