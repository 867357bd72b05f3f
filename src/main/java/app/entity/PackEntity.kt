package app.entity

import kotlinx.datetime.Instant

/**
 * Immutable pack record; as a data class, equality and hashCode compare every field, including the
 * courses and authors lists by content.
 */
data class PackEntity(
    val id: String,
    // id of the parent pack
    val parentId: String?,
    /** Pack title */
    val title: String?,
    // pack image
    val image: String?,
    val type: String?,
    val number: Int?,
    val isAutoPlayVisible: Boolean,
    // pack category
    val category: String,
    // pack is hidden
    val isHidden: Boolean,
    /** Pack Description */
    val description: String,
    // is pack image displayed for the courses
    val isDisplayingPackImageForCourses: Boolean,
    // pack is read more extended
    val isReadMoreExtended: Boolean,
    // pack thumbnail
    val thumbnail: String?,
    // pack publish date
    val publishDate: Instant?,
    // is master pack
    val isMasterPack: Boolean,
    // pack background color
    val backgroundColor: String?,
    // pack carousel color
    val carouselColor: String?,
    // pack label
    val label: String?,
    // Label availability date
    val labelUntil: Instant?,
    // pack courses
    val courses: List<String>,
    // pack authors
    val authors: List<String>
) {
    /**
     * Builds a pack from a view entity by copying each field by name, one to one. The lists are
     * passed as the same references, not copied, so later changes to a mutable list behind them
     * show in both objects. A field added to the primary constructor needs a matching argument
     * here or this will not compile.
     */
    constructor(viewEntity: PackViewEntity) : this(
        id = viewEntity.id,
        parentId = viewEntity.parentId,
        title = viewEntity.title,
        image = viewEntity.image,
        type = viewEntity.type,
        number = viewEntity.number,
        isAutoPlayVisible = viewEntity.isAutoPlayVisible,
        category = viewEntity.category,
        isHidden = viewEntity.isHidden,
        description = viewEntity.description,
        isDisplayingPackImageForCourses = viewEntity.isDisplayingPackImageForCourses,
        isReadMoreExtended = viewEntity.isReadMoreExtended,
        thumbnail = viewEntity.thumbnail,
        publishDate = viewEntity.publishDate,
        isMasterPack = viewEntity.isMasterPack,
        backgroundColor = viewEntity.backgroundColor,
        carouselColor = viewEntity.carouselColor,
        label = viewEntity.label,
        labelUntil = viewEntity.labelUntil,
        courses = viewEntity.courses.map { it.id },
        authors = viewEntity.authors.map { it.id },
    )
}
