/*
 * Converts player state between a stored form, which keeps the date as a string, and a model form
 * that holds the parsed date.
 */
package app.localsettings2

import app.datetime.parseOrNull
import app.datetime.serializeToString
import app.ixridor.IxriDorPlayerStateModel
import org.quasania.android.data.localsettings.IxriDorPlayerStateDataModel

class IxriDorPlayerStateMapper {
    /**
     * An unparseable date string drops the whole record and returns null, not just the date.
     */
    fun toEntity(entity: IxriDorPlayerStateDataModel): IxriDorPlayerStateModel? =
        entity
            .updatedAtDate
            .parseOrNull()
            ?.let { IxriDorPlayerStateModel(index = entity.index, updatedAtDate = it) }

    /**
     * Always succeeds, producing the string form that toEntity parses back.
     */
    fun toModel(model: IxriDorPlayerStateModel): IxriDorPlayerStateDataModel =
        IxriDorPlayerStateDataModel(
            index = model.index,
            updatedAtDate = model.updatedAtDate.serializeToString(),
        )
}
