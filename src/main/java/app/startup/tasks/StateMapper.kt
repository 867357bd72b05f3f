/*
 * A single Function1 whose kind picks one of many small mappings used as reactive operators. These
 * unwrap Optionals with defaults, decide whether fetch times or widgets call for a refresh, split
 * feed items by tab, pass errors to logging and analytics helpers, and build delete commands
 * around the cursor. kind is fixed at construction, and each input must have the type its branch
 * casts to, or a ClassCastException is thrown. Kinds 9 and 10 act the same, and kinds 22 to 26
 * return Unit without reading the input.
 */
package app.startup.tasks

import app.analytics5.AnalyticsEvent
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.Success
import editcommands.DeleteAroundCursorCommand
import app.home.items.FeedItem
import app.home.items.HomeTab
import app.home.items.SpotlightCarouselItem
import app.invite3.InviteDataModel
import app.invite5.InviteModel
import io.reactivex.rxjava3.core.Single
import app.log.Logger2 as Logger
import org.quasania.android.analytics.AnalyticsManagerImpl
import org.quasania.android.analytics.events.BelneVioBottomSheetDismiss
import org.quasania.android.analytics.logger.AppsFlyerLoggerImpl
import org.quasania.android.analytics.logger.ConversionDataListener
import textbreaks.TextBreaks
import textedit.TextEditState
import time.Timestamp
import widgets.FeedItemsHolder
import widget2.HomeScreenWidgets
import widget2.UpdateWidgetsIfNecessaryUseCase
import widget2.WidgetsResult

class StateMapper(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Ignores its argument and always selects kind 7, the widget check.
     */
    constructor(useCase: UpdateWidgetsIfNecessaryUseCase) : this(7)

    override fun invoke(it: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 3 unwrap an Optional. A missing Long becomes 0L. Kind 1 reports presence.
            // Kind 2 defaults a missing Boolean to true. Kind 3 is true only for a present true.
            0 -> (it as Optional<*>).getOrNull() as Long? ?: 0L
            1 -> (it as Optional<*>).getOrNull() != null
            2 -> (it as Optional<*>).getOrNull() as Boolean? ?: true
            3 -> (it as Optional<*>).getOrNull() == true
            4 -> {
                // A present model becomes a Success holding only its token and active flag; an
                // absent one becomes Empty.
                val model = (it as Optional<*>).getOrNull() as InviteDataModel?
                if (model == null) {
                    Empty
                } else {
                    Success(InviteModel(model.token, model.isActive))
                }
            }
            5 -> {
                val triple = it as Triple<Optional<*>, Optional<*>, Optional<*>>
                val lastFetchedTimeOp = triple.first
                val lastFetchedTimeRefreshWaitTime = triple.second
                val nextFetchTime = triple.third
                // If either of the first two values is missing, the result is true. Otherwise it
                // is true only when the third timestamp is strictly later than the second, so 105
                // against 100 gives true, while equal times or a missing third value give false.
                if (lastFetchedTimeOp is Empty || lastFetchedTimeRefreshWaitTime is Empty) {
                    true
                } else {
                    val nextRefreshTime =
                        nextFetchTime.getOrNull() as Timestamp?
                    nextRefreshTime?.let {
                        it.compareTo(lastFetchedTimeRefreshWaitTime.getOrThrow() as Timestamp) > 0
                    } ?: false
                }
            }

            6 -> (it as Optional<*>).getOrNull() as List<*>? ?: emptyList<Any>()
            7 -> {
                val widgets = it as HomeScreenWidgets
                val spotlightCarouselItem = widgets.spotlightCarouselWidgetOp.getOrNull() as? SpotlightCarouselItem
                val spotlightItems = spotlightCarouselItem?.items ?: emptyList()
                // A non-subscriber passes with zero or one spotlight item; a subscriber needs at
                // least two.
                val spotlightSizeMatches = if (!widgets.isUserSubscribed) {
                    spotlightItems.size <= 1
                } else {
                    spotlightItems.isNotEmpty() && spotlightItems.size != 1
                }
                // False only when up-next is present, explore widgets exist and the spotlight
                // count passes; a subscriber with one spotlight item therefore gives true.
                !(widgets.upNextWidgetOp !is Empty && widgets.exploreWidgets.isNotEmpty() && spotlightSizeMatches)
            }

            8 -> {
                val moduleWidgets = it as FeedItemsHolder
                val homeTab = mutableListOf<FeedItem>()
                // Two passes over the same list keep each tab's original order; items of any other
                // tab are dropped.
                moduleWidgets.items.forEach { feedItem ->
                    when (feedItem.tab) {
                        HomeTab.Home -> {
                            homeTab.add(feedItem)
                        }

                        else -> {}
                    }
                }

                val exploreTab = mutableListOf<FeedItem>()
                moduleWidgets.items.forEach { feedItem ->
                    when (feedItem.tab) {
                        HomeTab.Explore -> {
                            exploreTab.add(feedItem)
                        }

                        else -> {}
                    }
                }
                // This mapping always marks its result as coming from the cache.
                WidgetsResult(
                    upNextWidgetItems = homeTab,
                    exploreWidgetItems = exploreTab,
                    fromCache = true
                )
            }

            9 -> {
                Logger.e(it as Throwable)
                Unit
            }

            10 -> {
                Logger.e(it as Throwable)
                Unit
            }

            // Rethrows the input as a failed Single instead of logging it.
            11 -> Single.error<Any>(it as Throwable)
            12 -> AnalyticsManagerImpl.logProcessError(it as Throwable)
            13 -> AnalyticsManagerImpl.filterEvents(it as List<AnalyticsEvent?>)
            14 -> AnalyticsManagerImpl.logAsyncError(it as Throwable)
            15 -> AnalyticsManagerImpl.createEventStream(it as Single<AnalyticsEvent>)
            16 -> AnalyticsManagerImpl.listOfEvent(it as AnalyticsEvent)
            17 -> BelneVioBottomSheetDismiss.toCharSequence(it as String)
            18 -> AppsFlyerLoggerImpl.logUserAttributesError(it as Throwable)
            19 -> ConversionDataListener.logConversionException(it as Throwable)
            20 -> {
                (it as SemanticsPropertyReceiver).heading()
                Unit
            }

            21 -> {
                val (key, value) = it as Pair<String, Any?>
                // Joins a pair as key=value, or the bare key for a null value, so ("a", 1) gives
                // a=1 and ("a", null) gives a.
                if (value != null) "$key=$value" else key
            }

            22 -> Unit
            23 -> Unit
            24 -> Unit
            25 -> Unit
            26 -> Unit

            27 -> {
                val state = it as TextEditState
                val text = state.textValue.text
                // The lower 32 bits of the packed selection.
                val end = (state.selection and 0xFFFFFFFFL).toInt()
                // Finds where the character before the cursor starts. That is an emoji cluster
                // start when the finder is loaded and finds one; otherwise it is one code point
                // back, so a surrogate pair goes whole. At offset 0 there is nothing to delete.
                val precedingIndex = if (end > 0) {
                    val emojiBreaks = TextBreaks.loadedEmojiBreakFinder()
                    if (emojiBreaks == null) {
                        Character.offsetByCodePoints(text, end, -1)
                    } else {
                        val emojiStart = emojiBreaks.findStart(end - 1, text)
                        if (emojiStart < 0) Character.offsetByCodePoints(text, end, -1) else emojiStart
                    }
                } else {
                    -1
                }
                if (precedingIndex != -1) {
                    // Deletes from that start up to the cursor, so cursor 5 with start 3 removes 2
                    // units before it.
                    DeleteAroundCursorCommand((state.selection and 0xFFFFFFFFL).toInt() - precedingIndex, 0)
                } else {
                    null
                }
            }
            28 -> {
                val state = it as TextEditState
                val text = state.textValue.text
                // Forward delete counts from the cursor to the next break; -1 means there is no
                // break and no command is made.
                val followingIndex = TextBreaks.followingBreak((state.selection and 0xFFFFFFFFL).toInt(), text)
                if (followingIndex != -1) {
                    DeleteAroundCursorCommand(0, followingIndex - (state.selection and 0xFFFFFFFFL).toInt())
                } else {
                    null
                }
            }
            else -> {
                val state = it as TextEditState
                // Relies on the state's own preceding offset; null yields no command.
                val offset = state.precedingOffset()
                if (offset == null) {
                    null
                } else {
                    DeleteAroundCursorCommand((state.selection and 0xFFFFFFFFL).toInt() - offset.toInt(), 0)
                }
            }
        }
    }

}
