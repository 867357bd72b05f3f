/*
 * Visibility key for a carousel; equality comes from its id string.
 */
package app.carousel.visibility


data class Carousel(val id: String) : VisibilityKey()
