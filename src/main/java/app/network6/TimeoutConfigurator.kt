/*
 * Holds function values used in wiring: a mapper that returns LoggingConfig(0), a g0_2 transform
 * that calls b with 5 seconds, and an identity transform.
 */
package app.network6

import app.dispatch2.g0_2
import http.logging.LoggingConfig
import lazy.ParamsCursor
import java.util.concurrent.TimeUnit

object TimeoutConfigurator {

    val MAPPER: (ParamsCursor) -> LoggingConfig = { LoggingConfig(0) }

    val TIMEOUT_5S: (g0_2) -> g0_2 = { builder ->
        builder.b(5L, TimeUnit.SECONDS)
        builder
    }

    val IDENTITY: (g0_2) -> g0_2 = { it }
}
