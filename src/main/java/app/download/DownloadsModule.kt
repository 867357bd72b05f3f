package app.download

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import org.quasania.android.cache.downloadsettings.SmartDownloadSettingsCacheDataStore
import org.quasania.android.cache.files.RemoveDownloadedTracksCacheImpl

/**
 * The downloads' Koin definitions, as the app's modules define them: the smart download settings
 * kept in their DataStore file, and the ids of the tracks downloaded for each container, which the
 * offline content manager removes with the container.
 */
val downloadsModule: Module = module {
    single { SmartDownloadSettingsCacheDataStore(androidContext()) }
    single { RemoveDownloadedTracksCacheImpl(get()) }
}
