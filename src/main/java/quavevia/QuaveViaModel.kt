/*
 * Input to QuaveViaMapper: the widget title and the pinned content in order.
 */
package quavevia

import app.content.kind.ContentKind

class QuaveViaModel(
    val widgetTitle: String,
    val items: List<ContentKind>,
)
