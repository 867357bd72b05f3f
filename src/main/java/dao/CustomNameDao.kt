package dao

import app.entity.CustomNameEntity

/**
 * Data access for the `custom_name` table. It declares only what the code in the build calls
 * through it; its implementation is [CustomNameDao_Impl].
 */
interface CustomNameDao {
    /** Stores the name a session was given, over any name it had. */
    fun upsertCustomName(customName: CustomNameEntity)

    /** The session goes back to its own title. */
    fun removeCustomName(id: String)
}
