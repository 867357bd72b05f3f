/*
 * Corner shape for an arrow on the left side. It carries the pointer length it was given and
 * always reports itself as rounded. The two top corners always keep the radius. With
 * ignoreRounding set, the bottom corner on the arrow's horizontal side becomes square.
 */
package app.tooltip;

import store.StateHolder;
import units.DpValue;

public final class LeftArrowCorners extends ArrowCorners {
    public final DpValue pointerLength;
    public final boolean isRounded;

    public LeftArrowCorners(DpValue pointerLength) {
        this.pointerLength = pointerLength;
        this.isRounded = true;
    }

    @Override
    public final DpValue getPointerLength() {
        return this.pointerLength;
    }

    @Override
    public final boolean isRounded() {
        return this.isRounded;
    }

    @Override
    public final ContainerCornerRadius createPointerShape(float radius) {
        StateHolder state = this.state;
        // state is inherited from ArrowCorners, and its value must be a PointerAlignment or the
        // cast throws.
        boolean ignoreRounding = ((PointerAlignment) state.getValue()).ignoreRounding;
        ArrowHorizontalAlignment horizontalAlignment = ((PointerAlignment) state.getValue()).horizontalAlignment;
        // Example: radius 8, horizontal LEFT, ignoreRounding true gives (8, 8, 0, 8). With RIGHT
        // it gives (8, 8, 8, 0). With CENTER, or with ignoreRounding false, all four stay 8.
        return new ContainerCornerRadius(radius, radius, horizontalAlignment == ArrowHorizontalAlignment.LEFT && ignoreRounding ? 0.0f : radius, horizontalAlignment == ArrowHorizontalAlignment.RIGHT && ignoreRounding ? 0.0f : radius);
    }
}
