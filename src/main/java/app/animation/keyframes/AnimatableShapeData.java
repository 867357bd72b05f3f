/*
 * Bundles the inputs that describe an animated shape: a dispatch scope, a keyframe source for the
 * path, and ten keyframe value factories for path, opacity, stroke, trim, dash, fill, gradient,
 * rotation, position and scale. All of them are fixed at construction. Readers take the public
 * fields directly.
 */
package app.animation.keyframes;

import app.animation.content.ShapeContent;
import app.animation.drawing.ShapeContext;
import app.animation.drawing.ShapeOptions;
import app.animation.layers.ShapeState;
import app.animation.model.ShapeDataFactory;
import app.dispatch2.DispatchScope;

public final class AnimatableShapeData implements ShapeDataFactory {
    /**
     * The only mutable field. It starts false, and nothing shown here sets it, so whichever code
     * marks the data as disposed must write it directly.
     */
    public boolean isDisposed = false;
    public final DispatchScope scope;
    public final KeyframeSource pathSource;
    public final KeyframeValueFactory pathFactory;
    public final SingleKeyframeValueFactory opacityFactory;
    public final KeyframeValueFactory strokeFactory;
    public final SingleKeyframeValueFactory trimFactory;
    public final SingleKeyframeValueFactory dashFactory;
    public final SingleKeyframeValueFactory fillFactory;
    public final SingleKeyframeValueFactory gradientFactory;
    public final SingleKeyframeValueFactory rotationFactory;
    public final SingleKeyframeValueFactory positionFactory;
    public final SingleKeyframeValueFactory scaleFactory;

    public AnimatableShapeData() {
        // Delegates with every argument null, so an instance made this way has each scope, source
        // and factory field null, and readers must check before use.
        this(null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments map by position, not by type. The first KeyframeValueFactory becomes pathFactory
     * and the second becomes strokeFactory. The eight SingleKeyframeValueFactory arguments fill
     * opacity, trim, dash, fill, gradient, rotation, position and scale in that order, so swapping
     * two same-typed arguments compiles but wires the wrong property.
     */
    public AnimatableShapeData(DispatchScope dispatchScope, KeyframeSource keyframeSource, KeyframeValueFactory keyframeValueFactory, SingleKeyframeValueFactory singleKeyframeValueFactory, KeyframeValueFactory keyframeValueFactory2, SingleKeyframeValueFactory singleKeyframeValueFactory2, SingleKeyframeValueFactory singleKeyframeValueFactory3, SingleKeyframeValueFactory singleKeyframeValueFactory4, SingleKeyframeValueFactory singleKeyframeValueFactory5, SingleKeyframeValueFactory singleKeyframeValueFactory6, SingleKeyframeValueFactory singleKeyframeValueFactory7, SingleKeyframeValueFactory singleKeyframeValueFactory8) {
        this.scope = dispatchScope;
        this.pathSource = keyframeSource;
        this.pathFactory = keyframeValueFactory;
        this.opacityFactory = singleKeyframeValueFactory;
        this.strokeFactory = keyframeValueFactory2;
        this.trimFactory = singleKeyframeValueFactory2;
        this.dashFactory = singleKeyframeValueFactory3;
        this.fillFactory = singleKeyframeValueFactory4;
        this.gradientFactory = singleKeyframeValueFactory5;
        this.rotationFactory = singleKeyframeValueFactory6;
        this.positionFactory = singleKeyframeValueFactory7;
        this.scaleFactory = singleKeyframeValueFactory8;
    }

    @Override
    public final ShapeContent createContent(ShapeContext drawContext, ShapeOptions shapeOptions, ShapeState shapeState) {
        return null;
    }
}
