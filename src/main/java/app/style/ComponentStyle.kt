/*
 * Gathers the size, spacing, color, border, shadow and text settings a component may carry, each
 * nullable and null by default.
 */
package app.style

/**
 * backgroundGradient and colors are untyped List<*> values, so callers must check element types
 * themselves.
 */
data class ComponentStyle(
    val width: Double? = null,
    val height: Double? = null,
    val marginLeading: Double? = null,
    val marginTop: Double? = null,
    val marginTrailing: Double? = null,
    val marginBottom: Double? = null,
    val paddingLeading: Double? = null,
    val paddingTop: Double? = null,
    val paddingTrailing: Double? = null,
    val paddingBottom: Double? = null,
    val cornerRadius: Double? = null,
    val foregroundColor: ComponentColor? = null,
    val backgroundColor: ComponentColor? = null,
    val backgroundGradient: List<*>? = null,
    val backgroundImage: ComponentBackgroundImage? = null,
    val borderColor: ComponentColor? = null,
    val borderWidth: Double? = null,
    val shadow: ComponentShadow? = null,
    val colors: List<*>? = null,
    val fontName: String? = null,
    val fontSize: Double? = null,
    val letterSpacing: Double? = null,
    val lineHeight: Double? = null,
    val textAlignment: HorizontalAlignment? = null,
    val verticalAlignment: VerticalAlignment? = null,
    val horizontalAlignment: HorizontalAlignment? = null
)
