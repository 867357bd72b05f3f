/*
 * Static helpers that append fill-parent or item-animation modifiers to a given Modifier. Each
 * helper casts the scope to FillParentTarget. Passing a null scope or any other LazyItemScope
 * implementation throws instead of returning a modifier.
 */
package app.quavevia.continuation;

import app.animation.TweenSpec;
import app.animation.TweenSpecs;
import app.lazy.ItemAnimationModifier;
import app.store.IntRangeState;
import androidx.compose.ui.Modifier;
import app.unit.IntPair;

public interface LazyItemScope {
    static Modifier fillParentMaxWidth(LazyItemScope scope, Modifier modifier) {
        IntRangeState widthState = ((FillParentTarget) scope).widthState;
        // Only the width state is passed and the height slot is null. fillParentMaxHeight below
        // mirrors this with the height state only.
        return modifier.then(new FillParentModifier(widthState, null, "fillParentMaxWidth", 4));
    }

    static Modifier fillParentMaxHeight(LazyItemScope scope, Modifier modifier) {
        IntRangeState heightState = ((FillParentTarget) scope).heightState;
        return modifier.then(new FillParentModifier(null, heightState, "fillParentMaxHeight", 2));
    }

    static Modifier animatedFillParent(LazyItemScope scope, Modifier modifier) {
        // Fade-in and fade-out use identical tween arguments. Only the placement tween differs,
        // receiving a packed (1, 1) pair and flag 1.
        TweenSpec fadeInSpec = TweenSpecs.tween(0.0F, 400.0F, null, 5);
        long one = 1;
        // packs the pair (1, 1) into a single long
        TweenSpec placementSpec = TweenSpecs.tween(0.0F, 400.0F, new IntPair(one & 0xffffffffL | one << 32), 1);
        TweenSpec fadeOutSpec = TweenSpecs.tween(0.0F, 400.0F, null, 5);
        ((FillParentTarget) scope).getClass();
        return modifier.then(new ItemAnimationModifier(fadeInSpec, placementSpec, fadeOutSpec));
    }
}
