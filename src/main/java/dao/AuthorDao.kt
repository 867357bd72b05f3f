package dao

/**
 * Data access for the `author` table. It declares only what the code in the build calls
 * through it; its implementation is [AuthorDao_Impl].
 */
interface AuthorDao
