/*
 * Maps in one of two modes fixed by kind. Kind 0 turns a ContentItem of bookmarked entries into at
 * most four image URL strings. Any other kind turns a SortOrder into a SortingOptionViewItem that
 * reuses its name as the id. Inputs are cast without checks, so a model of the wrong type throws
 * ClassCastException, and reverseMap always throws.
 */
package app.playlist

import app.bookmark2.BookmarkedItem
import app.category.ContentCategory
import app.content.target.SortOrder
import app.mapper.Mapper
import contentinfo.ContentItem
import app.sorting2.SortingOptionViewItem

class PlaylistItemMapper(val kind: Int) : Mapper<Any, Any> {
    override fun map(model: Any): Any {
       return when(kind) {
           0 -> {
               // Up to four image URLs, one per pack (or per course for conversations)
               (model as ContentItem).items.groupBy {
                   val course = (it as BookmarkedItem).course
                   // groupBy keeps the order in which keys first appear, so the first four groups
                   // are used. Because take(4) runs before mapNotNull, a group whose first course
                   // has no image leaves fewer than four URLs.
                   if (course.packCategory == ContentCategory.CONVERSATIONS)
                       course.id
                   else
                       course.packId ?: course.id
               }.entries.take(4).mapNotNull { (it.value.firstOrNull() as BookmarkedItem?)?.course?.image?.toString() }
           }
           else -> {
               val option = model as SortOrder
               SortingOptionViewItem(id = option.name, title = option.title)
           }
       }
    }

    override fun reverseMap(viewModel: Any): Nothing {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
