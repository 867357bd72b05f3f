/*
 * Builds a lookup table sized to the number of CardAction values, once, when the class loads.
 * Position 1 is set to 1 and position 0 to 2, and any other position stays 0.
 */
package app.backgroundaudio.compose;

public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$app$backgroundaudio$compose$CardAction;

    static {
        int[] is = new int[CardAction.values().length];
        try {
            CardAction action = CardAction.Remove;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CardAction action = CardAction.Remove;
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$backgroundaudio$compose$CardAction = is;
    }
}
