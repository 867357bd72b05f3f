/*
 * Builds a fresh object on each call, choosing its class by the type fixed at construction; only
 * type 0 creates one without the database, and any type outside 0 to 4 yields WidgetItemDao.
 */
package app.cache.factories

import app.cache.query.BackgroundAudioStore
import app.cache.query.CarouselItemEntity
import app.cache.query.CourseMoreInfoDao
import app.cache.query.DatabaseHolder2
import app.cache.query.TransactionRunner
import app.cache.query.WidgetItemDao
import org.quasania.android.cache.db.AppDatabase_Impl

class SecondaryDaoFactory(
    @JvmField val database: AppDatabase_Impl,
    @JvmField val type: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> CarouselItemEntity()
            1 -> DatabaseHolder2(database)
            2 -> TransactionRunner(database)
            3 -> CourseMoreInfoDao(database)
            4 -> BackgroundAudioStore(database)
            else -> WidgetItemDao(database)
        }
    }
}
