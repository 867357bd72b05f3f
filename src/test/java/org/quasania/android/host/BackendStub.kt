package org.quasania.android.host

import org.junit.rules.TemporaryFolder
import org.koin.core.context.stopKoin

/**
 * A test's backend stand-in: [start] runs it with its state file in a folder of the test's own; after the test it is
 * stopped, the app's Koin with it, and the folder removed.
 */
class BackendStub : TemporaryFolder() {
    private var process: BackendStubProcess? = null

    val stateFile get() = root.resolve("backend-state.json")

    fun start(): BackendStubProcess = BackendStubProcess(stateFile).start().also { process = it }

    override fun after() {
        process?.stop()
        stopKoin()
        super.after()
    }
}
