/*
 * Turns a response model into a store write. The presenter's data mapper converts the model; a
 * null result becomes an already completed Completable. Otherwise the presenter's data store is
 * written through a WidgetRefreshCoroutine or a deferred EntityWriteTask, chosen by the store's
 * mode. The identity only changes the final argument, 0 or 1, given to whichever task runs.
 */
package app.cache.prilera

import app.cache2.EntityWriteTask
import app.cache2.WidgetRefreshCoroutine
import serialization2.PrileRaModel
import java.util.concurrent.Callable
import kotlin.coroutines.EmptyCoroutineContext

class ModelLoadCallable(

  val presenter: RecommendationPresenter,
  val responseModel: PrileRaModel,

  /** Mode handed on to the store tasks: 0 or any other value. */
  val identity: Int,

  ) : Callable<io.reactivex.rxjava3.core.Completable> {

  override fun call(): io.reactivex.rxjava3.core.Completable {
    return when (identity) {
      0 -> {
        val model =
          presenter.dataMapper.map(responseModel) as PrileRaDataModel?
        if (model == null) {
          io.reactivex.rxjava3.core.Completable.complete()
        } else {
          val repo = presenter.dataStore
          // Store mode 0 writes through a coroutine, and any other mode runs an EntityWriteTask on
          // io.reactivex.rxjava3.schedulers.Schedulers.io().
          when (repo.mode) {
            0 -> eh.a.b0(EmptyCoroutineContext, WidgetRefreshCoroutine(repo, model, null, 0))

            else -> {
              // Completable.defer calls this task anew for each subscriber, so nothing is written
              // until something subscribes.
              val work = EntityWriteTask(repo, model, 0)
              io.reactivex.rxjava3.core.Completable.defer(work).p(io.reactivex.rxjava3.schedulers.Schedulers.io())
            }
          }
        }
      }

      else -> {
        val model =
          presenter.dataMapper.map(responseModel) as PrileRaDataModel?
        if (model == null) {
          io.reactivex.rxjava3.core.Completable.complete()
        } else {
          val repo = presenter.dataStore
          when (repo.mode) {
            0 -> eh.a.b0(EmptyCoroutineContext, WidgetRefreshCoroutine(repo, model, null, 1))

            else -> {
              val work = EntityWriteTask(repo, model, 1)
              io.reactivex.rxjava3.core.Completable.defer(work).p(io.reactivex.rxjava3.schedulers.Schedulers.io())
            }
          }
        }
      }
    }
  }

}
