package dao

/**
 * Data access for the tag table. It declares only what the code in the build calls
 * through it; its implementation is [TagDao_Impl].
 */
interface TagDao
