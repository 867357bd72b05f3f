/*
 * A Compose function object that stores a timestamp and scale and passes them to
 * ComposeUtils.ProgressBarContent each time it is invoked with a Composer.
 */
package app.ui.motion;

import androidx.compose.runtime.Composer;
import app.store.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import utils.ComposeUtils;

public final class FrameRenderer implements Function2 {
    public final long timestamp;
    public final float scale;

    public FrameRenderer(float f, int i, long j) {
        this.timestamp = j;
        this.scale = f;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composerImpl = (Composer) composerObject;
        // Changed flags always derive from 1; the second invoke argument is ignored.
        ComposeUtils.ProgressBarContent(this.timestamp, this.scale, composerImpl, ComposeHelpers.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
