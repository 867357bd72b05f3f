/*
 * Either builds an AudioCacheRequest from a t30.a scope or renders an item row through
 * TrendsComposablesKt.showViewItemRow, depending on which constructor created the instance. The
 * list given at construction is stored as is and handed to whichever path runs.
 */
package app.di5

import app.audio.AudioCacheRequest
import app.meditation.settings.ContextHolder
import selrenex.LoadAssetsUseCase
import app.ui.lazy.TrendsComposablesKt

class ListCollectorFunction : Function2<Any?, Any?, Any?> {
    // 0: builds the audio cache request, otherwise renders the item row
    @JvmField
    val variant: Int

    @JvmField
    val listCollectorFunction: ArrayList<Any?>

    // the number is ignored; this form always renders the item row
    constructor(num: Int, listCollectorFunction: ArrayList<Any?>) {
        variant = 1
        this.listCollectorFunction = listCollectorFunction
    }

    /**
     * Neither path reads p2, and both pass the same stored list.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as t30.a
                return AudioCacheRequest(
                    scope.b(LoadAssetsUseCase::class, null, null) as LoadAssetsUseCase,
                    scope.b(ContextHolder::class, null, null) as ContextHolder,
                    listCollectorFunction
                )
            }
            else -> {
                val composer = p1 as h1.n_2
                // The composer and this value are forwarded together with the stored list to
                // render the row.
                val j = h1.h_2.J(1)
                TrendsComposablesKt.showViewItemRow(
                    listCollectorFunction,
                    composer,
                    j
                )
                return Unit
            }
        }
    }

    /**
     * Sets variant 0, so invoke will cast p1 to t30.a and build the cache request.
     */
    constructor(listCollectorFunction: ArrayList<Any?>) {
        variant = 0
        this.listCollectorFunction = listCollectorFunction
    }
}
