/*
 * Builds two static keys once, at class initialization, with ComposerHolder.createKey. Each uses
 * DurationOptionsState.NONE and a KeyDefinitions entry, and lineHeightKey is created before
 * baselineKey.
 */
package window.callback;

import ix.ComposerHolder;
import ix.DurationOptionsState;

public abstract class ProviderKeys {
    public static final Object baselineKey;
    public static final Object lineHeightKey;

    static {
        DurationOptionsState durationOptionsState = DurationOptionsState.NONE;
        lineHeightKey = ComposerHolder.createKey(durationOptionsState, KeyDefinitions.LINE_HEIGHT);
        baselineKey = ComposerHolder.createKey(durationOptionsState, KeyDefinitions.BASELINE);
    }
}
