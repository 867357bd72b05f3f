package app.mapper4

import app.mapper.Mapper
import app.author.AuthorRelationEntity
import app.author.SpeakerRole
import app.graphql.UserRecommendedPinnedItemsData
import app.fragment.CompletionScreenFragment
import app.fragment.ProgramFragment
import app.program.ProgramCompletionScreenDataModel
import app.program.ProgramCategory
import app.program.PeriodType
import app.program.CourseType
import app.program.ProgramDataModel
import app.program.ProgramPartDataModel
import app.program.UnitModel
import app.program.ContentType
import app.program.ContentModel
import app.program.FontColor
import app.type.Interval
import app.type.PersonInfoRelationEnum
import app.type.ProgramElementType
import app.type.ProgramTypeValue
import app.type.Value
import pinned.PinnedItemDataModel
import pinneditems.OtherPinnedItemId
import pinneditems.PackKind
import pinneditems.PlaylistKind
import pinneditems.ProgramKind
import pinneditems.RecommendedPinnedItemDataModel
import presentation.PresentationUtils

// mapperType 0 maps a program fragment, any other value maps the recommended pinned items response.
class ResponseMapper(private val mapperType: Int) : Mapper {
     override fun convert(data: Any): Any {
        when (mapperType) {
            0 -> {
                // The cast throws if the caller passes a type that doesn't match mapperType.
                data as ProgramFragment
                val id = data.id
                val title = data.title
                val subtitle = data.subtitle
                val description = data.description
                val summary = data.summary
                val summaryTitle = data.summaryTitle
                val label = data.label
                val labelUntil = data.labelUntil
                val isNewUntil = data.isNewUntil
                val publishDate = data.publishDate
                val autoPlay = data.autoPlay
                // Unknown enum values from the server become null rather than failing, so newer
                // server values don't break parsing.
                val category = when (data.category) {
                    Value.Life -> ProgramCategory.Life
                    Value.Practice -> ProgramCategory.Practice
                    Value.Theory -> ProgramCategory.Theory
                    Value.UNKNOWN__ -> null
                }
                val type = when (data.type) {
                    ProgramTypeValue.Course -> CourseType.Course
                    ProgramTypeValue.Challenge -> CourseType.Challenge
                    ProgramTypeValue.CaldeLix -> CourseType.CaldeLix
                    ProgramTypeValue.UNKNOWN__ -> null
                }
                val interval = when (data.interval) {
                    Interval.Day -> PeriodType.Day
                    Interval.Phase -> PeriodType.Phase
                    Interval.Unit -> PeriodType.Unit
                    Interval.UNKNOWN__ -> null
                }
                // Spaces in the URL are encoded before storage so the image can be loaded from the
                // string.
                val imageUrl = data.image?.imageFragment?.url?.let { url ->
                    PresentationUtils.encodeSpacesForUrl(url)
                }
                val completionScreen = data.completionScreen?.completionScreenFragment?.let { fragment ->
                    mapHeader(fragment)
                }
                // Missing parts, units or items become empty lists, so the model never holds null
                // collections here.
                val parts = data.parts?.map { src ->
                    val fontColor = when (src.fontColor) {
                        FontColor.Default -> app.program.FontColor.Default
                        FontColor.Secondary -> app.program.FontColor.Secondary
                        FontColor.UNKNOWN__ -> app.program.FontColor.Default
                    }
                    val imageUrl = src.image?.imageFragment?.url?.let { url ->
                        PresentationUtils.encodeSpacesForUrl(url)
                    }
                    val completionScreen = src.completionScreen?.completionScreenFragment?.let { fragment ->
                        mapHeader(fragment)
                    }
                    // The inner lambda parameter shadows the part's src, so unitId below and
                    // partId come from the unit, not the part.
                    val units = src.units?.map { src -> UnitModel(
                        id = src.id,
                        partId = src.programPartId,
                        title = src.title,
                        subtitle = src.subtitle,
                        description = src.description,
                        position = src.position,
                        completionScreen = src.completionScreen?.completionScreenFragment?.let {
                            mapHeader(it)
                        },
                        items = src.items?.map { item -> ContentModel(
                                id = item.id,
                                unitId = src.id,
                                hash = item.hash,
                                position = item.position,
                                contentType = when(item.type) {
                                    ProgramElementType.Action -> ContentType.Action
                                    ProgramElementType.Course -> ContentType.Course
                                    ProgramElementType.Clip -> ContentType.Clip
                                    // Unknown element types map to a null content type rather than
                                    // being skipped, so the item still keeps its position.
                                    ProgramElementType.UNKNOWN__ -> null
                                }
                            )
                        } ?: emptyList()
                    )} ?: emptyList()

                    ProgramPartDataModel(
                        id = src.id,
                        programId = src.programId,
                        title = src.title,
                        description = src.description,
                        position = src.position,
                        fontColor = fontColor,
                        imageUrl = imageUrl,
                        recommendedItemsIds = src.recommendedContentIds,
                        completionScreen = completionScreen,
                        units = units
                    )
                } ?: emptyList()
                // Position is the index in the response list, so the first person gets 0; the
                // server order defines display order.
                val personsInfo = data.personsInfo?.mapIndexed { index, src -> AuthorRelationEntity(
                    authorId = src.personId,
                    programId = data.id,
                    speakerRole = when(src.type) {
                        PersonInfoRelationEnum.Artist -> SpeakerRole.Artist
                        PersonInfoRelationEnum.Speaker,
                        PersonInfoRelationEnum.Lecturer,
                        PersonInfoRelationEnum.UNKNOWN__ -> SpeakerRole.Speaker
                    },
                    position = index)
                } ?: emptyList()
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
                    autoPlay = autoPlay,
                    category = category,
                    type = type,
                    imageUrl = imageUrl,
                    interval = interval,
                    completionScreen = completionScreen,
                    parts = parts,
                    authorRelations = personsInfo
                )
            }
            else -> {
                // This branch runs for every mapperType other than 0, so the data must be this
                // response type.
                data as UserRecommendedPinnedItemsData
                // The list index becomes the item's position, so the server's ordering is
                // preserved: the third item gets position 2.
                return data.userRecommendedPinnedItems.mapIndexed { index, item ->
                    val recommendedPinnedItemFragment = item.recommendedPinnedItemFragment
                    val id = recommendedPinnedItemFragment.id
                    val rawType = recommendedPinnedItemFragment.type.rawValue
                    // The raw string is matched case-insensitively, so "Pack", "PACK" and "pack"
                    // all map to PackKind; any unrecognised value is kept as-is in
                    // OtherPinnedItemId instead of being dropped.
                    val type: PinnedItemDataModel.Type = when {
                            "pack".equals(rawType, ignoreCase = true) -> PackKind
                            "playlist".equals(rawType, ignoreCase = true) -> PlaylistKind
                            "program".equals(rawType, ignoreCase = true) -> ProgramKind
                            else -> OtherPinnedItemId(rawType)
                    }
                    return@mapIndexed RecommendedPinnedItemDataModel(id, type, index)
                }
            }
        }
    }

    companion object {
        /**
         * A missing contentIds list becomes empty, so recommendedItemIds is never null.
         */
        fun mapHeader(src: CompletionScreenFragment) =
            ProgramCompletionScreenDataModel(
                title = src.title,
                description = src.description,
                label = src.label,
                recommendedItemIds = src.contentIds ?: emptyList()
            )
    }
}
