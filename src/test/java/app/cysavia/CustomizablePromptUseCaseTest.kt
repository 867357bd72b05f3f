/*
 * Decides whether a course is shown the meditation settings prompt before playing, with use cases
 * and stores from Koin. answer() builds DismissalParams for course "c1", always with false as the
 * fourth argument. It returns the Maybe's value, where !! fails the test if the Maybe is empty.
 * Each answer is either a ShowPromptEvent or ListAdapter, which stands for no prompt. Daily cases
 * depend on settings written through PracticeSettingsRepository.
 */
package app.cysavia

import app.backgroundaudio2.PracticeSettingsRepository
import app.settings6.ExtendedElveLix
import course2.CourseType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

/** Which courses get the meditation settings sheet before they play, with the app's stores (Koin). */
@RunWith(RobolectricTestRunner::class)
class CustomizablePromptUseCaseTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The defaults describe a non-daily course with an extending session that is not in progress.
     */
    private fun answer(type: CourseType, daily: Boolean = false, extending: Boolean = true, inProgress: Boolean = false): Any =
        GlobalContext.get().get<CustomizablePromptUseCase>()
            .buildMaybe(DismissalParams("c1", type, daily, false, extending, inProgress)).blockingGet()!!

    @Test
    fun onlyMeditationsArePromptedAndNotWhileInProgressWithoutAnExtendingSessionOrOnceTheDailyIsDismissed() {
        AppHost.start()
        // With every default, a meditation gets the ExtendedMeditation prompt.
        assertEquals(ShowPromptEvent("c1", CourseFormat.ExtendedMeditation), answer(CourseType.Meditation))
        // Each of these three calls changes one input from the prompted case, and each change
        // alone removes the prompt.
        assertEquals(ListAdapter, answer(CourseType.Conversation))
        assertEquals(ListAdapter, answer(CourseType.Meditation, inProgress = true))
        assertEquals(ListAdapter, answer(CourseType.Meditation, extending = false))

        // The daily looks only at its stored settings' dismissed flag.
        val repository = GlobalContext.get().get<PracticeSettingsRepository>()
        // The last ExtendedElveLix argument is the dismissed flag. Each call replaces the stored
        // settings that the next answer reads.
        fun storeDaily(dismissed: Boolean) = repository.extendedElveLixCache.add(
            repository.elveLixDataMapper.toEntity(ExtendedElveLix(600, false, null, false, 0, null, dismissed))
        ).blockingAwait()
        storeDaily(dismissed = false)
        // extending = false alone gives ListAdapter for a non-daily course, so this prompt comes
        // from the daily branch.
        assertEquals(ShowPromptEvent("c1", CourseFormat.Daily), answer(CourseType.Meditation, daily = true, extending = false))
        storeDaily(dismissed = true)
        // Same daily request, and the only change is that the stored flag is now dismissed.
        assertEquals(ListAdapter, answer(CourseType.Meditation, daily = true))
    }
}
