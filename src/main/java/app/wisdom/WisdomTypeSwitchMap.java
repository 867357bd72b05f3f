/*
 * Builds once, at class load, an int table indexed by WisdomType ordinal, with LESSON set to 1,
 * MEDITATION to 2 and LIFE to 3.
 */
package app.wisdom;

import app.wisdom.type.WisdomType;

public abstract class WisdomTypeSwitchMap {
    // Maps WisdomType ordinals to the case numbers used by switch statements.
    public static final int[] $SwitchMap$app$wisdom$type$WisdomType;

    static {
        // Sized to the current count of WisdomType constants, so every ordinal has a slot, and any
        // type not assigned below stays 0.
        int[] ordinals = new int[WisdomType.values().length];
        // Each assignment sits in its own try. A constant missing at run time raises
        // NoSuchFieldError, which only leaves its slot at 0 and lets the remaining assignments run
        // instead of failing class initialization.
        try {
            ordinals[WisdomType.LESSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WisdomType.MEDITATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WisdomType.LIFE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$wisdom$type$WisdomType = ordinals;
    }
}
