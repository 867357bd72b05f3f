package org.quasania.android.host

import android.content.ComponentName
import android.content.Intent
import androidx.media3.session.MediaSessionService
import org.quasania.android.main.player.service.PlayerMediaService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * The player's media service created and bound when the app binds it, as on a phone, and the device online (the player
 * starts a session once it has a network with internet). The test destroys the service.
 */
fun startPlayerService(): ServiceController<PlayerMediaService> {
    val application = RuntimeEnvironment.getApplication()
    val service = Robolectric.buildService(PlayerMediaService::class.java).create()
    val component = ComponentName(application, PlayerMediaService::class.java)
    shadowOf(application).setComponentNameAndServiceForBindService(
        component,
        service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component))
    )
    goOnline()
    return service
}
