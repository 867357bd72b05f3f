/*
 * Opens the daily wisdom settings sheet, follows its Select teachers row to the edit teachers
 * sheet, and checks teacher and section choices against what the ReflectionRepository stores. The
 * reflections are seeded as courses c1 and c2, whose teachers come from storeCoursesOfTwoTeachers,
 * so the sheet lists two switches; toggles maps each label to its checked state. Each click is
 * followed by a condition on both the store and the view. The steps build on one another: the rule
 * that one teacher must stay on applies only because Tom Reyes is already off.
 */
package org.quasania.presentation.features.bottomsheet.dailywisdomsettings.editteacher

import androidx.navigation.fragment.NavHostFragment
import app.content6.ContentType
import app.content6.ReflectionItemDataModel
import app.content6.ReflectionRepository
import app.navigation5.CompositeGlobalNavigator
import app.util.optional.Optional2
import app.wisdom.GarraFenPreferencesModel
import app.wisdom.WisdomCategory
import destinations.DailyWisdomSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.AppHost
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.storeCoursesOfTwoTeachers
import org.quasania.android.host.texts
import org.quasania.android.host.toggles
import org.quasania.presentation.features.bottomsheet.dailywisdomsettings.GarraFenSettingsFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The daily wisdom's edit teachers sheet, opened from the daily wisdom settings sheet's Select teachers row. */
@RunWith(RobolectricTestRunner::class)
class GarraFenEditTeachersFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theReflectionsTeachersShowOnAndTheChoiceIsStoredWhileOneTeacherStaysOn() {
        AppHost.start()
        val koin = GlobalContext.get()
        // The reflections are the courses c1 (Maya Linden) and c2 (Tom Reyes).
        storeCoursesOfTwoTeachers()
        val reflections = koin.get<ReflectionRepository>()
        // The reflections are saved before the activity is built, so the sheet's first load
        // already sees both courses, ordered by their third values 0 and 1.
        reflections.reflectionDataStore.saveReflections(arrayListOf(
            ReflectionItemDataModel("c1", ContentType.Course, 0), ReflectionItemDataModel("c2", ContentType.Course, 1)
        )).blockingAwait()
        // The preferences stream is cast unchecked to Optional2 of GarraFenPreferencesModel;
        // getOrNull gives null while nothing is stored, which is why the conditions use stored()?.
        @Suppress("UNCHECKED_CAST")
        fun stored() = (reflections.observeGarraFenPreferences().blockingFirst() as Optional2<GarraFenPreferencesModel>).getOrNull()

        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        koin.get<CompositeGlobalNavigator>().navigate(DailyWisdomSettings)
        // Here the settings sheet is read through its fragment view rather than its dialog's decor
        // view.
        fun settings() = host.childFragmentManager.fragments.filterIsInstance<GarraFenSettingsFragment>().firstOrNull()?.view
        idleUntil { settings()?.let { "Select teachers" in texts(it) } == true }
        assertTrue(click(settings()!!, "Select teachers"))

        fun sheet() = host.childFragmentManager.fragments.filterIsInstance<GarraFenEditTeachersFragment>().firstOrNull()?.view
        // Both teachers' switches must be present before the whole mapping is compared.
        idleUntil { toggles(sheet()).size == 2 }
        assertEquals(mapOf("Maya Linden" to true, "Tom Reyes" to true), toggles(sheet()))

        // A teacher switched off is stored among the GarraFen preferences' disabled teachers and shows off.
        click(sheet()!!, "Tom Reyes")
        // Tom Reyes is stored as "au2", the teacher id from the seeded courses.
        idleUntil { stored()?.disabledTeachers == listOf("au2") && toggles(sheet())["Tom Reyes"] == false }
        assertEquals(listOf("au2"), stored()!!.disabledTeachers)

        // The last teacher on stays on: a snackbar says why, and nothing is stored.
        click(sheet()!!, "Maya Linden")
        // The refused switch shows its message on the sheet's view; the next two lines check that
        // the toggles and the store did not change.
        idleUntil { "Choose at least one teacher" in texts(sheet()!!) }
        assertEquals(mapOf("Maya Linden" to true, "Tom Reyes" to false), toggles(sheet()))
        assertEquals(listOf("au2"), stored()!!.disabledTeachers)

        // A section option picked is stored as the enabled sections, the teachers kept.
        click(sheet()!!, "Life only")
        // Sections are stored apart from teachers: enabledSections becomes [Life] while
        // disabledTeachers keeps "au2".
        idleUntil { stored()?.enabledSections == listOf(WisdomCategory.Life) }
        assertEquals(listOf("au2"), stored()!!.disabledTeachers)
        launched.pause().stop().destroy()
    }
}
