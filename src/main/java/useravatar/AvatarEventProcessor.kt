package useravatar

import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import io.reactivex.rxjava3.core.Flowable

/**
 * The avatar screen's events: a picked avatar goes back to the edit profile screen in the edited
 * profile (its id and image), which the profile's Save sends.
 */
class AvatarEventProcessor : EventProcessor() {

    override fun process(state: ComposableScope, event: ComposableContent): Flowable<out Any> {
        val loaded = state as? ViewLoaded ?: return noChange<Any>()
        if (event is AvatarSelected) {
            val avatar = event.avatarViewItem
            sendEffect(AvatarChosen(loaded.profileViewItem.copy(avatarId = avatar.id, avatarUrl = avatar.image.toString())))
        }
        return noChange<Any>()
    }
}
