package app.ui.actions2;

import app.functions.CommonUtils;
import graphics.ColorValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * Supplies animated colour state for an action control from a variant bit set and
 * selected/disabled flags; the composer must be a Composer.
 */
public interface TintProvider {
    State tint(int variant, boolean selected, boolean disabled, Composer composer, int changeFlags);

    /**
     * By default returns an animated state holding ColorValue.Unspecified whatever the arguments
     * are.
     */
    default State surfaceTint(int variant, boolean selected, boolean disabled, Composer composer, int changeFlags) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(1943239822);
        State mutable = CommonUtils.composeWithAnimation(ColorValue.Unspecified, composerImpl, false);
        return mutable;
    }

    /**
     * Same default as surfaceTint, but under its own replace-group key so the two calls keep
     * separate slots.
     */
    default State contentTint(int variant, boolean selected, boolean disabled, Composer composer, int changeFlags) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(2141032951);
        State mutable = CommonUtils.composeWithAnimation(ColorValue.Unspecified, composerImpl, false);
        return mutable;
    }
}
