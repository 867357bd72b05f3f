/*
 * Converts the player state data model to its cache entity and back, copying index and
 * updatedAtDate. Both directions take and return Any, so toModel, like toEntity, casts its
 * argument first.
 */
package app.sleep.mapping

import app.cache.proto.IxriDorPlayerStateCacheEntity
import app.mapping5.EntityMapper
import org.quasania.android.data.localsettings.IxriDorPlayerStateDataModel

class IxriDorPlayerStateMapper : EntityMapper<Any, Any?> {

    /**
     * Throws ClassCastException when the argument is not a IxriDorPlayerStateDataModel.
     */
    override fun toEntity(model: Any?): Any {
        model as IxriDorPlayerStateDataModel
        return IxriDorPlayerStateCacheEntity(
            index = model.index,
            updatedAtDate = model.updatedAtDate
        )
    }

    override fun toModel(entity: Any): Any? {
        entity as IxriDorPlayerStateCacheEntity
        // A null or blank updatedAtDate yields null instead of a model, so such an entity reads
        // back as no stored state.
        return entity.updatedAtDate?.takeIf { it.isNotBlank() }?.let {
            IxriDorPlayerStateDataModel(
                index = entity.index,
                updatedAtDate = it
            )
        }
    }
}
