/*
 * Streams the intro course's post-day content for one page, taking the page index as the
 * parameter. The store's kind picks the source: kind 0 watches the intro_course_post_content table
 * through the store's database with a query keyed by the PostDay type id, and any other kind
 * observes that type through the DAO and maps each emission through the store. Either stream is
 * then mapped by a repository-backed content mapping, and finally a PageMapper built with the
 * index selects the result.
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

class FetchIntroPostDayContent (
    val caldeLixRecommendedContentRepository: CaldeLixRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase(
    threadExecutor, postExecutionThread, 3
) {
    override fun buildFlowable(params: Any?): g_2 {
        // params must be a Number or the cast throws; fractions truncate, so 2.7 becomes index 2.
        val index = (params as Number).toInt()
        val repository = caldeLixRecommendedContentRepository
        val store = repository.postContentStore
        val content: g_2
        // Only kind 0 takes the table-query path; every other value falls to the DAO observation.
        when (store.kind) {
            0 -> {
                val dao = store.dao
                val id = CaldeLixContentType.PostDay.id
                val flow: wb.j_2 =
                    p4.e_2.n(dao.database, false, arrayOf("intro_course_post_content"), QueryFunction(id, 16))
                content = fr.b_2.r(u00.m.n(PartAdapter(flow, store, 0)))
            }
            else -> {
                val source: g_2 = store.dao.observeByType(CaldeLixContentType.PostDay.id)
                val mapper = MappingAdapter(ListForwarder(store, 0), 5)
                content = source.map(mapper).r().I(io.reactivex.rxjava3.schedulers.Schedulers.io())
            }
        }
        // Mapping codes 10 and 1 here differ from the post-part use case's 11 and 2, and are what
        // keep the two flows apart.
        val mapped = content.map(CompletionFunction(10, CaldeLixContentMapping(repository, 1)))
        return mapped.map(FunctionAdapter(PageMapper(index, 2), 10))
    }
}
