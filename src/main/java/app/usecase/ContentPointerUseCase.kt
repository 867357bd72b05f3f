/*
 * Turns the pointer stream of prileRaRepository into one completable. observePointers goes through
 * rw.d_2 with a first ListAdapter and becomes a g_2 flowable. It then passes through qw.w_2 with a
 * second ListAdapter, and K(1L) and t() narrow it to a v_2, whose value flatMapCompletable hands
 * to OperatorDispatcher(15, this). The params argument is never read.
 */
package app.usecase

import app.scheduling.SchedulerProvider
import app.operators.OperatorDispatcher
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import app.di5.CollectionWidgetAdapter
import app.course.download.ListAdapter
import app.cache.prilera.RecommendationPresenter
import app.content.info.InsertContentInfoUseCase
import app.util.optional.UseCase
import app.rx.completable.w_2
import app.functions4.CourseRepository
import te0.ThreadExecutor
import app.lambdas3.UserProgressRepository
import app.cache2.PrileRaRepository

class ContentPointerUseCase(
    val userRepository: UserProgressRepository,
    val contentInfoRepository: InsertContentInfoUseCase,
    val courseRepository: CourseRepository,
    val prileRaRepository: PrileRaRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
 ) : UseCase<Unit?, Any?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: Unit?): io.reactivex.rxjava3.core.Completable {
        // Requires prileRaRepository to also be a RecommendationPresenter; any other
        // implementation throws ClassCastException here, at the moment createCompletable runs.
        val pointers = (prileRaRepository as RecommendationPresenter).observePointers()
        val pointerFunction = ListAdapter(CollectionWidgetAdapter(19), 9)
        val pointerSource = rw.d_2(pointers, pointerFunction, 0)
        val itemFunction = ListAdapter(CollectionWidgetAdapter(20), 10)
        val upstream: Any = pointerSource
        // Reuse the fused flowable when the source provides one
        val flowable: g_2 = if (upstream is nw.b_2) upstream.c() else w_2(10, pointerSource)
        val firstItemSingle: v_2 = qw.w_2(flowable, itemFunction, 3).K(1L).t()
        val completableFunction = ListAdapter(OperatorDispatcher(15, this), 11)
        return firstItemSingle.flatMapCompletable(completableFunction)
    }
}
