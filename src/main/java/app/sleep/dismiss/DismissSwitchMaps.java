/*
 * Builds four int tables when the class loads. Each table maps an enum's ordinals to case numbers
 * starting at 1, one table each for ClosingMethod, SessionKind, PlayerClosingMethod and
 * PlayerSessionKind. Each array is sized from values() and filled constant by constant, so a slot
 * left at 0 means a constant with no number. Every assignment has its own try that swallows
 * NoSuchFieldError, so a constant missing at run time leaves only its own slot at 0 and the rest
 * still fill.
 */
package app.sleep.dismiss;

import player.PlayerClosingMethod;
import player.PlayerSessionKind;

public abstract class DismissSwitchMaps {
    public static final int[] $SwitchMap$dismiss$ClosingMethod;
    public static final int[] $SwitchMap$dismiss$SessionKind;
    public static final int[] $SwitchMap$player$PlayerClosingMethod;
    public static final int[] $SwitchMap$player$PlayerSessionKind;

    static {
        // Numbers follow the order listed here rather than the ordinals: PlayerStart (ordinal 0)
        // gets 1 and PlayerRestart (ordinal 6) gets 7.
        int[] closingMethods = new int[ClosingMethod.values().length];
        try {
            closingMethods[ClosingMethod.PlayerStart.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            closingMethods[ClosingMethod.SlideToClose.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            closingMethods[ClosingMethod.SlideToResume.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            closingMethods[ClosingMethod.TapToClose.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            closingMethods[ClosingMethod.AppForceClose.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            closingMethods[ClosingMethod.PlayerResume.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            closingMethods[ClosingMethod.PlayerRestart.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dismiss$ClosingMethod = closingMethods;
        // Here the numbers differ from the ordinals: Talk (ordinal 0) gets 2 and Meditation
        // (ordinal 1) gets 1, so the table is {2, 1}.
        int[] sessionKinds = new int[SessionKind.values().length];
        try {
            sessionKinds[SessionKind.Meditation.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sessionKinds[SessionKind.Talk.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dismiss$SessionKind = sessionKinds;
        // Uses the same seven names and numbers as the ClosingMethod table, keyed by
        // PlayerClosingMethod's own ordinals.
        int[] playerClosingMethods = new int[PlayerClosingMethod.values().length];
        try {
            playerClosingMethods[PlayerClosingMethod.PlayerStart.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            playerClosingMethods[PlayerClosingMethod.SlideToClose.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            playerClosingMethods[PlayerClosingMethod.SlideToResume.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            playerClosingMethods[PlayerClosingMethod.TapToClose.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            playerClosingMethods[PlayerClosingMethod.AppForceClose.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            playerClosingMethods[PlayerClosingMethod.PlayerResume.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            playerClosingMethods[PlayerClosingMethod.PlayerRestart.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$player$PlayerClosingMethod = playerClosingMethods;
        // Like the SessionKind table, Meditation maps to 1 and Talk to 2.
        int[] playerSessionKinds = new int[PlayerSessionKind.values().length];
        try {
            playerSessionKinds[PlayerSessionKind.Meditation.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            playerSessionKinds[PlayerSessionKind.Talk.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$player$PlayerSessionKind = playerSessionKinds;
    }
}
