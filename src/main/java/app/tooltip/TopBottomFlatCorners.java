/*
 * Top or bottom edge corner shape that squares the end-side corners. With ignoreRounding, TOP
 * zeroes topEnd and BOTTOM zeroes bottomEnd. It has no pointer length and is not rounded.
 */
package app.tooltip;

import units.DpValue;

public final class TopBottomFlatCorners extends ArrowCorners {
    public static final TopBottomFlatCorners INSTANCE = new TopBottomFlatCorners();

    @Override
    public final ContainerCornerRadius createPointerShape(float radius) {
        PointerAlignment pointerAlignment = (PointerAlignment) this.state.getValue();
        float topEnd = pointerAlignment.ignoreRounding && pointerAlignment.verticalAlignment == ArrowVerticalAlignment.TOP ? 0.0f : radius;
        PointerAlignment pointerAlignment2 = (PointerAlignment) this.state.getValue();
        // Example: radius 8, TOP, ignoreRounding true gives (8, 0, 8, 8).
        return new ContainerCornerRadius(radius, topEnd, radius, pointerAlignment2.ignoreRounding && pointerAlignment2.verticalAlignment == ArrowVerticalAlignment.BOTTOM ? 0.0f : radius);
    }

    @Override
    public final DpValue getPointerLength() {
        return null;
    }

    @Override
    public final boolean isRounded() {
        return false;
    }
}
