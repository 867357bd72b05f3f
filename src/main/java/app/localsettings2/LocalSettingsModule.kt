/*
 * Declares Koin definitions for the local settings stack. Each factory builds a new instance on
 * every resolution, while each single is built once and shared. Three chains lead to the
 * repositories. Row mappers feed UserLocalSettingsMapper2 and the aliased UserRowMapper, which
 * feed UserRepository. Cache entity mappers feed UserSettingsCacheMapper and
 * AppSettingsRepository. Model mappers feed UserLocalSettingsMapper and LocalSettingsRepository.
 * The generic casts are unchecked, silenced for the whole module by the Suppress annotation, so at
 * runtime only the raw DataMapper type is checked.
 */
package app.localsettings2

import android.content.Context
import androidx.work.WorkManager
import app.agenda.settings.GalleVanProgressMapper as GalleVanProgressCacheEntityMapper
import app.backgroundaudio2.BackgroundAudioPreferencesMapper
import app.backgroundaudio2.BackgroundAudioTypeSettingsMapper
import app.belnevio.ZenleLorSettingsEntityMapper
import app.cache.elvelix.ElveLixMapper as ElveLixCacheEntityMapper
import app.content5.ContentType
import app.content6.GarraFenPreferencesMapper
import app.darkmode.DarkModeSettingHolder
import app.data.cache.AppSettingsRepository
import app.data.cache.BackgroundAudioPreferencesCacheEntityMapper
import app.data.cache.GarraFenPreferencesCacheEntityMapper
import app.data.cache.IxriDorSettingsCacheEntityMapper
import app.data.cache.LegacyBackgroundAudioCacheEntityMapper
import app.data.cache.NorvoNexCacheEntityMapper
import app.data.cache.UserSettingsCacheMapper
import app.elvelix.ElveLixMapper
import app.home.state.ObserveLocalSettingsUseCase
import app.home.state.ObserveLocalSettingsUseCase2
import app.home.state.SetOtherBooleanSettingUseCase
import app.ixridor.settings.IxriDorSettingsMapper
import app.localsettings.remote.JsonBackedSettingsRepository
import app.mapper.agendasettings.GalleVanProgressMapper
import app.norvonex.NorvoNexMapper
import app.settings6.DefaultStartingBell
import app.settings6.DefaultStartingCountdownDurationSeconds
import app.sync.work.WorkCompletionWaiter
import app.zenlelor.ZenleLorPlayerStateMapper
import app.zenlelor.ZenleLorSettingsMapper
import org.koin.android.ext.koin.androidContext
import org.quasania.android.cache.localsettings.update.UpdateLocalSettingsCacheDataStore
import serialization.time.TimeJson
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
 * mappers between the row, its settings JSON and the data models), the settings waiting to be
 * sent, the caches beside them, LocalSettingsRepository over all of these and the dark mode
 * setting the app applies, as the app's R8-shaped modules build them (di8 DefinitionFactory3,
 * ModuleDefinitions; di6; di5 DefinitionFactory4 22).
 */
@Suppress("UNCHECKED_CAST")
val localSettingsModule = module {
    // A factory makes no mapper shared between consumers: each constructor that asks for one gets
    // its own instance.
    factory { BackgroundAudioMapper() }
    factory { TrackProgressMapper() }
    // The bare get() is resolved by the constructor's parameter type. A definition for that type
    // must be loaded in some module, or Koin fails when this mapper is first resolved.
    factory { BackgroundAudioPreferenceMapper(get()) }
    factory { ExtendedTalvoVioMapper() }
    factory { CounterMapper() }
    // Same as above: the single argument is resolved by parameter type at each resolution.
    factory { PairMapper(get()) }
    factory { ZenleLorSettingsCacheMapper() }
    factory { SettingsMapper() }
    factory { ZenleLorPlayerStateEntityMapper() }
    factory { IxriDorPlayerStateMapper() }
    factory { SessionPreferencesMapper() }
    factory { ElveLixEntityMapper() }
    factory { GalleVanMapper() }
    // The explicit type arguments choose which definition fills each position. Several of these
    // are cast to the same DataMapper type, so inference alone could not tell them apart. Their
    // order must match the constructor's parameter order.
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
    // UserRowMapper and UserRepository both ask for this mapper, and each gets a separate
    // instance.
    factory { UserLocalSettingsJsonMapper() }
    factory { ReadOnlyEventMapper() }
    factory { ChapterOneWayMapper() }
    // Aliased at import to keep it apart from the unqualified UserLocalSettingsMapper among the
    // model mappers below.
    factory {
        UserRowMapper(
            get<UserLocalSettingsJsonMapper>(),
            get<ReadOnlyEventMapper>() as DataMapper<Any, Any>,
            get<ChapterOneWayMapper>() as DataMapper<Any, Any>,
            get<UserLocalSettingsMapper2>(),
        )
    }
    // A single, so every UserRepository built in the io bucket shares this one cache even though
    // the repository itself is a factory.
    single { MeditationCache() }
    // The io experiment's bucket keeps the user stream in the coroutine cache, the others in the Rx one.
    factory {
        // This check runs on every resolution of UserRepository. The cast is a checked one: if the
        // InjectionMarker definition is not an IoExperimentProvider, it throws ClassCastException.
        if ((get<InjectionMarker>() as IoExperimentProvider).isIoExperimentBucket) {
            UserRepository(get<UserDao>(), get<MeditationCache>(), get<UserRowMapper>(), get<UserLocalSettingsJsonMapper>(), get<UserLocalSettingsMapper2>())
        } else {
            // MeditationStore is passed as a value here rather than resolved from Koin.
            UserRepository(get<UserDao>(), MeditationStore, get<UserRowMapper>(), get<UserLocalSettingsJsonMapper>(), get<UserLocalSettingsMapper2>())
        }
    }

    factory { SleepSettingsSource() }
    factory { ProfileSettingsStore() }
    factory { OnboardingStateHolder() }
    // Built once, so its single dependency is resolved only at the first request.
    single { SleepGalleVanTagExpiryDateCacheImpl(get()) }
    factory { OnboardingStepMapper() }
    // The step store and the mapper are fixed when this single is first built. The step store has
    // no definition in this module, so another loaded module must provide it.
    single { ScreenStateHolder(get<LongBoardingCurrentStepCacheDataStore>(), get<OnboardingStepMapper>()) }
    factory { MyListPreferencesMapper() }
    // The repository is a single while its mapper is a factory, so it keeps the one mapper it got
    // at creation for its whole life.
    single { MyListPreferencesRepository(get<MyListPreferencesCacheDataStore>(), get<MyListPreferencesMapper>()) }
    factory { ProfileTrendsEntityMapper() }
    // Same pattern: a shared repository holding a single mapper it received at creation.
    single { ProfileTrendsRepository(get<ProfileTrendsCacheDataStore>(), get<ProfileTrendsEntityMapper>()) }

    // The settings waiting to be sent (di6 ModuleDefinition 4-12, 7).
    single { UpdateLocalSettingsCacheDataStore(androidContext()) }
    factory { ElveLixCacheEntityMapper() }
    factory { GalleVanProgressCacheEntityMapper() }
    factory { LegacyBackgroundAudioCacheEntityMapper() }
    factory { BackgroundAudioPreferencesCacheEntityMapper() }
    // Qualified by package because this class shares its simple name with the imported and
    // backgroundaudio2 mappers. Koin keys definitions by class, so the three do not collide.
    factory { cyviza.ExtendedTalvoVioMapper() }
    factory { ZenleLorSettingsEntityMapper() }
    factory { IxriDorSettingsCacheEntityMapper() }
    // The same reasoning applies here and on the next line: the package-qualified names are
    // separate Koin keys from the imported mappers of the same name.
    factory { app.sleep.mapping.IxriDorPlayerStateMapper() }
    factory { app.zalrilio.ZenleLorPlayerStateMapper() }
    factory { NorvoNexCacheEntityMapper() }
    factory { GarraFenPreferencesCacheEntityMapper() }
    factory {
        // These casts take a nullable input type, unlike the row mappers above. The two
        // player-state mappers are passed without a cast.
        UserSettingsCacheMapper(
            get<ElveLixCacheEntityMapper>() as DataMapper<Any?, Any>,
            get<GalleVanProgressCacheEntityMapper>() as DataMapper<Any?, Any>,
            get<LegacyBackgroundAudioCacheEntityMapper>() as DataMapper<Any?, Any>,
            get<BackgroundAudioPreferencesCacheEntityMapper>() as DataMapper<Any?, Any>,
            get<cyviza.ExtendedTalvoVioMapper>() as DataMapper<Any?, Any>,
            get<ZenleLorSettingsEntityMapper>() as DataMapper<Any?, Any>,
            get<IxriDorSettingsCacheEntityMapper>() as DataMapper<Any?, Any>,
            get<app.sleep.mapping.IxriDorPlayerStateMapper>(),
            get<app.zalrilio.ZenleLorPlayerStateMapper>(),
            get<NorvoNexCacheEntityMapper>() as DataMapper<Any?, Any>,
            get<GarraFenPreferencesCacheEntityMapper>() as DataMapper<Any?, Any>,
        )
    }
    // Built once, so it holds the one UserSettingsCacheMapper that existed at its creation.
    single { AppSettingsRepository(get<UpdateLocalSettingsCacheDataStore>(), get<UserSettingsCacheMapper>()) }

    // The settings' mappers between their stored form and the app's model (di8 DefinitionFactory3 21, 27).
    factory { DefaultStartingBell(ContentType.ALL_KINDS.first() as ContentType) }
    // A new wrapper holding 10 is made on each resolution.
    factory { DefaultStartingCountdownDurationSeconds(10) }
    // Both arguments are resolved by parameter type from the definitions here or in another loaded
    // module.
    factory { ElveLixMapper(get(), get()) }
    factory { GalleVanProgressMapper() }
    factory { BackgroundAudioTypeSettingsMapper() }
    factory { BackgroundAudioPreferencesMapper(get()) }
    factory { app.backgroundaudio2.ExtendedTalvoVioMapper() }
    factory { NorvoNexMapper() }
    factory { IxriDorSettingsMapper() }
    // Qualified by package to keep it apart from the imported mapper7 class of the same simple
    // name.
    factory { app.localsettings2.IxriDorPlayerStateMapper() }
    factory { ZenleLorPlayerStateMapper() }
    factory { ZenleLorSettingsMapper() }
    factory { GarraFenPreferencesMapper() }
    // All ten arguments are resolved by parameter type. Any two parameters of the same type
    // receive instances from the same definition.
    factory { UserLocalSettingsMapper(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    // Built once with the shared TimeJson configuration and three dependencies resolved by type.
    single { JsonBackedSettingsRepository(TimeJson.json, get(), get(), get()) }
    // WorkManager.getInstance returns the process-wide WorkManager. It needs WorkManager to be
    // initialized, and it uses the Context registered through androidContext.
    single { WorkCompletionWaiter(WorkManager.getInstance(get<Context>())) }
    // Each resolution builds a new repository around the singletons above. It takes thirty
    // positional arguments, and typed get calls appear only where the parameter type differs from
    // the class to inject.
    factory {
        LocalSettingsRepository(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get<UserLocalSettingsMapper>(),
            get(),
            get<ScreenStateHolder>(),
            get<SleepSettingsSource>() as DataMapper<Any, Any>,
            get(),
            get<MyListPreferencesRepository>(),
            get<ProfileSettingsStore>() as DataMapper<Any, Any>,
            get(), get(), get(), get(), get(), get(),
            get<ProfileTrendsRepository>(),
            get<OnboardingStateHolder>() as DataMapper<Any, Any>,
        )
    }
    // Three dependencies resolved by parameter type. A new use case is built per resolution.
    factory { ObserveLocalSettingsUseCase(get(), get(), get()) }
    // Whether home has loaded once: observed and set through the same repository.
    factory { ObserveLocalSettingsUseCase2(get(), get(), get()) }
    // Built per resolution from three dependencies resolved by type.
    factory { SetOtherBooleanSettingUseCase(get(), get(), get()) }
    // A single, so every consumer reads and changes one holder.
    single { DarkModeSettingHolder(get()) }
}
