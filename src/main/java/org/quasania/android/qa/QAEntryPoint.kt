/*
 * Activity entry point driven by the "access-token" and "deep-link" intent extras. It blocks on
 * onCreate's thread to read the cached token and store the new one. If the token changed, it logs
 * in, sets up the user session and syncs. It then resolves the deep link into navigation and, on
 * success, navigates to the start screen.
 */
package org.quasania.android.qa

import android.net.Uri
import android.os.Bundle
import io.reactivex.rxjava3.core.Completable
import app.remote.DeviceInfo
import app.ui.base.BaseActivity
import app.log.Logger2
import lw.safeDispose
import org.koin.android.ext.android.inject
import org.quasania.android.cache.auth.AuthCacheImpl
import ow.Disposable
import app.util3.subscribeCompletable
import app.login2.LoginWithTokenUseCase
import app.login2.TokenLoginParams

class QAEntryPoint : BaseActivity() {

    private val authCacheProvider: Lazy<AuthCacheImpl> = inject()
    private val loginProvider: Lazy<LoginWithTokenUseCase> = inject()
    private val deepLinkProvider: Lazy<DeepLinkUseCase> = inject()
    private val sessionProvider: Lazy<SessionUseCase> = inject()
    private val syncProvider: Lazy<SyncUseCase> = inject()
    private val navigationProvider: Lazy<NavigationManager> = inject()

    private lateinit var disposable: Disposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cached token is read before the new one is stored, so the comparison below sees the
        // previous value.
        val oldToken = authCacheProvider.value.observe().firstOrError().blockingGet().getOrNull()
        val token = intent?.extras?.getString("access-token")

        token?.let {
            authCacheProvider.value.add(
                token,
            ).blockingAwait()
        }

        val deeplink = intent?.extras?.getString("deep-link")?.let { Uri.parse(it) }

        // A new token logs the user in before the deep link is handled
        val completable = if (oldToken != token && token != null) {
            loginProvider.value.execute(TokenLoginParams(token, DeviceInfo("", "", "", "", "", "")))
                .flatMapCompletable { user ->
                    sessionProvider.value.setUpUserSession(user.id.toLong())
                }
                .andThen(Completable.defer { syncProvider.value() })
        } else {
            Completable.complete()
        }

        disposable = completable
            .andThen(
                Completable.defer {
                    deepLinkProvider.value.getDeepLinkEvent(deeplink)
                        .flatMapCompletable { deepLink ->
                            deepLinkProvider.value.mapDeeplinkToNavigation(deepLink)
                        }
                },
            )
            .subscribeCompletable(
                {
                    // The app reaches the start screen only when the whole chain succeeds. Any
                    // error is only logged.
                    navigationProvider.value.navigateToStart(true)
                },
                Logger2.Forest::e,
            )
    }

    override fun onDestroy() {
        disposable.safeDispose()
        super.onDestroy()
    }
}
