/*
 * Tests experiment enrollment against BackendStub; setUp gives each test a started app and a
 * signed-in account, in that order. Assignments made on the backend reach the app through
 * SynchronizeExperimentsWithRemote, and ExperimentEnrollmentManager.enrollOrObserve returns a
 * variant for an onboarding screen or nothing, depending on the phase and what is stored. A
 * variant drawn on the device is kept in app.cache2.ExperimentRepository as not enrolled until the
 * queued enroll work has run.
 */
package app.experiment

import androidx.work.WorkInfo
import app.di2.ExperimentEnrollmentManager
import app.onboarding.screens.OnboardingPhase
import app.onboarding.screens.OnboardingScreen
import app.util.optional.Optional2
import caldelix.IsUserEnrolledInIc3Variant
import experiments.ExperimentsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.BackendStubProcess
import org.quasania.android.host.finishedWork
import org.quasania.android.host.goOnline
import org.quasania.android.host.signIn
import org.robolectric.RobolectricTestRunner

/** The enrollment in the intro course experiment (experimentModule), against stubs/backend. */
@RunWith(RobolectricTestRunner::class)
class ExperimentEnrollmentTest {
    @get:Rule
    val backend = BackendStub()

    private lateinit var stub: BackendStubProcess

    @Before
    fun setUp() {
        // The backend starts before the app, and the account exists on it before signIn uses it.
        stub = backend.start()
        AppHost.start()
        stub.createAccount("listener@example.com", "2468")
        signIn("listener@example.com", "2468")
    }

    @Test
    fun aUserTheBackendPutInTheIntroCourseVariantIsEnrolledAndOneInTheControlIsNot() {
        val koin = GlobalContext.get()
        // The app's ExperimentsRepository; this local name hides the rule field of the same name.
        val backend = koin.get<ExperimentsRepository>()
        runBlocking { backend.enrollExperiment("ex2", "ex2-b") }
        // The app's experiment sync (at sign-in and with the settings) brings the assignment in.
        koin.get<SynchronizeExperimentsWithRemote>()(null).blockingAwait()
        // Variant ex2-b of experiment ex2 reads as enrolled in the Ic3 variant once synced.
        assertTrue(koin.get<IsUserEnrolledInIc3Variant>().observeEnrollment().blockingGet())

        // After moving the user to ex2-a, enrollOrObserve reports the variant named control and
        // the Ic3 check turns false.
        runBlocking { backend.enrollExperiment("ex2", "ex2-a") }
        val variant = koin.get<ExperimentEnrollmentManager>()
            .enrollOrObserve(OnboardingScreen.INTRO_COURSE_3, OnboardingPhase.Other).blockingFirst()
        assertEquals("control", variant.getOrNull()?.name)
        assertFalse(koin.get<IsUserEnrolledInIc3Variant>().observeEnrollment().blockingGet())
    }

    @Test
    fun aUserNotEnrolledGetsNoVariantOutsideTheExperimentsPhase() {
        val koin = GlobalContext.get()
        val variant = koin.get<ExperimentEnrollmentManager>()
            .enrollOrObserve(OnboardingScreen.INTRO_COURSE_3, OnboardingPhase.Other).blockingFirst()
        // Outside the experiments phase, with nothing assigned, no variant is returned.
        assertEquals(Optional2.Empty, variant)
        assertFalse(koin.get<IsUserEnrolledInIc3Variant>().observeEnrollment().blockingGet())
        // Nothing was drawn for the user.
        assertEquals(Optional2.Empty, koin.get<app.cache2.ExperimentRepository>().getUserVariant("intro_course_3").blockingGet())
    }

    @Test
    fun aVariantDrawnAtSignInIsEnrolledWithTheBackendByTheEnrollWork() {
        val koin = GlobalContext.get()
        val store = koin.get<app.cache2.ExperimentRepository>()
        koin.get<SynchronizeExperimentsWithRemote>()(null).blockingAwait()
        val drawn = koin.get<ExperimentEnrollmentManager>()
            .enrollOrObserve(OnboardingScreen.PAYWALL, OnboardingPhase.Login).blockingFirst().getOrNull()!!
        // At the Login phase a variant is drawn and stored under paywall_324, but not yet marked
        // enrolled.
        assertEquals(Optional2.Success(drawn.name), store.getUserVariant("paywall_324").blockingGet())
        assertFalse(store.isUserEnrolled("paywall_324").blockingGet())

        // The enroll work its scheduler queued runs once the device is online.
        goOnline()
        // The work's success marks the stored variant enrolled.
        assertEquals(WorkInfo.State.SUCCEEDED, finishedWork("EnrollExperiment_paywall_324").state)
        assertTrue(store.isUserEnrolled("paywall_324").blockingGet())
        // The backend holds the assignment: the next sync reads it back.
        koin.get<SynchronizeExperimentsWithRemote>()(null).blockingAwait()
        // The backend's assignment for paywall_324 carries the id of the variant drawn on the
        // device.
        assertEquals(drawn.id, store.getExperiment("paywall_324").blockingGet().getOrNull()?.assignedVariantId)
    }
}
