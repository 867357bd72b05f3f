/*
 * Converts collection items between ItemDataModel and CollectionItemEntity, translating the
 * content kind between two enums one constant to one. The typed entityToModel and modelToEntity do
 * the work. The Any-based overrides only cast and delegate, so callers that hold concrete types,
 * such as CollectionMapper, can call modelToEntity directly without casting.
 */
package app.mapper7

import app.collection.ContentType
import app.collection.ItemDataModel
import app.entity.CollectionItemEntity
import app.entity.CollectionKind
import app.mapper.EntityMapper2

class ItemMapper3 : EntityMapper2 {

    override fun toEntity(model: Any): Any {
        return modelToEntity(model as ItemDataModel)
    }

    override fun toModel(entity: Any): Any {
        return entityToModel(entity as CollectionItemEntity)
    }

    fun entityToModel(entity: CollectionItemEntity): ItemDataModel {
        return ItemDataModel(
            id = entity.id,
            collectionId = entity.collectionId,
            type = when (entity.type) {
                // This when has no else branch, so adding a CollectionKind constant stops
                // compilation here until it is mapped. The same holds for ContentType in
                // modelToEntity.
                CollectionKind.Pack -> ContentType.Pack
                CollectionKind.Playlist -> ContentType.Playlist
                CollectionKind.Course -> ContentType.Course
            },
            position = entity.position,
            caption = entity.caption
        )
    }

    fun modelToEntity(model: ItemDataModel): CollectionItemEntity {
        return CollectionItemEntity(
            id = model.id,
            collectionId = model.collectionId,
            position = model.position,
            caption = model.caption,
            type = when (model.type) {
                ContentType.Pack -> CollectionKind.Pack
                ContentType.Playlist -> CollectionKind.Playlist
                ContentType.Course -> CollectionKind.Course
            }
        )
    }
}
