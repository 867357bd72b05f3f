/*
 * Accepts only top-level intro items: the screen kind is INTRO, compared by identity, and the item
 * has no parent.
 */
package app.cache2

import app.content2.ContentItem
import app.content2.ScreenKind

object IntroFilter : (ContentItem) -> Boolean {
    override operator fun invoke(item: ContentItem): Boolean {
        return item.screenKind === ScreenKind.INTRO && item.parentId == null
    }
}
