package app.util.optional

import app.scheduling.SchedulerProvider

import executor.ThreadExecutor

import fw.Completable
import fw.Flowable
import fw.Single

import app.rx.completable.h_2
import app.rx.completable.p_2
import app.rx.completable.w_2

import qw.w0_2

import uw.b_2
import uw.i_2

import ww.k_2

/**
 * Base for use cases; each subclass overrides only the create/build method matching its stream
 * kind, the rest throw when called.
 */
abstract class UseCase(
    private val threadExecutor: ThreadExecutor,
    private val postExecutionThread: SchedulerProvider,
    /** Kind of use case this instance represents. */
    private val mode: Int
) {
    /** Build an observable to be used by the interactor */
    open fun buildCompletable(): Completable {
        // Reached only if a subclass calling buildFlow does not override this.
        throw AbstractMethodError("Not implemented, override me.")
    }

    /**
     * Builds a [Completable] which will be used when executing the current [UseCase] with parameters.
     */
    open fun createCompletable(params: Any?): Completable {
        throw AbstractMethodError("Not implemented, override me.")
    }

    /**
     * Defers buildCompletable until subscription, subscribes on the thread executor, and delivers
     * results on the computation scheduler.
     */
    fun buildFlow(): p_2 {
        return h_2({ buildCompletable() }, 0)
            .p(k_2(threadExecutor))
            .observeOn(postExecutionThread.computationScheduler())
    }

    open fun createFlowable(params: Any?): Flowable<*> {
        throw AbstractMethodError("Not implemented, override me.")
    }

    open fun createSingle(params: Any?): Single<*> {
        throw AbstractMethodError("Not implemented, override me.")
    }

    /**
     * Same threading as buildFlow, but defers createCompletable with the given params.
     */
    fun buildFlowFor(params: Any?): p_2 {
        return h_2({ createCompletable(params) }, 0)
            .p(k_2(threadExecutor))
            .observeOn(postExecutionThread.computationScheduler())
    }

    /**
     * Defers createFlowable with params; subscription and delivery threads match the other
     * builders.
     */
    fun buildSingle(params: Any?): w0_2 {
        return w_2(3, { createFlowable(params) })
            .I(k_2(threadExecutor))
            .observeOn(postExecutionThread.computationScheduler())
    }

    /**
     * Defers createSingle with params, subscribing on the thread executor and observing on the
     * computation scheduler.
     */
    fun buildMaybe(params: Any?): i_2 {
        return b_2({ createSingle(params) }, 0)
            .j(k_2(threadExecutor))
            .observeOn(postExecutionThread.computationScheduler())
    }
}
