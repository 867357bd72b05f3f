/*
 * Corner shape for an arrow on the right side. It carries the pointer length it was given and
 * always reports itself as rounded. Both bottom corners always keep the radius. With
 * ignoreRounding set, the top corner matching the arrow's horizontal alignment becomes square.
 */
package app.tooltip;

import units.DpValue;

public final class RightArrowCorners extends ArrowCorners {
    public final DpValue pointerLength;
    public final boolean isRounded;

    public RightArrowCorners(DpValue pointerLength) {
        this.pointerLength = pointerLength;
        this.isRounded = true;
    }

    @Override
    public final ContainerCornerRadius createPointerShape(float radius) {
        PointerAlignment pointerAlignment = (PointerAlignment) this.state.getValue();
        float topStart = pointerAlignment.ignoreRounding && pointerAlignment.horizontalAlignment == ArrowHorizontalAlignment.LEFT ? 0.0f : radius;
        PointerAlignment pointerAlignment2 = (PointerAlignment) this.state.getValue();
        // Example: radius 8, RIGHT, ignoreRounding true gives (8, 0, 8, 8). LEFT gives (0, 8, 8,
        // 8). CENTER keeps all four at 8.
        return new ContainerCornerRadius(topStart, pointerAlignment2.ignoreRounding && pointerAlignment2.horizontalAlignment == ArrowHorizontalAlignment.RIGHT ? 0.0f : radius, radius, radius);
    }

    @Override
    public final DpValue getPointerLength() {
        return this.pointerLength;
    }

    @Override
    public final boolean isRounded() {
        return this.isRounded;
    }
}
