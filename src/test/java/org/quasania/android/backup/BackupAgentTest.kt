/*
 * Checks that the application info read from the manifest names WakingUpBackupAgentHelper as the
 * backup agent. It then builds that class by name through its no-argument constructor and drives
 * its create step, as the system would.
 */
package org.quasania.android.backup

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.BackupAgentController

/** The manifest names the app's backup agent, which the system creates by that name. */
@RunWith(RobolectricTestRunner::class)
class BackupAgentTest {
    @Test
    fun theManifestsBackupAgentStarts() {
        val agentName = RuntimeEnvironment.getApplication().applicationInfo.backupAgentName
        assertEquals(WakingUpBackupAgentHelper::class.java.name, agentName)
        val agent = Class.forName(agentName).getDeclaredConstructor().newInstance() as WakingUpBackupAgentHelper
        BackupAgentController.of(agent).create()
    }
}
