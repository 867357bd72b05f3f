package app.ui.pager;

import androidx.compose.ui.unit.Density;
/** Density with a density and font scale of 1. */
public final class UnitDensity implements Density {
  /**
   * Shared as PagerUtils.EmptyDensity by the default layout info.
   */
  @Override
  public final float getFontScale() {
    return 1.0f;
  }

  @Override
  public final float getDensity() {
    return 1.0f;
  }
}
