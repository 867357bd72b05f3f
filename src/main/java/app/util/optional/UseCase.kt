/*
 * Base class for interactors. A subclass overrides one of four builder hooks, and callers get the
 * stream through the matching build method. That method defers the hook until subscription time,
 * runs the work on a scheduler wrapping the thread executor and delivers results on the provider's
 * computation scheduler. Any hook a subclass leaves alone throws AbstractMethodError once its
 * stream is subscribed.
 */
package app.util.optional

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class UseCase<P, T>(
    private val threadExecutor: ThreadExecutor,
    private val postExecutionThread: SchedulerProvider,
    /** Kind of use case this instance represents. */
    private val mode: Int = 0
) {
    /** Build an observable to be used by the interactor */
    open fun buildCompletable(): Completable {
        throw AbstractMethodError("Not implemented, override me.")
    }

    /**
     * Builds a [Completable] which will be used when executing the current [UseCase] with parameters.
     */
    open fun createCompletable(params: P): Completable {
        throw AbstractMethodError("Not implemented, override me.")
    }

    /**
     * Defers buildCompletable so each subscription gets a fresh Completable. The work subscribes
     * on a scheduler wrapping threadExecutor, and results arrive on the computation scheduler.
     */
    fun buildFlow(): Completable {
        return Completable.defer { buildCompletable() }
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.computationScheduler())
    }

    open fun createFlowable(params: P): Flowable<*> {
        throw AbstractMethodError("Not implemented, override me.")
    }

    open fun createSingle(params: P): Single<*> {
        throw AbstractMethodError("Not implemented, override me.")
    }

    /**
     * Same pipeline as buildFlow, but passes params to createCompletable when the stream is
     * subscribed.
     */
    fun buildFlowFor(params: P): Completable {
        return Completable.defer { createCompletable(params) }
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.computationScheduler())
    }

    /**
     * Wraps createFlowable the same way, so the Flowable is rebuilt for each subscriber from the
     * given params.
     */
    fun buildSingle(params: P): Flowable<*> {
        return Flowable.defer { createFlowable(params) }
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.computationScheduler())
    }

    /**
     * Wraps createSingle with the same deferral and schedulers.
     */
    fun buildMaybe(params: P): Single<*> {
        return Single.defer { createSingle(params) }
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.computationScheduler())
    }
}
