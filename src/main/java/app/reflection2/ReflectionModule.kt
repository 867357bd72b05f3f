package app.reflection2

import androidx.work.WorkManager
import app.content6.ReflectionRepository
import app.workers2.GarraFenWorkConstraints
import data.mapper.item.ItemDataMapper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The reflections' Koin definitions (di5 SettingStore 5-6 and the tree's use case factories): the
 * repository over the reflections' service, stores and caches, and the use cases the playback
 * event handler and the reflection screens read.
 */
val reflectionModule = module {
    single { GarraFenWorkConstraints(WorkManager.getInstance(androidContext())) }
    // The repository keeps a data mapper that it never calls; the items' mapper stands in it.
    single { ReflectionRepository(get(), get(), get(), get(), get(), get<ItemDataMapper>(), get(), get(), get(), get(), get()) }
    factory { GetAllReflectionsUseCase(get(), get(), get()) }
    // di5 FactoryDispatcher 0 (ModuleLambda's factory): UpdateGarraFenTrackWorker reads it.
    factory { ReflectionPreferencesUseCase(get(), get(), get(), get()) }
    factory { ObserveReflectionUseCase(get(), get(), get()) }
    factory { ReflectionDeferredUseCase(get(), get(), get()) }
    factory { ReflectionPlaybackUseCase(get(), get(), get(), get(), get(), get(), get(), get()) }
}
