/*
 * Holds one shared ContentProgress, created once at class initialisation.
 */
package app.schedulers;

import app.schedulerimpl.ContentProgress;

public abstract class SchedulerDefaults {
    public static final ContentProgress immediate = new ContentProgress();
}
