/*
 * Builds an array once, when the class loads, indexed by Lifecycle.Event ordinal. It maps ON_START
 * to 1, ON_STOP to 2 and ON_DESTROY to 3, and leaves every other event at 0.
 */
package app.backpress;

import androidx.lifecycle.Lifecycle;

// Ordinal table for switches over lifecycle events.
public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // Each lookup is guarded separately, so a constant that is absent at run time only leaves
        // its slot at 0 and does not fail class initialization.
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
