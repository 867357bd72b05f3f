package dao

/**
 * Data access for the user_progress table. It declares only what the code in the build calls
 * through it; its implementation is [UserProgressDao_Impl].
 */
interface UserProgressDao
