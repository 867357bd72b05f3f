/*
 * Holds one shared BoxAlignment, created once at class initialisation.
 */
package app.schedulers;

import app.schedulerimpl.BoxAlignment;

public abstract class SingleSchedulerHolder {
    public static final BoxAlignment single = new BoxAlignment();
}
