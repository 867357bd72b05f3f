/*
 * At class load, fills an ordinal-indexed table: slots for three SessionType constants get 1, 2
 * and 3, and every other slot stays 0.
 */
package app.playback3;

import meditation.SessionType;

// Maps SessionType ordinals to switch case indices.
public abstract class MeditationTypeSwitchMap {

    public static final int[] $SwitchMap$meditation$SessionType;

    static {
        int[] ordinals = new int[SessionType.values().length];
        // A constant that is missing at run time leaves its slot at 0 rather than failing class
        // setup.
        try {
            ordinals[SessionType.ExtendedMeditation.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SessionType.Daily.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SessionType.CaldeLix.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$meditation$SessionType = ordinals;
    }
}
