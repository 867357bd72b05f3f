/*
 * Static table that maps a Lifecycle.Event's ordinal to a fixed number: ON_START 1, ON_STOP 2,
 * ON_RESUME 3, ON_PAUSE 4. Every other event, such as ON_CREATE or ON_DESTROY, stays 0, and each
 * store is guarded so a missing constant skips only its entry.
 */
package app.composables;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEvents {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
