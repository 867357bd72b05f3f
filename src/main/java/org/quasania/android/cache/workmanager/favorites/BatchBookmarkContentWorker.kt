/*
 * Runs as an RxJava WorkManager job that takes a lazily built BookmarkComponent and feeds its
 * repository's observed stream into a mapper. The mapper's output is flattened into a completable,
 * and a callable-backed completable follows it. Completion is then turned into the worker's
 * Result.
 */
package org.quasania.android.cache.workmanager.favorites

import Dc.ResultHandler
import Jg.MapFunction
import Ka.BookmarkComponent
import Ka.ComponentCallable
import Ka.ComponentFunction
import K7.WorkDispatcher
import L7.ComponentProvider
import P9.LazyComponentFactory
import T5.QuoteCompletable
import Y5.QuoteMapper
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import w3.WorkManagerProvider

class BatchBookmarkContentWorker(context: Context, parameters: WorkerParameters) : RxWorker(context, parameters), ComponentProvider {

  /**
   * Built once, under synchronization, on first access; createWork casts the value to
   * BookmarkComponent, so the factory must produce that type or the cast throws.
   */
  @JvmField
  val lazyComponent = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyComponentFactory(this, 11))

  override fun getWorkDispatcher(): WorkDispatcher = WorkManagerProvider.dispatcher()

  override fun createWork(): Single<Result> {
    with(lazyComponent.value as BookmarkComponent) {
      // The callable completable starts only after the flat-mapped completable completes; an error
      // anywhere skips the rest and ends the Single with that error instead of a Result.
      return QuoteMapper(repository.observe().p(), MapFunction(ComponentFunction(this, 4), 11), 0)
        .flatMapCompletable(MapFunction(ComponentFunction(this, 5), 12))
        .andThen(QuoteCompletable(ComponentCallable(this, 0), 0))
        .toSingle(ResultHandler(9))
    }
  }

  companion object {
    const val DEFAULT_COUNT = 0
  }

}
