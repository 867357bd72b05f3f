/*
 * Converts bookmarks between BookmarkModel and BookmarkDataModel, keeping the id and matching the
 * kind across the two enum types by constant name.
 */
package app.bookmark3

import app.bookmark2.BookmarkModel
import app.bookmark2.BookmarkType
import app.mapping5.DataMapper

class BookmarkModelMapper : DataMapper<Any, Any> {

    /**
     * Each direction casts its input first, so an argument of the wrong class throws
     * ClassCastException.
     */
    override fun toEntity(model: Any): Any {
       val items = model as BookmarkModel
        return BookmarkDataModel(items.id, DomainMapper.valueOf(items.type.name))
    }

    override fun toModel(entity: Any): Any {
        val items = entity as BookmarkDataModel
        return  BookmarkModel(items.id, BookmarkType.valueOf(items.type.name))
    }
}
