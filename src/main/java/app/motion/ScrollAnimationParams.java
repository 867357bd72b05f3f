/*
 * Holds a scroll animation's start and target bounds, its spec, and an AnimatedFloat created at
 * the given initial value.
 */
package app.motion;

import app.store.AnimatedFloat;

public final class ScrollAnimationParams {
    public final EnterSpec initialBounds;
    public final ExitSpec targetBounds;
    public final AnimatedFloat decay;
    public final PackLoaded animationSpec;

    public ScrollAnimationParams(EnterSpec initialBounds, ExitSpec targetBounds, float initialValue, PackLoaded packLoaded) {
        this.initialBounds = initialBounds;
        this.targetBounds = targetBounds;
        // Each params object gets its own new AnimatedFloat, so instances never share an animated
        // value.
        this.decay = new AnimatedFloat(initialValue);
        this.animationSpec = packLoaded;
    }
}
