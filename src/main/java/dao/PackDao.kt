package dao

/**
 * Data access for the `pack` table. It declares only what the code in the build calls
 * through it; its implementation is [PackDao_Impl].
 */
interface PackDao
