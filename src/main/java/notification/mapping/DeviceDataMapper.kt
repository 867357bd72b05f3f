/*
 * Converts a device model into its data-layer record in one direction only: toEntity copies six
 * fields unchanged, while toModel always throws.
 */
package notification.mapping

import app.mapping5.DataMapper
import app.remote.DeviceModel

class DeviceDataMapper(
) : DataMapper<DeviceModel, DeviceDataModel> {
    override fun toModel(entity: DeviceDataModel): DeviceModel {
        // Reading a device record back into a model through this mapper always fails here.
        throw UnsupportedOperationException("This is operation is not supported")
    }

    override fun toEntity(model: DeviceModel): DeviceDataModel {
        return DeviceDataModel(
            token = model.token,
            osVersion = model.osVersion,
            appVersion = model.appVersion,
            appsFlyerId = model.appsFlyerId,
            manufacturer = model.manufacturer,
            model = model.model,

        )
    }
}
