/*
 * Saves an invite token through the invite use case from the app's Koin and reads it back from the
 * repository imported here as InviteCache. The test checks that the stored InviteDataModel keeps
 * the same token and flag. The app is started before Koin is read, and Koin is stopped after the
 * test.
 */
package org.quasania.android.deeplink

import app.invite3.InviteDataModel
import app.invite5.InviteModel
import app.invite5.InviteModelUseCase
import app.util.optional.Optional2
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner
import app.mapper5.InviteRepository as InviteCache

@RunWith(RobolectricTestRunner::class)
class InviteLinkTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun anInviteLinkKeepsItsTokenUntilRedeemed() {
        AppHost.start()
        val koin = GlobalContext.get()
        // The use case a deferred deep link saves its invite token through, from the app's Koin.
        val saveInvite = koin.get<InviteModelUseCase>()
        // RxJava's timed blockingAwait returns true only if the flow completed within the 10
        // seconds.
        assertTrue(saveInvite.buildFlowFor(InviteModel("invite-42", true)).blockingAwait(10, TimeUnit.SECONDS))

        // Waits up to 10 seconds for a stored value and skips any non-Success emission seen before
        // the save lands.
        val stored = koin.get<InviteCache>().observe()
            .filter { it is Optional2.Success<*> }
            .timeout(10, TimeUnit.SECONDS)
            .blockingFirst()
        assertEquals(Optional2.Success(InviteDataModel("invite-42", true)), stored)
    }
}
