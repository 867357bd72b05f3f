/*
 * Converts GraphQL response objects into the app's data models, and the constructor's integer
 * decides which conversion map performs. Type 0 casts the input to a program fragment and builds a
 * program model with its parts, each part's units, each unit's content items, and the author
 * relations. Any other type casts the input to the pinned-items response and returns a list of
 * recommended pinned item models. Completion screens at program, part and unit level all go
 * through the shared mapHeader helper. Enum fields are matched by constant name ignoring case, and
 * a name that matches nothing yields null, except for font colour.
 */
package app.mapper4

import app.mapper.Mapper
import app.author.AuthorRelationEntity
import app.content.model.InstructorRole as SpeakerRole
import app.graphql.UserRecommendedPinnedItemsData
import app.fragment.CompletionScreenFragment
import app.fragment.Part
import app.fragment.ProgramFragment
import app.program.ProgramCompletionScreenDataModel
import app.program.ProgramCategory
import app.program.PeriodType
import app.program.CourseType
import app.program.ProgramDataModel
import app.program.ProgramPartDataModel
import app.program.ProgramUnitDataModel as UnitModel
import app.program.ContentType
import app.program.ProgramUnitItemDataModel as ContentModel
import app.program.FontColor
import app.zenmetro.NamedEntry
import pinneditems.OtherPinnedItemId
import pinneditems.PackKind
import pinneditems.PlaylistKind
import pinneditems.ProgramKind
import pinneditems.RecommendedPinnedItemDataModel
import presentation.encodeSpaces

// mapperType 0 maps a program fragment, any other value maps the recommended pinned items response.
class ResponseMapper(private val mapperType: Int) : Mapper<Any, Any> {
     /**
      * The casts are unchecked, so data whose type does not fit mapperType fails with a
      * ClassCastException.
      */
     override fun map(data: Any): Any {
        when (mapperType) {
            0 -> {
                data as ProgramFragment
                val id = data.id
                val title = data.title
                val subtitle = data.subtitle
                val description = data.description
                val summary = data.summary
                val summaryTitle = data.summary_title
                val label = data.label
                val labelUntil = data.label_until
                val isNewUntil = data.is_new_until
                val publishDate = data.publish_date
                val autoPlay = data.auto_play
                // A raw value that differs from a constant's name only in case matches that
                // constant. Any other raw value leaves category, type or interval null.
                val category = ProgramCategory.entries.firstOrNull { it.name.equals(data.category.rawValue, ignoreCase = true) }
                val type = CourseType.entries.firstOrNull { it.name.equals(data.type.rawValue, ignoreCase = true) }
                val interval = PeriodType.entries.firstOrNull { it.name.equals(data.interval.rawValue, ignoreCase = true) }
                // Spaces in the URL are encoded. The URL is null when the image, its fragment or
                // its url is missing.
                val imageUrl = data.image?.imageFragment?.url?.let { url ->
                    url.encodeSpaces()
                }
                val completionScreen = data.completion_screen?.completionScreenFragment?.let { fragment ->
                    mapHeader(fragment)
                }
                // Each element is cast to Part. A missing parts list gives an empty list rather
                // than null.
                val parts = data.parts?.map { it as Part }?.map { src ->
                    // Unknown font colours fall back to Default.
                    val fontColor = FontColor.entries.firstOrNull { it.name.equals(src.font_color.rawValue, ignoreCase = true) }
                        ?: FontColor.Default
                    // This is the part's own image and shadows the program-level imageUrl inside
                    // this lambda.
                    val imageUrl = src.image?.imageFragment?.url?.let { url ->
                        url.encodeSpaces()
                    }
                    val completionScreen = src.completion_screen?.completionScreenFragment?.let { fragment ->
                        mapHeader(fragment)
                    }
                    // The inner src is the unit and shadows the part. Each item's programUnitId is
                    // taken from this unit's id, and a missing units list becomes empty.
                    val units = src.units?.map { src -> UnitModel(
                        id = src.id,
                        programPartId = src.programPartId,
                        title = src.title,
                        subtitle = src.subtitle,
                        description = src.description,
                        position = src.position,
                        completionScreen = src.completionScreen?.completionScreenFragment?.let {
                            // Unit completion screens use the same mapHeader conversion as program
                            // and part screens.
                            mapHeader(it)
                        },
                        // An item is known by its hash within its unit; its position is its place
                        // in the response list.
                        items = src.items.mapIndexed { index, item -> ContentModel(
                                id = item.hash,
                                programUnitId = src.id,
                                hash = item.hash,
                                position = index,
                                type = ContentType.entries.firstOrNull { it.name.equals(item.type.rawValue, ignoreCase = true) }
                            )
                        }
                    )} ?: emptyList()

                    ProgramPartDataModel(
                        id = src.id,
                        programId = src.program_id,
                        title = src.title,
                        description = src.description,
                        position = src.position,
                        fontColor = fontColor,
                        imageUri = imageUrl,
                        recommendedContentIds = src.recommended_content_ids,
                        completionScreen = completionScreen,
                        units = units
                    )
                } ?: emptyList()
                // Relations keep their list order as position, and all of them point at this
                // program's id. Only a raw type equal to "artist", ignoring case, becomes Artist,
                // and every other value becomes Speaker. For example, an artist followed by any
                // other type gives Artist at 0 and Speaker at 1.
                val personsInfo = data.persons_info?.mapIndexed { index, src -> AuthorRelationEntity(
                    authorId = src.personId,
                    entityId = data.id,
                    type = if ("artist".equals(src.type.rawValue, ignoreCase = true)) SpeakerRole.Artist else SpeakerRole.Speaker,
                    position = index)
                } ?: emptyList()
                // auto_play is carried over as isAutoPlayEnabled. The remaining scalar fields pass
                // through unchanged.
                return ProgramDataModel(
                    id = id,
                    title = title,
                    subtitle = subtitle,
                    description = description,
                    summary = summary,
                    summaryTitle = summaryTitle,
                    label = label,
                    labelUntil = labelUntil,
                    isNewUntil = isNewUntil,
                    publishDate = publishDate,
                    isAutoPlayEnabled = autoPlay,
                    category = category,
                    type = type,
                    imageUri = imageUrl,
                    interval = interval,
                    completionScreen = completionScreen,
                    parts = parts,
                    authorRelations = personsInfo
                )
            }
            else -> {
                // Any mapperType other than 0 lands here.
                data as UserRecommendedPinnedItemsData
                // Each pinned item's position is its index in the response list, so the third item
                // gets 2.
                return data.userRecommendedPinnedItems.mapIndexed { index, item ->
                    val recommendedPinnedItemFragment = item.recommendedPinnedItemFragment
                    val id = recommendedPinnedItemFragment.id
                    val rawType = recommendedPinnedItemFragment.type.rawValue
                    // The three known kinds map to fixed singleton values. Any other raw type is
                    // wrapped with its string kept, so unknown kinds are still returned rather
                    // than dropped.
                    val type: NamedEntry = when {
                            "pack".equals(rawType, ignoreCase = true) -> PackKind.PACK
                            "playlist".equals(rawType, ignoreCase = true) -> PlaylistKind.PLAYLIST
                            "program".equals(rawType, ignoreCase = true) -> ProgramKind.PROGRAM
                            else -> OtherPinnedItemId(rawType)
                    }
                    // The labelled return exits only the lambda and supplies this element; it does
                    // not return from map.
                    return@mapIndexed RecommendedPinnedItemDataModel(id, type, index)
                }
            }
        }
    }

    /**
     * The helper sits in the companion so it can be called without a ResponseMapper instance.
     */
    companion object {
        /**
         * A missing content_ids list becomes empty, so contentIds is never null.
         */
        fun mapHeader(src: CompletionScreenFragment) =
            ProgramCompletionScreenDataModel(
                title = src.title,
                description = src.description,
                label = src.label,
                contentIds = src.content_ids ?: emptyList()
            )
    }
}
