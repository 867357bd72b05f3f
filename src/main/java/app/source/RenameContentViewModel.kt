package app.source

import app.course.usecase.GetCourseOrDetailsUseCase
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.reflection.ProgressViewModel
import app.mapper.Mapper

/**
 * Holds rename screen state; events go to the injected processor, which owns the actual handling
 * logic.
 */
class RenameContentViewModel(
    private val eventProcessor: ProgressViewModel,
    private val getStoredCourseByIdUseCase: GetCourseOrDetailsUseCase,
    private val domainMapper: Mapper<Any?, Any?>,
) : BaseViewModel() {
    override fun getEventProcessor(): EventProcessor {
        return eventProcessor
    }
}
