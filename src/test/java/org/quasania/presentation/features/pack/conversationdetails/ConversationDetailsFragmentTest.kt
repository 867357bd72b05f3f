/*
 * Checks that the tab graph's global conversation action opens the intro screen for a course
 * already in the local store. AppHost.start brings up the Koin graph and the course is stored
 * through CourseDataStore. Only then is the tab graph shown in a bare FragmentActivity and
 * navigated with the course's id. tearDown stops Koin after each test.
 */
package org.quasania.presentation.features.pack.conversationdetails

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.functions4.CourseDataStore
import app.navigation.actions.ActionGlobalConversationIntroFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.host.AppHost
import org.quasania.android.host.idleUntil
import org.quasania.android.host.showTabsGraph
import org.quasania.android.host.testCourse
import org.quasania.android.host.texts
import org.quasania.presentation.analytics.Home
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The conversation screen (ConversationDetailsFragment), opened by the tabs' global action over the stored course. */
@RunWith(RobolectricTestRunner::class)
class ConversationDetailsFragmentTest {
    @After
    fun tearDown() {
        // Koin keeps one global context, so it is stopped here for the next test's AppHost.start
        // to begin again.
        stopKoin()
    }

    @Test
    fun theGlobalActionOpensTheStoredConversation() {
        AppHost.start()
        val course = testCourse("c1").copy(title = "On silence", subtitle = "With Ana", description = "A talk about silence")
        GlobalContext.get().get<CourseDataStore>().observeCourseList(listOf(course)).blockingFirst()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val (_, navController) = showTabsGraph(activity)
        navController.navigate(ActionGlobalConversationIntroFragment("c1", Home(null)))
        val root = activity.findViewById<View>(android.R.id.content)!!
        // The screen fills in after navigation, so the asserts wait until the title is shown.
        idleUntil { "On silence" in texts(root) }
        assertEquals(R.id.conversationIntroFragment, navController.currentDestination!!.id)
        assertEquals(listOf("On silence", "With Ana", "A talk about silence"), texts(root))
    }
}
