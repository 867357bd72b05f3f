/*
 * Acts as a one-argument function whose behaviour depends on identity. With 0 it takes a String id
 * and asks the presenter's service to hide that pointer, through a ContentPointerFetchCoroutine
 * or, in other service modes, through a HidePrileRaMutation request. With any other identity it
 * maps a list through the presenter's data mapper.
 */
package app.cache.prilera

import functions.FunctionWrapper
import app.graphql.HidePrileRaMutation
import app.logging4.WafBlockLogger
import network.ErrorHandling
import kotlin.coroutines.EmptyCoroutineContext
import usercontent.ContentPointerFetchCoroutine
import usercontent.ResponseTransformer

class UserContentLambda(

  val presenter: RecommendationPresenter,

  /** 0 hides the content pointer with the given parent id, any other value maps a list of pointers. */
  val identity: Int,

  ) : (Any?) -> Any? {

  public override operator fun invoke(value: Any?): Any? {
    return when (identity) {
      0 -> {
        // A value that is not a String fails here with ClassCastException.
        val id = value as String
        val service = presenter.service
        when (service.mode) {
          0 -> eh.a.b0(EmptyCoroutineContext, ContentPointerFetchCoroutine(service, id, null, 1))

          else -> {
            val mutation = HidePrileRaMutation(id)
            // Failures are logged under the name "hidePrileRa".
            val request = ErrorHandling.withLogging(
              p5.a.H((service.client as gh.a).a(mutation)),
              service.errorLogger as WafBlockLogger,
              "hidePrileRa",
            )
            // The same io scheduler is passed to both calls below.
            val scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io()
            val scheduled = request.f(scheduler).j(scheduler)
            m6.c1_2.r(
              scheduled.map(FunctionWrapper(ResponseTransformer(service, 3), 19)),
              "ignoreElement(...)",
            )
          }
        }
      }

      else -> {
        val it = value as List<*>
        presenter.dataMapper.mapToModels(it)
      }
    }
  }

}
