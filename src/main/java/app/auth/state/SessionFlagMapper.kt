/*
 * Case 0 pairs flagValue with a login boolean; any other case reports a reinstall only when
 * flagValue is true and the last launch time is above zero.
 */
package app.auth.state

import app.log.Logger2

/** Mapuje różne booleany z dodanym znacznikiem. */
class SessionFlagMapper(
    val flagValue: Boolean,
    val caseIndex: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (caseIndex) {
        0 -> {
            val isLoggedIn = value as Boolean
            Pair(flagValue, isLoggedIn)
        }

        else -> {
            val lastTimeAppWasLaunched = value as Long
            val isAppReinstalled = flagValue && lastTimeAppWasLaunched > 0L
            Logger2.debug("Is app reinstalled: $isAppReinstalled")
            isAppReinstalled
        }
    }
}
