/*
 * Registers ChartTeachersCount in the singleton scope's registry, using a CachingEvaluator built
 * over a scoped factory.
 */
package app.di

import app.metrics.ChartTeachersCount
import app.scope2.DefinitionRegistry
import app.scope2.SingletonScope
import factories.ScopedFactory
import lazy.CachingEvaluator
import modules.Module

object ChartTeachersModule : Module {

    override fun SingletonScope.registerModule() {
        val factory = ScopedFactory(this, 7)
        DefinitionRegistry.register(registry, ChartTeachersCount::class, CachingEvaluator(factory))
    }

}
