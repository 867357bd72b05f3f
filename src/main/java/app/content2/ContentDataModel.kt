/*
 * Holds one content snapshot as a list per content kind. Step 7 of the content sync passes it,
 * with the loaded courses, to the pack store to save.
 */
package app.content2

import app.author.AuthorDetailsEntity
import app.collection.CollectionBaseDataModel
import app.course3.CourseDataModel
import app.playlist2.PlaylistBaseData
import app.program.ProgramDataModel
import app.quote3.QuoteDataModel
import data.tag.TagDataModel
import moments2.MomentDataModel

/**
 * As a data class, equality and copy cover all ten lists. dailies and playlistCourses use the same
 * course model type.
 */
data class ContentDataModel(
    val packs: List<ContentItem>,
    val authors: List<AuthorDetailsEntity>,
    val dailies: List<CourseDataModel>,
    val moments: List<MomentDataModel>,
    val quotes: List<QuoteDataModel>,
    val playlist: List<PlaylistBaseData>,
    val playlistCourses: List<CourseDataModel>,
    val collections: List<CollectionBaseDataModel>,
    val tags: List<TagDataModel>,
    val programs: List<ProgramDataModel>,
)
