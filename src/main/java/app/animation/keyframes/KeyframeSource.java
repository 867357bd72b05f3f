/*
 * Contract for a supplier of keyframes that can build a keyframe value and report whether it is
 * static.
 */
package app.animation.keyframes;

import app.animation.values.KeyframeValue;

import java.util.List;

public interface KeyframeSource {
    KeyframeValue createKeyframeValue();

    List getKeyframes();

    boolean isStatic();
}
