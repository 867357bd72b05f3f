/*
 * Checks the side menu's help screen against the backend's FAQ entries, and checks that
 * FetchFaqsUseCase keeps what it fetched on the device. The first test clicks plain views in turn:
 * FAQ list, web page, back, About, back, Privacy and legal. Each time it waits on shown text or
 * the primary fragment, because loading and navigation complete later. The second calls the use
 * case before and after stopping the backend and compares the titles.
 */
package org.quasania.android.main.menu.faqinfo

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.faq.FetchFaqsUseCase
import app.help.FaqModel
import app.profile3.ItemType
import java.util.concurrent.TimeUnit
import navigator.SideMenuNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.R
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.idleUntil
import org.quasania.android.host.showTabsGraph
import org.quasania.android.host.texts
import org.quasania.android.main.menu.about.AboutFragment
import org.quasania.presentation.features.privacyandlegal.PrivacyAndLegalFragment
import org.quasania.presentation.features.webview.WebViewFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

/** The side menu's help screen over the backend stand-in's FAQ entries, through faqModule as AppModules joins it. */
@RunWith(RobolectricTestRunner::class)
class HelpTest {
    /**
     * Each test starts the backend itself; the second keeps the returned handle so it can stop it.
     */
    @get:Rule
    val backend = BackendStub()

    @Test
    fun helpShowsTheFaqSectionsEachOpeningItsPageAndLeadsToAboutAndPrivacy() {
        backend.start()
        AppHost.start()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val (host, navController) = showTabsGraph(controller.get())

        // ItemType must open FAQInfoFragment, which is checked once the sections have text.
        SideMenuNavigator(WeakReference(null), navController).navigate(ItemType)
        // Null while the primary fragment has no view or no such TextView, so waits on it do not
        // throw.
        fun shown(id: Int) = host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<TextView>(id)?.text?.toString()
        // Waits on a section's text rather than the fragment type, because the titles only appear
        // once the entries are loaded.
        idleUntil { shown(R.id.tvFaqGeneral) == "Getting started" }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is FAQInfoFragment)
        assertEquals("Getting started", shown(R.id.tvFaqGeneral))
        assertEquals("Meditation basics", shown(R.id.tvFaqMeditation))
        assertEquals("Tech and account help", shown(R.id.tvFaqTechAndAccount))

        // A section opens WebViewFragment with the section's title and its content as HTML.
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.tvFaqMeditation)!!.performClick()
        idleUntil { host.childFragmentManager.primaryNavigationFragment is WebViewFragment }
        val page = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals("Meditation basics", page.findViewById<TextView>(R.id.textView)!!.text.toString())
        // The shadow records the data last passed to loadDataWithBaseURL.
        assertTrue(shadowOf(page.findViewById<WebView>(R.id.web)!!).lastLoadDataWithBaseURL.data.contains("Sit comfortably"))

        // Going back returns to the FAQ list; its About row must have a view again before it is
        // clicked.
        navController.popBackStack()
        idleUntil { shown(R.id.tvAbout) != null }
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.tvAbout)!!.performClick()
        idleUntil { shown(R.id.tvAboutCourses) == "How our courses are made" }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is AboutFragment)
        assertEquals("The founder's story", shown(R.id.tvAboutFounder))

        // Back to the FAQ list once more for the privacy row.
        navController.popBackStack()
        idleUntil { shown(R.id.tvPrivacyAndLegal) != null }
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.tvPrivacyAndLegal)!!.performClick()
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.view?.let { "Terms of service" in texts(it) } == true }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is PrivacyAndLegalFragment)
        assertTrue(texts(host.childFragmentManager.primaryNavigationFragment!!.requireView()).containsAll(listOf("Privacy policy", "Terms of service")))
        // Closed here by hand, since the class has no @After.
        controller.pause().stop().destroy()
    }

    @Test
    fun theEntriesFetchedOnceAreReadFromTheDeviceWhenTheBackendIsGone() {
        val stub = backend.start()
        AppHost.start()
        val useCase = GlobalContext.get().get<FetchFaqsUseCase>()
        // Skips empty emissions, so the first non-empty list counts. The timeout fails the call
        // after 10 seconds instead of blocking forever.
        fun firstEntries(): List<FaqModel> = useCase.buildSingle(null)
            .map { (it as List<*>).filterIsInstance<FaqModel>() }
            .filter { it.isNotEmpty() }
            .timeout(10, TimeUnit.SECONDS)
            .blockingFirst()

        val fetched = firstEntries()
        // With the backend stopped, the second call can only get entries kept on the device.
        stub.stop()
        val stored = firstEntries()

        // The desktop-only entry is left out; the rest come back from the device as they were fetched.
        assertTrue(fetched.none { it.title.contains("desktop") })
        // Seven entries remain once the desktop-only one is left out.
        assertEquals(7, fetched.size)
        // Titles are compared as sets, so order and repeats do not matter.
        assertEquals(fetched.map { it.title }.toSet(), stored.map { it.title }.toSet())
    }
}
