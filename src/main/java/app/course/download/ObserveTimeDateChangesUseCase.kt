/*
 * Turns each time or date change from the codec into the flowable the codec builds for that
 * change, and exposes the result as this use case's stream. Both subscription and delivery of
 * changes happen on the Android main thread.
 */
package app.course.download

import app.json.JsonCodec
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class ObserveTimeDateChangesUseCase @Inject constructor(
        val timeDateChangeProvider: JsonCodec,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider) : UseCase<Void?, Any>(threadExecutor, postExecutionThread) {


    override fun createFlowable(params: Void?): Flowable<*> {
        return observeTimeDateChanges()
    }

    /**
     * switchMap drops the inner stream of the previous change as soon as a new change arrives, so
     * only the latest change's result keeps emitting.
     */
    fun observeTimeDateChanges(): Flowable<Any> =
            timeDateChangeProvider
                    .observeTimeDateChanges()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .switchMap { change -> timeDateChangeProvider.onTimeDateChanged(change) }
}
