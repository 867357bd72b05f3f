/*
 * Starts the app's dependency graph through AppHost, writes three agenda items and a sleep-tag
 * expiry into their repositories, then hosts GalleVanFragment alone in a plain FragmentActivity
 * and reads back what it renders. The two switches helpers walk the view tree down into every
 * Compose root's unmerged semantics tree and collect one Boolean per node that carries a
 * toggleable state, in traversal order. That order is what the expected list of seven values
 * relies on. The After hook stops Koin so the next test starts from an empty global context.
 */
package org.quasania.android.main.home.gallevan

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.FragmentActivity
import app.agenda.item.AgendaItemRepository
import app.agenda.item.ContentType
import app.agenda2.UserAgendaItemModel
import app.localsettings2.LocalSettingsRepository
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.quasania.android.host.idleUntil
import org.quasania.android.host.texts
import org.quasania.presentation.features.galleVan.GalleVanFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration.Companion.days

/** Today's settings (GalleVanFragment; nothing built opens it yet) show the stored agenda items and the sleep New tag. */
@RunWith(RobolectricTestRunner::class)
class GalleVanFragmentTest {
    @After
    fun tearDown() {
        // The global Koin context that AppHost.start fills is cleared here, so each test builds
        // its own graph.
        stopKoin()
    }

    @Test
    fun theRowsShowWhichAgendaItemsAreOnAndTheSleepTag() {
        AppHost.start()
        val koin = GlobalContext.get()
        // blockingAwait makes the write finish before the fragment exists; Sleep and Moment are
        // stored as active, Quote as inactive.
        koin.get<AgendaItemRepository>().dispatchWithoutSync(
            listOf(UserAgendaItemModel(ContentType.Sleep, true), UserAgendaItemModel(ContentType.Quote, false), UserAgendaItemModel(ContentType.Moment, true))
        ).blockingAwait()
        // An expiry two days after now is stored, and the test expects the New tag to be shown
        // with it.
        koin.get<LocalSettingsRepository>().sleepGalleVanTagExpiryDateCache.add(Clock.System.now() + 2.days).blockingAwait()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GalleVanFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // Waiting for "My list" means the rows are composed before their texts and switches are
        // read.
        idleUntil { "My list" in texts(fragment.requireView()) }
        val view = fragment.requireView()
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("Introductory course", "Daily quote", "Sleep", "New")))
        // Intro course, reflections, timer, moment, quote, sleep, my list: only the stored active ones are on.
        assertEquals(listOf(false, false, false, true, false, true, false), switches(view))
    }

    /**
     * Compose roots are read through their semantics owner, other ViewGroups recurse into each
     * child in index order, and any other view adds nothing.
     */
    private fun switches(view: View): List<Boolean> = when (view) {
        is ViewRootForTest -> switches(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { switches(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A node adds true for On, false for Off or Indeterminate, and nothing when it has no
     * toggleable state; its children follow it, depth first.
     */
    private fun switches(node: SemanticsNode): List<Boolean> =
        listOfNotNull(node.config.getOrNull(SemanticsProperties.ToggleableState)?.let { it == ToggleableState.On }) + node.children.flatMap(::switches)
}
