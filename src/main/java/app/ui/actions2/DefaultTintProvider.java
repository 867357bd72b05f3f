/*
 * Chooses theme colours for an action control from the variant value and wraps them in animated
 * Compose state. Each colour is read from the ColorScheme provided through Palettes.paletteCache
 * inside a replace group whose key differs per branch, then passed to
 * CommonUtils.composeWithAnimation. The selected, disabled and changeFlags arguments are not read
 * here.
 */
package app.ui.actions2;

import app.functions.CommonUtils;
import graphics.ColorValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import app.theme.ColorScheme;
import app.theme.Palettes;

public final class DefaultTintProvider implements TintProvider {
    @Override
    public final State tint(int variant, boolean selected, boolean disabled, Composer composer, int changeFlags) {
        Composer composerImpl = (Composer) composer;
        long dataForId;
        composerImpl.startReplaceGroup(-690379354);
        // Checks run in the order 2, 1, 4, and the first value for which ComposeButtonsKt.hasFlag
        // reports true picks the slot. Both 1 and 4 lead to colorSlot70, 2 leads to colorSlot68,
        // and no match leads to colorSlot69.
        if (ComposeButtonsKt.hasFlag(variant, 2)) {
            composerImpl.startReplaceGroup(-2029587655);
            dataForId = ((ColorValue) ((ColorScheme) composerImpl.consume(Palettes.paletteCache)).colorSlot68.getValue()).value;
            composerImpl.endReplaceGroup();
        } else if (ComposeButtonsKt.hasFlag(variant, 1)) {
            composerImpl.startReplaceGroup(-2029584328);
            dataForId = ((ColorValue) ((ColorScheme) composerImpl.consume(Palettes.paletteCache)).colorSlot70.getValue()).value;
            composerImpl.endReplaceGroup();
        } else if (ComposeButtonsKt.hasFlag(variant, 4)) {
            composerImpl.startReplaceGroup(-2029580968);
            dataForId = ((ColorValue) ((ColorScheme) composerImpl.consume(Palettes.paletteCache)).colorSlot70.getValue()).value;
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(-2029579110);
            dataForId = ((ColorValue) ((ColorScheme) composerImpl.consume(Palettes.paletteCache)).colorSlot69.getValue()).value;
            composerImpl.endReplaceGroup();
        }
        State mutable = CommonUtils.composeWithAnimation(dataForId, composerImpl, false);
        return mutable;
    }

    @Override
    public final State contentTint(int variant, boolean selected, boolean disabled, Composer composer, int changeFlags) {
        long colorValue;
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(564475496);
        // Only a variant matching flag 4 gets a real colour, colorSlot41. Every other variant
        // animates ColorValue.Unspecified, and that branch opens and immediately closes an empty
        // group before assigning the value.
        if (ComposeButtonsKt.hasFlag(variant, 4)) {
            composerImpl.startReplaceGroup(1492745508);
            colorValue = ((ColorScheme) composerImpl.consume(Palettes.paletteCache)).getColorSlot41();
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(1492804625);
            composerImpl.endReplaceGroup();
            colorValue = ColorValue.Unspecified;
        }
        State mutable = CommonUtils.composeWithAnimation(colorValue, composerImpl, false);
        return mutable;
    }
}
