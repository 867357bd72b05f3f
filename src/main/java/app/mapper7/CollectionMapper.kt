package app.mapper7

import app.collection.CollectionBaseDataModel
import app.collection.ContentType
import app.collection.CourseItem
import app.collection.ItemDataModel
import app.collection.PackItem
import app.collection.PlaylistItem
import app.entity.CollectionEntity
import app.mapper.EntityMapper2

/**
 * Items are converted through the typed ItemMapper3 methods, so each list keeps its order and
 * length. An empty list maps to an empty list.
 */
class CollectionMapper(
    private val itemEntityMapper: ItemMapper3,
) : EntityMapper2 {

    override fun toEntity(model: Any): Any {
        model as CollectionBaseDataModel
        return CollectionEntity(
            id = model.id,
            title = model.title,
            description = model.description,
            imageUrl = model.imageUri,
            // Each item is stored by its content's id and kind, at its place in the collection.
            items = model.items.mapIndexed { position, item ->
                val stored = when (item) {
                    is CourseItem -> ItemDataModel(item.course.id, model.id, ContentType.Course, position, item.caption)
                    is PackItem -> ItemDataModel(item.pack.id, model.id, ContentType.Pack, position, item.caption)
                    is PlaylistItem -> ItemDataModel(item.playlist.id, model.id, ContentType.Playlist, position, item.caption)
                }
                itemEntityMapper.modelToEntity(stored)
            }
        )
    }

    /** The stored items hold only their content's id, not the content a [CollectionBaseDataModel] item carries. */
    override fun toModel(entity: Any): Any {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
