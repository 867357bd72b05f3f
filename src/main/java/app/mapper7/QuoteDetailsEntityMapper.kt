package app.mapper7

import app.entity.QuoteDetailsEntityData
import app.mapper.Mapper
import app.quote3.CollectionKind
import app.quote3.CollectionVisibility
import app.quote3.QuoteDetailsDataModel

/**
 * A stored quote joined with its names (app.cache2.QuoteRepository's details mapper): the image
 * position and the link kind are matched by name.
 */
class QuoteDetailsEntityMapper : Mapper<QuoteDetailsEntityData, QuoteDetailsDataModel> {
    override fun map(from: QuoteDetailsEntityData): QuoteDetailsDataModel = from.run {
        QuoteDetailsDataModel(
            id, authorId, authorName, readerId, readerName, courseId, courseTitle, packId, packName, text, imageUri,
            CollectionKind.valueOf(imagePosition.name), notificationDate, CollectionVisibility.valueOf(quoteType.name),
        )
    }
}
