/*
 * Checks that PlayerMediaButtonReceiver is registered for media button broadcasts in the app's
 * package, and that a play key press delivered to it starts no service. The broadcast is sent and
 * the main looper idled so the receiver runs. The application's started-service record is then
 * expected to be empty.
 */
package org.quasania.presentationMediaService.service

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerMediaButtonReceiverTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPlayButtonPressNeverStartsThePlayerServiceInTheForeground() {
        AppHost.start()
        val application = RuntimeEnvironment.getApplication()
        val receivers = application.packageManager.queryBroadcastReceivers(
            Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(application.packageName), 0
        )
        // any, because other receivers in the package may also match ACTION_MEDIA_BUTTON.
        assertTrue(receivers.any { it.activityInfo.name == PlayerMediaButtonReceiver::class.java.name })

        application.sendBroadcast(
            Intent(Intent.ACTION_MEDIA_BUTTON)
                .setPackage(application.packageName)
                .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY))
        )
        // Broadcast receivers run on the main looper, so idling it delivers the intent before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()

        // Null means Robolectric recorded no service start for the application after the key
        // press.
        assertNull(shadowOf(application).nextStartedService)
    }
}
