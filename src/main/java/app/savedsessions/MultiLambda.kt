/*
 * Implements many unrelated one-argument callbacks in one class, choosing the behaviour by the
 * kind given at construction. Each branch casts its argument to the type it expects, so passing
 * the wrong type for a kind throws ClassCastException. Branches log errors, raise a shared
 * window-size counter, build slide and fade transitions, negate integers, format labels, set
 * semantics and focus properties, or map a player mode to an optional track state. Kinds 4 and 5
 * create further instances of this class, with kinds 10 and 9, as arguments inside their
 * transitions.
 */
package app.savedsessions

import androidx.compose.runtime.DisposableEffectScope
import app.animation.AnimatedContentScope
import app.animation.Transitions
import app.animation.spec.TweenSpecs
import app.author.list.AuthorListItem
import app.collection.CollectionAdapter
import app.collection.NamedProgress
import app.content.ContentLists
import app.course.details.HiddenMode
import app.course.details.PlayerMode
import app.focus.FocusProperties
import app.log.Logger2
import app.role.Roles
import app.semantics.SemanticsProperties
import app.semantics.SemanticsScope
import app.util.optional.Empty
import app.util.optional.Success
import app.windowsize.WindowSizeDisposable
import app.windowsize.WindowSizeHolder
import java.util.concurrent.TimeoutException

class MultiLambda(
    val kind: Int,
) : kotlin.Function1<Any?, Any?> {
    /**
     * The when value is the result; branches with explicit return statements exit early with their
     * own value instead.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val err = p1 as Throwable
                Logger2.error(err)
            }

            1 -> {
                val disposableEffectScope = p1 as DisposableEffectScope
                val counter = WindowSizeHolder.counter
                // Adds one to the shared counter on each call, e.g. 2 becomes 3, before returning
                // a new WindowSizeDisposable.
                counter.intValue = counter.intValue + 1
                return WindowSizeDisposable(0)
            }

            2 -> {
                val isVideoFinished = p1 as Long
                Unit
            }

            3 -> {
                val videoWatchListAnimVisibility = p1 as AnimatedContentScope<*>
                // Kinds 3 and 6 build the same ContentLists first argument and differ only in the
                // second argument (1 versus 3) and in calling slideIn versus slideOut.
                val animVisibilityEnter = TweenSpecs.tween(300)
                val enterComposable: ContentLists =
                    ContentLists(kotlinx.datetime.internal.format.parser.b_2(27), 1)
                return Transitions.slideIn(enterComposable, animVisibilityEnter)
            }

            4 -> {
                val videoWatchListAnimVisibility = p1 as AnimatedContentScope<*>
                val animVisibilityEnter = TweenSpecs.tween(300)
                val enterComposable: ContentLists =
                    ContentLists(MultiLambda(kind = 10), 3)
                return Transitions.slideOut(enterComposable, animVisibilityEnter)
            }

            5 -> {
                val videoWatchListAnimVisibility = p1 as AnimatedContentScope<*>
                val animVisibilityEnter = TweenSpecs.tween(300)
                val enterComposable: ContentLists =
                    ContentLists(MultiLambda(kind = 9), 1)
                return Transitions.slideIn(enterComposable, animVisibilityEnter)
            }

            6 -> {
                val videoWatchListAnimVisibility = p1 as AnimatedContentScope<*>
                val animVisibilityEnter = TweenSpecs.tween(300)
                val enterComposable: ContentLists =
                    ContentLists(kotlinx.datetime.internal.format.parser.b_2(27), 3)
                return Transitions.slideOut(enterComposable, animVisibilityEnter)
            }

            7 -> {
                val videoWatchListAnimVisibility = p1 as AnimatedContentScope<*>
                // Kinds 7 and 8 use a shorter tween than the slide branches and need no
                // ContentLists.
                val animVisibilityEnter = TweenSpecs.tween(250)
                return Transitions.fadeIn(animVisibilityEnter)
            }

            8 -> {
                val videoWatchListAnimVisibility = p1 as AnimatedContentScope<*>
                val animVisibilityEnter = TweenSpecs.tween(250)
                return Transitions.fadeOut(animVisibilityEnter)
            }

            9 -> {
                val videoWatchListAnimVisibility = p1 as Int
                // For example 120 becomes -120 and 0 stays 0; Int.MIN_VALUE negates to itself
                // through overflow.
                return -videoWatchListAnimVisibility
            }

            10 -> {
                val videoWatchListAnimVisibility = p1 as Int
                return -videoWatchListAnimVisibility
            }

            11 -> Unit

            12 -> {
                val e = p1 as Throwable
                // A TimeoutException is logged as a warning with a fixed message, and any other
                // throwable is logged as an error; kind 13 does the same.
                if (e is TimeoutException) {
                    Logger2.warn("LoginFlow RxJava timeout fired (20s)", e)
                } else {
                    Logger2.error(e)
                }
            }

            13 -> {
                val e = p1 as Throwable
                if (e is TimeoutException) {
                    Logger2.warn("LoginFlow RxJava timeout fired (20s)", e)
                } else {
                    Logger2.error(e)
                }
            }

            14 -> {
                val semantics = p1 as SemanticsScope
                Unit
            }

            15 -> {
                val videoWatchListAnimVisibility = p1 as SemanticsScope
                Unit
            }

            16 -> {
                val semantics = p1 as SemanticsScope
                Unit
            }

            17 -> {
                val p = p1 as CollectionAdapter
                // When progress() is a NamedProgress its name is quoted, e.g. name X gives 'X';
                // otherwise the adapter's own string form is quoted.
                val authorBio = p.progress()
                if (authorBio is NamedProgress) {
                    return "'" + authorBio.name() + "'"
                }
                return "'" + p + "'"
            }

            18 -> {
                val state = p1 as AuthorListItem
                return state.label
            }

            19 -> {
                val progress = p1 as SemanticsScope
                // Marks the node disabled and sets progress to -1f; the final else branch applies
                // the same pair.
                SemanticsProperties.disabled(progress)
                SemanticsProperties.progress(progress, -1f)
            }

            20 -> {
                val progress = p1 as SemanticsScope
                // Kinds 20 and 21 both assign Roles.Default.
                SemanticsProperties.role(progress, Roles.Default)
            }

            21 -> {
                val progress = p1 as SemanticsScope
                SemanticsProperties.role(progress, Roles.Default)
            }

            22 -> {
                // HiddenMode always maps to Empty; other modes give Success wrapping trackState,
                // or Empty when trackState is null.
                when (val playerMode = p1 as PlayerMode) {
                    is HiddenMode -> {
                        Empty
                    }

                    else -> {
                        playerMode.trackState?.let { trackState ->
                            Success(content = trackState)
                        } ?: Empty
                    }
                }
            }

            23 -> {
                val e = p1 as Throwable
                Logger2.error(e)
            }

            24 -> {
                val videoWatchListAnimVisibility = p1 as Int
                // Formats the Int in decimal, e.g. 7 gives "7".
                return videoWatchListAnimVisibility.toString()
            }

            25 -> {
                val progress = p1 as FocusProperties
                // Allows the element to take focus.
                progress.canFocus = true
                Unit
            }

            26 -> {
                val progress = p1 as SemanticsScope
                // Kinds 26 and 27 each apply one half of kind 19's pair.
                SemanticsProperties.progress(progress, -1f)
            }

            27 -> {
                val progress = p1 as SemanticsScope
                SemanticsProperties.disabled(progress)
            }

            28 -> {
                val progress = p1 as SemanticsScope
                // Same call as kind 26 but with progress 1f instead of -1f.
                SemanticsProperties.progress(progress, 1f)
            }

            else -> {
                // Reached for every kind not matched above, including negative values, and behaves
                // like kind 19.
                val progress = p1 as SemanticsScope
                SemanticsProperties.disabled(progress)
                SemanticsProperties.progress(progress, -1f)
            }
        }
    }
}
