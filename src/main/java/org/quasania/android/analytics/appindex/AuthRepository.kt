package org.quasania.android.analytics.appindex

import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Flowable
import org.quasania.android.cache.auth.AuthCacheImpl

/**
 * The sign-in state AppIndexingService checks: signed in while the auth token the network layer
 * sends (AuthCacheImpl) is stored.
 */
class AuthRepository(private val authCache: AuthCacheImpl) {
    fun isUserLoggedIn(): Flowable<Boolean> =
        authCache.observe().map { token -> token is Optional2.Success }.distinctUntilChanged()
}
