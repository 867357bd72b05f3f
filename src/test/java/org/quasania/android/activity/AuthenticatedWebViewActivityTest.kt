package org.quasania.android.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.quasania.android.host.idleUntil
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The authenticated web page, started from the manifest with its url and token extras. */
@RunWith(RobolectricTestRunner::class)
class AuthenticatedWebViewActivityTest {
    private var launched: ActivityController<AuthenticatedWebViewActivity>? = null

    @After
    fun tearDown() {
        // Closed, so that no later test's app finds it still open (AppCompat keeps open activities).
        launched?.pause()?.stop()?.destroy()
        stopKoin()
    }

    private fun launch(vararg extras: Pair<String, String>): AuthenticatedWebViewActivity {
        AppHost.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), AuthenticatedWebViewActivity::class.java)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        return Robolectric.buildActivity(AuthenticatedWebViewActivity::class.java, intent).setup().also { launched = it }.get()
    }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun thePageLoadsWithTheUsersTokenAsItsAuthorization() {
        val activity = launch("url" to "https://community.test/page", "token" to "t-1")
        idleUntil { webView(activity.window.decorView) != null }

        val page = shadowOf(webView(activity.window.decorView)!!)
        assertEquals("https://community.test/page", page.lastLoadedUrl)
        assertEquals("Bearer t-1", page.lastAdditionalHttpHeaders["Authorization"])
    }

    @Test
    fun withoutATokenTheActivityClosesAtOnce() {
        val activity = launch("url" to "https://community.test/page")
        assertTrue(activity.isFinishing)
        assertEquals(null, webView(activity.window.decorView))
    }
}
