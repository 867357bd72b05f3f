/*
 * Answers a yes/no question about stored user progress for a key, an Instant and a tag by querying
 * userProgressDao. Kind 0 reports whether any matching entry exists. Other kinds report the first
 * entry's isSynchronized flag.
 */
package app.cache2

import app.entity.UserProgressEntity
import kotlinx.datetime.Instant as k_2

class ItemExistenceCheck(
    val source: UserProgressCache,
    val key: String,
    val scope: k_2,
    val tag: String,
    val kind: Int
) {
    suspend operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val entities: List<UserProgressEntity> = source.userProgressDao.getProgress(key, scope, tag)
                return !entities.isEmpty()
            }
            else -> {
                val entities: List<UserProgressEntity> = source.userProgressDao.getProgress(key, scope, tag)
                // When several entries match, only the first one counts.
                val entity: UserProgressEntity? = entities.firstOrNull()
                // Without a stored entry the item counts as synchronized.
                if (entity == null) {
                    return true
                }
                return entity.isSynchronized
            }
        }
    }
}
