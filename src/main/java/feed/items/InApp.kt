/*
 * Quote content with only pack and course names and ids, and no reader fields.
 */
package feed.items

internal data class InApp(
    val packName: String,
    val packId: String,
    val courseId: String,
    val courseTitle: String,
) : QuoteContent()
