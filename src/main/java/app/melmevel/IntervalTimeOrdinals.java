/*
 * Builds an array indexed by IntervalTime ordinal that maps each listed constant to a case number
 * from 1 to 7, for example EveryFiveMinutes to 4. The array is sized from values(), so any
 * constant not listed keeps 0.
 */
package app.melmevel;

import org.quasania.android.domain.timer.IntervalTime;

// Ordinal lookup tables used by switches over the interval enums.
public abstract class IntervalTimeOrdinals {
    public static final int[] $SwitchMap$org$wakingup$android$domain$timer$IntervalTime;

    static {
        int[] mapping = new int[IntervalTime.values().length];
        // Each assignment is guarded, so a constant missing at run time raises NoSuchFieldError
        // and leaves its slot at 0 instead of failing class setup.
        try {
            mapping[IntervalTime.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IntervalTime.EveryMinute.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IntervalTime.EveryTwoMinutes.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IntervalTime.EveryFiveMinutes.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IntervalTime.EveryTenMinutes.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IntervalTime.EveryFifteenMinutes.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IntervalTime.Halfway.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$wakingup$android$domain$timer$IntervalTime = mapping;
    }
}
