package app.mapper7

import app.mapping5.EntityMapper as EntityMapper2
import app.entity.FaqEntity
import faq.repository.FaqDataModel

class TitledMapper : EntityMapper2<FaqDataModel, FaqEntity> {
    override fun toEntity(model: FaqDataModel): FaqEntity {
        return model.run {
            // The entity is built from faqId, title and content, and read back from id, version
            // and content, each passed by position.
            FaqEntity(
                faqId,
                title,
                content,
            )
        }
    }

    override fun toModel(entity: FaqEntity): FaqDataModel {
        return entity.run {
            FaqDataModel(
                id,
                version,
                content,
            )
        }
    }
}
