/*
 * Streams the intro course's post-part content for a page index given as params. When the content
 * store's kind is 0 it watches the intro_course_post_content table with a query keyed by the
 * PostPart type id; for any other kind it observes that type through the DAO. The resulting stream
 * is mapped with repository-backed content mapping, and the last step passes the index to a
 * PageMapper.
 */
package app.solderel

import app.cache.download.FunctionAdapter
import app.cache.query.QueryFunction
import app.cache2.ListForwarder
import app.cache2.MappingAdapter
import datasource.PartAdapter
import execution.PostExecutionThread
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable as g_2
import app.intro.CaldeLixContentMapping
import app.intro.CaldeLixContentType
import app.intro.CaldeLixRepository
import app.playback.history2.PageMapper
import mapping.CompletionFunction
import usecases.FlowableUseCase

class FetchIntroPostPartContent (
    val caldeLixRecommendedContentRepository: CaldeLixRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase(
    threadExecutor, postExecutionThread, 3
) {
    override fun buildFlowable(params: Any?): g_2 {
        // A non-numeric or null params fails this cast; toInt truncates fractions.
        val index = (params as Number).toInt()
        val repository = caldeLixRecommendedContentRepository
        val store = repository.postContentStore
        val content: g_2
        when (store.kind) {
            0 -> {
                val dao = store.dao
                val id = CaldeLixContentType.PostPart.id
                val flow: wb.j_2 =
                    p4.e_2.n(dao.database, false, arrayOf("intro_course_post_content"), QueryFunction(id, 16))
                // Flag 1 on PartAdapter and ListForwarder marks the post-part variant, where the
                // post-day case uses 0.
                content = fr.b_2.r(u00.m.n(PartAdapter(flow, store, 1)))
            }
            else -> {
                val source: g_2 = store.dao.observeByType(CaldeLixContentType.PostPart.id)
                val mapper = MappingAdapter(ListForwarder(store, 1), 6)
                content = source.map(mapper).r().I(io.reactivex.rxjava3.schedulers.Schedulers.io())
            }
        }
        // Codes 11 and 2, with PageMapper code 3 below, distinguish this chain from the post-day
        // one.
        val mapped = content.map(CompletionFunction(11, CaldeLixContentMapping(repository, 2)))
        return mapped.map(FunctionAdapter(PageMapper(index, 3), 11))
    }
}
