package app.bookmark2

import app.api.input.BookmarkType as ServiceBookmarkType
import app.bookmark3.DomainMapper
import app.cache2.CourseSaver
import app.mapper.Mapper
import app.markers3.InjectionMarker
import io.IoExperimentProvider
import org.koin.dsl.module

/**
 * The saved sessions: the bookmark store on the device and the backend's bookmarks (a stored kind is
 * sent as the schema's type of the same name), saving a session, and the saved sessions list.
 */
val savedSessionsModule = module {
    factory { CourseSaver(get()) }
    single {
        app.bookmarks.BookmarkRepository(
            if ((get<InjectionMarker>() as IoExperimentProvider).isIoExperimentBucket) 0 else 1,
            get(), get(),
            object : Mapper<DomainMapper, ServiceBookmarkType> {
                override fun map(from: DomainMapper) = ServiceBookmarkType.safeValueOf(from.name.lowercase())
            },
            get(),
        )
    }
    factory { ToggleBookmark(get(), get(), get(), get()) }
    factory { GetBookmarkedSessions(get(), get()) }
}
