package app.auth.callable

import app.serial.model.ModelSerializer
import app.mapper5.InviteRepository
import app.cache2.UserRepository as UserDataStore
import app.mapper.remotenotification.FeatureToggleRepository
import app.cache.factories.CacheRepository
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.cache.deeplink.DeepLinkCacheImpl
import org.quasania.android.cache.invite.ReceivedSocialShareInviteTokenCacheImpl
import org.quasania.android.cache.log.AnalyticsIdentifierCacheImpl
import org.quasania.android.cache.login.LoginDateCacheImpl
import org.quasania.android.cache.logout.IsForcedLogoutInProgressCacheImpl
import org.quasania.android.cache.logout.IsUserInitiatedLogoutInProgressImpl
import org.quasania.android.cache.onboarding.IsOnboardingCarouselDisplayedCacheImpl
import app.file.FileDirectoryHolder
import user.data.UserRepository as LoginService
import app.mapping5.DataMapper
import app.serialization.UserModel
import app.lambdas3.UserDataModel
import app.util.optional.Optional
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function6
import app.invite3.InviteDataModel
import org.quasania.android.data.home.remotenotifications.RemoteNotificationDataModel
import org.quasania.android.data.invite.CourseInviteDataModel
import app.lambdas3.UserMapper
import app.user.UserRepository
import app.api.input.PinInput
import app.graphql.PinMutation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle

/**
 * Holds the injected caches and services and combines the observed cache values
 * into [PersistedCacheEntries].
 */
class OnboardingViewModel(
    val authCache: AuthCacheImpl,
    val loginDateCache: LoginDateCacheImpl,
    val analyticsIdentifierCache: AnalyticsIdentifierCacheImpl,
    val receivedInviteTokenCache: InviteRepository,
    val receivedCourseInviteTokenCache: ModelSerializer,
    val receivedSocialShareInviteTokenCache: ReceivedSocialShareInviteTokenCacheImpl,
    val remoteNotificationCache: FeatureToggleRepository,
    val deepLinkCache: DeepLinkCacheImpl,
    val firstUserLoginCache: FileDirectoryHolder,
    val isOnboardingCarouselDisplayedCache: IsOnboardingCarouselDisplayedCacheImpl,
    val userService: UserRepository,
    val loginService: LoginService,
    val userDataStore: UserDataStore,
    val isForcedLogoutInProgressCache: IsForcedLogoutInProgressCacheImpl,
    val isUserInitiatedLogoutInProgressCache: IsUserInitiatedLogoutInProgressImpl,
    dataMapper: UserMapper,
    val databaseManager: CacheRepository,
) {
    /**
     * The UserMapper argument is kept under the DataMapper type.
     */
    val dataMapper: DataMapper<Optional<UserModel>, Optional<UserDataModel>> = dataMapper

    /**
     * Fetches the signed-in user's details again and stores them in the user table; with no stored
     * token (no session) there is nothing to refresh.
     */
    fun refresh(): io.reactivex.rxjava3.core.Completable = authCache.isCached().filter { it }.flatMapCompletable {
        userService.fetchUserDetails().flatMap { user -> userDataStore.insertUser(user) }.ignoreElement()
    }

    /** Asks the backend to send a login code (PIN) to [email] (LoginActionCallable 0: the pin mutation). */
    fun requestPin(email: String): Completable = rxCompletable { loginService.executeCommandMapped(PinMutation(PinInput(email))) }

    /** Sends the code again (the confirmation code screen's resend). */
    fun loginWithEmail(email: String, userId: String?): Completable = requestPin(email)

    /** Logs in with the emailed code; the session is kept as [loginWithToken] keeps it. */
    fun loginWithCode(email: String?, code: String, userId: String?): Single<UserDataModel> =
        rxSingle { loginService.fetchAccount(email ?: "", userId ?: "", code) }.flatMap(::keepSession)

    /** Logs in with a session token (LoginActionCallable 1 stores it and the login date), then reads its user. */
    fun loginWithToken(token: String): Single<UserDataModel> =
        storeToken(token).andThen(userService.fetchUserDetails()).flatMap { user -> userDataStore.insertUser(user).map { user } }

    /** Logs in with a Google id token (LoginActionCallable's last mode: the googleLogin mutation). */
    fun loginWithIdToken(idToken: String): Single<UserDataModel> = rxSingle { loginService.fetchProfile(idToken) }.flatMap(::keepSession)

    private fun storeToken(token: String): Completable =
        Completable.mergeArray(authCache.add(token), loginDateCache.add(kotlinx.datetime.Clock.System.now()))

    private fun keepSession(user: UserDataModel): Single<UserDataModel> =
        storeToken(user.token).andThen(userDataStore.insertUser(user)).map { user }

    /**
     * Combines the six observed caches into one [PersistedCacheEntries] and
     * flat-maps the result into a completable.
     */
    fun persistAll(): io.reactivex.rxjava3.core.Completable {
        // These observe() calls only obtain the streams; all six are passed to one combine step
        // below.
        val inviteUp = receivedInviteTokenCache.observe()
        val courseInviteUp = receivedCourseInviteTokenCache.observe()
        val socialShareUp = receivedSocialShareInviteTokenCache.observe()
        val deepLinkUp = deepLinkCache.observe()
        val remoteNotificationUp = remoteNotificationCache.observe()
        val isOnboardingCarouselDisplayedUp = isOnboardingCarouselDisplayedCache.observe()
        // Lambda arguments follow the six streams' order; socialShareInvite and deepLink are both
        // String?, so swapping them still compiles.
        val combined = Flowable.combineLatest(
            inviteUp,
            courseInviteUp,
            socialShareUp,
            deepLinkUp,
            remoteNotificationUp,
            isOnboardingCarouselDisplayedUp,
            Function6 { inviteToken: Any, courseInvite: Any, socialShareInvite: Any, deepLink: Any, remoteNotification: Any, isOnboardingCarouselDisplayed: Any ->
            PersistedCacheEntries(
                (inviteToken as Optional<*>).getOrNull() as InviteDataModel?,
                (courseInvite as Optional<*>).getOrNull() as CourseInviteDataModel?,
                (socialShareInvite as Optional<*>).getOrNull() as String?,
                (deepLink as Optional<*>).getOrNull() as String?,
                (remoteNotification as Optional<*>).getOrNull() as RemoteNotificationDataModel?,
                (isOnboardingCarouselDisplayed as Optional<*>).getOrNull() as Boolean?,
            )
        }).firstOrError()
        // The mapping function returns each PersistedCacheEntries value unchanged.
        val mapped = combined.map { entries -> entries }
        // The database is cleared, then each entry read before the clear that is set is written
        // back to its cache.
        return mapped.flatMapCompletable { entries ->
            databaseManager.clearAll().andThen(Completable.merge(listOfNotNull(
                entries.inviteToken?.let { receivedInviteTokenCache.add(it) },
                entries.courseInvite?.let { receivedCourseInviteTokenCache.add(it) },
                entries.socialShareInvite?.let { receivedSocialShareInviteTokenCache.add(it) },
                entries.deepLink?.let { deepLinkCache.add(it) },
                entries.remoteNotification?.let { remoteNotificationCache.add(it) },
                entries.isOnboardingCarouselDisplayed?.let { isOnboardingCarouselDisplayedCache.add(it) },
            )))
        }
    }
}
