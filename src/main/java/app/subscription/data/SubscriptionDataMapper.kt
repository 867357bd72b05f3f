/*
 * Converts between the stored subscription record and the billing model. The plan type is kept as
 * a string in storage and as a typed value in the billing model. Every other field is copied
 * across unchanged.
 */
package app.subscription.data

import app.mapping5.DataMapper
import billing.SubscriptionModel
import plans.SubscriptionType

class SubscriptionDataMapper : DataMapper<SubscriptionDataModel, SubscriptionModel> {

    override fun toEntity(model: SubscriptionDataModel): SubscriptionModel? {
        // An unrecognised type string gives null for the whole entity rather than a partial model.
        val subscriptionType = SubscriptionType.from(model.subscriptionType) ?: return null
        return SubscriptionModel(
            subscriptionType = subscriptionType,
            purchaseToken = model.purchaseToken,
            currency = model.currency,
            purchaseDate = model.purchaseDate,
            price = model.price
        )
    }

    /**
     * Writing the type's value here means toEntity can parse it again on a later read.
     */
    override fun toModel(entity: SubscriptionModel): SubscriptionDataModel? {
        return SubscriptionDataModel(
            subscriptionType = entity.subscriptionType.value,
            purchaseToken = entity.purchaseToken,
            currency = entity.currency,
            purchaseDate = entity.purchaseDate,
            price = entity.price
        )
    }
}
