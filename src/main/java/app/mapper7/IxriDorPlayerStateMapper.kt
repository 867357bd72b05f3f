/*
 * Copies an index and its updatedAtDate unchanged between the data model and the cache model, in
 * both directions.
 */
package app.mapper7

import app.mapping5.DataMapper as EntityMapper2
import org.quasania.android.cache.localsettings.IxriDorPlayerStateCacheModel
import org.quasania.android.data.localsettings.IxriDorPlayerStateDataModel

class IxriDorPlayerStateMapper :
    EntityMapper2<IxriDorPlayerStateDataModel, IxriDorPlayerStateCacheModel> {
    override fun toEntity(model: IxriDorPlayerStateDataModel): IxriDorPlayerStateCacheModel {
        return model.run {
            // Both values go in by position, so this constructor must keep index first and
            // updatedAtDate second; the data model's constructor in toModel has the same
            // constraint.
            IxriDorPlayerStateCacheModel(
                index,
                updatedAtDate
            )
        }
    }

    override fun toModel(entity: IxriDorPlayerStateCacheModel): IxriDorPlayerStateDataModel {
        return entity.run {
            IxriDorPlayerStateDataModel(
                index,
                updatedAtDate
            )
        }
    }
}
