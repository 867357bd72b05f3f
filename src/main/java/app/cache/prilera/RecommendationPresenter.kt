/*
 * Builds the reactive streams for recommendations and user content from the injected service,
 * stores, schedulers and data mapper. Helper objects get a reference to this presenter and read
 * its service, data store and data mapper from it. The readiness checks query work manager tags at
 * call time, not when a stream is subscribed.
 */
package app.cache.prilera

import app.addtime.FunctionAdapter
import cache.BoundFunctionReference
import app.cache2.MultiTaskFunction
import app.cache2.PrileRaRepository
import fallback.ConditionalFallbackMapper
import mappers.SwitchMapFunction
import app.mapping5.DataMapper
import app.markers4.Flag
import app.playlist2.RemoteSource
import prilera.PrileRaScheduler
import usercontent.UserContentRepository
import app.util8.AppUtils
import app.workers.PlaylistWorkConfig

class RecommendationPresenter(

  val service: UserContentRepository,
  val dataStore: PrileRaRepository,
  val playlistDataStore: RemoteSource,
  val scheduler: PrileRaScheduler,
  val playlistScheduler: PlaylistWorkConfig,
  val dataMapper: DataMapper,

) : Flag {

  fun refreshChildren(parentId: String): pw.r_2 {
    // A new PrileRaCallable is built for each subscription, so each subscriber starts its own
    // refresh for parentId.
    return io.reactivex.rxjava3.core.Completable.defer { PrileRaCallable(this, parentId, 1).call() as io.reactivex.rxjava3.core.CompletableSource }
      .h(PrileRaWorkScheduler(this, parentId, 1))
  }

  fun observeUserContentPointers(): qw.k0_2 {
    val pointers = service.observeContentPointers().m()
    // Binds this presenter's saveUserContentPointers, which the signature string shows takes a
    // List and returns a Flowable.
    val save = BoundFunctionReference(
      1,
      this,
      RecommendationPresenter::class.java,
      "saveUserContentPointers",
      "saveUserContentPointers(Ljava/util/List;)Lio/reactivex/Flowable;",
      0,
      9,
    )
    return pointers
      .J(FunctionAdapter(save, 17))
      .D(FallbackPublisher(0, this))
  }

  fun observeFetchedItems(): io.reactivex.rxjava3.core.Flowable<*> {
    val fetchDb = dataStore.loadPointers()
    val fetchApi = MultiTaskFunction(5, this)
    val items = fetchDb.s(emptyList<Any?>()).m()
      .J(SwitchMapFunction(26, ConditionalFallbackMapper(fetchApi, fetchDb, 0)))
    // UserContentLambda with identity 1 maps each emitted list through dataMapper.mapToModels.
    return items.map(FunctionAdapter(UserContentLambda(this, 1), 18)).r()
  }

  // True only when the update, hide and remove workers have all finished.
  fun checkSchedulersReady(): qw.n1_2 {
    val scheduler = scheduler
    val workManager = scheduler.workManager
    // Evaluated eagerly: the answer is fixed when the method is called, and && stops at the first
    // tag that still has unfinished work.
    return io.reactivex.rxjava3.core.Single.just(
      AppUtils.allWorkFinished(workManager, scheduler.updateWorkerTag) &&
          AppUtils.allWorkFinished(workManager, scheduler.hideWorkerTag) &&
          AppUtils.allWorkFinished(workManager, scheduler.removeWorkerTag)
    )
  }

  fun getPlaylistItems(playlistId: String): io.reactivex.rxjava3.core.Single<*> {
    val scheduler = playlistScheduler
    val allWorkFinished = AppUtils.allWorkFinished(scheduler.workManager, scheduler.workerTag)
    // When playlist work is still running, this throws IllegalStateException straight to the
    // caller, before any stream exists.
    check(allWorkFinished) { "Playlist workers not completed, retry" }
    return uw.e_2(
      playlistDataStore.fetchItems(playlistId),
      FunctionAdapter(PrileRaOperation(playlistId, this), 14),
      0,
    )
  }

}
