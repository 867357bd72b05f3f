package deferred

import deferred.init.AppScopes
import deferred.init.DeferredInitCoroutine
import dispatchers.AppDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs work that a screen does not wait for shortly after it is asked for, in the process-wide
 * deferred-init scope; a failure is logged and never reaches the caller.
 */
object DeferredInit {
    fun launchOnMain(block: () -> Unit) {
        AppScopes.scope.launch(Dispatchers.Main) { DeferredInitCoroutine(true, block)() }
    }

    fun launchInBackground(block: () -> Unit) {
        AppScopes.scope.launch(AppDispatchers.background) { DeferredInitCoroutine(false, block)() }
    }
}
