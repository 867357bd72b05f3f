/*
 * Holds optional dark and light color ints for a featured item, and either one may be null.
 */
package ui.featured

data class FeaturedColorViewItem (
    val colorDark: Int?,
    val colorLight: Int?
)
