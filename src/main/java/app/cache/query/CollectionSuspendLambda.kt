/*
 * Suspend action on a PageLoader chosen by kind: kind 0 hands the items to dao.saveVariants, and
 * any other kind turns each UserExperimentVariantDataModel into a UserExperimentVariantEntity and
 * writes them in one suspending Room write transaction.
 */
package app.cache.query

import app.entity.UserExperimentVariantEntity
import app.experiment3.UserExperimentVariantDataModel
import java.util.ArrayList

internal class CollectionSuspendLambda(val dao: PageLoader, val items: ArrayList<Any?>, val kind: Int
) : suspend () -> Unit {
    override suspend operator fun invoke () {
        when (this.kind) {
            0 -> dao.saveVariants(items)
            else -> {
                val variants = items;
                val entities = ArrayList<UserExperimentVariantEntity>(variants.size);
                for (item in variants) {
                    val variant = item as UserExperimentVariantDataModel;
                    // Each entity takes the experiment name, the variant name and true as its
                    // third field; an item of any other type throws ClassCastException before
                    // anything is written.
                    entities.add(UserExperimentVariantEntity(variant.experimentName,
                            variant.experimentVariantName,
                            true))
                }
                androidx.room.util.performSuspending(dao.db,
                        false,
                        true,
                        WidgetEntity(dao,
                                entities,
                                6))
            }
        }
    }
}
