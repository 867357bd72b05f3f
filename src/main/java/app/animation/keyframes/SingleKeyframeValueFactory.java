/*
 * Keyframe task whose value is a ScalarKeyframeValue over its items with argument 1, whatever code
 * and payload the parent received.
 */
package app.animation.keyframes;

import app.animation.values.ScalarKeyframeValue;
import app.metrics.ContentTask;

import java.util.List;

public final class SingleKeyframeValueFactory extends ContentTask {
    public SingleKeyframeValueFactory(int i, Object obj) {
        super(i, obj);
    }

    @Override
    public final ScalarKeyframeValue createKeyframeValue() {
        return new ScalarKeyframeValue((List) this.items, 1);
    }
}
