/*
 * Gives reactive reads of a user's local settings and several related single-value caches, and
 * builds deferred writes to some of them. Reads start from a cache or user-store stream, turn
 * stored data models into domain models through the injected mappers, and often drop repeated
 * values with distinctUntilChanged. Writes are wrapped in Completable.defer, so nothing reaches a
 * cache until the returned Completable is subscribed, and each subscription repeats the write.
 * Several caches are public properties that callers can use directly.
 */
package app.localsettings2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import appsettings.AppSettingsSource
import app.onboarding4.ScreenStateHolder
import app.lambdas3.UserDataModel
import app.util.optional.Optional2
import app.mapping5.DataMapper
import app.mapping5.EntityMapper
import app.model.MyListPreferencesModel
import app.model.UserLocalSettingsModel
import mylist.MyListPreferencesRepository
import app.onboarding2.OnboardingStep
import org.quasania.android.cache.home.IsHomeLoadedCacheImpl
import org.quasania.android.cache.localsettings.AppVersionNumberCacheImpl
import org.quasania.android.cache.localsettings.FirstMediaStartedCacheImpl
import org.quasania.android.cache.localsettings.IsEverLocalSettingsSynchronizedCacheImpl
import org.quasania.android.cache.localsettings.IsLocalSettingsUpdateScheduledCacheImpl
import org.quasania.android.cache.localsettings.IsLongBoardingSkippedCacheImpl
import org.quasania.android.cache.localsettings.IsPracticeMinutesAbbreviatedCacheImpl
import org.quasania.android.cache.localsettings.IsShowingAbbreviatedUserStatsCacheImpl
import org.quasania.android.cache.localsettings.IsTotalMinutesAbbreviatedCacheImpl
import org.quasania.android.cache.localsettings.LastForceUnlockedICPartCacheImpl
import org.quasania.android.cache.localsettings.LocalSettingsReadyToSyncCacheImpl
import org.quasania.android.cache.onboarding.IsOnboardingFinishedCacheImpl
import org.quasania.android.cache.openaccess.IsEnforcingPaywallDisplayCacheImpl
import org.quasania.android.cache.pack.LastCaldeLixSessionHashCacheImpl
import org.quasania.android.cache.pack.PendingIc3SessionFinishCacheImpl
import org.quasania.android.cache.pack.ShowCaldeLixDayCompleteCacheImpl
import org.quasania.android.cache.pack.ShowCaldeLixPartCompleteCacheImpl
import org.quasania.android.cache.sleep.SleepGalleVanTagExpiryDateCacheImpl
import org.quasania.android.data.localsettings.UserLocalSettingsDataModel
import app.localsettings.remote.JsonBackedSettingsRepository
import app.mapper3.ProfileTrendsRepository
import app.data.cache.AppSettingsRepository
import app.cache2.UserRepository
import app.sync.work.WorkCompletionWaiter

/**
 * Three of the mappers are typed DataMapper<Any, Any>, so their toModel results must be cast by
 * the caller, as observeDistinctMyListPreferences does; a mapper returning another type fails
 * there with ClassCastException.
 */
class LocalSettingsRepository(
    private val localSettingsService: JsonBackedSettingsRepository,
    private val userDataStore: UserRepository,
    val isFirstMediaStartedCache: FirstMediaStartedCacheImpl,
    val darkModeSettingCache: AppSettingsSource,
    private val updateLocalSettingsCache: AppSettingsRepository,
    private val isLocalUpdateScheduledCache: IsLocalSettingsUpdateScheduledCacheImpl,
    private val isEverLocalSettingsSynchronizedCache: IsEverLocalSettingsSynchronizedCacheImpl,
    private val localSettingsReadyToSyncCache: LocalSettingsReadyToSyncCacheImpl,
    private val appVersionNumberCache: AppVersionNumberCacheImpl,
    private val isShowingAbbreviatedUserStatsCache: IsShowingAbbreviatedUserStatsCacheImpl,
    private val isPracticeMinutesAbbreviatedCache: IsPracticeMinutesAbbreviatedCacheImpl,
    private val isTotalMinutesAbbreviatedCache: IsTotalMinutesAbbreviatedCacheImpl,
    val isHomeLoadedCache: IsHomeLoadedCacheImpl,
    private val isLongBoardingSkippedCache: IsLongBoardingSkippedCacheImpl,
    val isEnforcingPaywallDisplayCache: IsEnforcingPaywallDisplayCacheImpl,
    private val localSettingsDataMapper: EntityMapper<UserLocalSettingsDataModel, UserLocalSettingsModel>,
    private val updateLocalSettingsScheduler: WorkCompletionWaiter,
    private val longBoardingCurrentStepCache: ScreenStateHolder,
    private val longBoardingCurrentStepDataMapper: DataMapper<Any, Any>,
    val sleepGalleVanTagExpiryDateCache: SleepGalleVanTagExpiryDateCacheImpl,
    private val myListPreferencesCache: MyListPreferencesRepository,
    private val myListPreferencesDataMapper: DataMapper<Any, Any>,
    val isOnboardingFinishedCache: IsOnboardingFinishedCacheImpl,
    val showCaldeLixDayCompleteCache: ShowCaldeLixDayCompleteCacheImpl,
    val showCaldeLixPartCompleteCache: ShowCaldeLixPartCompleteCacheImpl,
    val lastForceUnlockedICPartCache: LastForceUnlockedICPartCacheImpl,
    val lastCaldeLixSessionHashCache: LastCaldeLixSessionHashCacheImpl,
    val pendingIc3SessionFinishCache: PendingIc3SessionFinishCacheImpl,
    val profileTrendsCache: ProfileTrendsRepository,
    private val profileTrendsDataMapper: DataMapper<Any, Any>,
) {
    // Emits Empty both when no user is stored and when the stored user has no local settings, so
    // callers cannot tell these cases apart.
    fun observeUserSettings(): Flowable<Optional2<UserLocalSettingsModel>> {
        return userDataStore.watchUsers().map {
            // Casts the emission to Optional2 and its content to UserDataModel; a value of another
            // type throws ClassCastException, which ends the Flowable with an error.
            val settings = ((it as Optional2<*>).getOrNull() as UserDataModel?)?.settings
            // The mapper runs only for non-null settings, once for each emission from the user
            // store.
            if (settings == null) Optional2.Empty else Optional2.Success(localSettingsDataMapper.toModel(settings))
        }
    }

    fun observeDistinctMyListPreferences(): Flowable<MyListPreferencesModel> {
        // An absent stored value becomes MyListPreferencesDataModel(null, null) before mapping, so
        // subscribers always get a model; distinctUntilChanged then drops a mapped value equal to
        // the one before it.
        return myListPreferencesCache.observe()
            .map { myListPreferencesDataMapper.toModel((it as Optional2<*>).getOrNull() ?: MyListPreferencesDataModel(null, null)) as MyListPreferencesModel }.distinctUntilChanged()
    }

    fun observeAbbreviatedUserStats(): Flowable<AbbreviatedUserStats> {
        // combineLatest emits only after all three caches have emitted at least once, then again
        // on every later change. Only the showing flag defaults to false when empty; the two
        // minute flags pass through as emitted. Example: practice true, total false, showing Empty
        // gives AbbreviatedUserStats(true, false, false).
        return Flowable
            .combineLatest(
                isPracticeMinutesAbbreviatedCache.observe(),
                isTotalMinutesAbbreviatedCache.observe(),
                isShowingAbbreviatedUserStatsCache.observe()
                    .map { it.getOrNull() ?: false },
            ) { isPracticeMinutesAbbreviated, isTotalMinutesAbbreviated, isShowing ->
                return@combineLatest AbbreviatedUserStats(
                    isPracticeMinutesAbbreviated,
                    isTotalMinutesAbbreviated,
                    isShowing,
                )
            }
            .distinctUntilChanged()
    }

    fun observeLocalSettingsSyncState(currentLocalSettings: UserLocalSettingsModel): Single<Pair<Boolean, Boolean>> {
        // Reads only the first value of each cache, so this is a one-shot read, not a live stream;
        // if any cache completes without emitting, firstOrError fails the Single with
        // NoSuchElementException. The second element needs the scheduled flag to be exactly true
        // and updateLocalSettingsCache to hold a non-Empty value: scheduled true with an Empty
        // update cache gives false.
        return Single.zip(
            isEverLocalSettingsSynchronizedCache.observe().firstOrError(),
            isLocalUpdateScheduledCache.observe().firstOrError(),
            updateLocalSettingsCache.observe().firstOrError(),
        ) { isEverSynced, isScheduled, updateOrdinal ->
            val isUpdateScheduled = isScheduled.getOrNull() == true && updateOrdinal != Optional2.Empty

            // A null or absent ever-synced value counts as false.
            return@zip (isEverSynced.getOrNull() == true) to isUpdateScheduled
        }
    }

    // Forgets the intro course's force-unlocked part (the completion sheets' evictions run it after theirs).
    fun resetForceUnlockedICPart() {
        // blockingAwait holds the calling thread until the eviction completes and rethrows any
        // eviction error.
        lastForceUnlockedICPartCache.evict().blockingAwait()
    }

    fun deferLocalSettingUpdate(ordinal: Int?): Completable {
        return Completable.defer {
            // Writes to the force-unlocked part cache: a non-null ordinal is stored, and null
            // evicts the entry instead. Both calls run at subscription time, not when this method
            // is called.
            ordinal?.let { lastForceUnlockedICPartCache.add(it) } ?: lastForceUnlockedICPartCache.evict()
        }
    }

    fun deferStepUpdate(step: OnboardingStep): Completable {
        return Completable.defer {
            // toEntity runs inside defer, so a mapper exception becomes an error of the
            // Completable rather than being thrown by deferStepUpdate.
            longBoardingCurrentStepCache.add(longBoardingCurrentStepDataMapper.toEntity(step))
        }
    }

    fun deferPreferencesUpdate(preferences: MyListPreferencesModel): Completable {
        return Completable.defer {
            // The preferences are mapped and stored only on subscription, and a mapping failure
            // arrives as an error.
            myListPreferencesCache.add(myListPreferencesDataMapper.toEntity(preferences))
        }
    }

    /** Copies [model] with the first value of its session preferences set to zero. */
    fun copyWithSessionPreferencesReset(model: UserLocalSettingsDataModel): UserLocalSettingsDataModel {
        // A null sessionPreferences stays null; every other field of model is copied unchanged.
        val newSettings = model.copy(
            sessionPreferences = model.sessionPreferences?.copy(0),
        )
        return newSettings
    }

}
