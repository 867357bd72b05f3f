/*
 * View model for the course details screen that receives use cases, mappers, a player mode manager
 * and a trace cache through its constructor, but in this file reads only the CourseDetailsReducer,
 * which it returns from getEventProcessor as its EventProcessor.
 */
package app.courseview

import app.cache.trace.TraceCache
import app.course.details.PlayerModeManager
import app.course.usecase.GetCourseByIdUseCase
import app.course.usecase.GetCourseDetailsUseCase
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.mapping6.CourseViewModelMapper

class CourseDetailsViewModel constructor(
    private val eventProcessor: CourseDetailsReducer,
    private val getCourseById: GetCourseByIdUseCase,
    private val getCourseDetails: GetCourseDetailsUseCase,
    private val courseDomainMapper: CourseViewModelMapper,
    private val contentDetailsDomainMapper: CourseViewStateMapper,
    private val conversationContentDetailsDomainMapper: CourseDetailsViewStateMapper,
    private val playerModeManager: PlayerModeManager,
    private val performanceMonitor: TraceCache,
) : BaseViewModel() {
    override fun getEventProcessor(): EventProcessor = eventProcessor
}
