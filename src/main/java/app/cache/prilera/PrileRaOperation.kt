/*
 * Turns one input into a reactive result, chosen by kind. Kind 0 resolves parentId through the
 * repository and flat-maps it into a Completable. Kind 1 removes the entry for parentId on the
 * remote side. Kind 2 checks an optional playlist and may rewrite local rows to the playlist's id.
 * The return type is Any because branches return either a Completable or a Single.
 */
package app.cache.prilera

import app.api.mutation.DeletePrileRaMutation
import app.coroutines.blocks.StringPairBlock
import app.graphql.client.GraphQlClient
import app.graphql.rx.RxGraphQl
import app.playlist2.PlaylistBaseData
import app.remote.errormapping.ApiErrorMapper
import app.remote.errors.ApiResults
import app.remote.prilera.RemoteStoreBlock
import app.remote.prilera.RemoteStoreFunction
import app.rx.actions.StringPairAction
import app.rx.callables.ValueCallable
import app.rx.completable.CompletableAndThenSingle
import app.rx.completable.CompletableWrapper
import io.reactivex.rxjava3.core.Completable
import app.rx.completable.SingleFlatMapCompletable
import app.rx.consumers.ConsumerAdapter
import app.rx.coroutines.RxCoroutines
import app.rx.mappers.FunctionAdapter
import io.reactivex.rxjava3.schedulers.Schedulers
import app.rx.single.Single
import app.rx.single.SingleFromCallable
import app.rx.single.SingleOperator
import app.util.RxChecks
import app.util.optional.Empty
import app.util.optional.Optional2 as Optional
import kotlin.coroutines.EmptyCoroutineContext

class PrileRaOperation(
    val repository: PrileRaRepository,
    val parentId: String,
    val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(obj: Any?): Any {
        // Each branch casts obj to a different type, so passing the wrong input throws
        // ClassCastException.
        when (this.kind) {
            0 -> {
                // An Empty optional means nothing to resolve, so the branch completes at once
                // without calling the repository.
                if ((obj as Optional<*>) is Empty) {
                    return Completable.complete()
                } else {
                    val repository = this.repository
                    val single = repository.mapToSingle(this.parentId)
                    val function = RepositoryFunction(repository, 0)
                    // Resolves parentId through mapToSingle, then RepositoryFunction turns the
                    // mapped value into the Completable that is subscribed.
                    return SingleFlatMapCompletable(6, single, FunctionAdapter(function, 15))
                }
            }
            1 -> {
                // The cast only checks the input; the removal uses the stored parentId, not obj.
                obj as String
                val remote = this.repository.session
                val parentId = this.parentId
                return when (remote.kind) {
                    // A coroutine-based session runs the removal as a block; any other session
                    // sends a GraphQL mutation.
                    0 -> RxCoroutines.completable(
                        EmptyCoroutineContext,
                        RemoteStoreBlock(remote, parentId, null, 0)
                    )
                    else -> {
                        val mutation = DeletePrileRaMutation(parentId)
                        // Failures are mapped through the session's ApiErrorMapper under the
                        // "deletePrileRa" name.
                        val single = ApiResults.handleErrors(
                            RxGraphQl.single((remote.client as GraphQlClient).mutation(mutation)),
                            remote.errorMapper as ApiErrorMapper,
                            "deletePrileRa"
                        )
                        val scheduler = Schedulers.io()
                        val observed = single.subscribeOn(scheduler).observeOn(scheduler)
                        val function = RemoteStoreFunction(remote, 2)
                        val consumer = ConsumerAdapter(function, 18)
                        // The mutation's response passes through the consumer and is then dropped,
                        // so callers see only completion or error.
                        RxChecks.ignoreElement(SingleOperator(observed, consumer, 1), "ignoreElement(...)")
                    }
                }
            }
            else -> {
                // Unwraps the optional playlist; an empty one gives null.
                val playlistBaseData = (obj as Optional<*>).getOrNull() as PlaylistBaseData?
                val parentId = this.parentId
                if (playlistBaseData == null) {
                    // Without a playlist, parentId is emitted unchanged.
                    return Single.just(parentId)
                }
                val id = playlistBaseData.id
                if (playlistBaseData.clientId == id) {
                    // When clientId equals id, this throws from invoke itself rather than
                    // returning a failed stream.
                    throw IllegalStateException("Playlist not synchronized")
                }
                else if (id != parentId) {
                    val store = this.repository.dao
                    val completable = when (store.kind) {
                        0 -> RxCoroutines.completable(
                            EmptyCoroutineContext,
                            StringPairBlock(store, parentId, id, null, 21)
                        )
                        else -> CompletableWrapper(
                            2,
                            StringPairAction(store, parentId, id, 9)
                        ).subscribeOn(Schedulers.io())
                    }
                    val idSingle = SingleFromCallable(ValueCallable(11, playlistBaseData), 0)
                    // The local rewrite of parentId to id finishes first, then the Single built
                    // from playlistBaseData runs.
                    return CompletableAndThenSingle(idSingle, completable)
                }
                return Single.just(id)
            }
        }
    }

    /**
     * Secondary constructor with swapped arguments and kind fixed at 2, so invoke takes the
     * playlist branch.
     */
    constructor(parentId: String, repository: PrileRaRepository) : this(repository, parentId, 2)

}
