/*
 * Deferred service lookup for the QA entry point: each invocation gets the Koin instance from the
 * host and asks it for one type chosen by kind. Kinds 0 to 4 pick the auth cache, the token login
 * use case, the entities, the experiment-clearing use case and the reflection repository.
 */
package di.lookup

import app.deeplink.DeepLinkHandler
import entities.Entities
import app.experiment.ClearExperimentsUseCase
import extensions.Extensions
import app.login2.LoginWithTokenUseCase
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.qa.QAEntryPoint
import app.content6.ReflectionRepository

class ServiceLookup(val host: QAEntryPoint, val kind: Int) :
    Function0<Any?>
{
    override fun invoke(): Any?
    {
        return when (this.kind)
        {
            0 ->
            {
                // The container is fetched from the host again on every call instead of being kept
                // in a field.
                val koinIntegration = Extensions.getKoinInstance(host)
                val type = AuthCacheImpl::class
                koinIntegration.get(type, null, null)
            }

            1 ->
            {
                val koinIntegration = Extensions.getKoinInstance(host)
                val type = LoginWithTokenUseCase::class
                koinIntegration.get(type, null, null)
            }

            2 ->
            {
                val koinIntegration = Extensions.getKoinInstance(host)
                val type = Entities::class
                koinIntegration.get(type, null, null)
            }

            3 ->
            {
                val koinIntegration = Extensions.getKoinInstance(host)
                val type = ClearExperimentsUseCase::class
                koinIntegration.get(type, null, null)
            }

            4 ->
            {
                val koinIntegration = Extensions.getKoinInstance(host)
                val type = ReflectionRepository::class
                koinIntegration.get(type, null, null)
            }

            else ->
            {
                val koinIntegration = Extensions.getKoinInstance(host)
                val type = DeepLinkHandler::class
                koinIntegration.get(type, null, null)
            }
        }
    }
}
