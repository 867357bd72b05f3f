package org.quasania.android.analytics.appindex

import org.koin.dsl.module

/**
 * What AppIndexingService injects: the sign-in state and the stored packs with their courses.
 */
val appIndexingModule = module {
    factory { AuthRepository(get()) }
    factory { ContentRepository(get(), get()) }
}
