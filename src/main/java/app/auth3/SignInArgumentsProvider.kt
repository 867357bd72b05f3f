/*
 * Supplies a value for SignInFragment, chosen by key: key 0 fetches
 * IsTokenLoginEnabledInjectablePrimitive from the fragment's scope, and any other key returns the
 * fragment's arguments Bundle.
 */
package app.auth3

import app.home.state.IsTokenLoginEnabledInjectablePrimitive
import org.quasania.presentation.features.login.signin.SignInFragment

internal class SignInArgumentsProvider(private val registry: SignInFragment, private val key: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (key) {
            0 -> return registry.scope.get<Any?>(IsTokenLoginEnabledInjectablePrimitive::class, null, null)
            else -> {
                val arguments = registry.arguments
                if (arguments != null) {
                    return arguments
                } else {
                    // Missing arguments fail at once instead of being returned as null.
                    throw IllegalStateException("Fragment $registry has null arguments")
                }
            }
        }
    }
}
