/*
 * Quote content with reader fields plus pack and course names and ids.
 */
package feed.items

internal data class ExternalPeople(
    val readBy: String,
    val readerName: String,
    val packName: String,
    val packId: String,
    val courseId: String,
    val courseTitle: String,
) : QuoteContent()
