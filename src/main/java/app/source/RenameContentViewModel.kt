/*
 * Drives the rename screen. loadContent fetches the course once and maps it through domainMapper
 * into a view item, which RenameContentCallback then posts as ViewLoaded state. Name edits reach
 * the event processor as NameChange events.
 */
package app.source

import app.course.usecase.CourseOrPackParams
import app.course.usecase.GetCourseOrDetailsUseCase
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.mapper.Mapper
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import app.util3.subscribeFlowable
import course2.CourseModel
import io.reactivex.rxjava3.kotlin.plusAssign
import org.quasania.presentation.common.models.rename.RenameContentFinishBehavior
import timber.log.Timber

class RenameContentViewModel(
    private val eventProcessor: RenameEventProcessor,
    private val getStoredCourseByIdUseCase: GetCourseOrDetailsUseCase,
    private val domainMapper: Mapper<Any?, Any?>,
) : BaseViewModel() {
    override fun getEventProcessor(): EventProcessor {
        return eventProcessor
    }

    /**
     * Loads the course's name field once, while no content has been loaded yet (later calls, as on
     * recomposition, do nothing); the navigator takes the screen's effects.
     */
    fun loadContent(courseId: String, source: ContentSource, finishBehavior: RenameContentFinishBehavior, navigator: Navigator) {
        // A failed load still leaves its subscription in disposables, so later calls do not retry
        // it.
        if (state.value != null || disposables.size() > 0) return
        eventProcessor.setNavigator(navigator)
        // Only the first emitted value is used. A missing course becomes Empty rather than a
        // mapped item, and errors are only logged, which leaves the state unset.
        disposables += getStoredCourseByIdUseCase.buildSingle(CourseOrPackParams(courseId, null))
            .firstElement()
            .map { found ->
                val course = (found as Optional2<*>).getOrNull() as CourseModel?
                if (course == null) Empty else Success(domainMapper.map(RenameParams(course, source, finishBehavior)))
            }
            .toFlowable()
            .subscribeFlowable(RenameContentCallback(this, 0)::invoke) { Timber.e(it) }
    }
}
