package dao

/**
 * Data access for the user_pinned_item, recommended_pinned_item tables. It declares only what the code in the build calls
 * through it; its implementation is [UserPinnedItemDao_Impl].
 */
interface UserPinnedItemDao
