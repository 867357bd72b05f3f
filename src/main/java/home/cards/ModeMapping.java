/*
 * Builds, once at class load, a table that a switch on CardType can index by ordinal instead of
 * comparing constants.
 */
package home.cards;

import content.CardType;

public abstract class ModeMapping {
    // ordinal of each card type to its branch index in switches
    public static final int[] $SwitchMap$content$CardType;

    static {
        // The array is sized to all constants, so any constant not listed below keeps 0.
        int[] iArr = new int[CardType.values().length];
        // A listed constant absent from CardType at run time throws NoSuchFieldError, and catching
        // it skips only that entry so the rest still load.
        try {
            iArr[CardType.Reflection.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CardType.MeditationTimer.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[CardType.Moment.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[CardType.Quote.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[CardType.Sleep.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$content$CardType = iArr;
    }
}
