package dao

/**
 * Data access for the `custom_name` table. It declares only what the code in the build calls
 * through it; its implementation is [CustomNameDao_Impl].
 */
interface CustomNameDao
