/*
 * Checks the sleep talks' edit teachers sheet against the sleep settings. The teachers come from a
 * playlist named by the remote settings, whose two course sessions are the courses that
 * storeCoursesOfTwoTeachers stores. The test opens the sheet through the navigator and switches
 * one teacher off. It waits until the use case's stream and the switches agree, then closes with
 * Done and reopens to see the stored choice. Every seeding step completes before the activity is
 * built.
 */
package org.quasania.presentation.features.bottomsheet.sleeptalkseditteachers

import androidx.navigation.fragment.NavHostFragment
import app.cache2.RemoteSettingsCache
import app.content2.PackContentRepository
import app.navigation5.CompositeGlobalNavigator
import app.playlist2.PlaylistBaseData
import app.playlist2.PlaylistSession
import app.playlist2.PlaylistType
import app.playlist2.RemoteSource
import app.playlist2.TrackKind
import app.remotesettings.mapping.RemoteSettingsDataModel
import app.sleep.ObserveZenleLorSettingsUseCase
import destinations.SleepTalksEditTeachers
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.quasania.android.host.toggles
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The sleep talks' edit teachers sheet, as MainActivityNavigator's SleepTalksEditTeachers opens it (nav_graph_main). */
@RunWith(RobolectricTestRunner::class)
class ZenleLorEditTeachersFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSleepTalkTeachersShowCheckedAndOneSwitchedOffIsStoredAndShownAgain() {
        AppHost.start()
        val koin = GlobalContext.get()
        // The sleep talks are the playlist the remote settings name; its sessions' speakers are the teachers.
        storeCoursesOfTwoTeachers()
        // One internal playlist "pl-sleep" holds sessions c1 and c2 at positions 0 and 1, with
        // fixed creation and update instants.
        koin.get<RemoteSource>().insertPlaylists(listOf(
            PlaylistBaseData(
                id = "pl-sleep", clientId = "client-sleep", title = "Sleep talks", description = "", imageUri = null,
                createdAt = Instant.fromEpochMilliseconds(1_000), updatedAt = Instant.fromEpochMilliseconds(1_000), newUntil = null,
                sessions = listOf(PlaylistSession("c1", "pl-sleep", TrackKind.Course, 0), PlaylistSession("c2", "pl-sleep", TrackKind.Course, 1)),
                type = PlaylistType.Internal,
            )
        )).blockingAwait()
        // Only the fifth field is set, to "pl-sleep", which points the sleep talks at this
        // playlist.
        koin.get<RemoteSettingsCache>().saveRemoteSettings(RemoteSettingsDataModel(null, null, null, null, "pl-sleep", null)).blockingAwait()
        // The all-courses-loaded flag is stored as true before the sheet loads.
        koin.get<PackContentRepository>().isAllCoursesLoadedCache.add(true).blockingAwait()

        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        // sheet() is null before the sheet opens and after Done closes it, so toggles is passed
        // sheet()?.view and may receive null.
        fun sheet() = host.childFragmentManager.fragments.filterIsInstance<ZenleLorEditTeachersFragment>().firstOrNull()
        fun open() = koin.get<CompositeGlobalNavigator>().navigate(SleepTalksEditTeachers(false))

        open()
        // Two switches mean both sessions' teachers were resolved.
        idleUntil { toggles(sheet()?.view).size == 2 }
        assertEquals(mapOf("Maya Linden" to true, "Tom Reyes" to true), toggles(sheet()?.view))

        // Switching a teacher off stores it among the sleep settings' disabled teachers; the sheet shows it off.
        click(sheet()!!.view!!, "Tom Reyes")
        // createFlowable(null) builds the use case's stream with no parameter; disabled() takes
        // its first emission on every call.
        fun disabled() = koin.get<ObserveZenleLorSettingsUseCase>().createFlowable(null).blockingFirst().disabledTeachers
        // "au2" is the id stored for Tom Reyes.
        idleUntil { disabled() == listOf("au2") && toggles(sheet()?.view)["Tom Reyes"] == false }
        assertEquals(listOf("au2"), disabled())

        // Done closes the sheet; opened again, it shows the stored choice.
        click(sheet()!!.view!!, "Done")
        idleUntil { sheet() == null }
        // A new SleepTalksEditTeachers(false) navigation opens the sheet again, so Tom Reyes can
        // show off only if the choice was stored.
        open()
        idleUntil { toggles(sheet()?.view).size == 2 }
        assertEquals(mapOf("Maya Linden" to true, "Tom Reyes" to false), toggles(sheet()?.view))
        launched.pause().stop().destroy()
    }
}
