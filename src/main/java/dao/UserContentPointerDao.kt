package dao

/**
 * Data access for the user_content_pointer table. It declares only what the code in the build calls
 * through it; its implementation is [UserContentPointerDao_Impl].
 */
interface UserContentPointerDao
