/*
 * Moves, creates or deletes the up-next pointer of one parent. updatePointer takes one snapshot of
 * the parent's content and one of the stored pointer list and zips them. updateUpNextSession then
 * picks the repository write from the next session id and from whether a pointer already exists.
 * Each write's Completable is turned into a Single<Unit>.
 */
package app.content3

import app.content.ContentByIdUseCase
import app.threading.ThreadExecutor
import app.pointer.PrileRaModel
import app.repository.PrileRaRepository
import app.scheduling.SchedulerProvider
import app.content.ContentItem as ContentSession
import kotlinx.datetime.Clock
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class UpdatePrileRaUseCase @Inject constructor(
    private val getContentByIdUseCase: ContentByIdUseCase,
    private val prileRaRepository: PrileRaRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<UpdatePrileRaParams, Unit>(threadExecutor, postExecutionThread) {

    override fun createSingle(params: UpdatePrileRaParams): Single<Unit> {
        return updatePointer(params)
    }

    fun updatePointer(params: UpdatePrileRaParams): Single<Unit> {
        val playlistId = params.parentId
        val currentSessionId = params.currentSessionId

        // firstOrError takes one value from each stream, so zip emits once; a stream that ends
        // empty fails the whole Single.
        val get1 = getContentByIdUseCase.buildObservable(playlistId).firstOrError()
        val get2 = prileRaRepository.getUpNextPointers().firstOrError()

        // A missing content result (getOrNull gives null) counts as no sessions, so a finished
        // update then deletes the pointer.
        return Single.zip(
            get1,
            get2,
            ::Pair
        ).flatMap { (content, markers) ->
            updateUpNextSession(
                params.parentId,
                content.getOrNull()?.sessions.orEmpty(),
                currentSessionId,
                markers,
                params.isFinished,
                params.isUpdatingPlayedAtDate
            )
        }
    }

    private fun updateUpNextSession(
        playlistId: String,
        sessions: List<ContentSession>,
        currentSessionId: String,
        markers: List<PrileRaModel>,
        isFinished: Boolean,
        isUpdatingPlayedAtDate: Boolean
    ): Single<Unit> {

        val model = markers.firstOrNull { it.parentId == playlistId }
        // indexOfFirst gives -1 when currentSessionId is not in the list.
        val index: Int = sessions.indexOfFirst { it.id == currentSessionId }
        var nextId: String? = currentSessionId

        // A finished session moves the pointer on to the following one; none left clears the pointer.
        if (isFinished) {
            // Example: with sessions [a, b, c], current b gives index 1 and next c. Current c
            // gives null. An unknown current (index -1) restarts at a.
            nextId = if (sessions.size > index + 1) sessions.getOrNull(index + 1)?.id else null
        }

        // When not finished, nextId stays currentSessionId, so the pointer is rewritten or created
        // on the same session.
        return if (nextId == null) {
            prileRaRepository.deletePointer(playlistId)
                .andThen(Single.fromCallable { })
        } else if (model != null) {
            val updateModel = model.copy(
                currentSessionId = nextId,
                lastPlayedAt = if (isUpdatingPlayedAtDate) Clock.System.now() else model.lastPlayedAt
            )
            prileRaRepository.updateModel(updateModel)
                .andThen(Single.fromCallable { })
        } else {
            // A new pointer always takes the current time, whatever isUpdatingPlayedAtDate says.
            val newModel = PrileRaModel(
                playlistId,
                nextId,
                Clock.System.now(),
                false
            )
            prileRaRepository.insertModel(newModel)
                .andThen(Single.fromCallable { })
        }
    }

}
