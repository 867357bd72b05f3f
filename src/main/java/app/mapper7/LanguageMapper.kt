/*
 * Converts reflection items to stored entities and back. The type is stored as its lowercase name
 * and resolved again through ReflectionItemType.findByName when reading.
 */
package app.mapper7

import app.mapping5.DataMapper as EntityMapper2
import app.content6.ReflectionItemDataModel
import app.content6.ReflectionItemTypeResolver as ReflectionItemType
import app.entity.ReflectionEntity

class LanguageMapper : EntityMapper2<ReflectionItemDataModel, ReflectionEntity> {
    override fun toEntity(model: ReflectionItemDataModel): ReflectionEntity {
        return model.run {
            ReflectionEntity(
                id,
                type.name.lowercase(),
                number,
            )
        }
    }

    override fun toModel(entity: ReflectionEntity): ReflectionItemDataModel {
        return entity.run {
            // The type string here is whatever was stored, so after a round trip through toEntity,
            // findByName receives a lowercase name.
            ReflectionItemDataModel(
                id,
                ReflectionItemType.findByName(entity.type),
                number
            )
        }
    }
}
