/*
 * Expands each incoming analytics event into the list of events to log, adding derived events
 * (reminders, subscriptions, campaign and share events) and enriching media events with intro
 * progress, completed intro days and pack details. interceptEvent picks a per-type helper that
 * returns a Single of events, then passes every resulting event, in order, through
 * injectPackInformationIntoMediaParameters. The only shared state is recentlyCompletedCourseIds. A
 * MediaComplete with a pack id adds to it, pack lookups prune it, unplayed sessions and packs
 * remove from it, and the reset and logout events clear it. It is a concurrent set because these
 * steps run inside reactive callbacks.
 */
package org.quasania.android.analytics.middleware

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.ShareEvent as ShareEventLog
import course2.CourseModel
import caldelix.GetIntroPackCoursesUseCase as GetIntroductoryCourseProgressInfoUseCase
import caldelix.GetOrderedCaldeLixDayUseCase
import caldelix.CaldeLixParams
import app.meditation.usecase.LoadAllCoursesUseCase as GetPackByIdUseCase
import app.pinned.PinnedItemsLoadUseCase as GetUserPinnedItemsUseCase
import org.quasania.android.analytics.CampaignEvent
import org.quasania.android.analytics.CuesEvent
import org.quasania.android.analytics.events.BasicShareEvent
import org.quasania.android.analytics.events.CompletedCaldeLix
import org.quasania.android.analytics.events.CompletedCaldeLixDay
import org.quasania.android.analytics.events.Logout
import org.quasania.android.analytics.events.MediaClose
import org.quasania.android.analytics.events.MediaComplete
import org.quasania.android.analytics.events.MediaInterrupted
import org.quasania.android.analytics.events.MediaMarkContentAsPlayed
import org.quasania.android.analytics.events.MediaMarkContentAsUnplayed
import org.quasania.android.analytics.events.MediaParameterEventLog
import org.quasania.android.analytics.events.MediaRemoveDownload
import org.quasania.android.analytics.events.MediaShareContent
import org.quasania.android.analytics.events.MediaSmartDownloadDelete
import org.quasania.android.analytics.events.MediaStart
import org.quasania.android.analytics.events.NotificationOpt
import org.quasania.android.analytics.events.Prompt
import org.quasania.android.analytics.events.PurchaseAborted
import org.quasania.android.analytics.events.PurchaseCompleted
import org.quasania.android.analytics.events.PurchaseInitiateCheckout
import org.quasania.android.analytics.events.Redeemed30DayShare
import org.quasania.android.analytics.events.ReminderSet
import org.quasania.android.analytics.events.SettingNotification
import org.quasania.android.analytics.events.SettingResetAllContent
import org.quasania.android.analytics.events.SettingResetCaldeLix
import org.quasania.android.analytics.events.SharedContent
import org.quasania.android.analytics.events.SubscriptionRedeem
import org.quasania.android.analytics.events.SubscriptionStarted
import org.quasania.android.analytics.events.ToggleDailyReminder
import org.quasania.android.analytics.model.IntroductoryCourseProgress
import org.quasania.android.analytics.model.MediaParameters
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * getPackByIdUseCase serves both the pack enrichment and the unplayed-pack cleanup, while the
 * other three use cases are each used by one helper.
 */
class AnalyticsMiddlewareImpl(
    private val isCaldeLixDayFinishedUseCase: GetOrderedCaldeLixDayUseCase,
    private val getIntroductoryCourseProgressInfoUseCase: GetIntroductoryCourseProgressInfoUseCase,
    private val getPackByIdUseCase: GetPackByIdUseCase,
    private val getUserPinnedItemsUseCase: GetUserPinnedItemsUseCase
) : AnalyticsMiddleware {

    // Hashes of courses completed recently, counted as completed in their pack
    // until the pack data itself shows them as finished.
    private val recentlyCompletedCourseIds: MutableSet<String> = ConcurrentHashMap.newKeySet<String>()

    /**
     * Single.fromCallable defers the check until subscription; the original event always comes
     * first, and a smart-downloaded item adds a MediaSmartDownloadDelete with the same media
     * parameters.
     */
    private fun injectExtraEventsForMediaRemoveDownload(
        event: MediaRemoveDownload
    ): Single<List<AnalyticsEvent>> {
        return Single.fromCallable {
            if (event.mediaParams.isSmartDownloaded) {
                listOf(event, MediaSmartDownloadDelete(event.mediaParams))
            } else {
                listOf(event)
            }
        }
    }

    /**
     * Only an approved prompt also logs ReminderSet; every other action passes the prompt through
     * alone.
     */
    private fun injectExtraEventsForPrompt(event: Prompt): Single<List<AnalyticsEvent>> = Single.fromCallable {
        if (event.action == Prompt.Action.APPROVE) {
            listOf(event, ReminderSet)
        } else {
            listOf(event)
        }
    }

    private fun injectExtraEventsForPurchaseCompleted(
        event: PurchaseCompleted
    ): Single<List<AnalyticsEvent>> = Single.fromCallable {
        // Every completed purchase yields SubscriptionStarted and a campaign purchase event after
        // the original; for example, 499 cents becomes 499 * 10_000 = 4_990_000 micros, and a null
        // currency is sent as an empty string.
        mutableListOf<AnalyticsEvent>(event).apply {
            add(SubscriptionStarted)
            // Campaign purchase event
            // Cents to Micros
            add(
                CampaignEvent.PurchaseCompleted(
                    userId = event.email,
                    sku = event.subscriptionOption,
                    currency = event.currency ?: "",
                    amountInMicros = event.amountInCenti * 10_000
                )
            )

            // Add the purchase trials for showTrials flows
            if (event.showTrials) {
                // The trial start reuses the user, sku and currency of the purchase but always
                // reports an amount of zero, and it is added only when showTrials is set.
                add(
                    CampaignEvent.PurchaseTrialStart(
                        userId = event.email,
                        sku = event.subscriptionOption,
                        currency = event.currency ?: "",
                        amountInMicros = 0
                    )
                )
            }
        }
    }

    /**
     * Iterates the original list while adding to a copy, so the list being walked is never
     * modified; one BasicShareEvent is appended after all originals for each ShareEventLog found,
     * which is at most one here because the only caller passes a single event.
     */
    private fun injectExtraEventsForShareEvent(events: List<AnalyticsEvent>): List<AnalyticsEvent> {
        val mutableEvents = events.toMutableList()
        events.forEach {
            if (it is ShareEventLog) {
                mutableEvents.add(BasicShareEvent)
            }
        }
        return mutableEvents
    }

    /**
     * Mirrors the prompt handling: enabling the daily reminder also logs ReminderSet, disabling it
     * logs only the toggle.
     */
    private fun injectExtraEventsForToggleDailyReminder(
        event: ToggleDailyReminder
    ): Single<List<AnalyticsEvent>> = Single.fromCallable {
        if (event.isEnabled) {
            listOf(event, ReminderSet)
        } else {
            listOf(event)
        }
    }

    /**
     * Both inner Singles return lists that start with a MediaComplete, so distinctBy keeps the
     * first per class. For example, [MediaComplete with progress] + [MediaComplete,
     * CompletedCaldeLixDay] gives [MediaComplete with progress, CompletedCaldeLixDay]. Swapping
     * the zip arguments would keep the copy without progress, and an error in either source fails
     * the whole result.
     */
    private fun interceptMediaComplete(
        mediaComplete: MediaComplete
    ): Single<List<AnalyticsEvent>> {
        // combine the intro progress and the completed intro day,
        // keeping a single event of each class
        return Single.zip(
            injectIntroductoryCourseProgress(
                event = mediaComplete,
                mediaParameters = mediaComplete.mediaParams
            ),
            injectCaldeLixDayCompleted(
                event = mediaComplete,
                mediaParams = mediaComplete.mediaParams
            )
        ) { introProgressEvents: List<AnalyticsEvent>, caldeLixDayEvents: List<AnalyticsEvent> ->
            (introProgressEvents + caldeLixDayEvents).distinctBy { it::class.java }
        }
    }

    private fun interceptMediaMarkContentAsUnplayed(
        event: MediaMarkContentAsUnplayed
    ): Single<List<AnalyticsEvent>> {
        // The when is an expression over Type, so a new type must get its own branch here.
        return when (event.type) {
            MediaMarkContentAsUnplayed.Type.Session -> {
                // A single session was marked as unplayed - forget its tracked completion.
                Single.fromCallable {
                    // Forgetting the hash stops a session that was marked unplayed from being
                    // counted as completed in later pack progress.
                    recentlyCompletedCourseIds.remove(event.mediaParams.hash)
                    listOf(event)
                }
            }

            MediaMarkContentAsUnplayed.Type.Pack -> {
                // Falls back to the content hash when no pack id is set; a blank id skips the
                // lookup and returns the event unchanged.
                val packId = event.mediaParams.packId ?: event.mediaParams.hash
                if (packId.isBlank()) {
                    Single.just(listOf(event))
                } else {
                    // forget the tracked completions of all the pack's courses
                    getPackByIdUseCase.getPackById(packId)
                        .toSingle()
                        .map { packOp ->
                            val pack = packOp.getOrNull()
                            // An empty lookup result removes nothing; the ids of every course in a
                            // found pack are removed from the set.
                            if (pack != null) {
                                recentlyCompletedCourseIds.removeAll(pack.courses.map { it.id }.toSet())
                            }
                            // Whatever the lookup finds, only the original event is emitted, and
                            // onErrorReturnItem keeps a failed lookup from dropping it.
                            listOf<AnalyticsEvent>(event)
                        }
                        .onErrorReturnItem(listOf(event))
                }
            }

            // Shows touch no tracked completions and pass through unchanged.
            MediaMarkContentAsUnplayed.Type.Show -> Single.just(listOf(event))
        }
    }

    /**
     * Used for MediaComplete and MediaMarkContentAsPlayed. Content outside the intro skips the
     * lookup, and a hash with no ordered day keeps only the event.
     */
    private fun injectCaldeLixDayCompleted(
        event: AnalyticsEvent,
        mediaParams: MediaParameters
    ): Single<List<AnalyticsEvent>> {
        // skip if the content is not from the intro
        if (mediaParams.isCaldeLix) {
            val finishedContentHash = mediaParams.hash
            return isCaldeLixDayFinishedUseCase
                .createSingle(finishedContentHash)
                .flatMap {
                    val caldeLixDay = it.getOrNull()
                        ?: return@flatMap Single.just(listOf(event))
                    val dayFinished = isDayFinished(
                        theoryCourse = caldeLixDay.theoryModel,
                        practiceCourse = caldeLixDay.practiceModel,
                        finishedCourseId = finishedContentHash
                    )
                    // The day index is shifted by one before the Day lookup, so index 0 is passed
                    // as 1; a null Day still logs the event, without the completed-day event.
                    if (dayFinished) {
                        // add the completed intro day
                        val day: CompletedCaldeLixDay.Day? =
                            CompletedCaldeLixDay.Day.from(caldeLixDay.dayIndex + 1)
                        if (day != null) {
                            Single.just(
                                listOf(
                                    event,
                                    CompletedCaldeLixDay(day = day)
                                )
                            )
                        } else {
                            Single.just(listOf(event))
                        }
                    } else {
                        Single.just(listOf(event))
                    }
                }
        } else {
            return Single.just(listOf(event))
        }
    }

    // A day is finished when one of its courses was already finished
    // and the other one is the course just finished.
    private fun isDayFinished(
        theoryCourse: CourseModel,
        practiceCourse: CourseModel,
        finishedCourseId: String
    ): Boolean {
        // Example: the theory course is already finished and the practice course id equals the
        // hash, so the result is true. The course just finished is never judged by its own
        // isFinished flag, so if the other course is unfinished the result is false.
        return (theoryCourse.isFinished && practiceCourse.id == finishedCourseId) ||
            (practiceCourse.isFinished && theoryCourse.id == finishedCourseId)
    }

    private fun injectIntroductoryCourseProgress(
        event: AnalyticsEvent,
        mediaParameters: MediaParameters?
    ): Single<List<AnalyticsEvent>> {
        // A null mediaParameters, as passed for CompletedCaldeLix, sends null params to the use
        // case. the position defaults to 0 when the playback position is unknown.
        val caldeLixParams = mediaParameters?.let {
            CaldeLixParams(
                courseId = it.hash,
                isFinished = event is MediaComplete,
                coursePosition = it.currentPlaybackPositionInSeconds ?: 0
            )
        }
        // The percent is completed sessions over all intro sessions; for example, 3 of 10 gives
        // 30.0, and a total of zero gives 0.0 instead of dividing by zero.
        return getIntroductoryCourseProgressInfoUseCase.getPacks(caldeLixParams)
            .map {
                // The intro day reached, the sessions done and their share of all intro sessions.
                val introductoryCourseProgress = IntroductoryCourseProgress(
                    introDaysCompleted = it.introDay,
                    introSessionsCompleted = it.introCompleted,
                    introPercentCompleted = if (it.introTotal > 0) it.introCompleted * 100.0 / it.introTotal else 0.0
                )
                // The result always holds exactly one event. Only the four listed types are copied
                // with the progress, and any other type passes through unchanged.
                listOf(
                    when (event) {
                        is MediaComplete -> {
                            event.copy(
                                introductoryCourseProgress = introductoryCourseProgress
                            )
                        }

                        is MediaClose -> {
                            event.copy(
                                introductoryCourseProgress = introductoryCourseProgress
                            )
                        }

                        is MediaInterrupted -> {
                            event.copy(
                                introductoryCourseProgress = introductoryCourseProgress
                            )
                        }

                        is CompletedCaldeLix -> {
                            event.copy(
                                introductoryCourseProgress = introductoryCourseProgress
                            )
                        }

                        else -> event
                    }
                )
            }
    }

    // Adds the pack's pinned state, progress and number of completed courses
    // to the media parameters of the event.
    private fun injectPackInformationIntoMediaParameters(event: AnalyticsEvent): Single<AnalyticsEvent> {
        // Only events that carry media parameters can take pack details; all others are returned
        // as they are.
        if (event !is MediaParameterEventLog) {
            return Single.just(event)
        }
        val packId = event.mediaParams.packId
        if (packId != null && !packId.isBlank()) {
            if (event is MediaComplete) {
                // The hash is recorded when this method is called, before the pack lookup runs, so
                // the course just completed counts toward progress even if the pack data does not
                // yet show it as finished.
                recentlyCompletedCourseIds.add(event.mediaParams.hash)
            }
            // If either Maybe completes empty, toSingle signals an error, which onErrorReturnItem
            // turns back into the unchanged event; a lookup failure is handled the same way.
            return Maybe.zip(
                getPackByIdUseCase.getPackById(packId),
                getUserPinnedItemsUseCase.getUserPinnedItems(null),
                ::Pair
            )
                .toSingle()
                .map<AnalyticsEvent> { (packOp, pinnedItems) ->
                    val pack = packOp.getOrNull() ?: return@map event
                    val courses = pack.courses
                    // A pack counts as pinned when any pinned item has the same id as the pack.
                    val isPinned = pinnedItems.any { it.id == pack.id }
                    val finishedCount = courses.count { it.isFinished }
                    // completions the pack data does not show yet
                    val recentlyCompletedCount = recentlyCompletedCourseIds.count { courseId ->
                        courses.any { it.id == courseId && !it.isFinished }
                    }
                    // the pack data already shows these as finished
                    recentlyCompletedCourseIds.removeAll { courseId ->
                        courses.any { it.id == courseId && it.isFinished }
                    }
                    // Tracked ids only count for courses still unfinished, so no course is counted
                    // twice. Example: 5 courses, 2 finished, and one tracked id matching an
                    // unfinished course give 3 completed and a progress of 3 / 5 = 0.6.
                    val completedCount = finishedCount + recentlyCompletedCount
                    // An empty pack reports zero progress, which also avoids dividing by zero.
                    val progress = if (courses.isEmpty()) 0f else completedCount.toFloat() / courses.size
                    event.copyWithMediaParams(
                        event.mediaParams.copy(
                            isPackPinned = isPinned,
                            packProgress = progress,
                            queueNumberOfCompletedCourses = completedCount
                        )
                    )
                }
                .onErrorReturnItem(event)
        }
        // A null or blank pack id leaves the event unchanged and does not record the completion.
        return Single.just(event)
    }

    /**
     * Each branch keeps the original event first and may append derived events. Pack details are
     * added only afterwards, so events built from event.mediaParams, such as the campaign
     * MediaStart, carry the parameters as they were before that step.
     */
    override fun interceptEvent(event: AnalyticsEvent): Single<List<AnalyticsEvent>> {
        val events: Single<List<AnalyticsEvent>> = when (event) {
            is MediaComplete -> interceptMediaComplete(event)
            is MediaClose -> injectIntroductoryCourseProgress(
                event = event,
                mediaParameters = event.mediaParams
            )

            is MediaInterrupted -> injectIntroductoryCourseProgress(
                event = event,
                mediaParameters = event.mediaParams
            )

            is CompletedCaldeLix -> injectIntroductoryCourseProgress(
                event = event,
                mediaParameters = null
            )

            is MediaMarkContentAsPlayed -> injectCaldeLixDayCompleted(
                event = event,
                mediaParams = event.mediaParams
            )

            is MediaMarkContentAsUnplayed -> interceptMediaMarkContentAsUnplayed(event)
            is MediaShareContent -> Single.just(
                listOf(
                    event,
                    SharedContent
                )
            )

            is PurchaseCompleted -> injectExtraEventsForPurchaseCompleted(event)
            is Prompt -> injectExtraEventsForPrompt(event)
            is ToggleDailyReminder -> injectExtraEventsForToggleDailyReminder(event)
            is SubscriptionRedeem -> Single.just(
                listOf(
                    event,
                    Redeemed30DayShare
                )
            )

            is SettingNotification -> Single.just(
                listOf(
                    event,
                    NotificationOpt(event.isEnabled)
                )
            )

            is MediaStart -> Single.just(
                listOf(
                    event,
                    CampaignEvent.MediaStart(mediaData = event.mediaParams)
                )
            )

            is PurchaseAborted -> Single.just(
                listOf(
                    event,
                    CuesEvent.PurchaseAborted(
                        productId = event.subscriptionOption,
                        source = event.source,
                        showTrials = event.showTrials,
                        experiment = event.experiment,
                        variant = event.variant,
                        isNewUser = event.isNewUser
                    )
                )
            )

            is MediaRemoveDownload -> injectExtraEventsForMediaRemoveDownload(event)
            is SettingResetAllContent,
            is SettingResetCaldeLix,
            is Logout -> {
                // Reset and logout empty the tracked completions when the Single is subscribed, so
                // no earlier completions count toward pack progress.
                Single.fromCallable {
                    recentlyCompletedCourseIds.clear()
                    listOf(event)
                }
            }

            is PurchaseInitiateCheckout -> Single.just(
                listOf(
                    event,
                    CampaignEvent.CheckoutInitiated(source = event.source)
                )
            )

            else -> Single.just(listOf(event))
                .map { events -> injectExtraEventsForShareEvent(events) }
        }
        // concatMapSingle enriches one event at a time and keeps the list order, and toList
        // gathers them back into a single list for the caller.
        return events.flatMap { interceptedEvents ->
            Flowable.fromIterable(interceptedEvents)
                .concatMapSingle { injectPackInformationIntoMediaParameters(it) }
                .toList()
        }
    }
}
