/*
 * Joins two scalar keyframe factories, one per axis, into a single keyframe source. Its value is a
 * SplitDimensionKeyframeValue built from each axis's own fresh value. The source exposes no
 * combined keyframe list, so callers may ask only for the value and the static flag.
 */
package app.animation.keyframes;

import app.animation.values.KeyframeValue;
import app.animation.values.SplitDimensionKeyframeValue;

import java.util.List;

public final class SplitDimensionPathValue implements KeyframeSource {
    public final SingleKeyframeValueFactory xDimension;
    public final SingleKeyframeValueFactory yDimension;

    public SplitDimensionPathValue(SingleKeyframeValueFactory singleKeyframeValueFactory, SingleKeyframeValueFactory singleKeyframeValueFactory2) {
        this.xDimension = singleKeyframeValueFactory;
        this.yDimension = singleKeyframeValueFactory2;
    }

    @Override // app.animation.keyframes.KeyframeSource
    public final KeyframeValue createKeyframeValue() {
        // The x value is created before the y value, and each call builds new objects rather than
        // reusing earlier ones.
        return new SplitDimensionKeyframeValue(this.xDimension.createKeyframeValue(), this.yDimension.createKeyframeValue());
    }

    @Override // app.animation.keyframes.KeyframeSource
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // app.animation.keyframes.KeyframeSource
    public final boolean isStatic() {
        // Static only when both axes are static. If either axis is animated, the whole path counts
        // as animated.
        if (this.xDimension.isStatic() && this.yDimension.isStatic()) {
            return true;
        }
        return false;
    }
}
