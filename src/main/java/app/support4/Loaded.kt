/*
 * State wrapping the form view item that the view model seeds.
 */
package app.support4

data class Loaded(
    val viewItem: ContactSupportViewItem
) : ListAdapter()
