package app.mapper7

import app.mapping5.EntityMapper as EntityMapper2
import app.content6.ReflectionItemDataModel
import app.content6.ReflectionItemType
import app.entity.ReflectionEntity

class LanguageMapper : EntityMapper2<ReflectionItemDataModel, ReflectionEntity> {
    override fun toEntity(model: ReflectionItemDataModel): ReflectionEntity {
        return model.run {
            ReflectionEntity(
                id,
                referenceId,
                type.name.lowercase(),
            )
        }
    }

    override fun toModel(entity: ReflectionEntity): ReflectionItemDataModel {
        return entity.run {
            ReflectionItemDataModel(
                reflectionId,
                ReflectionItemType.findByName(entity.reflectionType),
                number
            )
        }
    }
}
