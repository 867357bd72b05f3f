/*
 * Declares a view model that holds a queue use case, a bookmark-details use case and a mapper.
 */
package app.network.plugins

import app.bookmark2.GetCourseDetails
import app.dispatch3.QueueUseCase
import app.flow3.BaseViewModel
import app.mapper.Mapper

class SessionEventHandler(
    override val eventProcessor: QueueUseCase,
    val isSessionBookmarkedUseCase: GetCourseDetails,
    val domainMapper: Mapper<Any, Any>,
) : BaseViewModel()
