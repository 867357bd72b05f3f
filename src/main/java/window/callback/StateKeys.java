/*
 * Builds three static keys once, at class initialization, via ComposerHolder.createKey. All share
 * DurationOptionsState.NONE and differ only in their KeyDefinitions entry, and they are created in
 * the order font, color, size.
 */
package window.callback;

import ix.ComposerHolder;
import ix.DurationOptionsState;

public final class StateKeys {
    public static final Object colorKey;
    public static final Object fontKey;
    public static final Object sizeKey;

    static {
        DurationOptionsState durationOptionsState = DurationOptionsState.NONE;
        fontKey = ComposerHolder.createKey(durationOptionsState, KeyDefinitions.FONT);
        colorKey = ComposerHolder.createKey(durationOptionsState, KeyDefinitions.COLOR);
        sizeKey = ComposerHolder.createKey(durationOptionsState, KeyDefinitions.SIZE);
    }
}
