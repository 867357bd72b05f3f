/*
 * Builds a static table indexed by IntervalTime ordinal that gives seven constants the case
 * numbers 1 to 7 in the order listed. For example, EveryFiveMinutes maps to 4. Any ordinal not set
 * stays 0.
 */
package app.meditation.settings;

import org.quasania.android.domain.timer.IntervalTime;

public abstract class IntervalTimeSwitchMap {
    public static final int[] $SwitchMap$org$wakingup$android$domain$timer$IntervalTime;

    static {
        // Sizing by values().length makes every ordinal a valid index, so a constant without an
        // entry reads 0 instead of throwing.
        int[] map = new int[IntervalTime.values().length];
        // Each entry has its own try, so a constant missing at runtime (NoSuchFieldError) leaves
        // only that slot 0 while the others are still filled.
        try {
            map[IntervalTime.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[IntervalTime.EveryMinute.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[IntervalTime.EveryTwoMinutes.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[IntervalTime.EveryFiveMinutes.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[IntervalTime.EveryTenMinutes.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[IntervalTime.EveryFifteenMinutes.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[IntervalTime.Halfway.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$org$wakingup$android$domain$timer$IntervalTime = map;
    }
}
