/*
 * Finds which requested items are pinned right now. It reads the repository's current pinned list
 * once and intersects it with the caller's list using a set.
 */
package app.pinned

import app.threading.ThreadExecutor
import pinneditems.UserPinnedItemsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class GetPinnedItems(private val userPinnedItemsRepository: UserPinnedItemsRepository, threadExecutor: ThreadExecutor, postExecutionThread: SchedulerProvider) : UseCase<List<Params>?, List<Params>>(threadExecutor, postExecutionThread, 5) {

    override fun createSingle(params: List<Params>?): Single<List<Params>> {
        // A null argument throws NullPointerException here, before any repository call.
        return buildPinnedItems(params!!)
    }

    fun buildPinnedItems(params: List<Params>): Single<List<Params>> {
        // firstOrError takes only the current emission, so later pin changes are not seen, and a
        // stream that completes empty fails the Single.
        return userPinnedItemsRepository
                .observePinnedItems()
                .firstOrError()
                // keep only the requested items that are currently pinned
                .flatMap { pinned ->
                    val pins = pinned.map { Params(it.id, it.type) }
                    // The set is built from the smaller list and filtered by the larger one. For
                    // example, request [a,b] with pins [a,c,d] gives [a]. Duplicates collapse, and
                    // HashSet order is not preserved.
                    val intersect = HashSet(if (params.size < pins.size) params else pins)
                    intersect.retainAll(if (params.size < pins.size) pins else params)
                    Observable.fromIterable(intersect)
                            .toList()
                }
    }
}
