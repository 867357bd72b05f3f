/*
 * Supplies a packed size, a Density and a LayoutDirection; DefaultLayoutParams is the fallback
 * provider, and DensityDelegate reads its density values from one.
 */
package ui.draw;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface SizeDensityProvider {
    long getSize();
    Density getDensity();
    LayoutDirection getLayoutDirection();
}
