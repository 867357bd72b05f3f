/*
 * Groups the inputs that CaldeLixPartMapper destructures in declaration order, so reordering the
 * fields changes what it reads. The custom toString labels the output Params.
 */
package app.intro4

import app.category.PackModel
import app.intro2.CaldeLixPostContentModel

data class PartRenderParams(
    val postPartContent: CaldeLixPostContentModel,
    val contentData: ContentItem,
    val introPack: PackModel,
    val partIndex: Int,
) {
    override fun toString(): String =
        "Params(postPartContent=$postPartContent, contentData=$contentData, introPack=$introPack, partIndex=$partIndex)"
}
