/*
 * Gives a shadow's color, radius and x and y offsets, all required.
 */
package app.style

data class ComponentShadow(
    val color: ComponentColor,
    val radius: Double,
    val x: Double,
    val y: Double
)
