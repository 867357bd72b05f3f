package app.bookmark2

import app.cache2.CourseSaver
import org.koin.dsl.module

/** The saved sessions: the bookmark store on the device, saving a session, and the saved sessions list. */
val savedSessionsModule = module {
    factory { CourseSaver(get()) }
    factory { ToggleBookmark(get(), get(), get()) }
    factory { GetBookmarkedSessions(get(), get()) }
}
