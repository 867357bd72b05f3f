/*
 * Describes a collection card pointing at collectionId, with a subtitle and an optional subtype.
 */
package app.content4

data class Collection2(
    override val id: String,
    override val title: String,
    override val position: Int,
    override val typeTag: String,
    val collectionId: String,
    val subtitle: String,
    val subtype: CoursePlaybackViewModel?,
) : BaseCard() {

    /**
     * Prints under the label Collection rather than the class name Collection2.
     */
    override fun toString(): String =
        "Collection(id=$id, title=$title, position=$position, typeTag=$typeTag, collectionId=$collectionId, subtitle=$subtitle, subtype=$subtype)"
}
