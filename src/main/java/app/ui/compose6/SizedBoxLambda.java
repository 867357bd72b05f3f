/*
 * Composable lambda that emits an empty Box sized to the captured width and height, or skips its
 * group when the composer allows.
 */
package app.ui.compose6;

import androidx.compose.runtime.Composer;

import g0.BoxLayouts;
import g0.ModifierHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class SizedBoxLambda implements Function2 {
    public final float width;
    public final float height;

    public SizedBoxLambda(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object state, Object input) {
        Composer composer = (Composer) state;
        int token = ((Integer) input).intValue();
        // Tokens whose low two bits equal 2, such as 2 or 6, make this false, which lets
        // shouldExecute skip the Box.
        boolean flag = (token & 3) != 2;
        app.store.ComposerImpl composerImpl = (app.store.ComposerImpl) composer;
        if (composerImpl.shouldExecute(flag, token & 1)) {
            BoxLayouts.Box(ModifierHelper.size(Modifier.Companion, this.width, this.height), composer, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
