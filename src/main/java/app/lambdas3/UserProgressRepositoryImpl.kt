package app.lambdas3

import agendasettings.GalleVanProgressCache
import app.entity.UserProgressEntity
import app.functions4.CourseDataStore
import app.graphql.user.UserQuery
import app.mode.ContentType
import app.mode.PlaybackMode
import app.mode.UserProgressDataModel
import app.serialization.AddRecentlyPlayedModel
import app.serialization.UserUpdateModel
import app.util.optional.Optional2
import app.velvonex.PlaybackProgressScheduler
import dao.UserProgressDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.datetime.Instant
import org.quasania.android.data.agendasettings.GalleVanProgressDataModel
import app.cache2.UserRepository as UserCache

/**
 * The user's record and progress over the local database: the user row through [UserCache], the
 * progress rows through [UserProgressDao], the playback positions through [CourseDataStore], and the
 * account's latest state fetched by [UserQuery].
 */
class UserProgressRepositoryImpl(
    private val userCache: UserCache,
    private val userProgressDao: UserProgressDao,
    private val userQuery: UserQuery,
    private val courseDataStore: CourseDataStore,
    val galleVanProgressCache: GalleVanProgressCache,
    override val updateUserScheduler: PlaybackProgressScheduler,
) : UserProgressRepository {

    @Suppress("UNCHECKED_CAST")
    override fun observeGalleVan(): Flowable<Optional2<GalleVanProgressDataModel>> =
        galleVanProgressCache.observe().map { it as Optional2<GalleVanProgressDataModel> }

    override fun saveGalleVanProgress(progress: GalleVanProgressDataModel): Completable =
        galleVanProgressCache.add(progress)

    // The stored user row; nothing is emitted while no user is signed in.
    override fun observeUserData(): Flowable<UserDataModel> =
        userCache.watchUsers()
            .map { it as Optional2<*> }
            .filter { it.getOrNull() != null }
            .map { it.getOrNull() as UserDataModel }

    override fun get(): Flowable<UserDataModel> = observeUserData()

    override fun observeUser(): Flowable<UserDataModel> = observeUserData()

    // The table keeps no progress or player type: they read back as a course in the standard player.
    override fun observeUserProgress(): Flowable<UserProgressDataModel> =
        userProgressDao.getAllFlowable().concatMapIterable { rows -> rows.map(::toProgress) }

    override fun getUser(): UserDataModel = observeUserData().blockingFirst()

    override fun refreshUser(): Completable =
        Single.fromCallable { getUser() }
            .flatMap { user -> rxSingle { userQuery.fetchUserById(user.id) } }
            .flatMapCompletable { fetched -> userCache.insertUser(fetched).ignoreElement() }

    override fun sync(): Completable = refreshUser()

    override fun updateUser(update: UserUpdateModel): Completable = userCache.updateUser(update)

    // The table update writes every name field, so the stored names go with the new username.
    override fun updateUserName(username: String): Completable =
        Single.fromCallable { getUser() }
            .flatMapCompletable { user ->
                userCache.updateUser(UserUpdateModel(user.firstName, user.lastName, user.city, username))
            }

    override fun createSupportTicket(subject: String, message: String): Completable =
        rxCompletable { userQuery.createTicket(subject, message) }

    override fun assignNewCaldeLix(): Completable = rxCompletable { userQuery.assignNewCaldeLix() }

    override fun acceptQuotesForDeveloper(): Completable = notInBuild("acceptQuotesForDeveloper")

    override fun setQuotesUpdatedDate(date: Instant): Completable = notInBuild("setQuotesUpdatedDate")

    override fun updateQuotesDate(user: UserDataModel, date: Instant?): Completable = notInBuild("updateQuotesDate")

    // A new record is not yet synchronized with the server, nor refetched from it: once stored, the
    // work that sends it is enqueued.
    override fun updateUserProgress(model: AddRecentlyPlayedModel): Completable = rxCompletable {
        userProgressDao.insert(
            UserProgressEntity(
                id = model.contentId,
                packHash = null,
                durationSeconds = model.playbackProgressSeconds,
                isSynchronized = false,
                finishedAt = model.finishedAt,
                isUserRefetched = false,
                playerSessionId = model.playerSessionId,
            )
        )
    }.andThen(Completable.fromAction(UserProgressTask(this, 1)))

    override fun updatePlaybackPosition(model: AddRecentlyPlayedModel, positionMs: Long): Completable =
        courseDataStore.updateLastListenedAt(model.contentId, positionMs, model.finishedAt)

    override fun addProgressStart(courseId: String, durationSeconds: Int): Completable =
        rxCompletable { userQuery.addProgressStart(courseId, durationSeconds) }
            .andThen(courseDataStore.markCourseComplete(courseId))

    // The server calls these need (quote settings) are not in the build yet.
    private fun notInBuild(name: String): Completable =
        Completable.error(UnsupportedOperationException("$name: its server call is not in the build"))

    private fun toProgress(row: UserProgressEntity) = UserProgressDataModel(
        contentId = row.id,
        durationSeconds = row.durationSeconds,
        finishedAt = row.finishedAt,
        progressType = ContentType.COURSE,
        playerType = PlaybackMode.Standard,
        playerSessionId = row.playerSessionId.orEmpty(),
        packId = row.packHash,
        sessionDurationSeconds = null,
        playbackDurationInSeconds = row.durationSeconds,
        playbackSourceId = null,
    )
}
