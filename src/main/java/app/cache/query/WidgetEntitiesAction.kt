/*
 * Runs in two modes. With classId 0 it calls performBlocking on dao.database for WidgetTabQuery(9)
 * and then for itself with classId 1. Any other classId inserts the entities through
 * dao.tabTrigger on the given connection.
 */
package app.cache.query

import app.entity.WidgetEntity
import db.SqlConnection

class WidgetEntitiesAction(
    val dao: WidgetTabDao,
    val entities: ArrayList<WidgetEntity>,
    val classId: Int,
) : Function1<SqlConnection, Unit> {
    override operator fun invoke(connection: SqlConnection) {
        when (classId) {
            0 -> {
                val database = dao.database
                androidx.room.util.performBlocking(database, false, true, WidgetTabQuery(9))
                androidx.room.util.performBlocking(database, false, true, WidgetEntitiesAction(dao, entities, 1))
            }
            else -> {
                this.dao.tabTrigger.insert(connection, entities)
            }
        }
    }
}
