/*
 * Loads the Cast options provider the way the Cast framework does, by the class name in the app's
 * manifest metadata, and checks its settings. The provider should set the expected receiver id and
 * stop the receiver when a session ends. It should turn off media notifications and media
 * sessions, and add no extra session providers.
 */
package org.quasania.android.main.player.cast

import android.content.pm.PackageManager
import com.google.android.gms.cast.framework.OptionsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WUCastOptionsProviderTest {
    @Test
    fun theManifestsOptionsProviderGivesTheReceiverAndStopsItWhenTheSessionEnds() {
        val context = RuntimeEnvironment.getApplication()
        // The Cast framework finds its options provider by this manifest entry.
        val name = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME")
        // A missing metadata entry fails here through !!. The named class needs a no-argument
        // constructor.
        val provider = Class.forName(name!!).getDeclaredConstructor().newInstance() as OptionsProvider

        val options = provider.getCastOptions(context)
        assertEquals("CAST_RECEIVER_APP_ID", options.receiverApplicationId)
        assertTrue(options.stopReceiverApplicationWhenEndingSession)
        // Both media checks use !!, so a null castMediaOptions fails the test.
        assertNull(options.castMediaOptions!!.notificationOptions)
        assertFalse(options.castMediaOptions!!.mediaSessionEnabled)
        assertTrue(provider.getAdditionalSessionProviders(context)!!.isEmpty())
    }
}
