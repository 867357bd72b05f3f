package app.customname

import app.entity.CustomNameEntity
import dao.CustomNameDao
import io.reactivex.rxjava3.core.Completable

/**
 * The custom names given to sessions, kept on the device (the `custom_name` table, which the
 * course views read). The backend has no operation for them, so none is sent.
 */
class CustomNameDependencies(
    @JvmField val customNameDataStore: CustomNameDao,
) {
    /** A null name gives the session its own title back. */
    fun updateCustomName(id: String, customName: String?): Completable = Completable.fromAction {
        if (customName == null) {
            customNameDataStore.removeCustomName(id)
        } else {
            customNameDataStore.upsertCustomName(CustomNameEntity(id, customName))
        }
    }
}
