/*
 * Holds a style, count and ratio, and renders ParticleEffect with them each time it is invoked as
 * a composable.
 */
package app.chart3

import androidx.compose.runtime.Composable
import app.home.components.ParticleEffect
import app.style.ComponentStyle

class ChartRenderLambda(
    private val model: ComponentStyle,
    private val count: Int,
    private val ratio: Double
) {

    @Composable
    operator fun invoke() = ParticleEffect(model, count, ratio)
}
