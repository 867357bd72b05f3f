/*
 * Checks that starting the app through AppHost sets FirebaseRemoteConfig's minimum fetch interval
 * to 3600 seconds. Koin is stopped after the test.
 */
package org.quasania.android.initializers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

/** The app's start sets the remote config's minimum fetch interval to an hour. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigInitializerTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theStartSetsTheFetchInterval() {
        AppHost.start()
        // 3600 s is 60 min × 60 s. If configSettings is null, ?. yields null, which fails against
        // 3600L.
        assertEquals(3600L, FirebaseRemoteConfig.getInstance().configSettings?.minimumFetchIntervalInSeconds)
    }
}
