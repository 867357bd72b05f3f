/*
 * Performs one sync step over a list of rows, where kind decides both the action and the element
 * type the list must hold. Most kinds give the whole list to one insert adapter on dao, using the
 * passed connection. Kinds 0, 1 and 4 first run a statement through Room's performBlocking
 * (read-write, in a transaction) and then save; kinds 0 and 4 then build a new SyncStep with kind
 * 17 or 18 and run it in a second blocking call. Kind 26 and unlisted kinds return a helper's
 * result, the others return Unit.
 */
package app.cache.query

import androidx.glance.appwidget.protobuf.a1_2
import app.entity.AuthorPackEntity
import app.entity.AuthorWithDetailsEntity
import app.entity.CourseEntity
import app.entity.MomentEntity
import sqlite.DbConnection
import sqlutil.Placeholders

/** One database step on the given connection; [kind] picks which one. */
class SyncStep(
    val dao: EnumConverters,
    val items: ArrayList<*>,
    val kind: Int
) : (DbConnection) -> Any? {
    override fun invoke(connection: DbConnection): Any? {
        when (kind) {
            // Items must be Pairs of CourseEntity and MomentEntity, and any other element type
            // fails with ClassCastException; for [(c1, m1), (c2, m2)] the courses [c1, c2] are
            // saved here and the moments [m1, m2] go through kind 17.
            0 -> {
                val database = dao.database
                androidx.room.util.performBlocking(
                    database,
                    false,
                    true,
                    StatementStep(22)
                )
                // Presizing to items.size avoids regrowing, since every element maps to exactly
                // one entry.
                dao.saveCourses2(items.mapTo(ArrayList(items.size)) {
                    (it as Pair<*, *>).first as CourseEntity
                })
                val moments = items.mapTo(ArrayList(items.size)) {
                    (it as Pair<*, *>).second as MomentEntity
                }
                androidx.room.util.performBlocking(
                    database,
                    false,
                    true,
                    SyncStep(dao, moments, 17)
                )
            }

            // Same saves as kind 2, preceded by StatementStep(26) in its own blocking call.
            1 -> {
                androidx.room.util.performBlocking(
                    dao.database,
                    false,
                    true,
                    StatementStep(26)
                )
                dao.saveAuthors(items.mapTo(ArrayList(items.size)) {
                    (it as AuthorWithDetailsEntity).author
                })
                dao.saveAuthorDetails(items.mapTo(ArrayList(items.size)) {
                    (it as AuthorWithDetailsEntity).details
                })
            }

            // Items must be AuthorWithDetailsEntity; authors and details are saved as two lists in
            // the same order as items.
            2 -> {
                dao.saveAuthors(items.mapTo(ArrayList(items.size)) {
                    (it as AuthorWithDetailsEntity).author
                })
                dao.saveAuthorDetails(items.mapTo(ArrayList(items.size)) {
                    (it as AuthorWithDetailsEntity).details
                })
            }

            // This and the other single-adapter kinds pass the list unchanged; some pairs share an
            // adapter (7 and 24, 9 and 23, 10 and 20, 12 and 25, 13 and 27) and so act alike.
            3 -> {
                dao.insertAdapterV.insert(connection, items)
            }

            // Replaces author packs by hash: rows whose packHash matches any item are deleted,
            // then the items are inserted through kind 18.
            4 -> {
                val packHashes = items.mapTo(ArrayList(items.size)) {
                    (it as AuthorPackEntity).packHash
                }
                val database = dao.database
                val builder = StringBuilder()
                builder.append("\n        DELETE FROM author_pack WHERE packHash IN (")
                // The placeholder count is the number of hashes, and the same hash list is handed
                // to BoundStatementStep below.
                Placeholders.append(packHashes.size, builder)
                val sql = builder.append(")").append("\n").append("    ").toString()
                androidx.room.util.performBlocking(
                    database,
                    false,
                    true,
                    BoundStatementStep(7, sql, packHashes)
                )
                androidx.room.util.performBlocking(
                    database,
                    false,
                    true,
                    SyncStep(dao, items, 18)
                )
            }

            5 -> {
                dao.insertAdapterM.insert(connection, items)
            }

            6 -> {
                dao.insertAdapterU.insert(connection, items)
            }

            7 -> {
                dao.insertAdapterUpperG.insert(connection, items)
            }

            8 -> {
                dao.insertAdapterR.insert(connection, items)
            }

            9 -> {
                dao.insertAdapterH.insert(connection, items)
            }

            10 -> {
                dao.insertAdapterS.insert(connection, items)
            }

            11 -> {
                dao.insertAdapterP.insert(connection, items)
            }

            12 -> {
                dao.insertAdapterQ.insert(connection, items)
            }

            13 -> {
                dao.insertAdapterK.insert(connection, items)
            }

            14 -> {
                dao.insertAdapterB.insert(connection, items)
            }

            15 -> {
                dao.insertAdapterL.insert(connection, items)
            }

            16 -> {
                dao.insertAdapterT.insert(connection, items)
            }

            17 -> {
                dao.momentInsertAdapter.insert(connection, items)
            }

            18 -> {
                dao.authorPackInsertAdapter.insert(connection, items)
            }

            19 -> {
                dao.insertAdapterE.insert(connection, items)
            }

            20 -> {
                dao.insertAdapterS.insert(connection, items)
            }

            21 -> {
                dao.insertAdapterW.insert(connection, items)
            }

            22 -> {
                dao.insertAdapterF.insert(connection, items)
            }

            23 -> {
                dao.insertAdapterH.insert(connection, items)
            }

            24 -> {
                dao.insertAdapterUpperG.insert(connection, items)
            }

            25 -> {
                dao.insertAdapterQ.insert(connection, items)
            }

            // Unlike the insert kinds, this returns the helper's result instead of Unit.
            26 -> {
                return EnumConverters.insertListInTransaction(dao, items, connection)
            }

            27 -> {
                dao.insertAdapterK.insert(connection, items)
            }

            28 -> {
                dao.insertAdapterUpperB.insert(connection, items)
            }

            else -> {
                // Any kind above 28 or below 0 lands here.
                return EnumConverters.replaceList(dao, items, connection)
            }
        }
        return Unit
    }
}
