/*
 * Holds one sync's zipped results: content, its info, pointers and update date.
 */
package app.content2

import app.util.optional.Optional2

data class ContentData(
    val content: ContentDataModel,
    val contentInfo: List<*>,
    val userContentPointers: List<*>,
    val lastContentUpdate: Optional2<*>
)
