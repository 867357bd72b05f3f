/*
 * Describes storage for a program tree made of programs, authors, parts, recommended contents,
 * units, items and completion screens. Its default methods flatten a tree into per-table lists and
 * write them parent first, either through the blocking insert methods or the suspending save
 * methods. The companion works in the other direction: it groups loaded parts by program and
 * rebuilds one program with position-sorted children and completion screens looked up by level and
 * id. Read methods return untyped Flow or RxJava Flowable streams.
 */
package app.cache.query

import app.entity.CourseLevel
import app.entity.AuthorProgramEntity as ProgramAuthorEntity
import app.entity.ProgramCompletionScreenEntity
import app.entity.ProgramEntity
import app.entity.ProgramPartEntity
import app.entity.ProgramPartRecommendedContentEntity
import app.entity.ProgramUnitEntity
import app.entity.ProgramUnitItemEntity
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow

interface ProgramRepository {

    // ─── REFRESH: Ganzen Baum speichern ────────────────────────────

    /**
     * Speichert einen kompletten Baum.
     * Reihenfolge: Programme → Autoren → Parts → Empfehlungen → Units → Items → CompletionScreens.
     */
    fun saveProgramTree(programs: List<ProgramEntity>) {
        // 1. Programme
        insertPrograms(programs)

        // 2. Autoren
        insertAuthors(programs.flatMap { it.authors })

        // 3. Parts
        insertParts(programs.flatMap { it.parts })

        // 4. Empfohlene Inhalte der Parts
        insertRecommendedContents(programs.flatMap { p -> p.parts.flatMap { it.recommendedContents } })

        // 5. Units
        insertUnits(programs.flatMap { p -> p.parts.flatMap { it.units } })

        // 6. Items
        insertItems(programs.flatMap { p -> p.parts.flatMap { pp -> pp.units.flatMap { it.items.filterIsInstance<ProgramUnitItemEntity>() } } })

        // 7. CompletionScreens (level-übergreifend)
        val programCs = programs.mapNotNull { it.completionScreen }
        // Screens can hang on a program, part or unit, and mapNotNull skips nodes without one. For
        // example, 2 programs with a screen, 3 parts without one and 1 unit with one yield 3
        // screens.
        val partCs = programs.flatMap { p -> p.parts.mapNotNull { it.completionScreen } }
        val unitCs = programs.flatMap { p -> p.parts.flatMap { pp -> pp.units.mapNotNull { it.completionScreen } } }
        // All three levels go into one call, ordered as program screens, then part screens, then
        // unit screens.
        insertCompletionScreens(programCs + partCs + unitCs)
    }

    /** Wie [saveProgramTree], aber über die suspendierenden Einfüge-Methoden. */
    suspend fun storeProgramTree(programs: List<ProgramEntity>) {
        savePrograms(programs)
        saveAuthors(programs.flatMap { it.authors })
        // Parts and units are flattened once and reused for the later levels.
        val parts = programs.flatMap { it.parts }
        saveParts(parts)
        saveRecommendedContents(parts.flatMap { it.recommendedContents })
        val units = parts.flatMap { it.units }
        saveUnits(units)
        // Only items that are ProgramUnitItemEntity are saved, and any other item type is dropped.
        saveItems(units.flatMap { it.items.filterIsInstance<ProgramUnitItemEntity>() })

        val programCs = programs.mapNotNull { it.completionScreen }
        val partCs = parts.mapNotNull { it.completionScreen }
        val unitCs = units.mapNotNull { it.completionScreen }
        // This is the same three-level concatenation as in saveProgramTree.
        saveCompletionScreens(programCs + partCs + unitCs)
    }

    // ─── ATOMIC TRANSACTIONS ───────────────────────────────────────

    suspend fun clearAndSave(programs: List<ProgramEntity>) {
        // Both clears must come before the store; in the reverse order they would delete the
        // programs and screens that were just written.
        clearPrograms()
        clearCompletionScreens()
        storeProgramTree(programs)
    }

    // ─── EINFÜGEN ──────────────────────────────────────────────────

    fun insertPrograms(programs: List<ProgramEntity>)

    fun insertAuthors(authors: List<ProgramAuthorEntity>)

    fun insertParts(parts: List<ProgramPartEntity>)

    fun insertRecommendedContents(contents: List<ProgramPartRecommendedContentEntity>)

    fun insertUnits(units: List<ProgramUnitEntity>)

    fun insertItems(items: List<ProgramUnitItemEntity>)

    fun insertCompletionScreens(screens: List<ProgramCompletionScreenEntity>)

    suspend fun savePrograms(programs: List<ProgramEntity>)

    suspend fun saveAuthors(authors: List<ProgramAuthorEntity>)

    suspend fun saveParts(parts: List<ProgramPartEntity>)

    suspend fun saveRecommendedContents(contents: List<ProgramPartRecommendedContentEntity>)

    suspend fun saveUnits(units: List<ProgramUnitEntity>)

    suspend fun saveItems(items: List<ProgramUnitItemEntity>)

    suspend fun saveCompletionScreens(screens: List<ProgramCompletionScreenEntity>)

    // ─── CLEANUP ──────────────────────────────────────────────────

    suspend fun clearPrograms()

    suspend fun clearCompletionScreens()

    // ─── LADEN ─────────────────────────────────────────────────────

    fun loadProgramById(id: String): Flow<*>

    fun observeFavorites(): Flow<*>

    fun observeProgramById(id: String): Flow<*>

    fun observeProgramsByType(type: String): Flow<*>

    fun observeRecent(): Flow<*>

    fun observePartsByProgram(programId: String): Flow<*>

    fun observeAllPrograms(): Flow<*>

    fun observeAuthors(type: String): Flow<*>

    fun observeGroups(): Flow<*>

    fun observeParts(): Flow<*>

    fun observeItems(): Flow<*>

    fun observeAllGroups(type: String): Flow<*>

    fun allPlaylists(): Flowable<*>

    fun observeItemsOfPart(): Flowable<*>

    fun observeGroupsOfPart(): Flowable<*>

    fun observeAllItems(type: String): Flowable<*>

    fun observeLatestPrograms(): Flowable<*>

    fun observeItemsByPart(partId: String): Flowable<*>

    fun observeAllParts(authorId: String): Flowable<*>

    fun observeProgramsByGroup(authorId: String): Flowable<*>

    fun loadAllPrograms(): Flowable<*>

    fun observeProgramsByAuthor(authorId: String): Flowable<*>

    fun observeUnitsByPart(partId: String): Flowable<*>

    fun observeUnits(): Flowable<*>

    companion object {
        /** Hängt die empfohlenen Inhalte an ihre Parts und gruppiert die Parts nach Programm. */
        @JvmStatic
        fun groupPartsByProgram(
            parts: List<ProgramPartEntity>,
            recommendedContents: List<ProgramPartRecommendedContentEntity>,
        ): LinkedHashMap<String, MutableList<ProgramPartEntity>> {
            // Indexes recommended contents by programPartId while keeping their input order within
            // each part.
            val contentsByPart = recommendedContents.groupByTo(LinkedHashMap()) { it.programPartId }
            // Each part is copied with its contents (an empty list if it has none) and then
            // grouped by programId in first-seen order. For example, parts A(p1), B(p2), C(p1)
            // give {p1=[A,C], p2=[B]}, and no sorting happens here.
            return parts
                .map { part -> part.copy(recommendedContents = contentsByPart[part.id] ?: emptyList()) }
                .groupByTo(LinkedHashMap()) { it.programId }
        }

        /** Setzt ein Programm mit seinen Parts, Units, Items und CompletionScreens zusammen. */
        @JvmStatic
        fun mergeProgram(m: ProgramEntity,
                         partsMap: Map<String, List<ProgramPartEntity>>,
                         unitsMap: Map<String, List<ProgramUnitEntity>>,
                         itemsMap: Map<String, List<ProgramUnitItemEntity>>,
                         completionMap: Map<Pair<CourseLevel, String>, ProgramCompletionScreenEntity?>
        ): ProgramEntity {
            // Parts, units and items are each sorted by position. Each part gets its Part-level
            // screen and each unit its Unit-level screen, while a missing map entry gives an empty
            // list or a null screen.
            val parts2 = (partsMap[m.id] ?: emptyList()).sortedBy { it.position }.map { t ->
                t.copy(
                    completionScreen = completionMap[CourseLevel.Part to t.id],
                    units = (unitsMap[t.id] ?: emptyList()).sortedBy { it.position }.map { p ->
                        p.copy(
                            completionScreen = completionMap[CourseLevel.Unit to p.id],
                            items = (itemsMap[p.id] ?: emptyList()).sortedBy { it.position }
                        )
                    }
                )
            }
            // Keys pair a level with an id, so screens from all three levels share one map without
            // id clashes.
            return m.copy(
                completionScreen = completionMap[CourseLevel.Program to m.id],
                parts = parts2
            )
        }
    }
}
