/*
 * Matches a content item whose id equals the target entity's packId, whatever what holds.
 */
package app.cache2

import app.entity.PackCourseEntity
import app.content2.ContentItem

class IdMatchPredicate(val target: PackCourseEntity, val what: Int) :
    (ContentItem) -> Boolean {
    override fun invoke(p1: ContentItem): Boolean {
        return (p1.id == target.packId)
    }
}
