package app.mapper7

import app.mapping5.EntityMapper as EntityMapper2
import app.entity.FaqEntity
import faq.repository.FaqDataModel

class TitledMapper : EntityMapper2<FaqEntity, FaqDataModel> {
    override fun toEntity(model: FaqDataModel): FaqEntity {
        return model.run {
            // The entity is built from id, title and content, and read back from the same, each
            // passed by position.
            FaqEntity(
                id,
                title,
                content,
            )
        }
    }

    override fun toModel(entity: FaqEntity): FaqDataModel {
        return entity.run {
            FaqDataModel(
                id,
                title,
                content,
            )
        }
    }
}
