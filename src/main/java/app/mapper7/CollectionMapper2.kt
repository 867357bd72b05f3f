/*
 * Converts between QuoteEntity and QuoteDataModel in both directions, copying scalar fields
 * unchanged and translating the two enum fields by constant name. Each valueOf call needs the
 * target enum to hold a constant with the same name as the source value; otherwise it throws
 * IllegalArgumentException.
 */
package app.mapper7

import app.mapping5.EntityMapper as EntityMapper2
import app.entity.Alignment
import app.entity.LinkTarget
import app.entity.QuoteEntity
import app.quote3.CollectionKind
import app.quote3.CollectionVisibility
import app.quote3.QuoteDataModel

class CollectionMapper2 : EntityMapper2<QuoteEntity, QuoteDataModel> {
    override fun toEntity(model: QuoteDataModel): QuoteEntity {
        return model.run {
            QuoteEntity(
                id,
                authorId,
                readerId,
                text,
                courseId,
                imageUri,
                Alignment.valueOf(imagePosition.name),
                LinkTarget.valueOf(quoteType.name),
                notificationDate
            )
        }
    }

    override fun toModel(entity: QuoteEntity): QuoteDataModel {
        return entity.run {
            // Argument order here differs from toEntity: imageUri precedes courseId, and the kind
            // value comes from imagePosition.
            QuoteDataModel(
                id,
                authorId,
                readerId,
                text,
                imageUri,
                CollectionKind.valueOf(imagePosition.name),
                courseId,
                CollectionVisibility.valueOf(quoteType.name),
                notificationDate
            )
        }
    }
}
