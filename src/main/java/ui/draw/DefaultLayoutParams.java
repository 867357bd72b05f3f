/*
 * Provides a shared, fallback SizeDensityProvider that reports the unspecified packed size, a
 * left-to-right layout direction, and a density built with both factors set to 1. DensityDelegate
 * starts from this INSTANCE until another provider is assigned.
 */
package ui.draw;

import androidx.compose.ui.unit.Density;
import unit.DensityImpl;
import androidx.compose.ui.unit.LayoutDirection;

public final class DefaultLayoutParams implements SizeDensityProvider {
  public static final DefaultLayoutParams INSTANCE;
  public static final LayoutDirection defaultLayoutDirection;
  public static final DensityImpl defaultDensity;

  // packed unspecified size
  @Override
  public final long getSize() {
    return 9205357640488583168L;
  }
  @Override
  public final Density getDensity() {
    return defaultDensity;
  }
  @Override
  public final LayoutDirection getLayoutDirection() {
    return defaultLayoutDirection;
  }

  static {
    // INSTANCE is assigned before the two static fields are set; the getters read those fields
    // only when called, so they return the set values.
    DefaultLayoutParams defaultLayoutParams = new DefaultLayoutParams();
    INSTANCE = defaultLayoutParams;
    defaultLayoutDirection = LayoutDirection.Ltr;
    defaultDensity = new DensityImpl(1.0f, 1.0f);
  }
}
