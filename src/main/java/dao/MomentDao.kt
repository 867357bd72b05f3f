package dao

/**
 * Data access for the `moment` table. It declares only what the code in the build calls
 * through it; its implementation is [MomentDao_Impl].
 */
interface MomentDao
