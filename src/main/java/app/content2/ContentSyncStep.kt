/*
 * A function object whose step number picks one stage of the content sync: boolean gates, store
 * lookups, the full reload pipeline, indexing or flag updates. Stages chain by wrapping new
 * ContentSyncStep instances for later steps, so step 1 leads to 6, and 6 leads to 7 and 8. The
 * manager's isSyncing flag is state they share: steps 0 and 3 read it and step 6 sets it. Each
 * step casts param to the type it expects, so a mismatched step and input throws
 * ClassCastException.
 */
package app.content2

import adapters.ContentAction
import adapters.FunctionAdapter
import combiners.TripleCombiner
import defaults.DefaultSupplier
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import results.ResultSupplier
import state.ContentState

/**
 * One step of the content sync, chosen by [step].
 */
class ContentSyncStep(
    val manager: PackContentRepository,
    val step: Int,
) : (Any?) -> Any? {
    /**
     * Returns Any?, so callers must cast. Any step not listed, such as 14 or a negative one, falls
     * to the else branch, which expects a ContentItem.
     */
    override fun invoke(param: Any?): Any? = when (step) {
        // True only when the input is true and no sync is running. For example, true with
        // isSyncing set gives false.
        0 -> (param as Boolean) && !manager.isSyncing
        // A false input gives a Single of false without touching the store.
        1 -> if (param as Boolean) {
            // The observed pack count goes to step 6, which picks between the update sync and a
            // full reload.
            val countSync = manager.packDataStore.observePackCount().t().flatMapCompletable(FunctionAdapter(27, ContentSyncStep(manager, 6)))
            // Deferred, so the supplier runs only after the count-driven sync completes.
            countSync.andThen(io.reactivex.rxjava3.core.Single.defer(DefaultSupplier(19)))
        }
        else io.reactivex.rxjava3.core.Single.just(false)
        2 -> {
            // An empty Optional or a null id makes the lookup use an empty id.
            manager.packDataStore.findItem((param as Optional2<ContentItem?>).getOrNull()?.id.orEmpty())
        }
        3 -> {
            if (param as Boolean) {
                if (manager.isSyncing) {
                    // While a sync is running, this waits on the loading signal instead of
                    // starting a second sync.
                    io.reactivex.rxjava3.core.Completable.fromSingle(manager.packDataStore.observeLoading().t())
                } else {
                    manager.syncContentUpdates()
                }
            } else {
                // A false input completes at once.
                io.reactivex.rxjava3.core.Completable.complete()
            }
        }

            // Looks up stored items by the ids of the given list.
            4 -> manager.packDataStore.findByIds((param as List<ContentItem>).map { it.id })

            // A count of 0 takes the update path. Any other count runs the full reload below.
            6 -> (param as Int).let { if(it == 0) manager.syncContentUpdates()
                else {
                    // Set before the loads start, so steps 0 and 3 see a sync in progress. This
                    // branch never resets it.
                    manager.isSyncing = true
                    // Loads courses, content and modules together. The zip fails if any one source
                    // fails.
                    val zipped = io.reactivex.rxjava3.core.Single.zip(manager.coursesSource.load(), manager.contentSource.load(),
                        manager.modulesSource.load(), TripleCombiner(25))
                    val saved = zipped.flatMapCompletable(FunctionAdapter(28, ContentSyncStep(manager, 7)))
                    // Deferred, so the last-update stream is subscribed only after saving
                    // completes.
                    val updates: io.reactivex.rxjava3.core.Flowable<Any?> = saved.andThen(io.reactivex.rxjava3.core.Flowable.defer { UpdateAllContentTask(manager, 1).call() as org.reactivestreams.Publisher<*> })
                    // ContentState.latest() becomes Success when present and Empty otherwise.
                    val lastUpdate = updates.s(ContentState.latest()?.let { Success(it) } ?: Empty)
                    // Each update value is passed to step 8.
                    val applied = lastUpdate.flatMapCompletable(FunctionAdapter(29, ContentSyncStep(manager, 8)))
                    pw.a(1, applied, SyncFinishedAction(manager, 0))
                } }
        // Destructures in zip order: courses, content data, modules. Swapping the order breaks the
        // casts.
        7 -> (param as Triple<*, *, *>)
                .let { (courses, data, modules) ->
                    manager.packDataStore.saveContent(data as ContentDataModel,
                        courses as List<*>)
                        .d(pw.h_2(ContentAction(4, manager, modules as List<*>), 0))
                        .andThen(io.reactivex.rxjava3.core.Completable.defer { UpdateAllContentTask(manager, 3).call() as io.reactivex.rxjava3.core.CompletableSource }) }
        // Deferred, so AddItemCallable runs on each subscription rather than when the step is
        // built.
        8 -> {
            io.reactivex.rxjava3.core.Completable.defer { AddItemCallable(manager, param as Optional2<ContentItem?>, 0).call() as io.reactivex.rxjava3.core.CompletableSource }
        }
        // Steps 5, 9 and 10 all index the given list in the same way.
        5 -> manager.packIndex.index(param as List<*>)
        9, 10 -> manager.packIndex.index(param as List<*>)
        // Updates the stored content, then sets the all-courses-loaded flag through task step 4,
        // then emits a result built from the same content data.
        11 -> (param as ContentData).let { contentData -> manager.packDataStore.updateContent(contentData.content,
            contentData.contentInfo)
            .d(pw.h_2(ContentAction(5, manager, contentData), 0))
            .andThen(io.reactivex.rxjava3.core.Completable.defer { UpdateAllContentTask(manager, 4).call() as io.reactivex.rxjava3.core.CompletableSource })
            .let { it.andThen(io.reactivex.rxjava3.core.Single.defer(ResultSupplier(9, contentData))) } }
        // Like step 8, but uses variant 1 of AddItemCallable.
        12 -> {
            io.reactivex.rxjava3.core.Completable.defer { AddItemCallable(manager, param as Optional2<ContentItem?>, 1).call() as io.reactivex.rxjava3.core.CompletableSource }
        }

        13 -> (param as Pair<*, *>).let { (cachedCourseAttach, loadedCourse) ->
                val attached = cachedCourseAttach as Boolean
                val loaded = loadedCourse as Boolean
                var completable: io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.complete()
                // Only a course that loaded but is not yet attached marks the intro pack
                // completed. For example, (false, true) writes true and (true, true) writes
                // nothing.
                if (!attached && loaded) {
                completable = manager.introPackCompletedCache.add(true)
            }
                // The combined flags stream starts only after that write finishes.
                completable.andThen(io.reactivex.rxjava3.core.Flowable.defer { CombineFlagsCallable(loaded, attached).call() as org.reactivestreams.Publisher<*> })
        }

        else -> param.let { val from = (it as ContentItem)
            // Default branch: a miss in the pack index yields Empty.
            val pack = manager.packIndex.lookup(from)
                pack?.let { Success(it) } ?: Empty }
    }

}
