/*
 * Sends a daily status request as a WorkManager job through the user component's API client. The
 * response is mapped through the status repository, then the mapped value is discarded, so only
 * success or failure reaches the Result.
 */
package org.quasania.android.cache.workmanager.user

import Dc.ResultHandler
import I0.ApiClient
import K7.WorkDispatcher
import L7.ComponentProvider
import Yg.ResultWrapper
import Yh.StatusMapperFunction
import Zl.DailyStatusRequest
import ac.UserComponent
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import ba.LazyFactoryLambda
import io.reactivex.Single
import j6.IoScheduler
import w3.WorkManagerProvider
import G0.EnumEntriesFactory

class UpdateDailyStatusWorker(context: Context, parameters: WorkerParameters) : RxWorker(context, parameters), ComponentProvider {

  /**
   * Resolved once, with locking, on first use; createWork needs it to be a UserComponent.
   */
  @JvmField
  val lazyComponent = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyFactoryLambda(this, 5))

  override fun getWorkDispatcher(): WorkDispatcher = WorkManagerProvider.dispatcher()

  override fun createWork(): Single<Result> {
    with(lazyComponent.value as UserComponent) {
      // A new request with no arguments is built on every run.
      val request = DailyStatusRequest()
      val io = IoScheduler.io

      // If the client is not an ApiClient, the cast throws ClassCastException before any request
      // starts. The map step still runs on success, but ignoreElement drops its output, and an
      // error ends the Single without a Result.
      return EnumEntriesFactory.single((statusRepository.client as ApiClient).mutate(request))
        .g(io)
        .j(io)
        .map(ResultWrapper(StatusMapperFunction(statusRepository, 7), 9))
        .ignoreElement()
        .toSingle(ResultHandler(23))
    }
  }

  companion object {
    const val DEFAULT_COUNT = 0
  }

}
