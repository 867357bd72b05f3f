/*
 * Checks the conversion from a stored user row to the app's local settings model. A UserDataModel
 * with a UserLocalSettingsDataModel is inserted through app.cache2.UserRepository, and
 * LocalSettingsRepository.observeUserSettings then emits the converted UserLocalSettingsModel. The
 * stored values mix strings that must be parsed, missing values and values the conversion can't
 * use, so each assertion pins down how one field is read: parsed, defaulted or dropped.
 */
package app.localsettings2

import app.cache2.UserRepository
import app.lambdas3.PracticeCounts
import app.lambdas3.Subscription
import app.lambdas3.UserDataModel
import app.model.UserLocalSettingsModel
import app.notification.email.EmailNotificationType
import app.norvonex.NorvoNexDataModel
import app.norvonex.Setting
import app.quote3.QuoteSettingsDataModel
import app.util.optional.Optional2
import kotlinx.datetime.Instant
import moments2.MomentsSettingsDataModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.data.localsettings.UserLocalSettingsDataModel
import org.quasania.android.domain.timer.IntervalTime
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner
import settings.InterludeDurationSeconds

@RunWith(RobolectricTestRunner::class)
class LocalSettingsRepositoryTest {
    @After
    fun tearDown() {
        // Stops Koin so the next test starts the app with no context left over.
        stopKoin()
    }

    @Test
    fun theSettingsSavedWithTheUserRowReadBackAsTheAppsModel() {
        AppHost.start()
        val koin = GlobalContext.get()
        // Raw settings as the user row stores them: strings for speed, formats, dates and the
        // unlocked part, nulls for values left unset.
        val storedSettings = UserLocalSettingsDataModel(
            lastTimerDuration = 20, lastTimerInterval = null, dailyDurationChangeTo20Count = 2, playbackSpeed = "1.5",
            autoplay = false, autoplayReflections = null, lastSessionAddDuration = 5, hasPresentedHome = true,
            hasPresentedLevelOfExperience = null, firstMediaStarted = true, experiments = mapOf("unknown" to "a"),
            hasDisabledExperiments = null, hasEnabledMomentsInThePast = null, isIntroPackCompleted = true,
            featureCallouts = null, androidVersionNumber = 7, dailyPreferences = null, hasShown7DayModal = null,
            showAbreviatedMinutesMeditated = null, isDebugLogsEnabled = null, statsPracticeFormat = "time",
            statsTotalFormat = "minutes", hasSkippedLongBoarding = null, galleVanProgress = null, backgroundAudio = null,
            sleepGalleVanTagExpiryDate = "not a date", sessionPreferences = null, sleepTalkPreferences = null,
            ixriDorMeditationPreferences = null, ixriDorMeditation = null, sleepTalk = null,
            isLegacyFitnessIntegration = null, unknownProperties = null,
            myListPreferences = MyListPreferencesDataModel(isEmailPromptEnabled = null, promptDisplayDate = "2026-01-02T03:04:05Z"),
            lastUnlockedICPart = "3", norvoNex = NorvoNexDataModel(Setting(10, true), Setting(7, false)),
        )
        // The user row that carries the settings; insertUser stores it and returns the saved
        // model, checked equal below.
        val user = UserDataModel(
            "u1", "token", "ann@example.org", "Ann", "Smith", "Ann Smith", null, null, null, true,
            Instant.fromEpochMilliseconds(2_000), 10, false, false, 0, "uuid-1", storedSettings, false,
            MomentsSettingsDataModel("08:00", "09:00", true, true), QuoteSettingsDataModel(false, "", ""), true, "user",
            listOf(EmailNotificationType.QUOTES, EmailNotificationType.SHOP), "share", null,
            PracticeCounts(600, 500, 4, 3), Subscription(null, null, null, "monthly", null, null, null, null), false, "ann",
        )
        val saved = koin.get<UserRepository>().insertUser(user).blockingGet() as UserDataModel
        assertEquals(user, saved)

        // The settings stream emits an Optional2; a Success here means the inserted user's
        // settings were found.
        val model = (koin.get<LocalSettingsRepository>().observeUserSettings().blockingFirst() as Optional2.Success<UserLocalSettingsModel>).value
        assertEquals(20, model.lastTimerDuration)
        // Missing values take the model's defaults: the interval, autoplay of reflections.
        assertEquals(IntervalTime.EveryMinute, model.lastTimerInterval)
        assertEquals(true, model.isAutoplayReflectionsEnabled)
        // The string 1.5 parses to the float 1.5.
        assertEquals(1.5f, model.playbackSpeed)
        assertEquals(false, model.isAutoPlayEnabled)
        // The only stored experiment, named unknown, is not carried into the model.
        assertEquals(emptyMap<Any, Any>(), model.experiments)
        // The statsPracticeFormat time reads as abbreviated, the statsTotalFormat minutes as not
        // abbreviated.
        assertEquals(true, model.isPracticeMinutesAbbreviated)
        assertEquals(false, model.isTotalMinutesAbbreviated)
        // An expiry string that isn't a date reads back as null.
        assertEquals(null, model.sleepGalleVanTagExpiryDate)
        // An unset email prompt flag reads as true; the display date string parses to an Instant.
        assertEquals(true, model.myListPreferences!!.isEmailPromptEnabled)
        assertEquals(Instant.parse("2026-01-02T03:04:05Z"), model.myListPreferences!!.promptDisplayDate)
        // The unlocked part string 3 becomes the number 3.
        assertEquals(3, model.lastForceUnlockedICPart)
        // A general interlude of 10 seconds, enabled, maps to InterludeDurationSeconds.Ten.
        assertEquals(InterludeDurationSeconds.Ten, model.norvoNex!!.general.durationSeconds)
        assertEquals(true, model.norvoNex!!.general.isEnabled)
        // A length no interlude has reads back as the default length.
        assertEquals(settings.Setting.DEFAULT.durationSeconds, model.norvoNex!!.reflections.durationSeconds)
    }
}
