/*
 * Describes an image behind a component, where only the URL and content mode are required.
 */
package app.style

data class ComponentBackgroundImage(
    val imageUrl: String,
    val blurHash: String?,
    val intrinsicSize: ComponentSize?,
    val contentMode: ContentMode,
    val verticalAlignment: VerticalAlignment?,
    val horizontalAlignment: HorizontalAlignment?
)
