/*
 * Merges four sources into one stream of four-item lists: the reminder display cache, the settings
 * mapper's reminder option, the intro pack and the login state.
 */
package app.notifications2

import app.threading.ThreadExecutor
import caldelix.GetIntroPackUseCase
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import app.login2.LoginStateUseCase
import reminders.options.ReminderRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class ReminderSettingsObserver @Inject constructor(
    private val reminderRepository: ReminderRepository,
    private val getIntroPackUseCase: GetIntroPackUseCase,
    private val getLastLoginDateUseCase: LoginStateUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread, 2) {
    override fun createFlowable(params: Void?): Flowable<Any> {
        // This is deduplicated after mapping, so cache writes that map to the same options do not
        // re-fire the combination.
        val displayReminder = reminderRepository.meditationReminderDisplayCache
                .observe()
                .map { it.toReminderOptions() }
                .distinctUntilChanged()

        val settings = reminderRepository.reminderSettingsMapperFlowable
                .map { it.reminderOption }

        // combineLatest stays silent until each of the four sources has emitted once, then emits
        // on any change. distinctUntilChanged compares the lists element by element, in the order
        // display, option, intro pack, login state.
        return Flowable.combineLatest(displayReminder,
                settings,
                getIntroPackUseCase.introPack,
                getLastLoginDateUseCase.observeLoginState().toFlowable()
        ) { display, reminderSettings, introPack, lastLoginDate ->
            listOf(display, reminderSettings, introPack, lastLoginDate)
        }
                .distinctUntilChanged()
    }
}
