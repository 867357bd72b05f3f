/*
 * Collects the parts of a ContentDataModel that the FlowListOperator can extract: mapped packs,
 * pack contents, course, tags, authors, dailies, moments, programs, two extra sets, and the items,
 * states and records mapped from the content items. It hands all of these to a single
 * SyncCoroutine2 bound to the author DAO and its database, then has the operator apply and refresh
 * the packs. Both modes make the same calls in the same order and log different messages. invoke
 * is a suspend function, so it must be called from a coroutine.
 */
package app.cache2

import app.cache.query.AuthorDao2Impl
import app.cache.query.SyncCoroutine2
import app.content2.ContentDataModel
import app.content2.ContentItem
import app.entity.PackEntity
import app.log.Logger2
import androidx.glance.appwidget.protobuf.a1_2

// Stores the content of a ContentDataModel in the database: mode 0 inserts it, any other mode replaces it.
public final class ContentUpdateCoroutine(
    public val mode: Int,
    public val flowListOperator: FlowListOperator,
    public val contentDataModel: ContentDataModel,
    public val contentItems: List<ContentItem>
) {
    public suspend operator fun invoke() {
        val flowListOperator = this.flowListOperator
        val contentDataModel = this.contentDataModel

        if (mode == 0) {
            Logger2.debug("Inserting content")

            val allPacks = contentDataModel.allPacks
            // Packs the mapper returns null for are dropped, so packs can be shorter than
            // allPacks. For example, 5 packs with 1 unmappable give 4 PackEntity rows.
            val list = allPacks.mapNotNull { flowListOperator.packViewMapper.map(it) }
            val packs = list.map { PackEntity(it) }
            val packContents = flowListOperator.findPackContents(contentDataModel)

            val course = flowListOperator.observeCourse(contentDataModel)
            val tags = flowListOperator.findTags(contentDataModel)
            val authors = flowListOperator.findAuthors(contentDataModel)
            val dailies = flowListOperator.findDailies(contentDataModel)
            val moments = flowListOperator.findMoments(contentDataModel)
            val programs = flowListOperator.findPrograms(contentDataModel)
            // The user content mapper can return null. The three lists below then fall back to
            // empty lists, so SyncCoroutine2 never receives null for them.
            val infoModel = flowListOperator.userContentMapper.map(contentItems)
            val extras = flowListOperator.findExtras(contentDataModel)
            val extras2 = flowListOperator.findExtras2(contentDataModel)
            val authorDao2 = flowListOperator.authorDao

            val emptyList = if (infoModel != null) infoModel.items else emptyList()
            val emptyList2 = if (infoModel != null) infoModel.states else emptyList()
            val emptyList3 = if (infoModel != null) infoModel.records else emptyList()

            // This cast requires authorDao to be an AuthorDao2Impl. Any other implementation
            // throws ClassCastException here, before anything is written.
            val authorDaoImpl = authorDao2 as AuthorDao2Impl
            val appDatabase = authorDaoImpl.database
            // The DAO and every gathered list go into one SyncCoroutine2, with null as the last
            // argument. That object is passed together with the DAO's database to a1_2.T0.
            a1_2.T0(SyncCoroutine2(
                    authorDaoImpl,
                    packContents,
                    packs,
                    course,
                    authors,
                    tags,
                    emptyList,
                    emptyList2,
                    emptyList3,
                    dailies,
                    moments,
                    programs,
                    extras,
                    extras2,
                    null
            ), appDatabase)

            // These two calls run only after the call above returns. They take the raw allPacks,
            // not the mapped entities, so packs the mapper dropped still reach them.
            flowListOperator.applyPackChanges(allPacks)
            flowListOperator.refreshPacks(allPacks)
            Logger2.debug("Finished inserting content")
        } else {
            Logger2.debug("Replacing content")

            val packContents = flowListOperator.findPackContents(contentDataModel)
            val allPacks = contentDataModel.allPacks
            val list = allPacks.mapNotNull { flowListOperator.packViewMapper.map(it) }
            val packs = list.map { PackEntity(it) }

            val course = flowListOperator.observeCourse(contentDataModel)
            val tags = flowListOperator.findTags(contentDataModel)
            val authors = flowListOperator.findAuthors(contentDataModel)
            val dailies = flowListOperator.findDailies(contentDataModel)
            val infoModel = flowListOperator.userContentMapper.map(contentItems)
            val moments = flowListOperator.findMoments(contentDataModel)
            val programs = flowListOperator.findPrograms(contentDataModel)
            val extras = flowListOperator.findExtras(contentDataModel)
            val extras2 = flowListOperator.findExtras2(contentDataModel)
            val authorDao2 = flowListOperator.authorDao

            val emptyList = if (infoModel != null) infoModel.items else emptyList()
            val emptyList2 = if (infoModel != null) infoModel.states else emptyList()
            val emptyList3 = if (infoModel != null) infoModel.records else emptyList()

            val authorDaoImpl = authorDao2 as AuthorDao2Impl
            val appDatabase = authorDaoImpl.database
            a1_2.T0(SyncCoroutine2(
                    authorDaoImpl,
                    packs,
                    packContents,
                    course,
                    authors,
                    tags,
                    dailies,
                    emptyList,
                    emptyList2,
                    emptyList3,
                    moments,
                    programs,
                    extras,
                    extras2,
                    null
            ), appDatabase)

            // As in the insert branch, an exception from the write above skips these pack calls
            // and the finishing log line.
            flowListOperator.applyPackChanges(allPacks)
            flowListOperator.refreshPacks(allPacks)
            Logger2.debug("Finished replacing content")
        }
    }
}
