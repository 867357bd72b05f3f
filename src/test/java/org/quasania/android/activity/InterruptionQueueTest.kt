/*
 * Takes the app's InterruptionManager from Koin, queues three interruptions and runs the main
 * looper between steps to check the order in which they are shown. In this test, the observer on
 * addInterruption completes when that interruption is shown, and completing an interruption's
 * finishedCallback lets the queue move on. A shown interruption is not displaced by a later
 * Immediate one. Once it finishes, the Immediate one is shown before the Standard one that was
 * queued earlier, and stateSubject then holds it.
 */
package org.quasania.android.activity

import app.interruption.Interruption
import app.interruption.InterruptionCategory
import app.interruption.InterruptionManager
import app.util.optional.Success
import io.reactivex.rxjava3.subjects.CompletableSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import app.interruption.InterruptionPriority

@RunWith(RobolectricTestRunner::class)
class InterruptionQueueTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun oneInterruptionAtATimeTheMostUrgentFirst() {
        AppHost.start()
        val queue = GlobalContext.get().get<InterruptionManager>()
        val firstDone = CompletableSubject.create()
        val standardDone = CompletableSubject.create()
        val first = Interruption(priority = InterruptionPriority.Standard, category = InterruptionCategory.UserInitiated, finishedCallback = firstDone)
        val standard = Interruption(priority = InterruptionPriority.Standard, category = InterruptionCategory.UserInitiated, finishedCallback = standardDone)
        val immediate = Interruption(priority = InterruptionPriority.Immediate, category = InterruptionCategory.UserInitiated, finishedCallback = CompletableSubject.create())

        val firstShown = queue.addInterruption(first).test()
        // The queue's work is posted to the main looper, so the looper is idled before each check.
        ShadowLooper.idleMainLooper()
        firstShown.assertComplete()
        // While the first is shown, the others wait, whatever their priority.
        val standardShown = queue.addInterruption(standard).test()
        val immediateShown = queue.addInterruption(immediate).test()
        ShadowLooper.idleMainLooper()
        immediateShown.assertNotComplete()

        // Finishing the first frees the slot. Of the two waiting, the Immediate one goes next even
        // though the Standard one was added first.
        firstDone.onComplete()
        ShadowLooper.idleMainLooper()
        immediateShown.assertComplete()
        standardShown.assertNotComplete()
        assertEquals(Success(immediate), queue.stateSubject.value)
    }
}
