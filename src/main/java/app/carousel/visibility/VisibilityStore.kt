/*
 * Holds visibility flags per key in a BehaviorSubject map, which replays the latest map to each
 * new subscriber; observeVisibility reads one key on the main thread and updateVisibility writes
 * new maps.
 */
package app.carousel.visibility

import app.util.optional.Optional2
import app.util.optional.Optional2.Empty
import app.util.optional.Optional2.Success
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class VisibilityStore {
    val visibilitySubject = BehaviorSubject.createDefault<Map<VisibilityKey, Optional2<Boolean>>>(
        emptyMap()
    )
    fun observeVisibility(
        type: VisibilityKey
    ): Flowable<Optional2<Boolean>> {
        // The later distinctUntilChanged hides map changes that leave this key's value the same,
        // such as updates to other keys.
        val source = visibilitySubject
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
        // A missing key gives Empty.
        return source.map { it[type] ?: Empty }.distinctUntilChanged()
            .toFlowable(BackpressureStrategy.BUFFER)
    }

    /**
     * Emits the key as Success(true) and then as Empty, so an observer of that key sees true
     * followed by Empty.
     */
    fun updateVisibility(type: VisibilityKey){
        visibilitySubject.value?.let { visibilityMap ->
            val updatedMap = visibilityMap + (type to Success(true))
            visibilitySubject.onNext(updatedMap)
        }
        visibilitySubject.value?.let { visibilityMap ->
            val updatedMap = visibilityMap + (type to Empty)
            visibilitySubject.onNext(updatedMap)
        }
    }
}
