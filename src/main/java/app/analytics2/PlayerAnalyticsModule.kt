package app.analytics2

import app.alronor.ObserveIxriDorUseCase
import app.belnevio.AudioRouter
import app.belnevio.ZenleLorSettingsEntityMapper
import app.course.tags.CourseTagsExecutor
import app.course.tags.CourseTagsUseCase
import app.data.cache.IxriDorSettingsCacheEntityMapper
import app.ixridor.settings.IxriDorSettingsMapper
import app.ixridor.settings.IxriDorSettingsRepository
import app.localsettings2.IxriDorPlayerStateMapper
import app.mapping5.DataMapper
import app.playlist2.PlaylistModelMapper
import app.settings.SettingsDataStore
import app.sleep.ObserveZenleLorSettingsUseCase
import app.sleep.mapping.IxriDorPlayerStateRepository
import app.state2.AppStateManager
import app.state2.NetworkStatus
import app.zalrilio.ZenleLorPlayerEntryB
import app.zalrilio.ZenleLorPlayerStateEntityMapper
import app.zenlelor.ZenleLorPlayerStateMapper
import app.zenlelor.ZenleLorRepository
import app.zenlelor.ZenleLorSettingsMapper
import course3.GetCourseListUseCase
import data.mapper.item.ItemDataMapper
import org.koin.dsl.module
import org.quasania.android.cache.ixridor.IxriDorSettingsCacheDataStore
import org.quasania.android.cache.ixridor.playerstate.IxriDorPlayerStateCacheDataStore
import org.quasania.android.cache.sleep.player.ZenleLorPlayerStateCacheDataStore
import org.quasania.android.cache.sleep.settings.ZenleLorSettingsCacheDataStore

/**
 * The player's analytics (di5 SettingStore 2: PlayerModeLogger, the player's AnalyticsManager) with the
 * use cases it reads each event's context from and their stores: the course tags and authors, the sleep
 * talk settings (di8 ServiceDefinitions2 1), the shuffle flag of IxriDor (di8 DefinitionDispatcher), the
 * background audio, the interlude settings and the app's foreground state (di5 DefinitionFactory4 11).
 */
val playerAnalyticsModule = module {
    single<AppStateManager> { NetworkStatus() }
    factory { CourseTagsUseCase(get(), get(), get()) }
    factory { CourseTagsExecutor(get(), get(), get()) }
    factory { GetCourseListUseCase(get(), get(), get()) }
    @Suppress("UNCHECKED_CAST")
    factory { PlaylistModelMapper(get<ItemDataMapper>() as DataMapper<Any, Any>) }

    // The sleep talks (di6: the settings and player state caches over their DataStore files).
    single { AudioRouter(get<ZenleLorSettingsCacheDataStore>(), ZenleLorSettingsEntityMapper()) }
    single { ZenleLorPlayerEntryB(get<ZenleLorPlayerStateCacheDataStore>(), ZenleLorPlayerStateEntityMapper()) }
    factory { ZenleLorRepository(get(), get(), get(), get(), ZenleLorSettingsMapper(), get(), ZenleLorPlayerStateMapper()) }
    factory { ObserveZenleLorSettingsUseCase(get(), get(), get()) }

    // IxriDor's settings and player state (di6 CacheDefinition2 14 and 17).
    single { SettingsDataStore(get<IxriDorSettingsCacheDataStore>(), IxriDorSettingsCacheEntityMapper()) }
    single { IxriDorPlayerStateRepository(get<IxriDorPlayerStateCacheDataStore>(), app.sleep.mapping.IxriDorPlayerStateMapper()) }
    factory { IxriDorSettingsRepository(get(), get(), get(), get(), get(), IxriDorSettingsMapper(), IxriDorPlayerStateMapper(), get()) }
    factory { ObserveIxriDorUseCase(get(), get(), get()) }
}
