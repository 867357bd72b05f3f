/*
 * Streams the related packs of the intro course; params is not read. Both branches watch the
 * intro_course_related_pack table through the post-content store's database, but the store's kind
 * decides how. Kind 0 wraps a query built with code 19 in an IndexedFlowCollector. Any other kind
 * builds the query with code 14, wraps it in IndexedFlow, converts it to a Flowable on the
 * database's own coroutine context and maps each item with PackMapper. The chosen stream ends with
 * a TaggedFunction that holds this use case.
 */
package app.solderel

import app.cache.download.FunctionAdapter
import app.content2.PackContentRepository
import app.cache.query.DatabaseQueryFunction2
import app.cache.query.IndexedFlow
import app.cache2.IndexedFlowCollector
import app.cache2.MappingAdapter
import app.cache2.PackMapper
import execution.PostExecutionThread
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable as g_2
import app.intro.CaldeLixRepository
import kotlin.coroutines.CoroutineContext
import app.auth3.TaggedFunction
import usecases.FlowableUseCase

class FetchIntroRelatedPack(
    val caldeLixRecommendedContentRepository: CaldeLixRepository,
    val contentRepository: PackContentRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase(threadExecutor, postExecutionThread, 2) {
    override fun buildFlowable(params: Any?): g_2 {
        val store = caldeLixRecommendedContentRepository.postContentStore
        val relatedPacks: g_2
        // Kind 0 uses query code 19; every other kind uses code 14 and a different wrapping path.
        when (store.kind) {
            0 -> {
                val flow: wb.j_2 = p4.e_2.n(
                    store.dao.database, false, arrayOf("intro_course_related_pack"), DatabaseQueryFunction2(19)
                )
                relatedPacks = fr.b_2.r(u00.m.n(IndexedFlowCollector(flow, 1)))
            }
            else -> {
                val database: ub.u_2 = store.dao.database
                val tableNames = arrayOf("intro_course_related_pack")
                val block = DatabaseQueryFunction2(14)
                val flow: wb.j_2 = p4.e_2.n(database, false, tableNames, block)
                val indexedFlow = IndexedFlow(flow, 29)
                // The coroutine context is taken from the same database the query runs against, so
                // the conversion below follows that database's context.
                val context: CoroutineContext = database.n()
                val source: g_2 = f4.d_2.e(a10.e_2(0, context, indexedFlow), "toFlowable(...)")
                relatedPacks = source.map(MappingAdapter(PackMapper(8), 4)).r().I(io.reactivex.rxjava3.schedulers.Schedulers.io())
            }
        }
        // The closing function receives this instance, so it can reach the use case's
        // repositories.
        return relatedPacks.J(FunctionAdapter(TaggedFunction(11, this), 12))
    }
}
