package dao

/**
 * Data access for the `file` table. It declares only what the code in the build calls
 * through it; its implementation is [FileDao_Impl].
 */
interface FileDao
