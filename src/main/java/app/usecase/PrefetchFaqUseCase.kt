/*
 * Builds a completable driven by authentication changes. The g_2 stream from observeAuthChanges is
 * passed to u with a ListAdapter and the size g_2.a, then narrowed by t() to a v_2.
 * flatMapCompletable hands that value to a ListAdapter wrapping OperatorDispatcher(17, this). Only
 * authRepository is read directly; the dispatcher receives the whole use case.
 */
package app.usecase

import app.scheduling.SchedulerProvider
import app.operators.OperatorDispatcher
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import app.di5.CollectionWidgetAdapter
import app.course.download.ListAdapter
import app.content2.PackContentRepository
import app.startup.tasks.StartupTasks
import app.faq.RefreshFaqsUseCase
import widget2.UpdateWidgetsIfNecessaryUseCase
import app.util.optional.UseCase
import te0.ThreadExecutor
import app.experiment3.ExperimentRepository
import app.lambdas3.UserProgressRepository

class PrefetchFaqUseCase(
        val authRepository: StartupTasks,
        val userRepository: UserProgressRepository,
        val contentRepository: PackContentRepository,
        val prefetchFAQ: RefreshFaqsUseCase,
        val experimentRepository: ExperimentRepository,
        val updateWidgetsIfNecessaryUseCase: UpdateWidgetsIfNecessaryUseCase,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider

    ) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 1) {

    /**
     * The params argument is ignored, so null and any other value build the same chain, and
     * calling buildPrefetchCompletable directly gives that chain too.
     */
    override fun createCompletable(params: Void?): io.reactivex.rxjava3.core.Completable = buildPrefetchCompletable()

    fun buildPrefetchCompletable(): io.reactivex.rxjava3.core.Completable {
        val authChanges: g_2 = authRepository.observeAuthChanges()
        val authFunction = ListAdapter(CollectionWidgetAdapter(21), 13)
        // The one g_2.a value is passed for both size arguments of u.
        val bufferSize = g_2.a
        val authSingle: v_2 = authChanges.u(authFunction, bufferSize, bufferSize).t()
        val refreshFunction = ListAdapter(OperatorDispatcher(17, this), 14)
        val refreshUserPointersCompletable = authSingle.flatMapCompletable(refreshFunction)

        return refreshUserPointersCompletable
    }
}
