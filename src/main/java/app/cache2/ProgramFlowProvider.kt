/*
 * Produces a stream of program models by joining five DAO streams: programs, parts merged with
 * recommended contents, units grouped by part id, items grouped by unit id, and completion screens
 * keyed by owner type and id. On each new emission from any source, the latest values are
 * recombined and every program is assembled by `ProgramRepository.mergeProgram`. Results equal to
 * the previous ones are suppressed before mapping. Both kinds follow this same path; only the
 * operator set differs.
 */
package app.cache2

import app.cache.query.ProgramRepository
import app.entity.CourseLevel
import app.entity.ProgramCompletionScreenEntity
import app.entity.ProgramEntity
import app.entity.ProgramPartEntity
import app.entity.ProgramUnitEntity
import app.entity.ProgramUnitItemEntity
import app.mapper.EntityMapper2
import app.program.ProgramDataModel
import dao.ProgramDao
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.asFlowable

/**
 * Builds the program list stream: kind 0 combines the coroutine-based queries,
 * any other kind combines the Rx-based ones.
 */
class ProgramFlowProvider(
    val programDao: ProgramDao,
    val entityMapper: EntityMapper2,
    val kind: Int,
) {
    fun createFlow(): Flowable<List<ProgramDataModel>> = when (kind) {
        0 -> {
            // `asFlow` turns each DAO publisher into a Flow, so the coroutine `combine` can be
            // used.
            val latestPrograms = programDao.observePrograms().asFlow()
            // Parts and their recommended contents are merged first, so the outer combine takes
            // five sources.
            val programsWithParts = combine(
                programDao.observeParts().asFlow(),
                programDao.observeRecommendedContents().asFlow(),
                ProgramRepository::groupPartsByProgram,
            )
            // `groupBy` keeps units in the order the DAO emitted them within each part id.
            val units = programDao.observeUnits().asFlow().map { it.groupBy { unit -> unit.programPartId } }
            val items = programDao.observeItems().asFlow().map { it.groupBy { item -> item.programUnitId } }
            val screens = programDao.observeCompletionScreens().asFlow().map { it.byOwner() }
            // Nothing is emitted until all five sources have produced at least one value; after
            // that, any single source change rebuilds the whole program list.
            combine(
                latestPrograms,
                programsWithParts,
                units,
                items,
                screens,
                ::toProgramList,
            ).distinctUntilChanged()
                .map { it.map { program -> entityMapper.toModel(program) as ProgramDataModel } }
                .asFlowable()
        }

        else -> {
            val recentPrograms = programDao.observePrograms()
            val programsWithParts = Flowable.combineLatest(
                programDao.observeParts(),
                programDao.observeRecommendedContents(),
                ProgramRepository::groupPartsByProgram,
            )
            val units = programDao.observeUnits().map { it.groupBy { unit -> unit.programPartId } }
            val items = programDao.observeItems().map { it.groupBy { item -> item.programUnitId } }
            val screens = programDao.observeCompletionScreens().map { it.byOwner() }
            // `combineLatest` has the same wait-for-all-sources rule as the coroutine `combine`
            // above.
            Flowable.combineLatest(
                recentPrograms,
                programsWithParts,
                units,
                items,
                screens,
                ::toProgramList,
            ).distinctUntilChanged()
                .map { it.map { program -> entityMapper.toModel(program) as ProgramDataModel } }
        }
    }

    // Each program with its parts, units, items and completion screens.
    private fun toProgramList(
        programs: List<ProgramEntity>,
        partsByProgram: Map<String, List<ProgramPartEntity>>,
        unitsByPart: Map<String, List<ProgramUnitEntity>>,
        itemsByUnit: Map<String, List<ProgramUnitItemEntity>>,
        screens: Map<Pair<CourseLevel, String>, ProgramCompletionScreenEntity?>,
    ): List<ProgramEntity> = programs.map { ProgramRepository.mergeProgram(it, partsByProgram, unitsByPart, itemsByUnit, screens) }

    /**
     * If two screens share the same owner type and owner id, `associateBy` keeps the last one in
     * list order.
     */
    private fun List<ProgramCompletionScreenEntity>.byOwner(): Map<Pair<CourseLevel, String>, ProgramCompletionScreenEntity?> =
        associateBy { it.ownerType to it.ownerId }
}
