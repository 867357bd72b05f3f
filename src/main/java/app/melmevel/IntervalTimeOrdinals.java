package app.melmevel;

import org.quasania.android.domain.timer.IntervalTime;

// Ordinal lookup tables used by switches over the interval enums.
public abstract class IntervalTimeOrdinals {
    /**
     * Maps each IntervalTime ordinal to a 1-based case number; entries left at 0 match no case.
     */
    public static final int[] $SwitchMap$org$wakingup$android$domain$timer$IntervalTime;

    static {
        int[] mapping = new int[IntervalTime.values().length];
        // Each entry is guarded alone so a constant missing at runtime leaves only its own slot at
        // 0 instead of failing class setup.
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
        // The IntervalSelection table is filled by fixed positions 0 to 6, so it assumes at least
        // seven constants in that order; more would stay 0, fewer would throw
        // ArrayIndexOutOfBounds, which these catches do not handle.
        int[] selectionMapping = new int[IntervalSelection.values().length];
        try {
            selectionMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            IntervalSelection none = IntervalSelection.None;
            selectionMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            IntervalSelection none = IntervalSelection.None;
            selectionMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            IntervalSelection none = IntervalSelection.None;
            selectionMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            IntervalSelection none = IntervalSelection.None;
            selectionMapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            IntervalSelection none = IntervalSelection.None;
            selectionMapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            IntervalSelection none = IntervalSelection.None;
            selectionMapping[6] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
