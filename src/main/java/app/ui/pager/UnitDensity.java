package app.ui.pager;

/** Density with a density and font scale of 1. */
public final class UnitDensity implements x3.c_2 {
  /**
   * Shared as PagerUtils.EmptyDensity by the default layout info.
   */
  @Override
  public final float d0() {
    return 1.0f;
  }

  @Override
  public final float getDensity() {
    return 1.0f;
  }
}
