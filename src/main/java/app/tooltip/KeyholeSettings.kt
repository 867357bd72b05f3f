package app.tooltip

/**
 * Settings for drawing a keyhole shadow highlight around the target element.
 *
 * @param cornerRadius the radius of the rounded corners around the target element cutout.
 * @param spreadRadius the size of the shadow around the keyhole cutout.
 * @param blurRadius the size of the shadow blur.
 * @param shape the highlight target element hole shape.
 */
internal data class KeyholeSettings(
    val cornerRadius: Double,
    val spreadRadius: Double,
    val blurRadius: Double,
    val shape: TargetShape,
)
