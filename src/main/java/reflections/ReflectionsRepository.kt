/*
 * Fetches reflections with ReflectionsQuery and exposes them as an Rx Single of
 * ReflectionDataModel. Variant 0 wraps the suspending executeOperation path in rxSingle. Other
 * variants run the query through Rx3Apollo on the computation scheduler and log WAF blocks for
 * ApolloException failures. They then pass the response through two ReflectionsResponseHandler
 * steps, which validate it and then map it.
 */
package reflections

import app.content6.ReflectionDataModel
import app.graphql.ReflectionsData
import app.graphql.ReflectionsQuery
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.rx3.Rx3Apollo
import kotlin.coroutines.EmptyCoroutineContext
import app.mapping2.DataMapper
import app.network3.ApolloWrapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.rxSingle
import app.store.TransactionalStore
import app.network.auth.ResponseValidator
import app.logging4.WafBlockLogger

/**
 * Loads reflections. [variant] 0 runs the suspending fetch as a single; any other
 * variant builds the Rx query pipeline.
 */
class ReflectionsRepository(
	apolloWrapper: ApolloWrapper,
	responseValidator: ResponseValidator,
	awsWafChecker: WafBlockLogger,
	@JvmField val responseMapper: DataMapper,
	@JvmField val variant: Int,
) : TransactionalStore(apolloWrapper.apolloClient, responseValidator, awsWafChecker) {

	fun observeReflections(): Single<ReflectionDataModel> {
		when (variant) {
			0 -> {
				// With no dispatcher in EmptyCoroutineContext, rxSingle runs the coroutine on
				// Dispatchers.Default when subscribed. A thrown exception reaches the subscriber
				// as onError.
				return rxSingle(EmptyCoroutineContext) {
					getReflectionsResponse(this@ReflectionsRepository) as ReflectionDataModel
				}
			}

			else -> {
				val query = ReflectionsQuery()
				// doOnError only observes, so the error still reaches the subscriber after it is
				// logged.
				val single = Rx3Apollo.single(apolloClient.query(query)).doOnError {
					if (it is ApolloException) awsWafChecker.logWafBlock("fetchReflections", it)
				}
				val scheduler = Schedulers.computation()
				// The query and the later map steps both run on computation threads.
				val scheduled = single.subscribeOn(scheduler).observeOn(scheduler)
				// Validation (handler type 0) must come before mapping (type 1), because the
				// mapper reads response.data and that should only happen on a validated response.
				val validated = scheduled.map<Any> { ReflectionsResponseHandler(this, 0).invoke(it)!! }
				return validated.map { ReflectionsResponseHandler(this, 1).invoke(it) as ReflectionDataModel }
			}
		}
	}

	companion object {
		@JvmStatic
		suspend fun getReflectionsResponse(repository: ReflectionsRepository): Any? {
			// executeOperation comes from TransactionalStore and returns the Apollo response
			// directly, with no separate validation step here.
			val response = repository.executeOperation(ReflectionsQuery())
			val data = response.data as ReflectionsData?
			return repository.responseMapper.map(data?.reflections!!)
		}
	}
}
