package reflections

import adapters.FunctionAdapter
import app.graphql.ReflectionsData
import app.graphql.ReflectionsQuery
import graphqlclient.GraphQlClient
import kotlin.coroutines.EmptyCoroutineContext
import app.mapping2.DataMapper
import app.network3.ApolloWrapper
import app.device.RxSingle
import rxapollo.RxConversions
import rxcoroutines.CoroutineSingles
import rxops.MappedSingle
import schedulers.AppSchedulers
import app.store.TransactionalStore
import app.network.auth.ResponseValidator
import app.logging4.WafBlockLogger
import wafcheck.WafSingles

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
) : TransactionalStore(apolloWrapper.client, responseValidator, awsWafChecker) {

	fun observeReflections(): RxSingle {
		when (variant) {
			0 -> {
				// Variant 0 runs the suspending fetch inside a single, so a failure thrown by
				// executeOperation or the mapper reaches the subscriber as an error.
				return CoroutineSingles.fromCoroutine(EmptyCoroutineContext) {
					getReflectionsResponse(this@ReflectionsRepository)
				}
			}

			else -> {
				val query = ReflectionsQuery()
				// The tag marks WAF block logs as coming from this query.
				val single = WafSingles.checkWaf(
					RxConversions.toSingle((this.apolloClient as GraphQlClient).query(query)),
					this.awsWafChecker as WafBlockLogger,
					"fetchReflections",
				)
				val scheduler = AppSchedulers.computationScheduler
				// Subscription and delivery both use the computation scheduler, so the query,
				// validation and mapping run off the caller's thread.
				val scheduled = single.subscribeOn(scheduler).observeOn(scheduler)
				// Validation must run before mapping. The mapping step receives whatever the
				// validator returns and reads its data.
				val validated = MappedSingle(scheduled, FunctionAdapter(ReflectionsResponseHandler(this, 0), 23), 1)
				return MappedSingle(validated, FunctionAdapter(ReflectionsResponseHandler(this, 1), 24), 1)
			}
		}
	}

	companion object {
		@JvmStatic
		suspend fun getReflectionsResponse(repository: ReflectionsRepository): Any? {
			// Uses the store's executeOperation rather than the Rx query path, so no WAF tagging
			// is applied here.
			val response = repository.executeOperation(ReflectionsQuery())
			val data = response.data as ReflectionsData?
			return repository.responseMapper.map(data?.reflections!!)
		}
	}
}
