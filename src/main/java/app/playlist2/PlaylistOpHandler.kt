/*
 * Carries out playlist steps used as Rx mapping functions, with kind choosing the step. Kinds 0, 3
 * and 7 create, update or delete a playlist on the server, through either a coroutine or a GraphQL
 * mutation run on the io scheduler, and then chain a follow-up. The other kinds insert, observe,
 * map stored data to models or clear items locally. Most kinds take an Optional2 and treat an
 * empty one as nothing to do, returning an empty completable, Empty, or a flowable of Empty.
 */
package app.playlist2

import app.api.errors.ApiErrors
import app.api.input.CreatePlaylistInput
import app.api.input.PlaylistItemInput
import app.api.input.TrackMetadata
import app.api.input.UpdatePlaylistInput
import app.cache.trace.SwitchLambda
import app.content4.ActionAdapter
import app.coroutines.CompletableBuilders
import app.coroutines.SingleBuilders
import app.functions.FunctionWrapper
import app.graphql.CreatePlaylistMutation
import app.graphql.DeletePlaylistMutation
import app.graphql.UpdatePlaylistMutation
import app.graphql.client.GraphqlClient
import app.graphql.optional.OptionalAbsent
import app.graphql.optional.OptionalValue
import app.graphql.rx.RxApolloCalls
import app.logging.ApiLogger
import app.mapping2.PlaylistByIdCoroutine
import app.mapping2.PlaylistUpdateCoroutine
import app.mapping2.ResponseMapper
import app.responses.ResponseFunction
import app.rx.MappedFlowable
import app.rx.RxFlowable
import app.rx.completable.ActionCompletable
import app.rx.completable.EmptyCompletable
import app.rx.completable.FlatMapCompletable
import app.rx.single.MappedSingle
import app.schedulers.AppSchedulers
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Playlist operations, selected by [kind].
 */
class PlaylistOpHandler(val repository: PlaylistRepository, val kind: Int) : (Any) -> Any? {
    /**
     * Each call builds a fresh stream or value and keeps nothing between calls. The runtime type
     * of value must match the kind, or the cast throws ClassCastException.
     */
    override fun invoke(value: Any): Any? {
        when (kind) {
            0 -> {
                val playlist = (value as Optional2<*>).getOrNull() as PlaylistBaseData? ?: return EmptyCompletable.INSTANCE
                val service = repository.service
                // Kind 0 of the service uses the coroutine implementation.
                val single = when (service.kind) {
                    0 -> SingleBuilders.rxSingle(EmptyCoroutineContext, PlaylistUpdateCoroutine(service, playlist, null, 0))
                    else -> {
                        val itemList = playlist.items
                        val absent = OptionalAbsent
                        // An empty item list is sent as absent rather than as an empty list, and a
                        // null clientId is also sent as absent. The description is always sent as
                        // a present value.
                        val items = if (itemList.isEmpty()) {
                            absent
                        } else {
                            OptionalValue(itemList.map { PlaylistItemInput(it.id, service.itemMapper.toInput(it) as TrackMetadata) })
                        }
                        val input = CreatePlaylistInput(
                            playlist.title,
                            OptionalValue(playlist.description),
                            items,
                            playlist.clientId?.let { OptionalValue(it) } ?: absent
                        )
                        val mutation = CreatePlaylistMutation(input)
                        val response = ApiErrors.handle(
                            RxApolloCalls.single((service.client as GraphqlClient).mutation(mutation)),
                            service.logger as ApiLogger,
                            "createPlaylist"
                        )
                        val io = AppSchedulers.io
                        // Both the subscription and the downstream work run on the io scheduler.
                        // The response then goes through two mapping stages before the follow-up.
                        val observed = response.subscribeOn(io).observeOn(io)
                        val mapped = MappedSingle(observed, ResponseFunction(26, ResponseMapper(service, 8)), 1)
                        MappedSingle(mapped, ResponseFunction(27, ResponseMapper(service, 9)), 1)
                    }
                }
                // The single's result is passed to a SwitchLambda built with the repository and
                // the local playlist, which supplies the completable that ends the chain.
                return FlatMapCompletable(6, single, FunctionWrapper(SwitchLambda(3, repository, playlist), 26))
            }
            1 -> {
                // The raw list is handed to the data store with no check of its elements.
                return repository.dataStore.insertPlaylists(value as List<*>)
            }
            2 -> {
                // Present PlaylistData becomes Success wrapping the mapped model, and an empty
                // optional becomes Empty.
                return ((value as Optional2<*>).getOrNull() as PlaylistData?)
                    ?.let { repository.mapper.toModel(it) }
                    ?.let { Success(it) }
                    ?: Empty
            }
            3 -> {
                val playlist = (value as Optional2<*>).getOrNull() as PlaylistBaseData? ?: return EmptyCompletable.INSTANCE
                val service = repository.service
                // Kind 0 of the service uses the coroutine implementation.
                val single = when (service.kind) {
                    0 -> SingleBuilders.rxSingle(EmptyCoroutineContext, PlaylistUpdateCoroutine(service, playlist, null, 1))
                    else -> {
                        // Unlike create, items are always sent as present, so an empty list
                        // reaches the server as an empty list. Title and description are always
                        // present too.
                        val items = OptionalValue(playlist.items.map { PlaylistItemInput(it.id, service.itemMapper.toInput(it) as TrackMetadata) })
                        val input = UpdatePlaylistInput(OptionalValue(playlist.title), OptionalValue(playlist.description), items)
                        val mutation = UpdatePlaylistMutation(playlist.id, input)
                        val response = ApiErrors.handle(
                            RxApolloCalls.single((service.client as GraphqlClient).mutation(mutation)),
                            service.logger as ApiLogger,
                            "updatePlaylist"
                        )
                        val io = AppSchedulers.io
                        val observed = response.subscribeOn(io).observeOn(io)
                        val mapped = MappedSingle(observed, ResponseFunction(21, ResponseMapper(service, 4)), 1)
                        MappedSingle(mapped, ResponseFunction(22, ResponseMapper(service, 5)), 1)
                    }
                }
                // A successful update is followed by kind 6, which syncs repository changes.
                return FlatMapCompletable(6, single, FunctionWrapper(PlaylistOpHandler(repository, 6), 20))
            }
            4 -> {
                val op = (value as Optional2<*>).getOrNull() as PlaylistBaseData? ?: return RxFlowable.just(Empty)
                // Internal playlists are observed by id directly. Any other type is observed as
                // shared, and its emissions are mapped.
                return if (op.type == PlaylistType.Internal) {
                    repository.dataStore.observePlaylist(op.id)
                } else {
                    MappedFlowable(repository.dataStore.observeSharedPlaylist(op), FunctionWrapper(ActionAdapter(16), 27), 0)
                }
            }
            5 -> {
                // Same mapping as kind 2.
                return ((value as Optional2<*>).getOrNull() as PlaylistData?)
                    ?.let { repository.mapper.toModel(it) }
                    ?.let { Success(it) }
                    ?: Empty
            }
            6 -> {
                return repository.syncChanges()
            }
            7 -> {
                val playlist = (value as Optional2<*>).getOrNull() as PlaylistBaseData? ?: return EmptyCompletable.INSTANCE
                val service = repository.service
                val id = playlist.id
                // Kind 0 of the service uses the coroutine implementation.
                val completable = when (service.kind) {
                    0 -> CompletableBuilders.rxCompletable(EmptyCoroutineContext, PlaylistByIdCoroutine(service, id, null, 0))
                    else -> {
                        val mutation = DeletePlaylistMutation(id)
                        val response = ApiErrors.handle(
                            RxApolloCalls.single((service.client as GraphqlClient).mutation(mutation)),
                            service.logger as ApiLogger,
                            "deletePlaylist"
                        )
                        val io = AppSchedulers.io
                        val observed = response.subscribeOn(io).observeOn(io)
                        MappedSingle(observed, ResponseFunction(24, ResponseMapper(service, 6)), 1).ignoreElement()
                    }
                }
                // andThen starts PlaylistAction only after the remote delete completes, so it does
                // not run if the delete fails.
                return completable.andThen(ActionCompletable(PlaylistAction(repository, playlist, 0), 0))
            }
            8 -> {
                // Unlike the other kinds, this one does not check for an empty optional before
                // reading it.
                return repository.mapper.toModel((value as Optional2<*>).get())
            }
            else -> {
                // Fallback kind: stores a copy of the playlist with its items emptied and every
                // other field kept. An empty optional returns an empty completable.
                return ((value as Optional2<*>).getOrNull() as PlaylistBaseData?)?.let {
                    repository.dataStore.updatePlaylist(it.copy(items = emptyList()))
                } ?: EmptyCompletable.INSTANCE
            }
        }
    }
}
