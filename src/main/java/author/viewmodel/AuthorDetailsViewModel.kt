package author.viewmodel

import app.coroutines.action.EventReducer
import app.course.details.PlayerModeManager
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import course3.GetAuthorContentUseCase

/**
 * A ViewModel class for handling the data and logic of the AuthorDetailsScreen.
 * This class is responsible for processing and managing the input and output data
 * related to the author details view.
 */
class AuthorDetailsViewModel internal constructor(
    private val eventProcessor: EventReducer,
    private val getAuthorContent: GetAuthorContentUseCase,
    private val authorDetailsWithContentDomainMapper: AuthorDetailsViewItemMapper,
    private val playerModeManager: PlayerModeManager,
) : BaseViewModel() {
    /**
     * All events go to the injected reducer; this class adds no handling of its own.
     */
    override fun getEventProcessor(): EventProcessor = eventProcessor
}
