package app.localsettings2

import app.belnevio.ZenleLorSettingsCacheMapper
import app.cache2.UserRepository
import app.mapper3.ProfileTrendsEntityMapper
import app.mapper3.ProfileTrendsRepository
import app.mapper7.BackgroundAudioMapper
import app.mapper7.BackgroundAudioPreferenceMapper
import app.mapper7.ChapterOneWayMapper
import app.mapper7.CounterMapper
import app.mapper7.ElveLixEntityMapper
import app.mapper7.ExtendedTalvoVioMapper
import app.mapper7.GalleVanMapper
import app.mapper7.IxriDorPlayerStateMapper
import app.mapper7.PairMapper
import app.mapper7.ReadOnlyEventMapper
import app.mapper7.TrackProgressMapper
import app.mapper7.UserLocalSettingsJsonMapper
import app.mapper7.UserLocalSettingsMapper2
import app.mapping5.DataMapper
import app.mapping7.MyListPreferencesMapper
import app.markers3.InjectionMarker
import app.onboarding4.OnboardingStepMapper
import app.onboarding4.ScreenStateHolder
import app.sessionpreferences.SessionPreferencesMapper
import app.settings.SettingsMapper
import app.zalrilio.ZenleLorPlayerStateEntityMapper
import app.zenmetro.MeditationCache
import app.zenmetro.MeditationStore
import dao.UserDao
import io.IoExperimentProvider
import mylist.MyListPreferencesRepository
import onboarding.OnboardingStateHolder
import org.koin.dsl.module
import org.quasania.android.cache.longboarding.LongBoardingCurrentStepCacheDataStore
import org.quasania.android.cache.mylistpreferences.MyListPreferencesCacheDataStore
import org.quasania.android.cache.profiletrends.ProfileTrendsCacheDataStore
import org.quasania.android.cache.sleep.SleepGalleVanTagExpiryDateCacheImpl
import profile.ProfileSettingsStore
import sleep.SleepSettingsSource
import app.mapper7.UserLocalSettingsMapper as UserRowMapper

/**
 * The local settings: the user row with its settings (UserRepository over the user DAO and the
 * mappers between the row, its settings JSON and the data models) and the caches beside it, as
 * the app's R8-shaped modules build them (di8 DefinitionFactory3, ModuleDefinitions; di6).
 */
@Suppress("UNCHECKED_CAST")
val localSettingsModule = module {
    factory { BackgroundAudioMapper() }
    factory { TrackProgressMapper() }
    factory { BackgroundAudioPreferenceMapper(get()) }
    factory { ExtendedTalvoVioMapper() }
    factory { CounterMapper() }
    factory { PairMapper(get()) }
    factory { ZenleLorSettingsCacheMapper() }
    factory { SettingsMapper() }
    factory { ZenleLorPlayerStateEntityMapper() }
    factory { IxriDorPlayerStateMapper() }
    factory { SessionPreferencesMapper() }
    factory { ElveLixEntityMapper() }
    factory { GalleVanMapper() }
    factory {
        UserLocalSettingsMapper2(
            get<ElveLixEntityMapper>(),
            get<GalleVanMapper>(),
            get<BackgroundAudioMapper>(),
            get<BackgroundAudioPreferenceMapper>(),
            get<ExtendedTalvoVioMapper>() as DataMapper<Any, Any>,
            get<PairMapper>(),
            get<ZenleLorSettingsCacheMapper>() as DataMapper<Any, Any>,
            get<SettingsMapper>(),
            get<IxriDorPlayerStateMapper>() as DataMapper<Any, Any>,
            get<ZenleLorPlayerStateEntityMapper>(),
            get<SessionPreferencesMapper>(),
        )
    }
    factory { UserLocalSettingsJsonMapper() }
    factory { ReadOnlyEventMapper() }
    factory { ChapterOneWayMapper() }
    factory {
        UserRowMapper(
            get<UserLocalSettingsJsonMapper>(),
            get<ReadOnlyEventMapper>() as DataMapper<Any, Any>,
            get<ChapterOneWayMapper>() as DataMapper<Any, Any>,
            get<UserLocalSettingsMapper2>(),
        )
    }
    single { MeditationCache() }
    // The io experiment's bucket keeps the user stream in the coroutine cache, the others in the Rx one.
    single {
        if ((get<InjectionMarker>() as IoExperimentProvider).isIoExperimentBucket) {
            UserRepository(get<UserDao>(), get<MeditationCache>(), get<UserRowMapper>(), get<UserLocalSettingsJsonMapper>(), get<UserLocalSettingsMapper2>())
        } else {
            UserRepository(get<UserDao>(), MeditationStore, get<UserRowMapper>(), get<UserLocalSettingsJsonMapper>(), get<UserLocalSettingsMapper2>())
        }
    }

    factory { SleepSettingsSource() }
    factory { ProfileSettingsStore() }
    factory { OnboardingStateHolder() }
    single { SleepGalleVanTagExpiryDateCacheImpl(get()) }
    factory { OnboardingStepMapper() }
    single { ScreenStateHolder(get<LongBoardingCurrentStepCacheDataStore>(), get<OnboardingStepMapper>()) }
    factory { MyListPreferencesMapper() }
    single { MyListPreferencesRepository(get<MyListPreferencesCacheDataStore>(), get<MyListPreferencesMapper>()) }
    factory { ProfileTrendsEntityMapper() }
    single { ProfileTrendsRepository(get<ProfileTrendsCacheDataStore>(), get<ProfileTrendsEntityMapper>()) }
}
