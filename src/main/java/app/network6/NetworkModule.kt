/*
 * Registers the network and API types in the Seldevel scope, giving each type an evaluator that
 * builds it. HttpLogger, SeldevelApiClient, CustomerApiSource, ConfigSource and ServiceHolder get
 * a CachingEvaluator over their scope factory. LoggingInterceptor and LoggingConfig use a
 * DirectEvaluator instead.
 */
package app.network6

import app.seldevel.api.SeldevelApiClient
import app.factory.ScopeModule
import app.scope2.SeldevelScopeDSL
import config.ConfigSource
import http.logging.LoggingConfig
import http.logging.LoggingInterceptor
import lazy.CachingEvaluator
import lazy.DirectEvaluator
import sdksettings.CustomerApiSource
import ui.ServiceHolder

object NetworkModule : ScopeModule {

    override fun register(scopeDSL: SeldevelScopeDSL) = scopeDSL.scope.run {

        register<HttpLogger>(
            evaluator = CachingEvaluator(
                factory = scopeDSL.factory<HttpLogger>()
            )
        )
        register<LoggingInterceptor>(
            evaluator = DirectEvaluator(
                factory = scopeDSL.factory<LoggingInterceptor>()
            )
        )
        // LoggingConfig has no scope factory here; TimeoutConfigurator.MAPPER ignores its
        // ParamsCursor and returns LoggingConfig(0) on each call.
        register<LoggingConfig>(evaluator = DirectEvaluator(factory = TimeoutConfigurator.MAPPER))

        register<SeldevelApiClient>(
            evaluator = CachingEvaluator(
                factory = scopeDSL.factory<SeldevelApiClient>()
            )
        )

        register<CustomerApiSource>(
            evaluator = CachingEvaluator(
                factory = scopeDSL.factory<CustomerApiSource>()
            )
        )
        register<ConfigSource>(
            evaluator = CachingEvaluator(
                factory = scopeDSL.factory<ConfigSource>()
            )
        )
        register<ServiceHolder>(
            evaluator = CachingEvaluator(
                factory = scopeDSL.factory<ServiceHolder>()
            )
        )
    }
}
