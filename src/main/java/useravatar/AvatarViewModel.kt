/*
 * View model for the avatar picker that fetches avatars once through the use case and publishes
 * them as a ViewLoaded state. The fetched list passes through AvatarsCallback twice: kind 0 inside
 * map builds the view items, and kind 1 in the subscriber writes the state.
 */
package useravatar

import avatars.GetAvatarsUseCase
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.util3.subscribeFlowable
import io.reactivex.rxjava3.kotlin.plusAssign
import org.quasania.presentation.features.editprofile.EditProfileViewItem
import timber.log.Timber

class AvatarViewModel(
    private val eventProcessor: AvatarEventProcessor,
    val getAvatars: GetAvatarsUseCase,
    val avatarDomainMapper: AvatarModelMapper,
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor = eventProcessor

    /** Loads the avatars once, [profile]'s own marked; the navigator takes the screen's effects. */
    fun loadAvatars(profile: EditProfileViewItem, navigator: Navigator) {
        // Returns early once a state has been published or a subscription is already held, so
        // repeated calls never start a second load.
        if (state.value != null || disposables.size() > 0) return
        eventProcessor.setNavigator(navigator)
        // Failures from the use case or the mapping are only logged, so the state stays unset.
        disposables += getAvatars.buildSingle(null).map { AvatarsCallback(this, profile, 0)(it as List<*>) }
            .subscribeFlowable({ AvatarsCallback(this, profile, 1)(it as List<*>) }) { Timber.e(it) }
    }
}
