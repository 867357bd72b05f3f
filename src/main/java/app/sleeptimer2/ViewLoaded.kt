/*
 * Event that carries the TimerItem mapped for the sleep timer screen.
 */
package app.sleeptimer2

import home.cards.TimerItem

data class ViewLoaded (
    val viewItem: TimerItem
) : ViewEvent()
