/*
 * Builds one object per call from a set of query classes, choosing the class by the integer type
 * fixed at construction. Most branches pass the shared AppDatabase_Impl to the constructor, while
 * types 22, 23 and 26 create their object without it. Nothing is cached, so each invoke returns a
 * fresh instance. Callers receive it as Any? and must cast it themselves.
 */
package app.cache.factories

import app.cache.query.AnchorSuspendState
import app.cache.query.AppDatabase2
import app.cache.query.AuthorDao
import app.cache.query.AuthorDao2
import app.cache.query.BeanLambdaSingle
import app.cache.query.CollectionDaoImpl
import app.cache.query.ContentRepositoryStub
import app.cache.query.ContentSyncDao
import app.cache.query.CourseTagDaoImpl
import app.cache.query.CustomNameDaoImpl
import app.cache.query.DatabaseHolder
import app.cache.query.DatabaseRefresher
import app.cache.query.ExperimentRepository
import app.cache.query.FavoriteCourseDaoImpl
import app.cache.query.ImageWidgetAdapter
import app.cache.query.CaldeLixPostContentDaoImpl
import app.cache.query.NoOpSink
import app.cache.query.PlaybackDao
import app.cache.query.ProgramDao
import app.cache.query.ProgramStore
import app.cache.query.ProgressEntityDao
import app.cache.query.QuoteDaoImpl
import app.cache.query.ReflectionStore
import app.cache.query.RemoteSettingRepository
import app.cache.query.SectionRepository
import app.cache.query.SyncStateDao
import app.cache.query.UserProgressDao
import app.cache.query.UserProgressDaoImpl
import app.cache.query.WidgetTabDao
import app.cache.util.DownloadTrackUtils
import org.quasania.android.cache.db.AppDatabase_Impl

/**
 * The type is set only here, so an instance always yields objects of the same class.
 */
class DaoFactory(
    @JvmField val database: AppDatabase_Impl,
    @JvmField val type: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Types 0 to 28 map one to one onto the branches below; any other value, such as 29 or -1,
        // falls through to RemoteSettingRepository rather than failing.
        return when (type) {
            0 -> UserProgressDao(database)
            1 -> AuthorDao(database)
            2 -> AnchorSuspendState(database)
            3 -> PlaybackDao(database)
            4 -> ImageWidgetAdapter(database)
            5 -> BeanLambdaSingle(database)
            6 -> ReflectionStore(database)
            7 -> CustomNameDaoImpl(database)
            8 -> QuoteDaoImpl(database)
            9 -> CollectionDaoImpl(database)
            10 -> ProgramDao(database)
            11 -> ProgressEntityDao(database)
            12 -> CourseTagDaoImpl(database)
            13 -> WidgetTabDao(database)
            14 -> AuthorDao2(database)
            15 -> ExperimentRepository(database)
            16 -> ProgramStore(database)
            17 -> DatabaseRefresher(database)
            18 -> CaldeLixPostContentDaoImpl(database)
            19 -> SectionRepository(database)
            20 -> DatabaseHolder(database)
            21 -> AppDatabase2(database)
            // These three branches take no database argument.
            22 -> NoOpSink()
            23 -> ContentRepositoryStub()
            24 -> UserProgressDaoImpl(database)
            25 -> FavoriteCourseDaoImpl(database)
            26 -> DownloadTrackUtils()
            27 -> ContentSyncDao(database)
            28 -> SyncStateDao(database)
            else -> RemoteSettingRepository(database)
        }
    }
}
