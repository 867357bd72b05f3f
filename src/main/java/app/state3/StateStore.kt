/*
 * Keeps one boolean flag per ItemType in a map held by a BehaviorSubject that starts empty.
 * setFlag publishes a new map with one entry changed. observeType reads one type's flag from each
 * map, treats a missing entry as false and emits only changes.
 */
package app.state3

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Flowable
import fx.BehaviorSubject

class StateStore {
    val store = BehaviorSubject.createDefault(mapOf<ItemType, Boolean>())

    fun resetAll() {
        ItemType.entries.forEach { setFlag(it, false) }
    }

    fun observeType(type: ItemType): Flowable<Boolean> {
        return store.g(Schedulers.computation()).d(Schedulers.computation())
                .map { it[type] ?: false }
                .distinctUntilChanged()
                .toFlowable()
    }

    @Synchronized
    fun setFlag(type: ItemType, flag: Boolean) {
        val map = store.value
        if (map != null) {
            store.onNext(map + (type to flag))
        }
    }
}
