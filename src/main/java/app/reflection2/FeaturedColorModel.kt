/*
 * Holds an optional dark and an optional light colour string.
 */
package app.reflection2

data class FeaturedColorModel(val colorDark: String?, val colorLight: String?)
