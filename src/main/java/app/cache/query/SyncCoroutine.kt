/*
 * Packs several unrelated suspend jobs into one class. The constructor arguments are untyped
 * slots, and kind picks the job and decides how each slot is cast. Kinds 0 to 2 pass three lists
 * to EpisodeRemoteSource sync methods, kind 3 runs a paging refresh, and kind 4 sends a JSON
 * request. Kinds 5 and 6 read or transform a settings store, and any other kind serializes a value
 * to a file. A slot holding the wrong type makes invoke fail at its cast.
 */
package app.cache.query

import app.api.ApiRepository
import app.common.ResultUpdate
import app.coroutines.ContextRunner
import app.files.FileErrors
import app.network.RequestBodies
import app.paging.LoadKind
import app.paging.PageSnapshot
import app.paging.RefreshAccessor
import app.paging.RefreshResult
import app.paging.SnapshotQuery
import app.store.CorruptedDataException
import app.store.DataStoreState
import app.coroutine2.FileStore
import app.store.FileStoreStream
import app.store.SettingStore2
import app.support.MediaTypes
import app.transform.TransformBlock
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext

/** Suspend task whose work is selected by [kind]. */
class SyncCoroutine(
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : suspend () -> Any? {

    /**
     * Leaves owner and first null, so it only fits kinds that read just second and third, such as
     * 3 or the file write.
     */
    constructor(kind: Int, second: Any?, third: Any?) : this(null, null, second, third, kind)

    /**
     * Leaves owner null, so it fits kinds 5 and 6, which read only first, second and third.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(null, first, second, third, kind)

    override suspend fun invoke(): Any? {
        when (kind) {
            0 -> {
                EpisodeRemoteSource.syncAnchorState(
                    owner as AnchorSuspendState,
                    first as ArrayList<*>,
                    second as ArrayList<*>,
                    third as ArrayList<*>
                )
                return Unit
            }

            1 -> {
                EpisodeRemoteSource.syncQueryOperations(
                    owner as QueryOperations,
                    first as List<*>,
                    second as List<*>,
                    third as List<*>
                )
                return Unit
            }

            2 -> {
                EpisodeRemoteSource.syncCacheHelper(
                    owner as CacheHelper,
                    first as ArrayList<*>,
                    second as ArrayList<*>,
                    third as ArrayList<*>
                )
                return Unit
            }

            3 -> {
                val accessor = second as RefreshAccessor
                // If the state holder yields no snapshot, the refresh is skipped and the flag in
                // third is left untouched.
                val snapshot = accessor.stateHolder.modify(SnapshotQuery(1)) as PageSnapshot? ?: return Unit
                val refreshFlag = third as kotlin.jvm.internal.h0_2
                val result = accessor.mediator.load(LoadKind.REFRESH, snapshot) as RefreshResult
                // The result goes back through the holder passed in as third, not through the
                // return value.
                refreshFlag.a = accessor.stateHolder.modify(ResultUpdate(28, result)) as Boolean
                return Unit
            }

            4 -> {
                val service = (owner as ApiRepository).service
                val path = first as String
                val token = second as String?
                val authorization: String? = if (token != null) "Bearer $token" else null
                val json = third as String
                val body = RequestBodies.create(json, MediaTypes.parse("application/json; charset=utf-8"))
                return service.send("225990", path, authorization, body)
            }

            5 -> {
                val version = third as kotlin.jvm.internal.j0_2
                val data = first as kotlin.jvm.internal.l0_2
                val store = second as SettingStore2
                try {
                    data.a = store.readData()
                    // The data and the version both land in caller-supplied holders, so this
                    // branch returns only Unit.
                    version.a = (store.coordinator().currentVersion() as Number).toInt()
                } catch (e: CorruptedDataException) {
                    // Unreadable data is written back so the stored version is refreshed.
                    version.a = (store.writeData(data.a, true) as Number).toInt()
                }
                return Unit
            }

            6 -> {
                val store = first as SettingStore2
                val state = SettingStore2.readState(store, true) as DataStoreState
                val newData = ContextRunner.runIn(
                    second as CoroutineContext,
                    TransformBlock(28, third as Function2<*, *, *>, state, null)
                )
                val current = state.data
                // The stored dataHash is compared with the data's current hash. If they differ,
                // the data was changed in place after the hash was taken, for example a mutable
                // list that had items added. Null data counts as hash 0.
                if ((current?.hashCode() ?: 0) != state.dataHash) {
                    throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
                }
                // The store is written only when the transform returns data not equal to the old
                // data, so returning an equal object causes no write.
                if (state.data != newData) {
                    store.writeData(newData, true)
                }
                // The new data is returned whether or not it was written.
                return newData
            }

            else -> {
                val fileStore = second as FileStore
                val file = fileStore.file
                try {
                    // use closes the stream even if serialization or sync throws.
                    FileOutputStream(file).use { stream ->
                        fileStore.serializer.writeTo(third, FileStoreStream(stream))
                        // Forces the written bytes to the storage device before the stream closes,
                        // so finishing without an exception means the data has been flushed.
                        stream.fd.sync()
                    }
                } catch (e: FileNotFoundException) {
                    // A file that cannot be opened is rethrown as FileErrors.notFound, carrying
                    // the parent directory path and the original exception.
                    throw FileErrors.notFound(file.parent, e)
                }
                return Unit
            }
        }
    }
}
