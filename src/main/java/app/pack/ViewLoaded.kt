/*
 * Pack view state holding the loaded pack item to render.
 */
package app.pack

data class ViewLoaded(
    val viewItem: PackItem
) : PackViewState()
