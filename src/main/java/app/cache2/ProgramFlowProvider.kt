package app.cache2

import app.cache.query.ProgramRepository
import app.mapper.EntityMapper2
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable

/**
 * Builds the program list stream: kind 0 combines the coroutine-based queries,
 * any other kind combines the Rx-based ones.
 */
class ProgramFlowProvider(
    val programDao: ProgramRepository,
    val entityMapper: EntityMapper2,
    val kind: Int,
) {
    /**
     * Both branches emit nothing until every combined source has emitted at least once.
     */
    fun createFlow(): Flowable<*> = when (kind) {
        0 -> {
            val latestPrograms = programDao.observeLatestPrograms()
            // Programs and parts are merged first, so the outer combine takes five sources.
            val programsWithParts = combine(
                programDao.observeAllPrograms(),
                programDao.observeAllParts(),
                programDao::merge,
            )
            val items = programDao.observeItems().map { it.toModel() }
            val groups = programDao.observeAllGroups().map { it.toModel() }
            val allItems = programDao.observeAllItems().map { it.toModel() }
            // distinctUntilChanged sits before mapping, so an unchanged list is not mapped or
            // emitted again when any source re-emits.
            combine(
                latestPrograms,
                programsWithParts,
                items,
                groups,
                allItems,
                programDao::toProgramList,
            ).distinctUntilChanged()
                .map { entityMapper.toModel(it) }
                .asFlowable()
        }

        else -> {
            val recentPrograms = programDao.observeRecent()
            // combineLatest re-merges on each emission of either source, using the latest value of
            // the other.
            val groupsWithPrograms = Flowable.combineLatest(
                programDao.observeGroups(),
                programDao.observeAllPrograms2(),
                programDao::merge,
            )
            val authors = programDao.observeAuthors().map { it.toModel() }
            val favorites = programDao.observeFavorites().map { it.toModel() }
            val parts = programDao.observeParts().map { it.toModel() }
            Flowable.combineLatest(
                recentPrograms,
                groupsWithPrograms,
                authors,
                favorites,
                parts,
                programDao::toProgramList,
            ).distinctUntilChanged()
                .map { entityMapper.toModel(it) }
        }
    }
}
