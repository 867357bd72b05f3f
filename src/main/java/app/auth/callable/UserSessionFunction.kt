/*
 * Turns a fetched user, or cached values, into models or into Completable chains that persist the
 * login session, with mode selecting the step. Modes 0, 3 and 7 convert a user data model through
 * the repository's dataMapper. Modes 1, 6 and the fallback store the token and analytics id, run a
 * RunnableAction on the database manager and schedule a CacheWriteTask. Modes 2 and 5 record the
 * first login through InviteTaskCallable, and mode 4 writes whichever pending link and invite
 * values are present. All state lives in the repository's caches.
 */
package app.auth.callable

import app.interruption.RunnableAction
import app.invite.DispatchCallable
import app.invite3.InviteTaskCallable
import app.lambdas3.UserDataModel
import app.rx.FlatMapSingle
import app.rx.SchedulerOperator
import app.rx.completable.CompletableFromSingle
import app.rx.completable.CompletableWrapper
import app.serialization.UserModel
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import io.reactivex.rxjava3.core.Completable
import o00.ImageSources
import kotlinx.datetime.Instant as Timestamp
import serialization.LambdaDispatcher

class UserSessionFunction(
    private val repository: OnboardingViewModel,
    private val mode: Int,
) : Function1<Any, Any?> {

    override fun invoke(input: Any): Any? {
        // Shared placeholder for a missing user, so the mapping modes always hand dataMapper an
        // Optional2.
        val empty: Optional2 = Empty
        return when (mode) {
            // Modes 0, 3 and 7 run identical code: a non-null user is wrapped in Success and null
            // in Empty; whatever dataMapper returns is cast to Optional2, unwrapped with
            // getOrThrow and cast to UserModel.
            0 -> {
                val userModel = input as UserDataModel?
                (repository.dataMapper.toModel(if (userModel != null) Success(userModel) else empty) as Optional2).getOrThrow() as UserModel
            }
            // Login writes: the token, the analytics uuid and the current time as login date, plus
            // a RunnableAction (selector 15) on the database manager lifted into a Completable.
            // The clock is read when invoke runs, not on subscription.
            1 -> {
                val userModel = input as UserDataModel
                val tokenWrite = repository.authCache.add(userModel.token)
                val uuidWrite = repository.analyticsIdentifierCache.add(userModel.uuid)
                val loginDateWrite = repository.loginDateCache.add(ImageSources.clock.now())

                val databaseManager = repository.databaseManager
                val clearAction = RunnableAction(15, databaseManager)
                val clearCompletable = CompletableFromSingle(2, clearAction)
                val writes = Completable.g(tokenWrite, uuidWrite, loginDateWrite, clearCompletable)

                // CacheWriteTask selector 2 sets this path apart from mode 6 (selector 0) and the
                // fallback (selector 1); the task is wrapped in SchedulerOperator and paired with
                // the writes by CompletableWrapper.
                val cacheWriteTask = CacheWriteTask(repository, userModel, 2)
                val deferred = SchedulerOperator(cacheWriteTask, 0)
                CompletableWrapper(deferred, writes)
            }
            // Records a first login stamped with the time invoke runs. Defer delays the
            // InviteTaskCallable call until subscription, and every subscription calls it again
            // with that same captured time.
            2 -> {
                val userModel = input as UserDataModel

                val firstLoginCache = repository.firstUserLoginCache
                val now = ImageSources.clock.now()
                val inviteTask = InviteTaskCallable(5, firstLoginCache, now)
                val firstLoginWrite = Completable.defer { (inviteTask).call() as Completable }

                // The DispatchCallable with selector 24 carries the user model and is paired with
                // the first-login write, the same way the cache write is paired in mode 1.
                val dispatchCallable = DispatchCallable(24, userModel)
                val deferred = SchedulerOperator(dispatchCallable, 0)
                CompletableWrapper(deferred, firstLoginWrite)
            }
            3 -> {
                val userModel = input as UserDataModel?
                (repository.dataMapper.toModel(if (userModel != null) Success(userModel) else empty) as Optional2).getOrThrow() as UserModel
            }
            // Builds one cache write for each non-null field and skips the null ones. Entries with
            // only deepLink and remoteNotification set give a two-element list; all-null entries
            // give an empty list.
            4 -> {
                val entries = input as PersistedCacheEntries
                val list = ArrayList<Completable>()

                val inviteToken = entries.inviteToken
                if (inviteToken != null) {
                    list.add(repository.receivedInviteTokenCache.add(inviteToken))
                }

                val deepLink = entries.deepLink
                if (deepLink != null) {
                    list.add(repository.deepLinkCache.add(deepLink))
                }

                val courseInvite = entries.courseInvite
                if (courseInvite != null) {
                    list.add(repository.receivedCourseInviteTokenCache.add(courseInvite))
                }

                val socialShareInvite = entries.socialShareInvite
                if (socialShareInvite != null) {
                    list.add(repository.receivedSocialShareInviteTokenCache.add(socialShareInvite))
                }

                val remoteNotification = entries.remoteNotification
                if (remoteNotification != null) {
                    list.add(repository.remoteNotificationCache.add(remoteNotification))
                }

                val carouselDisplayed = entries.isOnboardingCarouselDisplayed
                if (carouselDisplayed != null) {
                    list.add(repository.isOnboardingCarouselDisplayedCache.add(carouselDisplayed))
                }

                Completable.f(list)
            }
            // Re-records the first login from a stored login date. No date completes at once; a
            // present date goes to InviteTaskCallable in place of the current time that mode 2
            // uses. A present value that is not a Timestamp makes the cast throw.
            5 -> {
                val loginDateOp = input as Optional2
                val loginDate = loginDateOp.getOrNull() as Timestamp?
                return if (loginDate == null) {
                    Completable.complete()
                } else {
                    val firstLoginCache = repository.firstUserLoginCache
                    val inviteTask = InviteTaskCallable(5, firstLoginCache, loginDate)
                    Completable.defer { (inviteTask).call() as Completable }
                }
            }
            // Same as mode 1 but without a login-date write, and with CacheWriteTask selector 0.
            6 -> {
                val userModel = input as UserDataModel
                val tokenWrite = repository.authCache.add(userModel.token)
                val uuidWrite = repository.analyticsIdentifierCache.add(userModel.uuid)

                val databaseManager = repository.databaseManager
                val clearAction = RunnableAction(15, databaseManager)
                val clearCompletable = CompletableFromSingle(2, clearAction)
                val writes = Completable.g(tokenWrite, uuidWrite, clearCompletable)

                val cacheWriteTask = CacheWriteTask(repository, userModel, 0)
                val deferred = SchedulerOperator(cacheWriteTask, 0)
                CompletableWrapper(deferred, writes)
            }
            7 -> {
                val userModel = input as UserDataModel?
                (repository.dataMapper.toModel(if (userModel != null) Success(userModel) else empty) as Optional2).getOrThrow() as UserModel
            }
            else -> {
                // Fallback for every other mode: the mode-1 writes with CacheWriteTask selector 1.
                // The result is then passed to FlatMapSingle together with a LambdaDispatcher
                // (selector 20) on the user model, adapted by ModeDelegatingFunction mode 2.
                val userModel = input as UserDataModel
                val tokenWrite = repository.authCache.add(userModel.token)
                val uuidWrite = repository.analyticsIdentifierCache.add(userModel.uuid)
                val loginDateWrite = repository.loginDateCache.add(ImageSources.clock.now())

                val databaseManager = repository.databaseManager
                val clearAction = RunnableAction(15, databaseManager)
                val clearCompletable = CompletableFromSingle(2, clearAction)
                val writes = Completable.g(tokenWrite, uuidWrite, loginDateWrite, clearCompletable)

                val cacheWriteTask = CacheWriteTask(repository, userModel, 1)
                val deferred = SchedulerOperator(cacheWriteTask, 0)
                val completable = CompletableWrapper(deferred, writes)

                val dispatcher = LambdaDispatcher(20, userModel)
                val mapper = ModeDelegatingFunction(dispatcher, 2)
                FlatMapSingle(completable, mapper, 0)
            }
        }
    }
}
