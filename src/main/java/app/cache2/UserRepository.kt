/*
 * Keeps the signed-in user available through a cache under UserKey and writes user changes to the
 * DAO. The constructor that is used sets the mode. A MeditationCache caches the coroutine stream
 * from getUsers, and a MeditationStore caches the Rx stream from observeUsers; reset installs it
 * at construction. watchUsers reads the cached stream, or a fresh one as the default, and exposes
 * a Flowable in both modes. insertUser and updateUser return Rx types in both modes, delegating to
 * suspending DAO calls in mode 0 and to blocking ones otherwise.
 */
package app.cache2

import dao.UserDao
import app.zenmetro.MeditationCache
import app.zenmetro.MeditationStore
import app.zenmetro.UserKey
import app.entity.UserEntity
import org.quasania.android.cache.DatabaseException
import org.quasania.android.cache.DatabaseException.ErrorType
import app.lambdas3.UserDataModel
import app.lifecycle.Resettable
import app.mapper.EntityMapper2
import app.serialization.UserUpdateModel as UserUpdate
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle

// mode 0 works with the coroutine cache, mode 1 with the Rx cache
class UserRepository private constructor(
    private val mode: Int,
    private val userDao: UserDao,
    private val dbCache: Any,
    private val entityMapper: EntityMapper2,
    private val userLocalSettingsEntityMapper: EntityMapper2,
    private val userLocalSettingsMapper: EntityMapper2
) : Resettable {

    constructor(
        userDao: UserDao,
        dbCache: MeditationStore,
        entityMapper: EntityMapper2,
        userLocalSettingsEntityMapper: EntityMapper2,
        userLocalSettingsMapper: EntityMapper2
    ) : this(1, userDao, dbCache, entityMapper, userLocalSettingsEntityMapper, userLocalSettingsMapper)

    constructor(
        userDao: UserDao,
        dbCache: MeditationCache,
        entityMapper: EntityMapper2,
        userLocalSettingsEntityMapper: EntityMapper2,
        userLocalSettingsMapper: EntityMapper2
    ) : this(0, userDao, dbCache, entityMapper, userLocalSettingsEntityMapper, userLocalSettingsMapper)

    init {
        reset()
    }

    /**
     * Requires mode 0, because it casts dbCache to MeditationCache. If the mapper returns null, a
     * DatabaseException is thrown before anything is written.
     */
    suspend fun saveUser(user: UserDataModel): Any {
        val entity = entityMapper.mapToEntity(user) as UserEntity? ?: throw DatabaseException(ErrorType.SaveError.message)
        userDao.save(entity)
        // first suspends until a non-Empty optional arrives, so the call keeps waiting while the
        // user table has no row.
        return ((dbCache as MeditationCache).getEntityOrDefault(UserKey.INSTANCE, getUsers())
            .first { it !is Empty } as Optional2<*>)
            .getOrThrow()!!
    }

    /**
     * Rx path: unchanged raw entity lists are skipped before mapping, and the DAO stream is
     * subscribed on the io scheduler.
     */
    fun observeUsers() =
        userDao.getUserLiveFlow()
            .distinctUntilChanged()
            .map { firstUser(it) }
            .subscribeOn(Schedulers.io())

    /**
     * Coroutine path: duplicates are compared after mapping, on the Optional2 results.
     */
    fun getUsers() =
        userDao.getUserFlow()
            .map { firstUser(it) }
            .distinctUntilChanged()


    override fun reset() {
        when (mode) {
            0 -> (dbCache as MeditationCache).cacheEntity(UserKey.INSTANCE, getUsers())
            else -> (dbCache as MeditationStore).cacheEntity(UserKey.INSTANCE, observeUsers())
        }
    }

    /**
     * In mode 0 the Flow is bridged with asFlowable, so callers get a Flowable whichever cache
     * backs the repository.
     */
    fun watchUsers() = when (mode) {
        0 -> ((dbCache as MeditationCache).getEntityOrDefault(UserKey.INSTANCE, getUsers()) as Flow<Any>).asFlowable()
        else -> (dbCache as MeditationStore).getEntityOrDefault(UserKey.INSTANCE, observeUsers()) as Flowable<Any>
    }

    fun insertUser(user: UserDataModel) = when (mode) {
        0 -> rxSingle(EmptyCoroutineContext) { saveUser(user) }
        else -> Flowable.defer {
                val entity = entityMapper.mapToEntity(user) as UserEntity? ?: throw DatabaseException(ErrorType.SaveError.message)
                userDao.saveBlocking(entity)
                watchUsers()
            }
            .filter { it !is Empty }
            .firstOrError()
            .map { (it as Optional2<*>).getOrThrow()!! }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Mode 0 runs the suspending update inside rxCompletable; otherwise the blocking update runs
     * on the io scheduler when subscribed.
     */
    fun updateUser(userUpdate: UserUpdate): Completable = when (mode) {
        0 -> rxCompletable(EmptyCoroutineContext) {
            userDao.updateUserTableDirectly(userUpdate)
        }
        else -> Completable.fromCallable { userDao.updateUserTableDirectlyBlocking(userUpdate) }
            .subscribeOn(Schedulers.io())
    }

    // The user table holds the signed-in user as its only row: the first row, mapped, or Empty.
    private fun firstUser(users: List<UserEntity>): Optional2<Any> =
        entityMapper.mapToModel(users.firstOrNull()?.let { Success(it) } ?: Empty)
}
