/*
 * Acts as a CountdownViewModel callback whose behaviour caseIndex selects. Case 0 writes the
 * incoming item, possibly null, into the model's state and returns Unit. Other cases take a pair
 * of item and flag and return a Flowable of at most one item: a set flag yields a
 * SleepTimerExpired, and a clear flag passes the item through.
 */
package app.codec

import app.reactive.Flowable

class CountdownEventHandler(val model: CountdownViewModel, val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {

            0 -> {
                val i = p1 as CollectionItem?
                model.state.update(i)
                Unit
            }

            else -> {
                val (first, second) = p1 as Pair<*, *>
                val i = first as CollectionItem
                val paused = second as Boolean

                when {
                    paused -> {
                        val current = model.state.current() as CollectionItem?
                        if (current is SleepTimerExpired) Flowable.empty()
                        else {
                            // The view item in the current ViewLoaded state wins over the incoming
                            // one, and the copy keeps background, text, position and duration but
                            // sets isPlaying to false.
                            val viewItem = (current as? ViewLoaded)?.viewItem
                                ?: (i as? ViewLoaded)?.viewItem
                            if (viewItem == null) Flowable.empty()
                            else Flowable.just(SleepTimerExpired(
                                PracticeCountdownViewItem(
                                    viewItem.backgroundUri, viewItem.formattedProgress,
                                    viewItem.position, viewItem.duration, false
                                )
                            ))
                        }
                    }
                    else -> {
                        // Leaving the expired state sends BackgroundColorMapper to the model
                        // before the loaded item is emitted.
                        if (model.state.current() is SleepTimerExpired && i is ViewLoaded) {
                            model.handleEvent(BackgroundColorMapper)
                            Flowable.just(i)
                        } else Flowable.just(i)
                    }
                }
            }
        }
    }
}
