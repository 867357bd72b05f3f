package dao

/**
 * Data access for the `collection` table. It declares only what the code in the build calls
 * through it; its implementation is [CollectionDao_Impl].
 */
interface CollectionDao
