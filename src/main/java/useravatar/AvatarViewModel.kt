package useravatar

import app.coroutines.action.EventReducer
import avatars.GetAvatarsUseCase
import app.flow3.BaseViewModel
import app.flow3.EventProcessor

/**
 * Holds the use case and mapper for avatar callbacks and delegates event handling to the injected
 * processor.
 */
class AvatarViewModel(
    private val eventProcessor: EventReducer,
    val getAvatars: GetAvatarsUseCase,
    val avatarDomainMapper: AvatarModelMapper,
) : BaseViewModel<AvatarEvent, ViewLoaded>() {

    override fun getEventProcessor(): EventProcessor<AvatarEvent, ViewLoaded> = eventProcessor
}
