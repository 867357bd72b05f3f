/*
 * Corner shape for an arrow on the top or bottom edge, with no pointer length, reported as not
 * rounded. With ignoreRounding set, vertical TOP squares topStart and BOTTOM squares bottomStart.
 */
package app.tooltip;

import units.DpValue;

public final class TopBottomArrowCorners extends ArrowCorners {
    public static final TopBottomArrowCorners INSTANCE = new TopBottomArrowCorners();

    @Override
    public final ContainerCornerRadius createPointerShape(float radius) {
        PointerAlignment pointerAlignment = (PointerAlignment) this.state.getValue();
        float topStart = pointerAlignment.ignoreRounding && pointerAlignment.verticalAlignment == ArrowVerticalAlignment.TOP ? 0.0f : radius;
        PointerAlignment pointerAlignment2 = (PointerAlignment) this.state.getValue();
        // Example: radius 8, BOTTOM, ignoreRounding true gives (8, 8, 0, 8). CENTER keeps all four
        // at 8.
        return new ContainerCornerRadius(topStart, radius, pointerAlignment2.ignoreRounding && pointerAlignment2.verticalAlignment == ArrowVerticalAlignment.BOTTOM ? 0.0f : radius, radius);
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
