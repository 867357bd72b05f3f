/*
 * Serves as a shared two-argument function whose kind, fixed at construction, picks one behaviour.
 * The behaviours include pairing lists, character lookup, merging coroutine contexts, comparing
 * old and new values for equality, and resolving the intro-day state. Several kinds act as Compose
 * content bodies: they take a Composer and changed flags, and either render content or skip the
 * group. Arguments are cast to the types each kind expects, so a mismatched call throws
 * ClassCastException.
 */
package app.functions4

import app.store.ComposeHelpers

import app.navigation.mapper.NavigationEventMapper
import app.category.PackModel
import androidx.compose.runtime.Composer
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import app.sleep.model.SleepTimer
import app.course.details.PlayerMode
import org.quasania.android.analytics.navigation.AnalyticsNavigationTrackerImpl
import org.quasania.android.analytics.navigation.Tab
import ov.Listener
import app.ui.compose7.ActionContent
import app.ui.compose9.ComposeHelpers as FocusComposeHelpers
import app.ui.compose9.Preconditions
import app.async.CommonUtils
import app.signin.SignInTransitions
import onboarding.flow.PanelContent
import app.navigation6.NavScreens
import caldelix.DefaultResult
import caldelix.InitialResult
import caldelix.StateResolver
import app.home.StateContent
import home.carousel.CarouselItem
import app.ui.typography.TypographyProvider
import course2.CourseModel
import app.ui.screens2.ContentScreens
import app.windowsize.Components
import app.timer.view.TalvoVioData
import app.quatatix.ContentPlaybackEvent

class LambdaDispatcher(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded; only kind is kept.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * The resolver is not stored. This constructor always selects kind 13.
     */
    constructor(resolver: StateResolver) : this(13)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> Pair(p1 as List<*>, p2 as List<*>)
        // An index outside the sequence throws from the get call.
        1 -> (p1 as CharSequence)[p2 as Int]
        2 -> (p1 as Listener).text[p2 as Int]
        3 -> {
            // The composer decides whether the content runs or its group is skipped.
            val composer = p1 as Composer
            val changed = p2 as Int
            // The low two bits of changed equal 2 when the caller reports its inputs unchanged;
            // only then may the composer skip. For example, changed 2 passes false and allows
            // skipping, while 0 or 3 pass true and the content runs.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                ActionContent.Render(null, NavigationEventMapper(20), composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                TypographyProvider.Provide(null, null, true, SignInTransitions.FIRST_TRANSITION, composer, 3456, 3)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Here p2 is ignored and p1 is returned unchanged.
        5 -> p1 as Boolean
        // CoroutineContext.plus puts the element into the context, replacing any existing element
        // with the same key.
        6 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        7 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        8 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                NavScreens.viewModelScreen(null, null, null, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                TypographyProvider.Provide(null, null, false, PanelContent.content, composer, 3072, 7)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> AnalyticsNavigationTrackerImpl.getStateForTab(p1 as Map<*, *>, p2 as Tab)
        // Only p2 is used; the result is the card's id.
        11 -> (p2 as CarouselItem).carouselCard.id
        12 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // This kind has no content of its own: it only skips the group when the composer
            // allows it.
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            val mainPack = p1 as PackModel
            val previousAndNextIntroMeditationDayIndex = p2 as Pair<*, *>
            val previousIndex = (previousAndNextIntroMeditationDayIndex.first as Number).toInt()
            val nextIndex = (previousAndNextIntroMeditationDayIndex.second as Number).toInt()
            if (nextIndex > previousIndex) {
                val courses = mutableListOf<CourseModel>()
                // Flattens the courses of every child pack, in child order, into one list.
                mainPack.children.forEach { courses.addAll(it.courses) }
                // Courses are grouped in pairs, one pair per intro day.
                courses.chunked(2).getOrNull(previousIndex)?.let { thumbnails ->
                    if (thumbnails.isNotEmpty() && thumbnails.any { !it.isFinished }) {
                        // These returns leave invoke directly, since let is inline.
                        return DefaultResult
                    }
                    // This is reached only when every course of that day is finished. For example,
                    // previousIndex 0, nextIndex 1, with both day-0 courses finished, gives
                    // InitialResult.
                    if (previousIndex == 0) {
                        return InitialResult
                    }
                }
            }
            DefaultResult
        }
        14 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                ContentScreens.showState(null, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                TypographyProvider.Provide(null, null, false, StateContent.content, composer, 3072, 7)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        16 -> {
            val isDeferred = p1 as Boolean
            val isHomeSent = p2 as Boolean
            // For example, (true, false) becomes (true, true).
            Pair(isDeferred, !isHomeSent)
        }
        17 -> {
            val settings = p1 as TalvoVioData
            val option = p2 as SleepTimer
            // Only timerOption changes; every other field is copied as it is.
            settings.copy(timerOption = option)
        }
        18 -> {
            val oldEvent = p1 as ContentPlaybackEvent
            val newEvent = p2 as ContentPlaybackEvent
            val oldView = (oldEvent as? ContentPlaybackEvent.NewContent)?.quataTixViewItem
            val newView = (newEvent as? ContentPlaybackEvent.NewContent)?.quataTixViewItem
            // For events that are not NewContent, both views are null and null == null holds, so
            // only the runtime class decides.
            oldEvent::class.javaObjectType == newEvent::class.javaObjectType && oldView?.isBookmarked == newView?.isBookmarked
        }
        19 -> {
            val oldMode = p1 as PlayerMode
            val newMode = p2 as PlayerMode
            // This is true only when the runtime class matches and the title, audio type and speed
            // are equal. If both modes have a null trackPlaybackState, those three checks all
            // pass.
            oldMode::class.java == newMode::class.java &&
                oldMode.trackPlaybackState?.getTrackTitle() == newMode.trackPlaybackState?.getTrackTitle() &&
                oldMode.trackPlaybackState?.audioType == newMode.trackPlaybackState?.audioType &&
                oldMode.trackPlaybackState?.playbackSpeed == newMode.trackPlaybackState?.playbackSpeed
        }
        20 -> {
            val msg = p1 as t5.k0_2
            // A null error is replaced by a CancellationException, so a non-null Throwable is
            // always passed on.
            val error = p2 as Throwable?
            msg.b.a0(
                error ?: CancellationException("DataStore scope was cancelled before updateData could complete"),
            )
            Unit
        }
        21 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        22 -> {
            // Here p2 is ignored. The content gets the Composer and the flags that
            // updateChangedFlags(1) returns.
            ContentScreens.showLoading(p1 as Composer, ComposeHelpers.updateChangedFlags(1))
            Unit
        }
        23 -> {
            Preconditions.Render(p1 as Composer, ComposeHelpers.updateChangedFlags(1))
            Unit
        }
        24 -> {
            FocusComposeHelpers.ClearFocusIfNeeded(p1 as Composer, ComposeHelpers.updateChangedFlags(1))
            Unit
        }
        25 -> {
            CommonUtils.observeLocalEffect(p1 as Composer, ComposeHelpers.updateChangedFlags(1))
            Unit
        }
        26 -> {
            Components.Content(p1 as Composer, ComposeHelpers.updateChangedFlags(1))
            Unit
        }
        27 -> {
            Components.Container(p1 as Composer, ComposeHelpers.updateChangedFlags(1))
            Unit
        }
        // Here p2 is ignored.
        28 -> p1 as Int
        else -> {
            // Unlisted kinds behave like kinds 12 and 21, skipping the group when allowed and
            // rendering nothing.
            val composer = p1 as Composer
            val changed = p2 as Int
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
