package app.agenda

import androidx.work.WorkManager
import app.agenda.item.AgendaItemRepository
import app.intro3.CaldeLixNotificationManager
import caldelix.ObserveIntroPackProgress
import caldelix.UnlockNextDayCompletionThreshold
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The user's agenda (di8 ServiceDefinitions2 27, app.di.factories ContentLists 16) and the intro
 * course's notifications that follow it (di5 SettingStore 19).
 */
val agendaModule = module {
    single { AgendaItemRepository(get(), get(), WorkManager.getInstance(androidContext())) }
    factory { GetUserAgendaItems(get(), get(), get()) }
    factory { ObserveIntroPackProgress(get(), get(), get(), get(), UnlockNextDayCompletionThreshold.INSTANCE, get(), get()) }
    single { CaldeLixNotificationManager(get(), get()) }
}
