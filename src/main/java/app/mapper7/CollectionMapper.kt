package app.mapper7

import app.collection.CollectionBaseDataModel
import app.entity.CollectionEntity
import app.mapping5.DataMapper as EntityMapper2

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
            imageUri = model.imageUri,
            items = model.items.map { itemEntityMapper.modelToEntity(it) }
        )
    }

    override fun toModel(entity: Any): Any {
        entity as CollectionEntity
        return CollectionBaseDataModel(
            id = entity.id,
            title = entity.title,
            description = entity.description,
            imageUri = entity.imageUri,
            items = entity.items.map { itemEntityMapper.entityToModel(it) }
        )
    }
}
