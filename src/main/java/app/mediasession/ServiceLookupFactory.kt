/*
 * Resolves one object through Koin's get on the service, chosen by the selector fixed at
 * construction. Selectors 0 to 5 each map to one type, and every other value resolves
 * RoomTonePath. No result is kept, so each invoke asks Koin again.
 */
package app.mediasession

import app.audio.AudioFocus
import app.downloads.MissingAudioFileHandler
import app.messages.UiMessageController
import app.models.CastSessionManager
import app.runtime.actions.SnackBarController
import org.koin.android.ext.android.get
import org.quasania.presentation.mediaService.service.PlayerMediaService

class ServiceLookupFactory(val service: PlayerMediaService, val selector: Int) :
    Function0<Any?> {
    override fun invoke(): Any? = when (selector) {
        0 -> service.get<CastSessionManager>()
        1 -> service.get<AudioFocus>()
        2 -> service.get<MediaServiceComponent>()
        3 -> service.get<SnackBarController>()
        4 -> service.get<UiMessageController>()
        5 -> service.get<MissingAudioFileHandler>()
        else -> service.get<RoomTonePath>()
    }
}
