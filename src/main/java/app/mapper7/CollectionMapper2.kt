package app.mapper7

import app.mapping5.EntityMapper as EntityMapper2
import app.entity.Alignment
import app.entity.LinkTarget
import app.entity.QuoteEntity
import app.quote3.CollectionKind
import app.quote3.CollectionVisibility
import app.quote3.QuoteDataModel

class CollectionMapper2 : EntityMapper2<QuoteDataModel, QuoteEntity> {
    override fun toEntity(model: QuoteDataModel): QuoteEntity {
        return model.run {
            QuoteEntity(
                id,
                remoteAuthorId,
                remoteReaderId,
                text,
                courseSlug,
                uri,
                LinkTarget.valueOf(position.name),
                Alignment.valueOf(quoteType.name),
                notificationDate
            )
        }
    }

    override fun toModel(entity: QuoteEntity): QuoteDataModel {
        return entity.run {
            // Argument order here differs from toEntity: uri precedes courseSlug, and the kind
            // value comes from imagePosition.
            QuoteDataModel(
                id,
                remoteAuthorId,
                remoteReaderId,
                text,
                uri,
                CollectionKind.valueOf(imagePosition.name),
                courseSlug,
                CollectionVisibility.valueOf(quoteType.name),
                notificationDate
            )
        }
    }
}
