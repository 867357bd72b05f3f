/*
 * A CollectionItem state wrapping a loaded countdown view item.
 */
package app.codec

data class ViewLoaded(val viewItem: PracticeCountdownViewItem) : CollectionItem()
