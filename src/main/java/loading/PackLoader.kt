package loading

import app.entity.PackEntity
import app.entity.PackViewEntity
import app.mapping5.DataMapper

/**
 * Reads a pack as the database's pack view gives it. Writing a pack back to the view is not
 * supported and throws.
 */
class PackLoader : DataMapper<PackEntity, PackViewEntity> {
    override fun toModel(entity: PackViewEntity): PackEntity = PackEntity(entity)

    override fun toEntity(model: PackEntity): PackViewEntity =
        throw UnsupportedOperationException("This operation is not supported")
}
