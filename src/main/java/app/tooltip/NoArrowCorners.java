/*
 * Corner shape with no arrow: all four corners use the given radius. getPointerLength returns null
 * and isRounded is false. INSTANCE is a shared singleton.
 */
package app.tooltip;

import units.DpValue;

public final class NoArrowCorners extends ArrowCorners {
    public static final NoArrowCorners INSTANCE = new NoArrowCorners();

    @Override
    public final ContainerCornerRadius createPointerShape(float radius) {
        return new ContainerCornerRadius(radius, radius, radius, radius);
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
