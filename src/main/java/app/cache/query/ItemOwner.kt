/*
 * Writes course, pack and author data into the owner's `database` and builds view objects from
 * what it reads back. The static helpers take the owner `j` explicitly and run a fixed order of
 * writes: some go through the owner's own insert and merge methods, and others run inside `T0` or
 * `U0` blocks on `database`. The pack helpers derive a master-pack flag and pack–course join rows
 * before writing. `groupCoursesByPack` attaches course views to their packs in memory. The two
 * delete methods chain an observation of course details into a deletion.
 */
package app.cache.query

import androidx.glance.appwidget.protobuf.T0
import androidx.glance.appwidget.protobuf.U0
import app.entity.AudioEntity
import app.entity.AudioExtensionCEntity
import app.entity.AudioExtensionEntity
import app.entity.AudioPlaybackProgressEntity
import app.entity.AuthorEntity
import app.entity.BucketCourseEntity
import app.entity.CourseBackupDailyDataEntity
import app.entity.CourseEntity
import app.entity.CourseEntryEntity
import app.entity.CourseFavoriteEntity
import app.entity.CourseLegacyPackEntity
import app.entity.CourseMoreInfoEntity
import app.entity.CoursePackCourseEntity
import app.entity.CoursePackEntity
import app.entity.CourseViewEntity
import app.entity.EphemeralCourseViewData
import app.entity.PackCourseViewData
import app.entity.PackEntity
import app.entity.PackViewEntity
import app.entity.UserKind

/**
 * Facilitates performing database queries and updates through a
 * few interfaces.
 */
abstract class ItemOwner :
    TopAgendaWidgetAdapter(),
    MediaDetailsAdapter,
    Filter,
    ExperimentDataSource,
    ProgramMapper {

    /**
     * Each helper is a plain function of its arguments, and the owner is passed in as `j` so it
     * can be called statically.
     */
    companion object {
        @JvmStatic
        suspend fun saveCourseData(
            j: ItemOwner,
            n: ArrayList<AudioEntity>,
            o: ArrayList<AudioPlaybackProgressEntity>,
            s: ArrayList<CourseEntryEntity>,
            t: ArrayList<CourseFavoriteEntity>,
            u: ArrayList<CourseMoreInfoEntity>,
            m: ArrayList<CourseLegacyPackEntity>,
            v: ArrayList<BucketCourseEntity>,
            k: List<EphemeralCourseViewData>,
            l: List<CourseEntity>,
            p: List<CoursePackEntity>,
            q: List<CoursePackCourseEntity>,
            r: List<CourseBackupDailyDataEntity>,
            a: CourseEntryEntity?
        ) {
            // Legacy packs and ephemeral courses are written before entry `a`, audios, progress
            // and courses.
            j.insertCourseLegacyPacks(m)
            j.insertEphemeralCourses(k)
            // Entry `a` is inserted, and if at least one course with its id exists, that course's
            // audios are moved, all in one `T0` block.
            if (a != null) {
                j.database.T0 {
                    j.database.insert(a)
                    val courseId = listOf(a.id)
                    if (j.database.getCoursesCount(courseId) > 0) {
                        j.database.moveAudios(courseId)
                    }
                }
            }
            // Progress rows are only inserted, but audios and courses go through deleteAndInsert,
            // each in its own block.
            j.database.T0 { j.database.insert(o) }
            j.database.T0 { j.database.deleteAndInsert(n) }
            j.database.T0 { j.database.deleteAndInsert(l) }
            j.insertCourseEntries(s)
            j.insertCourseFavorites(t, UserKind.Internal)
            j.insertCourseMoreInfo(u)
            j.insertBucketCourses(v)
            // Merging runs last, after `insertCourseEntries(s)` has stored the entries.
            j.mergeCourseEntries(p, q, r)
        }

        @JvmStatic
        suspend fun processPacks(j: ItemOwner, k: List<PackEntity>) {
            // Packs referenced as a parent by another pack are master packs
            val c = k.mapNotNull { it.parentId }.distinct()
            // Example: packs A (no parent), B (parent A) and C (parent A) give c = [A], so only A
            // gets isMasterPack = true.
            val t = k.map { it.copy(isMasterPack = it.id in c) }

            // Packs are replaced before their join rows are built and written below.
            j.database.U0(false, true) {
                j.database.deleteAndInsert(t)
            }

            val o = k.flatMap { pack ->
                pack.courses.mapIndexed { a, course ->
                    val courseId = course.id
                    // A course is primary for this pack only when its primaryPackId equals the
                    // pack id.
                    val isPrimary = course.primaryPackId == pack.id
                    // The course's own number in the pack wins over its list position
                    CoursePackCourseEntity(course.numberInPack ?: a, courseId, pack.id, isPrimary)
                }
            }

            j.database.U0(false, true) {
                j.database.deleteAndInsert(o)
            }

            // Authors are read from the flagged copies `t`, which differ from `k` only in
            // isMasterPack.
            val i = t.flatMap { it.authors }
            j.database.T0 {
                j.database.insertAuthors(i)
            }
        }

        @JvmStatic
        fun groupCoursesByPack(
            packs: List<PackViewEntity>,
            courses: List<PackCourseViewData>
        ): ArrayList<PackViewEntity> {
            // Each pack is copied with the courses whose packId matches its id, keeping pack order
            // and course order. A pack with no matches gets an empty list, and courses matching no
            // pack are dropped. The cost is packs × courses filter checks.
            return packs.mapTo(ArrayList(packs.size)) { pack ->
                pack.copy(
                    courses = courses
                        .filter { it.packId == pack.id }
                        .map { course ->
                            CourseViewEntity.fromPackCourse(course, pack.isCaldeLixPack)
                        }
                )
            }
        }

        @JvmStatic
        suspend fun saveAuthorData(
            j: ItemOwner,
            m: ArrayList<AuthorEntity>,
            n: ArrayList<AudioPlaybackProgressEntity>,
            o: ArrayList<CourseEntryEntity>,
            s: ArrayList<CourseFavoriteEntity>,
            t: ArrayList<AudioPlaybackProgressEntity>,
            u: ArrayList<AudioExtensionCEntity>,
            v: ArrayList<AudioExtensionEntity>,
            k: List<EphemeralCourseViewData>,
            list: List<CoursePackEntity>,
            l: List<CoursePackEntity>,
            p: List<CoursePackCourseEntity>,
            q: List<CourseBackupDailyDataEntity>,
            a: CourseEntryEntity?
        ) {
            // Course packs from `list` are inserted first, before entry `a` and the merge that
            // uses `l`.
            j.database.T0 { j.database.insertCoursePacks(list) }

            if (a != null) {
                j.database.T0 {
                    j.database.insert(a)
                    val courseId = listOf(a.id)
                    if (j.database.getCoursesCount(courseId) > 0) {
                        j.database.moveAudios(courseId)
                    }
                }
            }

            j.database.T0 { j.database.insert(n) }
            // Entries from `o` are stored before `mergeCourseEntries` runs further down.
            j.insertCourseEntries(o)
            j.database.T0 { j.database.upsertAllExamplesA(m) }
            j.database.T0 { j.database.upsertAllCoursesA(k) }
            // Merging follows the entry insert and the example and course upserts, and comes
            // before favorites and the remaining upserts.
            j.mergeCourseEntries(l, p, q)
            j.insertCourseFavorites(s, UserKind.Internal)
            j.database.T0 { j.database.upsertAllPostsWithAuthorRelations(t) }
            j.database.T0 { j.database.upsertAllExamplesC(v) }
            j.database.T0 { j.database.upsertAllHeads(u) }
        }

        @JvmStatic
        suspend fun dedupeAndSaveCourses(j: ItemOwner, k: List<PackEntity>) {
            // All packs are deleted before the rebuild, so packs missing from `k` do not remain.
            // The steps after this match `processPacks`.
            j.database.U0(false, true) {
                j.database.deleteAllPacks()
            }

            // Packs referenced as a parent by another pack are master packs
            val c = k.mapNotNull { it.parentId }.distinct()
            val t = k.map { it.copy(isMasterPack = it.id in c) }

            j.database.U0(false, true) {
                j.database.deleteAndInsert(t)
            }

            val o = k.flatMap { pack ->
                pack.courses.mapIndexed { a, course ->
                    val courseId = course.id
                    val isPrimary = course.primaryPackId == pack.id
                    // The course's own number in the pack wins over its list position
                    CoursePackCourseEntity(course.numberInPack ?: a, courseId, pack.id, isPrimary)
                }
            }

            j.database.U0(false, true) {
                j.database.deleteAndInsert(o)
            }

            // Unlike `processPacks`, authors are taken from the input `k`, not from the flagged
            // copies.
            val i = k.flatMap { it.authors }
            j.database.T0 {
                j.database.insertAuthors(i)
            }
        }
    }

    /**
     * Observes details for the single id, then deletes their course entries inside
     * `flatMapCompletable`, so the caller gets back a Completable.
     */
    fun deleteCourseById(id: String) =
        observeCourseDetails(listOf(id))
            .s(emptyList())
            .flatMapCompletable { deleteCourseEntries(it) }

    /**
     * Follows the same chain as `deleteCourseById`, but calls `deleteAuthors` on the emitted
     * details.
     */
    fun deleteAuthorsById(id: String) =
        observeCourseDetails(listOf(id))
            .s(emptyList())
            .flatMapCompletable { deleteAuthors(it) }
}
