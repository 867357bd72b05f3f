/*
 * Builds a lookup table that turns each CardType constant into a fixed case number, so switch
 * statements over CardType branch on a stable integer instead of the ordinal, which would shift if
 * the enum's constants were reordered.
 */
package analytics3;

import app.cards.CardType;

public abstract class CardTypeSwitchMap {
    /**
     * Indexed by ordinal: Reflection through ZenmeTro hold 1 to 8, and any other constant keeps
     * the default 0, which matches no case.
     */
    public static final int[] $SwitchMap$app$cards$CardType;

    static {
        int[] iArr = new int[CardType.values().length];
        // Each assignment sits in its own try, so a constant absent from the CardType loaded at
        // runtime (NoSuchFieldError) only leaves its slot at 0 and does not stop class
        // initialization.
        try {
            iArr[CardType.Reflection.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CardType.MeditationTimer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CardType.Moment.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CardType.Quote.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CardType.Sleep.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CardType.MyList.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CardType.CaldeLix.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CardType.ZenmeTro.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$cards$CardType = iArr;
    }
}
