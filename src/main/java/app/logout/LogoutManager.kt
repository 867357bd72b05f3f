package app.logout

import android.content.Context
import app.graphql.LogoutMutation
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.cache.pushtoken.PushTokenCacheImpl
import user.data.UserRepository

/**
 * The log out a user asks for (the account screen's Log out, AccountEvent.LogoutClicked): the backend ends the session
 * and forgets this device's push token (the logout mutation), then the stored token is dropped. The tab bar sees that
 * (MainTabsViewModel.observeLogout): it clears the session's data and opens the auth screen.
 */
class LogoutManager(
    private val authCache: AuthCacheImpl,
    private val pushTokenCache: PushTokenCacheImpl,
    private val userRepository: UserRepository,
) {
    // The caller's context; the session is all in the caches.
    fun logout(context: Context): Completable =
        pushTokenCache.observe().firstOrError()
            .flatMapCompletable { token -> rxCompletable { userRepository.executeCommandMapped(LogoutMutation(token.getOrNull() ?: "")) } }
            .andThen(authCache.evict())
}
