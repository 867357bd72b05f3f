/*
 * Puts the do-not-disturb Compose content into a plain ComposeView with a recording navigator,
 * then drives the DoNotDisturbViewModel it creates. koinViewModel runs inside setContent, so the
 * view model only exists in the activity's ViewModelStore after the content is set and the view is
 * attached. The test toggles the setting, reads it back from DontDisturbSettingsCacheImpl, and
 * checks the one command that closing sends. tearDown stops Koin, so the next test can start the
 * app again.
 */
package org.quasania.android.main.menu.donotdisturb

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import app.donotdisturb.DoNotDisturbViewModel
import app.effects.ViewModelEffects
import app.flow3.Command
import app.flow3.Navigator
import app.ui.typography.TypographyProvider
import donotdisturb.CloseDoNotDisturb
import donotdisturb.CloseDoNotDisturbClicked
import donotdisturb.DoNotDisturbState
import donotdisturb.ToggleDoNotDisturb
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.cache.cylarix.DontDisturbSettingsCacheImpl
import org.quasania.android.host.AppHost
import org.quasania.android.host.idleUntil
import org.quasania.android.host.texts
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The do not disturb screen (DoNotDisturbFragment's content), through sideMenuModule as AppModules joins it. */
@RunWith(RobolectricTestRunner::class)
class DoNotDisturbTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSwitchStoresTheSettingAndCloseGoesBack() {
        AppHost.start()
        // Records every command the screen sends, in order.
        val commands = mutableListOf<Command>()
        val recorder = object : Navigator {
            override fun navigate(event: Command) {
                commands += event
            }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        // What the fragment draws, with a navigator that records where the screen goes.
        view.setContent { TypographyProvider.Provide { ViewModelEffects.bind(koinViewModel(), recorder) } }
        activity.setContentView(view)
        // single fails if the content made no DoNotDisturbViewModel or more than one.
        val viewModel = activity.viewModelStore.keys().mapNotNull { activity.viewModelStore[it] as? DoNotDisturbViewModel }.single()

        // Without the device's do not disturb access the setting starts off.
        idleUntil { viewModel.state.value is DoNotDisturbState }
        assertTrue(listOf("Do not disturb", "Silence notifications during sessions").all { it in texts(view) })
        assertEquals(DoNotDisturbState(false), viewModel.state.value)

        viewModel.handleEvent(ToggleDoNotDisturb)
        idleUntil { viewModel.state.value == DoNotDisturbState(true) }
        // The toggle must reach the cache, not just the screen's state.
        assertEquals(true, GlobalContext.get().get<DontDisturbSettingsCacheImpl>().observe().blockingFirst().getOrNull())

        viewModel.handleEvent(CloseDoNotDisturbClicked)
        idleUntil { commands.isNotEmpty() }
        // One close click sends exactly one CloseDoNotDisturb.
        assertEquals(listOf<Command>(CloseDoNotDisturb), commands)
    }
}
