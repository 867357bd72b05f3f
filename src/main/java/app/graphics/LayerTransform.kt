package app.graphics

import f2.q0_2
import pt.b_2

// Fades the layer in while scaling it from the given start scale up to 1.
public class LayerTransform(
  @JvmField public val alpha: Float,
  @JvmField public val scaleX: Float,
  @JvmField public val scaleY: Float,
) : Function1<q0_2, Unit> {
  /**
   * Scale runs from the start scale at alpha 0 to 1 at alpha 1, so scale and fade finish together.
   */
  public override operator fun invoke(scope: q0_2) {
    scope.b(alpha)
    scope.f(b_2.t(scaleX, 1f, alpha))
    scope.h(b_2.t(scaleY, 1f, alpha))
  }
}
