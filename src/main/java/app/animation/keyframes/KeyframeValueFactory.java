/*
 * Builds a typed keyframe value over a keyframe list. The list goes to the parent task together
 * with the fixed code 5, and the integer kind, stored at construction, picks the value class and
 * its second argument.
 */
package app.animation.keyframes;

import app.animation.values.KeyframeValue;
import app.animation.values.ScalarKeyframeValue;
import app.animation.values.ShapeKeyframeValue;
import app.animation.values.VectorKeyframeValue;
import app.metrics.ContentTask;

import java.util.List;

public final class KeyframeValueFactory extends ContentTask {
    public final int kind;

    public KeyframeValueFactory(List list, int i) {
        super(5, list);
        this.kind = i;
    }

    @Override
    public final KeyframeValue createKeyframeValue() {
        // For example, kind 4 gives a VectorKeyframeValue with argument 2, and kind 5 gives a
        // ShapeKeyframeValue. Any kind outside 0 to 5, such as -1 or 9, falls to a
        // ScalarKeyframeValue with argument 3.
        switch (this.kind) {
            case 0:
                return new ScalarKeyframeValue((List) this.items, 0);
            case 1:
                return new VectorKeyframeValue((List) this.items, 0);
            case 2:
                return new ScalarKeyframeValue((List) this.items, 2);
            case 3:
                return new VectorKeyframeValue((List) this.items, 1);
            case 4:
                return new VectorKeyframeValue((List) this.items, 2);
            case 5:
                return new ShapeKeyframeValue((List) this.items);
            default:
                return new ScalarKeyframeValue((List) this.items, 3);
        }
    }
}
