/*
 * Joins two streams with combineLatest, the sleep talk courses and the stored sleep settings, so
 * that a change in either re-runs the mapping once both have emitted. Each mapped result goes to
 * an EditTeachersEventAdapter on this view model, errors are logged with Timber, and user events
 * go through the injected event processor.
 */
package app.zenlelor.edit

import androidx.lifecycle.LiveData
import app.flow3.BaseViewModel
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.sleep.GetSleepTalkCoursesUseCase
import app.sleep.ObserveZenleLorSettingsUseCase
import app.sleep.model.ZenleLorSettingsModel
import app.util.optional.Optional2
import app.util3.subscribeFlowable
import course2.CourseModel
import io.reactivex.rxjava3.core.Flowable
import timber.log.Timber

/**
 * The sleep talks' edit teachers sheet: the teachers of the sleep talk sessions, each selected unless the sleep
 * settings disable it. The view follows the stored settings, so a teacher toggled shows once it is stored.
 */
class EditTeachersViewModel(
    private val eventProcessor: EditTeachersEventProcessor,
    private val getSleepTalkCoursesUseCase: GetSleepTalkCoursesUseCase,
    private val observeZenleLorSettingsUseCase: ObserveZenleLorSettingsUseCase,
    private val zenleLorMapper: EditTeachersMapper,
) : BaseViewModel() {
    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        // The subscription starts only while no state exists. Attaching a new navigator to a view
        // model that already has state keeps the running subscription and does not start a second
        // one.
        if (state.value == null) {
            disposables.clear()
            disposables.add(
                Flowable.combineLatest(
                    getSleepTalkCoursesUseCase.buildSingle(null),
                    observeZenleLorSettingsUseCase.buildSingle(null),
                ) { courses, settings ->
                    @Suppress("UNCHECKED_CAST")
                    val sessions = (courses as Optional2<List<CourseModel>>).getOrNull().orEmpty()
                    // An author of several sessions is listed once, at its first occurrence. For
                    // example, sessions A (authors 1, 2) and B (author 2) give authors 1, 2, and
                    // absent courses give no sessions and no authors.
                    val authors = sessions.flatMap { it.authors }.distinctBy { it.id }
                    zenleLorMapper.map(Params(sessions, authors, (settings as ZenleLorSettingsModel).disabledTeachers))
                }.subscribeFlowable(EditTeachersEventAdapter(this, 0), Timber.Forest::e)
            )
        }
        return super.attachNavigator(navigator)
    }
}
