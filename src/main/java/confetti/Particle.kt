package confetti

import androidx.compose.ui.graphics.Shape

/**
 * This class holds the properties of a single confetti particle.
 */
data class Particle(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val color: Int,
    val rotation: Float,
    val scaleX: Float,
    val shape: Shape,
    val alpha: Int
)
