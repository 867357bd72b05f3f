package app.download

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import org.quasania.android.cache.downloadsettings.SmartDownloadSettingsCacheDataStore

/**
 * The downloads' Koin definitions, as the app's modules define them: the smart download settings
 * kept in their DataStore file.
 */
val downloadsModule: Module = module {
    single { SmartDownloadSettingsCacheDataStore(androidContext()) }
}
