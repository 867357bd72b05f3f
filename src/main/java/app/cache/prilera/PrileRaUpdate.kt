/*
 * Pushes one model's last-played update to the remote session in two stages. A kind 0 instance
 * takes an optional. When it is present, that instance resolves the model's parentId through the
 * repository. It then hands the result to a second instance of kind 1, which copies the model with
 * the resolved id and sends it. The second stage either runs a coroutine block or a GraphQL
 * mutation, depending on the session kind.
 */
package app.cache.prilera

import app.api.input.AbsentInput
import app.api.input.OptionalInput
import app.api.input.UpdateContentPointerInput
import app.graphql.UpdatePrileRaMutation
import app.coroutines.lambdas.MultiArgBlock
import app.graphql.client.GraphQlClient
import app.graphql.rx.RxGraphQl
import app.remote.errormapping.ApiErrorMapper
import app.remote.errors.ApiResults
import app.remote.prilera.RemoteStoreFunction
import io.reactivex.rxjava3.core.Completable
import app.rx.completable.SingleFlatMapCompletable
import app.rx.consumers.ConsumerAdapter
import app.rx.coroutines.RxCoroutines
import app.rx.mappers.FunctionAdapter
import io.reactivex.rxjava3.schedulers.Schedulers
import app.rx.single.SingleOperator
import app.util.RxChecks
import app.util.optional.Empty
import app.util.optional.Optional2 as Optional
import kotlin.coroutines.EmptyCoroutineContext
import usercontent.PrileRaModel

class PrileRaUpdate(
        val repository: PrileRaRepository,
        val model: PrileRaModel,
        val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(obj: Any?): Any {
        when (this.kind) {
            0 -> {
                // An Empty optional ends the chain at once with a completed Completable.
                if ((obj as Optional<*>) is Empty) {
                    return Completable.complete()
                } else {
                    val model = this.model
                    val repository = this.repository
                    val single = repository.mapToSingle(model.parentId)
                    val update = PrileRaUpdate(repository, model, 1)
                    // The kind 1 instance receives each value that mapToSingle emits as its obj.
                    return SingleFlatMapCompletable(6, single, FunctionAdapter(update, 16))
                }
            }
            else -> {
                // obj must be a String; it replaces the model's parentId while the other fields
                // are kept.
                val prileRaModel = this.model.copy(parentId = obj as String)
                val remote = this.repository.session
                val parentId = prileRaModel.parentId
                val hash = prileRaModel.id
                val lastPlayedAt = prileRaModel.lastPlayedAt
                return when (remote.kind) {
                    // A coroutine-based session receives parent id, id and last-played time
                    // directly as block arguments.
                    0 -> RxCoroutines.completable(
                            EmptyCoroutineContext,
                            MultiArgBlock(remote, parentId, hash, lastPlayedAt, null, 17)
                    )
                    else -> {
                        val input = UpdateContentPointerInput(
                                contentHash = hash,
                                parentHash = parentId,
                                lastPlayedAt = if (lastPlayedAt == null) AbsentInput
                                else OptionalInput(lastPlayedAt)
                        )
                        val mutation = UpdatePrileRaMutation(input)
                        // Errors are mapped through the session's ApiErrorMapper under the
                        // "updatePrileRa" name.
                        val single = ApiResults.handleErrors(
                                RxGraphQl.single((remote.client as GraphQlClient).mutation(mutation)),
                                remote.errorMapper as ApiErrorMapper,
                                "updatePrileRa"
                        )
                        val scheduler = Schedulers.io()
                        val observed = single.subscribeOn(scheduler).observeOn(scheduler)
                        val function = RemoteStoreFunction(remote, 4)
                        val consumer = ConsumerAdapter(function, 20)
                        // The response value is passed to the consumer and then dropped, leaving
                        // only completion or error.
                        RxChecks.ignoreElement(SingleOperator(observed, consumer, 1), "ignoreElement(...)")
                    }
                }
            }
        }
    }

}
