/*
 * Streams the stored PrileRa pointers that belong to one parent and emits a new filtered list each
 * time the repository's pointer flowable emits.
 */
package app.content3

import app.markers4.Flag
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable

class GetPrileRaByIdUseCase(val prileRaRepository: Flag, threadExecutor: ThreadExecutor, postExecutionThread: SchedulerProvider) : UseCase<String, Flowable<List<PrileRa>>>(threadExecutor, postExecutionThread) {

    override fun createFlowable(params: String): Flowable<List<PrileRa>> {

       // Keeps pointers whose parentId equals the given string and orders them newest first by
       // lastPlayedAt; if none match, the list is empty.
       return prileRaRepository.getUserContentPointers().map{ t ->
           return@map t.filter { it.parentId.equals(params) }.sortedByDescending { it.lastPlayedAt }
       }

    }

}
