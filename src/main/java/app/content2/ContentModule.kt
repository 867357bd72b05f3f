package app.content2

import app.author.AuthorDetailsMapper
import app.content.scheduler.ContentScheduler
import app.contentinfo.ContentInfoService
import app.contentupdate.LastContentUpdateDataSource
import app.course.usecase.ObserveContentUseCase
import app.course2.ContentFetcher
import app.course2.CourseBundleMapper
import app.course7.CourseResponseMapper
import app.course7.ZenmeTroMapper
import app.lander.mapping.TagMapper
import app.mapper4.ResponseMapper
import app.mapping2.BackoffPolicy
import app.mapping4.SessionListMapper
import app.markers3.InjectionMarker
import app.quote2.QuoteResponseMapper
import content.CoursePackResponseMapper
import io.IoExperimentProvider
import message.MessageResponseMapper
import resonance.ResonanceListResponseMapper
import app.lambdas3.UserProgressRepository
import app.lambdas3.UserProgressRepositoryImpl
import app.meditation.usecase.LoadAllCoursesUseCase
import app.packscheduler.PackScheduler
import app.prilera.PrileRaService
import caldelix.GetCaldeLixDayUseCase
import caldelix.GetIntroPackContentUseCase
import caldelix.GetIntroPackCoursesUseCase
import caldelix.GetIntroPackUseCase
import caldelix.GetOrderedCaldeLixDayUseCase
import loading.PackLoader
import org.koin.dsl.module
import org.quasania.android.cache.pack.LocalContentUpdateDateCacheImpl

/**
 * The packs' content: [PackContentRepository] with its sources, the use cases over it, and the
 * user's progress repository (app/di8 DefinitionFactory case 13, app/course/download
 * DefinitionFactory cases 11, 15 and 16, written as Koin DSL).
 */
val contentModule = module {
    single { PackDataStore(get(), get(), get()) }
    // The content sync's fetch (di8 DefinitionFactory 5 and 6): the whole content in one query, mapped by
    // CourseBundleMapper over its remote mappers in slot order (course, pack, daily, moment, author, quote,
    // playlist, collection, tag, program); the IO experiment's bucket fetches through a coroutine.
    single {
        CourseBundleMapper(
            CourseResponseMapper(), CoursePackResponseMapper(CourseResponseMapper()), ZenmeTroMapper(),
            MessageResponseMapper(), SessionListMapper(), QuoteResponseMapper(0), BackoffPolicy(0),
            ResonanceListResponseMapper(), TagMapper(), ResponseMapper(0),
        )
    }
    single {
        val variant = if ((get<InjectionMarker>() as IoExperimentProvider).isIoExperimentBucket) 0 else 1
        ContentFetcher(variant, get(), get(), get<CourseBundleMapper>(), get())
    }
    single { ContentInfoService(get()) }
    single { PrileRaService(get()) }
    single { LastContentUpdateDataSource(get()) }
    single { LocalContentUpdateDateCacheImpl(get()) }
    single { PackScheduler() }
    single { ContentScheduler() }
    factory { PackLoader() }
    factory { AuthorDetailsMapper() }
    single {
        PackContentRepository(
            get(), get(), get(), get(), get(), get(), get(), get(),
            get<PackLoader>(), get<AuthorDetailsMapper>(), get(), get(), get(), get(),
        )
    }

    factory { ObserveContentUseCase(get(), get(), get()) }
    // A stored course by id, or within its pack (app/di/factories DefinitionFactory case 13).
    factory { app.course.usecase.GetCourseByIdUseCase(get(), get(), get()) }
    factory { app.course.usecases.ObserveCourseUseCase(get(), get(), get()) }
    factory { app.course.usecase.GetCoursesByIdsUseCase(get(), get(), get()) }
    factory { app.course.usecase.CourseExistsUseCase(get(), get(), get()) }
    factory { LoadAllCoursesUseCase(get(), get(), get(), get()) }
    // A content id's type by its leading letters (di/factories FactoryDispatcher 18), and the content it names.
    factory { app.content.ContentTypeFromIdUseCase(get(), get(), 5) }
    factory { app.profile4.ObservePlaylistCoursesUseCase(get<app.markers4.AudioDownloadRepository>() as app.playlist2.PlaylistRepository, get(), get(), get()) }
    factory { app.content.GetContentByIdUseCase(get(), get(), get(), get(), get(), get(), get()) }
    // The content refreshes: when the server announced newer content (di/factories DefinitionFactory3 21), and
    // the forced one of the app-update migrations.
    factory { app.meditation.usecase.RefreshContentUseCase(get(), get(), get(), get()) }
    factory { app.settings.usecase.ContentRepositoryUseCase(get(), get(), get()) }
    factory { GetIntroPackUseCase(get(), get(), get()) }
    factory { GetIntroPackContentUseCase(get(), get(), get()) }
    factory { GetCaldeLixDayUseCase(get(), get(), get()) }
    factory { GetOrderedCaldeLixDayUseCase(get(), get(), get(), get()) }
    factory { GetIntroPackCoursesUseCase(get(), get(), get()) }
    // Completing an intro session (app/di/factories FactoryDispatcher2 cases 2, 4 and 5).
    factory { caldelix.GetIntroPackMappedUseCase(get(), get(), get()) }
    factory { caldelix.GetIntroPackByIdUseCase(get(), get(), get()) }
    factory { caldelix.CompleteCaldeLixUseCase(get(), get(), get(), get(), get()) }
    // The pinned items with their content (app/di/factories DefinitionFactory3 case 28).
    factory { app.pinned.PinnedItemsLoadUseCase(get(), get(), get(), get(), get(), get(), get()) }
    factory { app.pinned.PinnedItemExistsUseCase(get(), get(), get()) }
    factory { app.pinned.GetPinnedItems(get(), get(), get()) }
    // A pack's bookmark, and the deletion of all stored content (app/di5 ModuleInit).
    factory { app.meditation.usecase.UpdateContentFavoriteUseCase(get(), get(), get()) }
    factory { app.meditation.usecase.ClearContentUseCase(get(), get(), get()) }
    // Whether the stored user settings turn debug logs on (app/di5 ModuleDefinitions, the logging config's).
    factory { app.home.state.ObserveCachedSettingsUseCase(get(), get(), get()) }

    single<UserProgressRepository> { UserProgressRepositoryImpl(get(), get(), get(), get(), get(), get()) }
}
