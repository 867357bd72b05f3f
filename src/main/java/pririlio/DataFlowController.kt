/*
 * Exposes a player context's data as a Flowable and runs a transform on it as a coroutine whose
 * result comes back as a single-value task. The scope holder's context supplies the coroutine
 * context for both paths, and dispose cancels the job found in that same context.
 */
package pririlio

import coroutines.CoroutineDispatchers
import coroutines.CoroutineLauncher
import coroutines.JobKey
import app.functions.SuspendLambdaDispatch
import datastore.PlayerContext
import disposables.Disposable
import flowableadapters.PublisherFlowable
import functions.Mapper
import operators.FlowPublisher
import operators.Task2
import reactive.Flowable
import rxcoroutines.RxCoroutines
import presentation.CoroutineScopeHolder
import app.coroutine5.DispatchSuspendLambda

class DataFlowController(
    val dataSource: PlayerContext,
    val scope: CoroutineScopeHolder
) : Disposable {
    fun toFlowable(): Flowable<*> {
        val data = dataSource.data
        val context = scope.context
        // Publishes the data flow on the unconfined dispatcher combined with the scope's context
        val publisher = FlowPublisher(1, data, CoroutineDispatchers.unconfined.plus(context))
        return PublisherFlowable(8, publisher)
    }

    fun transformData(transform: Mapper<*, *>): Task2<*> {
        val job = CoroutineLauncher.newJob()
        val update = DispatchSuspendLambda(12, this, transform, null)
        val deferred = CoroutineLauncher.async(scope, job, update, 2)
        // The Job element is removed from the context, so the returned single runs without the
        // scope's job in its context.
        return RxCoroutines.single(scope.context.minusKey(JobKey), SuspendLambdaDispatch(deferred, null, 5))
    }

    override fun dispose() {
        CoroutineLauncher.jobOf(scope.context).cancel(null)
    }
}
