/*
 * Keeps the number of stored downloads within limit, as an Rx mapping step whose kind picks the
 * behaviour. Kind 0 and every kind above 2 trim by however much an incoming count exceeds limit.
 * Kind 1 deletes a file, then zips the selected, downloaded and available background audio into a
 * kind 2 instance. That instance builds the list of ids to keep and syncs both the audio store and
 * the file repository to it.
 */
package app.downloads

import backgroundaudio.BackgroundAudio
import callables.ListCallable
import combiners.Combiner
import app.render2.ItemComparator
import content.CourseFile
import kotlin.coroutines.EmptyCoroutineContext
import lambdas.StoreFunction
import rxfunctions.RxFunction
import suspending.SuspendBlock

class FileCountFunction(val limit: Int, val store: OfflineContentManager, val kind: Int) : Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any): Any {
        return when (kind) {
            0 -> {
                val smartDownloadedFilesCount = input as Int
                // Only the excess is trimmed: with limit 5 and a count of 8, trimDownloads is
                // asked for 3 with no file ids. A count at or below limit completes at once.
                if (smartDownloadedFilesCount > limit) {
                    store.trimDownloads(emptyList(), smartDownloadedFilesCount - limit)
                } else {
                    io.reactivex.rxjava3.core.Completable.complete()
                }
            }

            1 -> {
                val fileDataModelOp = input as pe0.e_2<*>
                // Any value that is not a pe0.c_2 is read as holding a file, which is deleted
                // before the kept-audio list is rebuilt. A pe0.c_2 completes with no work.
                if (fileDataModelOp !is pe0.c_2) {
                    val deleteFile = store.deleteFile(fileDataModelOp.a() as CourseFile)
                    val preferences = store.audioPreferences

                    val selected = when (preferences.kind) {
                        0 -> l20.g_2.j0(EmptyCoroutineContext, SuspendBlock(preferences, null, 27))
                        else -> preferences.observeSelected().t()
                    }

                    val downloaded = preferences.observeDownloaded().t()
                    val available = preferences.observeAvailable().t()
                    val zipped = io.reactivex.rxjava3.core.Single.zip(selected, downloaded, available, Combiner(23))
                    val download = zipped.flatMapCompletable(RxFunctionAdapter(FileCountFunction(limit, store, 2), 10))
                    fw.a.g(deleteFile, download)
                } else {
                    io.reactivex.rxjava3.core.Completable.complete()
                }
            }

            2 -> {
                val files = input as ix.y_2<*, *, *>

                val selectedOp = files.a_2 as pe0.e_2<*>
                val completedDownloads = files.b as List<BackgroundAudio>
                val recentFiles = files.c as List<BackgroundAudio>

                val priorityFiles = completedDownloads.toMutableList()
                // remaining counts only the slots left for favourites. Completed downloads never
                // reduce it; only a present selected item does. With limit 3 and a selected item,
                // two favourites fit.
                var remaining = limit

                val latestFile = selectedOp.b() as BackgroundAudio?

                if (latestFile != null) {
                    priorityFiles.add(latestFile)
                    remaining--
                }

                val favoriteFiles = recentFiles.filter { file -> file.isFavorite }

                // Favourites already in the priority list are matched by id and dropped, so none
                // is kept twice.
                val nonDuplicateFavorites = favoriteFiles.filter { favorite ->
                    priorityFiles.none { currentFile -> currentFile.id == favorite.id }
                }

                // If there are fewer favourites than remaining slots, all are kept unsorted.
                // Otherwise they are sorted with ItemComparator(23) and cut down, so 5 favourites
                // with remaining 2 keep the first 2 after sorting.
                val finalList = if (nonDuplicateFavorites.size < remaining) {
                    priorityFiles + nonDuplicateFavorites
                } else {
                    priorityFiles + nonDuplicateFavorites.sortedWith(ItemComparator(23)).take(remaining)
                }

                // The same key list drives both the audio store work and the repository sync
                // below.
                val categoriesFileIds = finalList.map { file -> "background_audio_${file.category.id}_${file.trackId}" }
                val audioFileStore = store.audioFileStore

                val completable = pw.a(
                    6,
                    io.reactivex.rxjava3.core.Single.defer(ListCallable(2, audioFileStore, categoriesFileIds)),
                    RxFunction(StoreFunction(26, audioFileStore), 15),
                )
                val fileCompletable = store.fileRepository.syncFileIds(categoriesFileIds)

                fw.a.g(completable, fileCompletable)
            }

            else -> {
                // The input pairs temporary file ids with a queue count. A count above limit trims
                // the excess and passes those ids to trimDownloads.
                val pair = input as Pair<List<String>, Int>
                val (tempFiles, queueLimit) = pair

                when {
                    queueLimit > limit -> store.trimDownloads(tempFiles, queueLimit - limit)
                    else -> io.reactivex.rxjava3.core.Completable.complete()
                }
            }
        }
    }

    /**
     * Builds the kind 1 function: delete a file, then rebuild the kept audio list.
     */
    constructor(store: OfflineContentManager, limit: Int) : this(limit, store, 1)
}
