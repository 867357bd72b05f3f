package app.remotesettings.mapping

import app.cache2.RemoteSettingsCache
import app.coroutines4.HomeRepository
import app.localsettings.remote.RemoteConfigMapper
import app.maintenance.FetchRemoteSettings
import app.maintenance.RefreshRemoteSettings
import app.mapper7.ProgressMapper
import app.mapper7.SessionMapper2
import app.update.UpdateManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import usercontent.ResponseMapper

/**
 * The remote settings chain as app/di8's DefinitionDispatcher3 (cases 8 to 15), app/di's
 * DefinitionFactory4 and app/di5's ModuleDefinition2 (case 9) define it: the backend's remote
 * config and home call to action, their cache over the database, the repository, its use cases
 * and the UpdateManager MainActivity drives.
 */
val remoteSettingsModule = module {
    factory {
        HomeRepository(
            apolloWrapper = get(),
            responseValidator = get(),
            wafBlockLogger = get(),
            localSettingsMapper = RemoteConfigMapper(),
            responseMapper = ResponseMapper(1),
        )
    }
    factory { ProgressMapper() }
    factory { SessionMapper2() }
    single { RemoteSettingsCache(get(), get(), get(), get()) }
    factory { RemoteSettingsMapper() }
    factory { SettingsEntityToModelMapper() }
    factory { RemoteSettingsRepository(get(), get(), get(), get()) }
    factory { FetchRemoteSettings(get(), get(), get()) }
    factory { RefreshRemoteSettings(get(), get(), get()) }
    single { UpdateManager(get(), get(), get(), get(), androidContext()) }
}
