package dao

/**
 * Data access for the user_avatar table. It declares only what the code in the build calls
 * through it; its implementation is [UserAvatarDao_Impl].
 */
interface UserAvatarDao
