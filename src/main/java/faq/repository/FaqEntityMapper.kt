/*
 * Turns stored FAQ records into FaqModel values, and the reverse mapping always throws.
 */
package faq.repository

import app.help.FaqModel
import app.help.HelpPage
import app.mapping5.DataMapper

class FaqEntityMapper : DataMapper<FaqModel, FaqDataModel> {
    /**
     * The first HelpPage whose id equals the record's id wins, and no match gives HelpPage.Other.
     */
    override fun toModel(entity: FaqDataModel): FaqModel = FaqModel(
        faqType = HelpPage.entries.firstOrNull { it.id == entity.id } ?: HelpPage.Other,
        title = entity.title,
        content = entity.content
    )

    override fun toEntity(model: FaqModel): FaqDataModel {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
