package app.usecase

import app.functions.SuspendLambdaDispatch
import io.reactivex.rxjava3.schedulers.Schedulers
import fw.v_2
import app.quote.PointerAction
import app.cache.prilera.RecommendationPresenter
import java.util.concurrent.Callable
import kotlin.coroutines.EmptyCoroutineContext
import app.rx.completable.g_2
import app.rx.completable.h_2

// kind 0 loads from the course data source; any other kind rebuilds the content pointer state
class TaskCallable (val owner: ContentPointerUseCase, val kind: Int) : Callable<Any?> {
    override fun call(): Any? = when(kind) {
        0 -> owner.courseRepository.dataSource.load()
        else -> {
            val insertCompletable = owner.contentInfoRepository.buildInsertCompletable()
            val presenter = owner.prileRaRepository as RecommendationPresenter
            // The pointer fetch is converted with t() and then wrapped by g_2 so it can merge with
            // the other Completables.
            val pointersSingle: v_2 = presenter.fetchPointers().t()
            val pointersCompletable = g_2(5, pointersSingle)
            val pointerStore = presenter.pointerStore
            // Variant 0 stores pointers through a coroutine block on an empty context; other
            // variants run PointerAction, subscribed on Schedulers.io().
            val storeCompletable: fw.a = when (pointerStore.variant) {
                0 -> {
                    val block = SuspendLambdaDispatch(pointerStore, null, 29)
                    eh.a.b0(EmptyCoroutineContext, block)
                }
                else -> {
                    val action = PointerAction(6, pointerStore)
                    h_2(action, 0).p(Schedulers.io())
                }
            }
            // Insert, pointer fetch and store merge into one Completable.
            fw.a.g(insertCompletable, pointersCompletable, storeCompletable)
        }
    }
}
