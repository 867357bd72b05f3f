package ui.draw;

import unit.Density;
import unit.LayoutDirection;

/**
 * Supplies the size, density and layout direction that a drawing delegate reads.
 */
public interface SizeDensityProvider {
    long getSize();
    Density getDensity();
    LayoutDirection getLayoutDirection();
}
