/*
 * Describes one up-next widget: its content items plus its position, id, type tag and title;
 * toString labels it UpNextResult.
 */
package app.content3

data class UpNextWidget(
    val results: List<ContentItem>,
    val widgetPosition: Int,
    val widgetId: String,
    val widgetTypeTag: String,
    val widgetTitle: String
) {
    override fun toString(): String {
        return "UpNextResult(results=$results, widgetPosition=$widgetPosition, widgetId=$widgetId, widgetTypeTag=$widgetTypeTag, widgetTitle=$widgetTitle)"
    }
}
