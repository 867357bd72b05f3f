/*
 * Acts as a Density that forwards font scale and density to a replaceable provider, which starts
 * as DefaultLayoutParams.INSTANCE, and remembers the last DataStoreSerializer built by
 * createBuilder.
 */
package ui.draw;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.unit.Density;

public final class DensityDelegate implements Density {
  public SizeDensityProvider provider=DefaultLayoutParams.INSTANCE;
  public DataStoreSerializer lastBuilder;
  public DensityDelegate() { }


  @Override
  public final float getFontScale() {
    return provider.getDensity().getFontScale();
  }

  @Override
  public final float getDensity() {
    return provider.getDensity().getDensity();
  }

  /**
   * Each call overwrites lastBuilder, so only the most recent builder stays reachable from this
   * delegate.
   */
  public final DataStoreSerializer createBuilder(Function1 function) {
    DataStoreSerializer builder = new DataStoreSerializer();
    builder.function = function;
    lastBuilder = builder;
    return builder;
  }
}
