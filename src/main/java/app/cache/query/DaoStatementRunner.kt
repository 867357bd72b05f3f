/*
 * Sends one list of items to a DAO of an AuthorDao2 owner over the given connection, with kind
 * choosing the DAO. Most kinds call insert on one DAO and return Unit. Kinds 5, 10, 11, 12 and 14
 * instead hand off to static AuthorDao2 helpers and return whatever those return. Some DAOs can be
 * reached through two kinds: favoriteDao through 7 and 17, fileDao through 6 and 18, and
 * courseAuthorDao through 3 and 19.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection as SqlConnection

class DaoStatementRunner(private val owner: AuthorDao2, private val items: List<Any?>, private val kind: Int) : (SqlConnection) -> Any? {
    override fun invoke(connection: SqlConnection): Any? {
        when (kind) {
            0 -> {
                owner.authorDao.insert(connection, items)
                return Unit
            }

            1 -> {
                owner.authorCourseDao.insert(connection, items)
                return Unit
            }

            2 -> {
                owner.authorPackDao.insert(connection, items)
                return Unit
            }

            3 -> {
                owner.courseAuthorDao.insert(connection, items)
                return Unit
            }

            4 -> {
                owner.courseDao.insert(connection, items)
                return Unit
            }

            // The helper receives the owner, the items and the connection, and its own result is
            // returned, which need not be Unit.
            5 -> return AuthorDao2.applyListChange(owner, items, connection)
            6 -> {
                owner.fileDao.insert(connection, items)
                return Unit
            }

            7 -> {
                owner.favoriteDao.insert(connection, items)
                return Unit
            }

            8 -> {
                owner.playbackDao.insert(connection, items)
                return Unit
            }

            9 -> {
                owner.playlistDao.insert(connection, items)
                return Unit
            }

            // Kinds 10, 11, 12 and 14 follow the same pattern as kind 5.
            10 -> return AuthorDao2.syncList(owner, items, connection)
            11 -> return AuthorDao2.refreshList(owner, items, connection)
            12 -> return AuthorDao2.replaceList(owner, items, connection)
            13 -> {
                owner.quoteDao.insert(connection, items)
                return Unit
            }

            14 -> return AuthorDao2.updateList(owner, items, connection)
            15 -> {
                owner.reflectionDao.insert(connection, items)
                return Unit
            }

            16 -> {
                owner.remoteSettingsDao.insert(connection, items)
                return Unit
            }

            17 -> {
                owner.favoriteDao.insert(connection, items)
                return Unit
            }

            18 -> {
                owner.fileDao.insert(connection, items)
                return Unit
            }

            19 -> {
                owner.courseAuthorDao.insert(connection, items)
                return Unit
            }

            20 -> {
                owner.tagDao.insert(connection, items)
                return Unit
            }

            else -> {
                // Every kind above 20, and every negative kind, falls through to pinnedItemDao.
                owner.pinnedItemDao.insert(connection, items)
                return Unit
            }
        }
    }
}
