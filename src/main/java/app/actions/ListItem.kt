/*
 * Dispatches on caseId to one of seven four-argument functions, each casting its arguments to the
 * types its branch needs and returning a value built from them. The branches build a session,
 * decide a Boolean from display flags and course activity, assign an experiment variant, index
 * collections with their resolved items, render a navigation destination, assemble a ProfileState
 * from four settings groups, and decide a Boolean from reminder flags and intro pack progress. No
 * state is kept between calls. An argument of the wrong type fails at its cast.
 */
package app.actions

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import assignment.VariantAssignment
import collection.CollectionData
import collection.CollectionEntryType
import collection.CollectionWithItems
import app.collection.CourseItem
import app.collection.PackItem
import app.collection.PlaylistItem
import course.Course
import destination.DestinationContent
import experiment.ExperimentKey
import experiment.ExperimentSettings
import experiment.ExperimentVariant
import intro.ContentPack
import intro.PackStatus
import java.util.Random
import kotlin.coroutines.CoroutineContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.todayIn
import optional.OptionalValue
import org.quasania.android.domain.timer.IntervalTime
import pack.Pack
import playlist.Playlist
import preferences.ReminderPreferences
import profile.ProfileState
import session.SessionCallbacks
import settingsgroups.SettingsGroup1Data
import settingsgroups.SettingsGroup2Data
import settingsgroups.SettingsGroup3Data
import settingsgroups.SettingsGroup4Data
import statistics.CourseStatistics
import user.User

class ListItem(@JvmField val caseId: Int) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * The owner argument is ignored, and only caseId is kept.
     */
    constructor(caseId: Int, owner: Any?) : this(caseId)

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        when (caseId) {
            0 -> {
                val coroutineContext = p1 as CoroutineContext
                val context = p2 as Context
                val config = p3 as SessionConfig
                val callbacks = p4 as SessionCallbacks
                return ContextSession(
                    coroutineContext,
                    context,
                    config,
                    callbacks,
                )
            }
            1 -> {
                val isHomeDisplayed = p1 as Boolean
                val isDeferredOnboarding = p2 as Boolean
                val courseStatistics = p3 as CourseStatistics
                val userOpt = p4 as OptionalValue<User>
                // The checks run in order. A displayed home gives false before anything else,
                // deferred onboarding then gives true, and any recorded activity then gives false.
                // For example, all counts at zero with a missing user, or missing stats, count as
                // no activity and yield true.
                return if (isHomeDisplayed) {
                    false
                } else if (isDeferredOnboarding) {
                    true
                } else if (courseStatistics.completedCount > 0 ||
                    courseStatistics.startedCount > 0 ||
                    courseStatistics.inProgressCount > 0 ||
                    (
                        userOpt.orNull()?.stats?.totalDurationSeconds ?: 0
                        ) > 0
                ) {
                    false
                } else {
                    true
                }
            }
            2 -> {
                val experimentSettingsOp = p1 as OptionalValue<ExperimentSettings>
                val userVariantOp = p2 as OptionalValue<ExperimentVariant>
                val isExperimentDisabled = p3 as Boolean
                val isUserEnrolled = p4 as Boolean
                val settings = experimentSettingsOp.orNull()
                // Without a stored user variant, the variant whose id equals defaultVariantId is
                // used. With no settings or no match, it stays null.
                val userVariant = userVariantOp.orNull()
                    ?: settings?.let { current ->
                        current.variants?.firstOrNull { it.id == current.defaultVariantId }
                    }
                val overrideVariant = settings?.let { current ->
                    current.variants?.firstOrNull { it.key == current.overrideKey }
                }
                // Without settings, the result is VariantAssignment.NONE whatever the two flags
                // are.
                if (settings != null) {
                    // An override variant, matched by key against overrideKey, is returned even
                    // when the experiment is disabled.
                    if (overrideVariant != null) {
                        return VariantAssignment(overrideVariant, false, true, isUserEnrolled)
                    }
                    // When the experiment is disabled and no override matches, control falls
                    // through to VariantAssignment.NONE.
                    if (!isExperimentDisabled) {
                        if (userVariant != null) {
                            return VariantAssignment(userVariant, !isUserEnrolled, false, true)
                        }
                        // Weighted random pick over the variants that have a positive weight
                        val weightedVariants = settings.variants.filter { it.weight > 0.0 }
                        // Each weight is scaled to thousandths, so 0.25 becomes 25000 and then
                        // 250; integer division drops finer digits.
                        val scaledWeights = weightedVariants.map { (it.weight * 100000).toLong() / 100 }
                        val cumulativeWeights = scaledWeights.toMutableList()
                        // These are running totals. Weights 0.25 and 0.75 give 250 and 1000, so a
                        // roll of 250 picks the first variant and a roll of 600 picks the second.
                        scaledWeights.forEachIndexed { index, weight ->
                            if (index > 0) {
                                cumulativeWeights[index] = cumulativeWeights[index - 1] + weight
                            } else {
                                cumulativeWeights[index] = weight
                            }
                        }
                        // The roll lies in 0..999, on the same scale as the cumulative weights.
                        // When no cumulative weight reaches the roll, indexOfFirst gives -1 and
                        // the fallback below is used.
                        val roll = Random().nextInt(100000) / 100
                        // indexOfFirst takes the first total not below the roll, so a roll equal
                        // to a boundary goes to the earlier variant.
                        val pickedIndex = cumulativeWeights.indexOfFirst { it >= roll }
                        // With weights 0.2 and 0.3, the totals are 200 and 500, so a roll of 700
                        // matches nothing and the 0.3 variant is taken. With no positive weights,
                        // picked is null.
                        val picked = weightedVariants.getOrNull(pickedIndex)
                            ?: weightedVariants.maxWithOrNull(compareBy { it.weight })
                        return VariantAssignment(picked, true, false, false)
                    }
                }
                return VariantAssignment.NONE
            }
            3 -> {
                val collections = p1 as List<CollectionData>
                val packs = p2 as Map<String, Pack>
                val playlists = p3 as Map<String, Playlist>
                val packCourses = p4 as Map<String, Course>
                // Each collection keeps only the entries whose content id resolves in the map for
                // that entry's type. The result is keyed by collection id, so a later collection
                // with a repeated id replaces an earlier one.
                return collections.map { collection ->
                    CollectionWithItems(
                        collection.id,
                        collection.title,
                        collection.subtitle,
                        collection.imageUrl,
                        collection.entries.mapNotNull { entry ->
                            when (entry.type) {
                                CollectionEntryType.Pack ->
                                    packs[entry.contentId]?.let { PackItem(it, entry.label) }
                                CollectionEntryType.Playlist ->
                                    playlists[entry.contentId]?.let { PlaylistItem(it, entry.label) }
                                CollectionEntryType.Course ->
                                    packCourses[entry.contentId]?.let { CourseItem(it, entry.label) }
                            }
                        },
                    )
                }.associateBy { it.id }
            }
            4 -> {
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                p4 as Int
                // Only the composer is forwarded to DestinationContent.render.
                DestinationContent.render(null, composer, 0)
                return Unit
            }
            5 -> {
                val group1Data = p1 as SettingsGroup1Data
                val group2Data = p2 as SettingsGroup2Data
                val group3Data = p3 as SettingsGroup3Data
                val group4Data = p4 as SettingsGroup4Data
                val timerPreset = group1Data.timerPreset
                val durationMinutes = timerPreset.durationMinutes
                val intervalTime: IntervalTime = timerPreset.intervalTime
                val warmupSeconds = group1Data.warmupSeconds
                val volumeLevel = group1Data.volume.level
                val isBellEnabled = group1Data.isBellEnabled
                val isDebugMenuVisible = group2Data.isDebugMenuVisible
                val bellIndex = group1Data.bellIndex
                val isHapticsEnabled = group1Data.isHapticsEnabled
                val isAutoPlayEnabled = group1Data.isAutoPlayEnabled
                val isWifiOnly = group2Data.isDownloadOverWifiOnly
                val isOfflineMode = group2Data.isOfflineModeEnabled
                val isCaptionsEnabled = group2Data.isCaptionsEnabled
                val isTranscriptEnabled = group2Data.isTranscriptEnabled
                // Flags with an unknown experiment key are dropped
                val experimentOverrides = group2Data.experimentFlags.mapNotNull { flag ->
                    ExperimentKey.fromName(flag.name)?.let { key -> Pair(key, flag.value) }
                }.toMap()
                val soundPreferences = group2Data.soundPreferences
                // A primary sound without a URL makes the whole sound preferences null, so a
                // missing secondary alone never clears them.
                val primarySound = soundPreferences.primarySound.takeIf { it.sound.url != null }
                val resolvedSoundPreferences = if (primarySound == null) {
                    null
                } else {
                    // A secondary without a URL is replaced by the primary, so a non-null result
                    // holds a sound with a URL in both slots.
                    val secondarySound = soundPreferences.secondarySound.takeIf { it.sound.url != null }
                    soundPreferences.copy(
                        primarySound = primarySound,
                        secondarySound = secondarySound ?: primarySound,
                    )
                }
                val downloads = group2Data.downloads
                val downloadCount = group2Data.downloadCount
                // Each Op field is unwrapped with orNull, so an absent value reaches ProfileState
                // as null.
                val reminderState = group3Data.reminderStateOp.orNull()
                val isMorningReminderEnabled = group3Data.isMorningReminderEnabled
                val isEveningReminderEnabled = group3Data.isEveningReminderEnabled
                val notificationStatus = group3Data.notificationStatus
                val isPermissionGranted = notificationStatus.isPermissionGranted
                val isChannelEnabled = notificationStatus.isChannelEnabled
                val isBadgeEnabled = group3Data.isBadgeEnabled
                val streak = group3Data.streakOp.orNull()
                val lastSessionDate = group3Data.lastSessionDateOp.orNull()
                val reminderConfig = group3Data.reminderConfigOp.orNull()
                // Start and end times are formatted to strings only when present; without a
                // config, the reminder preferences are null.
                val reminderPreferences = if (reminderConfig != null) {
                    ReminderPreferences(
                        reminderConfig.frequency,
                        reminderConfig.isEnabled,
                        reminderConfig.startTime?.format(),
                        reminderConfig.isRandom,
                        reminderConfig.dailyCount,
                        reminderConfig.endTime?.format(),
                        reminderConfig.isWeekdaysOnly,
                    )
                } else {
                    null
                }
                val account = group4Data.accountOp.orNull()
                val subscription = group4Data.subscriptionOp.orNull()
                val membership = group4Data.membershipOp.orNull()
                val profile = group4Data.profileOp.orNull()
                val isGuest = group4Data.isGuest
                val email = group4Data.emailOp.orNull()
                val referral = group4Data.referralOp.orNull()
                val unreadCount = group4Data.unreadCountOp.orNull()
                val appInfo = group4Data.appInfo
                val lifetimeStats = group3Data.lifetimeStatsOp.orNull()
                // Arguments are positional, so their order must match the ProfileState
                // constructor; the literal null sits between unreadCount and appInfo.
                return ProfileState(
                    durationMinutes,
                    intervalTime,
                    warmupSeconds,
                    volumeLevel,
                    isBellEnabled,
                    isDebugMenuVisible,
                    bellIndex,
                    isHapticsEnabled,
                    isAutoPlayEnabled,
                    isWifiOnly,
                    isOfflineMode,
                    isCaptionsEnabled,
                    isTranscriptEnabled,
                    experimentOverrides,
                    resolvedSoundPreferences,
                    downloads,
                    downloadCount,
                    reminderState,
                    isMorningReminderEnabled,
                    isEveningReminderEnabled,
                    isPermissionGranted,
                    isChannelEnabled,
                    isBadgeEnabled,
                    streak,
                    lastSessionDate,
                    reminderPreferences,
                    account,
                    subscription,
                    membership,
                    profile,
                    isGuest,
                    email,
                    referral,
                    unreadCount,
                    null,
                    appInfo,
                    lifetimeStats,
                )
            }
            else -> {
                val isEnableRemindersDisplayed = p1 as Boolean
                val isReminderSet = p2 as Boolean
                val introPack = p3 as ContentPack
                val lastLoginDateOp = p4 as OptionalValue<Instant>
                // With no completed course, the latest completion is the epoch instant. It is not
                // after any login at or after that instant, so the result is false.
                val latestCompletion = introPack.modules
                    .flatMap { it.courses }
                    .mapNotNull { it.completedAt }
                    .maxOrNull()
                    ?: Instant.fromEpochMilliseconds(0L)
                // Without a recorded login, the start of today counts as the last login
                val lastLoginDate = lastLoginDateOp.orNull() ?: run {
                    val timeZone = TimeZone.currentSystemDefault()
                    // For example, with no login on record, a course completed at 09:00 today in
                    // the local zone counts as completed since login, and one completed yesterday
                    // does not.
                    Clock.System.todayIn(timeZone).atStartOfDayIn(timeZone)
                }
                val completedSinceLogin = latestCompletion > lastLoginDate
                // This is true only when no reminder is set, isEnableRemindersDisplayed is false,
                // a course was completed after the last login, and the intro pack status is
                // InProgress or Finished.
                return !isReminderSet && !isEnableRemindersDisplayed && completedSinceLogin &&
                    listOf(PackStatus.InProgress, PackStatus.Finished).contains(introPack.status)
            }
        }
    }
}
