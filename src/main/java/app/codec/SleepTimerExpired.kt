/*
 * A CollectionItem state wrapping a view item whose isPlaying is false.
 */
package app.codec

data class SleepTimerExpired(val viewItem: PracticeCountdownViewItem) : CollectionItem()
